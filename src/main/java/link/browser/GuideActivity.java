/*
 * Runs the guide pages with four backgrounds; its launch intent opens MainActivity with
 * "ask_config" set true.
 */
package link.browser;

import android.content.Intent;

import com.mineto.activity.StartActivity;

import de.lanradex.simplenews.ui.MainActivity;

public class GuideActivity extends StartActivity {

	@Override
	protected Intent getLaunchIntent() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("ask_config", true);
		return intent;
	}

	@Override
	protected int[] getPageBackgrounds() {
		return new int[]{R.drawable.ic_guide_1, R.drawable.ic_guide_2, R.drawable.ic_guide_3, R.drawable.ic_guide_4};
	}

}
