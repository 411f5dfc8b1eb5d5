package com.zenlara.text.photo.algorithm;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zenlara.application.Logcat;

/**
 * Gesture detector fed with the touches of the colour box. The box itself keeps handling them
 * (selection), so this only reports the gestures.
 */
public class EventTextView {

	private Context context;
	private GestureDetector gestureDetector;

	public EventTextView(Context context) {
		this.context = context;
	}

	/** Must run on the UI thread, before getGestureDetector(). */
	public void init() {
		gestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDown(MotionEvent e) {
						return true;
					}

					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						Logcat.d("EventTextView", "tap " + e.getX() + "," + e.getY());
						return false;
					}

					@Override
					public void onLongPress(MotionEvent e) {
						Logcat.d("EventTextView", "long press " + e.getX() + "," + e.getY());
					}
				});
	}

	public GestureDetector getGestureDetector() {
		return gestureDetector;
	}
}
