package com.mineto.adwindow;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Picks an app market, preferring the configured one when it is installed.
 */
public class MarketSelector {

    /**
     * Filled on first use by initMarkets. List order is the preference order, and the last entry
     * is what every lookup returns when nothing matches.
     */
    public static ArrayList markets;

    /**
     * Uses the configured market if its name matches an installed non-system package. Otherwise
     * takes the first installed market in list order, or the last entry.
     */
    public static MarketInfo selectMarket(Context context) {
        initMarkets();
        String adMarketName = AdConfig.getNotifyIconName(context);

        boolean isInstalled = hasInstalledPackage(adMarketName, context);
        if (isInstalled) {
            return findMarketByPackage(adMarketName);
        } else {
            return findInstalledMarket(context);
        }
    }

    /**
     * Matching is by substring, so the first market whose package contains the name wins. With no
     * match the last entry is returned, never null.
     */
    private static MarketInfo findMarketByPackage(String packageName) {
        MarketInfo marketInfo=null;
        Iterator iterator = markets.iterator();
        while (iterator.hasNext()) {
            marketInfo = (MarketInfo) iterator.next();
            if (marketInfo.packageName.contains(packageName)) {
                return marketInfo;
            }
        }

        marketInfo = (MarketInfo) markets.get(markets.size() - 1);
        return marketInfo;
    }

    public static void initMarkets() {
        if (markets == null) {
            markets = new ArrayList();
            markets.add(new MarketInfo(R.drawable.jifeng_no, "com.mappn.gfan", "机锋网"));
            markets.add(new MarketInfo(R.drawable.mumayi_no, "com.mumayi.market.ui", "木蚂蚁"));
            markets.add(new MarketInfo(R.drawable.muzhiwan_no, "com.muzhiwan.market", "拇指玩"));
            markets.add(new MarketInfo(R.drawable.yingyonghui_no, "com.tencent.android.qqdownloader", "应用宝"));
            markets.add(new MarketInfo(R.drawable.bd_no, "com.baidu.appsearch", "百度手机助手"));
            markets.add(new MarketInfo(R.drawable.andoumiao_no, "cn.andoumiao.phone", "安豆苗"));
            markets.add(new MarketInfo(R.drawable.wandou_no, "com.wandoujia.phoenix2", "豌豆荚"));
            markets.add(new MarketInfo(R.drawable.android_no, "com.hiapk.marketpho", "安卓市场"));
            markets.add(new MarketInfo(R.drawable.anzhi_no, "cn.goapk.market", "安智"));
            markets.add(new MarketInfo(R.drawable.i91_no, "com.dragon.android.pandaspace.pad", "91助手"));
            markets.add(new MarketInfo(R.drawable.yingyonghui_no, "com.yingyonghui.market", "应用汇"));
            // Keep this entry last: both lookups fall back to the last element of the list.
            markets.add(new MarketInfo(R.drawable.gp, "unknown", "GooglePlay"));
        }
    }

    /**
     * System apps are skipped, and the match is a substring test rather than an exact package
     * comparison.
     */
    public static boolean hasInstalledPackage(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> apps = pm.getInstalledPackages(0);
        boolean isInstalled = false;

        for (int i = 0; i < apps.size(); i++) {
            PackageInfo p = apps.get(i);
            // skip system apps
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0)
                continue;
            if ((p.packageName.contains(packageName))) {
                isInstalled = true;
                break;
            }
        }
        return isInstalled;
    }

    /**
     * Scans the full installed-package list once per market, so the cost grows with the list
     * length.
     */
    private static MarketInfo findInstalledMarket(Context context) {
        MarketInfo marketInfo=null;
        Iterator iterator = markets.iterator();
        while (iterator.hasNext()) {
            marketInfo = (MarketInfo) iterator.next();
            if (hasInstalledPackage(marketInfo.packageName, context)) {
                return marketInfo;
            }
        }

        marketInfo = (MarketInfo) markets.get(markets.size() - 1);
        return marketInfo;
    }

}
