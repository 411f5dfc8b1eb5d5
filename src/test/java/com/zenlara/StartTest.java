package com.zenlara;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.zenlara.PhotoAntiDuplicate.CreateSignMain;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.MainMenu;
import com.zenlara.application.SettingApplication;
import com.zenlara.photoslider.GalleryMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1 and 2: the splash reaches the menu, and the menu opens its screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void offlineSplashOpensMenuWithLocalCellsThatOpenTheirScreens() {
		MainMenu menu = AppRun.startToMenu();
		GridView grid = (GridView) menu.findViewById(R.id.gridMenu);
		assertEquals(3, grid.getAdapter().getCount());
		AppRun.openCell(menu, 0);
		AppRun.next(menu, CreateSignMain.class);
		AppRun.openCell(menu, 1);
		AppRun.next(menu, GalleryMain.class);
		AppRun.openCell(menu, 2);
		AppRun.next(menu, SettingApplication.class);
	}
}
