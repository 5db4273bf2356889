/*
 * Contract for a sink that takes one log string per call.
 */
package com.drasara.ya50.app.log;

public interface AppLogImpl {
    void print(String info);
}
