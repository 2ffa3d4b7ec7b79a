/*
 * Static owner of the floating windows: one small window, one LayoutParams for it, one
 * LayoutParams shared by every big window, and a cached WindowManager. showSmallWindow creates and
 * adds the small view on demand, hideSmallWindow removes and forgets it, and the big-window
 * methods add, remove or show a given BigWindowView.
 */
package link.browser;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

public class WindowHelper {


		/**
		 * 小悬浮窗View的实例
		 */
		private static FloatWindowSmallView smallView;

		/**
		 * 小悬浮窗View的参数
		 */
		private static LayoutParams smallParams;

		/**
		 * 用于控制在屏幕上添加或移除悬浮窗
		 */
		private static WindowManager windowManager;

		/**
		 * 大悬浮窗View的参数
		 */
		private static LayoutParams bigParams;

 
 
	

		/**
		 * 获取小悬浮窗的View的实例
		 * 
		 * @return 小悬浮窗的实例
		 */
		public static FloatWindowSmallView getSmallView() {
			// Returns null when no small window is shown, e.g. after hideSmallWindow.
			if (smallView != null) {
				return smallView;
			}
			return null;
		}

	 
		public static void setItemVisibility(int visibility ,BigWindowView bigview) {
			
			if(bigview!=null){
				bigview.setVisibility(visibility);
			}
		}
	 

		
		 
		public static void showSmallWindow(Context context) {
			
			WindowManager wm = getWindowManager(context);
			int screenHeight = wm.getDefaultDisplay().getHeight();
			if (smallView == null) {
				smallView = new FloatWindowSmallView(context);
				// smallParams survive hideSmallWindow and updatePosition writes into this same
				// object, so a recreated small window reappears where the last one was dragged;
				// the first one starts at the left edge, halfway down the screen.
				if (smallParams == null) {
					smallParams = new LayoutParams();
					smallParams.type = LayoutParams.TYPE_PHONE;
					smallParams.format = PixelFormat.TRANSLUCENT;
					// Not focusable, so the small window takes no key input and touches outside it
					// reach the windows beneath.
					smallParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
							| LayoutParams.FLAG_NOT_FOCUSABLE;
					smallParams.gravity = Gravity.LEFT | Gravity.TOP;
					smallParams.width = FloatWindowSmallView.viewWidth;
					smallParams.height = FloatWindowSmallView.viewHeight;
					smallParams.x = 0;
					smallParams.y = screenHeight / 2;
				}
				
				smallView.setParams(smallParams);
				wm.addView(smallView, smallParams);
			}
			// Runs whether or not the view was just added, reapplying the stored parameters.
			wm.updateViewLayout(smallView, smallParams);
		}

		/**
		 * 添加大悬浮窗 
		 */
		public static void addBigWindow(Context context,BigWindowView bigItem) {
	
			WindowManager wm = getWindowManager(context);
		
			// Created once and shared by every big window: full screen, and without
			// FLAG_NOT_FOCUSABLE, so a big window can receive the back key handled in
			// BigWindowView.onKeyDown.
			if (bigParams == null) {
				bigParams = new LayoutParams();
				bigParams.type = LayoutParams.TYPE_PHONE;
				bigParams.format = PixelFormat.TRANSLUCENT;
				bigParams.gravity = Gravity.LEFT | Gravity.TOP;
				bigParams.width = bigParams.MATCH_PARENT;
				bigParams.height = bigParams.MATCH_PARENT;
				
				bigParams.flags = LayoutParams.FLAG_HARDWARE_ACCELERATED | LayoutParams.FLAG_FULLSCREEN;
			}
		
			wm.addView(bigItem, bigParams);
			
		}

		/**
		 * 用指定实例加载url
		 * @param url
		 */
		public static void loadUrlInstance(String url, final BigWindowView instance) {
			instance.loadUrl(url);
			Log.d("MywindowManage","loadurl by instance:"+ instance.getINSTANCE_ID());
		}

		 
		

		 
		/**
		 * 将小悬浮窗从屏幕上移除。
		 */
		public static void hideSmallWindow(Context context) {
			if (smallView != null) {
				WindowManager wm = getWindowManager(context);
				wm.removeView(smallView);
				// Cleared so the next showSmallWindow builds a new view with empty item maps.
				smallView = null;
				 
			}

		}

	 
		public static void removeBigWindow(Context context,
				BigWindowView bigItem) {
			if (bigItem != null) {
				WindowManager wm = getWindowManager(context);
				wm.removeView(bigItem);
				 
			}
		}

		

		/**
		 * Keeps the WindowManager of the first context passed in.
		 */
		private static WindowManager getWindowManager(Context context) {
			if (windowManager == null) {
				windowManager = (WindowManager) context
						.getSystemService(Context.WINDOW_SERVICE);
			}
			return windowManager;
		}

	}
