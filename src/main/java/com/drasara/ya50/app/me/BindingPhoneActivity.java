/*
 * Screen that binds a phone number to the account with an SMS code. Two text watchers copy the
 * trimmed inputs into phoneNumber and code. They enable the code button once the number is 11
 * characters starting with 1, and the bind button once a code is also present. The code button
 * sends an SMS request through HttpClient and shows its outcome in msmsend, which the handler
 * hides two seconds later. The bind button posts phone, code and the extras map from the intent
 * through NetRequest, and setData handles the reply, saving the returned user and closing the
 * screen on success.
 */
package com.drasara.ya50.app.me;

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
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.frame.net.HttpClient;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.ya50.utils.Utils;
import com.drasara.login.dialog.WaitingDialog;
import com.drasara.login.utils.LoginUtils;
import com.drasara.login.view.TimeButton;
import com.drasara.util.DecUtil;
import com.drasara.ya50.R;

import java.util.HashMap;

/**
 * Acts as its own click listener and as the response sink for the bind request; the SMS request
 * uses its own anonymous callback instead.
 */
public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener, NetResponseImpl {

    private EditText phoneEdit;
    private TextView phoneerror;
    private TextView msmsend;
    private TimeButton codeBtn;
    /**
     * Holds the trimmed text of the inputs; starting at "" lets isPhoneNumber and isCode run
     * before any typing without meeting a null.
     */
    private String phoneNumber = "";
    private String code = "";
    private WaitingDialog dialog;
    private Button loginBtn;
    private EditText codeEdit;
    /**
     * Extra request parameters passed in under the "obj" extra; sent with the SMS request, and
     * given phone and smscode entries before the bind request.
     */
    private HashMap<String, String> hashMap;
    private ImageButton clearbtn;
    private TextView codeerror;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginphoneactivity);
        // initView runs afterwards and sets SOFT_INPUT_STATE_ALWAYS_VISIBLE, so that later mode is
        // the one left in place.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        // Read after initView has attached the watchers; it is first used only from onClick.
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("obj");
        setTitleContentBack(R.string.bdphone);
    }

    private void initView() {
        phoneerror = (TextView) findViewById(R.id.phoneerror);
        phoneerror.setVisibility(View.INVISIBLE);
        msmsend = (TextView) findViewById(R.id.msmsend);
        clearbtn = (ImageButton) findViewById(R.id.clearbtn);
        msmsend.setVisibility(View.INVISIBLE);
        loginBtn = (Button) findViewById(R.id.login);
        // Both buttons start disabled and gray; the watchers turn them on once the inputs pass the
        // checks.
        loginBtn.setEnabled(false);
        loginBtn.setBackgroundResource(R.drawable._1);
        phoneEdit = (EditText) findViewById(R.id.phone);
        phoneEdit.setFocusable(true);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        phoneEdit.addTextChangedListener(textWatcher);
        codeEdit = (EditText) findViewById(R.id.code);
        codeEdit.addTextChangedListener(codetextWatcher);
        codeBtn = (TimeButton) findViewById(R.id.codebtn);
        codeBtn.setEnabled(false);
        // 60 * 1000L = 60000 is the countdown length; the before and after texts are the labels
        // the TimeButton shows around the countdown.
        codeBtn.setTextAfter(getString(R.string.shcxhq)).setTextBefore(getString(R.string.getcode)).setLenght(60 * 1000L);
        codeBtn.setOnClickListener(this);
        codeBtn.setonTimeChangeLinsener(new TimeButton.onTimeChangeLinsener() {
            @Override
            public void onTimeChange(TimeButton v, long l) {
                // When the timer callback reports a negative value and the stored number no longer
                // passes isPhoneNumber, the button is kept disabled instead of becoming clickable
                // again.
                if (l < 0) {
                    if (!isPhoneNumber(phoneNumber)) {
                        v.setEnabled(false);
                    }
                }
            }
        });

    }


    /**
     * 判断是否为手机号（11位且以1开头）
     */
    private boolean isPhoneNumber(String phone) {
        // Example: "13800000000" has 11 characters and starts with 1, so true; "23800000000" or a
        // 10-character number gives false. Only length and first character are checked, not that
        // the rest are digits.
        boolean flag = false;
        if (phone.length() == 11) {
            flag = phone.startsWith("1");
        }
        return flag;
    }

    /**
     * 判断验证码是否为空
     */
    private boolean isCode(String codestr) {
        // Any code of one or more characters counts; its length is not otherwise checked.
        boolean flag = false;
        if (codestr.length() >= 1) {
            flag = true;
        }
        return flag;
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than the change arguments, and trims it, so "
            // 13800000000 " still counts as 11 characters.
            phoneNumber = phoneEdit.getText().toString().trim();
            if (phoneNumber.length() == 11) {
                if (isPhoneNumber(phoneNumber)) {
                    phoneerror.setVisibility(View.INVISIBLE);
                    codeBtn.setEnabled(true);
                    // The bind button is enabled here only when a code was already typed;
                    // otherwise codetextWatcher enables it later.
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
                // Any length other than 11 disables both buttons and restores the gray style.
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
            // Every edit to the code hides the SMS status line, so an old result disappears as
            // soon as the user types.
            code = codeEdit.getText().toString().trim();
            msmsend.setVisibility(View.INVISIBLE);
            // Uses phoneNumber as last stored by the phone watcher, so both fields must pass for
            // the bind button to be enabled.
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

    @Override
    protected void onLeftBtnOnClick(View v) {
        finish();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clearbtn) {
            phoneEdit.getText().clear();
        } else if (v.getId() == R.id.codebtn) {//获取验证码
            phoneNumber = phoneEdit.getText().toString().trim();
            // A second check through Utils.isMobileNum guards the request, showing the phone error
            // and sending nothing when it fails.
            if (!Utils.isMobileNum(phoneNumber)) {
                phoneerror.setVisibility(View.VISIBLE);
                return;
            }
            // Disabled before the request so repeated taps do not send more SMS requests while the
            // countdown starts.
            codeBtn.setEnabled(false);
            msmsend.setVisibility(View.INVISIBLE);
            // Hands the click to the TimeButton's own onClick, which drives the countdown reported
            // back through onTimeChange.
            codeBtn.onClick(v);
            codeEdit.requestFocus();
            try {
                // The phone number goes through DecUtil.encode and the intent's map is sent with
                // it; the reply reaches this anonymous callback, not the activity's setData, so
                // SMS and bind replies are handled apart.
                new HttpClient(mContext, new NetResponseImpl() {
                    @Override
                    public void setData(ResultData data) {
                        msmsend.setVisibility(View.VISIBLE);
                        // Recodes 1 to 4 and 7 set text in the inline status line; 2 and 3 share
                        // one message.
                        if (data.getRecode() == 1) {
                            msmsend.setText(R.string.dxyzmyfcqlycs14154);
                        } else if (data.getRecode() == 2) {
                            msmsend.setText(R.string.czpfqxxhezl12b7e);
                        } else if (data.getRecode() == 3) {
                            msmsend.setText(R.string.czpfqxxhezl12b7e);
                        } else if (data.getRecode() == 4) {
                            msmsend.setText(R.string.wljzsbqshzs12d93);
                        } else if (data.getRecode() == 7) {
                            msmsend.setText(R.string.sjrqcw);
                        } else if (data.getRecode() == 600) {
                            showText(R.string.wljzsbqshzs12d93);
                        } else {
                            // Any other value is shown raw, e.g. recode 9 gives " code1:9".
                            showText(" code1:" + data.getRecode());
                        }
                        // Every reply, whatever its recode, schedules message 1 after 2000 ms to
                        // hide the status line again.
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }

                    @Override
                    public void setDataCatch(ResultData data) {

                    }
                }).request(Constants.UrlPost.URL_SMS_CODE, null, DecUtil.encode(phoneNumber), hashMap);

            } catch (Exception e) {
                // A failure to build or send the request is only printed, with no message shown to
                // the user.
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.login) {//绑定手机号
            // Reads both fields afresh rather than relying on the watcher state.
            phoneNumber = phoneEdit.getText().toString().trim();
            code = codeEdit.getText().toString().trim();

            HashMap<String, String> map = new HashMap<>();
            // Phone and code are written into the shared map, so the bind request carries them
            // with the extras from the intent; a repeat tap overwrites the same keys.
            hashMap.put("phone", "" + phoneNumber);
            hashMap.put("smscode", code);
            new NetRequest.Builder(mContext).setUrl(Constants.UrlPost.URL_USER_BIND).setParment(hashMap)
                    .setCla(AppUser.class).setNetResponseImpl(this).build().request();
        }
    }

    /**
     * Hides a status view after a delay; it is bound to the thread that creates the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // sendEmptyMessageDelayed leaves obj null, so messages from the SMS callback take the
            // what == 1 branch.
            if (msg.obj instanceof TextView) {
                ((TextView) msg.obj).setVisibility(View.INVISIBLE);
            } else if (msg.what == 1) {
                try {
                    msmsend.setVisibility(View.INVISIBLE);
                } catch (Exception e) {

                }
            }
        }
    };

    @Override
    public void setData(ResultData data) {
        int recode = data.getRecode();
        // Only replies for URL_USER_BIND are handled; any other URL is ignored.
        if (data.getUrl().equals(Constants.UrlPost.URL_USER_BIND)) {//绑定
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            switch (recode) {
                case 1://成功
                    // On recode 1 the returned user is saved and the main screen started only when
                    // a result is present; finish runs either way.
                    if (data.getResult() != null) {
                        AppUser user = (AppUser) data.getResult();
                        LoginUtils.userUpdate(mContext, user);
                        AppUtil.startMainActivity(mContext);
                    }
                    finish();
                    break;
                case 2:
                    showText(R.string.dsfzhybd);

                    break;
                case 3:// 验证码错误
                    msmsend.setVisibility(View.VISIBLE);
                    msmsend.setText(R.string.codecw);
                    break;
                case 5:// 验证码错误
                    msmsend.setVisibility(View.VISIBLE);
                    msmsend.setText(R.string.codecw);
                    break;
                case 4:// 验证码超时
                    msmsend.setVisibility(View.VISIBLE);
                    msmsend.setText(R.string.codecs);
                    break;
                // Recode 6 saves any returned user but, unlike 1, closes without starting the main
                // screen.
                case 6:
                    if (data.getResult() != null) {
                        AppUser user = (AppUser) data.getResult();
                        LoginUtils.userUpdate(mContext, user);
                    }
                    finish();
                    break;
                default:
                    // Unlisted recodes show the result's text if there is one, else the bare
                    // recode, e.g. "8".
                    if (data.getResult() == null) {
                        showText("" + recode);
                    } else {
                        showText(data.getResult().toString());
                    }
                    break;
            }


        }
    }

    @Override
    public void setDataCatch(ResultData data) {

    }
}
