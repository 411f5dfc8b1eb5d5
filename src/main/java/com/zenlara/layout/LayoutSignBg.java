/*
 * Builds, entirely in code, a vertical settings panel for a background. The top row holds a label
 * and a toggle image. Below it, mViewEnable holds a second toggle row and two groups:
 * mViewEnableBg, with three seek bars and two color buttons, and mViewEnableIm, with a horizontal
 * list of background items fed by AdapterBackGroundSign. Every size and margin comes from sizeImg,
 * and the panel background comes from bacgroundColor, so both must be set before init. init stores
 * each interactive widget in a field, exposes it through a getter and tags it with a
 * ConfigApplication constant.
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
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.ContantData;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.adapter.AdapterBackGroundSign;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.HorizontalListView;
import com.zenlara.application.MyTypeText;

import java.util.ArrayList;

public class LayoutSignBg extends Activity{
	private Context context;
	private int BODERFOOTER=2;
	private String textTile;
	private int colorText=Color.WHITE;
	private  int bacgroundColor=0xFFF;
	/**
	 * Base unit for every size in init. It starts at zero, so calling init without setSizeImg
	 * gives zero margins and a zero-height background list.
	 */
	private int sizeImg;//kich thuoc view
	private LinearLayout mViewEnable;
	private TextView  mBtnColorBg;
	private TextView  mBtnColorStroke;
	private LinearLayout mViewEnableBg;
	private LinearLayout mViewEnableIm;
	private ImageView mBtnEnable;
	private ImageView mBtnType;
	private SeekBar mSeebarPadding;
	private SeekBar mSeebarRadius;
	private SeekBar mSeebarStroke;
	private ArrayList<Integer> itemsBgSign;
	private HorizontalListView listBackground;
	private LinearLayout contantViewTop;

	/**
	 * Only stores the context; no view exists until init runs. The context must be an Activity,
	 * because init casts it to Activity for the adapter and would throw ClassCastException
	 * otherwise.
	 */
	public LayoutSignBg(Context context){
		this.context=context;
	}
	
	/**
	 * This and the other view getters return null until init has run, and after a later init they
	 * return the widgets of the newest tree.
	 */
	public LinearLayout getmViewEnable() {
		return mViewEnable;
	}

	public void setmViewEnable(LinearLayout mViewEnable) {
		this.mViewEnable = mViewEnable;
	}

	public LinearLayout getmViewEnableBg() {
		return mViewEnableBg;
	}

	public void setmViewEnableBg(LinearLayout mViewEnableBg) {
		this.mViewEnableBg = mViewEnableBg;
	}

	public LinearLayout getmViewEnableIm() {
		return mViewEnableIm;
	}

	public void setmViewEnableIm(LinearLayout mViewEnableIm) {
		this.mViewEnableIm = mViewEnableIm;
	}

	public ImageView getmBtnEnable() {
		return mBtnEnable;
	}

	public void setmBtnEnable(ImageView mBtnEnable) {
		this.mBtnEnable = mBtnEnable;
	}
	
	public ImageView getmBtnType() {
		return mBtnType;
	}

	public void setmBtnType(ImageView mBtnType) {
		this.mBtnType = mBtnType;
	}

	public SeekBar getmSeebarPadding() {
		return mSeebarPadding;
	}

	public void setmSeebarPadding(SeekBar mSeebarPadding) {
		this.mSeebarPadding = mSeebarPadding;
	}

	public SeekBar getmSeebarRadius() {
		return mSeebarRadius;
	}

	public void setmSeebarRadius(SeekBar mSeebarRadius) {
		this.mSeebarRadius = mSeebarRadius;
	}

	public SeekBar getmSeebarStroke() {
		return mSeebarStroke;
	}

	public void setmSeebarStroke(SeekBar mSeebarStroke) {
		this.mSeebarStroke = mSeebarStroke;
	}

	
	
	public TextView getmBtnColorBg() {
		return mBtnColorBg;
	}

	public void setmBtnColorBg(TextView mBtnColorBg) {
		this.mBtnColorBg = mBtnColorBg;
	}

	public TextView getmBtnColorStroke() {
		return mBtnColorStroke;
	}

	public void setmBtnColorStroke(TextView mBtnColorStroke) {
		this.mBtnColorStroke = mBtnColorStroke;
	}

	public HorizontalListView getListBackground() {
		return listBackground;
	}

	public void setListBackground(HorizontalListView listBackground) {
		this.listBackground = listBackground;
	}

	public LinearLayout getContantViewTop() {
		return contantViewTop;
	}

	public void setContantViewTop(LinearLayout contantViewTop) {
		this.contantViewTop = contantViewTop;
	}

	//Khoi tao giao dien
    public LinearLayout init()
    {
    	// Integer division, so sizeImg 96 gives margin 9, and any sizeImg below 10 gives margin 0.
    	int margin=getSizeImg()/10;
		RelativeLayout.LayoutParams params1;
		LinearLayout.LayoutParams paramsControllTop;
		
		// Each init call builds a fresh tree and overwrites this field, so getContantViewTop
		// always returns the tree built last.
		this.contantViewTop = new LinearLayout(context);
		contantViewTop.setOrientation(LinearLayout.VERTICAL);
		// The same params instance is later passed to mViewEnable, mViewEnableBg, mViewColor and
		// mViewEnableIm. Changing it afterwards changes all of them.
		paramsControllTop =new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundColor(getBacgroundColor());

		////////enable backgound ////
		
		params1 =new  RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.FILL_PARENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		// params1 is shared with the second toggle row, mViewButtonEnalbe, so both rows get the
		// same full-width, wrap-content sizing.
		RelativeLayout mView1= new RelativeLayout(context);
		mView1.setLayoutParams(params1);
		mView1.setPadding(margin, margin, margin, margin);
		// ARGB with alpha 0x33 (51 of 255), so the row is about 20% black over the panel color.
		// The second toggle row uses the same tint.
		mView1.setBackgroundColor(0x33000000);
		contantViewTop.addView(mView1);
		
		TextView mLbEnlabe=new TextView(context);
		android.widget.RelativeLayout.LayoutParams paramsEdt = new android.widget.RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsEdt.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		paramsEdt.setMargins(0, 0, 0, 0);
		mLbEnlabe.setLayoutParams(paramsEdt);
		mLbEnlabe.setText(context.getString(R.string.str_sign_main_label_enlabel_bg));
		mLbEnlabe.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
		mLbEnlabe.setPadding(margin,0, margin, 0);
		mLbEnlabe.setTextColor(Color.BLACK);
		MyTypeText.init(context, mLbEnlabe, 1f);
		mView1.addView(mLbEnlabe);
		
		// Divides before multiplying, so sizeImg 96 gives 32*2 = 64, and sizeImg 100 gives 33*2 =
		// 66. The toggle width HEIGHT_BUTTON*3-HEIGHT_BUTTON/2 is 192-32 = 160 for 64, about 2.5
		// times the height.
		int HEIGHT_BUTTON=getSizeImg()/3*2;
		mBtnEnable=new ImageView(context);
		// An explicit id is needed because the label's LEFT_OF rule can only refer to a view by
		// id. The second toggle uses a different id so each row's rule points at its own button.
		mBtnEnable.setId(56478);
		mBtnEnable.setTag(ConfigApplication.tagbuttonEnableBg);
		// init starts both toggles with the same "on" icon, whatever state the caller has.
		mBtnEnable.setImageResource(R.drawable.icon_enable_on);
		android.widget.RelativeLayout.LayoutParams paramsBtn=new android.widget.RelativeLayout.LayoutParams(HEIGHT_BUTTON*3-HEIGHT_BUTTON/2,HEIGHT_BUTTON);
		paramsBtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		mBtnEnable.setLayoutParams(paramsBtn);
		mView1.addView(mBtnEnable);
		
		// The rule is added only after the button has its id. paramsEdt is already attached to the
		// label, so changing it here takes effect at the first layout pass and keeps the label
		// text from running under the button.
		paramsEdt.addRule(RelativeLayout.LEFT_OF,mBtnEnable.getId());
		
		//////////view enable
		
		mViewEnable=new LinearLayout(context);
		mViewEnable.setLayoutParams(paramsControllTop);
		mViewEnable.setOrientation(LinearLayout.VERTICAL);
		contantViewTop.addView(mViewEnable);
		
		RelativeLayout mViewButtonEnalbe=new RelativeLayout(context);
		mViewButtonEnalbe.setLayoutParams(params1);
		mViewButtonEnalbe.setPadding(margin, margin, margin, margin);
		mViewButtonEnalbe.setBackgroundColor(0x33000000);
		mViewEnable.addView(mViewButtonEnalbe);
		
		TextView mLbEnlabe1=new TextView(context);
		android.widget.RelativeLayout.LayoutParams paramsEdt1 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsEdt1.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		paramsEdt1.setMargins(0, 0, 0, 0);
		mLbEnlabe1.setLayoutParams(paramsEdt1);
		mLbEnlabe1.setText(context.getString(R.string.str_sign_main_label_enabel_type));
		mLbEnlabe1.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
		mLbEnlabe1.setPadding(margin, 0,margin, 0);
		mLbEnlabe1.setTextColor(Color.BLACK);
		MyTypeText.init(context, mLbEnlabe1, 1f);
		mViewButtonEnalbe.addView(mLbEnlabe1);
		
		mBtnType=new ImageView(context);
		mBtnType.setId(564478);
		mBtnType.setImageResource(R.drawable.icon_enable_on);
		mBtnType.setTag(ConfigApplication.tagbuttonTypeBg);
		android.widget.RelativeLayout.LayoutParams paramsBtn1=new android.widget.RelativeLayout.LayoutParams(HEIGHT_BUTTON*3-HEIGHT_BUTTON/2,HEIGHT_BUTTON);
		paramsBtn1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		mBtnType.setLayoutParams(paramsBtn1);
		mViewButtonEnalbe.addView(mBtnType);
		
		paramsEdt1.addRule(RelativeLayout.LEFT_OF,mBtnType.getId());
		
		///////simple linear laynout
		
		mViewEnableBg=new LinearLayout(context);
		mViewEnableBg.setLayoutParams(paramsControllTop);
		mViewEnableBg.setOrientation(LinearLayout.VERTICAL);
		mViewEnable.addView(mViewEnableBg);
		
		// Shared by all three seek-bar labels. The bottom margin is half the others so each label
		// sits closer to its own bar.
		LinearLayout.LayoutParams	paramsLb1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		paramsLb1.setMargins(margin, margin, margin, margin/2);

		TextView lbSeebar0=new TextView(context);
		lbSeebar0.setText(context.getString(R.string.str_sign_main_label_seebar_padding));
		lbSeebar0.setLayoutParams(paramsLb1);
		mViewEnableBg.addView(lbSeebar0);
		MyTypeText.init(context, lbSeebar0, 1f);
		lbSeebar0.setTextColor(Color.BLACK);
		
        LinearLayout.LayoutParams  paramsSeebarRadio=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		paramsSeebarRadio.setMargins(margin, margin, margin, 0);
        // Each seek bar loads its own progress and thumb Drawables. A Drawable instance keeps its
        // own bounds and level, so one instance shared by several bars would let one bar's state
        // change how another is drawn.
        Drawable mDrawable=context.getResources().getDrawable(R.drawable.textphoto__seek_progress);
		Drawable thumb = context.getResources().getDrawable(R.drawable.textphoto__seek_thumb);
		
		mSeebarPadding=new SeekBar(context);
		mSeebarPadding.setLayoutParams(paramsSeebarRadio);
		mSeebarPadding.setProgressDrawable(mDrawable);
		mSeebarPadding.setMax(ContantData.MAX_PADDING_BG);
		// The range is 0 to ContantData.MAX_PADDING_BG, and init always starts at zero whatever
		// value is currently applied.
		mSeebarPadding.setProgress(0);
		mSeebarPadding.setThumb(thumb);
		mSeebarPadding.setTag(ConfigApplication.tagseekbarBgPadding);
		mViewEnableBg.addView(mSeebarPadding);
		
		
		TextView lbSeebar1=new TextView(context);
		lbSeebar1.setText(context.getString(R.string.str_sign_main_label_seebar_radio));
		lbSeebar1.setLayoutParams(paramsLb1);
		mViewEnableBg.addView(lbSeebar1);
		MyTypeText.init(context, lbSeebar1, 1f);
		lbSeebar1.setTextColor(Color.BLACK);
		
        Drawable mDrawable1=context.getResources().getDrawable(R.drawable.textphoto__seek_progress);
		Drawable thumb1 = context.getResources().getDrawable(R.drawable.textphoto__seek_thumb);
		
		mSeebarRadius=new SeekBar(context);
		mSeebarRadius.setLayoutParams(paramsSeebarRadio);
		mSeebarRadius.setProgressDrawable(mDrawable1);
		mSeebarRadius.setMax(ContantData.MAX_RADIUS_BG);
		mSeebarRadius.setProgress(0);
		mSeebarRadius.setThumb(thumb1);
		mSeebarRadius.setTag(ConfigApplication.tagseekbarBgRadius);
		mViewEnableBg.addView(mSeebarRadius);
		
		TextView lbSeebar2=new TextView(context);
		lbSeebar2.setText(context.getString(R.string.str_sign_main_label_seebar_strore));
		lbSeebar2.setLayoutParams(paramsLb1);
		mViewEnableBg.addView(lbSeebar2);
		MyTypeText.init(context, lbSeebar2, 1f);
		lbSeebar2.setTextColor(Color.BLACK);
		
        Drawable mDrawable2=context.getResources().getDrawable(R.drawable.textphoto__seek_progress);
		Drawable thumb2 = context.getResources().getDrawable(R.drawable.textphoto__seek_thumb);
		
		mSeebarStroke=new SeekBar(context);
		mSeebarStroke.setLayoutParams(paramsSeebarRadio);
		mSeebarStroke.setProgressDrawable(mDrawable2);
		mSeebarStroke.setMax(ContantData.MAX_STOKE_BG);
		mSeebarStroke.setProgress(0);
		mSeebarStroke.setThumb(thumb2);
		mSeebarStroke.setTag(ConfigApplication.tagseekbarBgStroke);
		mViewEnableBg.addView(mSeebarStroke);
		
		// A centered horizontal row holding the two color buttons. It is added to mViewEnableBg
		// before its orientation and gravity are set, which is fine because those take effect at
		// layout.
		LinearLayout mViewColor=new LinearLayout(context);
		mViewColor.setLayoutParams(paramsControllTop);
		mViewEnableBg.addView(mViewColor);
		mViewColor.setOrientation(LinearLayout.HORIZONTAL);
		mViewColor.setGravity(Gravity.CENTER);
		
		mBtnColorBg=new TextView(context);
		mBtnColorBg.setText(context.getString(R.string.str_sign_main_label_color_background));
		mBtnColorBg.setBackgroundResource(R.drawable.button_bg_custom);
		LinearLayout.LayoutParams	paramsLb3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Shared by both color buttons. The top margin is doubled to separate the row from the
		// last seek bar.
		paramsLb3.setMargins(margin, margin*2, margin, margin);
		// The horizontal padding is four margins here but seven on the stroke button, so margin 9
		// gives 36 px versus 63 px.
		mBtnColorBg.setPadding(margin*4, margin, margin*4, margin);
		mBtnColorBg.setLayoutParams(paramsLb3);
		mBtnColorBg.setTag(ConfigApplication.tagbuttonColorBg);
		mViewColor.addView(mBtnColorBg);
		MyTypeText.init(context, mBtnColorBg, 0.9f);
		// colorText is read only here and at the stroke button, so setColorText after init leaves
		// both buttons unchanged.
		mBtnColorBg.setTextColor(colorText);
		
		mBtnColorStroke=new TextView(context);
		mBtnColorStroke.setText(context.getString(R.string.str_sign_main_label_color_strore));
		mBtnColorStroke.setBackgroundResource(R.drawable.button_bg_custom);
		mBtnColorStroke.setPadding(margin*7, margin, margin*7, margin);
		mBtnColorStroke.setLayoutParams(paramsLb3);
		mBtnColorStroke.setTag(ConfigApplication.tagbuttonColorStroke);
		mViewColor.addView(mBtnColorStroke);
		MyTypeText.init(context, mBtnColorStroke, 0.9f);
		mBtnColorStroke.setTextColor(colorText);
		
		/////////////linearlayout image background
		
		mViewEnableIm=new LinearLayout(context);
		mViewEnableIm.setLayoutParams(paramsControllTop);
		mViewEnableIm.setOrientation(LinearLayout.VERTICAL);
		mViewEnable.addView(mViewEnableIm);
		
		// layout background
        int HEIGHT_LISTVIEW=getSizeImg();
		LinearLayout.LayoutParams	params2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,HEIGHT_LISTVIEW);
		params2.setMargins(margin, margin, margin,0);
		listBackground=new HorizontalListView(context);
		listBackground.setLayoutParams(params2);
		mViewEnableIm.addView(listBackground);
		// The field and the adapter get the same list reference, so getItemsBgSign returns the
		// list the adapter displays.
		itemsBgSign=ContantData.listBgSign();
		
		AdapterBackGroundSign adapterBgSign =new AdapterBackGroundSign((Activity)context, R.layout.textphoto__layout_text,HEIGHT_LISTVIEW,itemsBgSign);
		listBackground.setAdapter(adapterBgSign);
		
		// khoang trong
      	TextView textView=new TextView(context);
		LinearLayout.LayoutParams	params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,margin);
		textView.setLayoutParams(params);
      	mViewEnable.addView(textView);
		return contantViewTop;
    }
	
    public ArrayList<Integer> getItemsBgSign() {
		return itemsBgSign;
	}

	/**
	 * Only replaces the field. The adapter built by init keeps the list it was given.
	 */
	public void setItemsBgSign(ArrayList<Integer> itemsBgSign) {
		this.itemsBgSign = itemsBgSign;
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
	 * Read only inside init, so it must be set before init. A later call does not resize views
	 * that are already built.
	 */
	public void setSizeImg(int sizeImg) {
		this.sizeImg = sizeImg;
	}

	public int getBacgroundColor() {
		return bacgroundColor;
	}

	/**
	 * Read once by init for the panel background. Changing it afterwards does not repaint an
	 * existing panel.
	 */
	public void setBacgroundColor(int bacgroundColor) {
		this.bacgroundColor = bacgroundColor;
	}
	
}
