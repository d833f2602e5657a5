/*
 * Wraps the vivo ad SDK. ApplicationVivo initializes VivoAdManager and sets isAllInit, which both
 * init and SDKHelper check. init stores the interstitial position id and, on API 23 and later,
 * checks permissions before initInterstitial. After one second, initInterstitial creates a single
 * VivoInterstialAd and sets isInit. ChaPingShow loads that ad on the UI thread. The listener shows
 * the ad as soon as onAdReady fires, and on failure asks FileDown for a fallback id that
 * SDKHelper.AD_List handles. All state is static, and the activity comes from SDKHelper.instance.
 */
package talravo.smsPack;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VivoAds {
	public static String INTERSTITIAL_POS_ID;//插屏id

	/**
	 * Volatile because the Timer thread writes it and the UI-thread runnable in ChaPingShow reads
	 * it.
	 */
	public static volatile boolean isInit = false;
	/**
	 * Set only after VivoAdManager has been initialized with an app id that is neither null nor
	 * "0".
	 */
	public static boolean isAllInit = false;
	/**
	 * True from onAdReady until a failure or the next ChaPingLoad call.
	 */
	public static boolean isReady = false;

	private static final int REQUEST_PERMISSIONS_CODE = 100;
	/**
	 * One static list, cleared and rebuilt on every check.
	 */
	private static List<String> mNeedRequestPMSList = new ArrayList<String>();

	public static VivoInterstialAd mVivoInterstialAd;

	public static void ApplicationVivo(Activity context, String APP_ID) {
		if (APP_ID == null) return;
		// With no app id ("0" or null), isAllInit stays false, and init and every SDKHelper call
		// gated on it do nothing.
		if (APP_ID.equals("0")) return;

		VivoAdManager.getInstance().init(context, APP_ID);

		isAllInit = true;
	}

	public static void init(Activity context, String id) {
		if (!isAllInit) {
			return;
		}
		INTERSTITIAL_POS_ID = id;

		// Above LOLLIPOP_MR1 means API 23 and later, where runtime permissions apply.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			checkAndRequestPermissions();
		} else {
			initInterstitial();
		}
	}

	public static void initInterstitial() {
		if (!isInit) {
			// Waits one second, then cancels its own Timer. isInit is set whatever the id was.
			// Calls made before the first task runs each schedule their own timer, and
			// ChaPingLoad's lock and null check keep a single ad object.
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					if (INTERSTITIAL_POS_ID != null && !INTERSTITIAL_POS_ID.equals("0")) {
						ChaPingLoad();
					}

					isInit = true;
					timer.cancel();
				}
			};
			timer.schedule(task, 1000);
		}
	}

	private static void checkAndRequestPermissions() {
		// Cleared first so repeated checks do not pile up duplicate entries.
		mNeedRequestPMSList.clear();
		if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.READ_PHONE_STATE) != PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.WRITE_CALENDAR) != PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
		}
		if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		if (mNeedRequestPMSList.size() == 0) {
			// Permissions are requested only when a required one is missing; otherwise the
			// interstitial is set up right away.
			initInterstitial();
		} else {
			// initInterstitial needs only phone state and storage. Calendar and location are
			// requested but do not block it.
			if (hasNecessaryPMSGranted()) {
				initInterstitial();
			} else {
				String[] permissions = new String[mNeedRequestPMSList.size()];
				mNeedRequestPMSList.toArray(permissions);
				// The answer comes back to the activity under REQUEST_PERMISSIONS_CODE.
				ActivityCompat.requestPermissions(SDKHelper.instance, permissions, REQUEST_PERMISSIONS_CODE);
			}
		}
	}

	/**
	 * Ignores grantResults and re-reads the actual state, so setup starts once phone state and
	 * storage are both granted.
	 */
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == REQUEST_PERMISSIONS_CODE) {
			if (hasNecessaryPMSGranted()) {
				initInterstitial();
			}
		}
	}

	private static boolean hasNecessaryPMSGranted() {
		return ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.READ_PHONE_STATE) == PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED;
	}

	/**
	 * Synchronized with a null check, so racing timer tasks create at most one ad object; isReady
	 * is reset on every call.
	 */
	public static synchronized void ChaPingLoad() {
		if (mVivoInterstialAd == null) {
			mVivoInterstialAd = new VivoInterstialAd(SDKHelper.instance, INTERSTITIAL_POS_ID, new IAdListener() {
				@Override
				public void onAdReady() {
					Log.i("vivo", "onAdReady");
					isReady = true;
					// Shows the ad as soon as it is ready, so each successful load from
					// ChaPingShow displays it.
					mVivoInterstialAd.showAd();
					FileDown.setShow();
				}

				@Override
				public void onAdShow() {
					Log.i("vivo", "onAdShow");
				}

				@Override
				public void onAdClick() {
					Log.i("vivo", "onAdClick");
				}

				@Override
				public void onAdFailed(VivoAdError vivoAdError) {
					isReady = false;
					Log.i("vivo", "reason: " + vivoAdError);
					// On failure FileDown picks another id, given "A" as the failed one, and
					// AD_List handles it like any other id.
					SDKHelper.AD_List(FileDown.getFailAd("A"));
				}

				@Override
				public void onAdClosed() {
					Log.i("vivo", "onAdClosed");
				}
			});
		}

		isReady = false;
	}

	public static void ChaPingShow() {
		// Posted to the UI thread because showInters, and so this method, may run on any thread.
		SDKHelper.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Every show re-checks permissions on API 23 and later. This may call
				// initInterstitial again, which returns early once isInit is set.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
					checkAndRequestPermissions();
				}

				// Before initInterstitial's task has run, a show request does nothing and is not
				// queued.
				if (isInit) {
					try {
						mVivoInterstialAd.load();
						if (FileDown.toolDebug) {
							Toast.makeText(SDKHelper.instance, "SP AD Show", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						Log.e("----------", "error", e);
						e.printStackTrace();
					}
				}
			}
		});
	}
}
