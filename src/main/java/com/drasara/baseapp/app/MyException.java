/*
 * Unchecked exception that prefixes its message with a fixed label and keeps the given exception
 * as its cause.
 */
package com.drasara.baseapp.app;

public class MyException extends RuntimeException  {
    private static String SQLiteDatabaseLockedException = "SQLiteDatabaseLockedException :";
    public MyException(String msg,Exception e) {
        super(SQLiteDatabaseLockedException+msg,e);
    }

    private static final long serialVersionUID = 1L;

}
