/*
 * Shows the static welcome_page_6 layout; every setup hook is empty and back presses are not
 * consumed.
 */
package com.raltalia.app.fragment;

import android.os.Bundle;

import com.app.mayismart.R;

public class DescriptionFragment extends BaseFragment {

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
        return R.layout.welcome_page_6;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }
}
