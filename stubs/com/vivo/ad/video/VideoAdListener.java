package com.vivo.ad.video;

/**
 * Stand-in for vivo's ad SDK: rewarded video callbacks.
 */
public interface VideoAdListener {
	void onAdLoad(VideoADResponse vivoADResponse);
	void onAdFailed(String msg);
	void onVideoStart();
	void onVideoCompletion();
	void onVideoClose(int closeType);
	void onVideoError(String msg);
	void onFrequency();
	void onNetError(String msg);
}
