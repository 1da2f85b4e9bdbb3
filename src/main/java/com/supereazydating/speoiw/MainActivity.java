/*
 * Chooses between a tutorial pager and the main layout from the register flag in PrefsHelper's
 * preferences. In the main layout, two buttons swap FindFragment and UserFragment into the
 * container.
 */
package com.supereazydating.speoiw;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.onboarding.FindFragment;
import app.onboarding.UserFragment;
import app.onboarding.adapter.TutorialPagerAdapter;
import app.prefs.PrefsHelper;

/**
 * The launcher: the tutorial until registration sets the register flag, then the main screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before PrefsHelper.instance is read.
        PrefsHelper.checkInit();
        if (!PrefsHelper.instance.prefs.getBoolean("register", false)) {
            ViewPager pager = new ViewPager(this);
            // The pager needs an id for its tutorial fragments to be attached and restored.
            pager.setId(R.id.pager);
            pager.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
            setContentView(pager);
            return;
        }

        setContentView(R.layout.activity_main);
        findViewById(R.id.findBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new FindFragment());
            }
        });
        findViewById(R.id.profileBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new UserFragment());
            }
        });
        // After a recreation the fragment manager restores whichever fragment was shown, so a new
        // one is added only on the first creation.
        if (savedInstanceState == null) {
            show(new FindFragment());
        }
    }

    public void show(Fragment fragment) {
        // replace drops the fragment already in the container. The commit is asynchronous, so the
        // new fragment appears only after the main looper runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
