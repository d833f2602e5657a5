/*
 * Unit tests for the ad rotation. Each test starts from setUp, which resets the static flags and
 * counters the tests change, reads the plan from the local stubs/plan file, and runs
 * SDKHelper.init and SDK_init on a fresh activity. The helper methods move the main looper with
 * idle, grant permissions the way the game would, pick the next explicit started intent and return
 * the dialog that is showing. The vivo stubs answer on the main looper, and VivoAdManager.noAd
 * makes every one of them fail.
 */
package talravo.smsPack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.nativead.NativeResponse;

import cool.uuu.R;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJniTestHelper.class)
public class SDKHelperTest {
	static final String[] NEEDED = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
	Activity game;

	@Before
	public void setUp() {
		SDKHelper.WHITEPACK = VivoAds.isInit = VivoAds.isAllInit = VivoAdManager.noAd = false;
		SDKHelper.showAd_Num = SDKHelper.showCustom_Num = 0;
		VivoAds.mVivoInterstialAd = null;
		Native.mResponse = null;
		// setShow puts failNum back to 0, so the fail order of every test starts at its first
		// entry.
		FileDown.setShow();
		ShadowJniTestHelper.lastId = -1;
		game = Robolectric.buildActivity(Activity.class).setup().get();
		FileDown.URL = new File("stubs/plan").toURI().toString();
		SDKHelper.init(game);
		SDKHelper.SDK_init("inter_pos", "app_key");
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// As the user grants and the game hands the result on; the interstitial is made 1 s later.
	void grant(String... permissions) throws InterruptedException {
		shadowOf(game.getApplication()).grantPermissions(permissions);
		new VivoAds().onRequestPermissionsResult(100, permissions, new int[permissions.length]);
		Thread.sleep(1300);
	}

	/**
	 * Skips started intents that name no component, so only activity starts count; null means none
	 * is left.
	 */
	Intent started() {
		Intent intent;
		do {
			intent = shadowOf(game).getNextStartedActivity();
		} while (intent != null && intent.getComponent() == null);
		return intent;
	}

	Dialog shown() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	@Test
	public void initReadsThePlanAndSdkInitTakesItsVideoId() {
		assertTrue(FileDown.initCheck(false));
		// getSP_JF wraps with n % list length, so 3 picks entry 3 mod the length of plan slot 1.
		assertEquals("B", FileDown.getSP_JF(3));
		assertEquals("video_pos_1", SDKHelper.SP_Vidio_ID);
	}

	@Test
	public void adsStayOffWithAppKeyZeroOrAnUnreadablePlan() {
		VivoAds.isAllInit = false;
		SDKHelper.SDK_init("inter_pos", "0");
		assertFalse(VivoAds.isAllInit);

		// An unreadable plan leaves end_Array empty. The position then stays "0", and neither
		// showInters nor AD_List("V") starts anything.
		FileDown.URL = "file:/missing/";
		SDKHelper.init(game);
		SDKHelper.SDK_init("inter_pos", "app_key");
		assertEquals("0", SDKHelper.SP_Vidio_ID);
		SDKHelper.showInters();
		SDKHelper.AD_List("V");
		assertNull(started());
	}

	@Test
	public void interstitialIsMadeOnceTheTwoNeededPermissionsAreGranted() throws Exception {
		// SDK_init asks for four permissions. Granting the two others first is not enough; only
		// NEEDED makes the interstitial.
		assertEquals(4, shadowOf(game).getLastRequestedPermission().requestedPermissions.length);
		grant(Manifest.permission.WRITE_CALENDAR, Manifest.permission.ACCESS_FINE_LOCATION);
		assertNull(VivoAds.mVivoInterstialAd);
		grant(NEEDED);
		assertNotNull(VivoAds.mVivoInterstialAd);
	}

	@Test
	public void nativeAdShowsThePartOfItsTypeAndCloseLoadsTheNext() {
		SDKHelper.SDK_native(0, "native_pos");
		idle(10);
		for (int i = 0; i < 2; i++) {
			NativeResponse ad = Native.mResponse;
			SDKHelper.AD_List("C");
			Dialog dialog = shown();
			assertEquals(ad.getTitle(), ((TextView) dialog.findViewById(R.id.app_title_view)).getText().toString());
			boolean isApp = ad.getAdType() == NativeResponse.TYPE_APP;
			assertEquals(isApp, dialog.findViewById(R.id.app_layout).getVisibility() == View.VISIBLE);
			assertEquals(isApp, dialog.findViewById(R.id.website_ad_layout).getVisibility() == View.GONE);
			dialog.findViewById(R.id.action_close).performClick();
			idle(10);
			assertFalse(dialog.isShowing());
			// The stub alternates app and website ads by load count, so the reload after the close
			// always gives the other type. Its count lives on across tests, hence the comparison
			// instead of a fixed type.
			assertNotEquals(ad.getAdType(), Native.mResponse.getAdType());
		}
	}

	@Test
	public void showIntersTakesCustomIdsFirstThenTheListAndBHandsOn() throws Exception {
		grant(NEEDED);
		SDKHelper.SDK_native(0, "native_pos");
		idle(10);
		SDKHelper.showInters();
		Dialog custom = shown();
		custom.findViewById(R.id.action_close).performClick();
		idle(10);
		SDKHelper.showInters();
		idle(10);
		// The second call is expected to land on vivo's interstitial, whose stub only posts
		// onAdShow, so the last vivo log is checked.
		assertEquals("onAdShow", ShadowLog.getLogsForTag("vivo").get(ShadowLog.getLogsForTag("vivo").size() - 1).msg);
		SDKHelper.showInters();
		Dialog handedOn = shown();
		// B has no network and hands on through the fail order; a new showing dialog proves that
		// another source filled the slot.
		assertTrue(handedOn != null && handedOn != custom);
	}

	@Test
	public void adListIgnoresNullAndUnknownAndTheFailOrderEndsItsChain() throws Exception {
		VivoAdManager.noAd = true;
		grant(NEEDED);
		SDKHelper.AD_List(null);
		SDKHelper.AD_List("X");
		assertNull(shown());
		assertNull(started());
		// A fails, C has no ad, V opens the video; then the order is used up.
		SDKHelper.AD_List("A");
		idle(10);
		assertEquals(VideoActivity.class.getName(), started().getComponent().getClassName());
		SDKHelper.AD_List("A");
		idle(10);
		// failNum was not reset, so getFailAd is already past the end of the list and returns
		// null, which ends the chain with nothing opened.
		assertNull(started());
	}

	@Test
	public void splashOpensThreeSecondsLaterClosesInTwoStepsAndOnADeniedPermission() throws Exception {
		SDKHelper.SDK_Splash("splash_pos");
		// The two sleeps bracket the 3 s delay: nothing is started at 2.7 s, and the splash intent
		// is there by 3.3 s.
		Thread.sleep(2700);
		assertNull(started());
		Thread.sleep(600);
		Intent intent = started();
		assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
		shadowOf(game.getApplication()).grantPermissions(NEEDED);
		// While paused, the splash stays open past the stub's 1000 ms dismiss; it finishes only on
		// resume.
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().pause();
		idle(1100);
		assertFalse(splash.get().isFinishing());
		splash.resume();
		assertTrue(splash.get().isFinishing());
		SplashActivity denied = Robolectric.buildActivity(SplashActivity.class).create().get();
		// The -1 is PERMISSION_DENIED for the second permission, and that alone makes the splash
		// finish.
		denied.onRequestPermissionsResult(1024, NEEDED, new int[] { 0, -1 });
		assertTrue(denied.isFinishing());
	}

	@Test
	public void completedVideoHandsItsIdToGetBuy() {
		SDKHelper.showVidio(5);
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, started()).setup().get();
		// 1100 ms passes the stub's 1000 ms completion delay.
		idle(1100);
		assertEquals(5, ShadowJniTestHelper.lastId);
		assertTrue(video.isFinishing());
	}

	@Test
	public void videoGrantsNothingWhenClosedEarlyAndClosesAtOnceWithoutPosition() {
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
		video.onBackPressed();
		idle(1100);
		assertTrue(video.isFinishing());
		// -1 is the value setUp gave, so GetBuy never ran.
		assertEquals(-1, ShadowJniTestHelper.lastId);
		SDKHelper.SP_Vidio_ID = "0";
		assertTrue(Robolectric.buildActivity(VideoActivity.class).setup().get().isFinishing());
	}

	@Test
	public void exitShowsVivosDialogOrWithWhitepackItsOwnAndCancelStays() {
		SDKHelper.onExit();
		idle(10);
		((AlertDialog) shown()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertNull(shown());
		assertFalse(game.isFinishing());
		SDKHelper.WHITEPACK = true;
		SDKHelper.onExit();
		idle(10);
		// The stub's exit dialog has a different message, so this proves that WHITEPACK skipped
		// vivo's dialog.
		assertEquals("是否确定退出游戏", shadowOf((AlertDialog) shown()).getMessage().toString());
	}
}
