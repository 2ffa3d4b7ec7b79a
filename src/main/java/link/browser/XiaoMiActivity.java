package link.browser;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells a MIUI user how to allow the floating windows.
 */
public class XiaoMiActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiaomi);
	}
}
