package com.vivo.ad.video;

/**
 * Stand-in for vivo's ad SDK: screen events for a playing video.
 */
public interface ActivityBridge {
	void onResume();
	void onPause();
	boolean onBackPressed();
}
