package com.vivo.mobilead.nativead;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for vivo's ad SDK: native ad callbacks.
 */
public interface NativeAdListener {
	void onADLoaded(NativeResponse response);
	void onNoAD(AdError adError);
}
