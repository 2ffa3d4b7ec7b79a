/*
 * Shows a swipeable intro. onCreate builds a StartPagerAdapter, whose pages come from
 * getPageBackgrounds, attaches it to the ViewPager and ties a CirclePageIndicator to it. A tap on
 * the last page leads to getLaunchIntent and then finishes this activity.
 */
package com.mineto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.mineto.adwindow.R;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

public class StartActivity extends FragmentActivity {

    StartPagerAdapter pagerAdapter;
    ViewPager viewPager;
    PageIndicator pageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_act);
        String[] textArray = null;
        pagerAdapter = new StartPagerAdapter(getSupportFragmentManager(), this);
        // bindData has an empty body, so the empty name and null array change nothing.
        pagerAdapter.bindData("", textArray);
        viewPager = (ViewPager)findViewById(R.id.pager_avater);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator = (CirclePageIndicator)findViewById(R.id.indicator_va);
        pageIndicator.setViewPager(viewPager);
    }
    
    /**
     * The adapter reads this array's length as the page count, so a usable subclass returns a
     * non-null array of drawable ids.
     */
    protected int[] getPageBackgrounds() {

        return null;

    }

    protected Intent getLaunchIntent() {
        return null;
    }
    
}
