/*
 * Supplies the five registration pages in order: name, age, town, photo and preferences. The first
 * four get the shared host.
 */
package app.onboarding.adapter;

import androidx.fragment.app.Fragment;

import app.onboarding.register.AgeFragment;
import app.onboarding.register.NameFragment;
import app.onboarding.register.PhotoFragment;
import app.onboarding.register.PreferencesFragment;
import app.onboarding.register.TownFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RegistrationPagerAdapter extends FragmentPagerAdapter {
    public RegisterHost host;
    public RegistrationPagerAdapter(FragmentManager fm, int behavior, RegisterHost host) {
        super(fm, behavior);
        this.host = host;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        switch(position) {
            case 0: return new NameFragment(host);
            case 1: return new AgeFragment(host);
            case 2: return new TownFragment(host);
            case 3: return new PhotoFragment(host);
            // Position 4, and any position beyond 3, gets a PreferencesFragment with no host,
            // since that last step starts MainActivity itself instead of calling proceed.
            default: return new PreferencesFragment();
        }
    }
}
