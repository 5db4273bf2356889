/*
 * A Button that counts down once started. onClick disables it and runs a CountDownTimer that ticks
 * every second, showing the remaining seconds followed by textAfter. When the timer finishes,
 * reset restores textBefore and re-enables the button. Each tick and the end are reported to an
 * optional listener, with the end reported as -1. Setters return this so calls can be chained.
 */
package com.drasara.login.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 获取验证码的倒计时按钮
 */
public class TimeButton extends Button {

    /**
     * Countdown length in milliseconds, 60 seconds unless changed.
     */
    private long lenght = 60 * 1000;
    private String textAfter = "";
    private String textBefore = "";
    private CountDownTimer timer;
    private onTimeChangeLinsener linsener;

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        setText(textBefore);
        return this;
    }

    public TimeButton setLenght(long lenght) {
        this.lenght = lenght;
        return this;
    }

    public void setonTimeChangeLinsener(onTimeChangeLinsener linsener) {
        this.linsener = linsener;
    }

    /**
     * 开始倒计时; 由调用者在自己的 onClick 里调用, 不再回调 setOnClickListener 的监听
     */
    public void onClick(View v) {
        // Cancels any running countdown so two timers never write the text at the same time.
        if (timer != null) timer.cancel();
        setEnabled(false);
        timer = new CountDownTimer(lenght, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so the first tick, arriving just under the full
                // length, shows 59 for the default 60 seconds.
                setText(millisUntilFinished / 1000 + textAfter);
                change(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // reset calls cancel on the already finished timer, which has no effect, and then
                // restores the button.
                reset();
                change(-1);
            }
        }.start();
    }

    /**
     * 停止倒计时, 恢复可点击和原文字
     */
    public void reset() {
        // Safe to call before any countdown has started; the null check covers that case.
        if (timer != null) timer.cancel();
        setEnabled(true);
        setText(textBefore);
    }

    private void change(long time) {
        if (linsener != null) linsener.onTimeChange(this, time);
    }

    /**
     * time 小于0表示倒计时结束
     */
    public interface onTimeChangeLinsener {
        void onTimeChange(TimeButton btn, long time);
    }
}
