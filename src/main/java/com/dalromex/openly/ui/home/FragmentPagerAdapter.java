/*
 * Pager adapter for a fixed pair of pages, titled by position; it stores the HomePresenter it is
 * given.
 */
package com.dalromex.openly.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {

    private HomePresenter presenter;

    public FragmentPagerAdapter(FragmentManager fm, HomePresenter presenter) {
        super(fm);
        this.presenter = presenter;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // Positions other than 0 and 1 keep the empty title.
        switch (position) {
            case 0:

                title = "Popular";

                break;
            case 1:

                title = "Nearby";

                break;
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {

        return null;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two titled positions.
        return 2;
    }
}
