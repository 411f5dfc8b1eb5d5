/*
 * Builds the header bar of a settings-style screen as a RelativeLayout, with a back image on the
 * left, a title centered across the full width and a thin dark line along the bottom. Callers set
 * the height with setSizeImg and the title with setTextTile, and optionally the text color and
 * divider height, before calling init. init reads those fields only while it builds the bar. The
 * built bar and the back view are kept in fields and returned by getContantViewTop and
 * getButtonBack.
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

public class LayoutTopSetting extends Activity{
	private Context context;
	private RelativeLayout contantViewTop;
	private ImageView buttonBack;
	private int sizeImg;
	private int BODERFOOTER = 2;
	private int colorText = 0xFFFFFFFF;
	private int bacgroundColor =0xFF252525;
	/**
	 * Title text. init copies it into the TextView once, so changing it afterwards does not update
	 * a bar that is already built.
	 */
	private String textTile;

	public LayoutTopSetting(Context context) {
		this.context = context;
	}

	
	public RelativeLayout getContantViewTop() {
		return contantViewTop;
	}


	public void setContantViewTop(RelativeLayout contantViewTop) {
		this.contantViewTop = contantViewTop;
	}


	/** Builds the top bar with the back button and a centered title. */
	public RelativeLayout init() {
		// Overwrites any bar stored through setContantViewTop; the getter then returns this new
		// one.
		contantViewTop = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramsControllTop = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, getSizeImg());
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundResource(R.drawable.label__texture);

		// button back
		buttonBack = new ImageView(context);
		RelativeLayout.LayoutParams paramsImageLogo = new RelativeLayout.LayoutParams(
				getSizeImg(), getSizeImg());
		paramsImageLogo.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		// A tenth of the height, for example 8 px when sizeImg is 80, applied on all four sides of
		// the back image.
		int margin = getSizeImg() / 10;
		paramsImageLogo.setMargins(margin, margin, margin, margin);
		buttonBack.setImageResource(R.drawable.button_back);
		buttonBack.setLayoutParams(paramsImageLogo);
		buttonBack.setTag(ConfigApplication.tagbuttontnBack);
		contantViewTop.addView(buttonBack);


		// txname
		TextView textname = new TextView(context);
		textname.setText(textTile);
		RelativeLayout.LayoutParams paramsName = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, getSizeImg());
		// With no side margins, the title spans the whole bar beneath the back image. It is
		// centered on the full width, not on the space to the right of the button.
		paramsName.setMargins(0, 0, 0, 0);
		textname.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		textname.setLayoutParams(paramsName);
		textname.setTextColor(colorText);
		MyTypeText.init(context, textname, 1.35f);
		contantViewTop.addView(textname);
		// texBoderFooter
		TextView boderFooter = new TextView(context);
		RelativeLayout.LayoutParams paramsBoder = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, BODERFOOTER);
		paramsBoder.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		boderFooter.setBackgroundColor(0x55000000);
		boderFooter.setLayoutParams(paramsBoder);
		contantViewTop.addView(boderFooter);

		return contantViewTop;
	}

	public ImageView getButtonBack() {
		return buttonBack;
	}



	public int getSizeImg() {
		return sizeImg;
	}


	public Context getContext() {
		return context;
	}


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


	public void setColorText(int colorText) {
		this.colorText = colorText;
	}


	public String getTextTile() {
		return textTile;
	}


	public void setTextTile(String textTile) {
		this.textTile = textTile;
	}


	/**
	 * Only replaces the reference; the view that init already added to the bar stays in place.
	 */
	public void setButtonBack(ImageView buttonBack) {
		this.buttonBack = buttonBack;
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
