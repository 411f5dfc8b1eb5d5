/*
 * Shows help as a full activity: a translucent backdrop with a centred panel that holds a title
 * and two image buttons, one for a demo video and one for a web document. Every clickable view
 * routes to the single onClick, which turns the view's tag into an int and dispatches on the
 * ConfigApplication tag constants. Panel sizes come from the CameraScreen dimensions, so the
 * splash activity must store them first. The buttons open the stored links with ACTION_VIEW after
 * a connectivity check, and tapping the backdrop or pressing Back closes the screen.
 */
package com.zenlara.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlara.PhotoAntiDuplicate.R;

public class HelpApplication extends Activity implements OnClickListener {

	private Context context;

	private RelativeLayout rootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = HelpApplication.this;
		contentView();
		init();
	}

	private void contentView() {
		RelativeLayout rootContant = new RelativeLayout(HelpApplication.this);
		LayoutParams paramsControll = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootContant.setLayoutParams(paramsControll);
		rootContant.setBackgroundColor(0x33252525);
		// Tapping outside the panel hits this backdrop, whose back tag closes the activity.
		rootContant.setTag(ConfigApplication.tagbuttontnBack);
		rootContant.setOnClickListener(this);
		setContentView(rootContant);

		/*
		 * create rootview
		 */
		rootView = new RelativeLayout(HelpApplication.this);
		LayoutParams paramsRootView = new LayoutParams(
				CameraScreen.CAMERA_WIDTH - CameraScreen.CAMERA_HEIGHT / 12, 
				CameraScreen.CAMERA_HEIGHT/3);
		paramsRootView.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rootView.setLayoutParams(paramsRootView);

		rootView.setBackgroundResource(R.drawable.bacground_help);
		// A non-numeric tag sends onClick to its default case, and because the panel has its own
		// listener it consumes taps inside it, so they never reach the backdrop.
		rootView.setTag("empty");
		rootView.setOnClickListener(this);
		rootContant.addView(rootView);
	}

	@SuppressLint("InflateParams")
	private void init() {
		// For a 1080 x 1848 area the panel is 1080 - 154 = 926 wide and 616 tall, the title 205
		// tall, the inner padding 154/7 = 22, and each button 463 wide and 410 tall.
		final int HEIGHT_LABEL = CameraScreen.CAMERA_HEIGHT/3/3;
		final int marrin = CameraScreen.CAMERA_HEIGHT/12/7;
		final int SIZE_BUTTON = CameraScreen.CAMERA_WIDTH -  CameraScreen.CAMERA_HEIGHT / 12;
		/*
		 * tv title
		 */
		LayoutParams paramsLabel = new LayoutParams(
				LayoutParams.MATCH_PARENT, HEIGHT_LABEL);
		paramsLabel.setMargins(0, 0, 0, 0);
		paramsLabel.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		TextView tv_title = new TextView(context);
		tv_title.setText(R.string.str_help_title);
		tv_title.setPadding(marrin, marrin, marrin, marrin);
		tv_title.setLayoutParams(paramsLabel);
		tv_title.setGravity(Gravity.CENTER);
		tv_title.setBackgroundResource(R.drawable.bacground_help_title);
		// No case in onClick matches this tag, so tapping the title does nothing in this activity.
		tv_title.setTag(ConfigApplication.tagbuttontnFanpage);
		tv_title.setOnClickListener(this);
		tv_title.setTextColor(0xFFFFFFFF);
		MyTypeText.init(context, tv_title, 1.2f);
		rootView.addView(tv_title);

		/*
		 * layout help video and web 
		 */
		LayoutParams paramsView = new LayoutParams(LayoutParams.MATCH_PARENT, HEIGHT_LABEL*2);
		// A top margin equal to the title height, plus bottom alignment, puts the button row right
		// under the title; with integer pixels the two heights can fall a pixel short of the
		// panel, as 205 + 410 = 615 of 616.
		paramsView.setMargins(0, HEIGHT_LABEL, 0, 0);
		paramsView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		LinearLayout layoutDemo = new LinearLayout(context);
		layoutDemo.setOrientation(LinearLayout.HORIZONTAL);
		layoutDemo.setLayoutParams(paramsView);
		rootView.addView(layoutDemo);
		/*
		 * button video
		 */

		LinearLayout.LayoutParams paramsbutton = new LinearLayout.LayoutParams(
				SIZE_BUTTON/2,
				HEIGHT_LABEL*2);
		paramsbutton.setMargins(0, 0, 0, 0);
		ImageView btn_help_video = new ImageView(context);
		btn_help_video.setPadding(marrin, marrin, marrin, marrin);
		btn_help_video.setLayoutParams(paramsbutton);
		btn_help_video.setScaleType(ScaleType.CENTER_INSIDE);
		btn_help_video.setImageResource(R.drawable.button_help_video);
		btn_help_video.setOnClickListener(this);
		btn_help_video.setTag(ConfigApplication.tagbuttonHelpVideo);
		layoutDemo.addView(btn_help_video);
		/*
		 * button web
		 */
		ImageView btn_help_web = new ImageView(context);
		btn_help_web.setPadding(marrin, marrin, marrin, marrin);
		// Shares the video button's LayoutParams, so both buttons have the same size, each half
		// the panel width.
		btn_help_web.setLayoutParams(paramsbutton);
		btn_help_web.setScaleType(ScaleType.CENTER_INSIDE);
		btn_help_web.setImageResource(R.drawable.button_help_web);
		btn_help_web.setOnClickListener(this);
		btn_help_web.setTag(ConfigApplication.tagbuttonHelpWeb);
		layoutDemo.addView(btn_help_web);
	}


	/*
	 * open video play
	 */
	private void intentVideoPlayer(){
		// Connectivity is checked before the link, so the user sees why nothing opens when
		// offline.
		if(!NetworkConnection.checkInternet(context)){
			Toast.makeText(context, "No connect internet!", Toast.LENGTH_SHORT).show();
			return;
		}

		// An empty link is treated as unavailable; otherwise the view intent lets the system pick
		// an app that can open the URI.
		if(!ConfigApplication.videoDemo.equalsIgnoreCase("")){
			Uri data = Uri.parse(ConfigApplication.videoDemo);
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, data);
			startActivity(intent);
		}else{
			Toast.makeText(context, "Video demo not available!", Toast.LENGTH_SHORT).show();
		}

	}

	/*
	 * open web document
	 */
	private void intentWebDocument(){
		if(!NetworkConnection.checkInternet(context)){
			Toast.makeText(context, "No connect internet!", Toast.LENGTH_SHORT).show();
			return;
		}

		if(!ConfigApplication.webDemo.equalsIgnoreCase("")){
			Uri data = Uri.parse(ConfigApplication.webDemo);
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, data);
			startActivity(intent);
		}else{
			Toast.makeText(context, "Document demo not available!", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onClick(View v) {
		// Stays -1 when the tag is missing or not a number, since both the null dereference and
		// NumberFormatException are caught, so such views reach the default case.
		int TYPE_TAG = -1;
		try {
			TYPE_TAG = Integer.parseInt(v.getTag().toString());
		} catch (Exception e) {
			// non-numeric tag: ignore the click
		}

		switch (TYPE_TAG) {
		case ConfigApplication.tagbuttontnBack:
			finish();
			break;
		case ConfigApplication.tagbuttonHelpVideo:
			intentVideoPlayer();
			break;
		case ConfigApplication.tagbuttonHelpWeb:
			intentWebDocument();
			break;

		default:
			break;
		}

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back is consumed here and closes the screen; other keys get the default handling.
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
