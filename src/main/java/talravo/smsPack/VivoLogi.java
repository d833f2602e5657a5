package talravo.smsPack;

import com.vivo.account.VivoAccount;

/**
 * Starts vivo's account SDK and shows its exit dialog.
 */
public class VivoLogi {
	public static void init() {
		VivoAccount.init(SDKHelper.instance, SDKHelper.Vivo_APP_ID);
	}

	public static void Out() {
		VivoAccount.exit(SDKHelper.instance, new VivoAccount.ExitCallback() {
			// 退出游戏
			@Override
			public void onExitConfirm() {
				SDKHelper.instance.finish();
				System.exit(0);
			}

			@Override
			public void onExitCancel() {
			}
		});
	}
}
