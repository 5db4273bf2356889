/*
 * Shows the stack trace of a Throwable passed under the "exception" Intent extra, and lets the
 * user save it or exit. onCreate turns the trace into fileStr, shows it in the text view and fixes
 * a timestamped .txt file name. A click on the save button runs onClick, which asks getpicpath for
 * a new file in a "log" folder on external storage and writes fileStr into it. getHtml separately
 * turns trace text into HTML with the app's own stack lines in red.
 */
package com.drasara.baseapp.debuglog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.drasara.baseapp.R;
import com.drasara.baseapp.app.CurrentApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShowDebugLog extends Activity implements View.OnClickListener {
	Button save, close;
	TextView tv;
	String fileStr, localTempImgFileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debuglog);
		initView();
		// The name is the opening time to the second plus ".txt". It is fixed once per instance,
		// so every save from this screen targets the same file.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss", Locale.CHINA);
		localTempImgFileName = sdf.format(new Date()) + ".txt";
		try {

			// printStackTrace into a StringWriter turns the whole trace into one String. A missing
			// extra or any other failure is only logged, which leaves fileStr null and the view
			// empty.
			Throwable throwable = (Throwable) getIntent().getSerializableExtra("exception");
			StringWriter stringWriter = new StringWriter();
			PrintWriter writer = new PrintWriter(stringWriter);
			throwable.printStackTrace(writer);
			fileStr = stringWriter.toString();
			tv.setText(fileStr);
			stringWriter.close();
			writer.close();
		} catch (Exception e) {
			Log.e("DebugLog", "日志输出错误");
		}
	}

	void initView() {
		save = (Button) findViewById(R.id.butt_save);
		close = (Button) findViewById(R.id.butt_close);
		tv = (TextView) findViewById(R.id.text_print);
	}

	public File getpicpath(Context context) {
		File saveFile = null;
		try {
			boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
			if (sdCardExist) {
				File file = new File(Environment.getExternalStorageDirectory(), "log");
				if (!file.exists()) {
					file.mkdirs();
				}
				if (localTempImgFileName == null) {
					localTempImgFileName = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss", Locale.CHINA).format(new Date()) + ".txt";
				}
				saveFile = new File(file, localTempImgFileName);
				// Because the name is fixed per instance, a second save finds the file already
				// there. It then shows a toast and returns null instead of overwriting the file.
				if (!saveFile.exists()) {
					saveFile.createNewFile();
				} else {
					Toast.makeText(context, "日志已经保存", Toast.LENGTH_SHORT).show();
					return null;
				}
			} else {
				Toast.makeText(context, "糟糕没有检测到存储目录", Toast.LENGTH_SHORT).show();
				return null;
			}
		} catch (Exception e) {
			Toast.makeText(context, "保存出错了", Toast.LENGTH_SHORT).show();
			return null;
		}
		return saveFile;
	}

	/**
	 * Null or empty text gives a fixed placeholder message. An exception while matching falls back
	 * to rendering the text as it stands.
	 */
	Spanned getHtml(String text) {
		String text2 = "";
		try {
			if (text == null || text.equals("")) {
				return Html.fromHtml("糟糕没有收集到日志信息");
			}
			String packageName = getPackageName();
			// 匹配本应用包名下的堆栈行
			String regex = packageName.replace(".", "\\.") + ".*?\\)";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(text);
			if (matcher.find()) {
				// Only the first match is searched for, but replace wraps every copy of it. For
				// example, with package a.b, the line "at a.b.C.run(C.java:5)" matches
				// "a.b.C.run(C.java:5)", which ends at the first ')'.
				text = text.replace(matcher.group(), "<font color=red>" + matcher.group() + " </>");
			} else {
				text = text2;
			}
			return Html.fromHtml(text);
		} catch (Exception e) {
			return Html.fromHtml(text);
		}
	};

	@Override
	public void onClick(View v) {
		// A null file means getpicpath has already shown a toast saying why, so nothing is
		// written.
		if (v.getId() == R.id.butt_save) {
			try {
				File saveFile = getpicpath(this);
				if (saveFile == null) {
					return;
				}
				FileOutputStream stream = new FileOutputStream(saveFile);
				stream.write(fileStr.getBytes());
				Toast.makeText(this, "错误已保存在" + saveFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
				stream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (v.getId() == R.id.butt_close) {
			CurrentApp.obtainApp(this).exit();
		}
	}
}
