/*
 * A grid adapter that shows a preview of the sign being designed. Every cell is the same preview,
 * and the cell count is fixed by the constructor. The view is built from static values held in
 * ContantData: the lines of text, the font index, the alignment, the background mode, the shadow
 * and the stroke. Those values must be set before the grid asks for views. A view is built only
 * when it is first inflated; a view handed back for reuse is returned unchanged.
 */
package com.zenlara.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.ContantData;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.CameraScreen;
import com.zenlara.application.Logcat;
import com.zenlara.application.MyTypeText;
import com.zenlara.text.photo.algorithm.AlgorithmText;

public class AdapterGridSign extends BaseAdapter {

	private Activity context;
	private int IdLayout;
	private int SIZE_BITMAP_WEIGHT;
	/**
	 * Number of cells the grid shows; getCount returns it as is.
	 */
	private int numberItems = 1;

	public AdapterGridSign(Activity context, int IdLayout, int SIZE_BITMAP_WEIGHT, int numberItem) {
		this.context = context;
		this.IdLayout = IdLayout;
		this.SIZE_BITMAP_WEIGHT = SIZE_BITMAP_WEIGHT;
		this.numberItems = numberItem;
	}

	@Override
	public int getCount() {
		return numberItems;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {

		// The TextView is added only on first inflation, so a reused view keeps the preview it was
		// built with.
		if (convertView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(IdLayout, null);
			LinearLayout rootView = (LinearLayout) convertView.findViewById(R.id.rootView);

			int sizeW = SIZE_BITMAP_WEIGHT;
			// set text layout dynamic
			// layout text
			TextView title = new TextView(context);
			LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(sizeW,
					LayoutParams.WRAP_CONTENT);
			title.setLayoutParams(paramsTitle);
			title.setText(ContantData.getmSign());
			// This changes the stroke on the shared ContantData.shape drawable, so every view that
			// uses that drawable shows the new stroke.
			ContantData.shape.setStroke(ContantData.CURRENT_STOKE_BG, ContantData.COLOR_TEXT_STOKE);
			// scale the sign text size to the item width relative to the camera width
			float newSize = (ContantData.SIZE_SIGN * sizeW / CameraScreen.CAMERA_WIDTH);
			// The sign size is scaled by item width over camera width. With sizeW 360 and a camera
			// width of 720 it is halved, so the preview keeps the proportions the sign has on the
			// camera image.
			MyTypeText.init(context, title, newSize);
			// text shadow and its offset
			title.setShadowLayer(ContantData.radius, ContantData.dx, ContantData.dy, ContantData.COLOR_SHADOWLAYER);
			try {
				// The TYPEFACE index picks an asset path. If the lookup or the asset load throws,
				// the error is logged and the default typeface stays.
				String fontSource = ContantData.listFonts().get(ContantData.TYPEFACE);
				Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontSource);
				title.setTypeface(typeface);
			} catch (Exception e) {
				Logcat.e("bux\t", "e: " + e);
			}
			// position horizontal
			switch (ContantData.PARAGRAPH) {
			// PARAGRAPH values 0, 1 and 2 map to left, center and right. Any other value leaves
			// the TextView's default gravity.
			case 0:
				title.setGravity(Gravity.LEFT);
				break;
			case 1:
				title.setGravity(Gravity.CENTER);
				break;
			case 2:
				title.setGravity(Gravity.RIGHT);
				break;

			default:
				break;
			}

			// ON_OFF_BG 1 turns the background on. TYPE_BACKGROUND 0 then uses the stroked shape,
			// and any other value uses the drawable at CURRENT_INDEX_BG_SIGN in listBgSign.
			if (ContantData.ON_OFF_BG == 1) {
				if (ContantData.TYPE_BACKGROUND == 0) {
					title.setBackgroundDrawable(ContantData.shape);
				} else {
					title.setBackgroundResource(ContantData.listBgSign().get(ContantData.CURRENT_INDEX_BG_SIGN));
				}
			} else {
				// An alpha of 0x00 makes the background fully transparent.
				title.setBackgroundColor(0x00FFFFFF);
			}
			// The HTML built from the line arrays replaces the plain sign text set earlier.
			String string = AlgorithmText.getTextHtml(ContantData.arrLine, ContantData.arrayListText, "#fff", 0, 0,
					ContantData._strBr);
			title.setText(Html.fromHtml(string));

			// new add sign
			rootView.addView(title);
		}
		return convertView;
	}
}
