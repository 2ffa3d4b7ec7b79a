/*
 * Small floating window showing one bubble item per open browser window in a ray menu, keyed by
 * each window's hash. Items arrive through addItem, usually from FloatHandler; page progress
 * reaches updateProgress through reportProgress and ProgressListener, and loading and finished
 * counts reach setBadges through notifyNumChange and ItemNumListener. progressMap and itemHolders
 * share the same hash keys, filled in addItem and emptied in removeItem. Dragging rewrites the
 * LayoutParams given through setParams, which must be set before the first move.
 */
package link.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.capricorn.RayMenu;

import java.util.HashMap;
import java.util.Map;

public class FloatWindowSmallView extends LinearLayout {
	
	/**
	 * 记录小悬浮窗的宽度
	 */
	public static int viewWidth;
	/**
	 * 记录小悬浮窗的高度
	 */
	public static int viewHeight;

	/**
	 * 记录系统状态栏的高度
	 */
	private static int statusBarHeight;

	Handler handler;

	public Bitmap iconBitmap = null;
	/**
	 * Latest touch position on screen, Y already reduced by the status bar height; written by both
	 * touch handlers.
	 */
	float rawX;
	float rawY;
	

	ImageView badgeViewA;
	ImageView badgeViewB;
	ImageView mainIcon ;
	/**
	 * Touch position inside the view at the last down event.
	 */
	float offsetX;
	float offsetY;

 
	/**
	 * Hash to last drawn progress step (0-20); every added item has an entry, starting at 0.
	 */
	Map progressMap;
	/**
	 * Hash to ItemInfo for every added item.
	 */
	Map itemHolders;
	ProgressChangeListener progressListener;
	NumChangeListener numListener;
    /**
     * Badge images indexed by count: index 0 is -1 for no image and 1-9 pick a drawable, so
     * setBadges accepts counts 0 to 9.
     */
    int[] emoticons = { -1, R.drawable.bqb_page_01, R.drawable.bqb_page_02,
    	    R.drawable.bqb_page_03, R.drawable.bqb_page_04, R.drawable.bqb_page_05,
    	    R.drawable.bqb_page_06, R.drawable.bqb_page_07, R.drawable.bqb_page_08,
    	    R.drawable.bqb_page_09 }; 
	/**
	 * True while the ray menu is expanded; set by ExpandMenuRunnable, cleared by
	 * RayMenuTouchListener.
	 */
	boolean menuOpen = false;
	private Bitmap bubbleBitmap;
	private Bitmap grayBitmap;

	private android.view.WindowManager.LayoutParams layoutParams;
	private WindowManager windowManager;
	Context context;
	RayMenu rayMenu;
	 
	Runnable expandRunnable = new ExpandMenuRunnable(this);

	/**
	 * Last values passed to setBadges, read by RayMenuTouchListener when it restores the badges.
	 */
	int firstBadge = 0;
	int secondBadge = 0;

	/**
	 * 小悬浮窗的构造
	 *
	 */
	public FloatWindowSmallView(Context context) {
		super(context);
		this.context = context;
		itemHolders = new HashMap();
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.float_small_layout, this);
		View view = findViewById(R.id.small_window_layout);

		rayMenu = (RayMenu) findViewById(R.id.ray_menu);
		mainIcon = (ImageView) findViewById(R.id.main_icon);
		// Declared layout size, copied by WindowHelper into the small window's LayoutParams.
		viewWidth = view.getLayoutParams().width;
		viewHeight = view.getLayoutParams().height;
		rayMenu.selectItem(0);
		handler = new FloatHandler(this);
		// Both bitmaps are decoded once here and cropped per progress step in updateProgress.
		bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.float_lable_flo);
		grayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gray);

		progressMap = new HashMap();
		// Only the main icon gets the drag and tap listener; touches elsewhere on this view reach
		// onTouchEvent.
		mainIcon.setOnTouchListener(new FloatTouchListener(this));
		
		rayMenu.setMainIcon(R.drawable.float_lable_for_menu);
		
		rayMenu.setAutoCloseItem(false);
		rayMenu.setRayListener(new RayMenuTouchListener(this));
		badgeViewA = (ImageView) findViewById(R.id.badge);
		badgeViewB = (ImageView) findViewById(R.id.badge_second);
		setOnNumChangeListener(new ItemNumListener(this));

	
	}

	
	
	/**
	 * A null listener leaves the current one in place.
	 */
	private void setOnNumChangeListener(NumChangeListener listener) {
		if(listener!=null){
			numListener = listener;
		}
	}

	
	/**
	 * Moves the window so the touch offset stays under the finger, e.g. raw (300,500) with offset
	 * (20,30) places it at (280,470).
	 */
	final void updatePosition() {
		layoutParams.x = (int) (rawX - offsetX);
		layoutParams.y = (int) (rawY - offsetY);
		windowManager.updateViewLayout(this, layoutParams);
	}

	/**
	 * progress 0-100 is reduced to 20 steps (progress/5), and a view is redrawn only when the step
	 * changes, so most callbacks change nothing. Above 99 the overlay is hidden; otherwise the top
	 * (height - height*step/20) rows are cut and shown, e.g. a 60-pixel bubble at progress 47
	 * gives step 9 and keeps 60 - 27 = 33 rows.
	 */
	final void updateProgress(int hash, int progress) {

		int currentProgress = progress / 5;
		if (rayMenu != null && rayMenu.getItem(hash) != null) {
			
			// With a single item the collapsed view's only_child overlay is updated too, from the
			// gray bitmap; progressMap is written only in the per-item branch below.
			if (rayMenu.getItemCount() == 1) {
				ImageView v = (ImageView) findViewById(R.id.only_child);
				if(progress>99){
				v.setVisibility(View.INVISIBLE);
				v.setImageBitmap(null);
				}
				else if (currentProgress != (Integer)progressMap.get(hash)) {
					int remain = bubbleBitmap.getHeight()
							* currentProgress/ 20;
					int remainGray = bubbleBitmap.getHeight() - remain;
					Bitmap b = Bitmap.createBitmap(grayBitmap, 0, 0, grayBitmap.getWidth(), remainGray);
					v.setVisibility(View.VISIBLE);
					v.setImageBitmap(b);
				}
			}
			// Per-item bubble: the step is stored before the bitmap is cut, and step 20 never
			// reaches createBitmap because progress 100 and above takes the hide branch.
			ImageView v = (ImageView) rayMenu.getItem(hash).findViewById(R.id.item_progress);

			if(progress>99){
				v.setVisibility(View.INVISIBLE);
				v.setImageBitmap(null);
			}
			else if (currentProgress != ((Integer)progressMap.get(hash)).intValue()) {
				progressMap.put(hash, Integer.valueOf(currentProgress));
				int remain = bubbleBitmap.getHeight()
						* ((Integer)progressMap.get(hash)) / 20;
				int remainGray = bubbleBitmap.getHeight() - remain;
				
				Bitmap b = Bitmap.createBitmap(bubbleBitmap, 0, 0, bubbleBitmap.getWidth(), remainGray);
				v.setImageBitmap(b);
				v.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 用于获取状态栏的高度。
	 * 
	 * 
	 * @return 返回状态栏高度的像素值。
	 */
	final int getStatusBarHeight() {
		// Read once through reflection on the platform's internal dimension class and cached in a
		// static; if the lookup fails the height stays 0 and the lookup runs again on the next
		// call.
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				java.lang.reflect.Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(o);
				statusBarHeight =getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	/**
	 * Widens the ray menu by one icon width per existing item while it holds at most two, e.g. a
	 * 48-pixel icon with two items gives 144 pixels, then lets it wrap its content. With nine
	 * items already, ConfigActivity opens with the tips extra and nothing is added. Otherwise the
	 * hash gets a progress entry of 0, an ItemInfo and a bubble with a click listener, its
	 * BigWindowView is marked attached, the loading count rises by one and the small window is
	 * shown.
	 */
	public void addItem(final int hash) {
		
		if (rayMenu.getItemCount() <= 2) {
			int width = (int) context.getResources().getDimension(R.dimen.main_icon_width);
			rayMenu.getLayoutParams().width = width + rayMenu.getItemCount() * width;
			rayMenu.setLayoutParams(rayMenu.getLayoutParams());
			} else {
				rayMenu.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
				rayMenu.setLayoutParams(rayMenu.getLayoutParams());
			}
		if(getItemCount() == 9)
		{	
    		Intent i = new Intent(context,ConfigActivity.class);
    		i.putExtra("tips", true);
    		// Needed to start an activity from a context that may not be an activity.
    		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		context.startActivity(i);
		}
		else{
		progressMap.put(hash, 0);
		ItemInfo info = new ItemInfo(this,hash);
		itemHolders.put(hash, info);
		ImageView childIcon = null;
		FrameLayout menuItem = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ray_menu_item, null);
		childIcon = (ImageView) menuItem.findViewById(R.id.item_progress);
		// The new bubble starts nearly full, cut two rows short of the bitmap height.
		childIcon.setImageBitmap(
				Bitmap.createBitmap(bubbleBitmap, 0, 0,
						bubbleBitmap.getWidth(), bubbleBitmap.getHeight()-2));
		childIcon.setVisibility(View.VISIBLE);
		// The progress listener is replaced with each added item; before the first addItem,
		// reportProgress does nothing.
		setOnItemProgressChangeListener(new ProgressListener(this));

		rayMenu.addItem(hash,menuItem, new ItemClickListener(this,hash));
		((BigWindowView) appconfig.instanceMap.get(hash)).attached = true;
		((BigWindowView) appconfig.instanceMap.get(hash)).pending = false;
		// The count lives in the shared appconfig.progressInfo and reaches the badges through the
		// small view held by WindowHelper.
		int loadingNum = appconfig.progressInfo.getLoadingNum();
		appconfig.progressInfo.setLoadingNum(loadingNum+1);
		WindowHelper.getSmallView().notifyNumChange(appconfig.progressInfo);
		Log.d("FloatWindowsSmallview", "create items view sucess");
		
		WindowHelper.showSmallWindow(context);
		
		}

	}

	


	/**
	 * m is the finished count and n the loading count (see ItemNumListener), each an index into
	 * emoticons. Badges appear only when m + n > 1, e.g. (0,2) hides badge A and shows the second
	 * drawable on badge B, while a total of 0 or 1 hides both. A badge turns visible only while
	 * the main icon is visible; otherwise only its image is set, for RayMenuTouchListener to
	 * reveal later.
	 */
	public void setBadges(final int m, final int n) {
		firstBadge = m;
		secondBadge = n;
		if (m + n > 1) {

			if (emoticons[m] == -1) {
			
				badgeViewA.setImageBitmap(null);
				badgeViewA.setVisibility(View.INVISIBLE);
			} else {
				if(mainIcon.getVisibility() == View.VISIBLE){
					badgeViewA.setVisibility(View.VISIBLE);
				}
				badgeViewA.setImageResource(emoticons[m]);
			}
			if (emoticons[n] == -1) {
				badgeViewB.setVisibility(View.INVISIBLE);
				badgeViewB.setImageBitmap(null);
			} else {
				if(mainIcon.getVisibility() == View.VISIBLE){
					badgeViewB.setVisibility(View.VISIBLE);
				}
				badgeViewB.setImageResource(emoticons[n]);				
			}
		} else {
			badgeViewA.setVisibility(View.INVISIBLE);
			badgeViewA.setImageBitmap(null);
			badgeViewB.setVisibility(View.INVISIBLE);
			badgeViewB.setImageBitmap(null);
		}
	}
	/**
	 * Sets the favicon on the item's bubble and, when only one item exists, also on the collapsed
	 * view's single-item icon, which hides both badges.
	 */
	public void setItemIcon(int hash,Bitmap favicon){
		if(rayMenu!=null){
		if (rayMenu.getItem(hash) != null) {
			ImageView img = (ImageView) rayMenu.getItem(hash).findViewById(R.id.item_icon);
			img.setImageBitmap(favicon);
		}
		if(rayMenu.getItemCount() == 1){
			ImageView img = (ImageView) findViewById(R.id.only_child_icon);
			img.setImageBitmap(favicon);
			img.setVisibility(View.VISIBLE);
			badgeViewB.setVisibility(View.INVISIBLE);
			badgeViewA.setVisibility(View.INVISIBLE);
		}
		}
	}
	 

	/**
	 * Takes the item of hash out of the ray menu, progressMap and itemHolders.
	 */
	public void removeItem(int hash) {
		rayMenu.removeItem(hash);
		progressMap.remove(hash);
		itemHolders.remove(hash);
	}

	/**
	 * The constructor installs ItemNumListener, so this normally forwards to setBadges.
	 */
	public void notifyNumChange(ProgressInfo info) {
		if(numListener!=null){
			numListener.onNumChanged(info);
		}
	}
  
	public void setMenuSelection(int ID) {
		rayMenu.selectItem(ID);
		
	}

  
	public void reportProgress(int hash, int progress) {
		if(progressListener!=null){
			progressListener.onProgressChanged(hash, progress);
		}
		
	}

 
	public int getFirstItemHash() {
		return rayMenu.getFirstItemHash();
	}

	/**
	 * Returns FloatHandler instead of the view's default handler, creating one if the field is
	 * null.
	 */
	@Override
	public Handler getHandler() {
		if(handler == null){
			handler = new FloatHandler(this);
		}
		return handler;
	}

 
	public int getItemCount() {
		if(rayMenu!=null){
			return rayMenu.getItemCount();
		}
		return 0;
	}

	/**
	 * Drags that start on this view outside the main icon move the window as in
	 * FloatTouchListener, while up and cancel only end the gesture; returning true consumes every
	 * touch here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			offsetX = event.getX();
			offsetY = event.getY();
			downRawX = rawX = event.getRawX();
			downRawY = rawY = event.getRawY() - getStatusBarHeight();
			break;
		case MotionEvent.ACTION_MOVE:
			rawX = event.getRawX();
			rawY = event.getRawY() - getStatusBarHeight();
			updatePosition();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (Math.abs(downRawX - rawX) < 9.1) {
				Math.abs(downRawY - rawY);
			}
			break;
		}
		return true;
	}
	float downRawY;
	float downRawX;
	public void setOnItemProgressChangeListener(ProgressChangeListener l) {
		progressListener = l;
	}
	/**
	 * Must be called before any drag, since updatePosition writes straight into this object.
	 */
	public void setParams(android.view.WindowManager.LayoutParams params) {
		layoutParams = params;
	}

 }
