/*
 * One page of the intro pager: it shows a background drawable and, on the last page, records that
 * the intro was seen and makes the page tappable. The two-argument constructor stores its values
 * in the arguments bundle, and onCreate reads them back from there. A page the fragment manager
 * rebuilds through the empty constructor therefore still gets the right values.
 */
package com.mineto.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mineto.adwindow.R;

public class StarterFragment extends Fragment {

    private boolean isLastPage = false;
    private LinearLayout rootLayout;
    private int backgroundResId;
    
    StartActivity startActivity;

    

    /**
     * The fragment manager uses this to rebuild a page, whose fields onCreate reads back from the
     * arguments.
     */
    public StarterFragment() {
    }

    public StarterFragment(int backgroundResId, boolean isLastPage) {
        this.isLastPage = isLastPage;
        this.backgroundResId = backgroundResId;
        Bundle args = new Bundle();
        args.putInt("backgroundResId", backgroundResId);
        args.putBoolean("isLastPage", isLastPage);
        setArguments(args);
    }

    /**
     * index is not used; the page does not keep its position.
     */
    public static StarterFragment newInstance(int index, int backgroundResId,
            boolean isLastPage) {
        return new StarterFragment(backgroundResId, isLastPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle, which the two-argument constructor sets and the fragment
        // manager restores on rebuilt pages.
        backgroundResId = getArguments().getInt("backgroundResId");
        isLastPage = getArguments().getBoolean("isLastPage");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootLayout = (LinearLayout) inflater.inflate(R.layout.starter, null);
        rootLayout.findViewById(R.id.full_layout).setBackgroundResource(backgroundResId);
        if (isLastPage) {
            // ShareActivity.onCreate checks this "started" flag to skip its redirect. The flag is
            // written when the last page's view is built, and by default the ViewPager builds the
            // neighbouring page in advance. In a three-page intro, showing page index 1 is
            // therefore already enough.
            startActivity = (StartActivity) getActivity();
            if (startActivity != null) {
                SharedPreferences pre = startActivity.getSharedPreferences("log", Context.MODE_PRIVATE);
                if(pre!=null){
                    pre.edit().putBoolean("started", true).commit();
                }
            }
            // Only the last page takes taps; earlier pages are left to swiping.
            rootLayout.findViewById(R.id.full_layout).setOnClickListener(new StarterClickListener(this));
        }

        return rootLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves nothing extra; the page's values survive through the arguments bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
