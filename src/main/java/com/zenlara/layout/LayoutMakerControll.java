/*
 * Builds, in code, a bottom toolbar: a RelativeLayout exactly sizeImg tall that holds a horizontal
 * scroll view with five columns, each an icon button over a text label. Every dimension is derived
 * from sizeImg, so setSizeImg must be called before init; with the default 0, every size, padding
 * and margin comes out 0. Each button gets a tag from ConfigApplication and is kept in a field, so
 * after init a caller can fetch it through its getter. Before init those getters return null.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.MyTypeText;

/**
 * Although it extends Activity, it is created with a caller's Context and builds every view from
 * that passed context rather than from itself.
 */
public class LayoutMakerControll extends Activity {

	private Context context;

	/**
	 * Base dimension from which init derives the bar height, button side, label height and all
	 * paddings; stays 0 until setSizeImg is called.
	 */
	private int sizeImg;
	private RelativeLayout rootControll; // layout main
	private HorizontalScrollView scrollView;

	private ImageView btnAddPhoto; // add photo
	private ImageView btnAlphaText; // alpha text
	private ImageView btnTypeSign; // change sign type
	private ImageView btnSavePhoto; // save photo
	private ImageView btnSizePhoto;

	public LayoutMakerControll(Context context) {
		this.context = context;
	}

	/** init Layout controll */
	public RelativeLayout init() {

		// Division happens before multiplication. With sizeImg 130, 130/5 = 26, so the button side
		// is 78 and the label height is 52. With sizeImg 12, 12/5 = 2, so the button side is 6
		// rather than 7.
		int SIZE_BUTTON = getSizeImg() / 5 * 3; // size button
		int SIZE_TEXT = getSizeImg() / 5 * 2;

		// With sizeImg 130 the padding is 130/13 = 10, SIZE1 is 20 and the label margin is 10 +
		// 10/2 = 15.
		int padding_button = getSizeImg() / 13; // padding button
		int marginRight = getSizeImg();
		int SIZE1 = padding_button * 2;
		
		// Each of these three LayoutParams objects is shared by all five columns, so changing one
		// after init changes every column that uses it.
		LinearLayout.LayoutParams mParamsSubMenu = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		LinearLayout.LayoutParams mParamsButton = new LinearLayout.LayoutParams(
				SIZE_BUTTON, SIZE_BUTTON);
		LinearLayout.LayoutParams mParamsLabel = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, SIZE_TEXT);
	
		int labelMargin = padding_button + padding_button / 2;
		mParamsLabel.setMargins(labelMargin, 0, labelMargin, 0);
		
		rootControll = new RelativeLayout(context);
		rootControll.setBackgroundResource(R.drawable.label__texture);
		android.widget.RelativeLayout.LayoutParams paramsControllTop = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, getSizeImg());
		
		// The bar is pinned to the bottom of its RelativeLayout parent and is exactly sizeImg tall.
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		rootControll.setLayoutParams(paramsControllTop);

		android.widget.RelativeLayout.LayoutParams paramsScrollView = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, getSizeImg());
		
		// The right margin keeps the scroll view off a strip at the bar's right edge, sizeImg + 2
		// * padding wide (150 for sizeImg 130). Nothing built here fills that strip, and columns
		// that do not fit scroll sideways instead.
		paramsScrollView.setMargins(0, 0, marginRight + SIZE1, 0);

		scrollView = new HorizontalScrollView(context);
		scrollView.setLayoutParams(paramsScrollView);
		rootControll.addView(scrollView);

		LinearLayout.LayoutParams mParamsControll = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		LinearLayout mLayoutControll = new LinearLayout(context);
		mLayoutControll.setOrientation(LinearLayout.HORIZONTAL);
		mLayoutControll.setLayoutParams(mParamsControll);

		// A HorizontalScrollView takes a single direct child, so all five columns go into this one
		// horizontal row.
		scrollView.addView(mLayoutControll);

		// (1) add
		LinearLayout mLayoutSubMenu0 = new LinearLayout(context);
		// Each column stacks its icon above its label, centered. Its WRAP_CONTENT width lets the
		// column grow to fit a long label.
		mLayoutSubMenu0.setGravity(Gravity.CENTER);
		mLayoutSubMenu0.setOrientation(LinearLayout.VERTICAL);
		mLayoutSubMenu0.setLayoutParams(mParamsSubMenu);
		mLayoutControll.addView(mLayoutSubMenu0);

		btnAddPhoto = new ImageView(context);
		btnAddPhoto.setPadding(padding_button, padding_button, padding_button,
				padding_button);
		btnAddPhoto.setLayoutParams(mParamsButton);
		btnAddPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
		btnAddPhoto.setImageResource(R.drawable.textphoto__button_photo_stt);
		
		// Each button carries its own ConfigApplication tag field, which code that reads tags can
		// use to tell the buttons apart.
		btnAddPhoto.setTag(ConfigApplication.tagbuttonOpenPic);
		mLayoutSubMenu0.addView(btnAddPhoto);


		TextView tv_Label0 = new TextView(context);
		tv_Label0.setLayoutParams(mParamsLabel);

		tv_Label0.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv_Label0.setText(context.getString(R.string.str_add_photo));
		// Color.parseColor throws IllegalArgumentException if the resource string is not a color
		// format it accepts, which would stop init partway.
		tv_Label0.setTextColor(Color.parseColor(context.getString(R.color.color_text_layout_controll)));
		
		// All five labels pass the same factor 0.7 to MyTypeText.init.
		MyTypeText.init(context, tv_Label0, 0.7F);

		mLayoutSubMenu0.addView(tv_Label0);
		
		
		
		// (1) size
		LinearLayout mLayoutSubMenu1 = new LinearLayout(context);
		mLayoutSubMenu1.setGravity(Gravity.CENTER);
		mLayoutSubMenu1.setOrientation(LinearLayout.VERTICAL);
		mLayoutSubMenu1.setLayoutParams(mParamsSubMenu);
		mLayoutControll.addView(mLayoutSubMenu1);

		// This column and the three after it are built exactly like the first; only the drawable,
		// the tag and the label string differ.
		btnSizePhoto = new ImageView(context);
		btnSizePhoto.setPadding(padding_button, padding_button, padding_button,
				padding_button);
		btnSizePhoto.setLayoutParams(mParamsButton);
		btnSizePhoto.setScaleType(ImageView.ScaleType.FIT_XY);
		btnSizePhoto.setImageResource(R.drawable.textphoto__button_move_quotes);
		
		btnSizePhoto.setTag(ConfigApplication.tagbuttonSizePhoto);
		mLayoutSubMenu1.addView(btnSizePhoto);


		TextView tv_Label1 = new TextView(context);
		tv_Label1.setLayoutParams(mParamsLabel);

		tv_Label1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv_Label1.setText(context.getString(R.string.str_size_photoo));
		tv_Label1.setTextColor(Color.parseColor(context.getString(R.color.color_text_layout_controll)));
		
		MyTypeText.init(context, tv_Label1, 0.7F);

		mLayoutSubMenu1.addView(tv_Label1);

		

		// (2) alpha
		LinearLayout mLayoutSubMenu2 = new LinearLayout(context);
		mLayoutSubMenu2.setGravity(Gravity.CENTER);
		mLayoutSubMenu2.setOrientation(LinearLayout.VERTICAL);
		mLayoutSubMenu2.setLayoutParams(mParamsSubMenu);
		mLayoutControll.addView(mLayoutSubMenu2);

		btnAlphaText = new ImageView(context);
		btnAlphaText.setPadding(padding_button, padding_button,
				padding_button, padding_button);
		btnAlphaText.setLayoutParams(mParamsButton);
		btnAlphaText.setScaleType(ImageView.ScaleType.FIT_XY);
		btnAlphaText
				.setImageResource(R.drawable.textphoto__button_alpha);
		
		btnAlphaText.setTag(ConfigApplication.tagbuttonAlpha);
		mLayoutSubMenu2.addView(btnAlphaText);


		TextView tv_Label2 = new TextView(context);
		tv_Label2.setLayoutParams(mParamsLabel);

		tv_Label2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv_Label2.setText(context.getString(R.string.str_alpha));
		tv_Label2.setTextColor(Color.parseColor(context.getString(R.color.color_text_layout_controll)));
		
		MyTypeText.init(context, tv_Label2, 0.7F);

		mLayoutSubMenu2.addView(tv_Label2);

		// (3) change sign
		LinearLayout mLayoutSubMenu3 = new LinearLayout(context);
		mLayoutSubMenu3.setGravity(Gravity.CENTER);
		mLayoutSubMenu3.setOrientation(LinearLayout.VERTICAL);
		mLayoutSubMenu3.setLayoutParams(mParamsSubMenu);
		mLayoutControll.addView(mLayoutSubMenu3);

		btnTypeSign = new ImageView(context);
		btnTypeSign.setPadding(padding_button, padding_button, padding_button,
				padding_button);
		btnTypeSign.setLayoutParams(mParamsButton);
		btnTypeSign.setScaleType(ImageView.ScaleType.FIT_XY);
		btnTypeSign
				.setImageResource(R.drawable.textphoto__button_type_sign);

	
		btnTypeSign.setTag(ConfigApplication.tagbuttonTypeText);
		mLayoutSubMenu3.addView(btnTypeSign);
		
		TextView tv_Label3 = new TextView(context);
		tv_Label3.setLayoutParams(mParamsLabel);

		tv_Label3.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv_Label3.setText(context.getString(R.string.str_type_sign));
		tv_Label3.setTextColor(Color.parseColor(context.getString(R.color.color_text_layout_controll)));
		
		MyTypeText.init(context, tv_Label3, 0.7F);
		

		mLayoutSubMenu3.addView(tv_Label3);

		// (4) Save
		LinearLayout mLayoutSubMenu4 = new LinearLayout(context);
		mLayoutSubMenu4.setGravity(Gravity.CENTER);
		mLayoutSubMenu4.setOrientation(LinearLayout.VERTICAL);
		mLayoutSubMenu4.setLayoutParams(mParamsSubMenu);
		mLayoutControll.addView(mLayoutSubMenu4);

		btnSavePhoto = new ImageView(context);
		btnSavePhoto.setPadding(padding_button, padding_button,
				padding_button, padding_button);
		btnSavePhoto.setLayoutParams(mParamsButton);
		btnSavePhoto.setScaleType(ImageView.ScaleType.FIT_XY);
		btnSavePhoto.setImageResource(R.drawable.textphoto__button_icon_save_img);
		
		
		btnSavePhoto.setTag(ConfigApplication.tagbuttonSaveSing);
		mLayoutSubMenu4.addView(btnSavePhoto);
		
		TextView tv_Label4 = new TextView(context);
		tv_Label4.setLayoutParams(mParamsLabel);

		tv_Label4.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv_Label4.setText(context.getString(R.string.str_save_photo_sign));
		tv_Label4.setTextColor(Color.parseColor(context.getString(R.color.color_text_layout_controll)));
		
		MyTypeText.init(context, tv_Label4, 0.7F);

		mLayoutSubMenu4.addView(tv_Label4);

		// The same root is also kept in rootControll. Calling init again builds a new tree and
		// points every field at the new views, while the old tree stays wherever it was attached.
		return rootControll;
	}

	public int getSizeImg() {
		return sizeImg;
	}

	/**
	 * function : input data
	 * @param sizeImg
	 */
	
	public void setSizeImg(int sizeImg) {
		// Must run before init. Changing it afterwards does not resize views that were already
		// built.
		this.sizeImg = sizeImg;
	}

	public RelativeLayout getRootControll() {
		return rootControll;
	}

	public void setRootControll(RelativeLayout rootControll) {
		this.rootControll = rootControll;
	}

	/**
	 * Returns null until init has run.
	 */
	public ImageView getBtnAddPhoto() {
		return btnAddPhoto;
	}

	/**
	 * Replaces only the reference held here; the view already inside the toolbar stays in place.
	 */
	public void setBtnAddPhoto(ImageView btnAddPhoto) {
		this.btnAddPhoto = btnAddPhoto;
	}
	public ImageView getbtnSizePhoto() {
		return btnSizePhoto;
	}
	public void setbtnSizePhoto(ImageView btnSizePhoto) {
		this.btnSizePhoto = btnSizePhoto;
	}

	public ImageView getBtnAlphaText() {
		return btnAlphaText;
	}

	public void setBtnAlphaText(ImageView btnAlphaText) {
		this.btnAlphaText = btnAlphaText;
	}

	public ImageView getBtnTypeSign() {
		return btnTypeSign;
	}

	public void setBtnTypeSign(ImageView btnTypeSign) {
		this.btnTypeSign = btnTypeSign;
	}

	public ImageView getBtnSavePhoto() {
		return btnSavePhoto;
	}

	public void setBtnSavePhoto(ImageView btnSavePhoto) {
		this.btnSavePhoto = btnSavePhoto;
	}
}
