/*
 * Settings rows and the back button all send their clicks to one handler. It parses the view's tag
 * to an int and switches on it. Back finishes the screen, feedback opens a mail composer, updates
 * opens the store listing, fanpage opens a web page and help starts HelpApplication. Updates and
 * fanpage first check connectivity and show a toast when offline.
 */
package com.zenlara.application;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.layout.LayoutLabel;
import com.zenlara.layout.LayoutTopSetting;

/**
 * Settings screen: a top bar with back and one label row per action (feedback, updates, fanpage,
 * help). Each row carries its ConfigApplication tag.
 */
public class SettingApplication extends Activity implements OnClickListener {

	private Context context = this;
	private RelativeLayout rootView;
	private LinearLayout listView;
	/**
	 * Set in onCreate before contentView and init, which both size their views from it.
	 */
	private int HEIGHT_CONTROLLER;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		HEIGHT_CONTROLLER = CameraScreen.CAMERA_HEIGHT / 12;
		// contentView must run first, because addRow adds each row to the listView that
		// contentView creates.
		contentView();
		init();
	}

	private void contentView() {
		rootView = new RelativeLayout(this);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		setContentView(rootView);

		LayoutTopSetting topMenu = new LayoutTopSetting(context);
		topMenu.setSizeImg(HEIGHT_CONTROLLER);
		topMenu.setTextTile(getString(R.string.str_name_menu2));
		rootView.addView(topMenu.init());
		topMenu.getButtonBack().setOnClickListener(this);

		// rows start just below the bar
		listView = new LinearLayout(context);
		listView.setOrientation(LinearLayout.VERTICAL);
		LayoutParams paramsList = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		paramsList.setMargins(0, HEIGHT_CONTROLLER, 0, 0);
		listView.setLayoutParams(paramsList);
		rootView.addView(listView);
	}

	private void init() {
		addRow(R.string.str_setting_feedback, ConfigApplication.tagbuttontnFeedback);
		addRow(R.string.str_setting_updates, ConfigApplication.tagbuttontnUpdates);
		addRow(R.string.str_setting_fanpage, ConfigApplication.tagbuttontnFanpage);
		addRow(R.string.str_help_title, ConfigApplication.tagbuttonHelp);
	}

	/** A label row that carries the tag; its expand button has no use here. */
	private void addRow(int title, int tag) {
		LayoutLabel label = new LayoutLabel(context);
		label.setSizeImg(HEIGHT_CONTROLLER);
		label.setTextTile(getString(title));
		RelativeLayout row = label.init();
		// onClick reads this tag back to choose the action.
		row.setTag(tag);
		row.setOnClickListener(this);
		label.getbuttonExtend().setVisibility(View.GONE);
		listView.addView(row);
	}

	private boolean checkNetwork() {
		if (!NetworkConnection.checkInternet(context)) {
			Toast.makeText(context, getString(R.string.no_network_load),
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Stays -1 when the tag cannot be read as an int. A missing tag makes toString throw, and
		// a non-numeric tag makes parseInt throw. The exception is swallowed and the switch then
		// gets -1.
		int TYPE_TAG = -1;
		try {
			TYPE_TAG = Integer.parseInt(v.getTag().toString());
		} catch (Exception e) {
		}

		switch (TYPE_TAG) {
		case ConfigApplication.tagbuttontnBack:
			finish();
			break;
		case ConfigApplication.tagbuttontnFeedback:
			// ACTION_SENDTO with a mailto: URI limits the chooser to mail apps. The subject is the
			// app's name.
			Intent mail = new Intent(Intent.ACTION_SENDTO,
					Uri.parse("mailto:" + ConfigApplication.emailFeedBack));
			mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			// With no mail app installed, startActivity throws ActivityNotFoundException, which
			// becomes a toast here.
			try {
				startActivity(mail);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, "Not Found Info!", Toast.LENGTH_SHORT).show();
			}
			break;
		case ConfigApplication.tagbuttontnUpdates:
			// checkNetwork shows its own toast, so nothing more happens here when offline.
			if (checkNetwork()) {
				// market app first, the web page when none is installed
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + getPackageName())));
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ getPackageName())));
				}
			}
			break;
		case ConfigApplication.tagbuttontnFanpage:
			if (checkNetwork())
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(ConfigApplication.urlFanpage)));
			break;
		case ConfigApplication.tagbuttonHelp:
			// Help opens a local screen and needs no network check.
			startActivity(new Intent(context, HelpApplication.class));
			break;
		default:
			break;
		}
	}
}
