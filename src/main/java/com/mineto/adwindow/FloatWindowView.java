package com.mineto.adwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FloatWindowView extends LinearLayout {

    static int count = 0;
    View layout;
    public int width;
    public int height;

    //Used to record the offset where the touch point starts in the view in the view coordinate system
    float offsetX;
    float offsetY;
    //Screen coordinates where the touch began
    float downRawX;
    float downRawY;
    //Records the current touch point coordinates in the screen
    float rawX;
    float rawY;
    //UI
    private ImageView icon = null;
    //Layout parameters
    WindowManager.LayoutParams params;
    //Window Manager
    private WindowManager windowManager;

    /**
     * Constructor
     *
     * @param context Used to get WindowManager and inflate the layout
     * @param viewId  Using this layout file
     */
    public FloatWindowView(Context context, int viewId) {
        super(context);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        LayoutInflater.from(context).inflate(viewId, this);

        // Every layout passed in must contain small_window_layout. Its declared width and height
        // become this view's width and height, which size the small window.
        layout = findViewById(R.id.small_window_layout);

        icon = (ImageView) layout.findViewById(R.id.icon);

        width = layout.getLayoutParams().width;
        height = layout.getLayoutParams().height;

        // Only layouts that contain a close button get the close listener.
        if (findViewById(R.id.buttonClose) != null) {
            findViewById(R.id.buttonClose).setOnClickListener(new CloseClickListener(this, context));
        }
    }

    /**
     * Set the ad icon size.
     *
     * @param w Expected icon width
     * @param h Expected icon height
     */
    public void setIconSize(int w, int h) {
        // Does nothing when the layout has no icon view.
        if (icon != null) {
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = w;
            params.height = h;
            icon.setLayoutParams(params);
        }
    }

    /**
     * Set the ad icon.
     *
     * @param b Content from Network
     */
    public void setIconBitmap(Bitmap b) {
        icon.setImageBitmap(b);

        // The close button becomes visible only here, once a bitmap has been set, even if b is
        // null.
        if (findViewById(R.id.buttonClose) != null) {
            findViewById(R.id.buttonClose).setVisibility(VISIBLE);
        }

    }

    /**
     * Set the layout parameters.
     *
     * @param params Layout parameters
     */
    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

}
