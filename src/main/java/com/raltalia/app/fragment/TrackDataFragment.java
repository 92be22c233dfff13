/*
 * Onboarding page with three labels for track, wagon and seat, read from SharedPreference_main.
 * Tapping a label opens a ListHelpCode list for result: "helpone" for track, "helptwo" for seat,
 * and "helptwo" with filter "filter" for wagon. A return with code 102 reloads all three labels.
 */
package com.raltalia.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.mayismart.R;
import com.renbeza.maayi.list.ListHelpCode;
import com.renbeza.maayi.storage.SharedPreference_main;

/**
 * Onboarding page where the user picks track, wagon and seat from the ListHelpCode lists.
 */
public class TrackDataFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Used both as the request code and as the result code onActivityResult checks.
     */
    private static final int PICK_TRACK_DATA = 102;
    private TextView mTvTrack;
    private TextView mTvWagon;
    private TextView mTvSeat;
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
        mTvTrack = (TextView) getFragmentView().findViewById(R.id.tv_track);
        mTvWagon = (TextView) getFragmentView().findViewById(R.id.tv_wagon);
        mTvSeat = (TextView) getFragmentView().findViewById(R.id.tv_seat);
        mTvTrack.setOnClickListener(this);
        mTvWagon.setOnClickListener(this);
        mTvSeat.setOnClickListener(this);
    }

    @Override
    protected void loadContent() {
        mTvTrack.setText(spMain.getMyTrack());
        mTvWagon.setText(spMain.getMyWagon());
        mTvSeat.setText(spMain.getMySeat());
    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.fragment_track_data;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the three labels have this listener, so one of the cases below always sets the tag.
        Intent intent = new Intent(getActivity(), ListHelpCode.class);
        switch (v.getId()) {
            case R.id.tv_track:
                intent.putExtra("tag", "helpone");
                break;
            case R.id.tv_wagon:
                // The seat list with filter "filter" stores the pick as the wagon.
                intent.putExtra("tag", "helptwo");
                intent.putExtra("filter", "filter");
                break;
            case R.id.tv_seat:
                // Same list as the wagon but without the filter extra.
                intent.putExtra("tag", "helptwo");
                break;
        }
        startActivityForResult(intent, PICK_TRACK_DATA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three labels are reloaded, so it does not matter which one was picked. Any other
        // result code leaves them unchanged.
        if (requestCode == PICK_TRACK_DATA && resultCode == 102) {
            loadContent();
        }
    }
}
