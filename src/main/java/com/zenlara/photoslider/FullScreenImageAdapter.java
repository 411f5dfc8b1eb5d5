/*
 * A pager adapter that builds each photo page in code. Each page has a FIT_CENTER image loaded
 * from its file path by Universal Image Loader and a bottom bar whose delete, set-as and share
 * buttons act on that page's file. The constructor keeps the path list it is given, not a copy.
 * Because getItemPosition answers POSITION_NONE, notifyDataSetChanged makes the pager drop and
 * rebuild every page.
 */
package com.zenlara.photoslider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.layout.LayoutBottomGallery;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per photo: the image above a bottom bar with delete, set as and share.
 */
public class FullScreenImageAdapter extends PagerAdapter {

	private Activity activity;
	private ArrayList<String> imagePaths;
	private int heightController;
	private DisplayImageOptions options;

	public FullScreenImageAdapter(Activity activity, ArrayList<String> imagePaths,
			int heightController) {
		this.activity = activity;
		this.imagePaths = imagePaths;
		this.heightController = heightController;
		// Options: thumbnails are cached in memory, a fallback icon shows when decoding fails, and
		// EXIF orientation is applied. RGB_565 uses 2 bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnFail(R.drawable.icon_load_faild_imageloader)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view returned by instantiateItem is itself the key object, so identity is the
		// test.
		return view == object;
	}

	/** Every page is rebuilt on a change, so a deleted photo's page goes away. */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Captured per page, so the buttons act on this page's file even after the list shifts.
		final String path = imagePaths.get(position);

		RelativeLayout page = new RelativeLayout(activity);
		page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// the photo fills the page above the bar
		ImageView imgDisplay = new ImageView(activity);
		LayoutParams paramsImg = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// A bottom margin of one bar height keeps the photo from sitting behind the bottom bar.
		paramsImg.setMargins(0, 0, 0, heightController);
		imgDisplay.setLayoutParams(paramsImg);
		imgDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);
		page.addView(imgDisplay);
		ImageLoader.getInstance().displayImage("file://" + path, imgDisplay, options);

		LayoutBottomGallery bottomGallery = new LayoutBottomGallery(activity);
		bottomGallery.setSizeImg(heightController);
		page.addView(bottomGallery.init());

		bottomGallery.getButtonDelete().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The file is removed by value, not by position, because a page's position can
				// change after earlier deletes. notifyDataSetChanged then rebuilds the remaining
				// pages.
				new File(path).delete();
				imagePaths.remove(path);
				notifyDataSetChanged();
			}
		});
		bottomGallery.getButtonSetas().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
				intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
				intent.putExtra("mimeType", "image/*");
				// createChooser shows the app picker every time instead of using a saved default.
				activity.startActivity(Intent.createChooser(intent, "Set as"));
			}
		});
		bottomGallery.getButtonShare().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
				activity.startActivity(Intent.createChooser(intent, "Share"));
			}
		});

		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the page view that instantiateItem returned for this position.
		container.removeView((View) object);
	}
}
