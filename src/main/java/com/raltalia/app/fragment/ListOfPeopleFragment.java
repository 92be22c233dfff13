package com.raltalia.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.mayismart.R;
import com.raltalia.app.activity.HomeActivity;
import com.raltalia.app.adapter.ReceiveProfileAdapter;
import com.raltalia.app.common.model.ProfileListModel;
import com.raltalia.app.iface.FirstPageFragmentListener;
import com.raltalia.app.iface.UpdateList;
import com.raltalia.app.listener.FragmentRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The default Home tab: the profiles received from nearby phones, in HomeActivity's list order,
 * each with the minutes it has left. A tap opens the profile; an expired row is removed.
 */
public class ListOfPeopleFragment extends BaseFragment implements FragmentRefreshListener, UpdateList {
    private FirstPageFragmentListener firstPageFragmentListener;
    private ListView mPeopleList;
    private List<ProfileListModel> mProfileModelList;
    private ReceiveProfileAdapter mReceiveProfileAdapter;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public ListOfPeopleFragment(FirstPageFragmentListener firstPageListener) {
        this.firstPageFragmentListener = firstPageListener;
    }

    public ListOfPeopleFragment() {
    }

    @Override
    protected void initializeController() {
    }

    @Override
    protected void initializeAttributes() {
        ((HomeActivity) getActivity()).setFragmentRefreshListener(this);
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        HomeActivity.mPageVisibility = false;
        mProfileModelList = new ArrayList<ProfileListModel>();
        mPeopleList = (ListView) getFragmentView().findViewById(R.id.peopleList);
        mPeopleList.setEmptyView(getFragmentView().findViewById(R.id.people_note));

        mReceiveProfileAdapter = new ReceiveProfileAdapter(getActivity(), R.layout.receive_profile_item,
                mProfileModelList, this);
        mPeopleList.setAdapter(mReceiveProfileAdapter);

        mPeopleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                firstPageFragmentListener.onSwitchToNextFragment(position);
            }
        });
    }

    @Override
    protected void loadContent() {
        onRefresh(false);
    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.fragment_list_of_people;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    /**
     * Rebuilds the rows from HomeActivity's lists.
     */
    @Override
    public void onRefresh(boolean tick) {
        mProfileModelList.clear();
        if (HomeActivity.mUserImageString != null) {
            for (int i = 0; i < HomeActivity.mUserImageString.size(); i++) {
                mProfileModelList.add(new ProfileListModel(HomeActivity.mUserImageString.get(i),
                        HomeActivity.mMyFirstName.get(i), HomeActivity.mMyLastName.get(i),
                        HomeActivity.mMyCountry.get(i), HomeActivity.mInnerFilterCheck.get(i),
                        HomeActivity.udid_array.get(i), HomeActivity.mCultureHumanityCheck.get(i), "",
                        HomeActivity.dateOfProfile.get(i), HomeActivity.timeOfProfile.get(i),
                        HomeActivity.mTrack.get(i), HomeActivity.mWagon.get(i), HomeActivity.mSeat.get(i),
                        HomeActivity.mNeedHelp.get(i), HomeActivity.mMyRequest.get(i),
                        HomeActivity.mMyTweet.get(i), HomeActivity.mMyOffer.get(i),
                        HomeActivity.mTimeList.get(i), HomeActivity.mAppId.get(i),
                        HomeActivity.mHelpIndex.get(i), HomeActivity.mTrackIndex.get(i)));
            }
        }
        mReceiveProfileAdapter.notifyDataSetChanged();
    }

    /**
     * Removes an expired row once the list is drawn (the adapter calls this while binding). The
     * row is checked again then, since a row can be bound more than once before that.
     */
    @Override
    public void updateList(final int position) {
        final HomeActivity activity = (HomeActivity) getActivity();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (position >= 0 && position < HomeActivity.mTimeList.size()
                        && HomeActivity.mTimeList.get(position) <= System.currentTimeMillis()) {
                    activity.removeElementFromList(position);
                }
            }
        });
    }
}
