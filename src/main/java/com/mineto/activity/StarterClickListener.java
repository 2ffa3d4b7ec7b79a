/*
 * Tap handler for the last intro page: it starts the host activity's getLaunchIntent when that is
 * non-null and finishes the host either way. It does nothing once the fragment has no activity.
 */
package com.mineto.activity;

import android.content.Intent;
import android.view.View;

class StarterClickListener implements View.OnClickListener {
    
    final StarterFragment fragment;

    StarterClickListener(StarterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the host to be a StartActivity.
        fragment.startActivity = (StartActivity) fragment.getActivity();
        if (fragment.startActivity != null){
            Intent intent = fragment.startActivity.getLaunchIntent();
            if (intent != null)
                fragment.startActivity(intent);
            fragment.startActivity.finish();
        }
    }
};
