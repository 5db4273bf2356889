/*
 * Shows an email-and-password login screen. One TextWatcher enables the login button only while
 * both fields hold text. A click checks the email format and posts the credentials to
 * URL_PASSWORLD_LOGIN, and setData turns the reply code into a login or an error label. A Handler
 * hides error labels after a delay.
 */
package com.drasara.login.actvity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseAppCompatActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.baseapp.utils.MD5andKL;
import com.drasara.ya50.utils.Utils;
import com.drasara.login.R;
import com.drasara.login.dialog.WaitingDialog;
import com.drasara.login.utils.LoginUtils;

import java.util.HashMap;

public class LoginEmailActivity extends BaseAppCompatActivity implements View.OnClickListener, NetResponseImpl {
    private EditText emailEdit;
    private EditText passEdit;
    private String email;
    private TextView emailerror;
    private TextView codeerror;
    private TextView errorText;
    private String pass;
    private Button loginBtn;
    private WaitingDialog dialog;

    /**
     * Message 1 hides emailerror and message 2 hides errorText; onClick posts message 1 two
     * seconds after showing a format error.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                emailerror.setVisibility(View.INVISIBLE);
            } else if (msg.what == 2) {
                errorText.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginemailactivity);
        // initView later sets SOFT_INPUT_STATE_ALWAYS_VISIBLE, and that later call is the one in
        // effect.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        setTitle(R.drawable.iconeturn, -1, R.string.emaildl, -1, -1, R.string.zhu4ce4, -1, -1);
    }

    private void initView() {
        emailerror = findViewById(R.id.phoneerror);
        emailerror.setVisibility(View.INVISIBLE);
        errorText = findViewById(R.id.msmsend);
        errorText.setVisibility(View.INVISIBLE);
        loginBtn = findViewById(R.id.login);
        // Starts disabled and grey, and only textWatcher enables it.
        loginBtn.setEnabled(false);
        loginBtn.setBackgroundResource(R.drawable._1);
        emailEdit = findViewById(R.id.emilText);
        emailEdit.setFocusable(true);
        emailEdit.setFocusableInTouchMode(true);
        emailEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // One watcher serves both fields and reads both each time, so an edit in either field
        // re-evaluates the button.
        emailEdit.addTextChangedListener(textWatcher);
        passEdit = findViewById(R.id.code);
        passEdit.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onLeftBtnOnClick(View view) {
        super.onLeftBtnOnClick(view);
        finish();
    }

    @Override
    protected void onRightBtnOnClick(View view) {
        super.onRightBtnOnClick1(view);
        startActivity(new Intent(mContext, RegistEmailActivity.class));
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both values are trimmed, so fields holding only spaces keep the button disabled. The
            // email error also hides once both fields have text.
            email = emailEdit.getText().toString().trim();
            pass = passEdit.getText().toString().trim();
            if (email.length() > 0 && pass.length() > 0) {
                emailerror.setVisibility(View.INVISIBLE);
                loginBtn.setEnabled(true);
                loginBtn.setTextColor(getResources().getColor(R.color.white_ff));
                loginBtn.setBackgroundResource(R.drawable.loginbtnback);
            } else {
                loginBtn.setEnabled(false);
                loginBtn.setTextColor(getResources().getColor(R.color.gray_8f));
                loginBtn.setBackgroundResource(R.drawable._1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void setData(ResultData data) {
        // Only password-login replies are handled, and codes outside 1 to 7 change nothing.
        if (data.getUrl().equals(Constants.UrlPost.URL_PASSWORLD_LOGIN)) {
            switch (data.getRecode()) {
                case 1://正确
                    // finish runs on code 1 even with a null result, which closes the screen
                    // without storing a user.
                    if (data.getResult() != null) {
                        AppUser appUser = (AppUser) data.getResult();
                        LoginUtils.userUpdate(mContext, appUser);
                        CurrentApp.obtainApp(mContext).outLogin();
                        AppUtil.startMainActivity(mContext);
                    }
                    finish();
                    break;
                case 2: //无注册
                    errorText.setText(R.string.emailwzc);
                    errorText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    errorText.setText(R.string.yxymmbpp890c);
                    errorText.setVisibility(View.VISIBLE);
                    break;
                // Codes 4 to 6 show this message on the email label, while code 3 shows the same
                // text on errorText.
                case 4: //密码错误
                case 5:
                case 6:
                    emailerror.setText(R.string.yxymmbpp890c);
                    emailerror.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    showText(R.string.log_updatepaerror);
                    break;
            }
        }
    }

    @Override
    public void setDataCatch(ResultData data) {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clearbtn) {
            emailEdit.getText().clear();
        } else if (id == R.id.clearbtn2) {
            passEdit.getText().clear();
        } else if (id == R.id.login) {
            String email = emailEdit.getText().toString().trim();
            String pass = passEdit.getText().toString().trim();

            // An empty email skips the format check, so the request still goes out with an empty
            // loginName whenever the password has text.
            if (!TextUtils.isEmpty(email)) {
                if (!Utils.isEmail(email)) {
                    emailerror.setText(R.string.emailgscw);
                    emailerror.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(1, 2000);
                    return;
                }
            }
            // The password is the only required field here; without it, errorText shows the
            // password message and nothing is sent.
            if (!TextUtils.isEmpty(pass)) {
                errorText.setVisibility(View.INVISIBLE);
                HashMap<String, String> h = new HashMap<>();
                h.put("loginName", email);
                // The password is sent after passing through MD5andKL.md5, not as typed.
                h.put("passWord", MD5andKL.md5(pass));
                h.put("appType", "5");
                h.put("language", AppUtil.getLanguage2(mContext) + "");
                new NetRequest.Builder(mContext).setUrl(Constants.UrlPost.URL_PASSWORLD_LOGIN).
                        setCla(AppUser.class).setParment(h).setNetResponseImpl(this).build().request();
            } else {
                errorText.setText(R.string.passwordcw);
                errorText.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.wjmm) {
            // Opens the password-recovery screen; this screen stays open underneath.
            startActivity(new Intent(mContext, ForgetPasswordActivity.class));
        }
    }

}
