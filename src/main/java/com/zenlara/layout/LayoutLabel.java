/*
 * Builds a header bar in code: a textured strip of height sizeImg holding the title text, a square
 * extension button at the right, and a thin dark border along the bottom. Set sizeImg, the title
 * and the text color before calling init, which reads them once. Only the button is kept in a
 * field for getbuttonExtend. The other views are reached through the returned layout.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.MyTypeText;

public class LayoutLabel extends Activity {
	
	private ImageView buttonExtend;
	private int sizeImg;
	private Context context;
	private int BODERFOOTER=2;
	private int colorText=Color.WHITE;
	private String textTile;
	private int bacgroundColor=0xff252525;
	
	public LayoutLabel( Context context )
	{
		this.context = context;
	}
	
	
	public RelativeLayout init()
	{
		RelativeLayout contantViewTop = new RelativeLayout(context);
		// The bar's height is sizeImg, and it is pinned to the top of its RelativeLayout parent.
		RelativeLayout.LayoutParams paramsControllTop = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,getSizeImg());
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundResource(R.drawable.label__texture);
		
		buttonExtend =new ImageView(context);
		RelativeLayout.LayoutParams paramsImageLogo = new RelativeLayout.LayoutParams(getSizeImg(),getSizeImg());
		paramsImageLogo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		// With sizeImg 90, margin is 9. The button's right margin is doubled to 18, and its inner
		// padding is 9 on each side.
		final int margin = getSizeImg()/10;
		paramsImageLogo.setMargins(margin, margin, margin*2, margin);
		buttonExtend.setPadding(margin, margin, margin, margin);
		buttonExtend.setImageResource (R.drawable.button_extendtion_label);
		buttonExtend.setLayoutParams(paramsImageLogo);
		contantViewTop.addView(buttonExtend);
		
		TextView textname= new TextView(context);
		textname.setText(textTile);
		RelativeLayout.LayoutParams paramsName = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,getSizeImg());
		// A right margin equal to sizeImg keeps the title clear of the square button. A left
		// padding of sizeImg/3 (30 for sizeImg 90) indents the text.
		paramsName.setMargins(0, 0, getSizeImg(), 0);
		textname.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		textname.setPadding(getSizeImg()/3, 0, 0, 0);
		textname.setLayoutParams(paramsName);
		textname.setTextColor(colorText);
		MyTypeText.init(context,textname,1);
		contantViewTop.addView(textname);
		
		TextView boderFooter = new TextView(context);
		// The border's height is BODERFOOTER pixels, 2 by default. 0x55000000 is ARGB black with
		// alpha 0x55, so it is partly transparent.
		RelativeLayout.LayoutParams paramsBoder = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,BODERFOOTER);
		paramsBoder.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,  RelativeLayout.TRUE);
		boderFooter.setBackgroundColor(0x55000000);
		boderFooter.setLayoutParams(paramsBoder);
		contantViewTop.addView(boderFooter);
		
		return contantViewTop;
	}

	
	/**
	 * Returns null until init has created the button.
	 */
	public ImageView getbuttonExtend() {
		return buttonExtend;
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


	public void setbuttonExtend(ImageView buttonExtend) {
		this.buttonExtend = buttonExtend;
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
