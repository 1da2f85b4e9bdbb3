/*
 * Supplies three tutorial pages. getCount fixes the pager at 3, and positions 0 and 1 give the
 * first two fragments.
 */
package app.onboarding.adapter;

import androidx.fragment.app.Fragment;

import app.onboarding.tutorial.FirstFragment;
import app.onboarding.tutorial.SecondFragment;
import app.onboarding.tutorial.ThirdFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TutorialPagerAdapter extends FragmentPagerAdapter {

    public TutorialPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FirstFragment();
            case 1:
                return new SecondFragment();
            // Any position from 2 up returns ThirdFragment, whose button leaves the tutorial for
            // registration.
            default:
                return new ThirdFragment();
        }
    }
}
