/*
 * Drives the settings screen, its help overlay and the editor's guide link through views found by
 * tag. It checks the intent each button starts, or the toast it shows instead. Settings is reached
 * from the menu either by grid cell 2 or by the top bar button. Links live in static
 * ConfigApplication fields that tests overwrite and the @After method resets, and network state is
 * set through AppRun before any action that depends on it.
 */
package com.zenlara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.zenlara.PhotoAntiDuplicate.CreateSignMain;
import com.zenlara.PhotoAntiDuplicate.MainGuide;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.HelpApplication;
import com.zenlara.application.MainMenu;
import com.zenlara.application.SettingApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings, the help overlay and the sign guide. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * This is read when JUnit builds the instance for a test, before that test overwrites the
	 * field, so restoreLinks can put back the starting value.
	 */
	private final String fanpage = ConfigApplication.urlFanpage;

	@After
	public void restoreLinks() {
		ConfigApplication.urlFanpage = fanpage;
		// The other three links are emptied rather than restored; empty demo links are the state
		// in which help reports them as not available.
		ConfigApplication.emailFeedBack = "";
		ConfigApplication.videoDemo = "";
		ConfigApplication.webDemo = "";
	}

	private static void tap(Activity activity, int tag) {
		// The int tag is boxed to an Integer, and findViewWithTag compares tags with equals, so
		// only views tagged with an Integer of that value are found.
		activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
	}

	/** Settings opened from the menu's top bar button. */
	private static SettingApplication openSettings() {
		MainMenu menu = AppRun.startToMenu();
		tap(menu, ConfigApplication.tagbuttontnSetting);
		return AppRun.next(menu, SettingApplication.class);
	}

	private static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void settingsOpenFromMenuCellAndBarAndStartTheirActions() {
		MainMenu menu = AppRun.startToMenu();
		// Settings is reached first from cell 2 and then from the bar button, so both entry points
		// are covered; the second screen is the one driven below.
		AppRun.openCell(menu, 2);
		AppRun.next(menu, SettingApplication.class);
		tap(menu, ConfigApplication.tagbuttontnSetting);
		SettingApplication settings = AppRun.next(menu, SettingApplication.class);
		ConfigApplication.emailFeedBack = "feedback@example.test";
		ConfigApplication.urlFanpage = "https://fan.example.test/page";
		AppRun.setOnline(true);

		tap(settings, ConfigApplication.tagbuttontnFeedback);
		Intent mail = started(settings);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(Uri.parse("mailto:feedback@example.test"), mail.getData());
		tap(settings, ConfigApplication.tagbuttontnUpdates);
		assertEquals(Uri.parse("market://details?id=" + settings.getPackageName()), started(settings).getData());
		tap(settings, ConfigApplication.tagbuttontnFanpage);
		assertEquals(Uri.parse("https://fan.example.test/page"), started(settings).getData());
		tap(settings, ConfigApplication.tagbuttonHelp);
		AppRun.next(settings, HelpApplication.class);
		tap(settings, ConfigApplication.tagbuttontnBack);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void updatesFallBackToTheWebPageWithoutAMarketApp() {
		SettingApplication settings = openSettings();
		AppRun.setOnline(true);
		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException. Only the web address is registered here, so the market intent
		// has no handler and the web store page is what gets started.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		String web = "http://play.google.com/store/apps/details?id=" + settings.getPackageName();
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser.test";
		browser.activityInfo.name = "browser.test.Browser";
		shadowOf(settings.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);

		tap(settings, ConfigApplication.tagbuttontnUpdates);
		assertEquals(Uri.parse(web), started(settings).getData());
	}

	@Test
	public void offlineUpdatesAndFanpageOnlyToastNoNetwork() {
		SettingApplication settings = openSettings();
		String noNetwork = settings.getString(R.string.no_network_load);
		// AppRun is not set online in this test, so both buttons should only toast. ShadowToast is
		// reset each round so the assertion reads this tap's toast.
		for (int tag : new int[] { ConfigApplication.tagbuttontnUpdates, ConfigApplication.tagbuttontnFanpage }) {
			ShadowToast.reset();
			tap(settings, tag);
			assertEquals(noNetwork, ShadowToast.getTextOfLatestToast());
			assertNull(started(settings));
		}
	}

	@Test
	public void helpOpensTheDemoLinksOrSaysTheyAreMissingAndClosesOnOutsideTapOrBack() {
		SettingApplication settings = openSettings();
		tap(settings, ConfigApplication.tagbuttonHelp);
		HelpApplication help = AppRun.next(settings, HelpApplication.class);
		AppRun.setOnline(true);

		// These taps rely on both demo links being empty, as restoreLinks leaves them.
		tap(help, ConfigApplication.tagbuttonHelpVideo);
		assertEquals("Video demo not available!", ShadowToast.getTextOfLatestToast());
		tap(help, ConfigApplication.tagbuttonHelpWeb);
		assertEquals("Document demo not available!", ShadowToast.getTextOfLatestToast());
		assertNull(started(help));

		ConfigApplication.videoDemo = "https://video.example.test/demo";
		ConfigApplication.webDemo = "https://web.example.test/demo";
		tap(help, ConfigApplication.tagbuttonHelpVideo);
		Intent video = started(help);
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals(Uri.parse("https://video.example.test/demo"), video.getData());
		tap(help, ConfigApplication.tagbuttonHelpWeb);
		assertEquals(Uri.parse("https://web.example.test/demo"), started(help).getData());

		// Once offline, the set links give the no-connection toast and no intent, so the network
		// state decides before the link does.
		AppRun.setOnline(false);
		tap(help, ConfigApplication.tagbuttonHelpVideo);
		assertEquals("No connect internet!", ShadowToast.getTextOfLatestToast());
		assertNull(started(help));

		tap(help, ConfigApplication.tagbuttontnBack);
		assertTrue(help.isFinishing());
		// The first help screen is finishing, so help is opened again to test the hardware Back
		// key on its own.
		tap(settings, ConfigApplication.tagbuttonHelp);
		help = AppRun.next(settings, HelpApplication.class);
		help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(help.isFinishing());
	}

	@Test
	public void editorHelpLinkOpensTheGuideWhoseBackCloses() {
		MainMenu menu = AppRun.startToMenu();
		AppRun.openCell(menu, 0);
		CreateSignMain editor = AppRun.next(menu, CreateSignMain.class);
		tap(editor, ConfigApplication.tagbuttonExtendColorSign);
		View help = editor.getWindow().getDecorView().findViewWithTag(ConfigApplication.tagbuttonHelpSign);
		assertEquals(View.VISIBLE, ((View) help.getParent()).getVisibility());
		help.performClick();
		MainGuide guide = AppRun.next(editor, MainGuide.class);
		tap(guide, ConfigApplication.tagbuttontnBack);
		assertTrue(guide.isFinishing());
	}
}
