/*
 * Declares an empty class with no fields or methods.
 */
package com.drasara.ya50.eventbus;

public class EventBusStatueChange {
}
