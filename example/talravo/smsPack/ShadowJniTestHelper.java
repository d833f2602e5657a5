package talravo.smsPack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the game's native GetBuy: keeps and prints the reward id. */
@Implements(value = JniTestHelper.class, isInAndroidSdk = false)
public class ShadowJniTestHelper {
	public static int lastId = -1;

	@Implementation
	protected static void GetBuy(int id) {
		lastId = id;
		System.out.println("GetBuy: reward id " + id);
	}
}
