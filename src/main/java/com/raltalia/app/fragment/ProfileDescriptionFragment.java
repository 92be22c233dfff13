/*
 * Shows one other user's profile and a chat thread with that user. The profile comes either from a
 * NotificationModel passed in the arguments or from HomeActivity's static lists at the "position"
 * index. Every network action builds a JSON object, wraps it in a one-element array under an
 * action key, then encrypts it, Base64-encodes it and starts a worker thread; updateScreen then
 * dispatches replies by their UIMessage command code. The fragment registers as UIController's
 * screen view when created and whenever shown. From onResume to onPause a receiver reloads the
 * chat when this user sends a message, and friendship is toggled in the local Database by udid.
 */
package com.raltalia.app.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.mayismart.R;
import com.bumptech.glide.Glide;
import com.raltalia.app.Constants;
import com.raltalia.app.Util;
import com.raltalia.app.activity.HomeActivity;
import com.raltalia.app.activity.LargeImageActivity;
import com.raltalia.app.application.Mayi;
import com.raltalia.app.chat.ChatArrayAdapter;
import com.raltalia.app.chat.ChatMessage;
import com.raltalia.app.common.model.NotificationModel;
import com.raltalia.app.iface.AddressFagmentSwitchListener;
import com.raltalia.app.iface.FirstPageFragmentListener;
import com.raltalia.app.iface.ProfileSwitchListener;
import com.renbeza.maayi.json.Datastatic;
import com.renbeza.maayi.json.IScreenView;
import com.renbeza.maayi.json.UIController;
import com.renbeza.maayi.json.UIMessage;
import com.renbeza.maayi.jsonThread.ApiCallThread;
import com.renbeza.maayi.jsonThread.MessageListThread;
import com.renbeza.maayi.jsonThread.ProfileTypeThread;
import com.renbeza.maayi.jsonThread.Receive_reply;
import com.renbeza.maayi.jsonThread.Reply;
import com.renbeza.maayi.storage.Database;
import com.renbeza.maayi.storage.SharedPreference_main;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDescriptionFragment extends BaseFragment implements
        FirstPageFragmentListener, OnClickListener, IScreenView {

    private ImageView ivUserView, ivSocialView, cultureHumanityView, mIvLogo, mIvAdd;
    /**
     * Index into every HomeActivity static list read in this class. It is used whenever
     * mNotificationModel is null, so each of those lists must hold an entry at this index.
     * Bundle.getInt yields 0 when the "position" key is absent, so the first entry of each list is
     * shown then.
     */
    private int positionIndex;
    private TextView tvFirstName, tvLastName, tvLocation, tvNeedHelp,
            tvMyRequest, tvMySocialNet, tvMyCountry, tvMyIndustry, tvCategory,
            tvMyOffer, tvMyTweet;
    private TextView mTvMyTrip, mTvTrack, mTvWagon;
    private Button btnAddFriend, btnContactYou, btnReportAbuse;
    private TextView tvWeb;
    /**
     * Taken from the "type" argument and left at 0 when that key is absent. It only changes
     * behaviour together with a non-null mNotificationModel: 1 turns the two main buttons into
     * accept and decline, and 0 makes the second button delete the profile after a confirmation
     * dialog.
     */
    private int fragmentType;
    private LinearLayout mNeedHelpLayout, mRequestLayout, mTweetLayout, mSocialLayout, mOfferLayout, mIndustryLayout, mCountryLayout;
    /**
     * Only ever holds "ProfileFrag" or "address", and both are non-empty. So every
     * CALLING_FRAGMENT.length() > 0 test in this class passes, and the choice between model data
     * and HomeActivity lists rests on mNotificationModel alone.
     */
    private String CALLING_FRAGMENT = "ProfileFrag";
    static AddressFagmentSwitchListener addressFagmentSwitchListener;
    static ProfileSwitchListener profileSwitchListener;

    /* for CHAT BOX */
    private ListView messageList;
    private ChatArrayAdapter chatArrayAdapter;
    private EditText etChatText;
    static FirstPageFragmentListener firstPageListener;
    private ImageView btnSend;
    private NotificationModel mNotificationModel;
    private Database mDataBase;

    private RelativeLayout mChatLayout;
    private Button mSaveDataButton;
    private SharedPreference_main mSpMain;

    /**
     * Parallel lists refilled together in updateScreen for command 39: entry i of each list
     * describes the same chat message. populateMessageList relies on mMessageList,
     * mMessageDirection, mMessageDate and mMessageTimeList having equal sizes, which holds because
     * each loop pass adds exactly one entry to each.
     */
    private ArrayList<String> mMessageList;
    private ArrayList<String> mMessageDate;
    private ArrayList<String> mMessageSenderId;
    /**
     * Created at declaration, unlike its neighbours, because the command 2 branch of updateScreen
     * checks its size, and that reply can arrive before any history has been parsed. While it is
     * empty, that status "2" toast is not shown.
     */
    private ArrayList<String> mMessageReceiverId = new ArrayList<String>();
    private ArrayList<String> mMessageFirstName;
    private ArrayList<String> mMessageLastName;
    private ArrayList<String> mMessageToken;
    private ArrayList<String> profileMessage;
    private ArrayList<String> profileID;
    private ArrayList<String> profileDate;
    private ArrayList<Boolean> mMessageDirection;
    /**
     * These start as empty arrays and are replaced from string resources in initializeAttributes.
     * setDataToFragment turns numeric index strings from a profile into labels by looking them up
     * here; for example, an industry index "2" shows industryDataArray[2].
     */
    private String[] industryDataArray = new String[0];
    private String[] trackDataArray = new String[0];
    private String[] helpDataArray = new String[0];

    private ArrayList<String> mMessageTimeList;

    private String mChatMessage = "";
    private View mViewMessageSeparator;
    /**
     * Remembers whether the last profileApi call accepted or declined. The command 20 reply in
     * updateScreen uses it to choose between the request_acceptence and request_fail texts, so it
     * must be set before the request is sent.
     */
    private boolean mProfileRequest = false;
    private boolean userSide = false;
    /**
     * True while the add-friend button adds a friend. initializeViews sets it to false when the
     * Database already counts the shown udid as a friend, and each tap in onClick flips it
     * together with the button label.
     */
    private boolean canAddFriend = true;

    @Override
    protected void initializeController() {

    }

    /**
     * Reads the fragment arguments, so getArguments() must be non-null here, and loads the three
     * label arrays from resources before any view is filled. The "model" and "type" keys are
     * optional; without "model", the profile comes from HomeActivity's lists at "position". The
     * UIController registration makes this fragment the IScreenView whose updateScreen handles
     * command codes, and setUserVisibleHint repeats it.
     */
    @Override
    protected void initializeAttributes() {
        mDataBase = new Database(getActivity());
        mSpMain = new SharedPreference_main(getActivity());
        industryDataArray = getActivity().getResources().getStringArray(R.array.industry_array);
        trackDataArray = getActivity().getResources().getStringArray(R.array.track_gate_array);
        helpDataArray = getActivity().getResources().getStringArray(R.array.help_array);

        positionIndex = getArguments().getInt("position");
        if (getArguments().containsKey("model"))
            mNotificationModel = (NotificationModel) getArguments().getSerializable("model");
        if (getArguments().containsKey("type"))
            fragmentType = getArguments().getInt("type");
        UIController.getController().setiScreenView(this);
    }

    /**
     * Binds every view and then fills them through setDataToFragment, so that call must stay after
     * the last findViewById. Position and model are read again here, and CALLING_FRAGMENT becomes
     * "address" when a model is present. The friend check runs after setDataToFragment, so for a
     * known friend its remove_as_friend label replaces the accept label that fragmentType 1 sets.
     */
    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        HomeActivity.mPageVisibility = true;
        positionIndex = getArguments().getInt("position");
        if (getArguments().containsKey("model")) {
            mNotificationModel = (NotificationModel) getArguments().getSerializable("model");
            CALLING_FRAGMENT = "address";
        }


        mIvAdd = (ImageView) getFragmentView().findViewById(R.id.bannerAdd);
        mIvLogo = (ImageView) getFragmentView().findViewById(R.id.logoView);
        mViewMessageSeparator = getFragmentView().findViewById(R.id.message_seprater);

        mTvMyTrip = (TextView) getFragmentView().findViewById(R.id.my_trip);
        mTvTrack = (TextView) getFragmentView().findViewById(R.id.tv_track);
        mTvWagon = (TextView) getFragmentView().findViewById(R.id.tv_wagon);
        mNeedHelpLayout = (LinearLayout) getFragmentView().findViewById(R.id.layout_need_help);
        mRequestLayout = (LinearLayout) getFragmentView().findViewById(R.id.layout_my_request);
        mTweetLayout = (LinearLayout) getFragmentView().findViewById(R.id.layout_my_tweet);
        mOfferLayout = (LinearLayout) getFragmentView().findViewById(R.id.layout_my_offer);
        mSocialLayout = (LinearLayout) getFragmentView().findViewById(R.id.layout_my_social_net);
        mCountryLayout = (LinearLayout) getFragmentView().findViewById(R.id.layout_my_country);
        mIndustryLayout = (LinearLayout) getFragmentView().findViewById(R.id.layout_my_industry);
        cultureHumanityView = (ImageView) getFragmentView()
                .findViewById(R.id.culture_humanity_image);
        messageList = (ListView) getFragmentView().findViewById(R.id.messageList);
        tvFirstName = (TextView) getFragmentView().findViewById(
                R.id.first_name);
        tvLastName = (TextView) getFragmentView().findViewById(R.id.last_name);
        tvLocation = (TextView) getFragmentView().findViewById(
                R.id.track_layout);
        tvNeedHelp = (TextView) getFragmentView().findViewById(
                R.id.tv_i_need_help);
        tvMyRequest = (TextView) getFragmentView().findViewById(
                R.id.tv_my_request);
        tvMyTweet = (TextView) getFragmentView().findViewById(
                R.id.tv_my_tweet);
        tvMyOffer = (TextView) getFragmentView().findViewById(
                R.id.tv_my_offer);
        tvMySocialNet = (TextView) getFragmentView().findViewById(
                R.id.tv_my_social_net);
        tvMyCountry = (TextView) getFragmentView().findViewById(
                R.id.tv_my_country);
        tvMyIndustry = (TextView) getFragmentView().findViewById(
                R.id.tv_my_industry);
        tvCategory = (TextView) getFragmentView().findViewById(
                R.id.tv_category);
        tvWeb = (TextView) getFragmentView().findViewById(R.id.tv_web_link);
        btnAddFriend = (Button) getFragmentView().findViewById(
                R.id.add_as_a_friend);
        btnContactYou = (Button) getFragmentView().findViewById(
                R.id.mayi_contact_u);
        btnReportAbuse = (Button) getFragmentView().findViewById(
                R.id.report_abuse);
        ivSocialView = (ImageView) getFragmentView().findViewById(
                R.id.social_image_view);
        ivUserView = (ImageView) getFragmentView().findViewById(R.id.userView);
        etChatText = (EditText) getFragmentView().findViewById(
                R.id.et_message_text);
        btnSend = (ImageView) getFragmentView().findViewById(
                R.id.chat_send_btn);

        mChatLayout = (RelativeLayout) getFragmentView().findViewById(R.id.chatLayout);

        mSaveDataButton = (Button) getFragmentView().findViewById(R.id.save_data);

        setDataToFragment();

        mSaveDataButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callSaveDataAPI();
            }
        });
        // Opens LargeImageActivity with the position and an "image_data" extra whose form depends
        // on the source. In model mode it is a URL built from PROFILE_IMAGE_URL_PREFIX and the
        // category image name; in list mode it is the Base64 string held in
        // HomeActivity.mCategoryImageString. The getActivity() check skips the tap once the
        // fragment is detached.
        ivSocialView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(),
                            LargeImageActivity.class);
                    intent.putExtra("position", positionIndex);
                    if (mNotificationModel != null && CALLING_FRAGMENT.length() > 0)
                        intent.putExtra("image_data", Datastatic.PROFILE_IMAGE_URL_PREFIX + mNotificationModel.getCategoryImage());
                    else
                        intent.putExtra("image_data", HomeActivity.mCategoryImageString.get(positionIndex));


                    startActivity(intent);
                }
            }
        });
        // Opens the banner's web address through a navigate URI with the raw address appended
        // after "url=". When no installed app handles that scheme, the ActivityNotFoundException
        // is only printed, so the tap has no visible effect.
        mIvAdd.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View view) {
                String url;
                if (mNotificationModel != null && CALLING_FRAGMENT.length() > 0)
                    url = mNotificationModel.getBannerWebUrl();
                else
                    url = HomeActivity.mAddWebUrl.get(positionIndex);

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("googlechrome://navigate?url=" + url));
                try {
                    getActivity().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Same flow as the banner tap, taking the logo's web address from the model or from
        // HomeActivity.mLogoWebUrl at positionIndex.
        mIvLogo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                String url;
                if (mNotificationModel != null && CALLING_FRAGMENT.length() > 0)
                    url = mNotificationModel.getLogoWebUrl();
                else
                    url = HomeActivity.mLogoWebUrl.get(positionIndex);

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("googlechrome://navigate?url=" + url));
                try {
                    getActivity().startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Seeds canAddFriend and the button label from the local Database: any stored row for the
        // shown udid means this user is already a friend, so the first tap removes rather than
        // adds. Model mode checks the model's udid, and list mode checks udid_array at
        // positionIndex.
        if (mNotificationModel != null && CALLING_FRAGMENT.length() > 0) {
            if (mDataBase.getFriendCount(mNotificationModel.getFriendUdid()) > 0) {
                canAddFriend = false;
                btnAddFriend.setText(getString(R.string.remove_as_friend));

            }
        } else {
            if (mDataBase.getFriendCount(HomeActivity.udid_array.get(positionIndex)) > 0) {
                canAddFriend = false;
                btnAddFriend.setText(getString(R.string.remove_as_friend));

            }
        }


        // All five views share onClick, which dispatches on the view id, so every id handled there
        // must stay unique in the layout.
        btnSend.setOnClickListener(this);
        btnAddFriend.setOnClickListener(this);
        btnContactYou.setOnClickListener(this);
        btnReportAbuse.setOnClickListener(this);
        tvWeb.setOnClickListener(this);

        // Starts with an empty adapter. Chat history arrives later through command 39, and
        // populateMessageList then installs a new adapter in place of this one.
        chatArrayAdapter = new ChatArrayAdapter(getActivity(), R.layout.chat_message_layout);
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        messageList.setAdapter(chatArrayAdapter);
        Util.setListViewHeight(messageList);

        // Keeps the newest row in view after data changes. The observer belongs to this first
        // adapter only; once populateMessageList swaps in a new adapter, scrolling relies on
        // TRANSCRIPT_MODE_ALWAYS_SCROLL alone.
        chatArrayAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                messageList.setSelection(chatArrayAdapter.getCount() - 1);
            }
        });
    }

    /**
     * Uploads the user's own saved profile under "update_my_profile" through an ApiCallThread.
     * Without a connection it only shows the network toast, and nothing is queued for a later
     * retry.
     */
    private void callSaveDataAPI() {
        if (!Datastatic.checkInternetConnection(getActivity())) {

            int duration = 5;
            String message = getActivity().getResources().getString(
                    R.string.network_dialog_header)
                    + ":"
                    + getActivity().getResources().getString(
                    R.string.network_dialog_message);
            // Toast time is the word count plus two, in seconds, with a floor of five. A message
            // that Util.countWords counts as 2 words gives 4, which is raised to 5 seconds; one of
            // 7 words gives 9 seconds.
            int wordCount = Util.countWords(message);
            wordCount = 2 + wordCount;
            if (wordCount < 5) {
                duration = 5;
            } else {
                duration = wordCount;
            }
            final Toast toast = Toast.makeText(getActivity(), getActivity()
                    .getResources().getString(R.string.network_dialog_header)
                    + ":"
                    + getActivity().getResources().getString(
                    R.string.network_dialog_message), Toast.LENGTH_SHORT);
            toast.show();
            // Re-show the toast every second so it stays up for about a second per word
            new CountDownTimer(duration * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                public void onFinish() {
                    toast.cancel();
                }
            }.start();

        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                // Every value comes from SharedPreference_main, so what is uploaded is the locally
                // saved profile, not the other user's profile this screen displays.
                jsonObject.put("sender_id", mSpMain.getUser_id()); //get user id
                jsonObject.put("category", mSpMain.getMyCategory()); //get category
                jsonObject.put("country", mSpMain.getMyCountry()); // get mCountry
                jsonObject.put("firstname", mSpMain.getMyFirstName());  // firstname
                jsonObject.put("lastname", mSpMain.getMyLastName());  // lastname
                jsonObject.put("help_index", mSpMain.getHelpIndex());
                jsonObject.put("industry_index", mSpMain.getIndustryIndex());
                jsonObject.put("need_help", mSpMain.getMyNeedHelp());
                jsonObject.put("offer", mSpMain.getMyOffer());
                jsonObject.put("request", mSpMain.getMyRequest());
                jsonObject.put("seat", mSpMain.getMySeat());
                jsonObject.put("social_net", mSpMain.getMySocial());
                jsonObject.put("track_index", mSpMain.getTrackIndex());
                jsonObject.put("tweet", mSpMain.getMyTweet());
                jsonObject.put("user_app_id", mSpMain.getApp_ID());
                jsonObject.put("wagon", mSpMain.getMyWagon());
                jsonObject.put("web", mSpMain.getMyWeb());
                // use_type packs the two toast flags into one code: humanity alone gives "1",
                // culture alone "2", both "3" and neither "0". Any non-empty stored string counts
                // as set. setDataToFragment maps mCultureHumanityCheck with the same numbering to
                // the humanity, culture or combined badge.
                boolean humanityCheck, cultureCheck;

                if (mSpMain.getHUMANITY_TOAST().length() < 1) {
                    humanityCheck = false;
                } else {
                    humanityCheck = true;
                }
                if (mSpMain.getCULTURE_TOAST().length() < 1) {
                    cultureCheck = false;
                } else {
                    cultureCheck = true;
                }
                if (cultureCheck && humanityCheck) {
                    jsonObject.put("use_type", "3");
                } else if (cultureCheck) {
                    jsonObject.put("use_type", "2");
                } else if (humanityCheck) {
                    jsonObject.put("use_type", "1");

                } else {
                    jsonObject.put("use_type", "0");
                }
                jsonObject.put("device_type", "Android");
                jsonObject.put("cat_image", mSpMain.getMyCategoryImage());
                jsonObject.put("profile_image", mSpMain.getMyUserImage());

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject);

                JSONObject object1 = new JSONObject();
                object1.put("update_my_profile", jsonArray);

                // Encrypts the serialized request with Util.encrypt and Constants.ivBytes, then
                // Base64-encodes it. If encryption throws, the error is printed and the thread
                // below is still started, with a null payload.
                String encryptedData_check = null;
                try {
                    byte[] encryptedData_check2 = Util.encrypt(Constants.ivBytes, "YOUR_32_BYTE_ENCRYPTION_KEY_HERE", object1.toString());
                    encryptedData_check = Base64.encodeToString(encryptedData_check2, Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                ApiCallThread apiCall = new ApiCallThread(encryptedData_check);
                apiCall.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the profile views from one of two sources. With a model, each optional row is shown
     * only when its field is non-empty, and the chat layout becomes visible at once. With the
     * HomeActivity lists, the same checks run at positionIndex, images arrive as Base64 text, and
     * the shown user is removed from Constants.senderList. Index strings for track, help or
     * industry must parse as decimal ints inside their label array, or parseInt or the array
     * lookup throws.
     */
    private void setDataToFragment() {
        if (mNotificationModel != null && CALLING_FRAGMENT.length() > 0) {
            // fragmentType 1 relabels the buttons as accept and decline, and 0 makes the second
            // button delete the profile. The save button is hidden only on these two paths.
            if (fragmentType == 1) {

                btnAddFriend.setText(getActivity().getResources().getString(
                        R.string.accept_btn));
                btnContactYou.setText(getActivity().getResources().getString(
                        R.string.decline_btn));
                mSaveDataButton.setVisibility(View.GONE);
            } else if (fragmentType == 0) {

                btnContactYou.setText(getActivity().getResources().getString(
                        R.string.delete_profile));
                mSaveDataButton.setVisibility(View.GONE);
            }
            mChatLayout.setVisibility(View.VISIBLE);

            // toUpperCase without a Locale follows the device's default locale, so casing rules of
            // that locale apply to names.
            tvFirstName.setText(mNotificationModel.getFirstName().toUpperCase());
            tvLastName.setText(mNotificationModel.getLastName().toUpperCase());


            // The trip header and separator stay only if a track index or a wagon exists. Each
            // present value fills its own view, and each missing one hides just that view. For
            // example, an empty track index with wagon "7" hides mTvTrack and shows the wagon_new
            // text followed by " 7".
            if (mNotificationModel.getTrackIndex().length() > 0 || mNotificationModel.getWagon().length() > 0) {

                if (mNotificationModel.getTrackIndex().length() > 0) {
                    mTvTrack.setText(trackDataArray[Integer.parseInt(mNotificationModel.getTrackIndex())]);
                } else {
                    mTvTrack.setVisibility(View.GONE);
                }
                if (mNotificationModel.getWagon().length() > 0) {
                    mTvWagon.setText(getResources().getString(R.string.wagon_new) + " " + mNotificationModel.getWagon());
                } else {
                    mTvWagon.setVisibility(View.GONE);
                }

            } else {
                mTvWagon.setVisibility(View.GONE);
                mTvTrack.setVisibility(View.GONE);
                mTvMyTrip.setVisibility(View.GONE);
                mViewMessageSeparator.setVisibility(View.GONE);
            }

            // The seat is written to tvLocation, which is bound to the track_layout view id; an
            // empty seat hides it.
            if (mNotificationModel.getSeat().length() > 0) {
                tvLocation.setText(mNotificationModel.getSeat());
            } else {
                tvLocation.setVisibility(View.GONE);
            }
            // A help index wins over free text: needHelp "x" with helpIndex "1" shows
            // helpDataArray[1], not "x". An empty needHelp hides the row even when an index is
            // set.
            if (mNotificationModel.getNeedHelp().length() > 0) {
                if (mNotificationModel.getHelpIndex().length() > 0)
                    tvNeedHelp.setText(helpDataArray[Integer.parseInt(mNotificationModel.getHelpIndex())]);
                else
                    tvNeedHelp.setText(mNotificationModel.getNeedHelp());
            } else {
                mNeedHelpLayout.setVisibility(View.GONE);
            }

            // Request, tweet, offer, social network and country follow one rule: empty text hides
            // the whole row layout, not only the text view.
            if (mNotificationModel.getRequest().length() > 0) {
                tvMyRequest.setText(mNotificationModel.getRequest());
            } else {
                mRequestLayout.setVisibility(View.GONE);
            }

            if (mNotificationModel.getTweet().length() > 0) {
                tvMyTweet.setText(mNotificationModel.getTweet());
            } else {
                mTweetLayout.setVisibility(View.GONE);
            }

            if (mNotificationModel.getOffer().length() > 0) {
                tvMyOffer.setText(mNotificationModel.getOffer());
            } else {
                mOfferLayout.setVisibility(View.GONE);
            }
            if (mNotificationModel.getSocialNet().length() > 0) {
                tvMySocialNet.setText(mNotificationModel.getSocialNet());
            } else {
                mSocialLayout.setVisibility(View.GONE);
            }
            if (mNotificationModel.getCountry().length() > 0) {
                tvMyCountry.setText(mNotificationModel.getCountry());
            } else {
                mCountryLayout.setVisibility(View.GONE);
            }
            // Model mode checks only the industry index, so a model with industry text but no
            // index has its row hidden. The inner test repeats the outer one and always passes.
            if (mNotificationModel.getIndustryIndex().length() > 0) {
                if (mNotificationModel.getIndustryIndex().length() > 0)
                    tvMyIndustry.setText(industryDataArray[Integer.parseInt(mNotificationModel.getIndustryIndex())]);
            } else {
                mIndustryLayout.setVisibility(View.GONE);
            }

            // Category and web hide only their text views; the web text is also what the
            // tv_web_link tap opens.
            if (mNotificationModel.getCategory().length() > 0) {
                tvCategory.setText(mNotificationModel.getCategory());
            } else {
                tvCategory.setVisibility(View.GONE);
            }
            if (mNotificationModel.getWeb().length() > 0) {
                tvWeb.setText(mNotificationModel.getWeb());
            } else {
                tvWeb.setVisibility(View.GONE);
            }

            // Model images are loaded by name from the server through Glide at 120x120 with centre
            // cropping. Names of one character or less count as missing. A missing profile image
            // leaves ivUserView as the layout set it, while a missing category image hides
            // ivSocialView.
            if (mNotificationModel.getProfileImage().length() > 1) {
                Glide.with(Mayi.getContext()).load(Datastatic.PROFILE_IMAGE_URL_PREFIX + mNotificationModel.getProfileImage()).asBitmap().override(120, 120).centerCrop().into(ivUserView);
            }
            if (mNotificationModel.getCategoryImage().length() > 1) {
                Glide.with(Mayi.getContext()).load(Datastatic.PROFILE_IMAGE_URL_PREFIX + mNotificationModel.getCategoryImage()).asBitmap().override(120, 120).centerCrop().into(ivSocialView);
            } else {
                ivSocialView.setVisibility(View.GONE);
            }
            if (mNotificationModel.getLogoUrl().length() > 1) {
                String url = mNotificationModel.getLogoUrl();
                if (!url.contains("http://") && !url.contains("https://"))
                    url = "http://" + mNotificationModel.getLogoUrl();
                Glide.with(Mayi.getContext()).load(url).asBitmap().override(120, 120).centerCrop().into(mIvLogo);
            } else {
                mIvLogo.setVisibility(View.GONE);
            }
            if (mNotificationModel.getBannerUrl().length() > 1) {
                String url = mNotificationModel.getBannerUrl();
                if (!url.contains("http://") && !url.contains("https://"))
                    url = "http://" + mNotificationModel.getBannerUrl();
                Glide.with(Mayi.getContext()).load(url).asBitmap().fitCenter().into(mIvAdd);
            } else {
                mIvAdd.setVisibility(View.GONE);
            }
        } else {
            // List mode: every HomeActivity list read below must hold an entry at positionIndex,
            // or get throws IndexOutOfBoundsException.
            tvFirstName.setText(HomeActivity.mMyFirstName.get(positionIndex)
                    .toUpperCase());
            tvLastName.setText(HomeActivity.mMyLastName.get(positionIndex)
                    .toUpperCase());

            // This test also counts mTrack, so the trip header stays when only mTrack is set, even
            // though the track and wagon texts are both hidden then.
            if (HomeActivity.mTrack.get(positionIndex).length() > 0 ||
                    HomeActivity.mTrackIndex.get(positionIndex).length() > 0 || HomeActivity.mWagon.get(positionIndex).length() > 0) {
                if (HomeActivity.mTrackIndex.get(positionIndex).length() > 0) {
                    // Same index lookup as in model mode, with the same requirement that the
                    // string parse to an index inside trackDataArray.
                    mTvTrack.setText(trackDataArray[Integer.parseInt(HomeActivity.mTrackIndex.get(positionIndex))]);
                } else {
                    mTvTrack.setVisibility(View.GONE);
                }
                if (HomeActivity.mWagon.get(positionIndex).length() > 0) {
                    mTvWagon.setText(getResources().getString(R.string.wagon_new) + " " + HomeActivity.mWagon.get(positionIndex));
                } else {
                    mTvWagon.setVisibility(View.GONE);
                }
            } else {
                mTvTrack.setVisibility(View.GONE);
                mTvWagon.setVisibility(View.GONE);
                mTvMyTrip.setVisibility(View.GONE);
                mViewMessageSeparator.setVisibility(View.GONE);
            }
            // Unlike model mode, an empty seat leaves tvLocation visible with whatever text the
            // layout gave it.
            if (HomeActivity.mSeat.get(positionIndex).length() > 0) {
                tvLocation.setText(HomeActivity.mSeat.get(positionIndex));
            }

            if (HomeActivity.mNeedHelp.get(positionIndex).length() > 0) {
                if (HomeActivity.mHelpIndex.get(positionIndex).length() > 0)
                    tvNeedHelp.setText(helpDataArray[Integer.parseInt(HomeActivity.mHelpIndex.get(positionIndex))]);
                else
                    tvNeedHelp.setText(HomeActivity.mNeedHelp.get(positionIndex));
            } else {
                mNeedHelpLayout.setVisibility(View.GONE);
            }

            if (HomeActivity.mMyRequest.get(positionIndex).length() > 0) {
                tvMyRequest.setText(HomeActivity.mMyRequest.get(positionIndex));
            } else {
                mRequestLayout.setVisibility(View.GONE);
            }

            if (HomeActivity.mMyTweet.get(positionIndex).length() > 0) {
                tvMyTweet.setText(HomeActivity.mMyTweet.get(positionIndex));
            } else {
                mTweetLayout.setVisibility(View.GONE);
            }

            if (HomeActivity.mMyOffer.get(positionIndex).length() > 0) {
                tvMyOffer.setText(HomeActivity.mMyOffer.get(positionIndex));
            } else {
                mOfferLayout.setVisibility(View.GONE);
            }
            if (HomeActivity.mMySocialNet.get(positionIndex).length() > 0) {
                tvMySocialNet.setText(HomeActivity.mMySocialNet.get(positionIndex));
            } else {
                mSocialLayout.setVisibility(View.GONE);
            }
            if (HomeActivity.mMyCountry.get(positionIndex).length() > 0) {
                tvMyCountry.setText(HomeActivity.mMyCountry.get(positionIndex));
            } else {
                mCountryLayout.setVisibility(View.GONE);
            }
            // List mode falls back to the industry text when no index is stored, unlike model
            // mode, which hides the row.
            if (HomeActivity.mMyIndustry.get(positionIndex).length() > 0) {
                if (HomeActivity.mIndustryIndex.get(positionIndex).length() > 0)
                    tvMyIndustry.setText(industryDataArray[Integer.parseInt(HomeActivity.mIndustryIndex.get(positionIndex))]);
                else
                    tvMyIndustry.setText(HomeActivity.mMyIndustry.get(positionIndex));
            } else {
                mIndustryLayout.setVisibility(View.GONE);
            }
            if (HomeActivity.mCategory.get(positionIndex).length() > 0) {
                tvCategory.setText(HomeActivity.mCategory.get(positionIndex));
            } else {
                tvCategory.setVisibility(View.GONE);
            }
            if (HomeActivity.mWeb.get(positionIndex).length() > 0) {
                tvWeb.setText(HomeActivity.mWeb.get(positionIndex));
            } else {
                tvWeb.setVisibility(View.GONE);
            }

            // removeAll drops every copy of the shown user's app id from the shared
            // Constants.senderList, not just the first, because it removes all elements equal to
            // any element of mDeleteList.
            if (Constants.senderList.contains(HomeActivity.mAppId.get(positionIndex))) {
                ArrayList<String> mDeleteList = new ArrayList<>();
                mDeleteList.add(HomeActivity.mAppId.get(positionIndex));
                Constants.senderList.removeAll(mDeleteList);
                mDeleteList.clear();
            }
            // The badge follows the code: "1" humanity, "2" culture, "3" both, and any other value
            // hides the view. These are the same codes callSaveDataAPI sends as use_type.
            if (HomeActivity.mCultureHumanityCheck.get(positionIndex).equalsIgnoreCase("1")) {
                cultureHumanityView.setVisibility(View.VISIBLE);
                cultureHumanityView.setImageResource(R.drawable.humanity);
            } else if (HomeActivity.mCultureHumanityCheck.get(positionIndex)
                    .equalsIgnoreCase("2")) {
                cultureHumanityView.setVisibility(View.VISIBLE);
                cultureHumanityView.setImageResource(R.drawable.culture);
            } else if (HomeActivity.mCultureHumanityCheck.get(positionIndex)
                    .equalsIgnoreCase("3")) {
                cultureHumanityView.setVisibility(View.VISIBLE);
                cultureHumanityView.setImageResource(R.drawable.culture_humanity);
            } else {
                cultureHumanityView.setVisibility(View.GONE);
            }

            // List mode keeps images as Base64 text and decodes them here. Base64.decode throws
            // IllegalArgumentException on malformed input, and decodeByteArray returns null for
            // bytes that are not an image, which leaves the view empty.
            if (HomeActivity.mUserImageString.get(positionIndex).length() > 1) {
                byte[] decodedString = Base64.decode(HomeActivity.mUserImageString.get(positionIndex), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ivUserView.setImageBitmap(decodedByte);
            }
            // A missing category image hides ivSocialView, so its tap handler, which passes
            // mCategoryImageString on to LargeImageActivity, cannot be reached with an empty
            // string.
            if (HomeActivity.mCategoryImageString.get(positionIndex).length() > 1) {
                byte[] decodedString = Base64.decode(HomeActivity.mCategoryImageString.get(positionIndex), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ivSocialView.setImageBitmap(decodedByte);
            } else {
                ivSocialView.setVisibility(View.GONE);
            }

            if (HomeActivity.mLogoUrl.get(positionIndex).length() > 1) {
                String url = HomeActivity.mLogoUrl.get(positionIndex);
                if (!url.contains("http://"))
                    url = "http://" + HomeActivity.mLogoUrl.get(positionIndex);

                Glide.with(Mayi.getContext()).load(url).asBitmap().override(120, 120).centerCrop().into(mIvLogo);
            } else {
                mIvLogo.setVisibility(View.GONE);
            }


            if (HomeActivity.mAddUrl.get(positionIndex).length() > 1) {
                String url = HomeActivity.mAddUrl.get(positionIndex);
                if (!url.contains("http://"))
                    url = "http://" + HomeActivity.mAddUrl.get(positionIndex);

                Glide.with(Mayi.getContext()).load(url).asBitmap().fitCenter().into(mIvAdd);
            } else {
                mIvAdd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the user to confirm deleting the profile; "yes" sends the same DECLINED update as the
     * decline button, through profileApi(false). builder.show() displays the dialog, and the
     * returned value is a second dialog from create(), which the only caller ignores.
     */
    private AlertDialog showProfileDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(
                getActivity().getResources().getString(
                        R.string.delete_profile_dialog))
                .setPositiveButton(R.string.dialog_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                profileApi(false);
                            }
                        })
                .setNegativeButton(R.string.dialog_No,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
        return builder.create();

    }

    /**
     * Rebuilds the chat view from the parallel lists of the last command 39 reply and replaces the
     * adapter, so earlier rows and the observer added in initializeViews go with the old adapter.
     * The lists must already hold a parsed reply, because they are null before the first one.
     */
    private void populateMessageList() {
        chatArrayAdapter = new ChatArrayAdapter(Mayi.getContext(), R.layout.chat_message_layout);

        List<ChatMessage> chatMessageList = new ArrayList<>();
        for (int i = 0; i < mMessageList.size(); i++) {
            // Direction true marks a message sent by the signed-in user, as command 39 decides by
            // comparing sender_id with the stored user id.
            chatMessageList.add(new ChatMessage(mMessageDirection.get(i), mMessageList.get(i), mMessageDate.get(i), mMessageTimeList.get(i)));
        }
        // Sorts by the ChatMessage time string parsed as "yyyy-dd-MM HH:mm:ss", with day before
        // month. If either side fails to parse, compare returns 0. Collections.sort is stable, so
        // messages that compare equal keep the order in which command 39 added them, which is the
        // reverse of the server array.
        Collections.sort(chatMessageList, new Comparator<ChatMessage>() {
            public int compare(ChatMessage chatMessage, ChatMessage anotherChatMessage) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-dd-MM HH:mm:ss");
                Date strDate = null;
                try {
                    strDate = simpleDateFormat.parse(chatMessage.time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Date secDate = null;
                try {
                    secDate = simpleDateFormat.parse(anotherChatMessage.time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (strDate != null && secDate != null) {
                    return strDate.compareTo(secDate);
                }
                return 0;
            }
        });


        // The list view gets the new adapter here, so transcript mode and the height adjustment
        // are applied again for it.
        chatArrayAdapter.addAllMessageList(chatMessageList);
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        messageList.setAdapter(chatArrayAdapter);
        Util.setListViewHeight(messageList);
    }

    /**
     * Rejects text that is empty after trimming and returns false. Otherwise it clears the input
     * box first and then sends the untrimmed text. Both callers in onClick ignore the result.
     */
    private boolean sendChatMessage(String chat) {

        if (chat.trim().length() > 0) {
            etChatText.setText("");
            sendMessageAPI(chat);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sends one chat message under "send_message" on a Receive_reply thread. Receiver id and token
     * come from the model when present, otherwise from HomeActivity.mAppId and udid_array at
     * positionIndex. Sender name and token come from SharedPreference_main. A JSON error is
     * printed and nothing is sent. The message appears in the list only after the command 2 reply
     * triggers loadContent.
     */
    private void sendMessageAPI(String chat) {

        try {
            String receiver_code = "";
            String receiver_token = "";
            if (mNotificationModel != null) {
                receiver_code = mNotificationModel.getUserId();
                receiver_token = mNotificationModel.getFriendUdid();
            } else {
                receiver_code = HomeActivity.mAppId.get(positionIndex);
                receiver_token = HomeActivity.udid_array.get(positionIndex);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("message", chat);
            jsonObject.put("device_type", "Android");
            jsonObject.put("sender_id", mSpMain.getUser_id());
            jsonObject.put("reciever_id", receiver_code);
            jsonObject.put("send_to", receiver_token);
            jsonObject.put("firstname", mSpMain.getMyFirstName());
            jsonObject.put("lastname", mSpMain.getMyLastName());
            jsonObject.put("sendertoken", mSpMain.getApp_ID());
            // timezone carries the device offset as computed by Util.utcDifference, and
            // messagetype is always "request" for messages sent from this screen.
            jsonObject.put("timezone", Util.utcDifference(getActivity()));
            jsonObject.put("messagetype", "request");
            JSONArray jsonArray = new JSONArray();

            jsonArray.put(jsonObject);
            JSONObject object_sign = new JSONObject();
            object_sign.put("send_message", jsonArray);

            String encryptedData_check = null;
            try {
                byte[] encryptedData_check2 = Util.encrypt(Constants.ivBytes, "YOUR_32_BYTE_ENCRYPTION_KEY_HERE", object_sign.toString());
                encryptedData_check = Base64.encodeToString(encryptedData_check2, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }


            Receive_reply send;
            send = new Receive_reply(encryptedData_check);
            send.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the whole conversation between the signed-in user and the shown user under
     * "chat_messages_between" on a MessageListThread. Besides being the BaseFragment content load,
     * it runs after a confirmed send (command 2, status "1") and when the receiver sees a new
     * message from this user. Each reply rebuilds the list instead of appending to it.
     */
    @Override
    protected void loadContent() {
        try {
            JSONObject jsonObject_chat = new JSONObject();
            // requestor is the signed-in user, and chatwith follows the same model-or-list choice
            // as sendMessageAPI, so both calls address the same person.
            jsonObject_chat.put("requestor", mSpMain.getUser_id());
            if (mNotificationModel != null)
                jsonObject_chat.put("chatwith", mNotificationModel.getUserId());
            else
                jsonObject_chat.put("chatwith", HomeActivity.mAppId.get(positionIndex));

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject_chat);
            JSONObject object_sign = new JSONObject();
            object_sign.put("chat_messages_between", jsonArray);

            String encryptedData_check = null;
            try {
                byte[] encryptedData_check2 = Util.encrypt(Constants.ivBytes, "YOUR_32_BYTE_ENCRYPTION_KEY_HERE", object_sign.toString());
                encryptedData_check = Base64.encodeToString(encryptedData_check2, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MessageListThread reply;
            reply = new MessageListThread(encryptedData_check);
            reply.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.fragment_description;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onSwitchToNextFragment(int index) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.chat_send_btn:
                sendChatMessage(etChatText.getText().toString());
                break;
            // Three cases. fragmentType 1 with a model accepts the request. fragmentType 0 with a
            // model toggles the model's udid as a friend. Any other combination, including no
            // model, toggles the HomeActivity udid at positionIndex. Each toggle writes the
            // Database first, then flips canAddFriend and the label, so the two stay in step.
            case R.id.add_as_a_friend:

                String UDID = null;
                if (fragmentType == 1 && mNotificationModel != null) {
                    profileApi(true);
                } else if (fragmentType == 0 && mNotificationModel != null) {
                    UDID = mNotificationModel.getFriendUdid();
                    if (canAddFriend) {
                        mDataBase.InsertFreindsData(UDID);
                        canAddFriend = false;
                        btnAddFriend.setText(getString(R.string.remove_as_friend));
                    } else {
                        mDataBase.deleteFreindData(UDID);
                        btnAddFriend.setText(getString(R.string.add_As_freind));
                        canAddFriend = true;
                    }
                } else {
                    UDID = HomeActivity.udid_array.get(positionIndex);
                    if (canAddFriend) {
                        mDataBase.InsertFreindsData(UDID);
                        canAddFriend = false;
                        btnAddFriend.setText(getString(R.string.remove_as_friend));
                    } else {
                        mDataBase.deleteFreindData(UDID);
                        btnAddFriend.setText(getString(R.string.add_As_freind));
                        canAddFriend = true;
                    }
                }


                break;
            // fragmentType 1 with a model declines at once, and 0 with a model asks for
            // confirmation first. Otherwise a fixed contact request goes out as an ordinary chat
            // message.
            case R.id.mayi_contact_u:

                if (fragmentType == 1 && mNotificationModel != null) {
                    profileApi(false);
                } else if (fragmentType == 0 && mNotificationModel != null) {
                    showProfileDialog();
                } else {
                    // Sending through sendChatMessage also clears whatever the user had typed in
                    // the input box, although that text is not what gets sent.
                    String message = "MAY I CONTACT YOU?";
                    sendChatMessage(message);
                }

                break;
            case R.id.report_abuse:
                reportAbuseApi();
                break;
            case R.id.tv_web_link:
                if (tvWeb.getText().toString().length() > 1) {
                    String url = tvWeb.getText().toString();
                    if (url.contains("http")) {
                        Intent i = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(url));
                        startActivity(i);
                    } else {
                        url = "http://" + tvWeb.getText().toString();
                        Intent i = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(url));
                        startActivity(i);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks connectivity before asking anything. The abuse dialog, not this method, builds and
     * sends the report, and offline taps only show the timed network toast.
     */
    private void reportAbuseApi() {
        if (!Datastatic.checkInternetConnection(getActivity())) {

            int duration = 5;
            String message = getActivity().getResources().getString(
                    R.string.network_dialog_header)
                    + ":"
                    + getActivity().getResources().getString(
                    R.string.network_dialog_message);
            int wordCount = Util.countWords(message);
            wordCount = 2 + wordCount;
            if (wordCount < 5) {
                duration = 5;
            } else {
                duration = wordCount;
            }
            final Toast toast = Toast.makeText(getActivity(), getActivity()
                    .getResources().getString(R.string.network_dialog_header)
                    + ":"
                    + getActivity().getResources().getString(
                    R.string.network_dialog_message), Toast.LENGTH_SHORT);
            toast.show();
            new CountDownTimer(duration * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                public void onFinish() {
                    toast.cancel();
                }
            }.start();

        } else {
            showAbuseDialog();
        }


    }

    /**
     * On OK, builds an HTML-like report and posts it under "inappropriate_user_alert" on a
     * Receive_reply thread; Cancel only dismisses the dialog.
     */
    private AlertDialog showAbuseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.abuse_report_dialog)
                .setPositiveButton(R.string.alert_ok_button,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                JSONObject json = new JSONObject();

                                try {
                                    String message;
                                    String message_data;
                                    if (mNotificationModel != null) {
                                        String udid = mNotificationModel
                                                .getFriendUdid();
                                        // Model mode has no IMEI for the reported user, so that
                                        // header line is left blank after its label.
                                        message = "<html>" + "<p>" + "ABUSIVE CONTENT reported for following UDID: " + udid.trim() + "\n" + "</p>" + "\n\n\n" + "<p>" + "ABUSIVE CONTENT reported for following IMEI: " + "\n" + "</p>" + "\n" + "</html>";
                                        // Fields are joined with "_-_" in fourteen fixed slots:
                                        // first, last, track, wagon, seat, need help, request,
                                        // tweet, offer, social, country, industry, category, web.
                                        // Model mode fills track with "" and industry with " " to
                                        // keep the positions aligned with list mode, and does not
                                        // trim country. For example, first "A", last "B" and empty
                                        // track give "\nA_-_B_-__-_", followed by the rest.
                                        message_data = "\n"
                                                + mNotificationModel
                                                .getFirstName().trim()
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getLastName().trim())
                                                .concat("_-_")
                                                .concat("")
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getWagon().trim())
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getSeat().trim())
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getNeedHelp().trim())
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getRequest().trim())
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getTweet().trim())
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getOffer().trim())
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getSocialNet().trim())
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getCountry())
                                                .concat("_-_")
                                                .concat(" ")
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getCategory().trim())
                                                .concat("_-_")
                                                .concat(mNotificationModel
                                                        .getWeb().trim())
                                                + "\n";
                                    } else {
                                        // List mode takes the reported user's udid and IMEI from
                                        // HomeActivity at positionIndex, so both lists must hold
                                        // that entry.
                                        String udid = HomeActivity.udid_array
                                                .get(positionIndex);
                                        String imei = HomeActivity.imei_array
                                                .get(positionIndex);
                                        message = "<html>" + "<p>" + "ABUSIVE CONTENT reported for following UDID: " + udid.trim() + "\n" + "</p>" + "\n\n\n" + "<p>" + "ABUSIVE CONTENT reported for following IMEI: " + imei.trim() + "\n" + "</p>" + "\n" + "</html>";
                                        message_data = "\n"
                                                + HomeActivity.mMyFirstName
                                                .get(positionIndex).trim()
                                                .concat("_-_")
                                                .concat(HomeActivity.mMyLastName
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mTrack
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mWagon
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mSeat
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mNeedHelp
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mMyRequest
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mMyTweet
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mMyOffer
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mMySocialNet
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mMyCountry
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mMyIndustry
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mCategory
                                                        .get(positionIndex)
                                                        .trim())
                                                .concat("_-_")
                                                .concat(HomeActivity.mWeb
                                                        .get(positionIndex)
                                                        .trim())
                                                + "\n";
                                    }

                                    // Appends the reported text and the reporter's own app id and
                                    // IMEI from SharedPreference_main, so the receiving side gets
                                    // both parties in one string under "text".
                                    message += "\n"
                                            + "<html><p>\n\nTEXT REPORTED: "
                                            + message_data
                                            + "\n" + "</p>" + "\n\n\n" + "<p>"
                                            + "SENDER UDID: "
                                            + mSpMain.getApp_ID()
                                            + "\n" + "</p>" + "\n\n\n" + "<p>"
                                            + "SENDER IMEI: "
                                            + mSpMain.getimei() + "</p>"
                                            + "</html>";
                                    json.put("text", message);
                                    JSONArray json_array = new JSONArray();
                                    json_array.put(json);

                                    JSONObject json_obj = new JSONObject();
                                    json_obj.put("inappropriate_user_alert",
                                            json_array);

                                    String encryptedData_check = null;
                                    try {
                                        byte[] encryptedData_check2 = Util.encrypt(Constants.ivBytes, "YOUR_32_BYTE_ENCRYPTION_KEY_HERE", json_obj.toString());
                                        encryptedData_check = Base64.encodeToString(encryptedData_check2, Base64.DEFAULT);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    Receive_reply reply;
                                    reply = new Receive_reply(
                                            encryptedData_check.toString());
                                    reply.start();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .setNegativeButton(R.string.inapp_dialog_detail_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
        return builder.create();
    }

    // Commands are the result codes posted by the API threads
    @Override
    public boolean updateScreen(UIMessage uiMessage) {
        // Dispatches on the command code and returns true for every code handled here, false
        // otherwise. Some branches build toasts with getActivity(), which is null once the
        // fragment is detached, while others use the Mayi application context. Command 2 toasts
        // and reloads the chat on status "1", shows user_reply_note on status "2" only when parsed
        // history holds a message, and does nothing on "0".
        if (uiMessage.getCommand() == 2) {
            JSONObject json = (JSONObject) uiMessage.getScreenData();
            try {
                String status = json.getString("status");
                if (status.equals("1")) {
                    int duration = 5;
                    String message = getActivity().getResources().getString(
                            R.string.status)
                            + ":"
                            + getActivity().getResources().getString(
                            R.string.message_sent);
                    int wordCount = Util.countWords(message);
                    wordCount = 2 + wordCount;
                    if (wordCount < 5) {
                        duration = 5;
                    } else {
                        duration = wordCount;
                    }
                    final Toast toast = Toast.makeText(getActivity(), getActivity()
                            .getResources().getString(R.string.status)
                            + ":"
                            + getActivity().getResources().getString(
                            R.string.message_sent), Toast.LENGTH_SHORT);
                    toast.show();
                    new CountDownTimer(duration * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            toast.show();
                        }

                        public void onFinish() {
                            toast.cancel();
                        }
                    }.start();
                    // Reloading after a confirmed send is what makes the new message appear,
                    // because sendMessageAPI never adds a row locally.
                    loadContent();
                } else if (status.equals("2") && mMessageReceiverId.size() > 0) {
                    Toast.makeText(
                            Mayi.getContext(),
                            Mayi.getContext().getResources()
                                    .getString(R.string.user_reply_note),
                            Toast.LENGTH_SHORT).show();
                } else if (status.equals("0")) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (uiMessage.getCommand() == 7) {
            Toast.makeText(
                    Mayi.getContext(),
                    Mayi.getContext().getResources()
                            .getString(R.string.message_fail),
                    Toast.LENGTH_SHORT).show();
            System.out.println("failed");
        } else if (uiMessage.getCommand() == 39) {
            // Command 39 replaces all message lists before reading the status, so a status "0"
            // reply leaves them empty rather than stale while the adapter keeps its previous rows.
            // The "profile" array is read from last to first. Each date is converted twice by
            // Util: once into mMessageDate and once into mMessageTimeList. The chat layout is made
            // visible here but never hidden.
            JSONObject json = (JSONObject) uiMessage.getScreenData();
            try {
                mMessageFirstName = new ArrayList<String>();
                mMessageLastName = new ArrayList<String>();
                mMessageDate = new ArrayList<String>();
                mMessageList = new ArrayList<String>();
                mMessageReceiverId = new ArrayList<String>();
                mMessageSenderId = new ArrayList<String>();
                mMessageToken = new ArrayList<>();
                mMessageDirection = new ArrayList<>();
                mMessageTimeList = new ArrayList<>();
                String status = json.getString("status");
                if (status.equals("1")) {
                    JSONArray jsonArray = json.getJSONArray("profile");
                    if (jsonArray.length() > 0)
                        mChatLayout.setVisibility(View.VISIBLE);
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        mMessageToken.add(obj.getString("sendertoken"));
                        mMessageFirstName.add(obj.getString("firstname"));
                        mMessageLastName.add(obj.getString("lastname"));
                        mMessageReceiverId.add(obj.getString("reciever_id"));
                        mMessageSenderId.add(obj.getString("sender_id"));

                        // Direction compares sender_id with the stored user id ignoring case; both
                        // branches store the same message text.
                        if (obj.getString("sender_id").equalsIgnoreCase(mSpMain.getUser_id())) {
                            mMessageList.add(obj.getString("message"));
                            mMessageDirection.add(true);
                        } else {
                            mMessageList.add(obj.getString("message"));
                            mMessageDirection.add(false);
                        }
                        mMessageDate.add(Util.getDateInUtcConversion(obj
                                .getString("date")));
                        mMessageTimeList.add(Util.getDateUtcConversion(obj.getString("date")));

                    }
                    populateMessageList();
                } else if (status.equals("0")) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (uiMessage.getCommand() == 3) {

            Toast.makeText(
                    Mayi.getContext(),
                    Mayi.getContext().getResources()
                            .getString(R.string.message_fail),
                    Toast.LENGTH_SHORT).show();

        } else if (uiMessage.getCommand() == 50) {

            // Command 50 stores the same in-app state for status "1" and "0" and nothing for other
            // statuses, then shows the inapp toast for all of them, timed by the word-count rule.
            JSONObject json = (JSONObject) uiMessage.getScreenData();
            try {
                String status = json.getString("status");
                if (status.equals("1")) {
                    mSpMain.InAppPurchaseStat("InappdoneSuccessfully");
                } else if (status.equals("0")) {

                    mSpMain.InAppPurchaseStat("InappdoneSuccessfully");

                }
                int duration = 5;
                String message = Mayi
                        .getContext()
                        .getResources()
                        .getString(R.string.inapp_dialog_header)
                        + ":"
                        + Mayi.getContext().getResources()
                        .getString(R.string.inapp_dialog_message);
                int wordCount = Util.countWords(message);
                wordCount = 2 + wordCount;
                if (wordCount < 5) {
                    duration = 5;
                } else {
                    duration = wordCount;
                }
                final Toast toast = Toast.makeText(
                        Mayi.getContext(),
                        Mayi.getContext().getResources()
                                .getString(R.string.inapp_dialog_header)
                                + ":"
                                + Mayi.getContext().getResources()
                                .getString(R.string.inapp_dialog_message),
                        Toast.LENGTH_SHORT);
                toast.show();
                new CountDownTimer(duration * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        toast.show();
                    }

                    public void onFinish() {
                        toast.cancel();
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (uiMessage.getCommand() == 51) {
            // Commands 51 and 6 both show the connection toast with the word-count duration and no
            // other side effect.
            int duration = 5;
            String message = Mayi.getContext().getResources()
                    .getString(R.string.connection_dialog_header)
                    + ":"
                    + Mayi.getContext().getResources()
                    .getString(R.string.connection_dialog_message);
            int wordCount = Util.countWords(message);
            wordCount = 2 + wordCount;
            if (wordCount < 5) {
                duration = 5;
            } else {
                duration = wordCount;
            }
            final Toast toast = Toast
                    .makeText(
                            Mayi.getContext(),
                            Mayi.getContext().getResources()
                                    .getString(R.string.connection_dialog_header)
                                    + ":"
                                    + Mayi.getContext().getResources()
                                    .getString(R.string.connection_dialog_message),
                            Toast.LENGTH_SHORT);
            toast.show();
            new CountDownTimer(duration * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                public void onFinish() {
                    toast.cancel();
                }
            }.start();

        } else if (uiMessage.getCommand() == 5) {
            // On status "1", command 5 sends "store_profile_request" through a Reply thread,
            // taking the receiver ids from HomeActivity.mAppId and udid_array at positionIndex
            // rather than from mNotificationModel. On status "0" it shows the server's "message"
            // text.
            try {
                JSONObject responseObject = (JSONObject) uiMessage.getScreenData();
                String status = responseObject.getString("status");
                if (status.equalsIgnoreCase("1")) {
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("device_type", "Android");
                    jsonObject.put("sender_id", mSpMain.getUser_id());
                    jsonObject.put("reciever_id", HomeActivity.mAppId.get(positionIndex));
                    jsonObject.put("sender_udid", mSpMain.getApp_ID());
                    jsonObject.put("reciever_udid", HomeActivity.udid_array.get(positionIndex));

                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(jsonObject);
                    JSONObject finalRequestAPI = new JSONObject();
                    finalRequestAPI.put("store_profile_request", jsonArray);

                    String encr = null;
                    try {
                        byte[] encryptedData_check2 = Util.encrypt(Constants.ivBytes, "YOUR_32_BYTE_ENCRYPTION_KEY_HERE", finalRequestAPI.toString());
                        encr = Base64.encodeToString(encryptedData_check2, Base64.DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Reply reply = new Reply(encr);
                    reply.start();
                } else if (status.equalsIgnoreCase("0")) {
                    String error = responseObject.getString("message");
                    Toast.makeText(Mayi.getContext(), error, Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (uiMessage.getCommand() == 6) {
            int duration = 5;
            String message = Mayi
                    .getContext()
                    .getResources()
                    .getString(R.string.connection_dialog_header)
                    + ":"
                    + Mayi.getContext().getResources()
                    .getString(R.string.connection_dialog_message);
            int wordCount = Util.countWords(message);
            wordCount = 2 + wordCount;
            if (wordCount < 5) {
                duration = 5;
            } else {
                duration = wordCount;
            }
            final Toast toast = Toast.makeText(
                    Mayi.getContext(),
                    Mayi.getContext().getResources()
                            .getString(R.string.connection_dialog_header)
                            + ":"
                            + Mayi.getContext().getResources()
                            .getString(R.string.connection_dialog_message),
                    Toast.LENGTH_SHORT);
            toast.show();
            new CountDownTimer(duration * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                public void onFinish() {
                    toast.cancel();
                }
            }.start();

        } else if (uiMessage.getCommand() == 4) {
            // Command 4 reads its failure text from the "error" key, whereas command 5 reads
            // "message".
            JSONObject responseObject = (JSONObject) uiMessage.getScreenData();
            try {
                String status = responseObject.getString("status");
                if (status.equalsIgnoreCase("1")) {
                    Toast.makeText(Mayi.getContext(), Mayi.getContext().getResources().getString(R.string.request_send_success), Toast.LENGTH_SHORT).show();

                } else if (status.equalsIgnoreCase("0")) {
                    String error = responseObject.getString("error");
                    Toast.makeText(Mayi.getContext(), error, Toast.LENGTH_SHORT).show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (uiMessage.getCommand() == 5) {
            int duration = 5;
            String message = Mayi
                    .getContext()
                    .getResources()
                    .getString(R.string.connection_dialog_header)
                    + ":"
                    + Mayi.getContext().getResources()
                    .getString(R.string.connection_dialog_message);
            int wordCount = Util.countWords(message);
            wordCount = 2 + wordCount;
            if (wordCount < 5) {
                duration = 5;
            } else {
                duration = wordCount;
            }
            final Toast toast = Toast.makeText(
                    Mayi.getContext(),
                    Mayi.getContext().getResources()
                            .getString(R.string.connection_dialog_header)
                            + ":"
                            + Mayi.getContext().getResources()
                            .getString(R.string.connection_dialog_message),
                    Toast.LENGTH_SHORT);
            toast.show();
            new CountDownTimer(duration * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                public void onFinish() {
                    toast.cancel();
                }
            }.start();
        } else if (uiMessage.getCommand() == 20) {

            // Command 20 confirms a profileApi call: the toast wording follows mProfileRequest, a
            // LENGTH_LONG toast is used, and any status other than "1" is silent.
            try {
                JSONObject response = (JSONObject) uiMessage.getScreenData();
                String status = response.getString("status");
                if (status.equalsIgnoreCase("1")) {
                    String showMessage;
                    if (mProfileRequest) {
                        showMessage = Mayi.getContext().getResources().getString(R.string.request_acceptence);
                    } else {
                        showMessage = Mayi.getContext().getResources().getString(R.string.request_fail);

                    }
                    Toast.makeText(getActivity(), showMessage, Toast.LENGTH_LONG).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (uiMessage.getCommand() == 10) {
            // Command 10 uses getActivity() for both the context and the resources, so it needs
            // the fragment attached.
            Toast.makeText(
                    getActivity(),
                    ""
                            + getActivity().getResources().getString(
                            R.string.slow_internet_connection),
                    Toast.LENGTH_SHORT).show();

        } else {
            return false;
        }
        return true;
    }

    /**
     * Each time the page becomes visible, this fragment registers itself again as UIController's
     * screen view, so command codes go to its updateScreen while it is shown.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            UIController.getController().setiScreenView(this);
            if (HomeActivity.mPageVisibility) {

            }
        }
    }

    /**
     * Handles "new_message" broadcasts. When the "sender_id" extra equals the shown user's id,
     * ignoring case and surrounding spaces, the whole conversation is reloaded. Messages from
     * other users and empty texts are ignored.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String sender;
            String chatMessage = intent.getStringExtra("message");
            String sender_id = intent.getStringExtra("sender_id");
            if (chatMessage.length() > 0) {
                if (mNotificationModel != null
                        && CALLING_FRAGMENT.length() > 0) {
                    sender = mNotificationModel.getUserId();
                } else {
                    sender = HomeActivity.mAppId.get(positionIndex);
                }
                if (sender_id.trim().equalsIgnoreCase(sender.trim())) {
                    loadContent();
                }
            }
        }
    };

    /**
     * Messages are received only while the fragment is resumed. This registration must stay paired
     * with unregisterReceiver in onPause, which throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    @Override
    public void onResume() {
        super.onResume();


        getActivity().registerReceiver(mMessageReceiver,
                new IntentFilter("new_message"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Sets mProfileRequest before sending, so the command 20 reply picks the matching toast. Every
     * caller reaches this only with a non-null mNotificationModel: the accept and decline branches
     * check it, and the delete dialog is shown only when it is set.
     */
    private void profileApi(boolean isAccept) {
        mProfileRequest = isAccept;
        sendRequestUpdate(mSpMain, mNotificationModel, isAccept);
    }

    /**
     * Sends this user's answer to the request of the person in the model.
     */
    static void sendRequestUpdate(SharedPreference_main spMain, NotificationModel notificationModel, boolean isAccept) {
        // Static, so it needs only the preferences and model passed in, and both must be non-null.
        // Builds "profile_request_update" with both users' ids and udids and request_action
        // ACCEPTED or DECLINED, then starts a ProfileTypeThread. A JSON error is printed and
        // nothing is sent, while an encryption error still sends a null payload.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sender_id", spMain.getUser_id());
            jsonObject.put("reciever_id", notificationModel.getUserId());
            jsonObject.put("sender_udid", spMain.getApp_ID());
            jsonObject.put("reciever_udid", notificationModel.getFriendUdid());
            jsonObject.put("device_type", "Android");
            // false sends DECLINED, and the delete-profile confirmation reaches this point with
            // false as well.
            if (isAccept)
                jsonObject.put("request_action", "ACCEPTED");
            else
                jsonObject.put("request_action", "DECLINED");

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);

            JSONObject finalApiObject = new JSONObject();
            finalApiObject.put("profile_request_update", jsonArray);
            String encr = null;
            try {
                byte[] encryptedData_check2 = Util.encrypt(Constants.ivBytes, "YOUR_32_BYTE_ENCRYPTION_KEY_HERE", finalApiObject.toString());
                encr = Base64.encodeToString(encryptedData_check2, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }


            ProfileTypeThread profile = new ProfileTypeThread(encr);
            profile.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
