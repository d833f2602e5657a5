package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for vivo's ad SDK: each load makes an ad from the position id, app and website in turn.
 */
public class VivoNativeAd {
	private static int sLoads = 0;

	private final String mPosId;
	private final NativeAdListener mListener;

	public VivoNativeAd(Activity activity, String posId, NativeAdListener listener) {
		mPosId = posId;
		mListener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (VivoAdManager.noAd) {
				mListener.onNoAD(new AdError("no ad for " + mPosId));
				return;
			}
			sLoads++;
			boolean isApp = sLoads % 2 == 1;
			mListener.onADLoaded(new NativeResponse(isApp ? NativeResponse.TYPE_APP : NativeResponse.TYPE_WEBSITE,
					(isApp ? "应用广告 " : "网页广告 ") + mPosId + " #" + sLoads, "原生广告 " + sLoads));
		});
	}
}
