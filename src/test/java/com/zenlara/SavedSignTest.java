/*
 * Checks that a styled sign saved under a name shows in the saved-sign list, loads back into the
 * preview, and survives into a newly opened editor. It also checks that a repeated name asks
 * before replacing, a blank name is refused, and a long press deletes a row. Controls are reached
 * by tag and tree position through SignEditorTest's static helpers, so these tests depend on the
 * same layout.
 */
package com.zenlara;

import static com.zenlara.SignEditorTest.assertColoured;
import static com.zenlara.SignEditorTest.bar;
import static com.zenlara.SignEditorTest.colourRange;
import static com.zenlara.SignEditorTest.open;
import static com.zenlara.SignEditorTest.openPanel;
import static com.zenlara.SignEditorTest.pick;
import static com.zenlara.SignEditorTest.preview;
import static com.zenlara.SignEditorTest.rows;
import static com.zenlara.SignEditorTest.tag;
import static com.zenlara.SignEditorTest.tap;
import static com.zenlara.SignEditorTest.typeSign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.ContantData;
import com.zenlara.PhotoAntiDuplicate.CreateSignMain;
import com.zenlara.PhotoAntiDuplicate.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Signs saved by name in the editor, listed, loaded, replaced and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SavedSignTest {

	private CreateSignMain editor;

	@Before
	public void openEditor() {
		// These ContantData fields are static and outlive each test's activities, so they are
		// cleared before the editor is built.
		ContantData.ON_OFF_BG = ContantData.TYPE_BACKGROUND = 0; // as in a fresh process
		editor = open();
	}

	/**
	 * openPanel leaves the panel under label tag 47 alone if it is already shown. The name field
	 * beside the button tagged 48 is filled, then that button is tapped.
	 */
	private static void save(Activity a, String name) {
		openPanel(a, 47);
		saveName(a).setText(name);
		tap(a, 48);
	}

	/**
	 * The message is checked before confirming, so a different dialog fails the test instead of
	 * being accepted.
	 */
	private static void yes(String asked) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains(asked));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.idle();
	}

	/** Names in the saved-sign list. */
	private static String names(Activity a) {
		ViewGroup rows = rows(a, 0);
		String names = "";
		// Each row's first child is read as its name, followed by ";": one sign gives "Alex;" and
		// an empty list gives "".
		for (int i = 0; i < rows.getChildCount(); i++)
			names += ((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText() + ";";
		return names;
	}

	/**
	 * The expected numbers are what style() yields for font 5, size 250, alignment tag 32, radius
	 * 25, dx 230, dy 150 and bg 800. colours holds the shadow colour first and the fill colour
	 * second.
	 */
	private static void assertStyle(Activity a, int[] colours) {
		TextView sign = preview(a);
		assertEquals(colours[0], sign.getShadowColor());
		assertEquals(2.5f, sign.getShadowRadius(), 0.001);
		assertEquals(3f, sign.getShadowDx(), 0.001);
		assertEquals(-5f, sign.getShadowDy(), 0.001);
		assertEquals("fonts/5.ttf", shadowOf(sign.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(16 * 2.5f * a.getResources().getDisplayMetrics().density, sign.getTextSize(), 0.01);
		assertEquals(Gravity.RIGHT, sign.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		GradientDrawable shape = (GradientDrawable) sign.getBackground();
		assertEquals(colours[1], shape.getColor().getDefaultColor());
		assertEquals(12f, shape.getCornerRadius(), 0.001);
		assertEquals(8, sign.getPaddingLeft());
	}

	/** Sets shadow, font, size, alignment and shape background; returns shadow and fill colours. */
	private static int[] style(Activity a, int font, int size, int align, int radius, int dx, int dy,
			int bg) {
		openPanel(a, 23);
		tap(a, 33);
		// Hues follow the font index, so calls with different fonts pick different colours: font 5
		// gives shadow hue 330 and fill hue 240, while font 1 gives 210 and 120.
		int shadow = pick(font * 30 + 180);
		bar(a, 41, radius);
		bar(a, 42, dx);
		bar(a, 43, dy);
		rows(a, 1).getChildAt(font).performClick();
		bar(a, 40, size);
		tap(a, align);
		openPanel(a, 24);
		tap(a, 38);
		int fill = pick(font * 30 + 90);
		bar(a, 45, bg);
		bar(a, 46, bg / 2);
		return new int[] { shadow, fill };
	}

	@Test
	public void savedSignIsListedAndRestoresEveryStyleAlsoInANewEditor() {
		typeSign(editor, "Hi\nAlex Smith");
		int red = colourRange(editor, 3, 7, 0);
		openPanel(editor, 24);
		tap(editor, 36); // background on, shape mode
		bar(editor, 44, 1200); // kept below, so a load must restore the fill colour itself
		int[] colours = style(editor, 5, 250, 32, 25, 230, 150, 800);
		save(editor, "Alex");
		assertEquals(editor.getString(R.string.str_sign_maincreate_save_done), ShadowToast.getTextOfLatestToast());
		assertEquals("Alex;", names(editor));

		typeSign(editor, "Other");
		// Font 1 and these bar values change every value assertStyle checks, so passing it after
		// the load shows each one came from the saved sign.
		style(editor, 1, 100, 30, 5, 100, 300, 300);
		// Tag 36 toggles the background, so this turns it off and the load has to turn it back on.
		tap(editor, 36);
		rows(editor, 0).getChildAt(0).performClick();
		assertEquals("Hi\nAlex Smith", preview(editor).getText().toString());
		assertColoured(editor, 3, 7, red);
		assertStyle(editor, colours);

		// The second editor shows the saved style and list before any row is clicked; the coloured
		// part is checked only after the click.
		CreateSignMain again = open();
		assertStyle(again, colours);
		assertEquals("Alex;", names(again));
		rows(again, 0).getChildAt(0).performClick();
		assertColoured(again, 3, 7, red);
	}

	@Test
	public void sameNameAsksToReplaceEmptyNameToastsLongPressDeletes() {
		save(editor, "Alex");
		save(editor, "Alex");
		yes("REPLACE");
		assertEquals("Alex;", names(editor));

		save(editor, "");
		assertEquals(editor.getString(R.string.str_sign_maincreate_title_sign), ShadowToast.getTextOfLatestToast());
		assertEquals("Alex;", names(editor));

		// A long press on the row must open the delete dialog without counting as a click.
		longPress(editor, rows(editor, 0).getChildAt(0));
		assertEquals("the press loads no sign", "", saveName(editor).getText().toString());
		yes("delete");
		assertEquals("", names(editor));
	}

	private static EditText saveName(Activity a) {
		return (EditText) ((ViewGroup) tag(a, 48).getParent()).getChildAt(1);
	}

	/** Holds a finger on the view past the long-press time, then lifts it. */
	private static void longPress(Activity a, View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The centre of the view in window coordinates is used, because the events go to the decor
		// view, which routes them by position.
		float x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
		View root = a.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the main looper past the long-press timeout lets the pending long-press fire
		// before the finger lifts; the extra 100 ms keeps clear of the boundary.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		AppRun.idle();
	}
}
