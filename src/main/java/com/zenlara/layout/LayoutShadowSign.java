/*
 * Builds a vertical shadow-settings panel: a color button made from a TextView, then three
 * labelled seek bars for radius, x offset and y offset. Each seek bar starts at 0 and carries a
 * ConfigApplication tag, and the button and seek bars are kept in fields for callers to reach
 * through getters. Padding and margins come from sizeImg / 10, and colorText and bacgroundColor
 * are read during init, so all three must be set before init is called.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.ContantData;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.MyTypeText;

public class LayoutShadowSign extends Activity {

	private Context context;

	private int sizeImg;
	private LinearLayout contantViewTop;
	
	private int BODERFOOTER = 2;
	private int colorText = Color.WHITE;
	private String textTile; 
	private int bacgroundColor = 4095;
	
	private SeekBar mSeebarRadio;
	private SeekBar mSeebarDx;
	private SeekBar mSeebarDy;
	private TextView mBtnColor;
	

	public SeekBar getmSeebarRadio() {
		return mSeebarRadio;
	}

	public void setmSeebarRadio(SeekBar mSeebarRadio) {
		this.mSeebarRadio = mSeebarRadio;
	}

	public SeekBar getmSeebarDx() {
		return mSeebarDx;
	}

	public void setmSeebarDx(SeekBar mSeebarDx) {
		this.mSeebarDx = mSeebarDx;
	}

	public SeekBar getmSeebarDy() {
		return mSeebarDy;
	}

	public void setmSeebarDy(SeekBar mSeebarDy) {
		this.mSeebarDy = mSeebarDy;
	}

	public TextView getmBtnColor() {
		return mBtnColor;
	}

	public void setmBtnColor(TextView mBtnColor) {
		this.mBtnColor = mBtnColor;
	}

	public LinearLayout getContantViewTop() {
		return contantViewTop;
	}

	public void setContantViewTop(LinearLayout contantViewTop) {
		this.contantViewTop = contantViewTop;
	}

	public LayoutShadowSign(Context context) {
		this.context = context;
	}
	
	/**
	 * function: init layout
	 */
	
	public LinearLayout init() {
		
		// Integer division: sizeImg 100 gives a margin of 10, and any sizeImg under 10 gives 0.
		int margin = getSizeImg() / 10;

		// controll top
		contantViewTop = new LinearLayout(context);
		contantViewTop.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout.LayoutParams paramsControllTop = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundColor(getBacgroundColor());
		contantViewTop.setPadding(margin, margin, margin, margin);
		
		/**button select color */
		mBtnColor = new TextView(context); 

		mBtnColor.setText(context
				.getString(R.string.str_sign_main_label_slect_color));
		
		mBtnColor.setBackgroundResource(R.drawable.button_bg_custom);
		LinearLayout.LayoutParams paramsLb1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// paramsLb1 is also reused by the three seek-bar labels below, so they get the same
		// margins as the button: with margin 10, that is 10, 20, 10, 10.
		paramsLb1.setMargins(margin, margin*2, margin, margin);
		
		mBtnColor.setPadding(margin*4, margin, margin*4, margin);
		

		mBtnColor.setLayoutParams(paramsLb1);
		
		mBtnColor.setTag(ConfigApplication.tagbuttonColorShadow);
		
		contantViewTop.addView(mBtnColor);
		
		MyTypeText.init(context, mBtnColor, 0.9F);

		// The color is set after MyTypeText.init, so the button ends with colorText; white is the
		// default.
		mBtnColor.setTextColor(colorText);
		
		/**text */
		TextView lbSeebar0 = new TextView(context);
		lbSeebar0.setText(context
				.getString(R.string.str_sign_main_label_seebar_radio));
		lbSeebar0.setLayoutParams(paramsLb1);

		contantViewTop.addView(lbSeebar0);
		MyTypeText.init(context, lbSeebar0, 1.0F);
		
		// The labels are set to black, independent of colorText.
		lbSeebar0.setTextColor(Color.BLACK);
		
		
		// One LayoutParams object is shared by all three seek bars, so they share the same margins
		// on every side.
		LinearLayout.LayoutParams paramsSeebarRadio  = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		paramsSeebarRadio.setMargins(margin, margin, margin, margin);
		
		// A fresh progress drawable and thumb are fetched for each seek bar, because a Drawable
		// instance holds per-view state such as its level and bounds. Sharing one instance would
		// make the bars draw one another's progress.
		Drawable mDrawable = context
				.getResources()
				.getDrawable(R.drawable.textphoto__seek_progress);
		Drawable thumb = context.getResources().getDrawable(
				R.drawable.textphoto__seek_thumb);
		
		//radio
		mSeebarRadio = new SeekBar(context);
		mSeebarRadio.setLayoutParams(paramsSeebarRadio);
		mSeebarRadio.setProgressDrawable(mDrawable);
	
		// The radius maximum of 300 is fixed here, while the dx and dy maxima come from
		// ContantData. No minimum is set, so each bar reports values from 0 up to its maximum.
		int max_radius = 300;
		mSeebarRadio.setMax(max_radius);
		
		mSeebarRadio.setProgress(0);
		
		mSeebarRadio.setThumb(thumb);
		
		mSeebarRadio.setTag(ConfigApplication.tagseekbarShadowRadius);
		
		contantViewTop.addView(mSeebarRadio);
		
		/**text */
		TextView lbSeebar2 = new TextView(context);
		lbSeebar2.setText(context
				.getString(R.string.str_sign_main_label_seebar_dx));
		lbSeebar2.setLayoutParams(paramsLb1);

		contantViewTop.addView(lbSeebar2);
		MyTypeText.init(context, lbSeebar2, 1.0F);
		
		lbSeebar2.setTextColor(Color.BLACK);
		
		
		mDrawable = context
				.getResources()
				.getDrawable(R.drawable.textphoto__seek_progress);
		thumb = context.getResources().getDrawable(
				R.drawable.textphoto__seek_thumb);
		
		//x
		mSeebarDx = new SeekBar(context);
		mSeebarDx.setLayoutParams(paramsSeebarRadio);
		mSeebarDx.setProgressDrawable(mDrawable);
	
		mSeebarDx.setMax(ContantData.MAX_SHADOW_DX);
		
		mSeebarDx.setProgress(0);
		
		mSeebarDx.setThumb(thumb);
		
		mSeebarDx.setTag(ConfigApplication.tagseekbarShadowDx);
		
		contantViewTop.addView(mSeebarDx);
		
		/**text */
		TextView lbSeebar3 = new TextView(context);
		lbSeebar3.setText(context
				.getString(R.string.str_sign_main_label_seebar_dy));
		lbSeebar3.setLayoutParams(paramsLb1);

		contantViewTop.addView(lbSeebar3);
		MyTypeText.init(context, lbSeebar3, 1.0F);
		
		lbSeebar3.setTextColor(Color.BLACK);
		
		mDrawable = context
				.getResources()
				.getDrawable(R.drawable.textphoto__seek_progress);
		thumb = context.getResources().getDrawable(
				R.drawable.textphoto__seek_thumb);
		
		//y
		mSeebarDy = new SeekBar(context);
		mSeebarDy.setLayoutParams(paramsSeebarRadio);
		mSeebarDy.setProgressDrawable(mDrawable);
	
		mSeebarDy.setMax(ContantData.MAX_SHADOW_DY);
		
		mSeebarDy.setProgress(0);
		
		mSeebarDy.setThumb(thumb);
		
		mSeebarDy.setTag(ConfigApplication.tagseekbarShadowDy);
		
		contantViewTop.addView(mSeebarDy);

		// The root is also kept in contantViewTop. The getters for it, the button and the seek
		// bars return null until init has run.
		return contantViewTop;
	}

	public int getSizeImg() {
		return sizeImg;
	}


	public Context getContext() {
		return context;
	}

	/**
	 * The new context is used only by later init calls; views that were already built keep the old
	 * one.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	public int getBODERFOOTER() {
		return BODERFOOTER;
	}

	public void setBODERFOOTER(int bODERFOOTER) {
		BODERFOOTER = bODERFOOTER;
	}

	public int getColorText() {
		return colorText;
	}

	/**
	 * Read by init for the button's text; setting it afterwards does not recolor an existing
	 * button.
	 */
	public void setColorText(int colorText) {
		this.colorText = colorText;
	}

	public String getTextTile() {
		return textTile;
	}

	public void setTextTile(String textTile) {
		this.textTile = textTile;
	}

	public void setSizeImg(int sizeImg) {
		this.sizeImg = sizeImg;
	}

	public int getBacgroundColor() {
		return bacgroundColor;
	}

	/**
	 * Read by init for the panel background; setting it afterwards does not repaint an existing
	 * panel.
	 */
	public void setBacgroundColor(int bacgroundColor) {
		this.bacgroundColor = bacgroundColor;
	}

}
