/*
 * Full-screen splash-ad screen started by SDKHelper.SDK_Splash. On API 23 and later it first needs
 * phone-state and storage permissions, and it finishes if any is denied. With them it requests a
 * vivo splash ad for SDKHelper.SP_Splash_ID and acts as the ad's listener. The canJump flag,
 * changed by onPause, onResume and the dismiss callback, holds back a dismissal that arrives while
 * the screen is paused until the user returns.
 */
package talravo.smsPack;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements SplashADListener {
	private static final String TAG = "SplashActivity";

	/**
	 * Becomes true once the screen has resumed; when a dismissal arrives while this is false, next
	 * only sets it, and the finish waits for the next onResume.
	 */
	public boolean canJump = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runtime permissions exist only from API 23, so older devices go straight to the ad
		// request.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		} else {
			fetchSplashAD(this, SDKHelper.SP_Splash_ID, this);
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		List<String> lackedPermission = new ArrayList<String>();
		if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}

		if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (lackedPermission.size() == 0) {
			fetchSplashAD(this, SDKHelper.SP_Splash_ID, this);
		} else {
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// The code 1024 must match the check in onRequestPermissionsResult.
			requestPermissions(requestPermissions, 1024);
		}
	}

	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any denial or other request code closes the splash without an ad. An empty grantResults
		// array passes, because the loop finds no denial.
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			fetchSplashAD(this, SDKHelper.SP_Splash_ID, this);
		} else {
			finish();
		}
	}

	private void fetchSplashAD(Activity activity, String posId, SplashADListener adListener) {
		try {
			SplashAdParams.Builder builder = new SplashAdParams.Builder();
			// Allows 3000 ms to fetch the ad.
			builder.setFetchTimeout(3000);
			builder.setTitle("+");
			builder.setDesc("+");
			SplashAdParams splashAdParams = builder.build();

			// The ad object is not kept; the outcome arrives through the SplashADListener
			// callbacks on this activity.
			new VivoSplashAd(activity, posId, adListener, splashAdParams);
		} catch (Exception e) {
			Log.e("----------", "error", e);
			e.printStackTrace();
			toNextActivity();
		}
	}

	@Override
	public void onADDismissed() {
		VADLog.d(TAG, "onADDismissed");
		next();
	}

	@Override
	public void onNoAD(AdError adError) {
		VADLog.d(TAG, "onNoAD" + ":" + adError.getErrorMsg());
		showTip("没有广告：" + adError.getErrorMsg());
		// With no ad the splash closes at once, without going through canJump.
		toNextActivity();
	}

	@Override
	public void onADPresent() {
		VADLog.d(TAG, "onADPresent");
		showTip("广告展示成功");
	}

	@Override
	public void onADClicked() {
		VADLog.d(TAG, "onADClicked");
		showTip("广告被点击");
	}

	private void next() {
		// Example: dismissed in the foreground, canJump is already true, so the splash finishes
		// now. Dismissed while paused, canJump is false and is set to true, and the following
		// onResume finishes it.
		if (canJump) {
			toNextActivity();
		} else {
			canJump = true;
		}
	}

	private void toNextActivity() {
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared so that a dismissal during the pause is deferred rather than acted on.
		canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume canJump is still false and nothing happens; it is true here only if
		// next ran during a pause.
		if (canJump) {
			next();
		}
		canJump = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes back and home, so they cannot leave the splash.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void showTip(String msg) {
		// Toasts appear only while FileDown.toolDebug is set.
		if (FileDown.toolDebug) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
