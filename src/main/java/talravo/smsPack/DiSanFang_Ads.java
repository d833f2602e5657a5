package talravo.smsPack;

/**
 * The third-party interstitial slot ("B"). No third-party network is linked in this vivo pack.
 */
public class DiSanFang_Ads {
	public static void chaPingShow() {
		// 没有第三方广告, 按失败顺序交给下一个广告
		SDKHelper.AD_List(FileDown.getFailAd("B"));
	}
}
