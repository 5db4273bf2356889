/*
 * Shows a full-width, non-focusable dialog pinned near the top of the screen that displays a
 * string resource, configured through the nested Builder. The Builder collects the text, gravity,
 * cancel flags and an auto-dismiss delay, then hands them to the new dialog through its setters,
 * and onCreate applies them when the dialog is first shown. A Handler drives the timed behaviour:
 * message 0 dismisses the dialog and message 1 shows it. Dismissing also drops any pending show
 * message, so a delayed show cannot reopen a dialog that was closed before it fired.
 */
package com.drasara.baseapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drasara.baseapp.R;

public class PermissionDesDialog extends Dialog {
    /**
     * A string resource id, passed to TextView.setText(int) rather than literal text.
     */
    private int text;
    private TextView textView;
    private Context context;
    private long delayTime;
    private int gravity;

    // what == 0 dismisses the dialog, what == 1 shows it
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 0) {
                    dismiss();
                } else if (msg.what == 1) {
                    PermissionDesDialog.this.show();
                }
            } catch (Exception e) {
            }
        }
    };

    private PermissionDesDialog(final Context context) {
        super(context, R.style.add_dialog);
        this.context = context;
    }

    public void setTextView(int text) {
        this.text = text;
    }

    public void setDismiss(long time) {
        delayTime = time;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Only usable after onCreate has assigned textView.
     */
    public void refresh(int text) {
        textView.setText(text);
        textView.setGravity(gravity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permissondesdialog);
        textView = findViewById(R.id.button1);
        refresh(text);

        // A zero delay, which is the default, schedules nothing, so the dialog stays open until it
        // is dismissed some other way.
        if (delayTime > 0) {
            handler.sendEmptyMessageDelayed(0, delayTime);
        }

        Window window = this.getWindow();
        // Top padding on the decor view pushes the content down from the top edge.
        window.getDecorView().setPadding(0, 100, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(lp);
        // The window does not take key focus, so key input keeps going to the window behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Removing the pending message 0 first restarts the countdown instead of adding a second
     * timer; for example, calling this 2 s after showing with 3000 dismisses the dialog about 5 s
     * after it appeared.
     */
    public void refreshDismissTime(long time) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, time);
    }

    @Override
    public void show() {
        super.show();
    }

    public void showDelayTime(long time) {
        handler.sendEmptyMessageDelayed(1, time);
    }

    @Override
    public void dismiss() {
        handler.removeMessages(1);
        super.dismiss();
    }

    public final static class Builder {
        private int text;
        private Context mContext;
        private boolean CanceledOnTouchOutside;
        private boolean Cancelable;
        private PermissionDesDialog dialog;
        private long delayTime;
        /**
         * Applies to the text inside the TextView, not to the window, which onCreate always places
         * at the top.
         */
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setText(int text) {
            this.text = text;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            CanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean is) {
            Cancelable = is;
            return this;
        }

        public Builder setDismiss(long delayTime) {
            this.delayTime = delayTime;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Each call creates a new, unshown dialog; the caller still has to call show or
         * showDelayTime.
         */
        public PermissionDesDialog builder() {
            dialog = new PermissionDesDialog(mContext);
            dialog.setTextView(text);
            dialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
            dialog.setCancelable(Cancelable);
            dialog.setDismiss(delayTime);
            dialog.setGravity(gravity);
            return dialog;
        }
    }
}
