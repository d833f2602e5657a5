/*
 * Unlike vivo's SDK, showAd here draws nothing; it only posts onAdShow.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for vivo's ad SDK: an interstitial that draws nothing.
 */
public class VivoInterstialAd {
	private final IAdListener mListener;

	public VivoInterstialAd(Activity activity, String posId, IAdListener listener) {
		mListener = listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (VivoAdManager.noAd) {
				mListener.onAdFailed(new VivoAdError("no ad"));
			} else {
				mListener.onAdReady();
			}
		});
	}

	public void showAd() {
		new Handler(Looper.getMainLooper()).post(() -> mListener.onAdShow());
	}
}
