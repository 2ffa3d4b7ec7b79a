/*
 * Decides from the launching intent what this screen does, trying each case in order. A VIEW
 * intent's URL is forwarded to FloatWindowService and the activity finishes; a "tips" extra shows
 * an alert dialog; an "fb_share" extra sends a plain-text share intent and finishes; any other
 * intent shows the config layout with its two buttons. showBrowserChooser fills the parallel
 * fields browserIcons and browserPackages and then shows an ItemGridDialog built with this
 * activity. Fields of the base ShareActivity (promptEnabled, maxTimes) are set before
 * super.onCreate, which runs last in onCreate on every path.
 */
package link.browser;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mineto.activity.ShareActivity;
import com.mineto.adwindow.AdConfig;
import com.mineto.adwindow.MarketSelector;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConfigActivity extends ShareActivity {
	ItemGridDialog chooserDialog;
	ArrayList browserIcons;
	ArrayList browserPackages;
	/**
	 * knownPackages and iconResIds are parallel arrays: showBrowserChooser uses the same index i
	 * in both, so they must keep the same length and order.
	 */
	String[] knownPackages = new String[] { "facebook.link",
			"com.android.chrome", "org.mozilla.firefox", "com.UCMobile",
			"com.opera.browser" };

	int[] iconResIds = new int[] { R.drawable.facebook, R.drawable.chrome,
			R.drawable.firefox, R.drawable.ucbrowser, R.drawable.opera };
	private Button primaryButton;
	private Button secondaryButton;
	private TextView weiboLabel;

	@Override
	protected int getAdContainerId() {
		return R.id.linearLayout3;
	}

	@Override
	protected int getDialogIconResId() {
		return R.drawable.main_icon;
	}
	
	private String getConfigUrl(Context context){
		// The remote config parameter "default" wins; a null or empty value falls back to the
		// fixed address below.
		String url = MobclickAgent.getConfigParams(context, "default");
		if(url==null || url.equals("")){
			url = "http://203.0.113.10:8888/linkbrowserweb/default.htm";
		}
		return url;
	}

	// Gives other classes of this package the private config url lookup
	static String getConfigUrlOf(ConfigActivity activity, Context context) {
		return activity.getConfigUrl(context);
	}

	private String getUrlFromIntent(Intent intent) {
		String url = null;
		// Only ACTION_VIEW intents yield a URL; a null intent or any other action gives null,
		// which onCreate reads as "nothing to open".
		if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			Log.d("FloatWindowService","======url:" + uri.toString());
			url = uri.toString();
		}
		return url;
	}

	private boolean consumeTipsExtra(Intent intent) {
		boolean tips = false;
		if (intent != null) {
			tips = intent.hasExtra("tips");
			// The extra is removed once read, so the same intent object does not show the tips
			// dialog a second time.
			intent.removeExtra("tips");
		}
		return tips;
	}
	//return true if consumed
	private boolean handleShareExtra(Intent intent) {
		boolean shareIt = false;
		if (intent != null) {
			shareIt = intent.hasExtra("fb_share");
			if(shareIt){
				// Removing "fb_share" before sending keeps the same intent from starting a second
				// share.
				intent.removeExtra("fb_share");
				String title = intent.getStringExtra("share_str");
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, title);
				startActivity(shareIntent);
				finish();
			}
		}
		return shareIt;
	}

	private void updateTimesAndPrompt() {
		// These values are set here, before super.onCreate runs at the end of onCreate.
		maxTimes = 4;
		AdConfig.WX_APP_ID = "";
		AdConfig.FB_CLICK_LINK = "瀏覽器殺手 http://203.0.113.10:8888/linkbrowserweb/Introduce.htm";
		AdConfig.WX_CLICK_LINK = "浏览器杀手 http://203.0.113.10:8888/linkbrowserweb/Introduce.htm";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		promptEnabled = true;
		updateTimesAndPrompt();
		String url = getUrlFromIntent(getIntent());
		// Order matters: an intent carrying a URL never reaches the tips or share checks, so those
		// extras stay unconsumed.
		if(url != null){
			Intent it = new Intent();
			ComponentName cn = new ComponentName("link.browser",
					"link.browser.FloatWindowService");
			it.setComponent(cn);
			// putExtra returns the same intent, so serviceIntent and it are one object.
			Intent serviceIntent = it.putExtra("url", url);
			startService(serviceIntent);
			finish();
		}else if (consumeTipsExtra(getIntent())) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.tips_title));
			builder.setMessage(getText(R.string.dialog_message));
			builder.setPositiveButton("OK", new DialogOkListener(this));
			AlertDialog dialog = builder.create();
			dialog.setOnDismissListener(new FinishOnDismissListener(this));
			dialog.show();
		}else if(handleShareExtra(getIntent())){
			// share intent already sent
		}else {
			// Only this branch sets a content view; the other branches show a dialog or finish
			// without one.
			setContentView(R.layout.activity_config);
			primaryButton = (Button) findViewById(R.id.primaryButton);
			primaryButton.setOnClickListener(new ConfigButtonListener(this));
			secondaryButton = (Button) findViewById(R.id.secondaryButton);
			secondaryButton.setOnClickListener(new SecondaryButtonListener(this));
			weiboLabel = (TextView) findViewById(R.id.weibo_label);
			// The label is shown only when that package is installed.
			if(MarketSelector.hasInstalledPackage("com.sina.weibo", this)){
				weiboLabel.setVisibility(View.VISIBLE);
			}else{
				weiboLabel.setVisibility(View.GONE);
			}
			de.lanradex.simplenews.utilities.AppState.getInstance().setConfigShown(true);
		}
		// Runs on every branch, including those that have already called finish().
		super.onCreate(savedInstanceState);
	}

	// Collects the installed browsers and shows the chooser dialog
	final void showBrowserChooser() {
		browserIcons = new ArrayList();
		browserPackages = new ArrayList();

		// The stock browser is always first and "link.browser" and "other" are always the last
		// two; only installed known packages appear between them. With just Chrome and Firefox
		// installed the list is com.android.browser, com.android.chrome, org.mozilla.firefox,
		// link.browser, other.
		Map item = new HashMap();
		item.put("image", R.drawable.ic_browser);
		browserIcons.add(item);
		browserPackages.add("com.android.browser");

		for (int i = 0; i < knownPackages.length; i++) {
			if (MarketSelector.hasInstalledPackage(knownPackages[i], this)) {
				item = new HashMap();
				item.put("image", iconResIds[i]);
				browserIcons.add(item);
				browserPackages.add(knownPackages[i]);
			}
		}

		item = new HashMap();
		item.put("image", R.drawable.main_icon);
		browserIcons.add(item);
		browserPackages.add("link.browser");
		
		item = new HashMap();
		item.put("image", R.drawable.ic_other);
		browserIcons.add(item);
		browserPackages.add("other");

		showChooserDialog();
	}

	private void showChooserDialog() {
		// The dialog is created once and reused, while each showBrowserChooser call replaces both
		// lists before showing it.
		if (this.chooserDialog == null) {
			this.chooserDialog = new ItemGridDialog(this, this);
		}
		this.chooserDialog.show();
	}

	@Override
	protected Intent getLaunchIntent() {
		return new Intent(this, GuideActivity.class);
	}

	@Override
	protected Intent getResumeIntent() {
		return new Intent(this, link.browser.XiaoMiActivity.class);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
