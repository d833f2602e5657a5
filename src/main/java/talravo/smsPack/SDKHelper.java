/*
 * Static helper that holds the ad configuration and the host Activity, and sends each ad request
 * to VivoAds, Native, DiSanFang_Ads or a rewarded video screen. init must run first, because every
 * other method uses the stored Activity. SDK_init then sets up VivoAds, whose isAllInit flag gates
 * SDK_native and SDK_Splash. When WHITEPACK is true, setup and ad display are skipped and onExit
 * shows a local confirmation dialog instead. showInters walks two ordered id sources with separate
 * counters, and AD_List turns each one-letter id into a concrete ad call.
 */
package talravo.smsPack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cool.uuu.R;

import java.util.Timer;
import java.util.TimerTask;

public class SDKHelper {
	/**
	 * Passed to FileDown.init together with SP_NAME and res.
	 */
	public static String GET_ID = "8";
	// 平台名称
	public static String SP_NAME = "vivo";
	/**
	 * When true, init skips FileDown and VivoLogi setup, showInters and showVidio return at once,
	 * and onExit shows a dialog instead of VivoLogi.Out.
	 */
	public static boolean WHITEPACK = false;
	// 广告参数
	public static String SP_APP_ID = "0";
	// oppo
	public static String Oppo_appSecret = "0";
	public static String OPEN_App_ID = "0";
	public static String SP_Inter_ID = "0";
	public static String[] SP_Native_ID = { "0" };
	public static String SP_Splash_ID = "0";
	public static String SP_Vidio_ID = "0";
	public static String TD_Key = "YOUR_TD_KEY";
	public static String Vivo_APP_ID = "YOUR_VIVO_APP_ID";
	/**
	 * Reward id for the current video; showVidio sets it and VideoActivity reads it back on
	 * completion.
	 */
	public static int vivo_vidio_id = 0;
	// 广告展示计数
	public static int showAd_Num = 0;
	public static int showCustom_Num = 0;

	public static final int landscape = 0;
	public static final int portrait = 1;

	/**
	 * Resource ids and layouts handed to FileDown.init and Native.Init, grouped in rows as the
	 * inline labels show; row 0 holds only 0.
	 */
	public static int[][] res = {
			{ 0 },
			// crossview
			{ R.id.jump, R.id.jump3, R.id.jump1, R.id.close, R.id.down, R.layout.closeview_oppo, R.layout.closeview_vivo, R.layout.closeview_xiaomi, R.layout.closeview_p_oppo, R.layout.closeview_p_vivo, R.layout.closeview_p_xiaomi },
			// morygame
			{ R.id.play, R.id.more, R.layout.morygame_landscape, R.layout.morygame_portrait, R.layout.morygame2_landscape, R.layout.morygame2_portrait, R.layout.morygame3_landscape,
					R.layout.morygame3_portrait },
			// native
			{ R.layout.activity_native_ad, R.id.app_layout, R.id.website_ad_layout, R.id.action_close, R.id.img_poster, R.id.website_ad_logo, R.id.app_icon_view, R.id.app_title_view, R.id.app_desc_view,
					R.id.app_bg, R.id.install_btn, R.drawable.bg_install_btn, R.drawable.bg_detail_btn, R.id.app_ad_logo }, };

	/**
	 * Set by init and used as the Context for every Intent, dialog and UI-thread call here, so all
	 * other methods need init to have run.
	 */
	static Activity instance;

	public static void init(Activity activity) {
		instance = activity;

		if (!WHITEPACK) {
			FileDown.init(instance, GET_ID, SP_NAME, res, false);
			VivoLogi.init();
		}
	}

	public static void SDK_init(String posID, String appkey) {
		// Overwrites the video id with a FileDown result; VideoActivity closes at once when this
		// value is "0".
		SP_Vidio_ID = FileDown.getResult(SP_APP_ID, FileDown.end_Array[22]);

		// ApplicationVivo must come before VivoAds.init, because init returns immediately unless
		// ApplicationVivo has set isAllInit.
		VivoAds.ApplicationVivo(instance, appkey);
		VivoAds.init(instance, posID);
	}

	public static void SDK_native(int type, String posID) {
		if (!VivoAds.isAllInit) {
			return;
		}

		// Only type 0 is handled; any other type does nothing.
		if (type == 0) {
			Native.Init(instance, res, posID);
		}
	}

	public static void SDK_Splash(String posID) {
		// The id is stored before the checks, so SplashActivity later reads whatever was passed
		// last, even a value that was rejected here.
		SP_Splash_ID = posID;

		if (posID == null)
			return;
		if (posID.equals("0"))
			return;
		if (!VivoAds.isAllInit) {
			return;
		}

		// Starts SplashActivity about three seconds later; startActivity is called from the
		// Timer's background thread, not the UI thread.
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				Intent intent = new Intent(instance, SplashActivity.class);
				instance.startActivity(intent);
			}
		};
		timer.schedule(task, 3000);
	}

	public static void showInters() {
		if (WHITEPACK) {
			return;
		}

		// Custom ids come first. Example: with a custom length of 2, the first two calls show
		// custom entries 0 and 1, and every later call uses getSP_JF with showAd_Num 0, 1, 2 and
		// so on.
		if (FileDown.getCustomLength() > 0 && showCustom_Num < FileDown.getCustomLength()) {
			AD_List(FileDown.getCustom(showCustom_Num));
			showCustom_Num++;
		} else {
			AD_List(FileDown.getSP_JF(showAd_Num));
			showAd_Num++;
		}

	}

	public static void AD_List(String id) {
		if (!FileDown.initCheck(false)) {
			return;
		}

		if (id == null)
			return;
		// "A" is the vivo interstitial, "B" is DiSanFang_Ads, "C" is the native ad and "V" is a
		// rewarded video with reward id 1; any other id is ignored.
		if (id.equals("A")) {
			VivoAds.ChaPingShow();
		} else if (id.equals("B")) {
			DiSanFang_Ads.chaPingShow();
		} else if (id.equals("C")) {
			Native.nativeShow();
		} else if (id.equals("V")) {
			showVidio(1);
		}
	}

	public static void showVidio(int id) {
		if (WHITEPACK) {
			return;
		}
		// Stored before the launch, because VideoActivity passes this value to getVidioSuccess
		// when playback completes.
		vivo_vidio_id = id;
		Intent intent = new Intent(instance, VideoActivity.class);
		instance.startActivity(intent);
	}

	// 视频播放完成后发放奖励
	public static void getVidioSuccess(int id) {
		JniTestHelper.GetBuy(id);
	}

	public static void onExit() {
		// Both paths show UI, so they are posted to the UI thread; onExit can be called from any
		// thread.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!WHITEPACK) {
					VivoLogi.Out();
				} else {
					new AlertDialog.Builder(instance).setMessage("是否确定退出游戏").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						// 退出游戏
						@Override
						public void onClick(DialogInterface dialog, int which) {
							instance.finish();
							// Ends the whole process after closing the activity, not just the
							// activity.
							System.exit(0);
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).create().show();
				}
			}
		});
	}
}
