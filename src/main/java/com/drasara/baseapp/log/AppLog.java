/*
 * Base logger whose print discards text and whose debug check reads CurrentApp.showLog on every
 * call.
 */
package com.drasara.baseapp.log;

import com.drasara.baseapp.app.CurrentApp;

public class AppLog implements AppLogImpl, DebugImpl {
    public boolean isDebug = false;
    @Override
    public void print(String str) {}

    @Override
    public boolean isDebug() {
        isDebug = CurrentApp.showLog;
        if(!isDebug)
            return false;
        return true;
    }
}
