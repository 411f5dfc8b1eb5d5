package com.zenlara.application;

import android.content.Context;
import android.view.View;

/**
 * Opens and closes panels. The visibility changes at once, because the toggles read it back
 * straight away to decide which way to go next.
 */
public class MyAnimation {

	public MyAnimation(Context context) {
	}

	public void showLayout(View view) {
		view.setVisibility(View.VISIBLE);
	}

	public void hideLayout(View view) {
		view.setVisibility(View.GONE);
	}
}
