/*
 * Logs a user in with a phone number and a one-time SMS code. Two text watchers enable the code
 * and login buttons only while the phone field holds eleven characters starting with "1" and, for
 * login, the code field is not empty. The code button sends the number to the SMS endpoint through
 * HttpClient and starts a sixty-second countdown; replies show in the msmsend label, which the
 * handler hides two seconds later. The login button posts phone and code through NetRequest, and
 * setData maps the reply code to a message or to opening the main screen.
 */
package com.drasara.login.actvity;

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

public class LoginPhoneActivity extends BaseActivity implements View.OnClickListener, NetResponseImpl {
    private EditText phoneEdit, codeEdit;
    private Button loginBtn;
    private TextView phoneerror, codeerror, msmsend;
    private TimeButton codeBtn;
    private ImageButton clearbtn;
    /**
     * Both start empty rather than null because the watchers and the countdown listener test their
     * length before anything is typed.
     */
    private String phoneNumber = "", code = "";
    /**
     * Created on the first login tap and reused afterwards.
     */
    private WaitingDialog dialog ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginphoneactivity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        setTitleContentBack(R.string.sjhmdl);
    }

    private void initView() {
        phoneerror = (TextView) findViewById(R.id.phoneerror);
        phoneerror.setVisibility(View.INVISIBLE);

        msmsend = (TextView) findViewById(R.id.msmsend);
        clearbtn = (ImageButton) findViewById(R.id.clearbtn);
        msmsend.setVisibility(View.INVISIBLE);
        loginBtn = (Button) findViewById(R.id.login);
        // Both buttons start disabled; only the text watchers turn them on.
        loginBtn.setEnabled(false);
        loginBtn.setBackgroundResource(R.drawable._1);
        phoneEdit = (EditText) findViewById(R.id.phone);
        phoneEdit.setFocusable(true);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.requestFocus();
        // Shows the keyboard on the phone field, overriding the hidden state set in onCreate just
        // before initView runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        phoneEdit.addTextChangedListener(textWatcher);
        codeEdit = (EditText) findViewById(R.id.code);
        codeEdit.addTextChangedListener(codetextWatcher);
        codeBtn = (TimeButton) findViewById(R.id.codebtn);
        codeBtn.setEnabled(false);
        // Countdown length is 60 * 1000 = 60000 milliseconds.
        codeBtn.setTextAfter(getString(R.string.shcxhq)).setTextBefore(getString(R.string.getcode)).setLenght(60 * 1000);
        codeBtn.setOnClickListener(this);

        codeBtn.setonTimeChangeLinsener(new TimeButton.onTimeChangeLinsener() {
            @Override
            public void onTimeChange(TimeButton btn, long time) {
                // A negative time marks the end of the countdown; if the phone field no longer
                // holds a valid number, the button stays disabled instead of becoming usable
                // again.
                if (time < 0) {
                    if (!isPhoneNumber(phoneNumber)) {
                        btn.setEnabled(false);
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
            // The field is read and trimmed rather than using s, so " 13812345678" is stored as
            // eleven characters.
            phoneNumber = phoneEdit.getText().toString().trim();
            // Any length other than eleven resets both buttons; at eleven the number must also
            // start with "1": "23812345678" shows the error and disables the code button, while
            // "13812345678" hides it and enables login if a code is already typed.
            if (phoneNumber.length() == 11) {
                if (isPhoneNumber(phoneNumber)) {
                    phoneerror.setVisibility(View.INVISIBLE);
                    codeBtn.setEnabled(true);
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
            code = codeEdit.getText().toString().trim();
            // Any edit of the code hides the last SMS or login message.
            msmsend.setVisibility(View.INVISIBLE);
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
     * Only length and first digit are checked, so "10000000000" passes and the ten-character
     * "1381234567" fails.
     */
    private boolean isPhoneNumber(String phone) {
        if (phone.length() == 11) {
            return phone.startsWith("1");
        }
        return false;
    }

    /**
     * Any non-empty code counts; the server decides whether it matches.
     */
    private boolean isCode(String code) {
        return code.length() >= 1;
    }

    @Override
    protected void onLeftBtnOnClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clearing the field fires the phone watcher with zero characters, which disables both
        // buttons.
        if (id == R.id.clearbtn) {
            phoneEdit.getText().clear();
        } else if (id == R.id.codebtn) {//获取验证码
            phoneNumber = phoneEdit.getText().toString().trim();
            // Uses Utils.isMobileNum, a separate check from isPhoneNumber in the watchers, so the
            // error can appear even after the watcher enabled the button.
            if (!Utils.isMobileNum(phoneNumber)) {
                phoneerror.setVisibility(View.VISIBLE);
            } else {
                // The button is disabled before the request so a second tap cannot send another
                // code while the countdown starts.
                codeBtn.setEnabled(false);
                msmsend.setVisibility(View.INVISIBLE);
                // Because setOnClickListener(this) routes codeBtn clicks to this activity, the
                // click is passed on to codeBtn.onClick explicitly.
                codeBtn.onClick(v);
                codeEdit.requestFocus();

                final HashMap map = new HashMap();
                map.put("phone", phoneNumber + "");
                try {
                    HttpClient client = new HttpClient(mContext, new NetResponseImpl() {
                        @Override
                        public void setData(ResultData resultData) {
                            msmsend.setVisibility(View.VISIBLE);
                            // Codes 1, 2, 3, 4 and 7 are shown in the label, 2 and 3 with the same
                            // text; 600 and unknown codes appear as a toast instead. After any
                            // reply, a delayed message with what 1 clears the label.
                            if (resultData.getRecode() == 1) {
                                msmsend.setText(R.string.dxyzmyfcqlycs14154);
                            } else if (resultData.getRecode() == 2) {
                                msmsend.setText(R.string.czpfqxxhezl12b7e);
                            } else if (resultData.getRecode() == 3) {
                                msmsend.setText(R.string.czpfqxxhezl12b7e);
                            } else if (resultData.getRecode() == 4) {
                                msmsend.setText(R.string.wljzsbqshzs12d93);
                            } else if (resultData.getRecode() == 7) {
                                msmsend.setText(R.string.sjrqcw);
                            } else if (resultData.getRecode() == 600) {
                                showText(R.string.wljzsbqshzs12d93);
                            } else {
                                showText(" code1:" + resultData.getRecode());
                            }
                            handler.sendEmptyMessageDelayed(1, 2000);
                        }

                        @Override
                        public void setDataCatch(ResultData resultData) {

                        }
                    });
                    // The phone goes both in the map and as DecUtil.encode(phoneNumber), with null
                    // as the second argument; any exception while building or sending is only
                    // printed.
                    client.request(Constants.UrlPost.URL_SMS_REQUEST2, null, DecUtil.encode(phoneNumber), map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (id == R.id.login) {//登录
            // One WaitingDialog is reused across taps and shown only if it is not already visible;
            // setData dismisses it.
            if(dialog==null){
                dialog = new WaitingDialog.Builder(mContext)
                        .setText(R.string.deng1lu4zhong1)
                        .builder();
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }

            // Fields are read again at click time so the request carries the current trimmed
            // values.
            phoneNumber = phoneEdit.getText().toString().trim();
            code = codeEdit.getText().toString().trim();

            HashMap maps = new HashMap();
            maps.put("phone", phoneNumber + "");
            maps.put("smscode", code);
            maps.put("appType", "5");
            maps.put("language", AppUtil.getLanguage2(mContext) + "");
            NetRequest.Builder builder = new NetRequest.Builder(mContext);
            NetRequest build = builder.setParment(maps).setUrl(Constants.UrlPost.URL_SMS_REGIST)
                    .setCla(AppUser.class).setNetResponseImpl(this).build();
            build.request();
        } else if (id == R.id.yhxy) {//用户协议

        }
    }

    @Override
    public void setData(ResultData resultData) {
        // Only the login reply is handled here; the SMS reply goes to the anonymous handler in
        // onClick.
        if (resultData.getUrl().equals(Constants.UrlPost.URL_SMS_REGIST)) {//手机号注册第二步
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            switch (resultData.getRecode()) {
                // Codes 1 and 6 are handled the same way: store the returned user, call outLogin,
                // then open the main screen; a null result does nothing.
                case 1://登陆成功
                    if (resultData.getResult() != null) {
                        AppUser mAppUser = (AppUser) resultData.getResult();
                        LoginUtils.userUpdate(mContext, mAppUser);
                        CurrentApp.obtainApp(mContext).outLogin();
                        AppUtil.startMainActivity(mContext);
                    }
                    break;
                case 2:
                    showText(R.string.sjhmbwk);
                    break;
                // Codes 3 and 5 show the same message.
                case 3:
                    msmsend.setVisibility(View.VISIBLE);
                    msmsend.setText(R.string.codecw);
                    break;
                case 4://验证码失效
                    msmsend.setVisibility(View.VISIBLE);
                    msmsend.setText(R.string.codecs);
                    break;
                case 5://验证码错误
                    msmsend.setVisibility(View.VISIBLE);
                    msmsend.setText(R.string.codecw);
                    break;
                case 6:
                    if (resultData.getResult() != null) {
                        AppUser mAppUser = (AppUser) resultData.getResult();
                        LoginUtils.userUpdate(mContext, mAppUser);
                        CurrentApp.obtainApp(mContext).outLogin();
                        AppUtil.startMainActivity(mContext);
                    }
                    break;
                case 600:// 服务器异常
                    showText(R.string.wljzsbqshzs12d93);
                    break;
                default:
                    showText(" code2:" + resultData.getRecode());
                    break;
            }
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // A message carrying a TextView hides that view; the delayed message sent after an SMS
            // reply has no object and what 1, so it takes the second branch and hides msmsend.
            if (msg.obj instanceof TextView) {
                ((TextView) msg.obj).setVisibility(View.INVISIBLE);
            } else {
                if (msg.what == 1) {
                    try {
                        msmsend.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {

                    }
                }
            }
        }
    };

    @Override
    public void setDataCatch(ResultData resultData) {

    }
}
