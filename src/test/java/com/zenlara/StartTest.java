/*
 * Checks the path from the splash screen to the menu. Offline, three local cells open the editor,
 * the gallery and settings. Online, the menu is fetched over HTTP from a server started as a
 * separate JVM on a free local port, and its entries and feedback links are added. A request to a
 * port with nothing listening keeps the local state. Back on the menu shows an exit dialog with
 * rate and yes buttons.
 */
package com.zenlara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zenlara.PhotoAntiDuplicate.CreateSignMain;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.MainMenu;
import com.zenlara.application.SettingApplication;
import com.zenlara.dto.MenuItemDto;
import com.zenlara.photoslider.GalleryMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

/** The splash reaches the menu, online or not, and the menu opens its screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * This is captured per test instance so tearDown can restore the static address that tests
	 * replace.
	 */
	private final String linkAPI = ConfigApplication.linkAPI;
	/**
	 * This stays null unless a test starts the server process, which tearDown then destroys.
	 */
	private Process server;

	@After
	public void tearDown() {
		ConfigApplication.linkAPI = linkAPI;
		if (server != null) {
			server.destroy();
		}
	}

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

	@Test
	public void onlineMenuAddsThreeServerEntriesAndTakesTheFeedbackLinks() throws Exception {
		int port = freePort();
		// The running JDK's java launcher runs the server source file directly, with stderr merged
		// into stdout; the relative path resolves against the working directory.
		server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"stubs/menuapi/MenuApiServer.java", "" + port).redirectErrorStream(true).start();
		// The test polls up to 100 times with 100 ms pauses, about 10 s, until a connection
		// succeeds.
		for (int i = 0; i < 100 && !listening(port); i++) {
			Thread.sleep(100);
		}
		ConfigApplication.linkAPI = "http://127.0.0.1:" + port + "/api/parsejson";
		AppRun.setOnline(true);
		MainMenu menu = AppRun.startToMenu(Robolectric.buildActivity(
				com.zenlara.application.Application.class).setup().get());

		List<String> served = Arrays.asList("Photo Frames", "Collage Maker", "Text On Photo", "More Apps",
				"Photo Tips");
		// Three local cells plus three served ones; which titles are served is not fixed, only
		// that each is one of these five.
		assertEquals(6, ConfigApplication.listMenus.size());
		for (int i = 3; i < 6; i++) {
			assertTrue(served.contains(ConfigApplication.listMenus.get(i).getTitle()));
		}
		assertEquals("feedback@example.com", ConfigApplication.emailFeedBack);
		assertEquals("https://example.com/fanpage", ConfigApplication.urlFanpage);
		assertEquals("https://example.com/video-demo", ConfigApplication.videoDemo);
		assertEquals("https://example.com/web-demo", ConfigApplication.webDemo);

		MenuItemDto cell = ConfigApplication.listMenus.get(3);
		AppRun.openCell(menu, 3);
		Intent view = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(cell.getPacket(), view.getDataString());

		// A packet that no app opens only toasts.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		AppRun.openCell(menu, 4);
		assertEquals("Not Found Info!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedMenuRequestKeepsLocalCellsAndLinks() throws Exception {
		String email = ConfigApplication.emailFeedBack;
		String fanpage = ConfigApplication.urlFanpage;
		// freePort closes its socket before returning, so the request finds nothing listening, and
		// the local cells and links stay as they were.
		ConfigApplication.linkAPI = "http://127.0.0.1:" + freePort() + "/api/parsejson";
		AppRun.setOnline(true);
		AppRun.startToMenu(Robolectric.buildActivity(com.zenlara.application.Application.class).setup().get());
		assertEquals(3, ConfigApplication.listMenus.size());
		assertEquals(email, ConfigApplication.emailFeedBack);
		assertEquals(fanpage, ConfigApplication.urlFanpage);
	}

	@Test
	public void backAsksToLeaveRateOpensTheStoreOrToastsOffline() {
		MainMenu menu = AppRun.startToMenu();
		AppRun.setOnline(true);
		// Each dialogButton call presses Back again, so every button comes from a new exit dialog.
		dialogButton(menu, 0).performClick();
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals("market://details?id=com.zenlara.PhotoAntiDuplicate", market.getDataString());

		AppRun.setOnline(false);
		dialogButton(menu, 0).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals(menu.getString(R.string.no_network_load), ShadowToast.getTextOfLatestToast());

		dialogButton(menu, 1).performClick();
		assertTrue(menu.isFinishing());
	}

	/** Presses Back on the menu and returns a button of the exit dialog: 0 rate, 1 yes. */
	private static Button dialogButton(MainMenu menu, int index) {
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		LinearLayout root = (LinearLayout) dialog.findViewById(R.id.rootDialog);
		// The button row is the root layout's last child, holding rate at index 0 and yes at index
		// 1.
		LinearLayout buttons = (LinearLayout) root.getChildAt(root.getChildCount() - 1);
		View button = buttons.getChildAt(index);
		return (Button) button;
	}

	private static int freePort() throws Exception {
		// Port 0 lets the system choose a free port, which is closed at once so the server process
		// can bind it.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	private static boolean listening(int port) {
		try {
			new Socket("127.0.0.1", port).close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
