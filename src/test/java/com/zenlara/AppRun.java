package com.zenlara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.Application;
import com.zenlara.application.MainMenu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;

/** Drives the app as a user would under Robolectric: from its launcher, screen by screen. */
public final class AppRun {

	private AppRun() {
	}

	/** Runs the main looper until the background work posted to it is done, up to 10 seconds. */
	public static void idle() {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
			if (shadowOf(Looper.getMainLooper()).isIdle() && i > 5) {
				return;
			}
		}
	}

	public static void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED) : null);
	}

	/** Starts the launcher activity offline and follows it to the menu it opens. */
	public static MainMenu startToMenu() {
		setOnline(false);
		return startToMenu(Robolectric.buildActivity(Application.class).setup().get());
	}

	public static MainMenu startToMenu(Activity splash) {
		Intent next = null;
		for (int i = 0; i < 500 && next == null; i++) {
			idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("the splash opens the menu", next);
		return next(next, MainMenu.class);
	}

	/** Taps the menu cell at {@code position}. */
	public static void openCell(MainMenu menu, int position) {
		GridView grid = (GridView) menu.findViewById(R.id.gridMenu);
		grid.getChildAt(position).findViewById(R.id.rootView).performClick();
	}

	/** Builds the activity that {@code from} asked for, checking that it is the expected screen. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("a screen was started", intent);
		return next(intent, screen);
	}

	public static <T extends Activity> T next(Intent intent, Class<T> screen) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Draws the activity's window into a PNG and returns its file. */
	public static File screenshot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
}
