/*
 * Stand-in for the ray menu library's view: a main icon above a grid of items keyed by hash,
 * three to a row, so the row's width is one icon per item up to three. collapse() hides the
 * items, expand() shows them, selectItem(int) selects the item of that hash.
 */
package com.capricorn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class RayMenu extends LinearLayout {

    private final ImageView mainIcon;
    private final GridLayout rays;
    private final Map<Integer, View> items = new LinkedHashMap<Integer, View>();
    private boolean autoClose = true;
    private RayMenuListener listener;

    public RayMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mainIcon = new ImageView(context);
        addView(mainIcon);
        rays = new GridLayout(context);
        rays.setColumnCount(3);
        addView(rays);
    }

    public void setMainIcon(int resId) {
        mainIcon.setImageResource(resId);
    }

    public void setAutoCloseItem(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void setRayListener(RayMenuListener listener) {
        this.listener = listener;
    }

    /** Adds an item under its hash; a click runs the listener and, with auto-close, collapses. */
    public void addItem(int hash, View item, final OnClickListener clickListener) {
        items.put(hash, item);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
                if (autoClose) {
                    collapse();
                }
            }
        });
        rays.addView(item);
    }

    public View getItem(int hash) {
        return items.get(hash);
    }

    public void removeItem(int hash) {
        View item = items.remove(hash);
        if (item != null) {
            rays.removeView(item);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public int getFirstItemHash() {
        return items.isEmpty() ? 0 : items.keySet().iterator().next();
    }

    public void collapse() {
        setItemsVisibility(GONE);
    }

    public void expand() {
        setItemsVisibility(VISIBLE);
    }

    public void selectItem(int hash) {
        for (Map.Entry<Integer, View> item : items.entrySet()) {
            item.getValue().setSelected(item.getKey() == hash);
        }
    }

    private void setItemsVisibility(int visibility) {
        for (View item : items.values()) {
            item.setVisibility(visibility);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onRayMenuTouch();
        }
        return handled;
    }
}
