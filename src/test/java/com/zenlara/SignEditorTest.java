/*
 * Tests the sign editor reached from menu cell 0 and provides static helpers that find its
 * controls by tag and by tree position. A panel is the sibling right after its label, horizontal
 * lists are counted in tree order, and the preview sits at a fixed path. Helpers act as a user
 * would, by clicks and seek bar progress. Colours are set in the latest dialog, so whatever opens
 * a picker must run before pick.
 */
package com.zenlara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.ContantData;
import com.zenlara.PhotoAntiDuplicate.CreateSignMain;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.HorizontalListView;
import com.zenlara.application.MainMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The sign editor, from menu cell 0. Its static helpers also serve SavedSignTest. */
@RunWith(RobolectricTestRunner.class)
public class SignEditorTest {

	private CreateSignMain editor;

	@Before
	public void openEditor() {
		ContantData.ON_OFF_BG = ContantData.TYPE_BACKGROUND = 0; // as in a fresh process
		editor = open();
	}

	static CreateSignMain open() {
		MainMenu menu = AppRun.startToMenu();
		AppRun.openCell(menu, 0);
		return AppRun.next(menu, CreateSignMain.class);
	}

	static View tag(Activity a, Object tag) {
		return a.getWindow().getDecorView().findViewWithTag(tag);
	}

	static void tap(Activity a, int tag) {
		tag(a, tag).performClick();
	}

	/**
	 * SeekBar calls its listener only when the progress actually changes, so setting the current
	 * value does nothing.
	 */
	static void bar(Activity a, int tag, int progress) {
		((SeekBar) tag(a, tag)).setProgress(progress);
	}

	/**
	 * Picker controls carry String tags such as "hue", while activity controls carry int tags.
	 */
	private static void bar(Dialog d, String tag, int progress) {
		((SeekBar) d.getWindow().getDecorView().findViewWithTag(tag)).setProgress(progress);
	}

	/** Opens the panel under the label whose button has this tag, unless it is open. */
	static void openPanel(Activity a, int labelTag) {
		// A label tap toggles its panel, as panelsOpenAndClose shows, so tapping an open one would
		// close it.
		if (panel(a, labelTag).getVisibility() != View.VISIBLE)
			tap(a, labelTag);
	}

	static View panel(Activity a, int labelTag) {
		// The tagged button sits inside a label view, and the panel is the next child after that
		// label in their shared list.
		View label = (View) tag(a, labelTag).getParent();
		ViewGroup list = (ViewGroup) label.getParent();
		return list.getChildAt(list.indexOfChild(label) + 1);
	}

	/** The sign preview above the controls. */
	static TextView preview(Activity a) {
		ViewGroup box = (ViewGroup) ((ViewGroup) a.findViewById(86898)).getChildAt(0);
		return (TextView) ((ViewGroup) box.getChildAt(0)).getChildAt(0);
	}

	/** The rows of the n-th horizontal list (0 saved signs, 1 fonts, 2 image backgrounds). */
	static ViewGroup rows(Activity a, int n) {
		ArrayList<View> lists = new ArrayList<View>();
		// The walk is depth-first from the decor view, so n follows layout order, and a
		// HorizontalListView's own descendants are not searched. Child 0 of the list found is
		// taken as the row container.
		collect(a.getWindow().getDecorView(), lists);
		return (ViewGroup) ((ViewGroup) lists.get(n)).getChildAt(0);
	}

	private static void collect(View v, ArrayList<View> out) {
		if (v instanceof HorizontalListView)
			out.add(v);
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	static void typeSign(Activity a, String text) {
		openPanel(a, 22);
		((EditText) ((ViewGroup) tag(a, 29).getParent()).getChildAt(0)).setText(text);
		tap(a, 29);
	}

	/** Picks the opaque full colour of this hue in the open picker and returns it. */
	static int pick(int hue) {
		Dialog picker = ShadowDialog.getLatestDialog();
		// Every bar is set on the latest dialog, so the picker must be the one shown last. The
		// return value is the full-saturation, full-value, opaque colour; for example, hue 0 gives
		// 0xFFFF0000.
		bar(picker, "hue", hue);
		bar(picker, "saturation", 100);
		bar(picker, "alpha", 255);
		bar(picker, "value", 99);
		// Setting 99 first makes the final setProgress a real change, so the listener runs even if
		// value was already 100.
		bar(picker, "value", 100); // ends with a change
		return Color.HSVToColor(new float[] { hue, 1, 1 });
	}

	/** Selects [start, end) in the colour box, marks it through the selection menu and colours it. */
	static int colourRange(Activity a, int start, int end, int hue) {
		openPanel(a, 27);
		TextView box = (TextView) ((ViewGroup) tag(a, 34).getParent()).getChildAt(0);
		box.requestFocus();
		Selection.setSelection((Spannable) box.getText(), start, end);
		// The box's own selection callback is started by hand to get its menu. For "Hi\nAlex
		// Smith" with 3 and 7, the selected text is "Alex".
		ActionMode menu = box.startActionMode(box.getCustomSelectionActionModeCallback());
		menu.getMenu().performIdentifierAction(R.id.italic, 0);
		// Tag 34 must open the picker that pick reads, so the chosen colour applies to the marked
		// range.
		tap(a, 34);
		return pick(hue);
	}

	/** Asserts that the preview shows exactly [start, end) in colour and the rest in white. */
	static void assertColoured(Activity a, int start, int end, int colour) {
		Spanned text = (Spanned) preview(a).getText();
		int found = 0;
		// Exactly one span may carry the colour, and it must cover start to end; every other
		// foreground span must be white.
		for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
			if (span.getForegroundColor() == colour) {
				assertEquals(start, text.getSpanStart(span));
				assertEquals(end, text.getSpanEnd(span));
				found++;
			} else {
				assertEquals(Color.WHITE, span.getForegroundColor());
			}
		}
		assertEquals(1, found);
	}

	@Test
	public void panelsOpenAndClose() {
		for (int t : new int[] { 22, 23, 24, 25, 27, 47 }) {
			View panel = panel(editor, t);
			// Each tap toggles, so every panel is hidden again before the next one is checked.
			assertEquals(View.GONE, panel.getVisibility());
			tap(editor, t);
			assertEquals(View.VISIBLE, panel.getVisibility());
			tap(editor, t);
			assertEquals(View.GONE, panel.getVisibility());
		}
	}

	@Test
	public void typedLinesFontSizeAlignAndShadowReachThePreview() {
		typeSign(editor, "Hi\nAlex");
		TextView sign = preview(editor);
		assertEquals("Hi\nAlex", sign.getText().toString());
		rows(editor, 1).getChildAt(5).performClick();
		assertEquals("fonts/5.ttf", shadowOf(sign.getTypeface()).getFontDescription().getFamilyName());
		bar(editor, 40, 250);
		// Progress 250 gives 16 × 2.5 = 40, times the display density, in pixels.
		assertEquals(16 * 2.5f * editor.getResources().getDisplayMetrics().density, sign.getTextSize(), 0.01);
		int[] gravity = { Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT };
		for (int i = 0; i < 3; i++) {
			tap(editor, 30 + i);
			assertEquals(gravity[i], sign.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
		openPanel(editor, 23);
		tap(editor, 33);
		assertEquals(pick(240), sign.getShadowColor());
		bar(editor, 41, 25);
		bar(editor, 42, 230);
		bar(editor, 43, 150);
		assertEquals(2.5f, sign.getShadowRadius(), 0.001);
		assertEquals(3f, sign.getShadowDx(), 0.001);
		assertEquals(-5f, sign.getShadowDy(), 0.001);
	}

	@Test
	public void selectedPartTakesThePickedColour() {
		typeSign(editor, "Hi\nAlex Smith");
		int red = colourRange(editor, 3, 7, 0);
		assertColoured(editor, 3, 7, red);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void backgroundShapeColoursBarsAndImage() {
		openPanel(editor, 24);
		TextView sign = preview(editor);
		tap(editor, 36);
		tap(editor, 38);
		int fill = pick(120);
		tap(editor, 39);
		int stroke = pick(240);
		bar(editor, 44, 1200);
		bar(editor, 45, 800);
		bar(editor, 46, 300);
		GradientDrawable shape = (GradientDrawable) sign.getBackground();
		assertEquals(fill, shape.getColor().getDefaultColor());
		assertEquals(12f, shape.getCornerRadius(), 0.001);
		assertEquals(8, sign.getPaddingLeft());
		// The preview is measured with an unspecified spec (0) and laid out at its measured size
		// so it has a size to draw at.
		sign.measure(0, 0);
		sign.layout(0, 0, sign.getMeasuredWidth(), sign.getMeasuredHeight());
		Bitmap px = Bitmap.createBitmap(sign.getWidth(), sign.getHeight(), Bitmap.Config.ARGB_8888);
		sign.draw(new Canvas(px));
		assertEquals(stroke, px.getPixel(sign.getWidth() / 2, 2)); // 3 px of stroke, then the fill
		assertEquals(fill, px.getPixel(sign.getWidth() / 2, 3));

		// After tag 37, clicking the first row of the third list gives a bitmap background;
		// tapping tag 36 then leaves a transparent ColorDrawable.
		tap(editor, 37);
		rows(editor, 2).getChildAt(0).performClick();
		assertTrue(sign.getBackground() instanceof BitmapDrawable);
		tap(editor, 36);
		assertEquals(0, ((ColorDrawable) sign.getBackground()).getAlpha());
	}

	@Test
	public void backButtonAndDoubleBack() {
		editor.onBackPressed();
		assertEquals(editor.getString(R.string.str_exit_press), ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		// After 2.1 s the first press has lapsed, so the next Back only counts as a first press
		// again; the third press, straight after it, finishes the editor.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		editor.onBackPressed();
		assertFalse(editor.isFinishing());
		editor.onBackPressed();
		assertTrue(editor.isFinishing());

		CreateSignMain again = open();
		tap(again, 0);
		assertTrue(again.isFinishing());
	}
}
