/*
 * A list adapter that shows the saved signs by name. Each row is a single-line label, cut with an
 * ellipsis, on one of two alternating backgrounds. Each row is cleared and rebuilt for its
 * position, so a reused row never shows another sign's name.
 */
package com.zenlara.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.MyTypeText;
import com.zenlara.text.photo.object.ObjectSign;

import java.util.ArrayList;

public class SignAvalableAdapter extends BaseAdapter {

	private Activity context;
	private ArrayList<ObjectSign> imageUrls = null;
	private int IdLayout;
	private int SIZE_BITMAP_WEIGHT;

	public SignAvalableAdapter(Activity context, int IdLayout, int SIZE_BITMAP_WEIGHT, ArrayList<ObjectSign> imageUrls) {
		this.context = context;
		this.IdLayout = IdLayout;
		this.SIZE_BITMAP_WEIGHT = SIZE_BITMAP_WEIGHT;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		// One row for each ObjectSign; an empty list shows no rows.
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is returned; callers work from the position and the list they supplied.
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
		final LinearLayout rootView = (LinearLayout) convertView.findViewById(R.id.rootView);
		rootView.removeAllViews();

		// Sizing matches the font style list. A SIZE_BITMAP_WEIGHT of 200 gives a margin of 20 and
		// a 260 × 160 label.
		int margin = SIZE_BITMAP_WEIGHT / 10;
		// layout text
		TextView title = new TextView(context);
		LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(SIZE_BITMAP_WEIGHT
				+ SIZE_BITMAP_WEIGHT / 2 - margin * 2, SIZE_BITMAP_WEIGHT - margin * 2);
		paramsTitle.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
		title.setPadding(margin, 0, margin, 0);
		title.setLayoutParams(paramsTitle);
		// Only the sign's name is shown. A long name is cut to one line with a trailing ellipsis.
		title.setText(imageUrls.get(position).getNameSign());
		title.setTextColor(Color.BLACK);
		title.setMaxLines(1);
		title.setEllipsize(TextUtils.TruncateAt.END);
		title.setGravity(Gravity.CENTER);
		MyTypeText.init(context, title, 0.9f);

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
