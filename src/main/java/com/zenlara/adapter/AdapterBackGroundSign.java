package com.zenlara.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.zenlara.PhotoAntiDuplicate.R;

import java.util.ArrayList;

/**
 * Each entry is a drawable id; each row shows that drawable as an image, as it will cover the
 * sign's background. getItem always returns null, so only the position identifies a row.
 */
public class AdapterBackGroundSign extends BaseAdapter {

	private Activity context;
	private ArrayList<Integer> imageIds = null;
	private int IdLayout;
	private int SIZE_BITMAP_WEIGHT;

	public AdapterBackGroundSign(Activity context, int IdLayout, int SIZE_BITMAP_WEIGHT, ArrayList<Integer> imageIds) {
		this.context = context;
		this.IdLayout = IdLayout;
		this.SIZE_BITMAP_WEIGHT = SIZE_BITMAP_WEIGHT;
		this.imageIds = imageIds;
	}

	@Override
	public int getCount() {
		return imageIds.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(IdLayout, null);
		}
		// A recycled row is emptied and filled again, so it shows this position's item.
		LinearLayout rootView = (LinearLayout) convertView.findViewById(R.id.rootView);
		rootView.removeAllViews();

		// Same cell size as the other horizontal lists.
		int margin = SIZE_BITMAP_WEIGHT / 10;
		ImageView image = new ImageView(context);
		LinearLayout.LayoutParams paramsImage = new LinearLayout.LayoutParams(SIZE_BITMAP_WEIGHT
				+ SIZE_BITMAP_WEIGHT / 2 - margin * 2, SIZE_BITMAP_WEIGHT - margin * 2);
		paramsImage.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
		image.setLayoutParams(paramsImage);
		image.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
		// FIT_XY gives the drawable the whole cell, so a tiled texture tiles as it does behind
		// the sign.
		image.setScaleType(ScaleType.FIT_XY);
		image.setImageResource(imageIds.get(position));

		// alternate row backgrounds
		if (position % 2 == 0) {
			image.setBackgroundResource(R.drawable.textphoto__background_status1);
		} else {
			image.setBackgroundResource(R.drawable.textphoto__background_status0);
		}

		rootView.addView(image);
		return convertView;
	}
}
