/*
 * A gallery screen built in code: a top bar with back above a fixed-column GridView of square
 * thumbnails loaded by Universal Image Loader. onResume runs after onCreate and after returning
 * from another activity, and each time it reloads the path list from the album folder. The grid
 * therefore fills on first show and reflects deletions made full screen. A tap starts
 * FullScreenViewActivity with the tapped index as the extra "position".
 */
package com.zenlara.photoslider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.CameraScreen;
import com.zenlara.application.ConfigApplication;
import com.zenlara.layout.LayoutTopSetting;

import java.util.ArrayList;

/**
 * Grid of the saved photos; a tap opens them full screen from that position.
 */
public class GalleryMain extends Activity implements OnClickListener {

	private Context context = this;
	private Utils utils;
	/**
	 * Starts empty, so the adapter reports zero cells until the first onResume fills it.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private GridAdapter adapter;
	private int columnWidth;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int HEIGHT_CONTROLLER = CameraScreen.CAMERA_HEIGHT / 12;

		RelativeLayout rootView = new RelativeLayout(this);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		setContentView(rootView);

		LayoutTopSetting topMenu = new LayoutTopSetting(context);
		topMenu.setSizeImg(HEIGHT_CONTROLLER);
		topMenu.setTextTile(getString(R.string.str_name_gallery));
		rootView.addView(topMenu.init());
		topMenu.getButtonBack().setOnClickListener(this);

		// square cells: screen width less the paddings, split into the columns
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				ConfigApplication.GRID_PADDING, getResources().getDisplayMetrics());
		// The formula leaves one padding gap on each side and between each pair of columns. For
		// example, a width of 720 px, a padding of 8 px and 3 columns give (720 - 4 * 8) / 3 = 229
		// px. Integer division drops any leftover pixels.
		columnWidth = (CameraScreen.CAMERA_WIDTH - (ConfigApplication.NUM_OF_COLUMNS + 1) * padding)
				/ ConfigApplication.NUM_OF_COLUMNS;

		GridView gridView = new GridView(context);
		LayoutParams paramsGrid = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		paramsGrid.setMargins(0, HEIGHT_CONTROLLER, 0, 0);
		gridView.setLayoutParams(paramsGrid);
		gridView.setNumColumns(ConfigApplication.NUM_OF_COLUMNS);
		gridView.setColumnWidth(columnWidth);
		// NO_STRETCH keeps each column at columnWidth, matching the square cell size set in
		// getView.
		gridView.setStretchMode(GridView.NO_STRETCH);
		// The grid padding plus the horizontal spacing make up the NUM_OF_COLUMNS + 1 gaps counted
		// in the width formula.
		gridView.setPadding(padding, padding, padding, padding);
		gridView.setHorizontalSpacing(padding);
		gridView.setVerticalSpacing(padding);
		rootView.addView(gridView);

		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnLoading(R.drawable.icon_loading_imageloader)
				.showImageOnFail(R.drawable.icon_load_faild_imageloader)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		utils = new Utils(context);
		adapter = new GridAdapter();
		// The adapter is attached while the list is still empty, and onResume then loads the paths
		// and refreshes it.
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(context, FullScreenViewActivity.class);
				i.putExtra("position", position);
				startActivity(i);
			}
		});
	}

	/** Lists the files again, so photos deleted full screen are gone on return. */
	@Override
	protected void onResume() {
		super.onResume();
		ArrayList<String> paths = utils.getFilePaths();
		// Utils returns null when the folder cannot be listed, so an empty list is used instead,
		// and getCount never sees null. The field is replaced, not mutated, and the adapter reads
		// it on each call.
		imagePaths = paths != null ? paths : new ArrayList<String>();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// only the back button (tag 0) has this listener
		finish();
	}

	/**
	 * Reads the outer imagePaths and columnWidth fields directly, so it always sees the latest
	 * list.
	 */
	private class GridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return imagePaths.size();
		}

		@Override
		public Object getItem(int position) {
			return imagePaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is always an ImageView this adapter created, so the cast holds.
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The grid is the parent, so AbsListView.LayoutParams is required. Width and
				// height are both columnWidth to give square cells.
				imageView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
			}
			// Called for new and recycled views alike, so the loader puts this position's image
			// into a view that may still show an older one.
			ImageLoader.getInstance().displayImage("file://" + imagePaths.get(position),
					imageView, options);
			return imageView;
		}
	}
}
