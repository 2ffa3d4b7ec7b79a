package com.mineto.adwindow;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

class FloatTouchListener implements View.OnTouchListener {

    private int statusBarHeight;

    /**
     * Cached after the first successful lookup. If reflection fails, it stays 0 and is retried on
     * each call.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(obj);
                statusBarHeight = AdWindowManager2.appContext.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * Keeps the touch point at the same spot inside the view while dragging. For a touch 20 px
     * into the view at raw x 300, x becomes 280. Layout errors are swallowed.
     */
    private void updateWindowPosition() {
        try {
            AdWindowManager2.smallWindow.params.x = (int) (AdWindowManager2.smallWindow.rawX - AdWindowManager2.smallWindow.offsetX);
            AdWindowManager2.smallWindow.params.y = (int) (AdWindowManager2.smallWindow.rawY - AdWindowManager2.smallWindow.offsetY);
            AdWindowManager2.windowManager.updateViewLayout(AdWindowManager2.smallWindow, AdWindowManager2.smallWindow.params);
        } catch (Exception exception) {
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                AdWindowManager2.smallWindow.offsetX = event.getX();
                AdWindowManager2.smallWindow.offsetY = event.getY();

                AdWindowManager2.smallWindow.downRawX = event.getRawX();
                // The down position and the current position get the same status-bar shift, so the
                // tap test on release compares like with like.
                AdWindowManager2.smallWindow.downRawY = event.getRawY() - getStatusBarHeight();
                AdWindowManager2.smallWindow.rawX = event.getRawX();
                AdWindowManager2.smallWindow.rawY = event.getRawY() - getStatusBarHeight();

                break;
            case MotionEvent.ACTION_MOVE:
                AdWindowManager2.smallWindow.rawX = event.getRawX();
                AdWindowManager2.smallWindow.rawY = event.getRawY() - getStatusBarHeight();
                updateWindowPosition();
                break;

            // Travel under 9.1 px on both axes counts as a tap and closes the window. Any larger
            // movement only drags it.
            case MotionEvent.ACTION_UP:
                // a tap without dragging closes the small window
                if (Math.abs(AdWindowManager2.smallWindow.downRawX - AdWindowManager2.smallWindow.rawX) < 9.1
                        && Math.abs(AdWindowManager2.smallWindow.downRawY - AdWindowManager2.smallWindow.rawY) < 9.1) {
                    try {
                        AdWindowManager2.removeSmallWindow(AdWindowManager2.appContext);
                    } catch (Exception e) {
                        Toast.makeText(AdWindowManager2.appContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }

        // Always consumes the event.
        return true;
    }
}
