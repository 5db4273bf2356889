/*
 * Contract telling whether debug logging is on, plus level constants one to five.
 */
package com.drasara.ya50.app.log;

public interface DebugImpl {

    int level_1 = 1;
    int level_2 = 2;
    int level_3 = 3;
    int level_4 = 4;
    int level_5 = 5;

    /**
     * 是否输出调试日志
     *
     * @return
     */
    boolean isDebug();
}
