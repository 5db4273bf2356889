/*
 * Screen with two text fields and a submit button; one watcher enables the button only while both
 * fields hold non-blank text after trimming. onClick handles only the clear button, which empties
 * the first field. setData reacts only to replies for the SMS registration URL: it dismisses the
 * waiting dialog if one is showing, then maps the result code to a message or to storing the
 * returned user and finishing. Codes 1 and 6 both finish the screen, and code 1 also calls
 * outLogin and opens the main activity.
 */
package com.drasara.login.actvity;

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
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.baseapp.utils.AppUtil;
import com.drasara.login.R;
import com.drasara.login.dialog.WaitingDialog;
import com.drasara.login.utils.LoginUtils;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener, NetResponseImpl {
    /**
     * The layout ids phone and code hold these two fields in this screen.
     */
    private EditText pass1Edit,
            pass2Edit;
    private Button loginBtn;
    private TextView msmsend;
    private WaitingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updateemailactivity);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        setTitleContentBack(R.string.wang4ji4mi4ma3);
    }

    private void initView() {
        msmsend = (TextView) findViewById(R.id.msmsend);
        msmsend.setVisibility(View.INVISIBLE);
        loginBtn = (Button) findViewById(R.id.login);
        loginBtn.setEnabled(false);
		loginBtn.setBackgroundResource(R.drawable._1);
        pass1Edit = (EditText) findViewById(R.id.phone);
        pass1Edit.setFocusable(true);
        pass1Edit.setFocusableInTouchMode(true);
        pass1Edit.requestFocus();
        // This overrides the hidden mode set in onCreate, since initView runs afterwards, so the
        // keyboard opens on the first field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The same watcher is on both fields, so each change rereads both.
        pass1Edit.addTextChangedListener(codetextWatcher);
        pass2Edit = (EditText) findViewById(R.id.code);
        pass2Edit.addTextChangedListener(codetextWatcher);

    }

    /**
     * 监听两个密码输入框
     */
    TextWatcher codetextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // 每当输入内容发生变化时，判断两个输入框是否为空，并更新按钮状态
			String text1 = pass1Edit.getText().toString().trim();
			String text2 = pass2Edit.getText().toString().trim();

            // isEmpty runs on the trimmed text, so a field holding only spaces keeps the button
            // disabled.
            if (!TextUtils.isEmpty(text1)&&!TextUtils.isEmpty(text2)) {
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
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
    };

    /**
     * Accepts exactly 11 characters starting with "1"; other characters are not checked.
     */
    private boolean isPhoneNumber(String number) {

        if (number.length() == 11) {
            return number.startsWith("1");
        } else {
            return false;
        }
    }

    /**
     * Any non-empty string counts as a code.
     */
    private boolean isCode(String number) {
        return number.length() >= 1;
    }

    /**
     * A message carrying a TextView as obj hides that view; otherwise what 1 hides msmsend.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
    protected void onLeftBtnOnClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clearbtn) {
            pass1Edit.getText().clear();
        }
    }

    @Override
    public void setData(ResultData data) {
        if (data.getUrl().equals(Constants.UrlPost.URL_SMS_REGIST)) {
            // The dialog is dismissed before the code is examined, so it closes for every reply to
            // this URL.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            switch (data.getRecode()) {
                // Finishes even without a user object; only with one does it store the user, call
                // outLogin and open the main activity.
                case 1:// 完成
                    if (data.getResult() != null) {
                        AppUser user = (AppUser) data.getResult();
                        LoginUtils.userUpdate(mContext, user);
                        CurrentApp.obtainApp(mContext).outLogin();
                        AppUtil.startMainActivity(mContext);
                    }

                    finish();
                    break;
                case 2:
                    showText(R.string.sjhmbwk);
                    break;
                // Codes 3 to 5 show nothing and leave the screen open.
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    if (data.getResult() != null) {
                        AppUser user = (AppUser) data.getResult();
                        LoginUtils.userUpdate(mContext, user);
                    }
                    finish();
                    break;
                // Code 600 gets a fixed message, and any other unknown code is shown as " code2:"
                // followed by the number.
                case 600:
                    showText(R.string.wljzsbqshzs12d93);
                    break;
                default:
                    showText(" code2:" + data.getRecode());
                    break;
            }
        }
    }

    @Override
    public void setDataCatch(ResultData data) {
    }

}
