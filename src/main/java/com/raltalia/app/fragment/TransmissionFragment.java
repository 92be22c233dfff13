/*
 * Last onboarding page. Its start button marks the first launch as done, opens HomeActivity with a
 * "transmission" extra and finishes the onboarding activity.
 */
package com.raltalia.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.mayismart.R;
import com.raltalia.app.activity.HomeActivity;
import com.renbeza.maayi.storage.SharedPreference_main;

/**
 * Last onboarding page: its start button ends onboarding and opens Home with the transmission on.
 */
public class TransmissionFragment extends BaseFragment implements View.OnClickListener {
    private Button mBtnStart;
    private SharedPreference_main spMain;

    @Override
    protected void initializeController() {

    }

    @Override
    protected void initializeAttributes() {
        spMain = new SharedPreference_main(getActivity());
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        mBtnStart = (Button) getFragmentView().findViewById(R.id.btn_start);
        mBtnStart.setOnClickListener(this);
    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.fragment_transmission;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Written before leaving, so the flag is already false when HomeActivity starts.
        spMain.setFirstTimeLaunch(false);
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // With CLEAR_TOP, if HomeActivity is already in the task, the activities above it are
        // removed rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Home only checks that the extra is there.
        intent.putExtra("transmission", "start");
        startActivity(intent);
        // Removes the onboarding activity so Back from Home does not return to it.
        getActivity().finish();
    }
}
