/*
 * Applies the shared text style to a TextView: a pixel size from TextSizeScreen.textNomal, using
 * screen density and the given ratio, then the font asset at ConfigApplication.FONTS_SELECT; a
 * font failure is logged and the size kept.
 */
package com.zenlara.application;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class MyTypeText
{
	public MyTypeText()
	{
	}
	public static void init(Context context, TextView txt_temp, float ratio)
	{
		float textsize = TextSizeScreen.textNomal(context.getResources().getDisplayMetrics().density,ratio);
		txt_temp.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
		try{
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), ConfigApplication.styleFonts[ConfigApplication.FONTS_SELECT]);
			txt_temp.setTypeface(typeface);
		}
		catch (Exception e) {
			Logcat.e("fontlog\t", "e: " + e);
		}
	}
}
