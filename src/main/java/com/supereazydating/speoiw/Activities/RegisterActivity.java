/*
 * Hosts the registration steps in a ViewPager filled by RegistrationPagerAdapter, which gets this
 * activity as its host, and only the current step's fragment is resumed. proceed, called by a step
 * after its checks pass, moves the pager one page ahead.
 */
package com.supereazydating.speoiw.Activities;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.onboarding.adapter.RegisterHost;
import app.onboarding.adapter.RegistrationPagerAdapter;

import com.supereazydating.speoiw.R;

public class RegisterActivity extends AppCompatActivity implements RegisterHost, RegisterStep {
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A step is left only through proceed(), after its checks, so the pager takes no swipes
        pager = new ViewPager(this) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return false;
            }
        };
        // The id lets the fragment manager tag and restore the pager's step fragments when the
        // activity is recreated.
        pager.setId(R.id.pager);
        pager.setAdapter(new RegistrationPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this));
        setContentView(pager);
    }

    @Override
    public void proceed() {
        // There is no bound check here. ViewPager clamps the index, so proceeding past the last
        // step stays on the last page.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }
}
