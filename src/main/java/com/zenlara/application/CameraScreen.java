package com.zenlara.application;

/**
 * Screen size in pixels, measured once by the splash screen and read by every screen that sizes
 * its views from it. The height excludes the status bar.
 */
public class CameraScreen {
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
}
