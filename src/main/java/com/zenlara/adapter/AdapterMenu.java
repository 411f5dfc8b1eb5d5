/*
 * A list adapter for the main menu. Each row pairs a round thumbnail, loaded asynchronously, with
 * a two-line white title. A click on a row opens a screen picked by its position. Positions 0 to 2
 * open fixed app screens, and later rows open the URI their item holds. Each position is given its
 * own view type, so the list reuses a row only for the same position. That is why the row content
 * is built just once, when the row is inflated.
 */
package com.zenlara.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zenlara.PhotoAntiDuplicate.CreateSignMain;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.MyTypeText;
import com.zenlara.application.SettingApplication;
import com.zenlara.dto.MenuItemDto;
import com.zenlara.photoslider.GalleryMain;

import java.util.ArrayList;

public class AdapterMenu extends ArrayAdapter<MenuItemDto> {

	private Activity context;
	private ArrayList<MenuItemDto> items;
	int layoutId;
	private int SIZE_BITMAP_WEIGHT; // imageview weight
	private DisplayImageOptions optionsPhoto;

	public AdapterMenu(Activity context, int layoutId, int SIZE_BITMAP, ArrayList<MenuItemDto> objects) {
		super(context, layoutId, objects);
		this.context = context;
		this.layoutId = layoutId;
		this.items = objects;
		// Integer math divides first. A SIZE_BITMAP of 700 gives 700 / 7 * 4 = 400, while 100
		// gives 14 * 4 = 56 rather than 57.
		SIZE_BITMAP_WEIGHT = SIZE_BITMAP / 7 * 4;
		// The large corner radius draws the thumbnails as circles. The options cache them in
		// memory and on disc, and they show placeholder drawables while loading and on failure.
		optionsPhoto = new DisplayImageOptions.Builder().cacheInMemory(true).displayer(new RoundedBitmapDisplayer(360))
				.showImageOnLoading(R.drawable.icon_loading_imageloader)
				.showImageOnFail(R.drawable.icon_load_faild_imageloader).considerExifParams(true).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.ALPHA_8).build();
	}

	/**
	 * The type count equals the item count, and getItemViewType returns the position. Together
	 * they keep a recycled row bound to the position it was built for.
	 */
	@Override
	public int getViewTypeCount() {

		return getCount();
	}

	@Override
	public int getItemViewType(int position) {

		return position;
	}

	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(layoutId, null);
			final LinearLayout rootView = (LinearLayout) convertView.findViewById(R.id.rootView);
			// imageview
			// IMAGE CROP BITMAP
			ImageView imgBlur = new ImageView(context);
			RelativeLayout.LayoutParams paramsCrop = new RelativeLayout.LayoutParams(SIZE_BITMAP_WEIGHT,
					SIZE_BITMAP_WEIGHT);
			paramsCrop.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			imgBlur.setLayoutParams(paramsCrop);
			imgBlur.setScaleType(ImageView.ScaleType.FIT_XY);
			rootView.addView(imgBlur);

			// With SIZE_BITMAP_WEIGHT 400, the margin is 40. The title is then 400 + 133 * 2 = 666
			// pixels wide, because 400 / 3 truncates to 133.
			int margin = SIZE_BITMAP_WEIGHT / 10;
			// layout text
			TextView title = new TextView(context);
			RelativeLayout.LayoutParams paramsTitle = new RelativeLayout.LayoutParams(SIZE_BITMAP_WEIGHT
					+ SIZE_BITMAP_WEIGHT / 3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
			title.setPadding(margin, margin, margin, margin);
			title.setLayoutParams(paramsTitle);
			title.setText(items.get(position).getTitle());
			title.setTextColor(Color.WHITE);
			title.setMaxLines(2);
			title.setEllipsize(TextUtils.TruncateAt.END);
			title.setGravity(Gravity.CENTER);
			MyTypeText.init(context, title, 0.8f);

			rootView.addView(title);

			// The loader fills imgBlur in the background, so getView returns before the thumbnail
			// is shown.
			ImageLoader.getInstance().displayImage(items.get(position).getThumb(), imgBlur, optionsPhoto, null);
			// on click item
			// setting animation effect
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.e("", "position = " + position);
					// A 100 ms fade-in after a 1 ms delay gives visual feedback on the tapped row.
					// It runs while the next screen is started.
					final AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
					animation1.setDuration(100);
					// make animation instant
					animation1.setStartOffset(1);
					final AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
					animation2.setDuration(100);
					// make animation instant
					animation2.setStartOffset(1);
					rootView.startAnimation(animation1);
					// The first three positions are bound to fixed screens. The order of the menu
					// items must match them.
					switch (position) {
					case 0:// create sign
						context.startActivity(new Intent(context, CreateSignMain.class));
						break;
					case 1:
						context.startActivity(new Intent(context, GalleryMain.class));
						break;
					case 2:
						context.startActivity(new Intent(context, SettingApplication.class));
						break;

					default:
						try {
							// Any other row opens its item's getPacket string as a URI for
							// ACTION_VIEW.
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position)
									.getPacket())));
						} catch (Exception e) {
							// If no activity can handle the URI, or parsing fails, a short toast
							// is shown instead of an error.
							Toast.makeText(context, "Not Found Info!", Toast.LENGTH_SHORT).show();
						}
						break;
					}
				}
			});
		}
		return convertView;
	}

}
