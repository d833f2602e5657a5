package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for vivo's ad SDK: a loaded video that draws nothing and completes a moment later.
 */
public class VideoADResponse {
	private final VideoAD mVideoAD;

	VideoADResponse(VideoAD videoAD) {
		mVideoAD = videoAD;
	}

	public void playVideoAD(Activity activity) {
		mVideoAD.mPlaying = true;
		mVideoAD.mListener.onVideoStart();
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (mVideoAD.mPlaying) {
				mVideoAD.mPlaying = false;
				mVideoAD.mListener.onVideoCompletion();
			}
		}, 1000);
	}
}
