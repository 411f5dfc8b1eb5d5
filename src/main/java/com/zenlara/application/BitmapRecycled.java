package com.zenlara.application;

import android.graphics.Bitmap;

public class BitmapRecycled {

	/**
	 * Frees the bitmap's pixels; null or already recycled bitmaps are left alone.
	 */
	public static void recycled(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled())
			bitmap.recycle();
	}
}
