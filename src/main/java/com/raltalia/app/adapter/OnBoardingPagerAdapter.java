/*
 * Supplies the onboarding pages of a view pager, building a new fragment for each position from
 * the introduction to the transmission page, while mNumOfTabs sets how many pages there are. It
 * also keeps the user-name page it built last, so updateUserFragment can ask that page to refresh
 * its image.
 */
package com.raltalia.app.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.raltalia.app.fragment.ImageUploadFragment;
import com.raltalia.app.fragment.IntroductoryFragment;
import com.raltalia.app.fragment.NeedHelpFragment;
import com.raltalia.app.fragment.TrackDataFragment;
import com.raltalia.app.fragment.TransmissionFragment;
import com.raltalia.app.fragment.UserNameFragment;

public class OnBoardingPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    int mPosition;
    UserNameFragment userNameFragment;

    public OnBoardingPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 5 map to fixed pages; any other position, such as 6 when more tabs are
        // set, gets a new introductory page.
        switch (position) {

            case 0:
                IntroductoryFragment introductoryFragments = new IntroductoryFragment();
                return introductoryFragments;
            case 1:
                ImageUploadFragment imageUploadFragment = new ImageUploadFragment();
                return imageUploadFragment;
            case 2:
                userNameFragment = new UserNameFragment();
                return userNameFragment;
            case 3:
                TrackDataFragment trackDataFragment = new TrackDataFragment();
                return trackDataFragment;
            case 4:
                NeedHelpFragment needHelpFragment = new NeedHelpFragment();

                return needHelpFragment;

            case 5:
                TransmissionFragment transmissionFragment = new TransmissionFragment();

                return transmissionFragment;
            default:
                introductoryFragments = new IntroductoryFragment();
                return introductoryFragments;
        }
    }

    /**
     * Does nothing until getItem has built page 2, since the field is null before that.
     */
    public void updateUserFragment() {
        if (userNameFragment != null) {
            userNameFragment.updateImage();
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
