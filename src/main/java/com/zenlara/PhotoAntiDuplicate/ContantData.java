/*
 * Keeps process-wide mutable settings for drawing text and signs: colors, shadow offsets and
 * radius, the background's corner radius, stroke and padding with their slider maxima, and the
 * chosen font, background and paragraph values. Every field is static, so a write from any screen
 * changes what every later reader sees. It also builds the font path list and the sign background
 * list, and measures the screen width in pixels.
 */
package com.zenlara.PhotoAntiDuplicate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.WindowManager;

import com.zenlara.text.photo.object.ObjectText;

import java.util.ArrayList;

public class ContantData {
	public static final String _strBr = "<br>";
	private static String mSign;

	/**
	 * Tên database chữ ký
	 */
	public static String dbSign = "dataSign.sqlite";
	public static int COLOR_TEXT = Color.WHITE;

	public static ArrayList<Integer> arrLine;
	public static GradientDrawable shape;

	/**
	 * Mảng chứ thông tin chữ
	 */
	public static ArrayList<ObjectText> arrayListText;
	public static int MIN_SELECT, MAX_SELECT;
	public static int ON_OFF_BG;
	public static int TYPE_BACKGROUND;
	/**
	 * Các loại màu chữ,màu nền chữ
	 */
	public static final int TYPE_TEXT_COLOR = 0;
	public static final int TYPE_TEXT_BOUND_COLOR = 1;
	public static final int TYPE_TEXT_COLOR_BACKGROUND = 3;
	public static final int TYPE_TEXT_COLOR_STOKE = 4;

	public static int PARAGRAPH = 1;

	public static float SIZE_SIGN = 1f;
	public static int CURRENT_SEEKBAR_SIZE_SIGN = 100;
	public static final int MAX_SEEKBAR_SIZE_SIGN = 500;
	public static int TYPEFACE = 0;
	public static String getmSign() {
		return mSign;
	}

	public static void setmSign(String mSign) {
		ContantData.mSign = mSign;
	}

	/**
	 * Builds a new list on each call; the loop bound is inclusive, so it yields 82 paths, from
	 * fonts/0.ttf to fonts/81.ttf.
	 */
	public static ArrayList<String> listFonts() {
		ArrayList<String> item_text = new ArrayList<String>();
		for (int i = 0; i <= 81; i++) {
			item_text.add("fonts/" + i + ".ttf");
		}
		return item_text;
	}

	public static int CURRENT_INDEX_BG_SIGN = 0;
	public static Bitmap mBitmapSign;

	/**
	 * Returns a new one-entry list holding only the crop texture drawable id.
	 */
	public static ArrayList<Integer> listBgSign() {
		ArrayList<Integer> item = new ArrayList<Integer>();
		item.add(R.drawable.crop__texture);
		return item;
	}

	/**
	 * Colors are packed ARGB ints whose top byte is alpha, so these two are partly transparent
	 * light colors, while the shadow color below is opaque white.
	 */
	public static int COLOR_TEXT_BACKGROUND = 0x33FBFBFB;
	public static int COLOR_TEXT_STOKE = 0x55FFFFFF;
	public static int TYPEBACGROUND = 0;
	public static int CURRENT_RADIUS_BG = 10;
	public static final int MAX_RADIUS_BG = 15000;
	public static int CURRENT_STOKE_BG = 5;
	public static final int MAX_STOKE_BG = 15000;
	public static int CURRENT_PADDING_BG = 20;
	public static final int MAX_PADDING_BG = 15000;

	public static int COLOR_SHADOWLAYER = 0xFFFFFFFF;
	public static float radius = 2;
	public static float dx = 1;
	public static float dy = 1;
	public static final int MAX_SHADOW_DY = 400;
	public static final int MAX_SHADOW_DX = 400;
	
	@SuppressLint("NewApi")
	public static int getScreenWidth(Context p_Context) {
		int columnWidth ;
		WindowManager wm = (WindowManager) p_Context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point point = new Point();
		try {
			display.getSize(point);
		} catch (NoSuchMethodError ignore) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		columnWidth = point.x;
		return columnWidth;
	}
}
