/*
 * Supplies the intro pager with one IntroFragment per tutorial image, chosen by page position. The
 * page count comes from the constructor. getItem only has images for positions 0 to 4 and returns
 * null for any other position, so a count above 5 goes beyond what getItem covers.
 */
package com.samsung.privilege.ui.intro.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.samsung.privilege.R;
import com.samsung.privilege.ui.intro.fragment.IntroFragment;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
    private Activity mActivity;
    /**
     * The default of 5 is always replaced by the constructor argument.
     */
    private int NUM_PAGES = 5;

    public ScreenSlidePagerAdapter(Activity mActivity, FragmentManager fm, int NUM_PAGES) {
        super(fm);
        this.NUM_PAGES = NUM_PAGES;
        this.mActivity = mActivity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                return IntroFragment.newInstance(R.drawable.img_tutorial_1);
            }
            case 1:
                return IntroFragment.newInstance(R.drawable.img_tutorial_2);
            case 2:
                return IntroFragment.newInstance(R.drawable.img_tutorial_3);
            case 3:
                return IntroFragment.newInstance(R.drawable.img_tutorial_4);
            case 4:
                return IntroFragment.newInstance(R.drawable.img_tutorial_5);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }

}
