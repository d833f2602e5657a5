package com.vivo.mobilead.model;

/**
 * Stand-in for vivo's ad SDK: an interstitial error.
 */
public class VivoAdError {
	private final String mMsg;

	public VivoAdError(String msg) {
		mMsg = msg;
	}

	@Override
	public String toString() {
		return mMsg;
	}
}
