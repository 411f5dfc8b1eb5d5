package com.zenlara.application;

public class TextSizeScreen {

	/** Normal text size in dp. */
	private static final float TEXT_NORMAL = 16f;

	/**
	 * Text size in pixels (MyTypeText applies it with COMPLEX_UNIT_PX): the normal size scaled by
	 * the screen density and by ratio.
	 */
	public static float textNomal(float density, float ratio) {
		return TEXT_NORMAL * density * ratio;
	}
}
