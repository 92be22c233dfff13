/*
 * Shows the user's accepted contacts as a list fetched from the server. loadContent builds a JSON
 * request, encrypts it, Base64-encodes it and hands it to an ApiCallThread. The fragment registers
 * itself with UIController as the IScreenView in initializeAttributes and again whenever it
 * becomes visible. The reply comes back through updateScreen: command 5 carries the address book
 * and command 6 signals a slow connection. Each entry in the reply is turned into a
 * NotificationModel by toNotificationModel, and the list is rebound through populateList. Tapping
 * a row forwards its index and model to the ProfileSwitchListener.
 */
package com.raltalia.app.fragment;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.mayismart.R;
import com.raltalia.app.Constants;
import com.raltalia.app.Util;
import com.raltalia.app.adapter.AddressBookAdapter;
import com.raltalia.app.common.model.NotificationModel;
import com.raltalia.app.iface.ProfileSwitchListener;
import com.renbeza.maayi.json.IScreenView;
import com.renbeza.maayi.json.UIController;
import com.renbeza.maayi.json.UIMessage;
import com.renbeza.maayi.jsonThread.ApiCallThread;
import com.renbeza.maayi.storage.SharedPreference_main;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressFragment extends BaseFragment implements IScreenView {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private ProfileSwitchListener profileSwitchListener;
    private ListView mAddressList;
    /**
     * Row data for the list. updateScreen replaces it with a new list on each reply, and the click
     * handler reads the field at tap time, so it sees the latest list.
     */
    private List<NotificationModel> mAddressModelList;
    private SharedPreference_main mSpMain;
    private ProgressBar mProgressBar;
    private AddressBookAdapter mAddressBookAdapter;
    private TextView mAddressNoteTv;

    public AddressFragment(ProfileSwitchListener profileListener) {
        this.profileSwitchListener = profileListener;
    }


    public AddressFragment() {
    }

    @Override
    protected void initializeController() {
    }

    @Override
    protected void initializeAttributes() {
        mSpMain = new SharedPreference_main(getActivity());
        // Points UIController's screen-view slot at this fragment; setUserVisibleHint renews the
        // registration each time the fragment becomes visible.
        UIController.getController().setiScreenView(this);
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        mAddressModelList = new ArrayList<NotificationModel>();
        mAddressList = (ListView) getFragmentView().findViewById(R.id.addressBookList);
        mAddressNoteTv = (TextView) getFragmentView().findViewById(R.id.address_book_note);
        mProgressBar = (ProgressBar) getFragmentView().findViewById(R.id.progressBar);

        // The adapter starts over an empty list; rows appear only after populateList swaps in a
        // new adapter.
        mAddressBookAdapter = new AddressBookAdapter(getActivity(), R.layout.address_book_item, mAddressModelList);
        mAddressList.setAdapter(mAddressBookAdapter);

        mAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped row's index and its model, with 0 as the third argument.
                profileSwitchListener.onSwitchToNextFragment(position, mAddressModelList.get(position), 0);
            }
        });
    }

    @Override
    protected void loadContent() {

        try {
            JSONObject addressObject = new JSONObject();

            // Asks for the first page of the stored user's accepted contacts: offset 0, limit 15,
            // with every value sent as a string.
            addressObject.put("sender_id", mSpMain.getUser_id());
            addressObject.put("contact_status", "accepted");
            addressObject.put("device_type", "Android");
            addressObject.put("offset", "0");
            addressObject.put("limit", "15");

            // The request is wrapped in a one-element array under get_address_book, giving
            // {"get_address_book":[{...}]}.
            JSONArray addressArray = new JSONArray();
            addressArray.put(addressObject);

            JSONObject objectsignfinal = new JSONObject();
            objectsignfinal.put("get_address_book", addressArray);

            String encryptedData_check = null;

            try {
                // Encrypts the JSON text with Util.encrypt and Constants.ivBytes, then
                // Base64-encodes the result. If encryption throws, the exception is printed and
                // null is still passed to the thread.
                encryptedData_check = Base64.encodeToString(Util.encrypt(Constants.ivBytes, "YOUR_ENCRYPTION_KEY", objectsignfinal.toString()), Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();

            }

            // No result is read here; the address book data is handled in updateScreen under
            // command 5.
            ApiCallThread reply = new ApiCallThread(encryptedData_check);
            reply.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.address_fragment;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            UIController.getController().setiScreenView(this);
        }
    }

    @Override
    public boolean updateScreen(UIMessage message) {
        boolean isHandled = false;

        // Any reply hides the spinner, including command codes this method does not handle.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }

        // 5: address book details, 6: slow internet connection
        if (message.getCommand() == 5) {
            JSONObject finalObject = (JSONObject) message.getScreenData();

            try {
                // A fresh list is built for each reply, so rows from an earlier reply are not
                // kept.
                mAddressModelList = new ArrayList<NotificationModel>();
                String status = finalObject.getString("status");

                // Status "1" shows the rows and hides the note, and "0" does the reverse. Any
                // other status changes neither view.
                if (status.equalsIgnoreCase("1")) {
                    mAddressNoteTv.setVisibility(View.GONE);
                    mAddressList.setVisibility(View.VISIBLE);

                    JSONArray notificationArray = finalObject.getJSONArray("details");

                    for (int item = 0; item < notificationArray.length(); item++) {
                        // One malformed entry throws JSONException, which skips populateList for
                        // the whole reply; the old adapter and its rows stay on screen.
                        mAddressModelList.add(toNotificationModel((JSONObject) notificationArray.get(item)));

                    }

                    populateList(mAddressModelList);

                    isHandled = true;


                } else if (status.equalsIgnoreCase("0")) {
                    mAddressNoteTv.setVisibility(View.VISIBLE);
                    mAddressList.setVisibility(View.GONE);
                    isHandled = true;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Command 5 is reported as handled whatever the status or parse outcome.
            isHandled = true;
        } else if (message.getCommand() == 6) {

            Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.slow_internet_connection), Toast.LENGTH_SHORT).show();
            isHandled = true;
        }
        // Returns false for command codes other than 5 and 6.
        return isHandled;
    }

    /**
     * Reads one entry of the server's address book reply.
     */
    static NotificationModel toNotificationModel(JSONObject notificationObject) throws JSONException {
        // getString throws JSONException on a missing key, so every key read here is required. In
        // updateScreen that exception drops the whole reply.
        String friendUdid = notificationObject.getString("friend_udid");
        String userId = notificationObject.getString("userid");
        String category = notificationObject.getString("category");
        String categoryImage = notificationObject.getString("cat_image");
        String profileImage = notificationObject.getString("profile_image");
        String country = notificationObject.getString("country");
        String firstName = notificationObject.getString("firstname");
        String lastName = notificationObject.getString("lastname");
        String helpIndex = notificationObject.getString("help_index");
        String industryIndex = notificationObject.getString("industry_index");
        String needHelp = notificationObject.getString("need_help");
        String offer = notificationObject.getString("offer");
        String request = notificationObject.getString("request");
        String seat = notificationObject.getString("seat");
        String socialNet = notificationObject.getString("social_net");
        String trackIndex = notificationObject.getString("track_index");
        String tweet = notificationObject.getString("tweet");
        String userAppId = notificationObject.getString("user_app_id");
        String wagon = notificationObject.getString("wagon");
        String web = notificationObject.getString("web");
        String useType = notificationObject.getString("use_type");
        String lastModified = notificationObject.getString("last_modified");

        String date = "";
        String time = "";


        // Splits last_modified on single spaces. "a b" gives date a and time b, "x a b" also gives
        // date a and time b, and a value with no space leaves both empty.
        if (lastModified.contains(" ")) {

            String[] arr = lastModified.split(" ");

            if (arr.length == 2) {
                date = arr[0];
                time = arr[1];
            } else {
                date = arr[1];
                time = arr[2];
            }


        }


        String logoUrl = "";
        String logoWebUrl = "";
        String bannerUrl = "";
        String bannerWebUrl = "";

        // The four ad fields are optional. A missing key ends the block there, so fields read
        // before it keep their values and the rest stay empty; for example, a missing website
        // keeps logoUrl and leaves the other three empty.
        try {
            logoUrl = notificationObject.getString("logo_url");
            logoWebUrl = notificationObject.getString("website");
            bannerUrl = notificationObject.getString("ad_url");
            bannerWebUrl = notificationObject.getString("web_url");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Argument order must match the NotificationModel constructor exactly, since almost every
        // argument is a String and a swap would still compile.
        NotificationModel notificationModel = new NotificationModel(friendUdid, userId, category, categoryImage,
                profileImage, country, firstName, lastName, helpIndex, industryIndex, needHelp,
                offer, request, seat, socialNet, trackIndex, tweet, userAppId, wagon,
                web, useType, date, time, logoUrl, logoWebUrl, bannerUrl, bannerWebUrl);
        return notificationModel;
    }

    /**
     * Builds a new adapter over the field mAddressModelList, then resizes the ListView to fit all
     * its rows with Util.setListViewHeightBasedOnChildren.
     */
    private void populateList(List<NotificationModel> mNotificationModel) {

        mAddressBookAdapter = new AddressBookAdapter(getActivity(), R.layout.address_book_item, mAddressModelList);
        mAddressList.setAdapter(mAddressBookAdapter);

        Util.setListViewHeightBasedOnChildren(mAddressList);
    }


}
