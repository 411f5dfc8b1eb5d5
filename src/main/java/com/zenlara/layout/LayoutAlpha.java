/*
 * Builds a strip docked to the bottom of its parent that holds an opacity slider and a square
 * image. Moving the slider sends the host screen an alpha value between 0 and 1. The caller sets
 * sizeImg, then calls init, which builds new views on each call and stores the strip, the image
 * and the slider in fields that the getters read back. Every size in the strip comes from sizeImg,
 * so it must be set before init; left at 0, the strip has zero height and every margin is zero.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.zenlara.PhotoAntiDuplicate.MainMakePhoto;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;

public class LayoutAlpha extends Activity{
	
	private RelativeLayout  contantViewTop;
	private ImageView buttonExtend;
	private int BODERFOOTER=2;
	
	private Context context;
	private int colorText = Color.WHITE;
	private String textTile;
	private int bacgroundColor = 0xff252525;
	/**
	 * Edge length in pixels. It sets the strip height and the image size, and one tenth of it sets
	 * every margin and padding. It is read only inside init.
	 */
	private int sizeImg;
	/**
	 * Null until init runs; each call to init replaces it with a new SeekBar.
	 */
	private SeekBar mSeebarAlpha;
	
	public LayoutAlpha(Context context) {
		super();
		this.context = context;
	}
	
	public SeekBar getmSeebarAlpha() {
		return mSeebarAlpha;
	}

	public void setmSeebarAlpha(SeekBar mSeebarAlpha) {
		this.mSeebarAlpha = mSeebarAlpha;
	}

	public RelativeLayout init(){
		
		contantViewTop=new RelativeLayout(context);
		// The strip is as tall as sizeImg, and the bottom rule pins it to the foot of a
		// RelativeLayout parent.
		RelativeLayout.LayoutParams paramsControllTop=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,getSizeImg());
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundResource(R.drawable.label__texture);	
		
		buttonExtend = new ImageView(context);
		RelativeLayout.LayoutParams paramsImageLogo = new RelativeLayout.LayoutParams(getSizeImg(), getSizeImg());
		paramsImageLogo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		// With sizeImg 100 the margin is 10. It is used both as layout margin outside the image
		// and as padding inside it, so the drawable is drawn in the remaining 80 by 80 area.
		int margin = getSizeImg()/10;
		paramsImageLogo.setMargins(margin, margin, margin, margin);
		buttonExtend.setPadding(margin, margin, margin, margin);
		buttonExtend.setImageResource(R.drawable.button_extendtion_label);
		buttonExtend.setTag(ConfigApplication.tagbuttonAlphaHide);
		buttonExtend.setLayoutParams(paramsImageLogo);
		contantViewTop.addView(buttonExtend);
		
		int padding = getSizeImg()/10;
		LinearLayout rootView = new LinearLayout(context);
		RelativeLayout.LayoutParams paramsName = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,getSizeImg());
		// A right margin equal to sizeImg keeps the slider row clear of the square image, which is
		// aligned to the parent's right edge.
		paramsName.setMargins(0, 0, getSizeImg(), 0);
		rootView.setGravity(Gravity.CENTER);
		rootView.setPadding(padding, padding, padding, padding);
		rootView.setLayoutParams(paramsName);
		contantViewTop.addView(rootView);
		
		LinearLayout.LayoutParams paramsSeebarRadio = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsSeebarRadio.setMargins(margin, margin, margin, margin);
		
		Drawable mDrawable=context.getResources().getDrawable(R.drawable.textphoto__seek_progress);
		Drawable thumb = context.getResources().getDrawable(R.drawable.textphoto__seek_thumb);
		mSeebarAlpha = new SeekBar(context);
		mSeebarAlpha.setLayoutParams(paramsSeebarRadio);
		mSeebarAlpha.setProgressDrawable(mDrawable);
		// The range 0 to 100 matches the divisor in onProgressChanged, so progress is a percentage
		// of full opacity. The slider starts at full.
		int max_alpha=100;
		mSeebarAlpha.setMax(max_alpha);
		mSeebarAlpha.setProgress(max_alpha);
		mSeebarAlpha.setThumb(thumb);
		rootView.addView(mSeebarAlpha);
		// The listener is attached after setProgress, so setting the starting value does not fire
		// onProgressChanged during setup.
		mSeebarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The float cast happens before the division. Progress 37 gives 0.37f, whereas
				// integer division would give 0 for every value below 100.
				float alpha = (float)progress/100;
				Activity context1 = (Activity) context;
				// The value is passed on only when the host is a MainMakePhoto; with any other
				// Activity the slider change has no effect.
				if(context1!=null&&context1 instanceof MainMakePhoto){
					((MainMakePhoto)context1).setAlpha(alpha);
				}
			}
		});
		return contantViewTop;
			
	}

	
	public RelativeLayout getContantViewTop() {
		return contantViewTop;
	}

	public void setContantViewTop(RelativeLayout contantViewTop) {
		this.contantViewTop = contantViewTop;
	}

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
