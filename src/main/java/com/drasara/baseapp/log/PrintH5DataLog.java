package com.drasara.baseapp.log;

import android.content.Context;

public class PrintH5DataLog extends PrintBaseLog {

    public PrintH5DataLog(Context mContext, String FileName) {
        super(mContext, FileName);
        // Truncates the file, so each printLog leaves only the latest text.
        isapend = false;
        TAG="PrintH5DataLog";
    }

    @Override
    public String redLog() {
        return super.redLog();
    }

    @Override
    public void printLog(String str) {
        super.printLog(str);
        // Closing after every write makes the next write reopen and truncate the file.
        close();
    }
}
