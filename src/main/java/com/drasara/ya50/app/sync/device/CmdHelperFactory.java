/*
 * Picks a command helper for an integer device type code and builds a new instance on every call,
 * so callers never share one helper's byte arrays.
 */
package com.drasara.ya50.app.sync.device;

import com.drasara.ya50.app.sync.CmdHelper;
import com.drasara.ya50.app.sync.ya1313.CmdYA1313Helper;
import com.drasara.ya50.app.sync.ya1323.CmdYA1323Helper;
import com.drasara.ya50.app.sync.ya3100.CmdYA3100Helper;
import com.drasara.ya50.app.sync.ya4100.CmdYA4100Helper;
import com.drasara.ya50.app.sync.ya4200.CmdYA4200Helper;
import com.drasara.ya50.app.sync.ya4300.CmdYA4300Helper;

@Deprecated
public class CmdHelperFactory {

    public static CmdHelper getCmdHelpr(int type) {
        switch (type) {
            case 10:
                return new CmdYA3100Helper();
            case 11:
                return new CmdYA4100Helper();
            case 2:
                return new CmdYA1313Helper();
            case 22:
                return new CmdYA1323Helper();
            case 42:
                return new CmdYA4200Helper();
            case 43:
                return new CmdYA4300Helper();
        }
        // Any code not matched above, including zero or negative values, gets null, so callers
        // must check the result before using it.
        return null;
    }
}
