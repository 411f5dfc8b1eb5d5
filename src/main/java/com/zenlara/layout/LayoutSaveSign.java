/*
 * Builds a vertical panel with a label, an EditText prefilled with default text, a save button
 * made from a TextView, a second label and a preview TextView. All spacing comes from sizeImg /
 * 10, so setSizeImg, and setBacgroundColor if needed, must be called before init. The views are
 * kept in fields and returned by getters, which are null until init runs.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.MyTypeText;

public class LayoutSaveSign extends Activity {
	private Context context;
	private int sizeImg;
	private int colorText = Color.WHITE;
	/**
	 * An ARGB color int that init passes to setBackgroundColor; changing it after init does not
	 * repaint the panel.
	 */
	private int bacgroundColor = 4095;


	public LinearLayout getContantView() {
		return contantView;
	}

	public void setContantView(LinearLayout contantView) {
		this.contantView = contantView;
	}

	public int getBacgroundColor() {
		return bacgroundColor;
	}

	public void setBacgroundColor(int bacgroundColor) {
		this.bacgroundColor = bacgroundColor;
	}

	private LinearLayout contantView;

	public EditText getEditSaveSign() {
		return editSaveSign;
	}

	public void setEditSaveSign(EditText editSaveSign) {
		this.editSaveSign = editSaveSign;
	}

	public TextView getTextReview() {
		return textReview;
	}

	public void setTextReview(TextView textReview) {
		this.textReview = textReview;
	}

	public TextView getmBtnSaveSign() {
		return mBtnSaveSign;
	}

	public void setmBtnSaveSign(TextView mBtnSaveSign) {
		this.mBtnSaveSign = mBtnSaveSign;
	}

	private EditText editSaveSign;
	private TextView textReview; // review text

	private TextView mBtnSaveSign;

	/**
	 * Every view is created from this context, not from the Activity itself.
	 */
	public LayoutSaveSign(Context context) {
		this.context = context;
	}
	
	/**
	 * function: init layout
	 * 
	 */
	public LinearLayout init() {

		// Integer division: sizeImg 100 gives a margin of 10, and any sizeImg under 10 gives 0,
		// which removes all spacing.
		int margin = getSizeImg() / 10;

		contantView = new LinearLayout(context);
		contantView.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams paramsControllTop = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		
		contantView.setLayoutParams(paramsControllTop);
		contantView.setBackgroundColor(getBacgroundColor());
		contantView.setPadding(margin, margin, margin, margin);

		TextView lb0 = new TextView(context);
		
		lb0.setText(context
				.getString(R.string.str_sign_main_label_save_gign));

		LinearLayout.LayoutParams paramsLb0 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// This one LayoutParams object is reused by the first label, the edit field, the second
		// label and the preview, so all four share these margins.
		paramsLb0.setMargins(margin, margin/2, margin, margin/2);
		lb0.setLayoutParams(paramsLb0);

		contantView.addView(lb0);

		editSaveSign = new EditText(context);
		editSaveSign.setLayoutParams(paramsLb0);

		editSaveSign.setHint(context
				.getString(R.string.str_sign_main_label_hint_save));
		// The field starts filled with default text, so its hint appears only once the user clears
		// it.
		editSaveSign
				.setText(context
						.getString(R.string.str_sign_main_label_text_save));
		editSaveSign.setGravity(Gravity.CENTER);
		
		editSaveSign.setPadding(0, margin, 0, margin);
		
		editSaveSign.setTextColor(colorText); 
		editSaveSign.setBackgroundResource(R.drawable.bacground_textview_color_sign);
		
		MyTypeText.init(context, editSaveSign, 1.0F);

		contantView.addView(editSaveSign);

		mBtnSaveSign = new TextView(context);

		mBtnSaveSign
				.setText(context
						.getString(R.string.str_sign_main_button_save_gign));
		

		mBtnSaveSign.setBackgroundResource(R.drawable.button_bg_custom);
		LinearLayout.LayoutParams paramsLb1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// With margin 10 the button gets margins 10, 20, 10, 10 and padding of 40 at the sides and
		// 10 at top and bottom.
		paramsLb1.setMargins(margin, margin*2, margin, margin);
		
		mBtnSaveSign.setPadding(margin*4, margin, margin*4, margin);

		mBtnSaveSign.setLayoutParams(paramsLb1);
		
		// Uses the same tag constant as the toolbar's save button in LayoutMakerControll.
		mBtnSaveSign.setTag(ConfigApplication.tagbuttonSaveSing);

		contantView.addView(mBtnSaveSign);
		
		MyTypeText.init(context, mBtnSaveSign, 0.9F);
		// The color is set after MyTypeText.init, so the button's text color when init returns is
		// colorText.
		mBtnSaveSign.setTextColor(colorText);

		TextView lb1 = new TextView(context); 
		lb1.setText(context
				.getString(R.string.str_sign_main_label_sign_review));
		lb1.setLayoutParams(paramsLb0);

		contantView.addView(lb1);

		textReview = new TextView(context);
		textReview.setLayoutParams(paramsLb0);

		// The preview starts with the same string as the label above it.
		textReview.setText(context
				.getString(R.string.str_sign_main_label_sign_review));
		textReview.setGravity(Gravity.CENTER);
		
		textReview.setPadding(margin, margin, margin, margin);
		textReview.setTextColor(colorText); 
		textReview.setBackgroundResource(R.drawable.bacground_textview_color_sign);
		
		MyTypeText.init(context, textReview, 1.0F);

		contantView.addView(textReview);

		return contantView;
	}

	public int getSizeImg() {
		return sizeImg;
	}

	public void setSizeImg(int sizeImg) {
		this.sizeImg = sizeImg;
	}
}
