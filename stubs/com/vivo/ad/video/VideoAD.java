/*
 * This stub ignores the activity and position id, so no ad is requested, unlike vivo's SDK.
 */
package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for vivo's ad SDK: a rewarded video; back during play closes it.
 */
public class VideoAD implements ActivityBridge {
	final VideoAdListener mListener;
	boolean mPlaying = false;

	public VideoAD(Activity activity, String posId, VideoAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (VivoAdManager.noAd) {
				mListener.onAdFailed("no ad");
			} else {
				mListener.onAdLoad(new VideoADResponse(this));
			}
		});
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public boolean onBackPressed() {
		if (!mPlaying) {
			return false;
		}
		mPlaying = false;
		mListener.onVideoClose(0);
		return true;
	}
}
