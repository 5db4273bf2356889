/*
 * Screen that binds an email account using a parameter map passed in the starting intent under
 * "obj". The user enters an email, a verification code and a password. Text watchers enable the
 * login button only while all three fields are non-empty. A code request adds "email" to the
 * shared map, and the bind request adds "smscode" and an MD5 digest of the password to that same
 * map. setData tells the two replies apart by URL and acts on the result code: it shows error
 * labels or toasts, or stores the returned user and finishes.
 */
package com.drasara.login.actvity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseActivity;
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
import com.drasara.login.view.TimeButton;

import java.util.HashMap;

/**
 *邮箱绑定
 */

public class BindEmailActivity extends BaseActivity implements View.OnClickListener, NetResponseImpl {

    private WaitingDialog dialog;

    private TimeButton codeBtn;
    /**
     * email is refreshed from the field on each code request; the login branch reads the fields
     * into locals instead.
     */
    private String email = "", code = "";
    private EditText emailEdit, passEdit,codeEdit;
    private TextView yhxyText;
    private Button loginBtn;
    private TextView emailerror,passerror,codeerror;
    /**
     * Must be supplied by the starting activity under "obj". Both requests write into this same
     * map, so keys added by the code request are still present in the bind request.
     */
    private HashMap<String, String> hashMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindtemailactivity);
        // The keyboard stays hidden when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        setTitleContentBack(R.string.bdyx);
        Intent intent = getIntent();
        hashMap = (HashMap<String, String>) intent.getSerializableExtra("obj");
    }

    private void initView() {
        emailerror = (TextView) findViewById(R.id.phoneerror);
        // The error labels use INVISIBLE rather than GONE, so the layout keeps their space and
        // does not jump when they appear.
        emailerror.setVisibility(View.INVISIBLE);
        codeerror = (TextView) findViewById(R.id.codeerror);
        codeerror.setVisibility(View.INVISIBLE);
        passerror = (TextView) findViewById(R.id.passerror);
        passerror.setTypeface(Typeface.SANS_SERIF);
        passerror.setVisibility(View.INVISIBLE);

        loginBtn = (Button) findViewById(R.id.login);
        // The button stays disabled until textWatcher1 sees all three fields non-empty.
        loginBtn.setEnabled(false);
        loginBtn.setBackgroundResource(R.drawable._1);

        emailEdit = (EditText) findViewById(R.id.phone);
        emailEdit.addTextChangedListener(emailTextWatcher);
        passEdit = (EditText) findViewById(R.id.pass);
        codeEdit = (EditText) findViewById(R.id.code);
        // The same watcher is attached to the code and password fields; the email field reaches it
        // through emailTextWatcher.
        codeEdit.addTextChangedListener(textWatcher1);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);   //设置软键盘只能输入数字
        // The numeric keyboard type is combined with a listener that accepts only digits and
        // newline.
        codeEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789\n"));   //设置只允许输入的字符

        passEdit.addTextChangedListener(textWatcher1);
        passEdit.setTypeface(Typeface.DEFAULT);
        passEdit.setTransformationMethod(new PasswordTransformationMethod());

        codeBtn = (TimeButton) findViewById(R.id.codebtn);
        codeBtn.setEnabled(true);
        String before = getString(R.string.getcode);
        // The countdown length is in milliseconds: 60 * 1000 = 60000, one minute.
        codeBtn.setTextAfter("'s").setTextBefore(before).setLenght(60 * 1000);
        codeBtn.setOnClickListener(this);

        codeBtn.setonTimeChangeLinsener(new TimeButton.onTimeChangeLinsener() {
            @Override
            public void onTimeChange(TimeButton timeButton, long ms) {
                // A negative remaining time means the countdown is over, so the button is enabled
                // again for another request.
                if (ms < 0) {
                    timeButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Hides the email error on every edit, then forwards each callback so the login button state
     * also reflects the email field.
     */
    TextWatcher emailTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            textWatcher1.beforeTextChanged(s,start,count,after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            emailerror.setVisibility(View.INVISIBLE);
            textWatcher1.onTextChanged(s,start,before,count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            textWatcher1.afterTextChanged(s);
        }
    };

    TextWatcher textWatcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // All three fields are re-read on each change, whichever field fired, which is why one
            // watcher can serve several fields.
            String code = codeEdit.getText().toString().trim();
            String phone = emailEdit.getText().toString().trim();
            String p = passEdit.getText().toString().trim();
            // Values are trimmed first, so a field holding only spaces counts as empty and keeps
            // the button disabled.
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(p)) {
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

    private boolean isPhoneNumber(String phone) {
        if (phone.length() == 11) {
            return phone.startsWith("1");
        } else {
            return false;
        }
    }

    /**
     * Any non-empty code passes; for example "0" is accepted.
     */
    private boolean isCode(String code) {
        return code.length() >= 1;
    }

    @Override
    protected void onLeftBtnOnClick(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each clear button empties one field; its id matches neither branch of the chain below,
        // so nothing else happens.
        if (id == R.id.clearbtn1) {
            emailEdit.getText().clear();
        } else if (id == R.id.clearbtn2) {
            passEdit.getText().clear();
        }
        if (id == R.id.codebtn) {
            email = emailEdit.getText().toString().trim();
            // For a valid email the countdown starts before any reply arrives, and the map gains
            // "email" before it is posted.
            if (Utils.isEmail(email)) {
                emailerror.setVisibility(View.INVISIBLE);
                codeEdit.requestFocus();
                codeBtn.onClick(view);
                hashMap.put("email",email);
                new NetRequest.Builder(mContext)
                        .setNetResponseImpl(this)
                        .setUrl(Constants.UrlPost.URL_EMAIL_REQUESTCODE)
                        .setParment(hashMap)
                        .build().request();
            } else {
                emailerror.setText(R.string.emailgscw);
                emailerror.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.login) {
            // These locals shadow the email and code fields; the fields are not updated here.
            String email = emailEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            String password = passEdit.getText().toString().trim();
            // Checks run in the order email, code, password, and the first failure shows only its
            // own label.
            if (Utils.isEmail(email)) {
                emailerror.setVisibility(View.INVISIBLE);
                if (isCode(code)) {
                    codeerror.setVisibility(View.INVISIBLE);
                    // The trimmed password must be 6 to 12 characters inclusive: "abc12" (5) shows
                    // the error, while "abcdef" (6) passes.
                    if (password.length() >= 6 && password.length() <= 12) {
                        passerror.setVisibility(View.INVISIBLE);

                        hashMap.put("smscode", code);
                        // Only the MD5 digest of the password is put in the map.
                        hashMap.put("passWord", MD5andKL.md5(password));
                        // The reply to this request is parsed into an AppUser and delivered to
                        // setData.
                        new NetRequest.Builder(mContext)
                                .setUrl(Constants.UrlPost.URL_USER_BIND)
                                .setParment(hashMap)
                                .setCla(AppUser.class)
                                .setNetResponseImpl(this)
                                .build()
                                .request();
                    } else {
                        passerror.setVisibility(View.VISIBLE);
                    }
                } else {
                    codeerror.setVisibility(View.VISIBLE);
                }
            } else {
                emailerror.setText(R.string.emailgscw);
                emailerror.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setData(ResultData result) {
        AppUser user;
        // Both requests report to this method, so the URL decides which result-code table applies.
        if (result.getUrl().equals(Constants.UrlPost.URL_EMAIL_REQUESTCODE)) {
            switch (result.getRecode()) {
                // Code 6 shows an email error and resets the countdown, so a new code can be
                // requested at once.
                case 6:
                    emailerror.setText(R.string.emailwzc);

                    emailerror.setVisibility(View.VISIBLE);
                    codeBtn.reset();
                    break;
                case 1:
                    codeerror.setText(R.string.yzmyfszndyx1199d);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    codeerror.setText(R.string.czpfqxxhezl12b7e);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    codeerror.setText(R.string.czpfqxxhezl12b7e);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                // Codes 8, 9 and 10 share one toast; any code not listed here is ignored.
                case 8:
                case 9:
                case 10:
                    showText(R.string.qzjzhmm);
                    break;
            }
        } else if (result.getUrl().equals(Constants.UrlPost.URL_USER_BIND)) {
            switch (result.getRecode()) {
                case 1:

                    // On success the "type" entry from the starting map decides what happens. With
                    // "4", the user is stored, outLogin is called, the main activity is started
                    // and this screen finishes. With "-1", the user is stored and RESULT_OK is
                    // returned to the caller. Any other type leaves the screen open.
                    if (result.getResult()!=null){
                        if (hashMap.get("type").equals("4")){
                            user = (AppUser) result.getResult();
                            LoginUtils.userUpdate(mContext, user);
                            CurrentApp.obtainApp(mContext).outLogin();
                            AppUtil.startMainActivity(mContext);
                            finish();
                        } else if (hashMap.get("type").equals("-1")){
                            user = (AppUser) result.getResult();
                            LoginUtils.userUpdate(mContext, user);
                            setResult(RESULT_OK);
                            finish();
                        }

                    }
                    break;
                case 6:
                    // Code 6 stores the returned user when there is one, and finishes in either
                    // case.
                    if (result.getResult() != null) {
                        user = (AppUser) result.getResult();
                        LoginUtils.userUpdate(mContext, user);
                    }
                    finish();
                    break;
                case 2:
                    showText(R.string.dsfzhybd);
                    break;
                // Codes 3 and 5 show the same code error; code 4 shows a different one below.
                case 3:
                    codeerror.setVisibility(View.VISIBLE);
                    codeerror.setText(R.string.codecw);
                    break;
                case 5:
                    codeerror.setVisibility(View.VISIBLE);
                    codeerror.setText(R.string.codecw);
                    break;
                case 4:
                    codeerror.setVisibility(View.VISIBLE);
                    codeerror.setText(R.string.codecs);
                    break;
                default:
                    // Any other code shows the result text, or the bare number if there is no
                    // result; for example, code 7 with no result shows "7".
                    if (result.getResult() != null) {
                        showText(result.getResult().toString());
                    } else {
                        showText(result.getRecode() + "");
                    }
                    break;

            }


        }
    }

    @Override
    public void setDataCatch(ResultData result) {

    }
}
