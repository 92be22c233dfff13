/*
 * Shows and edits the user's stored profile. loadContent fills the photo, the seven text fields
 * and the pick labels from SharedPreference_main, and the save button writes the text fields back.
 * Tapping the photo asks HomeActivity to open the camera; initializeAttributes registered this
 * fragment as its CameraListener, so the capture comes back through onPictureTaken, which
 * face-crops, stores and shows it. Tapping a pick label starts a list activity for result. When
 * one returns with code 102, showPickedValues rereads the preferences, so a label changes only if
 * the chosen value was stored there.
 */
package com.raltalia.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.mayismart.R;
import com.raltalia.app.activity.HomeActivity;
import com.raltalia.app.listener.CameraListener;
import com.renbeza.maayi.facecropping.FaceCropper;
import com.renbeza.maayi.list.ListHelpCode;
import com.renbeza.maayi.list.List_Country_Data;
import com.renbeza.maayi.list.List_Dialog;
import com.renbeza.maayi.list.List_Industry_Data;
import com.renbeza.maayi.storage.SharedPreference_main;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The user's own profile: shows the photo and takes a new one with the camera, edits the text fields
 * swapped with others and opens the pick lists that set the other fields.
 */
public class MyProfileFragment extends BaseFragment implements View.OnClickListener, CameraListener {
    /**
     * One request code serves every pick-list launch. onActivityResult does not tell the lists
     * apart and refreshes all seven labels together.
     */
    private static final int PICK_LIST_REQUEST = 101;
    /**
     * Result code a list must return for the labels to refresh. Any other code, such as a cancel,
     * leaves the labels as they were.
     */
    private static final int PICK_LIST_RESULT = 102;
    private ImageView mUserIv;
    private EditText mEtFirstName, mEtLastName, mEtRequest, mEtTweet, mEtOffer, mEtSocialNet, mEtWeb;
    private TextView mTvCountry, mTvIndustry, mTvCategory, mTvNeedHelp, mTvTrack, mTvWagon, mTvSeat;
    private Button mSaveBtn;
    /**
     * The one store every profile value on this page is read from and written to: text fields,
     * picks and the Base64 photo.
     */
    private SharedPreference_main mSpMain;

    @Override
    protected void initializeController() {
    }

    @Override
    protected void initializeAttributes() {
        // The cast ties this fragment to HomeActivity; a different host throws ClassCastException.
        // Registering here is what routes camera captures to onPictureTaken instead of
        // onActivityResult.
        mSpMain = new SharedPreference_main(getActivity());
        ((HomeActivity) getActivity()).setCameraListener(this);
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        mUserIv = (ImageView) getFragmentView().findViewById(R.id.my_profile_image);
        mEtFirstName = (EditText) getFragmentView().findViewById(R.id.et_first_name);
        mEtLastName = (EditText) getFragmentView().findViewById(R.id.et_last_name);
        mEtRequest = (EditText) getFragmentView().findViewById(R.id.et_my_request);
        mEtTweet = (EditText) getFragmentView().findViewById(R.id.et_my_tweet);
        mEtOffer = (EditText) getFragmentView().findViewById(R.id.et_my_offer);
        mEtSocialNet = (EditText) getFragmentView().findViewById(R.id.et_my_social_net);
        mEtWeb = (EditText) getFragmentView().findViewById(R.id.et_my_web);
        mTvCountry = (TextView) getFragmentView().findViewById(R.id.tv_pick_country);
        mTvIndustry = (TextView) getFragmentView().findViewById(R.id.tv_pick_industry);
        mTvCategory = (TextView) getFragmentView().findViewById(R.id.tv_pick_category);
        mTvNeedHelp = (TextView) getFragmentView().findViewById(R.id.tv_pick_need_help);
        mTvTrack = (TextView) getFragmentView().findViewById(R.id.tv_pick_track);
        mTvWagon = (TextView) getFragmentView().findViewById(R.id.tv_pick_wagon);
        mTvSeat = (TextView) getFragmentView().findViewById(R.id.tv_pick_seat);
        mSaveBtn = (Button) getFragmentView().findViewById(R.id.save_my_profile);

        mUserIv.setOnClickListener(this);
        mTvCountry.setOnClickListener(this);
        mTvIndustry.setOnClickListener(this);
        mTvCategory.setOnClickListener(this);
        mTvNeedHelp.setOnClickListener(this);
        mTvTrack.setOnClickListener(this);
        mTvWagon.setOnClickListener(this);
        mTvSeat.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
    }

    @Override
    protected void loadContent() {
        String userImage = mSpMain.getMyUserImage();
        // An empty stored string means no photo, and the view keeps its layout image. The string
        // is Base64 JPEG bytes, as written by onPictureTaken.
        if (userImage.length() > 0) {
            byte[] imageBytes = Base64.decode(userImage, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image, and
            // setImageBitmap(null) then clears the view.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            mUserIv.setImageBitmap(bitmap);
        }
        mEtFirstName.setText(mSpMain.getMyFirstName());
        mEtLastName.setText(mSpMain.getMyLastName());
        mEtRequest.setText(mSpMain.getMyRequest());
        mEtTweet.setText(mSpMain.getMyTweet());
        mEtOffer.setText(mSpMain.getMyOffer());
        mEtSocialNet.setText(mSpMain.getMySocial());
        mEtWeb.setText(mSpMain.getMyWeb());
        // The labels are filled by the same helper that runs after a list returns, so both paths
        // show the same preference values.
        showPickedValues();
    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.fragment_my_profile;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_profile_image:
                ((HomeActivity) getActivity()).openCamera();
                break;
            case R.id.tv_pick_country:
                Intent countryIntent = new Intent(getActivity(), List_Country_Data.class);
                // The list activity receives both extras exactly as given here; country and
                // industry differ only in the class and the filter value.
                countryIntent.putExtra("filter", "my_profile_data_country");
                countryIntent.putExtra("tag", "my_profile");
                startActivityForResult(countryIntent, PICK_LIST_REQUEST);
                break;
            case R.id.tv_pick_industry:
                Intent industryIntent = new Intent(getActivity(), List_Industry_Data.class);
                industryIntent.putExtra("filter", "my_profile_data_industry");
                industryIntent.putExtra("tag", "my_profile");
                startActivityForResult(industryIntent, PICK_LIST_REQUEST);
                break;
            case R.id.tv_pick_category:
                Intent categoryIntent = new Intent(getActivity(), List_Dialog.class);
                // The category dialog is opened with tag "1" and no filter.
                categoryIntent.putExtra("tag", "1");
                startActivityForResult(categoryIntent, PICK_LIST_REQUEST);
                break;
            case R.id.tv_pick_need_help:
                openHelpList("help", null);
                break;
            case R.id.tv_pick_track:
                openHelpList("helpone", null);
                break;
            case R.id.tv_pick_wagon:
                // Wagon and seat open the same "helptwo" list. Only the extra "filter" value sets
                // the wagon apart; seat sends no filter extra at all.
                openHelpList("helptwo", "filter");
                break;
            case R.id.tv_pick_seat:
                openHelpList("helptwo", null);
                break;
            case R.id.save_my_profile:
                // Saving writes only the seven text fields. Picks and the photo are stored on
                // their own paths, when chosen or taken. No message is shown after the save.
                mSpMain.myFirstName(mEtFirstName.getText().toString());
                mSpMain.setMyLastName(mEtLastName.getText().toString());
                mSpMain.setMyRequest(mEtRequest.getText().toString());
                mSpMain.setMyTweet(mEtTweet.getText().toString());
                mSpMain.setMyOffer(mEtOffer.getText().toString());
                mSpMain.setMySocial(mEtSocialNet.getText().toString());
                mSpMain.setMyWeb(mEtWeb.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A list that returns another result code, or a request from
        // elsewhere, refreshes nothing.
        if (requestCode == PICK_LIST_REQUEST && resultCode == PICK_LIST_RESULT) {
            showPickedValues();
        }
    }

    /**
     * Takes the picture the camera saved at temp.jpg as onboarding does: turned upright and kept only
     * with a face, cut to it; then stores and shows it.
     */
    @Override
    public void onPictureTaken() {
        // rotate, shared with ImageUploadFragment, loads the capture from temp.jpg in external
        // storage by its path and returns it upright.
        Bitmap picture = ImageUploadFragment.rotate(
                new File(Environment.getExternalStorageDirectory(), "temp.jpg").getAbsolutePath());
        FaceCropper faceCropper = new FaceCropper(1.0f);
        // cropFace runs the detection. Count and confidence are read from the cropper afterwards,
        // so this call must come before those getters.
        faceCropper.cropFace(picture, false);
        // The photo is accepted only above 0.509 confidence and with at most two faces. For
        // example, one face at 0.6 is kept; three faces are refused whatever the confidence.
        if (faceCropper.getFaceConfidence() > 0.509 && faceCropper.getFaceCount() <= 2) {
            Bitmap face = faceCropper.getCroppedImage(picture);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 70, then Base64: the format loadContent decodes when the page is
            // shown again.
            face.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            mSpMain.setMyUserImage(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
            mUserIv.setImageBitmap(face);
        } else {
            // Zero faces shows face_detection_issue. Any other refusal, from low confidence or
            // more than two faces, shows other_image_for_face, and the stored photo stays
            // unchanged.
            Toast.makeText(getActivity(), faceCropper.getFaceCount() == 0 ? R.string.face_detection_issue
                    : R.string.other_image_for_face, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens ListHelpCode with the given tag; filter "filter" with "helptwo" picks the wagon.
     */
    private void openHelpList(String tag, String filter) {
        Intent intent = new Intent(getActivity(), ListHelpCode.class);
        intent.putExtra("tag", tag);
        // With a null filter the extra is left out entirely rather than put as null.
        if (filter != null)
            intent.putExtra("filter", filter);
        startActivityForResult(intent, PICK_LIST_REQUEST);
    }

    /**
     * Shows the values the pick lists store; the text fields keep what the user typed.
     */
    private void showPickedValues() {
        // Only the pick labels are reloaded here, so text the user typed but has not yet saved
        // survives a list returning.
        mTvCountry.setText(mSpMain.getMyCountry());
        mTvIndustry.setText(mSpMain.getMyIndustry());
        mTvCategory.setText(mSpMain.getMyCategory());
        mTvNeedHelp.setText(mSpMain.getMyNeedHelp());
        mTvTrack.setText(mSpMain.getMyTrack());
        mTvWagon.setText(mSpMain.getMyWagon());
        mTvSeat.setText(mSpMain.getMySeat());
    }
}
