package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for vivo's ad SDK: interstitial callbacks.
 */
public interface IAdListener {
	void onAdReady();
	void onAdShow();
	void onAdClick();
	void onAdFailed(VivoAdError vivoAdError);
	void onAdClosed();
}
