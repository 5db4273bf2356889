/*
 * Toast subclass that only passes the context on to the platform Toast constructor.
 */
package com.drasara.baseapp.view;

import android.content.Context;
import android.widget.Toast;

public class MyToast extends Toast{
    public MyToast(Context context) {
        super(context);
    }
}
