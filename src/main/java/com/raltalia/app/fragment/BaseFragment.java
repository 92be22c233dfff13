package com.raltalia.app.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment built in fixed steps: its layout is inflated, then the controller, attributes,
 * views and content are set up in that order.
 */
public abstract class BaseFragment extends Fragment {

    private View mFragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(intializaLayoutId(), container, false);
        initializeController();
        initializeAttributes();
        initializeViews(savedInstanceState);
        loadContent();
        return mFragmentView;
    }

    /**
     * Returns the root view inflated from intializaLayoutId().
     */
    public View getFragmentView() {
        return mFragmentView;
    }

    protected abstract void initializeController();

    protected abstract void initializeAttributes();

    protected abstract void initializeViews(Bundle savedInstanceState);

    protected abstract void loadContent();

    protected abstract int intializaLayoutId();

    /**
     * Returns whether the fragment handled the back key.
     */
    public abstract boolean onBackPress();
}
