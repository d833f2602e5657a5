package com.vivo.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

/**
 * Stand-in for vivo's account SDK: init logs the app id; exit shows a plain dialog.
 */
public class VivoAccount {
	public interface ExitCallback {
		void onExitConfirm();
		void onExitCancel();
	}

	public static void init(Activity activity, String appId) {
		Log.d("VivoAccount", "init " + appId);
	}

	public static void exit(Activity activity, ExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("确定要退出游戏吗？").setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm()).setNegativeButton("取消", (dialog, which) -> callback.onExitCancel()).create().show();
	}
}
