/*
 * Builds the agreement sentence from a format string with the two document titles inserted, and
 * turns each title into a ClickableSpan. LinkMovementMethod is enabled so taps reach the spans.
 * Both spans open PrivacyWebActivity with the same agreement URL and differ only in the title
 * resource they pass.
 */
package com.drasara.login.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.activity.PrivacyWebActivity;
import com.drasara.login.R;

/**
 * 协议文字中的《用户协议》《隐私条款》可点击, 打开协议网页
 */
public class TextLinkUtils {

    public static void setTextLink(Context context, TextView textView) {
        String yhxy = context.getString(R.string.yhxy);
        String ystk = context.getString(R.string.ystk);
        String text = context.getString(R.string.yhxytext, yhxy, ystk);
        SpannableString span = new SpannableString(text);
        // indexOf for the first title and lastIndexOf for the second pick separate occurrences. A
        // title missing from the sentence gives -1, and setSpan then throws.
        setLink(context, span, text.indexOf(yhxy), yhxy.length(), R.string.yhxy);
        setLink(context, span, text.lastIndexOf(ystk), ystk.length(), R.string.ystk);
        textView.setText(span);
        // Without this movement method the spans are drawn but taps on them are not delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void setLink(final Context context, SpannableString span, int start, int length, final int title) {
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, PrivacyWebActivity.class);
                intent.putExtra("url", Constants.UrlGet.H5_AGREEMENT);
                // title is passed as an int resource id, not as text.
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
