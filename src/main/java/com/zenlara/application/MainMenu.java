/*
 * An Android activity that builds the main menu screen in code. It is a full-window white
 * RelativeLayout holding three children: a top bar from LayoutTopMenu, an inflated menu grid
 * placed below that bar, and an ad banner pinned to the bottom. onCreate must run in a fixed
 * order: the ad SDK and splash first, then contentView, which sets the content view and
 * HEIGHT_CONTROLLER, then init, which uses both. The Back key is intercepted to show an exit
 * dialog offering a store rating page or finishing the activity.
 */
package com.zenlara.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.adapter.AdapterMenu;
import com.zenlara.layout.LayoutTopMenu;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

public class MainMenu extends Activity implements View.OnClickListener {

	/**
	 * HEIGHT_LABEL is CameraScreen.CAMERA_HEIGHT / 13 and sizes the exit dialog rows.
	 * HEIGHT_CONTROLLER is CAMERA_HEIGHT / 12 and sizes the top bar. Both use integer division, so
	 * a height of 1280 gives 98 and 106.
	 */
	private int HEIGHT_LABEL, HEIGHT_CONTROLLER;
	/**
	 * Both fields point at this activity; they let the anonymous listeners and helpers get a
	 * Context or Activity without qualifying this.
	 */
	private Context context = this;
	private Activity activity = this;
	private RelativeLayout rootView;
	private AdapterMenu adapterMenu;
	private GridView gridMenu;
	/**
	 * Height in pixels of the translucent stripe drawn along the bottom of the dialog header.
	 */
	private int BODERFOOTER = 2;
	/**
	 * Created in createAds during onCreate, and read in onResume, onPause and the exit button, so
	 * createAds must stay ahead of those callbacks.
	 */
	private StartAppAd startAppAd;

	/**
	 * Initialize StartAppSDK
	 * */
	private void createAds(Bundle savedInstanceState) {
		// The SDK is initialised before the StartAppAd instance is created and before the splash
		// is requested, and all of this happens before contentView calls setContentView.
		StartAppSDK.init(this, "YOUR_DEV_ID",
				"YOUR_APP_ID", false);
		startAppAd = new StartAppAd(this);
		// Add this below your StartApp startApp.init code, prior to the setContentView method.
		StartAppAd.showSplash(this, savedInstanceState);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the lifecycle event to the ad object after the framework call.
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses the ad object alongside the activity, mirroring onResume.
		startAppAd.onPause();
	}
	
	@Override
	
	public void onDestroy(){
		// Nothing beyond the framework teardown is done here.
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is set, so this has to come before
		// contentView; calling it later makes Android throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set here because the exit dialog may be shown at any time after creation, and it is not
		// set anywhere else.
		HEIGHT_LABEL = CameraScreen.CAMERA_HEIGHT / 13;
		// The ad SDK comment requires this before setContentView. init then depends on rootView
		// and HEIGHT_CONTROLLER from contentView, so these three calls cannot be reordered.
		createAds(savedInstanceState);
		contentView();
		init();
	}

	private void contentView() {
		// rootView becomes the whole content view; every later view, including the top bar, the
		// menu and the banner, is added to it.
		rootView = new RelativeLayout(this);
		RelativeLayout.LayoutParams paramsControll = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		rootView.setLayoutParams(paramsControll);
		rootView.setBackgroundColor(Color.WHITE);

		// HEIGHT_CONTROLLER is assigned right after this, before init reads it. For a height of
		// 1280 it is 106 px.
		setContentView(rootView);

		/**
		 * Height of view top menu
		 * */
		HEIGHT_CONTROLLER = CameraScreen.CAMERA_HEIGHT / 12;

	}

	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	private void init() {
		// The top bar is sized from HEIGHT_CONTROLLER and added first, at the top of rootView. Its
		// settings button reports to this activity's onClick, which chooses the action by the
		// button's tag.
		LayoutTopMenu topMenu = new LayoutTopMenu(context);
		topMenu.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(topMenu.init());
		topMenu.getButtonSetting().setOnClickListener(this);

		/**
		 * Layout menu center
		 * */
		RelativeLayout layoutMenu = (RelativeLayout) LayoutInflater.from(
				context).inflate(R.layout.activity_menu, null, false);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The top margin equals the top menu height, so the menu area starts just below the bar
		// added above.
		layoutParams.setMargins(0, HEIGHT_CONTROLLER, 0, 0);
		layoutMenu.setLayoutParams(layoutParams);
		rootView.addView(layoutMenu);

		// This lookup only succeeds once layoutMenu has been added to rootView, the content view,
		// so it has to stay below that addView.
		gridMenu = (GridView) findViewById(R.id.gridMenu);
		// Each menu cell bitmap is a third of the screen width; a width of 720 gives 240 px.
		int SIZE_BITMAP = CameraScreen.CAMERA_WIDTH / 3;
		adapterMenu = new AdapterMenu(activity, R.layout.item_menu,
				SIZE_BITMAP, ConfigApplication.listMenus);
		// The adapter feeds ConfigApplication.listMenus into the grid, inflating item_menu for
		// each entry.
		gridMenu.setAdapter(adapterMenu);
		/**
		 * StartApp show banner ad
		 */
		Banner startAppBanner = new Banner(context);
		// The banner wraps its content and is centred at the bottom. It is added after the menu
		// layout, so RelativeLayout draws it over the menu where they overlap.
		RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootView.addView(startAppBanner, bannerParameters);
	}

	@Override
	public void onClick(View v) {
		// TYPE_TAG stays -1 when the view has no tag or the tag text is not an integer, because
		// the exception is swallowed; -1 then falls to the default branch and nothing happens.
		int TYPE_TAG = -1;
		try {
			TYPE_TAG = Integer.parseInt(v.getTag().toString());
		} catch (Exception e) {
		}
		switch (TYPE_TAG) {
		// A switch case needs a compile-time constant, so this tag is a constant int. Only the
		// settings tag opens SettingApplication.
		case ConfigApplication.tagbuttontnSetting:
			startActivity(new Intent(context, SettingApplication.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Show dialog exit application
	 * */
	@SuppressWarnings("deprecation")
	protected void dialogExitApp() {
		// Builds the exit dialog inside the rootDialog LinearLayout of textphoto__dialog_first, in
		// this order: a header with logo, name and stripe; a message row; and a row holding two
		// buttons.
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.textphoto__dialog_first);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		LinearLayout rootDialog = (LinearLayout) dialog
				.findViewById(R.id.rootDialog);

		/**
		 * Init Layout top dialog
		 * */
		RelativeLayout contantViewTop = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramsControllTop = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundResource(R.drawable.label__texture);
		rootDialog.addView(contantViewTop);
		/**
		 * Logo
		 * */
		ImageView buttonLogo = new ImageView(context);
		RelativeLayout.LayoutParams paramsImageLogo = new RelativeLayout.LayoutParams(
				HEIGHT_LABEL, HEIGHT_LABEL);
		paramsImageLogo.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		// A tenth of the label height, so with 98 the logo gets a 9 px margin on every side.
		int margin = HEIGHT_LABEL / 10;
		paramsImageLogo.setMargins(margin, margin, margin, margin);
		buttonLogo.setImageResource(R.drawable.logo_application);
		buttonLogo.setLayoutParams(paramsImageLogo);
		contantViewTop.addView(buttonLogo);
		/**
		 * Text view name
		 */
		TextView textname = new TextView(context);
		textname.setText(context.getString(R.string.app_name));
		RelativeLayout.LayoutParams paramsName = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		// The left margin of 1.25 × HEIGHT_LABEL clears the logo square. With 98 the text starts
		// at 122 px, and the logo plus its margins ends at 9 + 98 + 9 = 116.
		paramsName.setMargins(HEIGHT_LABEL + HEIGHT_LABEL / 4, 0, 0, 0);
		textname.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textname.setLayoutParams(paramsName);
		textname.setTextColor(Color.WHITE);
		MyTypeText.init(context, textname, 1.0f);
		contantViewTop.addView(textname);
		// boder
		TextView boderFooter = new TextView(context);
		RelativeLayout.LayoutParams paramsBoder = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, BODERFOOTER);
		paramsBoder.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// The alpha of 0x55 makes the stripe a translucent black line over the header texture.
		boderFooter.setBackgroundColor(0x55000000);
		boderFooter.setLayoutParams(paramsBoder);
		contantViewTop.addView(boderFooter);

		/**
		 * Init message text
		 * */
		TextView tv_mgs = new TextView(context);
		LinearLayout.LayoutParams mParamsTvMgs = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL + HEIGHT_LABEL / 4 * 2);
		tv_mgs.setLayoutParams(mParamsTvMgs);
		rootDialog.addView(tv_mgs);
		tv_mgs.setText(context.getString(R.string.str_exitapp));
		tv_mgs.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv_mgs.setPadding(HEIGHT_LABEL / 3, HEIGHT_LABEL / 4,
				HEIGHT_LABEL / 3, HEIGHT_LABEL / 4);
		MyTypeText.init(context, tv_mgs, 1.0f);

		/**
		 * Init button menu
		 * */
		LinearLayout menuButton = new LinearLayout(context);
		LinearLayout.LayoutParams mParamsMenu = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		menuButton.setOrientation(LinearLayout.HORIZONTAL);
		menuButton.setLayoutParams(mParamsMenu);
		rootDialog.addView(menuButton);
		/**
		 * Button rate
		 * */
		LinearLayout.LayoutParams mParamsBtn = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL - HEIGHT_LABEL / 5,
				1.0f);
		// Both buttons share these params. A weight of 1.0 splits the row width equally between
		// them, the height is 98 − 19 = 79 for a label of 98, and each side gets a quarter-label
		// margin.
		mParamsBtn.setMargins(HEIGHT_LABEL / 4, 0, HEIGHT_LABEL / 4, 0);
		// Despite its name, this button is labelled as the rating button further down and opens
		// the store page.
		final Button btn_cancel = new Button(context);
		btn_cancel.setLayoutParams(mParamsBtn);
		btn_cancel.setBackgroundResource(R.drawable.button_bg_custom);
		btn_cancel.setTextColor(Color.parseColor(context.getString(R.color.white)));
		MyTypeText.init(context, btn_cancel, 0.9f);
		menuButton.addView(btn_cancel);

		/**
		 * Button ok
		 * */
		final Button btn_ok = new Button(context);
		btn_ok.setLayoutParams(mParamsBtn);
		btn_ok.setBackgroundResource(R.drawable.button_bg_custom);
		btn_ok.setTextColor(Color.parseColor(context.getString(R.color.white)));
		MyTypeText.init(context, btn_ok, 0.9f);
		menuButton.addView(btn_ok);

		btn_cancel.setText(context.getText(R.string.str_rate));
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The dialog closes first. When NetworkConnection.checkInternet reports no
				// connection, only a toast is shown and no page is opened.
				if (!NetworkConnection.checkInternet(activity)) {
					Toast.makeText(activity,
							getString(R.string.no_network_load),
							Toast.LENGTH_SHORT).show();
				} else {
					
					//opening app's page on Google Play:  
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					
					// The market: scheme is handled by an installed store app. If no activity
					// accepts it, the catch opens the web store page for the same package name
					// instead.
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException Ex) {						
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
										+ getPackageName())));
					}
				}
			}
		});
		
		btn_ok.setText(context.getText(android.R.string.yes));
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ends the activity, lets the ad object handle the back action, then closes the
				// dialog.
				finish();
				startAppAd.onBackPressed();
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here: it shows the exit dialog instead of closing the activity.
		// Every other key goes to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			dialogExitApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
