/*
 * Supplies one StarterFragment per entry in the activity's background array and marks the final
 * index as the last page. The constructor reads the array once from
 * StartActivity.getPageBackgrounds, and its length is the page count. getItem keeps the fragments
 * it builds in a list indexed by position.
 */
package com.mineto.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class StartPagerAdapter extends FragmentPagerAdapter {
    ArrayList fragments;
    public int backgrounds[]; 
    public static int maxPages = 8;
    FragmentManager fragmentManager;
    
    public void bindData(String combPackageName, String[] textArray) {

    }

    public StartPagerAdapter(FragmentManager fragmentManager, StartActivity activity) {
        super(fragmentManager);
        if (backgrounds == null) {
            backgrounds = activity.getPageBackgrounds();
        }
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList();
    }

    @Override
    public int getCount() {     
        // Dereferences backgrounds, so getPageBackgrounds must not have returned null.
        return backgrounds.length;
    }

    @Override
    public Fragment getItem(final int position) {
          // With three backgrounds getCount is 3, so only position 2 is flagged as the last page.
          boolean isLastPage = (position == getCount() - 1);
            // ArrayList.add(index, ...) inserts rather than replaces, and needs position to be at
            // most the current list size; pages rebuilt from saved state are not in the list.
            while (fragments.size() < position) {
                fragments.add(null);
            }
            fragments.add(position,
                    StarterFragment.newInstance(position, backgrounds[position], isLastPage));

        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object){
        // POSITION_NONE makes the ViewPager drop and rebuild every page whenever the data set
        // changes.
        return POSITION_NONE;
    }

}
