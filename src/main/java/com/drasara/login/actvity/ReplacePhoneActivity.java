/*
 * Phone rebinding screen: the user types a phone number, asks for an SMS code, then submits the
 * number and code to the user-bind endpoint. The map passed in by the caller as the "obj" extra is
 * the request body: the code request adds "phone" and the submit adds "smscode" before posting the
 * same map. Two watchers control the buttons: the code button needs an 11-character number
 * starting with 1, and the submit button also needs a non-empty code. SMS replies are shown in
 * msmsend and hidden two seconds later through the Handler, while the bind reply arrives in
 * setData, which stores the returned user and finishes.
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
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.BaseActivity;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.frame.net.HttpClient;
import com.drasara.baseapp.frame.net.NetRequest;
import com.drasara.baseapp.frame.net.NetResponseImpl;
import com.drasara.baseapp.frame.net.ResultData;
import com.drasara.ya50.utils.Utils;
import com.drasara.login.R;
import com.drasara.login.dialog.WaitingDialog;
import com.drasara.login.utils.LoginUtils;
import com.drasara.login.view.TimeButton;
import com.drasara.util.DecUtil;

import java.util.HashMap;

public class ReplacePhoneActivity extends BaseActivity implements
		View.OnClickListener, NetResponseImpl {
	private EditText phoneEdit,//手机号码
			codeEdit;//验证码
	private TimeButton codeBtn;
	private Button loginBtn;
	private String phoneNumber = "", code = "";
	private TextView phoneerror, codeerror, msmsend;
	private WaitingDialog dialog;
	/**
	 * Request body shared by the SMS code and bind requests; onCreate replaces it with the map the
	 * caller passed as the "obj" extra.
	 */
	private HashMap<String, String> map = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginphoneactivity);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		initView();
		setTitleContentBack(R.string.ghbdphone);
		Intent intent = getIntent();
		map = (HashMap<String, String>) intent.getSerializableExtra("obj");
	}

	private void initView() {
		phoneerror = (TextView) findViewById(R.id.phoneerror);
		phoneerror.setVisibility(View.INVISIBLE);
		msmsend = (TextView) findViewById(R.id.msmsend);
		msmsend.setVisibility(View.INVISIBLE);
		codeerror = (TextView) findViewById(R.id.codeerror);
		loginBtn = (Button) findViewById(R.id.login);
		loginBtn.setEnabled(false);
		loginBtn.setBackgroundResource(R.drawable._1);
		phoneEdit = (EditText) findViewById(R.id.phone);
		phoneEdit.setFocusable(true);
		phoneEdit.setFocusableInTouchMode(true);
		phoneEdit.requestFocus();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		phoneEdit.addTextChangedListener(textWatcher);
		codeEdit = (EditText) findViewById(R.id.code);
		codeEdit.addTextChangedListener(codetextWatcher);
		codeBtn = (TimeButton) findViewById(R.id.codebtn);
		// Stays disabled until the phone watcher sees a valid number.
		codeBtn.setEnabled(false);
		codeBtn.setTextAfter(getString(R.string.shcxhq))
				.setTextBefore(getString(R.string.getcode)).setLenght(60 * 1000);
		codeBtn.setOnClickListener(ReplacePhoneActivity.this);
		codeBtn.setonTimeChangeLinsener(new TimeButton.onTimeChangeLinsener() {

			@Override
			public void onTimeChange(TimeButton btn, long timeout) {
				// A negative timeout is treated here as the end of the countdown; if phoneNumber
				// is not valid by then, the code button is disabled again.
				if (timeout < 0) {
					if (!isPhoneNumber(phoneNumber)) {
						btn.setEnabled(false);
					}
				}
			}
		});

	}

	/**
	 * 监听手机输入
	 */
	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// 每当phone的内容发生变化时，判断手机号和验证码是否有效，并更新按钮状态
			phoneNumber = phoneEdit.getText().toString().trim();

			// For example "12345678901" hides the error and enables the code button, "22345678901"
			// shows phoneerror, and a 10-character entry disables both buttons without showing the
			// error.
			if (phoneNumber.length() == 11) {
				if (isPhoneNumber(phoneNumber)) {
					phoneerror.setVisibility(View.INVISIBLE);
					codeBtn.setEnabled(true);
					// The submit button is enabled here only if a code was already typed, so
					// typing the code before the number also works.
					if (isCode(code)) {
						loginBtn.setEnabled(true);
						loginBtn.setTextColor(getResources().getColor(R.color.white_ff));
						loginBtn.setBackgroundResource(R.drawable.button);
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

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}
	};
	/**
	 * 监听验证码
	 */
	TextWatcher codetextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// 每当验证码的内容发生变化时，判断手机号和验证码是否有效，并更新按钮状态

			code = codeEdit.getText().toString().trim();
			// Both conditions are rechecked on every code edit, so clearing the code disables the
			// submit button again.
			if (isCode(code) && isPhoneNumber(phoneNumber)) {
				loginBtn.setEnabled(true);
				loginBtn.setTextColor(getResources().getColor(R.color.white_ff));
				loginBtn.setBackgroundResource(R.drawable.button);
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
	 * Checks only the length (exactly 11) and a leading "1"; the other characters are not checked
	 * to be digits.
	 */
	private boolean isPhoneNumber(String number) {

		if (number.length() == 11) {
			return number.startsWith("1");
		} else {
			return false;
		}
	}

	/**
	 * Any non-empty code counts as complete; the server does the real check.
	 */
	private boolean isCode(String number) {
		return number.length() >= 1;
	}

	/**
	 * A message carrying a TextView as obj hides that view; otherwise what 1 hides msmsend. This
	 * class posts only plain what 1 messages.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj instanceof TextView) {
				((TextView) msg.obj).setVisibility(View.INVISIBLE);
			} else if (msg.what == 1) {
				try{
					msmsend.setVisibility(View.INVISIBLE);
				}catch (Exception e){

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
			phoneEdit.getText().clear();
		} else if (id == R.id.codebtn) {
			phoneNumber = phoneEdit.getText().toString().trim();
			// The tap checks with Utils.isMobileNum instead of the watcher's isPhoneNumber; on
			// failure it shows phoneerror and sends nothing.
			if (!Utils.isMobileNum(phoneNumber)) {
				phoneerror.setVisibility(View.VISIBLE);
				return;
			}
			// The button is disabled and codeBtn.onClick starts the TimeButton countdown before
			// the request is sent, so a failed send still waits out the countdown.
			codeBtn.setEnabled(false);
			msmsend.setVisibility(View.INVISIBLE);
			codeBtn.onClick(v);
			codeEdit.requestFocus();
			// Stored in the shared map so the later bind request carries the number the code was
			// sent to.
			map.put("phone",""+ phoneNumber);
			try {

				HttpClient client = new HttpClient(mContext,
						new NetResponseImpl() {
							@Override
							public void setData(ResultData data) {
								// msmsend is made visible for every reply code, so for 600 and
								// unknown codes, which go through showText, it shows whatever text
								// it already held.
								msmsend.setVisibility(View.VISIBLE);
								if (data.getRecode() == 1) {// 完成
									msmsend.setText(R.string.dxyzmyfcqlycs14154);

								} else if (data.getRecode() == 2) {
									msmsend.setText(R.string.czpfqxxhezl12b7e);

								} else if (data.getRecode() == 3) {
									msmsend.setText(R.string.czpfqxxhezl12b7e);

								} else if (data.getRecode() == 4) {
									msmsend.setText(R.string.wljzsbqshzs12d93);

								}else if (data.getRecode() == 7) {
									msmsend.setText(R.string.sjrqcw);

								} else if (data.getRecode() == 600) {
									showText(R.string.wljzsbqshzs12d93);
								} else{
									showText(" code1:"+data.getRecode());
								}
								// Every reply, whatever its code, hides msmsend again after 2000
								// ms.
								handler.sendEmptyMessageDelayed(1, 2000);
							}

							@Override
							public void setDataCatch(ResultData data) {
							}
						});
				// Replies to this request go to the anonymous listener above, not to the
				// activity's setData.
				client.request(Constants.UrlPost.URL_SMS_CODE, null,
						DecUtil.encode(phoneNumber), map);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (id == R.id.login) {
			phoneNumber = phoneEdit.getText().toString().trim();
			code = codeEdit.getText().toString().trim();

			// Only the code is added here; the "phone" entry is whatever the last code request or
			// the caller put in the map.
			map.put("smscode",""+ code);

			new NetRequest.Builder(mContext)
					 .setNetResponseImpl(ReplacePhoneActivity.this)
					.setUrl(Constants.UrlPost.URL_USER_BIND)
					.setParment(map).setCla(AppUser.class).build().request();
		}
	}

	@Override
	public void setData(ResultData data) {
		// Only replies for the bind URL are handled.
		if (data.getUrl().equals(Constants.UrlPost.URL_USER_BIND)) {
			switch (data.getRecode()) {
			// Code 1 stores the user and finishes with RESULT_OK; code 6 also stores the user when
			// one came back but finishes without setting a result.
			case 1:// 完成
				AppUser user = (AppUser) data.getResult();
				LoginUtils.userUpdate(mContext, user);
				setResult(RESULT_OK);
				finish();
				break;
			case 2:
				showText(R.string.dsfzhybd);

				break;
			// Codes 3 and 5 show the same message under the code field, and code 4 shows a
			// different one.
			case 3:// 验证码错误
				codeerror.setVisibility(View.VISIBLE);
				codeerror.setText(R.string.codecw);
				break;
			case 4:
				codeerror.setVisibility(View.VISIBLE);
				codeerror.setText(R.string.codecs);
				break;
			case 5:// 验证码错误
				codeerror.setVisibility(View.VISIBLE);
				codeerror.setText(R.string.codecw);
				break;
			case 6:
				if (data.getResult() != null) {
					AppUser user1 = (AppUser) data.getResult();
					LoginUtils.userUpdate(mContext, user1);
				}
				finish();
				break;
			// Unknown codes show the result's toString, or the bare code number when the result is
			// null.
			default:
				if (data.getResult() == null) {
					showText(data.getRecode()+"");
				}else{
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
