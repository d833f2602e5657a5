/*
 * Drives the SDK helper end to end under Robolectric and prints what each step leads to.
 * GameActivity makes the SDK calls in onCreate. The test then grants the requested permissions,
 * opens the splash, calls showInters three times, plays a video and cancels the exit dialog.
 * Started intents are built into activities by hand, and posted callbacks run only when idle moves
 * the main looper on.
 */
package talravo.smsPack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import cool.uuu.R;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's part: its activity calls SDKHelper. Run: mvn -B -q test -Dtest=ExampleRun */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJniTestHelper.class)
public class ExampleRun {
	public static class GameActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// FileDown.init builds its plan address as URL + id + "_" + spName, so this must be
			// set before the SDK calls below for the plan to be read from a local file.
			FileDown.URL = new File("stubs/plan").toURI().toString();
			SDKHelper.init(this);
			SDKHelper.SDK_init("inter_pos_1", "app_key_1");
			SDKHelper.SDK_native(0, "native_pos_1");
			SDKHelper.SDK_Splash("splash_pos_1");
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			new VivoAds().onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// What an interstitial call led to: the native dialog, closed again, or vivo's last log.
	static String shown() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.findViewById(R.id.action_close).performClick();
			return "native dialog \"" + ((TextView) dialog.findViewById(R.id.app_title_view)).getText() + "\"";
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("vivo");
		return "vivo log " + logs.get(logs.size() - 1).msg;
	}

	@Test
	public void run() throws Exception {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		System.out.println("init: plan read " + FileDown.initCheck(false) + ", video position " + SDKHelper.SP_Vidio_ID);
		String[] asked = shadowOf(game).getLastRequestedPermission().requestedPermissions;
		System.out.println("SDK_init: permissions asked " + Arrays.toString(asked));
		shadowOf(game.getApplication()).grantPermissions(asked);
		// The zeros of new int[asked.length] are PERMISSION_GRANTED, matching the grant on the
		// line above.
		game.onRequestPermissionsResult(100, asked, new int[asked.length]);
		// A real sleep: the interstitial is made about 1 s after the grant and the splash starts
		// about 3 s after SDK_Splash, and SDKHelperTest waits for both the same way.
		Thread.sleep(3300);
		System.out.println("after the grant: interstitial created " + (VivoAds.mVivoInterstialAd != null));

		Intent intent = shadowOf(game).getNextStartedActivity();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		// The stub splash posts onADDismissed 1000 ms after it is created, so 1500 ms lets the
		// splash close.
		idle(1500);
		System.out.println("SDK_Splash: " + intent.getComponent().getShortClassName() + " opened, closed " + splash.isFinishing());

		for (int i = 1; i <= 3; i++) {
			SDKHelper.showInters();
			idle(100);
			System.out.println("showInters " + i + ": " + shown());
		}

		SDKHelper.showVidio(7);
		Robolectric.buildActivity(VideoActivity.class, shadowOf(game).getNextStartedActivity()).setup();
		// 1500 ms passes the 1000 ms after which the stub video completes, which is what hands the
		// id on to GetBuy.
		idle(1500);
		System.out.println("showVidio(7): reward handed to GetBuy " + ShadowJniTestHelper.lastId);

		SDKHelper.onExit();
		idle(100);
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		System.out.println("onExit: dialog \"" + shadowOf(exit).getMessage() + "\" shown " + exit.isShowing());
		// In the stub exit dialog the negative button calls onExitCancel, which does nothing, so
		// the game stays open.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(100);
		System.out.println("cancel: game still open " + !game.isFinishing());
	}
}
