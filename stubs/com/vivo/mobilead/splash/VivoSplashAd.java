/*
 * Unlike vivo's SDK, this stub draws no splash and ignores the activity and position id.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for vivo's ad SDK: constructing it fetches a splash that draws nothing.
 */
public class VivoSplashAd {
	public VivoSplashAd(Activity activity, String posId, SplashADListener listener, SplashAdParams params) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(() -> {
			if (VivoAdManager.noAd) {
				listener.onNoAD(new AdError("no ad"));
			} else {
				listener.onADPresent();
			}
		});
		if (!VivoAdManager.noAd) {
			handler.postDelayed(() -> listener.onADDismissed(), 1000);
		}
	}
}
