/*
 * Declares an empty public class with no fields or methods.
 */
package com.drasara.ya50;

public class DataBindingTriggerClass {
}
