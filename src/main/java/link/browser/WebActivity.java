/*
 * Forwards a VIEW intent's URL to FloatWindowService and finishes, the same way ConfigActivity
 * does, but with promptEnabled false. When the intent also has "test" set true, the URL is
 * replaced by the remote "success" parameter or its fallback address. Without a URL, only
 * super.onCreate runs and no layout is set here.
 */
package link.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.mineto.activity.ShareActivity;
import com.mineto.adwindow.AdConfig;
import com.umeng.analytics.MobclickAgent;

public class WebActivity extends ShareActivity {
	@Override
	protected int getAdContainerId() {
		return R.id.linearLayout3;
	}
	@Override
	protected int getDialogIconResId() {
		return R.drawable.main_icon;
	}
	private String getUrlFromIntent(Intent intent) {
		String url = null;
		if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			Log.d("WebActivity","======url:" + uri.toString());
			url = uri.toString();
		}
		return url;
	}
	private void updateTimesAndPrompt() {
		AdConfig.WX_APP_ID = "";
		AdConfig.FB_CLICK_LINK = "瀏覽器殺手 http://203.0.113.10:8888/linkbrowserweb/Introduce.htm";
		AdConfig.WX_CLICK_LINK = "浏览器杀手 http://203.0.113.10:8888/linkbrowserweb/Introduce.htm";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		promptEnabled = false;
		updateTimesAndPrompt();
		String url = getUrlFromIntent(getIntent());
		if (url != null) {
			// For example, a VIEW intent with test=true and no "success" parameter opens the
			// fallback success page instead of the intent's own URL.
			if (getIntent().getBooleanExtra("test", false)) {
				url = getSuccessUrl(this);
			}
			Intent it = new Intent();
			ComponentName cn = new ComponentName("link.browser", "link.browser.FloatWindowService");
			it.setComponent(cn);
			Intent serviceIntent = it.putExtra("url", url);
			startService(serviceIntent);
			finish();
		}
		// Runs even after finish() on the URL path.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Intent getLaunchIntent() {
		return new Intent(this, GuideActivity.class);
	}

	@Override
	protected Intent getResumeIntent() {
		return new Intent(this, link.browser.XiaoMiActivity.class);
	}
	private String getSuccessUrl(Context context) {
		String url = MobclickAgent.getConfigParams(context, "success");
		// A null or empty remote value falls back to the fixed address below.
		if (url == null || url.equals("")) {
			url = "http://203.0.113.10:8888/linkbrowserweb/success.htm";
		}
		return url;
	}
}
