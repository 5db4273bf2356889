/*
 * Account deletion screen. A checkbox enables the button, the button opens a confirmation dialog,
 * and confirming posts the deletion request. The reply arrives in setData, which on success signs
 * out of the QQ session, removes the stored user, clears the in-memory session and opens the login
 * screen, and otherwise shows a failure dialog.
 */
package com.drasara.ya50.app.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tencent.tauth.Tencent;
import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.ya50.R;
import com.drasara.ya50.dialog.TC1B_C_Dialog;
import com.drasara.login.dialog.Witer2BottomBtnTitleDialog3;

import java.util.HashMap;

public class CancellationActivity extends BaseActivity implements View.OnClickListener, NetResponseImpl {


    private Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        initView();
        setTitleContentBack(R.string.zhzx);
    }

    private void initView() {
        loginBtn = (Button) findViewById(R.id.login);
        // In this class only ticking the box enables the button; unticking disables it and reverts
        // to the dim style.
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox1);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    loginBtn.setEnabled(true);
                    loginBtn.setTextColor(getResources().getColor(R.color.white4));
                    loginBtn.setBackgroundResource(R.drawable.cancellationbtnback);
                }else{
                    loginBtn.setEnabled(false);
                    loginBtn.setTextColor(getResources().getColor(R.color.white60));
                    loginBtn.setBackgroundResource(R.drawable.bg_shape_btn11);
                }
            }
        });
    }

    @Override
    public void setData(ResultData data) {
        // Only replies for the cancel-account URL are handled.
        if (data.getUrl().equals(Constants.UrlPost.URL_CANCEL_ACCOUNT)) {
            if (data.getRecode() == 1) {//成功
                // Ends the QQ SDK session before any local data is removed.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                mTencent.logout(this);
                // Deletes by the current user's id, so it must run before CurrentApp.user is set
                // to null below.
                AppDatabase.getInstance(mContext).getUserDao().delete(CurrentApp.user.getId());
                CurrentApp.user =null;
                CurrentApp.KEY = "";
                // finish is called first, then outLogin and the login screen are started with
                // mContext.
                finish();
                CurrentApp.obtainApp(mContext).outLogin();
                AppUtil.startLoginActivity(mContext);
            } else {
                // Any recode other than 1 shows a one-button dialog whose button only closes it;
                // nothing is retried.
                new TC1B_C_Dialog.Builder(mContext)
                        .setTitleText(R.string.zhzxsb)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setContextText(R.string.qcscxzx)
                        .setBtnText(R.string.qued)
                        .setOnClickListener(new TC1B_C_Dialog.Builder.OnClickListener() {
                            @Override
                            public void onBtnClickListener(View v, TC1B_C_Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .builder()
                        .show();
                  }
        }
    }

    @Override
    protected void onLeftBtnOnClick(View v) {
        finish();
    }

    private void requestC() {
        HashMap<String, String> map = new HashMap<>();
        // The request body carries only appType set to "5".
        map.put("appType", "5");
        new NetRequest.Builder(mContext).setParment(map).setUrl(Constants.UrlPost.URL_CANCEL_ACCOUNT)
                .setNetResponseImpl(this).build().request();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login) {
            // Not cancelable by back or outside touch, so the user must pick cancel or confirm.
            new Witer2BottomBtnTitleDialog3.Builder(mContext)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitleText(R.string.zhzx)
                    .setContextText(R.string.zxzhbkhf)
                    .setLeftBtnText(R.string.quxiao)
                    .setRightBtnText(R.string.qdzx)
                    .setOnClickListener(new Witer2BottomBtnTitleDialog3.Builder.OnClickListener() {
                        @Override
                        public void onLeftClickListener(View v, Witer2BottomBtnTitleDialog3 dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onrightClickListener(View v, Witer2BottomBtnTitleDialog3 dialog) {
                            // Confirm sends the request and then dismisses; the reply comes back
                            // through setData.
                            CancellationActivity.this.requestC();
                            dialog.dismiss();
                        }
                    }).builder().show();

        }
    }

    @Override
    public void setDataCatch(ResultData data) {

    }

}
