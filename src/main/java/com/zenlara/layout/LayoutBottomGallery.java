/*
 * Builds a bar docked to the bottom of its parent, with delete, set-as and share image buttons in
 * a centred row, and returns it from init. The buttons are stored in fields and exposed through
 * getters; no tag or listener is set on them here, so callers find them through those getters.
 * sizeImg must be set before init, because the bar height, button size, margins and padding all
 * come from it. Each call to init builds new views and overwrites the button fields.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlara.PhotoAntiDuplicate.R;

public class LayoutBottomGallery extends Activity {

	private ImageView buttonDelete, buttonSetas, buttonShare;

	private int BODERFOOTER = 2;

	private Context context;
	private int bacgroundColor = 0X44252525;
	private int sizeImg;

	public LayoutBottomGallery(Context context) {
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
		// With sizeImg 80 the margin is 8, so each button gets 16 on the left and right and 32
		// above and below.
		int margin = getSizeImg() / 10;
		paramsControll.setMargins(margin, margin, margin, margin);
		viewControll.setGravity(Gravity.CENTER);
		viewControll.setLayoutParams(paramsControll);
		contantViewTop.addView(viewControll);

		// The three buttons share this one LayoutParams object, so a change to it affects all of
		// them.
		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
				getSizeImg(), getSizeImg());
		paramsButton.setMargins(margin * 2, margin * 4, margin * 2, margin * 4);
		// The padding is one eighth of sizeImg, 10 for sizeImg 80, and it shrinks each icon inside
		// its square.
		int padding = getSizeImg()/8;
		buttonDelete = new ImageView(context);
		buttonDelete.setImageResource(R.drawable.button_trash_gallery);
		buttonDelete.setLayoutParams(paramsButton);
		buttonDelete.setPadding(padding, padding, padding, padding);
		viewControll.addView(buttonDelete);

		buttonSetas = new ImageView(context);
		buttonSetas.setImageResource(R.drawable.button_setas_gallery);
		buttonSetas.setLayoutParams(paramsButton);
		buttonSetas.setPadding(padding, padding, padding, padding);
		viewControll.addView(buttonSetas);

		buttonShare = new ImageView(context);
		buttonShare.setImageResource(R.drawable.button_share_gallery);
		buttonShare.setLayoutParams(paramsButton);
		buttonShare.setPadding(padding, padding, padding, padding);
		viewControll.addView(buttonShare);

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

	public ImageView getButtonDelete() {
		return buttonDelete;
	}

	/**
	 * Only the field is replaced; the view that init already placed in the bar stays where it is,
	 * and the same holds for the other button setters.
	 */
	public void setButtonDelete(ImageView buttonDelete) {
		this.buttonDelete = buttonDelete;
	}

	public ImageView getButtonShare() {
		return buttonShare;
	}

	public void setButtonShare(ImageView buttonShare) {
		this.buttonShare = buttonShare;
	}

	public ImageView getButtonSetas() {
		return buttonSetas;
	}

	public void setButtonSetas(ImageView buttonSetas) {
		this.buttonSetas = buttonSetas;
	}

}
