/*
 * Drives MainMakePhoto as a user would: it is opened from menu cell 0 through the sign editor's
 * next step, with native graphics so bitmaps hold real pixels. Views are found by tag: 48 saves,
 * 49 adds a photo, 50, 51 and 52 open the alpha, grid and size panels, 53, 54 and 55 close them,
 * and 56 to 58 pick sizes. Background AsyncTask work runs on a PausedExecutorService, so each test
 * chooses when it runs relative to the frames. The photo pick goes through android-crop's own crop
 * screen, and the shadow below lets MediaStore decode the picked file for real.
 */
package com.zenlara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.soundcloud.android.crop.CropImageActivity;
import com.zenlara.PhotoAntiDuplicate.CreateSignMain;
import com.zenlara.PhotoAntiDuplicate.MainMakePhoto;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.CameraScreen;
import com.zenlara.application.MainMenu;
import com.zenlara.photoslider.GalleryMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** The photo maker, reached from the menu through the sign editor's next step. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoMakerTest.PlatformGetBitmap.class)
public class PhotoMakerTest {

	/** Robolectric's MediaStore shadow answers getBitmap with a blank stand-in; this runs the platform's decoding. */
	@Implements(MediaStore.Images.Media.class)
	public static class PlatformGetBitmap {
		@Implementation
		protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
			// reflector with @Direct calls the platform's own getBitmap, bypassing Robolectric's
			// shadow for this one method.
			return reflector(Media.class).getBitmap(cr, uri);
		}
	}

	@ForType(MediaStore.Images.Media.class)
	interface Media {
		@Static
		@Direct
		Bitmap getBitmap(ContentResolver cr, Uri uri);
	}

	@Test
	public void addPhotoPicksCropsSquareAndShowsIt() throws Exception {
		MainMakePhoto maker = openMaker();
		addPhoto(maker, Color.BLUE);
		// The photo is the first child of the photo area's first child.
		ImageView photo = (ImageView) ((ViewGroup) photoArea(maker).getChildAt(0)).getChildAt(0);
		Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
		// The 300x200 pick must come out square after cropping, and its centre must still be blue,
		// with a margin for scaling.
		assertEquals(shown.getWidth(), shown.getHeight());
		int p = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
		assertTrue(Color.blue(p) > 200 && Color.red(p) < 30);
	}

	@Test
	public void unreadablePickToastsTheCropErrorAndCancelledPickCropsNothing() throws Exception {
		MainMakePhoto maker = openMaker();
		// The file does not exist, so cropping it must fail.
		IntentForResult crop = pickAndCrop(maker, Uri.fromFile(new File(maker.getCacheDir(), "missing.png")));
		Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
		assertTrue(cropper.isFinishing());
		// The crop screen must finish at once with result code 404; the maker gets that back and
		// must toast a message naming the file.
		assertEquals(404, shadowOf(cropper).getResultCode());
		shadowOf(maker).receiveResult(crop.intent, 404, shadowOf(cropper).getResultIntent());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.png"));

		// Whatever for-result request is queued now must still be the latest after the cancelled
		// pick, so no crop is requested.
		IntentForResult before = shadowOf(maker).peekNextStartedActivityForResult();
		tag(maker, 49).performClick();
		IntentForResult pick = shadowOf(maker).getNextStartedActivityForResult();
		shadowOf(maker).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertSame(before, shadowOf(maker).peekNextStartedActivityForResult());
	}

	@Test
	public void alphaBarFadesTheSignLayer() {
		MainMakePhoto maker = openMaker();
		tag(maker, 50).performClick();
		ViewGroup panel = (ViewGroup) tag(maker, 53).getParent();
		assertEquals(View.VISIBLE, panel.getVisibility());
		((SeekBar) ((ViewGroup) panel.getChildAt(1)).getChildAt(0)).setProgress(40);
		// Progress 40 must give the sign layer an alpha of 0.4.
		assertEquals(0.4f, photoArea(maker).getChildAt(1).getAlpha(), 0.001f);
		tag(maker, 53).performClick();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void closingTheGridPanelRebuildsColumnsTimesRowsOfSigns() {
		MainMakePhoto maker = openMaker();
		tag(maker, 51).performClick();
		AppRun.idle();
		// The grid panel's second child is the row holding the two spinners, at children 1 and 3.
		ViewGroup row = (ViewGroup) ((ViewGroup) tag(maker, 54).getParent()).getChildAt(1);
		((Spinner) row.getChildAt(1)).setSelection(2);
		((Spinner) row.getChildAt(3)).setSelection(1);
		AppRun.idle();
		// From here on, background work waits for runAll, so the test sets the order of layout and
		// work.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		tag(maker, 54).performClick();
		// As on a device, a frame lays the new grid out before the background work runs.
		AppRun.idle();
		background.runAll();
		AppRun.idle();
		assertEquals(View.GONE, ((View) tag(maker, 54).getParent()).getVisibility());
		ImageView layer = (ImageView) ((ViewGroup) photoArea(maker).getChildAt(1)).getChildAt(0);
		Bitmap signs = ((BitmapDrawable) layer.getDrawable()).getBitmap();
		// Selections 2 and 1 must give three columns and two rows of signs. With a gap of 12, the
		// letters of one sign join a single group along x, while along y only adjacent lines of
		// ink join.
		assertEquals(3, runs(signs, true, 12));
		assertEquals(2, runs(signs, false, 1));
	}

	@Test
	public void sizeButtonsResizeThePhotoArea() {
		MainMakePhoto maker = openMaker();
		tag(maker, 52).performClick();
		// Button 56 makes the area a square of CAMERA_WIDTH, 57 makes it as tall as its parent,
		// which is taller than that, and 58 halves the height.
		tag(maker, 56).performClick();
		AppRun.idle();
		assertEquals(CameraScreen.CAMERA_WIDTH, photoArea(maker).getWidth());
		assertEquals(CameraScreen.CAMERA_WIDTH, photoArea(maker).getHeight());
		tag(maker, 57).performClick();
		AppRun.idle();
		View parent = (View) photoArea(maker).getParent();
		assertEquals(parent.getHeight(), photoArea(maker).getHeight());
		assertTrue(photoArea(maker).getHeight() > CameraScreen.CAMERA_WIDTH);
		tag(maker, 58).performClick();
		AppRun.idle();
		assertEquals(CameraScreen.CAMERA_WIDTH / 2, photoArea(maker).getHeight());
		tag(maker, 55).performClick();
		assertEquals(View.GONE, ((View) tag(maker, 55).getParent()).getVisibility());
	}

	@Test
	public void draggingMovesTheSignLayer() {
		MainMakePhoto maker = openMaker();
		View layer = photoArea(maker).getChildAt(1);
		int[] at = new int[2];
		layer.getLocationInWindow(at);
		float x = at[0] + layer.getWidth() / 2, y = at[1] + layer.getHeight() / 2;
		// Touches go to the window at the layer's centre, so they take the real dispatch path.
		View root = maker.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 20, y + 30, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 40, y + 60, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + 40, y + 60, 0));
		// The translation must follow the whole 40,60 move, within half a pixel.
		assertEquals(40f, layer.getTranslationX(), 0.5f);
		assertEquals(60f, layer.getTranslationY(), 0.5f);
	}

	@Test
	public void saveWritesPhotoSignsAndLogoToPngThenOffersTheGallery() throws Exception {
		MainMakePhoto maker = openMaker();
		addPhoto(maker, Color.RED);
		ViewGroup area = photoArea(maker);
		// The sign layer's bitmap is kept to tell which pixels of the saved PNG a sign covers.
		Bitmap signs = ((BitmapDrawable) ((ImageView) ((ViewGroup) area.getChildAt(1)).getChildAt(0))
				.getDrawable()).getBitmap();
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		tag(maker, 48).performClick();
		// Confirms the save dialog.
		yes(ShadowDialog.getLatestDialog());
		// As on a device, each task's background work starts before the next frame: capture, then write.
		for (int i = 0; i < 2; i++) {
			// After each round the main looper runs, delivering that task's result.
			background.runAll();
			AppRun.idle();
		}
		// The photo must land in the AntiDuplicateSSP folder as Photo_ followed by digits, and a
		// media scanner broadcast must name exactly that file.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "AntiDuplicateSSP").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Photo_\\d+\\.png"));
		Intent scan = shadowOf(maker.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved[0]), scan.getData());

		byte[] bytes = Files.readAllBytes(saved[0].toPath());
		Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		// The PNG has the photo area's size, and its top-left corner is the red photo.
		assertEquals(area.getWidth(), png.getWidth());
		assertEquals(area.getHeight(), png.getHeight());
		int corner = png.getPixel(1, 1);
		assertTrue("photo", Color.red(corner) > 200 && Color.green(corner) < 30);
		boolean sign = false, logo = false;
		for (int y = 0; y < png.getHeight(); y++) {
			for (int x = 0; x < png.getWidth(); x++) {
				// On the red photo green stays near 0, so green above 20 marks sign or logo ink. A
				// sign counts where the layer is opaque, and the logo counts in the bottom 20 rows
				// of the right half.
				boolean light = Color.green(png.getPixel(x, y)) > 20;
				sign |= light && Color.alpha(signs.getPixel(x, y)) == 255;
				logo |= light && y > png.getHeight() - 20 && x > png.getWidth() / 2;
			}
		}
		assertTrue("sign", sign);
		assertTrue("logo", logo);

		// The second dialog offers the gallery, and yes must start GalleryMain.
		yes(ShadowDialog.getLatestDialog());
		assertEquals(GalleryMain.class.getName(), shadowOf(maker).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void saveThatCannotWriteToastsAndOffersNoGallery() throws Exception {
		MainMakePhoto maker = openMaker();
		// A plain file stands where the photo folder goes, so nothing can be written there.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "AntiDuplicateSSP").createNewFile());
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		tag(maker, 48).performClick();
		yes(ShadowDialog.getLatestDialog());
		for (int i = 0; i < 2; i++) {
			background.runAll();
			AppRun.idle();
		}
		// A failed write must show the save error toast and send no scan broadcast, and the latest
		// dialog must not be one of the two-button dialogs, so no gallery is offered.
		assertEquals(maker.getString(R.string.str_photo_save_error), ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(maker.getApplication()).getBroadcastIntents().isEmpty());
		assertNull("no gallery offer", ShadowDialog.getLatestDialog().findViewById(R.id.rootDialog));
	}

	@Test
	public void signLayerIsBuiltWhenTheBackgroundWorkEndsBeforeTheFirstFrame() {
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		// Only create runs at first, so the background work can end before start, resume and the
		// first layout.
		ActivityController<MainMakePhoto> starting = Robolectric.buildActivity(MainMakePhoto.class, makerIntent())
				.create();
		// As on a device, the empty background work can end while the screen is still starting,
		// and its answer is handled before the first layout pass.
		background.runAll();
		AppRun.idle();
		MainMakePhoto maker = starting.start().resume().visible().get();
		// Further rounds let any work started after the first layout run and report back.
		for (int i = 0; i < 2; i++) {
			AppRun.idle();
			background.runAll();
		}
		AppRun.idle();
		ImageView layer = (ImageView) ((ViewGroup) photoArea(maker).getChildAt(1)).getChildAt(0);
		// The sign layer must still be built, as wide as the photo area.
		assertEquals(photoArea(maker).getWidth(), ((BitmapDrawable) layer.getDrawable()).getBitmap().getWidth());
	}

	private static Intent makerIntent() {
		// Menu cell 0 opens the sign editor, whose view tagged 26 starts the maker; the intent is
		// returned without building the maker.
		MainMenu menu = AppRun.startToMenu();
		AppRun.openCell(menu, 0);
		CreateSignMain editor = AppRun.next(menu, CreateSignMain.class);
		editor.getWindow().getDecorView().findViewWithTag(26).performClick();
		return shadowOf(editor).getNextStartedActivity();
	}

	private static MainMakePhoto openMaker() {
		return AppRun.next(makerIntent(), MainMakePhoto.class);
	}

	private static View tag(Activity activity, int tag) {
		return activity.getWindow().getDecorView().findViewWithTag(tag);
	}

	/** The frame under the controller that holds the photo, the sign layer and the logo. */
	private static ViewGroup photoArea(MainMakePhoto maker) {
		ViewGroup content = (ViewGroup) maker.findViewById(android.R.id.content);
		// The area is reached by position: the first child of content, its third child, and that
		// child's first child.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(2)).getChildAt(0);
	}

	/** Taps add photo, checks the picker request and answers it with {@code source}; returns the crop request. */
	private static IntentForResult pickAndCrop(MainMakePhoto maker, Uri source) {
		tag(maker, 49).performClick();
		IntentForResult pick = shadowOf(maker).getNextStartedActivityForResult();
		// The pick must use request code 9162 and ACTION_GET_CONTENT, and the crop must use 6709
		// and target CropImageActivity.
		assertEquals(9162, pick.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// Answering the pick with a URI must start the crop right away.
		shadowOf(maker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(source));
		IntentForResult crop = shadowOf(maker).getNextStartedActivityForResult();
		assertEquals(6709, crop.requestCode);
		assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
		return crop;
	}

	/** Picks a 300x200 PNG of {@code color}, crops it in android-crop's own screen and hands the result back. */
	private static void addPhoto(MainMakePhoto maker, int color) throws Exception {
		// The PNG goes to the cache dir and is handed over as a file URI.
		File file = new File(maker.getCacheDir(), "picked.png");
		Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		new Canvas(image).drawColor(color);
		FileOutputStream out = new FileOutputStream(file);
		image.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		IntentForResult crop = pickAndCrop(maker, Uri.fromFile(file));
		Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
		// Lets the crop screen load the image before done is tapped; saving may take several
		// looper runs, so up to 20 are allowed until it finishes.
		AppRun.idle();
		cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
		for (int i = 0; i < 20 && !cropper.isFinishing(); i++) {
			AppRun.idle();
		}
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
		// The crop screen's result goes back to the maker under the crop request.
		shadowOf(maker).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
		AppRun.idle();
	}

	/** Taps the right-hand (yes) button of one of the app's two-button dialogs. */
	private static void yes(Dialog dialog) {
		// The dialog's third child is the row with the two buttons.
		ViewGroup root = (ViewGroup) dialog.findViewById(R.id.rootDialog);
		((ViewGroup) root.getChildAt(2)).getChildAt(1).performClick();
	}

	/** Counts groups of drawn pixels along x (or y), lines with ink closer than {@code gap} joining one group. */
	private static int runs(Bitmap bitmap, boolean alongX, int gap) {
		int n = alongX ? bitmap.getWidth() : bitmap.getHeight(), runs = 0, last = -gap - 1;
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < (alongX ? bitmap.getHeight() : bitmap.getWidth()); j++) {
				// Only pixels with alpha above 64 count, and the first one found ends the scan of
				// that line.
				if (Color.alpha(alongX ? bitmap.getPixel(i, j) : bitmap.getPixel(j, i)) > 64) {
					if (i - last > gap) {
						runs++;
					}
					last = i;
					break;
				}
			}
		}
		return runs;
	}
}
