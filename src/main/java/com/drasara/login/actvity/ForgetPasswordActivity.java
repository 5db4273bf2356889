/*
 * Runs a reset-password screen for accounts identified by email. The user first taps the code
 * button, which checks the email, starts the button's countdown and posts a code request to
 * URL_EMAIL_REQUEST. The user then fills in the code and the new password twice and taps the
 * submit button, which checks every field and posts the change to URL_EMAIL_CHANGE. setData
 * handles both replies, using the reply's URL to tell them apart and its recode to pick which
 * error label to show or whether to move on to the email login screen. The TextWatchers enable or
 * disable the submit button as fields change, and all methods share the four error labels declared
 * on the fields.
 */
package com.drasara.login.actvity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.baseapp.utils.MD5andKL;
import com.drasara.ya50.utils.Utils;
import com.drasara.login.R;
import com.drasara.login.view.TimeButton;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, NetResponseImpl {

    /**
     * Each EditText has a matching error label below, and each label starts INVISIBLE in initView.
     */
    private EditText emailEdit, codeEdit, passEdit, pass2Edit;
    private Button loginBtn;
    private TextView emailerror, codeerror, passerror, pass2error;
    private TimeButton codeBtn;
    /**
     * Set only when the code button is tapped; the submit branch reads the field again into a
     * local of the same name instead.
     */
    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetemailactivity);
        // The ALWAYS_VISIBLE mode set near the end of initView, which runs next, replaces this
        // one, because setSoftInputMode overwrites the window's mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        setTitleContentBack(R.string.wang4ji4mi4ma3);
    }

    private void initView() {
        emailerror = (TextView) findViewById(R.id.phoneerror);
        emailerror.setVisibility(View.INVISIBLE);
        codeerror = (TextView) findViewById(R.id.codeerror);
        codeerror.setVisibility(View.INVISIBLE);
        passerror = (TextView) findViewById(R.id.passerror);
        passerror.setTypeface(Typeface.SANS_SERIF);
        passerror.setVisibility(View.INVISIBLE);
        pass2error = (TextView) findViewById(R.id.passerror2);
        pass2error.setTypeface(Typeface.SANS_SERIF);
        pass2error.setVisibility(View.INVISIBLE);

        loginBtn = (Button) findViewById(R.id.login);
        // Starts disabled with the grey background; only the text watchers turn it back on once
        // the required fields are non-empty.
        loginBtn.setEnabled(false);

        loginBtn.setBackgroundResource(R.drawable._1);

        emailEdit = (EditText) findViewById(R.id.phone);
        emailEdit.addTextChangedListener(emailWatcher);
        emailEdit.setFocusable(true);
        emailEdit.setFocusableInTouchMode(true);
        emailEdit.requestFocus();

        codeEdit = (EditText) findViewById(R.id.code);
        codeEdit.addTextChangedListener(allFieldsWatcher);

        passEdit = (EditText) findViewById(R.id.pass);
        pass2Edit = (EditText) findViewById(R.id.pass2);
        passEdit.addTextChangedListener(allFieldsWatcher);
        passEdit.setTypeface(Typeface.DEFAULT);
        passEdit.setTransformationMethod(new PasswordTransformationMethod());

        pass2Edit.addTextChangedListener(allFieldsWatcher);
        pass2Edit.setTypeface(Typeface.DEFAULT);
        pass2Edit.setTransformationMethod(new PasswordTransformationMethod());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // This finds the same view as the earlier lookup, so the code field now holds both
        // allFieldsWatcher and codeFieldsWatcher. A TextView calls its watchers in the order they
        // were added, so after a code edit the button state set by codeFieldsWatcher, based on
        // code and email only, is the one that remains.
        codeEdit = (EditText) findViewById(R.id.code);
        codeEdit.addTextChangedListener(codeFieldsWatcher);
        codeBtn = (TimeButton) findViewById(R.id.codebtn);
        // The countdown length passed is 60 * 1000 = 60000. The two strings are the labels set for
        // after and before the countdown.
        codeBtn.setTextAfter(getString(R.string.shcxhq)).setTextBefore(getString(R.string.getcode)).setLenght(60 * 1000L);
        codeBtn.setOnClickListener(this);
        codeBtn.setonTimeChangeLinsener(new TimeButton.onTimeChangeLinsener() {
            @Override
            public void onTimeChange(TimeButton button, long millisUntilFinished) {
                // The button is enabled again only when the reported remaining time is below zero,
                // not when it reaches zero.
                if (millisUntilFinished < 0) {
                    button.setEnabled(true);
                }
            }
        });

    }

    /**
     * Accepts any string of exactly 11 characters whose first is "1". For example, "13800000000"
     * passes, while "2380000000" (10 chars) and "23800000000" fail. Digits are not checked.
     */
    private boolean isPhoneNumber(String phone) {
        if (phone.length() == 11 && phone.startsWith("1")) {
            return true;
        }
        return false;
    }

    private boolean isCode(String code) {

        // Any non-empty string passes. Callers pass trimmed text, so a field with only spaces
        // fails.
        return code.length() >= 1;
    }

    /**
     * Forwards only onTextChanged to codeFieldsWatcher, so it reacts the same way on text changes.
     */
    TextWatcher codeForwardWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            codeFieldsWatcher.onTextChanged(s, start, before, count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Enables the submit button only when all four fields are non-empty after trimming. Otherwise
     * it disables it and restores the grey text and background. It reads every field directly, so
     * the arguments are ignored.
     */
    TextWatcher allFieldsWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String code = codeEdit.getText().toString().trim();
            String phone = emailEdit.getText().toString().trim();
            String pass = passEdit.getText().toString().trim();
            String pass2 = pass2Edit.getText().toString().trim();
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pass)
                    && !TextUtils.isEmpty(pass2)) {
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
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Attached to the email field. It first hides a stale email error, then hands each callback to
     * allFieldsWatcher.
     */
    TextWatcher emailWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            emailerror.setVisibility(View.INVISIBLE);
            allFieldsWatcher.onTextChanged(s, start, before, count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            allFieldsWatcher.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void afterTextChanged(Editable s) {
            allFieldsWatcher.afterTextChanged(s);
        }
    };
    /**
     * Same toggle as allFieldsWatcher but checks only the code and email fields, leaving the two
     * password fields out.
     */
    TextWatcher codeFieldsWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String code = codeEdit.getText().toString().trim();
            String phone = emailEdit.getText().toString().trim();

            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)) {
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
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onLeftBtnOnClick(View backBtn) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id. The clear ids each empty one field, and emptying a
        // field also fires that field's watchers.
        int id = v.getId();
        if (id == R.id.clearbtn1) {
            emailEdit.getText().clear();
        } else if (id == R.id.clearbtn2) {
            passEdit.getText().clear();
        } else if (id == R.id.clearbtn3) {
            pass2Edit.getText().clear();
        } else if (id == R.id.codebtn) {
            email = emailEdit.getText().toString().trim();
            // On a bad email the countdown is not started and no request goes out; the email error
            // label is shown instead.
            if (Utils.isEmail(email)) {
                emailerror.setVisibility(View.INVISIBLE);
                codeEdit.requestFocus();
                // Hands the click to the TimeButton itself before posting the request, so the
                // countdown starts without waiting for the reply.
                codeBtn.onClick(v);
                HashMap<String, String> parment = new HashMap<String, String>();
                parment.put("email", email);
                // The concatenation with "" turns the language value into the String the parameter
                // map needs.
                parment.put("language", "" + AppUtil.getLanguage2(mContext));
                new NetRequest.Builder(mContext).setNetResponseImpl(this)
                                                .setUrl(Constants.UrlPost.URL_EMAIL_REQUEST)
                                                .setParment(parment)
                                                .build()
                                                .request();
            } else {
                emailerror.setText(R.string.emailgscw);
                emailerror.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.login) {
            // Checks run in screen order and stop at the first failure, so only one error label is
            // shown at a time. Each passing check hides its own label.
            String email = emailEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            String password = passEdit.getText().toString().trim();
            String password2 = pass2Edit.getText().toString().trim();
            if (!Utils.isEmail(email)) {
                emailerror.setText(R.string.emailgscw);
                emailerror.setVisibility(View.VISIBLE);
                return;
            } else {
                emailerror.setVisibility(View.INVISIBLE);
            }
            if (!isCode(code)) {
                codeerror.setVisibility(View.VISIBLE);
                return;
            } else {
                codeerror.setVisibility(View.INVISIBLE);
            }
            // The trimmed password must be 6 to 12 characters, inclusive. For example, 5 fails, 6
            // and 12 pass, and 13 fails.
            if (password.length() < 6 || password.length() > 12) {
                passerror.setVisibility(View.VISIBLE);
                return;
            } else {
                passerror.setVisibility(View.INVISIBLE);
            }

            // Compared after both sides are trimmed, so "abc123 " and "abc123" count as equal.
            if (!password2.equals(password)) {
                pass2error.setVisibility(View.VISIBLE);
                return;
            } else {
                pass2error.setVisibility(View.INVISIBLE);
            }
            HashMap<String, String> parse = new HashMap<String, String>();
            parse.put("email", email);
            parse.put("emailcode", code);
            // The request sends the result of MD5andKL.md5 for the password, not the typed text.
            // The map keys are sent exactly as written, including the casing of "passWord".
            parse.put("passWord", MD5andKL.md5(password));
            // Only this request passes AppUser.class through setCla; the code request sends none.
            new NetRequest.Builder(mContext).setUrl(Constants.UrlPost.URL_EMAIL_CHANGE)
                                            .setCla(AppUser.class)
                                            .setParment(parse)
                                            .setNetResponseImpl(this)
                                            .build()
                                            .request();

        }
    }


    @Override
    public void setData(ResultData resultData) {
        String url = resultData.getUrl();
        if (url.equals(Constants.UrlPost.URL_EMAIL_REQUEST)) {
            // Codes 1 and 3 show their own messages on the code label, while 2, 4 and 5 share the
            // same failure text. Any other code shows nothing.
            switch (resultData.getRecode()) {
                case 1:
                    codeerror.setText(R.string.yzmyfszndyx1199d);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    codeerror.setText(R.string.hqcodesb);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    codeerror.setText(R.string.czpfqxxhezl12b7e);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    codeerror.setText(R.string.hqcodesb);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    codeerror.setText(R.string.hqcodesb);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    emailerror.setText(R.string.emailwzc);
                    emailerror.setVisibility(View.VISIBLE);
                    // Code 6 is reported on the email label, and the countdown button is reset so
                    // a corrected address can be sent again.
                    codeBtn.reset();
                    break;
            }
        } else if (url.equals(Constants.UrlPost.URL_EMAIL_CHANGE)) {
            switch (resultData.getRecode()) {
                case 1:
                    // On success it shows a message, then opens LoginEmailActivity with the
                    // trimmed email under "obj" and the int 2 under "type". Finishing afterwards
                    // takes this screen off the back stack.
                    showText(R.string.dlmmzxszcg10aa4);
                    String email = emailEdit.getText().toString().trim();
                    Intent intent = new Intent(mContext, LoginEmailActivity.class);
                    intent.putExtra("obj", email);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    showText(R.string.log_updatepaerror);
                    break;
                case 3:
                    // Codes 3 and 5 show the same code-error text; 6 uses a different message on
                    // the same label.
                    codeerror.setText(R.string.codecw);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // Code 4 is the only change reply that marks the email field rather than the
                    // code field.
                    emailerror.setText(R.string.gyxswzc7d9c);
                    emailerror.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    codeerror.setText(R.string.codecw);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    codeerror.setText(R.string.codecs);
                    codeerror.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setDataCatch(ResultData resultData) {
    }


    /**
     * A message whose obj is a TextView hides that view. Otherwise, what == 1 hides the code error
     * label, and any exception thrown while doing so is caught and dropped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof TextView)
                ((TextView) msg.obj).setVisibility(View.INVISIBLE);
            else if (msg.what == 1)
                try {
                    codeerror.setVisibility(View.INVISIBLE);

                } catch (Exception e) {
                }
        }

    };
}
