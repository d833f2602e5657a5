/*
 * Shows a native ad in a dialog and keeps one ad loaded ahead in mResponse. Init keeps the layout
 * ids from res[3] and starts the first load unless posID is null or "0". nativeShow takes the kept
 * ad on the UI thread, fills the views for an app or a website ad and shows them, and closing the
 * dialog starts the next load. With no ad kept, nativeShow hands the slot to the fail order
 * instead.
 */
package talravo.smsPack;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.nativead.NativeAdListener;
import com.vivo.mobilead.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

/**
 * The native ad ("C"): one ad is loaded ahead and shown in activity_native_ad inside a dialog.
 */
public class Native {
	// SDKHelper.res[3]
	static int[] mRes;
	static String mPosID;
	static NativeResponse mResponse;

	public static void Init(Activity context, int[][] res, String posID) {
		// mRes is kept even when posID turns ads off, because it is set before the early return.
		mRes = res[3];
		if (posID == null || posID.equals("0")) {
			return;
		}
		mPosID = posID;
		load();
	}

	static void load() {
		new VivoNativeAd(SDKHelper.instance, mPosID, new NativeAdListener() {
			@Override
			public void onADLoaded(NativeResponse response) {
				mResponse = response;
			}

			@Override
			public void onNoAD(AdError adError) {
				Log.i("vivo", "native onNoAD: " + adError.getErrorMsg());
			}
		}).loadAd();
	}

	public static void nativeShow() {
		SDKHelper.instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With no ad kept, the next source of the fail order takes the slot.
				if (mResponse == null) {
					SDKHelper.AD_List(FileDown.getFailAd("C"));
					return;
				}
				// The ad is taken out first, so a second nativeShow before the close finds none
				// and goes to the fail order.
				final NativeResponse ad = mResponse;
				mResponse = null;
				boolean isApp = ad.getAdType() == NativeResponse.TYPE_APP;

				// mRes indexes: 0 layout, 1 app part, 2 website part, 3 close, 5 and 13 the
				// website and app ad marks, 7 title, 8 description, 10 button, 11 and 12 its
				// backgrounds.
				View view = LayoutInflater.from(SDKHelper.instance).inflate(mRes[0], null);
				view.findViewById(mRes[1]).setVisibility(isApp ? View.VISIBLE : View.GONE);
				view.findViewById(mRes[2]).setVisibility(isApp ? View.GONE : View.VISIBLE);
				((TextView) view.findViewById(mRes[7])).setText(ad.getTitle());
				((TextView) view.findViewById(mRes[8])).setText(ad.getDesc());
				((TextView) view.findViewById(isApp ? mRes[13] : mRes[5])).setText(ad.getAdMark());
				Button button = view.findViewById(mRes[10]);
				button.setBackgroundResource(isApp ? mRes[11] : mRes[12]);
				button.setText(isApp ? "立即下载" : "查看详情");

				final Dialog dialog = new Dialog(SDKHelper.instance);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(view);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ad.onClicked(v);
					}
				});
				// Closing loads the next ad for the next show.
				view.findViewById(mRes[3]).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						load();
					}
				});
				dialog.show();
				ad.onExposured(view);
			}
		});
	}
}
