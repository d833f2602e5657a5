/*
 * Rewarded-video screen started by SDKHelper.showVidio. doInit makes the window full screen and
 * loads a vivo VideoAD for SDKHelper.SP_Vidio_ID, closing at once when that id is "0". A loaded ad
 * plays immediately. Completion passes SDKHelper.vivo_vidio_id to getVidioSuccess and closes the
 * screen; close, error and frequency callbacks close it without a reward. After playback starts,
 * pause, resume and back are forwarded to the ActivityBridge.
 */
package talravo.smsPack;

import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAD;
import com.vivo.ad.video.VideoADResponse;
import com.vivo.ad.video.VideoAdListener;

public class VideoActivity extends BaseActivity implements VideoAdListener {
	/**
	 * Stays null until playVideoAD runs, so the lifecycle and back forwarding below do nothing
	 * before playback.
	 */
	private ActivityBridge mActivityBridge;

	private VideoAD mVideoAD;
	private VideoADResponse mVideoADResponse;
	private SurfaceView mView;

	@Override
	protected void doInit() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//不显示通知栏

		requestVideoAD();
	}

	public void requestVideoAD() {
		if (SDKHelper.SP_Vidio_ID.equals("0")) {
			finish();
			return;
		}

		mVideoAD = new VideoAD(this, SDKHelper.SP_Vidio_ID, this);
		mVideoAD.loadAd();
	}

	public void setActivityBridge(ActivityBridge bridge) {
		mActivityBridge = bridge;
	}

	public void playVideoAD() {
		if (mVideoADResponse != null) {
			// The VideoAD serves as the bridge and is set before playing, so pause, resume and
			// back reach the player from the start.
			setActivityBridge(mVideoAD);
			mVideoADResponse.playVideoAD(this);
		} else {
			showTip("本地没有广告");
		}
	}

	@Override
	public void onAdLoad(VideoADResponse vivoADResponse) {
		showTip("广告请求成功");
		this.mVideoADResponse = vivoADResponse;
		playVideoAD();
	}

	@Override
	public void onAdFailed(String msg) {
		// A failed load only shows a tip; the activity stays open.
		showTip("广告请求失败");
	}

	@Override
	public void onVideoStart() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mActivityBridge != null) {
			mActivityBridge.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mActivityBridge != null) {
			mActivityBridge.onPause();
		}
	}

	@Override
	public void onVideoCompletion() {
		showTip("视频播放完成，奖励发放成功");

		SDKHelper.getVidioSuccess(SDKHelper.vivo_vidio_id);
		finish();
	}

	@Override
	public void onVideoClose(int closeType) {
		showTip("视频播放被用户中断");
		finish();
	}

	@Override
	public void onVideoError(String msg) {
		showTip("视频播放错误");
		finish();
	}

	@Override
	public void onFrequency() {
		showTip("广告请求过于频繁");
		finish();
	}

	@Override
	public void onNetError(String msg) {
		// Network errors only show the message and do not close the screen.
		showTip(msg);
	}

	@Override
	public void onBackPressed() {
		// The bridge may consume back during playback; otherwise the default handling finishes the
		// activity.
		if (mActivityBridge != null && mActivityBridge.onBackPressed()) {
			return;
		} else {
			super.onBackPressed();
		}
	}
}
