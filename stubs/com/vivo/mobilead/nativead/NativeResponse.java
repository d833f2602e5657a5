/*
 * Exposure and clicks are only logged here, whereas vivo's SDK reports them.
 */
package com.vivo.mobilead.nativead;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for vivo's ad SDK: one native ad; exposure and clicks are logged.
 */
public class NativeResponse {
	public static final int TYPE_WEBSITE = 1;
	public static final int TYPE_APP = 2;

	private final int mType;
	private final String mTitle;
	private final String mDesc;

	NativeResponse(int type, String title, String desc) {
		mType = type;
		mTitle = title;
		mDesc = desc;
	}

	public int getAdType() {
		return mType;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getDesc() {
		return mDesc;
	}

	public String getAdMark() {
		return "广告";
	}

	public void onExposured(View view) {
		Log.i("vivo", "native exposure: " + mTitle);
	}

	public void onClicked(View view) {
		Log.i("vivo", "native click: " + mTitle);
	}
}
