package com.zenlara;

import android.app.Activity;

import com.zenlara.application.Application;
import com.zenlara.application.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (README): runs the launcher activity as Android would, follows it to the menu
 * and writes a PNG of each screen under target/screens/. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(Application.class).setup().get();
		print(AppRun.screenshot(splash, new File("target/screens/1-splash.png")));
		MainMenu menu = AppRun.startToMenu(splash);
		print(AppRun.screenshot(menu, new File("target/screens/2-menu.png")));
	}

	private static void print(File file) {
		System.out.println("screen: " + file.getAbsolutePath());
	}
}
