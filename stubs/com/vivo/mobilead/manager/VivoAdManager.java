package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for vivo's ad SDK: set-up only logs the app id.
 */
public class VivoAdManager {
	// Set only by tests: every ad then answers "no ad".
	public static boolean noAd = false;

	private static final VivoAdManager sInstance = new VivoAdManager();

	public static VivoAdManager getInstance() {
		return sInstance;
	}

	public void init(Context context, String appId) {
		Log.d("VivoAdManager", "init " + appId);
	}
}
