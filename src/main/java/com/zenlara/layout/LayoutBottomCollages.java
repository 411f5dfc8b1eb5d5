/*
 * Builds a toolbar docked to the bottom of its parent, with three square image buttons in a
 * centred row and a thin shaded line along its top edge; init returns the toolbar. The buttons are
 * kept in fields and each carries its own ConfigApplication tag, while the toolbar itself is a
 * local of init and reaches the caller through the return value. sizeImg must be set first, since
 * it sets the bar height, the button size and the margins.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;

public class LayoutBottomCollages extends Activity {

	/**
	 * Null until init runs; each call to init replaces them with new views.
	 */
	private ImageView buttonOpenPhoto, buttonBackGround, buttonSave;

	private int BODERFOOTER = 2;

	private Context context;
	private int bacgroundColor = 0xff252525;
	private int sizeImg;

	public LayoutBottomCollages(Context context) {
		super();
		this.context = context;
	}

	public RelativeLayout init() {

		RelativeLayout contantViewTop = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramsControllTop = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, getSizeImg());
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundResource(R.drawable.label__texture);

		LinearLayout viewControll = new LinearLayout(context);
		LinearLayout.LayoutParams paramsControll = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// With sizeImg 100 the margin is 10: the row is inset by 10, and each button asks for 100
		// by 100 with 20 on every side.
		int margin = getSizeImg() / 10;
		paramsControll.setMargins(margin, margin, margin, margin);
		viewControll.setGravity(Gravity.CENTER);
		viewControll.setLayoutParams(paramsControll);
		contantViewTop.addView(viewControll);

		// All three buttons share one LayoutParams instance, so editing it changes the layout of
		// every button.
		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
				getSizeImg(), getSizeImg());
		paramsButton.setMargins(margin * 2, margin * 2, margin * 2, margin * 2);

		buttonOpenPhoto = new ImageView(context);
		buttonOpenPhoto.setImageResource(R.drawable.button_addphoto_collage);
		buttonOpenPhoto.setLayoutParams(paramsButton);
		buttonOpenPhoto.setTag(ConfigApplication.tagbtnOpenPhoto);
		viewControll.addView(buttonOpenPhoto);

		buttonBackGround = new ImageView(context);
		buttonBackGround.setImageResource(R.drawable.button_background_collage);
		buttonBackGround.setLayoutParams(paramsButton);
		buttonBackGround
				.setTag(ConfigApplication.tagbtnBackground);
		viewControll.addView(buttonBackGround);

		buttonSave = new ImageView(context);
		buttonSave.setImageResource(R.drawable.button_save_collage);
		buttonSave.setLayoutParams(paramsButton);
		buttonSave.setTag(ConfigApplication.tagbtnSave);
		viewControll.addView(buttonSave);

		// Added last, so it is drawn over the button row. Its height is BODERFOOTER pixels, and
		// the top rule pins it to the bar's upper edge.
		TextView boderFooter = new TextView(context);
		RelativeLayout.LayoutParams paramsBoder = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, BODERFOOTER);
		paramsBoder.addRule(RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.TRUE);
		boderFooter.setBackgroundColor(0x55000000);
		boderFooter.setLayoutParams(paramsBoder);
		contantViewTop.addView(boderFooter);

		return contantViewTop;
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

	public ImageView getButtonOpenPhoto() {
		return buttonOpenPhoto;
	}

	public ImageView getButtonBackGround() {
		return buttonBackGround;
	}

	public ImageView getButtonSave() {
		return buttonSave;
	}

}
