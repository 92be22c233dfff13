/*
 * Onboarding page with one label showing the stored need-help value. Tapping the label opens the
 * ListHelpCode "help" list for result. When that list returns with code 102, loadContent rereads
 * the preference into the label.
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
 * Onboarding page where the user picks the help they need from the ListHelpCode "help" list.
 */
public class NeedHelpFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 102 serves as the request code and also as the result code onActivityResult expects.
     */
    private static final int PICK_HELP = 102;
    private TextView mTvNeedHelp;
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
        mTvNeedHelp = (TextView) getFragmentView().findViewById(R.id.tv_need_help);
        mTvNeedHelp.setOnClickListener(this);
    }

    @Override
    protected void loadContent() {
        // Shows only what the preference holds; nothing is written from this page.
        mTvNeedHelp.setText(spMain.getMyNeedHelp());
    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.fragment_need_help;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), ListHelpCode.class);
        intent.putExtra("tag", "help");
        startActivityForResult(intent, PICK_HELP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the list, leaves the label unchanged.
        if (requestCode == PICK_HELP && resultCode == 102) {
            loadContent();
        }
    }
}
