package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for vivo's ad SDK: splash callbacks.
 */
public interface SplashADListener {
	void onADDismissed();
	void onNoAD(AdError adError);
	void onADPresent();
	void onADClicked();
}
