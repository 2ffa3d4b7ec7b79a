/*
 * Stand-in for the Umeng update service, which cannot be had here: a check finds no update.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    public static void update(Context context) {
        Log.d("UmengUpdateAgent", "update: no update found");
    }
}
