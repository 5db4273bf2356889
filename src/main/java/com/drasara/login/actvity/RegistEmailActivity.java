/*
 * Email sign-up screen: a single text watcher on both fields enables the submit button only while
 * the trimmed email and password are both non-empty. A tap on it checks the email format and
 * password length locally, then posts the email, the hashed password, an app type and a language
 * code to the email registration endpoint. The reply comes back through setData, which switches to
 * the UI thread and maps the server's result code either to a completed sign-in that opens the
 * main activity or to a message in errorText. The Handler hides the email format error two seconds
 * after onClick shows it.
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

public class RegistEmailActivity extends BaseAppCompatActivity  implements View.OnClickListener, NetResponseImpl {
    /**
     * Trimmed copies of both fields, refreshed by textWatcher on every keystroke; onClick rereads
     * the fields itself and does not use these.
     */
    private String email, pass;
    private EditText emailEdit,//邮箱
            passEdit;//密码
    private TextView emailerror, codeerror;
    private Button loginBtn;
    private WaitingDialog dialog;
    private TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registemailactivity1);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        setTitleContentBack(R.string.zhu4ce4);
    }

    private void initView() {
        emailerror = (TextView) findViewById(R.id.phoneerror);
        emailerror.setVisibility(View.INVISIBLE);
        errorText = (TextView) findViewById(R.id.msmsend);
        errorText.setVisibility(View.INVISIBLE);

        loginBtn = (Button) findViewById(R.id.login);
        // The button starts disabled and greyed; only textWatcher turns it on once both fields
        // have text.
        loginBtn.setEnabled(false);
        loginBtn.setBackgroundResource(R.drawable._1);
        emailEdit = (EditText) findViewById(R.id.emilText);
        emailEdit.setFocusable(true);
        emailEdit.setFocusableInTouchMode(true);
        emailEdit.requestFocus();
        // initView runs after the hidden mode set in onCreate, so this later call wins and the
        // keyboard opens with focus on the email field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        emailEdit.addTextChangedListener(textWatcher);
        passEdit = (EditText) findViewById(R.id.code);
        passEdit.addTextChangedListener(textWatcher);
        passEdit.setTypeface(Typeface.DEFAULT);
        passEdit.setTransformationMethod(new PasswordTransformationMethod());
    }

    /**
     * 监听邮箱和密码输入
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 每当输入内容发生变化时，判断邮箱和密码是否为空，并更新登录按钮状态
            email = emailEdit.getText().toString().trim();
            pass = passEdit.getText().toString().trim();
            if (email.length() > 0 && pass.length() > 0) {
                // Any earlier email format error is cleared as soon as both fields have content
                // again.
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

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };
    /**
     * Message what 1 hides the email error and what 2 hides errorText; onClick posts only what 1,
     * so errorText stays visible until a later tap hides it.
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
    protected void onRightBtnOnClick(View v) {
        super.onRightBtnOnClick1(v);
        startActivity(new Intent(mContext, RegistEmailActivity.class));
    }

    @Override
    public void setData(final ResultData data) {
        // Views are touched only inside runOnUiThread, whatever thread delivers the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replies for any other URL are ignored.
                if (data.getUrl().equals(Constants.UrlPost.URL_EMAIL_REGIST)) {
                    switch (data.getRecode()) {
                        // The screen finishes on code 1 even when no user object came back; only
                        // with a user does it store it, call outLogin and open the main activity.
                        case 1://完成
                            if (data.getResult() != null) {
                                AppUser user = (AppUser) data.getResult();
                                LoginUtils.userUpdate(mContext, user);
                                CurrentApp.obtainApp(mContext).outLogin();
                                AppUtil.startMainActivity(mContext);
                            }
                            finish();
                            break;
                        // Codes 2 to 6 keep the screen open and show their message in errorText so
                        // the user can correct the input.
                        case 2:
                            errorText.setText(R.string.log_updatepaerror);
                            errorText.setVisibility(View.VISIBLE);
                            break;
                        case 3://验证码有误
                            errorText.setText(R.string.yan4zheng4ma3cuo4wu4);
                            errorText.setVisibility(View.VISIBLE);
                            break;
                        case 4://邮箱已经注册
                            errorText.setText(R.string.emailyzc);
                            errorText.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            errorText.setText(R.string.codecw);
                            errorText.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            errorText.setText(R.string.codecs);
                            errorText.setVisibility(View.VISIBLE);
                            break;
                        // Code 7 is reported through showText rather than errorText, and unknown
                        // codes fall through silently.
                        case 7:
                            showText(R.string.log_updatepaerror);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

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
            String emiltext = emailEdit.getText().toString().trim();
            String passtext = passEdit.getText().toString().trim();

            // The format check runs only on a non-empty email, so an empty email is not stopped
            // here and goes on to the password check.
            if (!TextUtils.isEmpty(emiltext)) {
                if (!Utils.isEmail(emiltext)) {
                    emailerror.setText(R.string.emailgscw);
                    emailerror.setVisibility(View.VISIBLE);
                    // The format error is hidden again after 2000 ms by the Handler's what 1
                    // branch.
                    handler.sendEmptyMessageDelayed(1, 2000);
                    return;
                }
            }
            // The trimmed password must be 6 to 12 characters long: "abc12" (5) is rejected,
            // "abcdef" (6) passes, and a 13-character password is rejected.
            if (TextUtils.isEmpty(passtext) || (passtext.length() < 6 || passtext.length() > 12)) {
                errorText.setText(R.string.passwordcw);
                errorText.setVisibility(View.VISIBLE);
                return;
            }
            // Clears any message from an earlier attempt before sending.
            errorText.setVisibility(View.INVISIBLE);
            // 邮箱注册
            HashMap<String, String> sendMap = new HashMap<>();
            sendMap.put("email", emiltext);
            // The server receives the result of MD5andKL.md5 on the trimmed password, not the
            // typed text.
            sendMap.put("passWord", MD5andKL.md5(passtext));
            sendMap.put("appType", "5");
            sendMap.put("language", ""+ AppUtil.getLanguage2(mContext));
            // The reply is parsed as AppUser and delivered to this activity's setData.
            new NetRequest.Builder(mContext)
                    .setUrl(Constants.UrlPost.URL_EMAIL_REGIST)
                    .setCla(AppUser.class).setParment(sendMap)
                    .setNetResponseImpl(RegistEmailActivity.this).build().request();
        }
    }
}
