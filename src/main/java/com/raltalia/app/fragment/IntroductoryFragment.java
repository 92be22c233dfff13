/*
 * Shows the static welcome_page_1 layout; every setup hook is empty and back presses are not
 * consumed.
 */
package com.raltalia.app.fragment;

import android.os.Bundle;

import com.app.mayismart.R;

public class IntroductoryFragment extends BaseFragment {


    @Override
    protected void initializeController() {

    }

    @Override
    protected void initializeAttributes() {

    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.welcome_page_1;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }
}
