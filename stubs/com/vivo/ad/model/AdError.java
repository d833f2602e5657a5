package com.vivo.ad.model;

/**
 * Stand-in for vivo's ad SDK: a splash or native ad error.
 */
public class AdError {
	private final String mMsg;

	public AdError(String msg) {
		mMsg = msg;
	}

	public String getErrorMsg() {
		return mMsg;
	}
}
