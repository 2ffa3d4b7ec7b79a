/*
 * Hosts one floating browser window: a layout holding a WebView, URL field, progress bar and
 * buttons, added to the screen by WindowHelper while GONE and made visible when its small-window
 * item is opened. The constructor wires every widget to a listener object that receives this view,
 * so each window's controls act on that window alone. The back key walks web history until none is
 * left, then removes this window and the small window and stops the floating service.
 */
package link.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

 
public class BigWindowView extends LinearLayout{
	
	String tag;
	/**
	 * Shared by every instance and overwritten by each constructor with the inflated layout's
	 * declared size.
	 */
	public static int itemWidth;
	public static int itemHeight;
	/**
	 * pending and attached are both set by FloatWindowSmallView.addItem once this window gets a
	 * ray-menu item: attached becomes true and pending false.
	 */
	boolean pending = false;
	int instanceId;
    public boolean attached;
    public Bitmap favicon = null;
    static Handler uiHandler ;
    boolean paused = false;
    
    String currentUrl = com.mineto.adwindow.a_2.c;
    String title = "";
    
	EditText urlEdit; 
	Context context;
	WebView webView;
	PopupWindow dropDownMenu;
	View rootView;
	View contentView;
	private ProgressBar progressBar;
	/**
	 * Inflates big_window into this view and starts GONE, so the window can be added to the
	 * WindowManager before it is shown.
	 */
	public BigWindowView(final Context context,final int INSTANCE_ID) {
	 
		super(context); 
		this.context = context; 
		setINSTANCE_ID(INSTANCE_ID);
		
		Log.d("test", "new BIgview ID:"+getINSTANCE_ID());
		
		windowManager = (WindowManager) context
				.getSystemService(context.WINDOW_SERVICE);
		rootView = LayoutInflater.from(context).inflate(R.layout.big_window,
				this);
		contentView = findViewById(R.id.big_window_layout);
		progressBar = (ProgressBar) this.findViewById(R.id.progress);
		setVisibility(View.GONE);
  
		// These are the declared XML values, not a measured size, so they may be the MATCH_PARENT
		// or WRAP_CONTENT constants.
		itemWidth = contentView.getLayoutParams().width;
		itemHeight = contentView.getLayoutParams().height;

		// Opens the favicon database in an app-private icons directory; each new window repeats
		// this call.
		WebIconDatabase.getInstance().open(context.getDir("icons", Context.MODE_PRIVATE).getPath());
		ImageButton menu = (ImageButton) findViewById(R.id.menu);
		// Each listener holds this view, so a click or key acts on this window and not on another
		// instance.
		menu.setOnClickListener(new CloseClickListener(this, context));

		ImageButton collapse = (ImageButton) findViewById(R.id.collapse);
		collapse.setOnClickListener(new HideClickListener(
				this));

		ImageButton expand = (ImageButton) findViewById(R.id.expand);
		expand.setOnClickListener(new DropDownClickListener(
				this));

		urlEdit = (EditText) findViewById(R.id.edit_url);
		urlEdit.setOnFocusChangeListener(new UrlFocusListener(
				this));
		urlEdit.setOnKeyListener(new UrlKeyListener(this));
		urlEdit.setOnEditorActionListener(new UrlEditorActionListener(
				this));
		webView = (WebView) contentView.findViewById(R.id.mywebview);
		webView.setWebChromeClient(new PageChromeClient(
				this));
		webView.setWebViewClient(new PageWebViewClient(
				this));
		// Zoom controls, JavaScript, plugins and wide viewport are enabled and password saving is
		// disabled for every window.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.requestFocus(View.FOCUS_DOWN);
		webView.getSettings().setSavePassword(false);
		WebSettings webSettings = webView.getSettings();
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
	}
	
	/**
	 * Stops FloatWindowService; called only from onKeyDown, after the big and small windows are
	 * removed.
	 */
	private void stopFloatService(){
	      Intent stopIntent = new Intent(getContext(),FloatWindowService.class);
	      context.stopService(stopIntent);	
	}

	/**
	 * currentUrl records the requested URL before the WebView starts loading it.
	 */
	public void loadUrl(String url)
	{
		currentUrl = url;
		webView.loadUrl(url);
	}

	/**
	 * Builds the popup on the first call and caches it in dropDownMenu, so later calls return the
	 * same popup with the same four entries: back, refresh, share and configure. It is created
	 * focusable, so it takes key input while open.
	 */
	public PopupWindow getDropDown() {
		if (dropDownMenu == null) {
			List<MenuItem> items = new ArrayList<MenuItem>();
			items.add(new MenuItem(this, R.drawable.previous, 
					context.getString(R.string.menu_back), new BackRunnable(
							this)));
			items.add(new MenuItem(this, R.drawable.active,
					context.getString(R.string.menu_refresh), new ReloadRunnable(
							this)));
			items.add(new MenuItem(this, android.R.drawable.ic_menu_share,
					context.getString(R.string.menu_share).trim(), new ShareRunnable(this)));
			items.add(new MenuItem(this, android.R.drawable.ic_menu_preferences,
					context.getString(R.string.item_configure), new ConfigRunnable(this)));
			LayoutInflater inflater;
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			dropDownMenu = new PopupWindow(layout,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// Each entry is inflated from menu_item, gets its icon and title from the MenuItem,
			// and routes clicks through DialogConfirmListener with that item.
			for (final MenuItem item : items) {
				inflater = LayoutInflater.from(context);
				final ViewGroup v = (ViewGroup) inflater.inflate(
						R.layout.menu_item, null);
				layout.addView(v);
				((ImageView) v.findViewById(R.id.image_menu_item))
						.setImageResource(item.id);
				((TextView) v.findViewById(R.id.text_menu_item))
						.setText(item.title);
				v.setOnClickListener(new DialogConfirmListener(this,item));
			}
			Drawable background = getResources().getDrawable(
					android.R.drawable.editbox_dropdown_dark_frame);

			dropDownMenu.setBackgroundDrawable(background);
			return dropDownMenu;
		}
		return dropDownMenu;
	}
	WindowManager windowManager;

	public int getINSTANCE_ID() {
		return instanceId;
	}

	/**
	 * Back with web history goes one page back. Any other key, or back with no history left,
	 * removes this big window, removes the small window and stops the service; the superclass
	 * result is returned in both cases.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("test", "onKeyDown"+keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		} else {
		 
			WindowHelper.removeBigWindow(context, this);
			WindowHelper.hideSmallWindow(context);	
			stopFloatService();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The window hands keys to this root view, which is never focused itself: a key that no child
	 * handles goes on to onKeyDown and onKeyUp.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event) || event.dispatch(this, null, this);
	}

	public void setINSTANCE_ID(int INSTANCE_ID) {
		this.instanceId = INSTANCE_ID;
	}

	/**
	 * progress is a 0-100 percentage: 100 hides the bar, any other value shows it and sets its
	 * level, e.g. 40 shows a bar at 40.
	 */
	public void setProgress(int progress) {
		 
		if (progress == 100) {
			progressBar.setVisibility(View.GONE);
		} else {
			if (progressBar.getVisibility() == View.GONE) {
				progressBar.setVisibility(View.VISIBLE);
			}
		progressBar.setProgress(progress);
		}
	}

	/**
	 * The title replaces the URL field's text, so once a title is set the field no longer shows
	 * the address; currentUrl still keeps it.
	 */
	public void setTitle(String title) {
		this.title = title;
		urlEdit.setText(title);
	}
  
}
