/*
 * Builds a top title bar in code as a RelativeLayout, with a logo on the left, the app name beside
 * it, a settings image on the right and a thin dark line along the bottom edge. Callers set the
 * bar height with setSizeImg, and optionally the text color with setColorText, before calling
 * init. Every size inside the bar is derived from that height. After init, getButtonSetting
 * returns the settings view so the caller can attach behavior to it.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.MyTypeText;

public class LayoutTopMenu extends Activity{
	private Context context;
	private ImageView buttonSetting;
	/**
	 * Bar height and square icon side, in pixels. It stays 0 until setSizeImg is called, so init
	 * must come after that call or the bar gets zero height.
	 */
	private int sizeImg;
	/**
	 * Height in pixels of the bottom divider line.
	 */
	private int BODERFOOTER = 2;
	private int colorText = 0xFFFFFFFF;
	private int bacgroundColor =0xFF252525;

	public LayoutTopMenu(Context context) {
		this.context = context;
	}


	/** Builds the top bar with the logo, the app name and the settings button. */
	public RelativeLayout init() {
		RelativeLayout contantViewTop = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramsControllTop = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, getSizeImg());
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundResource(R.drawable.label__texture);

		// logo
		ImageView buttonLogo = new ImageView(context);
		RelativeLayout.LayoutParams paramsImageLogo = new RelativeLayout.LayoutParams(
				getSizeImg(), getSizeImg());
		paramsImageLogo.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		// A tenth of the bar height, for example 10 px on every side of the 100x100 logo when
		// sizeImg is 100.
		int margin = getSizeImg() / 10;
		paramsImageLogo.setMargins(margin, margin, margin, margin);
		buttonLogo.setImageResource(R.drawable.logo_application);
		buttonLogo.setLayoutParams(paramsImageLogo);
		contantViewTop.addView(buttonLogo);

		// button setting
		buttonSetting = new ImageView(context);
		RelativeLayout.LayoutParams paramsSetting = new RelativeLayout.LayoutParams(
				getSizeImg(), getSizeImg());
		// No margins are set here, so the settings image sits flush against the right edge, unlike
		// the logo.
		paramsSetting.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		buttonSetting.setLayoutParams(paramsSetting);
		buttonSetting.setImageResource(R.drawable.button_setting_menu);
		buttonSetting.setTag(ConfigApplication.tagbuttontnSetting);
		contantViewTop.addView(buttonSetting);

		// txname
		TextView textname = new TextView(context);
		textname.setText(context.getString(R.string.app_name));
		RelativeLayout.LayoutParams paramsName = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, getSizeImg());
		// The left margin clears the logo. With sizeImg 100 the logo ends at 110 (10 margin plus
		// 100 width), and the name starts at 125.
		paramsName.setMargins(getSizeImg() + getSizeImg() / 4, 0, 0, 0);
		textname.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		textname.setLayoutParams(paramsName);
		// colorText is read only here, so setColorText affects only bars built after it is called.
		textname.setTextColor(colorText);
		MyTypeText.init(context, textname, 1.35f);
		contantViewTop.addView(textname);
		// texBoderFooter
		TextView boderFooter = new TextView(context);
		RelativeLayout.LayoutParams paramsBoder = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, BODERFOOTER);
		paramsBoder.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// Semi-transparent black, drawn over the bar's texture at its bottom edge.
		boderFooter.setBackgroundColor(0x55000000);
		boderFooter.setLayoutParams(paramsBoder);
		contantViewTop.addView(boderFooter);

		return contantViewTop;
	}

	public int getColorText() {
		return colorText;
	}

	public ImageView getButtonSetting() {
		return buttonSetting;
	}


	public void setColorText(int colorText) {
		this.colorText = colorText;
	}


	public int getSizeImg() {
		return sizeImg;
	}

	public void setSizeImg(int sizeImg) {
		this.sizeImg = sizeImg;
	}

	public int getBacgroundColor() {
		return bacgroundColor;
	}

	public void setBacgroundColor(int bacgroundColor) {
		this.bacgroundColor = bacgroundColor;
	}
}
