package talravo.smsPack;

/**
 * Bridge to the game's native side, which implements GetBuy and hands out the reward.
 */
public class JniTestHelper {
	public static native void GetBuy(int id);
}
