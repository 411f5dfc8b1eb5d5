/*
 * Builds a bottom bar of height sizeImg: a square extend button on the right and, to its left, a
 * centered row of three ratio buttons labelled "1:1", "1:2" and "2:1". Each button carries a
 * ConfigApplication tag so its clicks can be told apart. sizeImg must be set before init because
 * every height, margin and padding derives from it. The getters return null until init has run.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.MyTypeText;

public class LayoutSizePhoto extends Activity {
	private RelativeLayout contantViewTop;
	private ImageView buttonExtend;
	private TextView btnSize0;
	private TextView btnSize1;
	private TextView btnSize2;
	private Context context;
	private int sizeImg;
	private int colorText=Color.WHITE;
	private  int bacgroundColor=0xFF252525;
	public LayoutSizePhoto(Context context){
		this.context=context;
	}

	public RelativeLayout init()
    {
		contantViewTop = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramsControllTop;
		// The bar is exactly sizeImg tall. ALIGN_PARENT_BOTTOM pins it to the bottom only when the
		// parent is a RelativeLayout.
		paramsControllTop =new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,getSizeImg());
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundResource(R.drawable.label__texture);
		///
		buttonExtend=new ImageView(context);
		// The button is sizeImg square. With padding of sizeImg/10 on each side, sizeImg 80 leaves
		// 80-16 = 64 px for the icon.
		RelativeLayout.LayoutParams paramsImageLogo =new RelativeLayout.LayoutParams(getSizeImg(),getSizeImg());
		paramsImageLogo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		int margin=getSizeImg()/10;
		paramsImageLogo.setMargins(margin, margin, margin, margin);
		buttonExtend.setPadding(margin, margin, margin, margin);
		buttonExtend.setImageResource(R.drawable.button_extendtion_label);
		buttonExtend.setTag(ConfigApplication.tagbuttonSizePhotoShow);
		buttonExtend.setLayoutParams(paramsImageLogo);
		contantViewTop.addView(buttonExtend);
		//
		int padding=getSizeImg()/10;
		LinearLayout rootView=new LinearLayout(context);
		rootView.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams paramsName =new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,getSizeImg());
		// A right margin of sizeImg keeps the ratio row out of the column taken by the extend
		// button.
		paramsName.setMargins(0, 0, getSizeImg(), 0);
		rootView.setGravity(Gravity.CENTER);
		rootView.setPadding(padding, padding, padding, padding);
		rootView.setLayoutParams(paramsName);
		contantViewTop.addView(rootView);
		///
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
		params.setMargins(margin, 0, margin, 0);
		btnSize0=new TextView(context);
		btnSize0.setText("1:1");
		// Horizontal padding is four margins, so sizeImg 80 gives 8*4 = 32 px on each side of the
		// label.
		btnSize0.setPadding(margin*4, 0, margin*4,0);
		btnSize0.setTextColor(colorText);
		btnSize0.setGravity(Gravity.CENTER);
		btnSize0.setLayoutParams(params);
		// All three ratio buttons start with the same background, so init marks none of them as
		// selected.
		btnSize0.setBackgroundResource(R.drawable.bacground_wait_data);
		btnSize0.setTag(ConfigApplication.tagbuttonSizePhoto0);
		MyTypeText.init(context, btnSize0, 1.2f);
		rootView.addView(btnSize0);
		
		btnSize1=new TextView(context);
		btnSize1.setPadding(margin*4, 0, margin*4,0);
		btnSize1.setText("1:2");
		btnSize1.setTextColor(colorText);
		btnSize1.setGravity(Gravity.CENTER);
		btnSize1.setTag(ConfigApplication.tagbuttonSizePhoto1);
		btnSize1.setLayoutParams(params);
		btnSize1.setBackgroundResource(R.drawable.bacground_wait_data);
		MyTypeText.init(context, btnSize1, 1.2f);
		rootView.addView(btnSize1);
		
		btnSize2=new TextView(context);
		btnSize2.setPadding(margin*4, 0, margin*4,0);
		btnSize2.setText("2:1");
		btnSize2.setTextColor(colorText);
		btnSize2.setGravity(Gravity.CENTER);
		btnSize2.setTag(ConfigApplication.tagbuttonSizePhoto2);
		btnSize2.setLayoutParams(params);
		btnSize2.setBackgroundResource(R.drawable.bacground_wait_data);
		MyTypeText.init(context, btnSize2, 1.2f);
		rootView.addView(btnSize2);
		
		return contantViewTop;
    }
	public TextView getBtnSize2() {
		return btnSize2;
	}
	public void setBtnSize2(TextView btnSize2) {
		this.btnSize2 = btnSize2;
	}
	public TextView getBtnSize0() {
		return btnSize0;
	}
	public void setBtnSize0(TextView btnSize0) {
		this.btnSize0 = btnSize0;
	}
	public TextView getBtnSize1() {
		return btnSize1;
	}
	public void setBtnSize1(TextView btnSize1) {
		this.btnSize1 = btnSize1;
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

	
	public int getColorText() {
		return colorText;
	}

	public void setColorText(int colorText) {
		this.colorText = colorText;
	}

	public void setbuttonExtend(ImageView buttonExtend) {
		this.buttonExtend = buttonExtend;
	}

	/**
	 * Read only inside init, so it must be set before init. A later call does not resize the bar
	 * that is already built.
	 */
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
