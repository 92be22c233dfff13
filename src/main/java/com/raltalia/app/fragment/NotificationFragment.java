/*
 * Lists the profile requests waiting for this user. Server traffic goes through UIController:
 * loadContent asks HomeActivity to call the notification API, and replies reach updateScreen as
 * numbered commands. Command 5 rebuilds the list and adapter from the JSON. Accept and decline
 * remember the row in mActionPosition and send the answer through
 * ProfileDescriptionFragment.sendRequestUpdate. A successful command 20 then removes that row and
 * refreshes the stored badge count. Row taps go to the ProfileSwitchListener given to the
 * constructor.
 */
package com.raltalia.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.mayismart.R;
import com.raltalia.app.activity.HomeActivity;
import com.raltalia.app.adapter.NotificationAdapter;
import com.raltalia.app.common.model.NotificationModel;
import com.raltalia.app.iface.BadgeRefreshListener;
import com.raltalia.app.iface.NotificationActionListener;
import com.raltalia.app.iface.ProfileSwitchListener;
import com.renbeza.maayi.json.IScreenView;
import com.renbeza.maayi.json.UIController;
import com.renbeza.maayi.json.UIMessage;
import com.renbeza.maayi.storage.SharedPreference_main;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the profile requests waiting for this user; each one can be opened, accepted or declined.
 */
public class NotificationFragment extends BaseFragment implements IScreenView, NotificationActionListener {
    /**
     * Null when the no-argument constructor was used; a row tap then throws NullPointerException.
     */
    private ProfileSwitchListener profileSwitchListener;
    private ListView mNotificationList;
    /**
     * Replaced by a new list on every command 5, which is why the adapter is rebuilt there too.
     */
    private List<NotificationModel> mNotificationModelList;
    private SharedPreference_main mSpMain;
    private NotificationAdapter mNotificationAdapter;
    private TextView mNotificationNoteTv;
    /**
     * Only the most recently answered row is kept. It is read when the command 20 reply arrives.
     */
    private int mActionPosition;

    public NotificationFragment(ProfileSwitchListener profileListener) {
        this.profileSwitchListener = profileListener;
    }

    public NotificationFragment() {
    }

    @Override
    protected void initializeController() {
    }

    @Override
    protected void initializeAttributes() {
        mSpMain = new SharedPreference_main(getActivity());
        // Makes this fragment the screen view that UIController hands replies to.
        UIController.getController().setiScreenView(this);
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        mNotificationModelList = new ArrayList<NotificationModel>();
        mNotificationList = (ListView) getFragmentView().findViewById(R.id.notificationList);
        mNotificationNoteTv = (TextView) getFragmentView().findViewById(R.id.notification_note);

        mNotificationAdapter = new NotificationAdapter(getActivity(), R.layout.notification_list_item, mNotificationModelList, this);
        mNotificationList.setAdapter(mNotificationAdapter);

        mNotificationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the row position, its model and 1 to the listener.
                profileSwitchListener.onSwitchToNextFragment(position, mNotificationModelList.get(position), 1);
            }
        });
    }

    /**
     * Asks the server for the requests sent to this user, as Home does for its badge.
     */
    @Override
    protected void loadContent() {
        ((HomeActivity) getActivity()).callNotificationApi();
    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Registers again whenever the tab becomes visible, so replies reach this fragment
            // while it is on screen.
            UIController.getController().setiScreenView(this);
        }
    }

    @Override
    public void acceptProfile(int position) {
        profileApi(position, true);
    }

    @Override
    public void declineProfile(int position) {
        profileApi(position, false);
    }

    @Override
    public boolean updateScreen(UIMessage message) {
        boolean isHandled = false;

        // 5: pending requests, 6: slow internet connection, 20: request updated, 10: update failed
        if (message.getCommand() == 5) {
            JSONObject finalObject = (JSONObject) message.getScreenData();

            try {
                // A fresh list is started before parsing. For status "0" it stays empty and the
                // note is shown instead.
                mNotificationModelList = new ArrayList<NotificationModel>();
                String status = finalObject.getString("status");

                if (status.equalsIgnoreCase("1")) {
                    mNotificationNoteTv.setVisibility(View.GONE);
                    mNotificationList.setVisibility(View.VISIBLE);

                    JSONArray notificationArray = finalObject.getJSONArray("details");

                    for (int item = 0; item < notificationArray.length(); item++) {
                        // Each JSON entry is turned into a model by the converter AddressFragment
                        // shares.
                        mNotificationModelList.add(AddressFragment.toNotificationModel((JSONObject) notificationArray.get(item)));
                    }

                    // A new adapter is needed because the field now points at a list the old
                    // adapter does not hold.
                    mNotificationAdapter = new NotificationAdapter(getActivity(), R.layout.notification_list_item, mNotificationModelList, this);
                    mNotificationList.setAdapter(mNotificationAdapter);

                } else if (status.equalsIgnoreCase("0")) {
                    mNotificationNoteTv.setVisibility(View.VISIBLE);
                    mNotificationList.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            isHandled = true;
        } else if (message.getCommand() == 20) {
            try {
                JSONObject response = (JSONObject) message.getScreenData();
                // The row is removed only when the reply's status is "1". Any other status keeps
                // it in the list.
                if (response.getString("status").equalsIgnoreCase("1")) {
                    removeRequest(mActionPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            isHandled = true;
        } else if (message.getCommand() == 6 || message.getCommand() == 10) {
            Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.slow_internet_connection), Toast.LENGTH_SHORT).show();
            isHandled = true;
        }
        // Any other command returns false.
        return isHandled;
    }

    /**
     * Drops an answered request from the list and stores the number left as the badge count.
     */
    private void removeRequest(int position) {
        // The position comes from mActionPosition, which profileApi set before sending.
        mNotificationModelList.remove(position);
        mNotificationAdapter.notifyDataSetChanged();
        // Removing the last request shows the note, the same view as a status "0" reply.
        if (mNotificationModelList.isEmpty()) {
            mNotificationNoteTv.setVisibility(View.VISIBLE);
            mNotificationList.setVisibility(View.GONE);
        }
        // The badge becomes the number of requests left. For example, three requests with one
        // accepted stores 2.
        mSpMain.setBadgeCount(mNotificationModelList.size());
        ((BadgeRefreshListener) getActivity()).onRefreshBadge();
    }

    /**
     * Sends the user's answer to the request in the given row.
     */
    private void profileApi(int position, boolean isAccept) {
        // Stored before sending so the command 20 reply knows which row to remove.
        mActionPosition = position;
        ProfileDescriptionFragment.sendRequestUpdate(mSpMain, mNotificationModelList.get(position), isAccept);
    }
}
