/*
 * Builds, in code, a vertical panel for editing a signature text: an input field with an OK button
 * beside it, a horizontal list of font styles, a size slider with its label, and a paragraph row
 * of left, center and right alignment buttons. Callers set the image size and, if wanted, the text
 * and background colors, then call init. init reads those values once and derives the margins,
 * heights and paddings from the image size. Afterwards the getters hand out the created controls,
 * several tagged with ConfigApplication constants. Setters called after init do not restyle views
 * already built.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.ContantData;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.adapter.AdapterTextStyle;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.HorizontalListView;
import com.zenlara.application.MyTypeText;

import java.util.ArrayList;

public class LayoutEdtSign extends Activity {
	
	private EditText editTextSign;
	private HorizontalListView listTextFont;
	private SeekBar mSeebarSize;
	private int sizeImg;
	private Context context;
	private ImageView btnTextLeft;
	private ImageView btnTextCenter;
	private ImageView btnTextRight;
	private int BODERFOOTER=2;
	/**
	 * Default text color; init applies it to the input field and the OK button only, so it must be
	 * set before init.
	 */
	private int colorText=Color.WHITE;
	private String textTile;
	private TextView mBtnApply;
	private LinearLayout contantViewTop;
	/**
	 * Background of the root panel, read once by init.
	 */
	private int bacgroundColor=0xfff;
	/**
	 * Filled by init from ContantData.listFonts(), replacing any list passed to the setter
	 * earlier.
	 */
	private ArrayList<String> itemFonts;
	
	/**
	 * The context must be an Activity, because init casts it to one for the font adapter.
	 */
	public LayoutEdtSign(Context context) {
		this.context = context;
	}

	public LinearLayout getContantViewTop()
	{
		return contantViewTop;
	}
	public void setContantViewTop(LinearLayout contantViewTop)
	{
		this.contantViewTop= contantViewTop ;
	}
	
	public LinearLayout init() {
		// Every spacing derives from sizeImg, which stays 0 until setSizeImg is called. Calling
		// init first gives zero margins and a zero-height font list. Example: sizeImg 100 gives
		// margin 10; sizeImg 25 gives 2 by integer division.
		final int margin = getSizeImg() / 10;

		// Kept in the field so getContantViewTop returns the same panel that init returns.
		contantViewTop = new LinearLayout(context);
		LinearLayout.LayoutParams paramsControllTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		contantViewTop.setOrientation(LinearLayout.VERTICAL);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundColor(getBacgroundColor());
		contantViewTop.setPadding(margin, margin, margin, margin);

		// First row: a RelativeLayout holding the input field and, aligned right, the OK button.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		params1.setMargins(margin, 0, 0, 0);
		RelativeLayout mView1= new RelativeLayout(context);
		mView1.setLayoutParams(params1);
		contantViewTop.addView(mView1);
		
		editTextSign = new EditText(context);
		// Held in a variable so the LEFT_OF rule can be added once the OK button has an id.
		final RelativeLayout.LayoutParams paramsEdt = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsEdt.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		paramsEdt.setMargins(0, 0, margin, 0);
		editTextSign.setLayoutParams(paramsEdt);
		editTextSign.setText(context.getString(R.string.str_sign_main_text_demo));
		editTextSign.setGravity(Gravity.CENTER);
		editTextSign.setPadding(0, margin, 0, margin);
		editTextSign.setTextColor(this.colorText);
		editTextSign.setBackgroundResource(R.drawable.bacground_edittext_sign);
		MyTypeText.init(context,editTextSign,1);
		mView1.addView(editTextSign);
		
		
		
		mBtnApply = new TextView(context);
		mBtnApply.setText(context.getString(android.R.string.ok));
		mBtnApply.setTag(ConfigApplication.tagbuttonApplyEdt);
		mBtnApply.setBackgroundResource(R.drawable.button_bg_custom);
		RelativeLayout.LayoutParams paramsBtn = new  RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsBtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,  RelativeLayout.TRUE);
		// The id must be set before its getId() is used for the LEFT_OF rule below. Without an id,
		// the rule would have no anchor.
		mBtnApply.setId(34345342);
		// Wide horizontal padding. With margin 10 this gives 40 left and right, and 10 top and
		// bottom.
		mBtnApply.setPadding(margin*4, margin, margin*4, margin);
		mBtnApply.setLayoutParams(paramsBtn);
		mView1.addView(mBtnApply);
		
		MyTypeText.init(context,mBtnApply,1);
		mBtnApply.setTextColor(this.colorText);
		
		// Adding the rule after setLayoutParams still works, because it changes the same params
		// object before layout runs. It ends the input field at the button's left edge, so the
		// field does not stretch under the right-aligned button.
		paramsEdt.addRule(RelativeLayout.LEFT_OF,mBtnApply.getId());
		
		// The font list's height equals sizeImg, and the same value is passed to the adapter for
		// its items.
		final int HEIGHT_LISTVIEW=getSizeImg();
		LinearLayout.LayoutParams params2 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, HEIGHT_LISTVIEW);
		LinearLayout layoutStyle=new LinearLayout(context);
		layoutStyle.setLayoutParams(params2);
		// params2 is shared by the wrapper and the list. The top margin of margin/2, set after the
		// wrapper took the params, still applies to both.
		params2.setMargins(0, margin/2, 0, 0);
		contantViewTop.addView(layoutStyle);
		
		listTextFont = new HorizontalListView(context);
		listTextFont.setLayoutParams(params2);
		layoutStyle.addView(listTextFont);
		
		itemFonts=ContantData.listFonts();
		// Casting the context throws ClassCastException if it is not an Activity.
		AdapterTextStyle adapterTextStyle=new AdapterTextStyle((Activity)context,R.layout.textphoto__layout_text,HEIGHT_LISTVIEW,itemFonts);
		listTextFont.setAdapter(adapterTextStyle);
		
		
		// Second row, the size control, built with a fresh params object indented by 2 × margin.
		params1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		params1.setMargins(margin*2, 0, 0, 0);
		RelativeLayout mView2= new RelativeLayout(context);
		mView2.setLayoutParams(params1);
		contantViewTop.addView(mView2);
	
		TextView lbSeebar=new TextView(context);
		lbSeebar.setText(context.getString(R.string.str_sign_main_label_size_text));
		RelativeLayout.LayoutParams paramsLb1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsLb1.addRule(RelativeLayout.ALIGN_PARENT_LEFT,  RelativeLayout.TRUE);
		lbSeebar.setPadding(margin, margin, margin, margin);
		lbSeebar.setLayoutParams(paramsLb1);
		// The id lets the slider be placed RIGHT_OF this label.
		lbSeebar.setId(665);
		mView2.addView(lbSeebar);
		MyTypeText.init(context,lbSeebar,1);
		lbSeebar.setTextColor(Color.BLACK);
		
		final RelativeLayout.LayoutParams paramsSeebar = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsSeebar.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		paramsSeebar.setMargins(margin, 0, margin, 0);
		
		Drawable mDrawable=context.getResources().getDrawable(R.drawable.textphoto__seek_progress);
		Drawable thumb = context.getResources().getDrawable(R.drawable.textphoto__seek_thumb);
		mSeebarSize = new SeekBar(context);
		mSeebarSize.setLayoutParams(paramsSeebar);
		mView2.addView(mSeebarSize);
		mSeebarSize.setProgressDrawable(mDrawable);
		mSeebarSize.setProgress(100);
		// The upper bound comes from ContantData.MAX_SEEKBAR_SIZE_SIGN.
		mSeebarSize.setMax(ContantData.MAX_SEEKBAR_SIZE_SIGN);
		mSeebarSize.setThumb(thumb);
		mSeebarSize.setTag(ConfigApplication.tagseekbarSizeSign);
		// Places the slider to the right of the label, filling the rest of the row between its
		// margins.
		paramsSeebar.addRule(RelativeLayout.RIGHT_OF,lbSeebar.getId());
		
		
	
		final int HEIGHT_LABEL=getSizeImg();
		LinearLayout mViewParagrap= new LinearLayout (context);
		// Integer division happens before multiplying. sizeImg 100 gives 100/4*3 = 75, and sizeImg
		// 10 gives 2*3 = 6, not 7.
		LinearLayout.LayoutParams  mpramsParagrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, HEIGHT_LABEL/4*3);
		mpramsParagrap.setMargins(0, margin, 0, margin);
		mViewParagrap.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		mViewParagrap.setLayoutParams(mpramsParagrap);
		mViewParagrap.setOrientation(LinearLayout.HORIZONTAL);
		contantViewTop.addView(mViewParagrap);
		
		TextView tv_pagagrap=new TextView(context);
		LinearLayout.LayoutParams  mpramsParagrapLb = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mpramsParagrapLb.setMargins(margin,0, 0, 0);
		tv_pagagrap.setLayoutParams(mpramsParagrapLb);
		tv_pagagrap.setText(context.getString(R.string.str_sign_main_label_paragraph));
		// Color.parseColor throws IllegalArgumentException unless the resource string has a form
		// it accepts, such as #RRGGBB.
		tv_pagagrap.setTextColor(Color.parseColor(context.getString(R.color.black)));
		MyTypeText.init(context, tv_pagagrap, 1);
		mViewParagrap.addView(tv_pagagrap);
		
		LinearLayout mViewParagrapControll= new LinearLayout (context);
		LinearLayout.LayoutParams  mpramsParagrapCt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mViewParagrapControll.setLayoutParams(mpramsParagrapCt);
		mViewParagrap.addView(mViewParagrapControll);
		
		// Inner padding of each alignment icon. sizeImg 100 gives 16.
		final int padding = HEIGHT_LABEL/6;
		
		LinearLayout mViewButton= new LinearLayout (context);
		// Weight 1 on one params object shared by three wrappers splits the remaining width into
		// equal thirds, one per alignment button.
		LinearLayout.LayoutParams  mpramsParagrapBtn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
		mViewButton.setGravity(Gravity.CENTER);
		mViewButton.setLayoutParams(mpramsParagrapBtn);
		mViewParagrapControll.addView(mViewButton);
		
		// Square buttons with the same side as the paragraph row height (75 for sizeImg 100),
		// shared by all three icons.
		LinearLayout.LayoutParams  mpramsButton = new LinearLayout.LayoutParams(HEIGHT_LABEL/4*3, HEIGHT_LABEL/4*3);
		
		btnTextLeft=new ImageView(context);
		btnTextLeft.setLayoutParams(mpramsButton);
		btnTextLeft.setImageResource(R.drawable.textphoto__button_text_them_left);
		btnTextLeft.setBackgroundResource(R.drawable.background_editext_quotes);
		btnTextLeft.setScaleType(ScaleType.CENTER_INSIDE);
		btnTextLeft.setTag(ConfigApplication.tagbuttonTextLeft);
		btnTextLeft.setPadding(padding, padding, padding, padding);
		mViewButton.addView(btnTextLeft);
		
		LinearLayout mViewButton1= new LinearLayout (context);
		mViewButton1.setGravity(Gravity.CENTER);
		mViewButton1.setLayoutParams(mpramsParagrapBtn);
		mViewParagrapControll.addView(mViewButton1);
		
		btnTextCenter=new ImageView(context);
		btnTextCenter.setLayoutParams(mpramsButton);
		btnTextCenter.setImageResource(R.drawable.textphoto__button_text_them_center);
		btnTextCenter.setBackgroundResource(R.drawable.background_editext_quotes);
		btnTextCenter.setScaleType(ScaleType.CENTER_INSIDE);
		btnTextCenter.setTag(ConfigApplication.tagbuttonTextCenter);
		btnTextCenter.setPadding(padding, padding, padding, padding);
		mViewButton1.addView(btnTextCenter);
		
		LinearLayout mViewButton2= new LinearLayout (context);
		mViewButton2.setGravity(Gravity.CENTER);
		mViewButton2.setLayoutParams(mpramsParagrapBtn);
		mViewParagrapControll.addView(mViewButton2);
		
		
		btnTextRight=new ImageView(context);
		btnTextRight.setLayoutParams(mpramsButton);
		btnTextRight.setImageResource(R.drawable.textphoto__button_text_them_right);
		btnTextRight.setBackgroundResource(R.drawable.background_editext_quotes);
		btnTextRight.setScaleType(ScaleType.CENTER_INSIDE);
		btnTextRight.setTag(ConfigApplication.tagbuttonTextRight);
		btnTextRight.setPadding(padding, padding, padding, padding);
		mViewButton2.addView(btnTextRight);
		
		
		// The caller attaches this panel. The fields now point at the created controls.
		return contantViewTop;
	}
	

	

	/**
	 * Returns null until init has run. The same holds for the other control getters.
	 */
	public EditText getEditTextSign() {
		return editTextSign;
	}

	
	public void setEditTextSign(EditText editTextSign) {
		this.editTextSign = editTextSign;
	}

	
	public HorizontalListView getListTextFont() {
		return listTextFont;
	}

	
	public void setListTextFont(HorizontalListView listTextFont) {
		this.listTextFont = listTextFont;
	}

	
	public SeekBar getmSeebarSize() {
		return mSeebarSize;
	}

	
	public void setmSeebarSize(SeekBar mSeebarSize) {
		this.mSeebarSize = mSeebarSize;
	}



	public ImageView getBtnTextCenter() {
		return btnTextCenter;
	}

	
	public void setBtnTextCenter(ImageView btnTextCenter) {
		this.btnTextCenter = btnTextCenter;
	}

	
	public ImageView getBtnTextLeft() {
		return btnTextLeft;
	}

	
	public void setBtnTextLeft(ImageView btnTextLeft) {
		this.btnTextLeft = btnTextLeft;
	}

	
	public ImageView getBtnTextRight() {
		return btnTextRight;
	}

	
	public void setBtnTextRight(ImageView btnTextRight) {
		this.btnTextRight = btnTextRight;
	}

	
	public TextView getmBtnApply() {
		return mBtnApply;
	}

	
	public void setmBtnApply(TextView mBtnApply) {
		this.mBtnApply = mBtnApply;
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

	public void setSizeImg(int sizeImg) {
		this.sizeImg = sizeImg;
	}

	public int getBacgroundColor() {
		return bacgroundColor;
	}

	public void setBacgroundColor(int bacgroundColor) {
		this.bacgroundColor = bacgroundColor;
	}
	public ArrayList<String> getItemFonts() {
		return itemFonts;
	}

	public void setItemFonts(ArrayList<String> itemFonts) {
		this.itemFonts = itemFonts;
	}
}
