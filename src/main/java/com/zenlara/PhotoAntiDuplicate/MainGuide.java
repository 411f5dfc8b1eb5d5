/*
 * Builds a help screen in code: a white full-screen layout holding a top bar with a back button
 * and, below it, a scrolling black text explaining how to colour part of a sign. Every size comes
 * from one twelfth of the screen height in CameraScreen. That value must be measured before this
 * activity starts, or every size here is zero.
 */
package com.zenlara.PhotoAntiDuplicate;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlara.application.CameraScreen;
import com.zenlara.application.MyTypeText;
import com.zenlara.layout.LayoutTopSetting;

/**
 * Short guide to colouring part of a sign, opened from the editor's help link.
 */
public class MainGuide extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView below, because Android throws if a window feature is
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Bar height in pixels, for example 1200 / 12 = 100.
		int HEIGHT_CONTROLLER = CameraScreen.CAMERA_HEIGHT / 12;

		RelativeLayout rootView = new RelativeLayout(this);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		setContentView(rootView);

		LayoutTopSetting topMenu = new LayoutTopSetting(this);
		topMenu.setSizeImg(HEIGHT_CONTROLLER);
		topMenu.setTextTile(getString(R.string.str_sign_main_label_help));
		rootView.addView(topMenu.init());
		topMenu.getButtonBack().setOnClickListener(this);

		// guide text below the bar
		ScrollView scrollView = new ScrollView(this);
		LayoutParams paramsScroll = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// RelativeLayout places children at the top-left by default, so this top margin of one bar
		// height puts the scroll view just under the bar instead of behind it.
		paramsScroll.setMargins(0, HEIGHT_CONTROLLER, 0, 0);
		scrollView.setLayoutParams(paramsScroll);
		rootView.addView(scrollView);

		TextView tvGuide = new TextView(this);
		// A third of the bar height, for example 100 / 3 = 33 px on each side.
		int padding = HEIGHT_CONTROLLER / 3;
		tvGuide.setPadding(padding, padding, padding, padding);
		tvGuide.setText(getString(R.string.str_guide_color_sign));
		MyTypeText.init(this, tvGuide, 1.0f);
		tvGuide.setTextColor(Color.BLACK);
		scrollView.addView(tvGuide);
	}

	@Override
	public void onClick(View v) {
		// only the back button (tag 0) has this listener
		finish();
	}
}
