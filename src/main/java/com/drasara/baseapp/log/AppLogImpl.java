/*
 * Contract for sinks that take a single log string.
 */
package com.drasara.baseapp.log;

public interface AppLogImpl {
    void print(String str);
}
