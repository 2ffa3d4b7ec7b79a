package com.mineto.adwindow;

/**
 * An app market: its icon, package name and label.
 */
public class MarketInfo {
    public int iconRes;
    public String packageName;
    public String label;

    public MarketInfo(int iconRes, String packageName, String label) {
        this.iconRes = iconRes;
        this.packageName = packageName;
        this.label = label;
    }
}
