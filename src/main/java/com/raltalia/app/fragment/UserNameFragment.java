/*
 * Onboarding page with the user's photo and first and last name. The names are loaded from
 * preferences when the views are created and written back on every change, so the page has no save
 * step. updateImage prefers the in-memory Constants.cameraBitmap over the stored Base64 photo. It
 * is public and returns early until the views exist.
 */
package com.raltalia.app.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.mayismart.R;
import com.raltalia.app.Constants;
import com.renbeza.maayi.storage.SharedPreference_main;

/**
 * Onboarding page with the user's photo and first and last name; the names are stored as typed.
 */
public class UserNameFragment extends BaseFragment {
    private ImageView mUserIv;
    private EditText mEtFirstName;
    private EditText mEtLastName;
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
        mUserIv = (ImageView) getFragmentView().findViewById(R.id.userView);
        mEtFirstName = (EditText) getFragmentView().findViewById(R.id.et_first_name);
        mEtLastName = (EditText) getFragmentView().findViewById(R.id.et_last_name);
        // Text is set before the watchers are added, so loading the stored names does not write
        // them back.
        mEtFirstName.setText(spMain.getMyFirstName());
        mEtLastName.setText(spMain.getMyLastName());

        mEtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change stores the whole current text. Clearing the field stores an empty
                // string.
                spMain.myFirstName(s.toString());
            }
        });
        mEtLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                spMain.setMyLastName(s.toString());
            }
        });
    }

    @Override
    protected void loadContent() {
        updateImage();
    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.fragment_user_name;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    /**
     * Shows the photo just taken, else the stored one; does nothing before the page's views exist.
     */
    public void updateImage() {
        // mUserIv is only set in initializeViews. A call before that does nothing.
        if (mUserIv == null) {
            return;
        }
        // A bitmap in Constants.cameraBitmap is shown even when a stored photo exists.
        if (Constants.cameraBitmap != null) {
            mUserIv.setImageBitmap(Constants.cameraBitmap);
        } else if (spMain.getMyUserImage().length() > 0) {
            byte[] decodedString = Base64.decode(spMain.getMyUserImage(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            mUserIv.setImageBitmap(decodedByte);
        }
    }
}
