/*
 * Reads ad settings from online parameters fetched through MobclickAgent, each under its own key,
 * and turns them into strings, flags and numbers. Many getters store the parsed value in a public
 * static field and return it, so a blank or missing parameter keeps the last stored value or the
 * field's initial default. Other classes read some of these fields directly, which gives whatever
 * the last getter call stored. The link getters fall back to "" or a constant instead, and
 * isFixedAdWindow and getOnlineTimeBefore store nothing. The numeric getters throw
 * NumberFormatException on text that does not parse.
 */
package com.mineto.adwindow;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class AdConfig {
	
	public static String WX_APP_ID="YOUR_WX_APP_ID";
	public static String WX_CLICK_LINK="";
	public static String FB_CLICK_LINK="https://play.google.com/store/apps/details?id=protect.eye";
	public static String SHARE_TEXT="【分享】请点我下载免费使用";
	
	/**
	 * Null and empty both come back as "", so callers such as createAdView can test length()
	 * without a null check.
	 */
	static public String getImageLink(Context context){
		String out = MobclickAgent.getConfigParams(context, "url_image_link");
		if(out==null||out.equals("")){
			return "";
		}
		return out;
	}
	
	/**
	 * AdTouchListener opens this link only when it is non-empty, and showNotification needs it
	 * non-empty.
	 */
	static public String getClickLink(Context context){
		String out = MobclickAgent.getConfigParams(context, "url_click_link");
		if(out==null||out.equals("")){
			return "";
		}
		return out;
	}
		
	//small window enabled
	public static boolean smallWindowEnabled = false;
	/**
	 * Only an exact "true" writes the field, so once it is set it stays true for the rest of the
	 * process.
	 */
	static public boolean isSmallWindowEnabled(Context context ){
		String out = MobclickAgent.getConfigParams(context, "on_line_para_small_win");
		if(out.equals("true")){
			smallWindowEnabled = true;
		}
		return smallWindowEnabled;
	}
	
	//ad enabled
		public static boolean adEnabled = true;
	
	//wx share click link
		static public String getWxClickLink(Context context ){
			String out = MobclickAgent.getConfigParams(context, "on_line_para_wx_click_link");
			if(out==null||out.equals("")){
				return WX_CLICK_LINK;
			}
			return out;
		}
		//fb share click link
		static public String getFbClickLink(Context context ){
			String out = MobclickAgent.getConfigParams(context, "on_line_para_fb_click_link");
			if(out==null||out.equals("")){
				return FB_CLICK_LINK;
			}
			return out;
		}
		
		//fixed ad window enabled
	static public boolean isFixedAdWindow(Context context) {
		String out = MobclickAgent.getConfigParams(context, "on_line_para_fix_adwin");
		// Matching is exact and case-sensitive, so "TRUE" or " true" gives false.
		return out.equals("true");
			
	}
		//ad period
	public static float adPeriod=99999;
	/**
	 * The value is in minutes, because shouldShowAd multiplies it by 60000: 30 means 1,800,000 ms,
	 * and the default 99999 means about 69 days.
	 */
	static public float getAdPeriod(Context context ){
		String out = MobclickAgent.getConfigParams(context, "on_line_para_ad_period");
		if(out==null||out.equals("")){
			
		}else {
			// If parsing throws, the exception reaches the caller and adPeriod keeps its old
			// value.
			adPeriod=Float.parseFloat(out);
		}
		Log.d("ON_LINE_PARA_AD_PERIOD", "ON_LINE_PARA_AD_PERIOD"+adPeriod);
		return adPeriod;
	}
	
	//ad global
	public static boolean adGlobalFlag=true;
		/**
		 * "true" or "false" sets the flag; any other value keeps it. The default is true.
		 */
		static public boolean isAdGlobalEnabled(Context context ){
			String out = MobclickAgent.getConfigParams(context, "on_line_para_ad_global_flag");
			if(out.equals("true")){
				adGlobalFlag = true;
			}else if(out.equals("false")){
				adGlobalFlag = false;
			}
			return adGlobalFlag;
		}
		//ad width
		public static int adWidth=0;
		static public int getAdWidth(Context context ){
			String out = MobclickAgent.getConfigParams(context, "on_line_para_ad_width");
			if(out==null||out.equals("")){
				
			}else {
				// The int getters below all follow this pattern: a blank value keeps the stored
				// one, and anything else must parse as an int or the call throws.
				adWidth=Integer.parseInt(out);
			}
			return adWidth;
		}
		//ad height
		public static int adHeight=0;
		static public int getAdHeight(Context context ){
			String out = MobclickAgent.getConfigParams(context, "on_line_para_ad_height");
			if(out==null||out.equals("")){
				
			}else {
				adHeight=Integer.parseInt(out);
			}
			return adHeight;
		}
		//ad x
		public static int adX=0;
		static public int getAdX(Context context ){
			// Keys are case-sensitive, and this key and the ones below are upper case.
			String out = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_AD_X");
			if(out==null||out.equals("")){
				
			}else {
				adX=Integer.parseInt(out);
			}
			return adX;
		}
		//ad y
		public static int adY=0;
		static public int getAdY(Context context ){
			String out = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_AD_Y");
			if(out==null||out.equals("")){
				
			}else {
				adY=Integer.parseInt(out);
			}
			return adY;
		}
			
		//ad id
		public static int adId=0;
		/**
		 * Both shouldShowAd methods compare the stored "adid" preference with this value, and an
		 * online id above the stored one passes both checks.
		 */
		static public int getAdId(Context context ){
			String out = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_AD_ID");
			if(out==null||out.equals("")){
				
			}else {
				adId=Integer.parseInt(out);
			}
			return adId;
		}
		
		//nofify id
		public static int notifyId=0;
		/**
		 * UpdateWindowService.shouldShowNotification compares this with the stored "notifyid", so
		 * raising it allows one more notification.
		 */
		static public int getNotifyId(Context context ){
			String out = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_NOTIFY_ID");
			if(out==null||out.equals("")){
				
			}else {
				notifyId=Integer.parseInt(out);
			}
			return notifyId;
		}
		
		//notification content
		public static String notifyContent="";
		/**
		 * showNotification expects "title;text", and content without ";" produces no notification.
		 */
		static public String getNotifyContent(Context context ){
			String out = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_NOTIFY_CONTENT");
			if(out==null||out.equals("")){
				
			}else {
				notifyContent=out;
			}
			return notifyContent;
		}
		//notification icon name
				public static String notifyIconName="packname";
				static public String getNotifyIconName(Context context ){
					String out = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_NOTIFY_ICONNAME");
					if(out==null||out.equals("")){
						
					}else {
						notifyIconName=out;
					}
					Log.d("Constants", "ON_LINE_PARA_NOTIFY_ICONNAME"+notifyIconName);
					return notifyIconName;
				}
		//ad location
				public static String location="";
		/**
		 * "all" matches every device, and any other value is a substring test against the country
		 * code plus "_unknown", as in isCountryMatch.
		 */
		static public String getLocation(Context context ){
			String out = MobclickAgent.getConfigParams(context, "ON_LINE_PARA_LOCATION");
			if(out==null||out.equals("")){
				
			}else {
				location=out;
			}
			return location;
		}
		
				
		/**
		 * This is compared with the millisecond "timestamp" stored when the service is first
		 * created, and the fixed default below applies when the parameter is blank.
		 */
		static public Long getOnlineTimeBefore(Context context ){
			String out = MobclickAgent.getConfigParams(context, "ON_LINE_TIME_BEFORE");
			if(out==null||out.equals("")){
				return 4444444444444L;
			}else {
				return Long.parseLong(out);
			}
			
		}
}
