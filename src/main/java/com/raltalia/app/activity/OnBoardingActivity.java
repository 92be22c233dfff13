package com.raltalia.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.app.mayismart.R;
import com.raltalia.app.adapter.OnBoardingPagerAdapter;

/**
 * First-launch pages in a ViewPager; the last page opens Home. The pages start their pick screens
 * from the fragment, so their results go straight back to them.
 */
public class OnBoardingActivity extends Activity {
    private ViewPager mViewPager;
    private OnBoardingPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_on_boarding);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mPagerAdapter = new OnBoardingPagerAdapter(getFragmentManager(), 6);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The name page shows the photo picked on the page before it.
                if (position == 2) {
                    mPagerAdapter.updateUserFragment();
                }
            }
        });
    }
}
