/*
 * A list adapter that previews font styles. It shows one row per asset font path and labels each
 * row "Style n", drawn in that font. Rows alternate between two backgrounds. A reused row is
 * cleared and rebuilt every time, so it always matches its current position.
 */
package com.zenlara.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.Logcat;
import com.zenlara.application.MyTypeText;

import java.util.ArrayList;

public class AdapterTextStyle extends BaseAdapter {

	private Activity context;
	private ArrayList<String> imageUrls = null;
	private int IdLayout;
	private int SIZE_BITMAP_WEIGHT;

	public AdapterTextStyle(Activity context, int IdLayout, int SIZE_BITMAP_WEIGHT, ArrayList<String> imageUrls) {
		this.context = context;
		this.IdLayout = IdLayout;
		this.SIZE_BITMAP_WEIGHT = SIZE_BITMAP_WEIGHT;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		// One row for each font path; an empty list shows no rows.
		return imageUrls.size();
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

		if (convertView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(IdLayout, null);
		}
		// A recycled row is emptied and filled again, so it shows this position's item.
		LinearLayout rootView = (LinearLayout) convertView.findViewById(R.id.rootView);
		rootView.removeAllViews();

		// With SIZE_BITMAP_WEIGHT 200, the margin is 20. The label is then 200 + 100 - 40 = 260
		// wide and 160 high, with a 10-pixel margin on each side.
		int margin = SIZE_BITMAP_WEIGHT / 10;
		// layout text
		TextView title = new TextView(context);
		LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(SIZE_BITMAP_WEIGHT
				+ SIZE_BITMAP_WEIGHT / 2 - margin * 2, SIZE_BITMAP_WEIGHT - margin * 2);
		paramsTitle.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
		title.setPadding(margin, 0, margin, 0);
		title.setLayoutParams(paramsTitle);
		// The label holds the zero-based position, so the first row reads "Style 0".
		title.setText("Style " + position);
		title.setTextColor(Color.BLACK);
		title.setMaxLines(1);
		title.setEllipsize(TextUtils.TruncateAt.END);
		title.setGravity(Gravity.CENTER);
		MyTypeText.init(context, title, 0.9f);

		// The font path is read as an asset. If the load fails, the error is logged and the row
		// keeps the default typeface.
		try {
			String fontSource = imageUrls.get(position).toString();
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontSource);
			title.setTypeface(typeface);
		} catch (Exception e) {
			Logcat.e("bux\t", "e: " + e);
		}
		// alternate row backgrounds
		if (position % 2 == 0) {
			title.setBackgroundResource(R.drawable.textphoto__background_status1);
		} else {
			title.setBackgroundResource(R.drawable.textphoto__background_status0);
		}

		rootView.addView(title);

		return convertView;
	}
}
