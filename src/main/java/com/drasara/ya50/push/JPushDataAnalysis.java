/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package com.drasara.ya50.push;

public class JPushDataAnalysis {
}
