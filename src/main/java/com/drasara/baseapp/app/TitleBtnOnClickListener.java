/*
 * Receives title-bar taps: the left button, the two right buttons, and the title text.
 */
package com.drasara.baseapp.app;

import android.view.View;

public interface TitleBtnOnClickListener {
	
	void onLeftBtnOnClick(View v);

	void onRightBtnOnClick(View v);

	void onRightBtnOnClick1(View v);

	void onContentBtnOnClick(View v);
}
