/*
 * Tests the gallery of saved photos end to end. PNGs are written straight into the album folder on
 * Robolectric's external storage, the gallery is opened from the menu, and the grid, the
 * full-screen pager and its bar buttons are driven through real views. Share and set-as are
 * checked through the chooser intents they start, and delete through the files left on disk and
 * the adapter counts. Utils.getFilePaths is also checked directly for its extension filter and for
 * a missing folder.
 */
package com.zenlara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.MainMenu;
import com.zenlara.photoslider.FullScreenViewActivity;
import com.zenlara.photoslider.GalleryMain;
import com.zenlara.photoslider.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** The gallery of saved photos and its full-screen pager. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	private File album() {
		// The folder savePhoto writes to and getFilePaths is expected to list, built by joining
		// the storage directory's string with ConfigApplication.PHOTO_ALBUM.
		return new File(Environment.getExternalStorageDirectory().toString() + ConfigApplication.PHOTO_ALBUM);
	}

	/** Writes a real PNG where SavePhotoProcess saves its photos. */
	private File savePhoto(long ms) throws Exception {
		album().mkdirs();
		// The tests pass timestamps one second apart, so each call makes a distinct
		// Photo_<ms>.png.
		File file = new File(album(), "Photo_" + ms + ".png");
		// A blank 8x8 ARGB image written with ImageIO, so the gallery gets a PNG it can decode.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", file);
		return file;
	}

	/** Opens the gallery from the app's start, keeping its controller to bring it back later. */
	private ActivityController<GalleryMain> openGallery() {
		// startToMenu switches the network off; cell 1 of the menu must then start the gallery.
		MainMenu menu = AppRun.startToMenu();
		AppRun.openCell(menu, 1);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(GalleryMain.class.getName(), intent.getComponent().getClassName());
		// The controller is returned rather than the activity, so a test can stop the gallery and
		// later restart it.
		ActivityController<GalleryMain> gallery = Robolectric.buildActivity(GalleryMain.class, intent).setup();
		AppRun.idle();
		return gallery;
	}

	/**
	 * Depth-first search of the view tree for the first view of the type, or null if there is
	 * none.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	private static GridView grid(GalleryMain gallery) {
		return find(gallery.getWindow().getDecorView(), GridView.class);
	}

	/** The bar button (0 delete, 1 set as, 2 share) of the page the pager shows. */
	private static View barButton(ViewPager pager, int index) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			ViewGroup page = (ViewGroup) pager.getChildAt(i);
			// The pager keeps neighbouring pages as children too; the page on screen is the one
			// whose left edge equals the pager's scroll offset.
			if (page.getLeft() == pager.getScrollX()) {
				ViewGroup bar = (ViewGroup) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
				return bar.getChildAt(index);
			}
		}
		throw new AssertionError("no page on screen");
	}

	private static Intent chosen(FullScreenViewActivity screen) {
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		// Share and set-as both go through a chooser, which carries the real intent in
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void savedPhotosShowInGridAndTapOpensThatPhotoFullScreen() throws Exception {
		savePhoto(1700000000000L);
		File second = savePhoto(1700000001000L);
		GalleryMain gallery = openGallery().get();
		GridView grid = grid(gallery);
		assertEquals(2, grid.getAdapter().getCount());

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		// peek leaves the intent queued, so AppRun.next can still take it.
		Intent intent = shadowOf(gallery).peekNextStartedActivity();
		assertEquals(1, intent.getIntExtra("position", -1));
		FullScreenViewActivity screen = AppRun.next(gallery, FullScreenViewActivity.class);
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());

		barButton(pager, 2).performClick();
		Intent share = chosen(screen);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Position 1 must show and share the second saved file.
		assertEquals(Uri.fromFile(second), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void fullScreenSetsAsDeletesAndGoesBackToAGalleryOfTheCurrentFiles() throws Exception {
		File first = savePhoto(1700000000000L);
		File second = savePhoto(1700000001000L);
		ActivityController<GalleryMain> gallery = openGallery();
		GridView grid = grid(gallery.get());
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		FullScreenViewActivity screen = AppRun.next(gallery.get(), FullScreenViewActivity.class);
		// The gallery is paused and stopped, as it would be while the full-screen screen covers
		// it, so restart and resume can bring it back later.
		gallery.pause().stop();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);

		barButton(pager, 1).performClick();
		Intent setAs = chosen(screen);
		assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
		assertEquals(Uri.fromFile(second), setAs.getData());

		barButton(pager, 0).performClick();
		AppRun.idle();
		// Delete removes only the file on screen and the pager drops to one page, so share now
		// sends the first file.
		assertFalse(second.exists());
		assertTrue(first.exists());
		assertEquals(1, pager.getAdapter().getCount());
		barButton(pager, 2).performClick();
		assertEquals(Uri.fromFile(first), chosen(screen).getParcelableExtra(Intent.EXTRA_STREAM));

		screen.getWindow().getDecorView().findViewWithTag(0).performClick();
		assertTrue(screen.isFinishing());
		gallery.restart().resume();
		// The same grid, once resumed, must show only the one file left.
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void filePathsKeepOnlyImageExtensionsInAnyCase() throws Exception {
		album().mkdirs();
		// Only a.JPG, b.jpeg and c.Png should be listed, in that order: d.txt and e.gif have other
		// extensions, and "png" has no dot.
		for (String name : new String[] { "a.JPG", "b.jpeg", "c.Png", "d.txt", "e.gif", "png" })
			new File(album(), name).createNewFile();
		ArrayList<String> paths = new Utils(RuntimeEnvironment.getApplication()).getFilePaths();
		assertEquals(Arrays.asList(new File(album(), "a.JPG").getAbsolutePath(),
				new File(album(), "b.jpeg").getAbsolutePath(), new File(album(), "c.Png").getAbsolutePath()), paths);
	}

	@Test
	public void missingAlbumGivesNoListAndAnEmptyGallery() {
		// With no album folder getFilePaths returns null, and the gallery must still open with an
		// empty grid.
		assertNull(new Utils(RuntimeEnvironment.getApplication()).getFilePaths());
		assertEquals(0, grid(openGallery().get()).getAdapter().getCount());
	}
}
