/*
 * Shows image files in a swipeable pager under a top bar with a back button, and builds its view
 * tree in code. onCreate must run contentView before init, because init uses rootView and
 * HEIGHT_CONTROLLER, which contentView sets. init reads the first page to show from the intent.
 * onClick decides what to do from the clicked view's tag and closes the screen on back.
 */
package com.zenlara.photoslider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.CameraScreen;
import com.zenlara.application.ConfigApplication;
import com.zenlara.layout.LayoutTopSetting;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class FullScreenViewActivity extends Activity implements OnClickListener {

	private Utils utils;
	private FullScreenImageAdapter adapter;
	private ViewPager viewPager;
	private Context context = this;
	private RelativeLayout rootView;

	/**
	 * Used as the top menu's image size and as the gallery's top margin, so the gallery starts
	 * below the menu; e.g. a CAMERA_HEIGHT of 1920 gives 160.
	 */
	private int HEIGHT_CONTROLLER;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView in contentView, since Android rejects window features
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		contentView();

		init();
	}

	/**
	 * If getFilePaths returns null, init shows a toast and the pager is left without an adapter.
	 */
	ArrayList<String> filePaths;

	private void contentView() {
		rootView = new RelativeLayout(this);
		LayoutParams paramsControll = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		rootView.setLayoutParams(paramsControll);
		rootView.setBackgroundColor(Color.WHITE);
		this.setContentView(rootView);

		HEIGHT_CONTROLLER = CameraScreen.CAMERA_HEIGHT / 12;
	}

	@SuppressLint("InflateParams")
	private void init() {
		LayoutTopSetting topMenu = new LayoutTopSetting(context);
		topMenu.setSizeImg(HEIGHT_CONTROLLER);
		topMenu.setTextTile(context.getString(R.string.str_name_gallery));
		rootView.addView(topMenu.init());
		topMenu.getButtonBack().setOnClickListener(this);

		RelativeLayout layoutViewGallery = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_fullscreen_view, null, false);
		LayoutParams layoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.setMargins(0, HEIGHT_CONTROLLER, 0, 0);
		layoutViewGallery.setLayoutParams(layoutParams);
		rootView.addView(layoutViewGallery);

		// Found only because layoutViewGallery was added to rootView, the content view, just
		// before; looking it up earlier would return null.
		viewPager = (ViewPager) findViewById(R.id.pager);

		utils = new Utils(this);

		Intent i = getIntent();
		// Page to open first, or 0 when the caller sent no "position" extra.
		int position = i.getIntExtra("position", 0);

		filePaths = utils.getFilePaths();

		if (filePaths != null) {
			adapter = new FullScreenImageAdapter(this, filePaths, HEIGHT_CONTROLLER);
			viewPager.setAdapter(adapter);
			try {
				// If selecting the requested page throws, the pager falls back to the first page.
				viewPager.setCurrentItem(position);
			} catch (Exception e) {
				viewPager.setCurrentItem(0);
			}
		} else {
			Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public void onClick(View v) {
		// Stays -1 when the tag is missing or not an integer, so the switch takes the default
		// branch and does nothing.
		int TYPE_TAG = -1;
		try {
			TYPE_TAG = Integer.parseInt(v.getTag().toString());
		} catch (Exception e) {
		}

		switch (TYPE_TAG) {
		case ConfigApplication.tagbuttontnBack:
			// Back button: show the ad and close this screen
			StartAppAd startAppAd = new StartAppAd(this);
			startAppAd.onBackPressed();
			this.finish();
			break;

		default:
			break;
		}
	}

}
