/*
 * Builds a wrap-content RelativeLayout with one TextView, whose text size is set through
 * MyTypeText with ContantData.SIZE_SIGN. init must run before getmTvSign returns anything but
 * null, and each call replaces the stored TextView.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.ContantData;
import com.zenlara.application.MyTypeText;

public class LayoutSignCustom extends Activity{
	
	private TextView mTvSign;
	private Context context;
	
	public LayoutSignCustom(Context context){
		this.context=context;
	}

	public RelativeLayout init()
    {
		RelativeLayout contantViewTop;
		RelativeLayout.LayoutParams paramsControllTop;
		contantViewTop = new RelativeLayout(context);
		paramsControllTop =new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT takes effect only if the returned layout is added to a RelativeLayout
		// parent. Other parents ignore RelativeLayout rules.
		paramsControllTop.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		mTvSign=new TextView(context);
		RelativeLayout.LayoutParams paramsImageLogo =new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		mTvSign.setLayoutParams(paramsImageLogo);
		MyTypeText.init(context, mTvSign, ContantData.SIZE_SIGN);
		contantViewTop.addView(mTvSign);
		return contantViewTop;
    }

	public TextView getmTvSign() {
		return mTvSign;
	}

	public void setmTvSign(TextView mTvSign) {
		this.mTvSign = mTvSign;
	}
	
}
