/*
 * Screen that binds a mobile number using a parameter map passed in the starting intent under
 * "obj". The user types an 11-digit number starting with 1, requests an SMS code, enters it and
 * sends the bind. Two text watchers keep the phoneNumber and code fields in step and set the
 * enabled state of the code and login buttons. The SMS request goes through HttpClient with an
 * inline callback that shows a status line; the handler hides that line two seconds later. The
 * bind reply arrives in setData and finishes the screen on result codes 1 or 6.
 */
package com.drasara.login.actvity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.frame.net.HttpClient;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.ya50.utils.Utils;
import com.drasara.login.R;
import com.drasara.login.dialog.WaitingDialog;
import com.drasara.login.utils.LoginUtils;
import com.drasara.login.view.TimeButton;
import com.drasara.util.DecUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号
 */
public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener, NetResponseImpl {

    private WaitingDialog dialog;
    /**
     * Trimmed copies of the two fields, refreshed by the watchers and click handlers; the
     * countdown listener reads phoneNumber.
     */
    private String phoneNumber = "";
    private String code = "";
    private EditText phoneEdit, codeEdit;
    private Button loginBtn;
    private TimeButton codeBtn;
    private TextView phoneerror, msmsend,codeerror;
    private ImageButton clearbtn;
    /**
     * Must be supplied under "obj". The SMS request sends it, and the bind request adds "phone"
     * and "smscode" to this same map.
     */
    private HashMap<String, String> hashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginphoneactivity);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.initView();
        Intent intent = getIntent();
        hashMap = (HashMap<String, String>) intent.getSerializableExtra("obj");
        setTitleContentBack(R.string.bdphone);
    }

    private void initView() {
        phoneerror = (TextView) findViewById(R.id.phoneerror);
        phoneerror.setVisibility(View.INVISIBLE);
        msmsend = (TextView) findViewById(R.id.msmsend);
        clearbtn = (ImageButton) findViewById(R.id.clearbtn);

        // The status line stays hidden until an SMS reply or a bind error fills it.
        msmsend.setVisibility(View.INVISIBLE);

        loginBtn = (Button) findViewById(R.id.login);
        loginBtn.setEnabled(false);
        loginBtn.setBackgroundResource(R.drawable._1);

        phoneEdit = (EditText) findViewById(R.id.phone);
        phoneEdit.setFocusable(true);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.requestFocus();
        // This overrides the hidden mode set in onCreate just before initView runs, so the
        // keyboard opens on the focused phone field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        phoneEdit.addTextChangedListener(textWatcher);
        codeEdit = (EditText) findViewById(R.id.code);
        codeEdit.addTextChangedListener(codetextWatcher);

        codeBtn = (TimeButton) findViewById(R.id.codebtn);
        // The button stays disabled until the phone watcher sees a valid number.
        codeBtn.setEnabled(false);
        String after = getString(R.string.shcxhq);
        String before = getString(R.string.getcode);
        // The countdown lasts 60 * 1000 = 60000 ms, one minute.
        codeBtn.setTextAfter(after).setTextBefore(before).setLenght(60 * 1000);
        codeBtn.setOnClickListener(this);

        codeBtn.setonTimeChangeLinsener(new TimeButton.onTimeChangeLinsener() {
            @Override
            public void onTimeChange(TimeButton timeButton, long ms) {
                // When the countdown ends, the button is forced off if the stored number is not
                // valid; this listener never enables it.
                if (ms < 0) {
                    if (!isPhoneNumber(phoneNumber)) {
                        timeButton.setEnabled(false);
                    }
                }
            }
        });
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            phoneNumber = phoneEdit.getText().toString().trim();
            // Only an 11-character entry is checked further. For example, "1380000000" (10
            // characters) disables both buttons, while "23800000000" shows the phone error and
            // disables the code button.
            if (phoneNumber.length() == 11) {
                if (isPhoneNumber(phoneNumber)) {
                    phoneerror.setVisibility(View.INVISIBLE);
                    codeBtn.setEnabled(true);
                    // The login button is enabled only if a code was already entered; otherwise it
                    // keeps its current state.
                    if (isCode(code)) {
                        loginBtn.setEnabled(true);
                        loginBtn.setTextColor(getResources().getColor(R.color.white_ff));
                        loginBtn.setBackgroundResource(R.drawable.loginbtnback);
                    }

                } else {
                    codeBtn.setEnabled(false);
                    phoneerror.setVisibility(View.VISIBLE);
                }
            } else {
                codeBtn.setEnabled(false);
                loginBtn.setEnabled(false);
                loginBtn.setTextColor(getResources().getColor(R.color.gray_8f));
                loginBtn.setBackgroundResource(R.drawable._1);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher codetextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The status line is hidden on any code edit, so earlier SMS or bind messages
            // disappear as the user types.
            code = codeEdit.getText().toString().trim();
            msmsend.setVisibility(View.INVISIBLE);
            // Uses the stored phoneNumber, which the phone watcher keeps current.
            if (isCode(code) && isPhoneNumber(phoneNumber)) {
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

    /**
     * True only for 11 characters starting with "1": "13800000000" passes, "2380000000" fails on
     * length.
     */
    private boolean isPhoneNumber(String phone) {
        if (phone.length() == 11) {
            return phone.startsWith("1");
        } else {
            return false;
        }
    }

    /**
     * Any non-empty code passes.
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
        if (id == R.id.clearbtn) {
            phoneEdit.getText().clear();
        } else if (id == R.id.codebtn) {
            phoneNumber = phoneEdit.getText().toString().trim();
            // The click re-reads the field and validates it with Utils.isMobileNum, not with
            // isPhoneNumber.
            if (Utils.isMobileNum(phoneNumber)) {
                // The button is disabled and the countdown started before the request goes out, so
                // repeated taps cannot send again during the minute.
                codeBtn.setEnabled(false);
                msmsend.setVisibility(View.INVISIBLE);
                codeBtn.onClick(view);
                codeEdit.requestFocus();
                try {
                    // The request uses HttpClient directly with its own callback; the number
                    // passes through DecUtil.encode, and any exception thrown while building or
                    // sending is only printed.
                    new HttpClient(mContext, new NetResponseImpl() {
                        @Override
                        public void setData(ResultData result) {

                            // Every reply shows the status line and schedules message 1 two
                            // seconds later, which the handler turns into hiding the line again.
                            msmsend.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessageDelayed(1, 2000);
                            if (result.getUrl().equals(Constants.UrlPost.URL_SMS_CODE)) {
                                switch (result.getRecode()) {
                                    case 1:

                                        msmsend.setText(R.string.dxyzmyfcqlycs14154);
                                        break;
                                    case 3:
                                    case 2:
                                        msmsend.setText(R.string.czpfqxxhezl12b7e);
                                        break;
                                    case 4:
                                        msmsend.setText(R.string.wljzsbqshzs12d93);
                                        break;
                                    // For codes 8, 9 and 10 the status line is hidden at once and
                                    // a toast is shown instead.
                                    case 8:
                                    case 9:
                                    case 10:
                                        msmsend.setVisibility(View.INVISIBLE);
                                        showText(R.string.qzjdl);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void setDataCatch(ResultData result) {

                        }
                    }).request(Constants.UrlPost.URL_SMS_CODE, null, DecUtil.encode(phoneNumber), hashMap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                phoneerror.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.login) {

            phoneNumber = phoneEdit.getText().toString().trim();
            code = codeEdit.getText().toString().trim();
            Map map = new HashMap();

            // No validation happens here; this relies on the watchers having enabled the login
            // button only for a valid number and a non-empty code.
            hashMap.put("phone", phoneNumber + "");
            hashMap.put("smscode", code);

           new NetRequest.Builder(mContext)
                    .setUrl(Constants.UrlPost.URL_USER_BIND)
                    .setParment(hashMap)
                    .setCla(AppUser.class)
                    .setNetResponseImpl(this)
                    .build()
                    .request();

        } else if (id == R.id.yhxy) {

        }
    }

    @Override
    public void setData(ResultData result) {
        AppUser user;
        // Only the bind reply reaches this method; the SMS reply goes to the inline callback.
        if (result.getUrl().equals(Constants.UrlPost.URL_USER_BIND)) {
            switch (result.getRecode()) {
                // Codes 6 and 1 behave the same: store the user, call outLogin and start the main
                // activity when a result is present, then finish in either case.
                case 6:
                    if (result.getResult() != null) {
                        user = (AppUser) result.getResult();
                        LoginUtils.userUpdate(mContext, user);
                        CurrentApp.obtainApp(mContext).outLogin();
                        AppUtil.startMainActivity(mContext);
                    }
                    finish();
                    break;
                case 1:

                    if (result.getResult() != null) {
                        user = (AppUser) result.getResult();
                        LoginUtils.userUpdate(mContext, user);
                        CurrentApp.obtainApp(mContext).outLogin();
                        AppUtil.startMainActivity(mContext);

                    }
                    finish();
                    break;
                case 2:
                    showText(R.string.dsfzhybd);
                    break;
                // Errors here appear in the status line without a delayed hide; the line
                // disappears on the next code edit.
                case 3:
                    msmsend.setVisibility(View.VISIBLE);
                    msmsend.setText(R.string.codecw);
                    break;
                case 5:
                    msmsend.setVisibility(View.VISIBLE);
                    msmsend.setText(R.string.codecw);
                    break;
                case 4:
                    msmsend.setVisibility(View.VISIBLE);
                    msmsend.setText(R.string.codecs);
                    break;
                // Code 600 has its own toast.
                case 600:
                    showText(R.string.wljzsbqshzs12d93);
                    break;
                default:
                    // Any other code is shown as its raw number, for example " code2:7".
                    showText(" code2:" + result.getRecode());
                    break;

            }
        }
    }

    /**
     * Created as a field initializer, so with the no-argument constructor it is bound to the main
     * thread's looper and can touch views. A message whose obj is a TextView hides that view;
     * otherwise what == 1 hides the status line.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof TextView) {
                ((TextView) msg.obj).setVisibility(View.INVISIBLE);
            } else if (msg.what == 1) {
                try {
                    msmsend.setVisibility(View.INVISIBLE);
                } catch (Exception ex) {

                }

            }
        }
    };

    @Override
    public void setDataCatch(ResultData result) {

    }
}
