/*
 * Shows a titleless dialog whose whole content is the UpdragesuccesdialogBinding layout.
 */
package com.drasara.ya50.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.drasara.ya50.databinding.UpdragesuccesdialogBinding;

/**
 * 固件升级成功提示框
 */
public class UpgradeSuccessDialog extends Dialog {

    public UpgradeSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(UpdragesuccesdialogBinding.inflate(getLayoutInflater()).getRoot());
    }
}
