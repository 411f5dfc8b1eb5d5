/*
 * Builds a centred vertical panel for choosing a sign's text colour. The panel holds a sample text
 * view, a black label, a caption for the selected sign, a colour button and an underlined help
 * link. init creates the views, stores the sample, caption and both buttons in fields, and returns
 * the panel. sizeImg and colorText are read inside init, so both must be set before it is called;
 * changing them afterwards through the setters does not restyle views already built.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.MyTypeText;

public class LayoutColorSign extends Activity{
	
	private LinearLayout  contantViewTop;
	private int BODERFOOTER=2;
	
	private Context context;
	private int colorText = Color.WHITE;
	private String textTile;
	private int bacgroundColor = 0x0FFF;
	private int sizeImg;
	/**
	 * Sample text drawn in colorText; null until init runs.
	 */
	private TextView textViewColor;
	
	/**
	 * Caption showing the selected sign, reachable through its getter; null until init runs.
	 */
	private TextView textViewSelected;
	
	public TextView getTextViewColor() {
		return textViewColor;
	}

	public void setTextViewColor(TextView textViewColor) {
		this.textViewColor = textViewColor;
	}

	public TextView getTextViewSelected() {
		return textViewSelected;
	}

	public void setTextViewSelected(TextView textViewSelected) {
		this.textViewSelected = textViewSelected;
	}

	public LayoutColorSign(Context context) {
		super();
		this.context = context;
	}

	public TextView getmBtnColor() {
		return mBtnColor;
	}

	public void setmBtnColor(TextView mBtnColor) {
		this.mBtnColor = mBtnColor;
	}

	public TextView getmBtnHelp() {
		return mBtnHelp;
	}

	public void setmBtnHelp(TextView mBtnHelp) {
		this.mBtnHelp = mBtnHelp;
	}

	public LinearLayout getContantViewTop() {
		return contantViewTop;
	}

	public void setContantViewTop(LinearLayout contantViewTop) {
		this.contantViewTop = contantViewTop;
	}

	/**
	 * The colour button and the help link each get a ConfigApplication tag in init; both stay null
	 * until it runs.
	 */
	private TextView mBtnColor,mBtnHelp;

	public LinearLayout init(){
		
		// With sizeImg 60 the margin is 6: the panel gets 6 of padding, and the sample text gets 6
		// of padding and 6 of margin on each side.
		int margin = getSizeImg()/10;
		contantViewTop=new LinearLayout(context);
		contantViewTop.setOrientation(LinearLayout.VERTICAL);
		contantViewTop.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams paramsControllTop=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundColor(getBacgroundColor());
		contantViewTop.setPadding(margin, margin, margin, margin);
		
		textViewColor = new TextView(context);
		LinearLayout.LayoutParams paramsEdt = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsEdt.setMargins(margin,margin,margin,margin);
		textViewColor.setLayoutParams(paramsEdt);
		textViewColor.setText(context.getString(R.string.str_sign_main_text_demo));
		textViewColor.setGravity(Gravity.CENTER);
		textViewColor.setPadding(margin, margin, margin, margin);
		textViewColor.setTextIsSelectable(true);
		// colorText is copied into the view here, so a later setColorText has no effect on this
		// text.
		textViewColor.setTextColor(colorText);
		textViewColor.setBackgroundResource(R.drawable.bacground_textview_color_sign);
		MyTypeText.init(context, textViewColor, 1.0f);
		contantViewTop.addView(textViewColor);
		
		TextView lb0 = new TextView(context);
		lb0.setText(context.getString(R.string.str_sign_main_label_select_text));
		LinearLayout.LayoutParams paramsLb0 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsLb0.setMargins(margin,margin/2,margin,margin/2);
		// paramsLb0 is reused for textViewSelected below, so both rows share the same margins:
		// margin at the sides and margin/2 above and below.
		lb0.setLayoutParams(paramsLb0);
		contantViewTop.addView(lb0);
		lb0.setText(context.getString(R.string.str_sign_main_label_select_text));
		MyTypeText.init(context, lb0, 1.0f);
		lb0.setTextColor(Color.BLACK);
		
		textViewSelected = new TextView(context);
		textViewSelected.setText(context.getString(R.string.str_sign_main_label_selected_sign));
		textViewSelected.setBackgroundResource(R.drawable.bacground_button_press);
		textViewSelected.setLayoutParams(paramsLb0);
		// The horizontal padding is twice the vertical, 12 by 6 for sizeImg 60.
		textViewSelected.setPadding(margin*2, margin, margin*2, margin);
		contantViewTop.addView(textViewSelected);
		MyTypeText.init(context, textViewSelected, 1.0f);
		textViewSelected.setTextColor(0xffeeeeee);
		
		mBtnColor = new TextView(context);
		mBtnColor.setText(context.getString(R.string.str_sign_main_label_slect_color));
		mBtnColor.setBackgroundResource(R.drawable.button_bg_custom);
		// paramsBtn is shared by mBtnColor and mBtnHelp, so both wrap their text and sit 2*margin
		// below the view above them.
		LinearLayout.LayoutParams paramsBtn = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsBtn.setMargins(margin,margin*2,margin,margin);
		// Padding of four margins at the sides, 24 for sizeImg 60, widens the button around its
		// label.
		mBtnColor.setPadding(margin*4, margin, margin*4, margin);
		mBtnColor.setLayoutParams(paramsBtn);
		mBtnColor.setTag(ConfigApplication.tagbuttonColorSign);
		contantViewTop.addView(mBtnColor);
		MyTypeText.init(context, mBtnColor, 0.9f);
		mBtnColor.setTextColor(colorText);
		
		mBtnHelp = new TextView(context);
		mBtnHelp.setPadding(margin*4, margin, margin*4, margin);
		mBtnHelp.setLayoutParams(paramsBtn);
		contantViewTop.addView(mBtnHelp);
		mBtnHelp.setTag(ConfigApplication.tagbuttonHelpSign);
		MyTypeText.init(context, mBtnHelp, 0.9f);
		// The UnderlineSpan runs from index 0 to the string's length, so the whole help text is
		// underlined; a flags value of 0 is passed as given.
		SpannableString content = new SpannableString(context.getString(R.string.str_sign_main_label_help));
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		mBtnHelp.setText(content);
		mBtnHelp.setTextColor(0xffEE0000);
		return contantViewTop;
		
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
	
	
}
