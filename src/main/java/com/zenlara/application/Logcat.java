package com.zenlara.application;

import android.util.Log;

import com.zenlara.PhotoAntiDuplicate.BuildConfig;

/**
 * Logs only in debug builds. A null message (e.g. from getLocalizedMessage()) is logged as "null".
 */
public class Logcat {

	public static void e(String tag, String msg) {
		if (BuildConfig.DEBUG)
			Log.e(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		if (BuildConfig.DEBUG)
			Log.d(tag, String.valueOf(msg));
	}
}
