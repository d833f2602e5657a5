package talravo.smsPack;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Base of the ad screens: onCreate hands the set-up to doInit.
 */
public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doInit();
	}

	protected abstract void doInit();

	protected void showTip(String msg) {
		// Tips appear only when FileDown.toolDebug is set.
		if (FileDown.toolDebug) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
