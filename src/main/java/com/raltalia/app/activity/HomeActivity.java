/*
 * Runs the home screen: it swaps content fragments into R.id.contentFrame, shows the saved
 * filters, and exchanges the user's own profile with nearby devices over Bluetooth through
 * mChatService and over wifi through node. Each received profile arrives as JSON, is checked
 * against the filters stored in SharedPreference_main, and is appended at one shared index across
 * the public static parallel lists that fragments read; removeElementFromList removes that index
 * from all of them. The Bluetooth loop runs doDiscovery, then mReceiver, scanResult and connect,
 * then the connected state in mHandler sends the profile, and writes and reads restart listening
 * and discovery. Server requests are built as JSON, passed through Util.encrypt and Base64, and
 * sent from worker threads. updateScreen handles the replies by command number. A Timer posts a
 * list refresh every ten seconds.
 */
package com.raltalia.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.mayismart.R;
import com.raltalia.app.BluetoothChatService;
import com.raltalia.app.Constants;
import com.raltalia.app.Node;
import com.raltalia.app.Util;
import com.raltalia.app.common.model.NotificationModel;
import com.raltalia.app.fragment.AddressFragment;
import com.raltalia.app.fragment.BaseFragment;
import com.raltalia.app.fragment.ListOfPeopleFragment;
import com.raltalia.app.fragment.MyProfileFragment;
import com.raltalia.app.fragment.NotificationFragment;
import com.raltalia.app.fragment.ProfileDescriptionFragment;
import com.raltalia.app.fragment.TellFriendFragment;
import com.raltalia.app.iface.BadgeRefreshListener;
import com.raltalia.app.iface.FirstPageFragmentListener;
import com.raltalia.app.iface.InProperCallBackListener;
import com.raltalia.app.iface.ProfileDataFragmentCallBack;
import com.raltalia.app.iface.ProfileSwitchListener;
import com.raltalia.app.listener.CameraListener;
import com.raltalia.app.listener.FragmentRefreshListener;
import com.raltalia.app.util.ActivityUtils;
import com.renbeza.maayi.json.Datastatic;
import com.renbeza.maayi.json.IScreenView;
import com.renbeza.maayi.json.UIController;
import com.renbeza.maayi.json.UIMessage;
import com.renbeza.maayi.jsonThread.ApiCallThread;
import com.renbeza.maayi.jsonThread.ProfileTrackingThread;
import com.renbeza.maayi.jsonThread.Receive_reply;
import com.renbeza.maayi.storage.Database;
import com.renbeza.maayi.storage.SharedPreference_main;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity plus callback target: fragments call back through FirstPageFragmentListener,
 * ProfileSwitchListener and BadgeRefreshListener, and UIController calls updateScreen because
 * onCreate registers this instance as its IScreenView.
 */
public class HomeActivity extends Activity implements View.OnClickListener, IScreenView, FirstPageFragmentListener,
        InProperCallBackListener, ProfileSwitchListener, BadgeRefreshListener {
    /**
     * Remote device address that connect picked for the current connection attempt; the connected
     * branch of mHandler adds it to connected_device_history so the next round of connect prefers
     * other devices.
     */
    String address;

    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    public static String DEVICE_NAME = "device_name";

    /**
     * Request code matched in onActivityResult; on RESULT_OK it starts node and sets up the chat
     * service.
     */
    private static final int REQUEST_ENABLE_BT = 1000;

    /**
     * Delay in milliseconds between runs of the run polling loop posted on hand; onStart assigns
     * it, and the value it finally keeps there is 3500.
     */
    private static long GET_DATA_INTERVAL = 4000L;

    private static final String TAG_Print = "Home";

    /**
     * Gates the debug log calls in ensureDiscoverable, doDiscovery and the state-change branch of
     * mHandler.
     */
    private static final boolean D = true;

    /**
     * Expiry time per profile in epoch milliseconds, set on arrival to now plus 1,800,000 (30
     * minutes) and pushed forward by mMessageReceiver when that sender sends a message.
     */
    public static ArrayList<Long> mTimeList;

    /**
     * Image string per received profile; its size is used as the profile count by
     * updateRemainingTimeRunnable and as the bounds check in removeElementFromList.
     */
    public static ArrayList<String> mUserImageString;

    /**
     * Filter flag per profile, copied from mWifiFilterCheck or mBluetoothFilterCheck; both are
     * reset to false just before a profile is parsed, so every entry added in this class is false.
     */
    public static ArrayList<Boolean> mInnerFilterCheck;

    /**
     * Help, industry and track indexes exactly as the sender sent them, except that an
     * out-of-range track or industry index is stored as an empty string.
     */
    public static ArrayList<String> mHelpIndex, mIndustryIndex, mTrackIndex;

    /**
     * mAppId holds the sender's user_app_id and is what mMessageReceiver searches by sender_id;
     * dateOfProfile and timeOfProfile hold the local arrival date and time from Util.
     */
    public static ArrayList<String> mAppId, dateOfProfile, timeOfProfile;

    /**
     * All lists from here to device_mac_address_del are parallel: index i in each describes the
     * same received profile, so any add or remove must touch every one of them at the same index.
     */
    public static ArrayList<String> mMyIndustry, mTrack, mSeat, mWagon;

    public static ArrayList<String> mMyFirstName, mMyLastName, mMyCountry, mMyOffer, mMyRequest, mMySocialNet,
            mMyTweet;

    /**
     * mCultureHumanityCheck stores the sender's culture_humanity_check code, "0" to "3", or an
     * empty string when the key was missing.
     */
    public static ArrayList<String> mCategory, mCategoryImageString, mWeb, mNeedHelp, mCultureHumanityCheck,
            mLogoUrl, mLogoWebUrl, mAddUrl, mAddWebUrl;

    /**
     * Sender udid per profile; it is also the key written to database.backUpData when the profile
     * is accepted.
     */
    public static ArrayList<String> udid_array;

    public static ArrayList<String> imei_array;

    /**
     * Sender device address per profile; removeElementFromList uses it to drop the address from
     * read_history so the same device can be accepted again later.
     */
    public static ArrayList<String> device_mac_address_del;

    /**
     * Set by connect when it starts a connection; the connected-state branch of mHandler sends the
     * profile only while this and no_of_time are both true, then clears both.
     */
    private boolean send_message = false;

    /**
     * Becomes true after the first connect attempt or Bluetooth read; onStart, onResume and their
     * error path start discovery only when it is set.
     */
    private boolean discovery_mode = false;

    /**
     * Set once connect has attempted a connection; a Bluetooth read with empty text then sets
     * read_discovery.
     */
    private boolean connect_mode = false;

    /**
     * Index into near_device of the next device connect will try; scanResult resets it to 0 and
     * connect restarts discovery once it reaches visible_length.
     */
    private int count = 0;

    /**
     * Values of msg.what that mHandler switches on; MESSAGE_DEVICE_NAME has no branch there.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;

    public static final int MESSAGE_READ = 2;

    public static final int MESSAGE_WRITE = 3;

    public static final int MESSAGE_DEVICE_NAME = 4;

    public static final int MESSAGE_TOAST = 5;

    /**
     * Bundle key under which a MESSAGE_TOAST message carries its text.
     */
    public static final String TOAST = "toast";

    public String message = "jsjasg";

    /**
     * Default adapter fetched in onCreate; every Bluetooth call in this class goes through it.
     */
    private BluetoothAdapter mBluetoothAdapter = null;

    /**
     * Set by a fragment; told in onActivityResult that the camera returned RESULT_OK for
     * TAKE_PICTURE_CODE.
     */
    private CameraListener cameraListener;

    ArrayList<String> imei;

    /**
     * Replaced by database.getFriendList() each time a non-empty Bluetooth message is read.
     */
    ArrayList<String> mFriendsData;

    /**
     * Created by setupChat with mHandler as its callback; stays null until Bluetooth is enabled
     * and setupChat runs, and is set back to null when transmission stops.
     */
    private BluetoothChatService mChatService = null;

    /**
     * Outgoing buffer created by setupChat and emptied after each write in sendMessage.
     */
    private StringBuffer mOutStringBuffer;

    public ArrayList<String> device_history;

    ArrayList<String> date;

    /**
     * Addresses already sent to since the last reset; connect prefers devices not in it and
     * replaces it with a new list once visibility_count passes 2.
     */
    ArrayList<String> connected_device_history;

    /**
     * Arrival time of each profile formatted as yyyy-MM-dd HH:mm:ss.
     */
    public ArrayList<String> timing_profile;

    AlertDialog alert_dialog;

    Date timerStartDate = null, timerStopDate = null;

    private Boolean authorization_check = false;

    Boolean Broadcast = false;

    /**
     * True while mReceiver is registered; every unregisterReceiver(mReceiver) call checks it
     * first, because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    boolean receiverCheck = false;

    /**
     * Set after a Bluetooth write; when the service next reports state 1, mHandler resets
     * broadcast_count and starts the run polling loop.
     */
    private boolean write_receiver = false;

    /**
     * Set after a Bluetooth read; when the service next reports state 1, mHandler clears it and
     * starts discovery.
     */
    private boolean read_receiver = false;

    Handler handler_list = new Handler();

    /**
     * True after a read and false after a write; while true, the run loop goes straight to
     * discovery instead of polling.
     */
    private boolean broadcasting_request = false;

    SharedPreference_main spMain;

    /**
     * Number of counted polls made by run; when it reaches 8 the loop stops re-posting and starts
     * discovery instead, about 8 × 3500 ms = 28 s of polling.
     */
    int broadcast_count = 0;

    /**
     * Addresses of devices whose profile has been taken in; isNewProfile rejects repeats, and an
     * address is removed again when its profile fails a filter or is deleted from the list.
     */
    private ArrayList<String> read_history = new ArrayList<String>();

    /**
     * Counts connect calls in which every nearby device is already in connected_device_history and
     * the last attempt did not fail; above 2 the history is cleared.
     */
    int visibility_count = 0;

    /**
     * Set when the service reports "Unable to connect device"; while set, visibility_count is not
     * increased, and connect clears it when it wraps round to discovery.
     */
    boolean not_connected = false;

    private Boolean authorisation_broadcast = false;

    /**
     * Addresses of devices found in the current discovery, filled by mReceiver and replaced with
     * new lists by doDiscovery.
     */
    private ArrayList<String> near_device;

    /**
     * Device names found alongside near_device, at the same index.
     */
    private ArrayList<String> near_class;

    /**
     * Size of near_device when discovery finished; connect compares count with it to tell when
     * every found device has been tried.
     */
    private int visible_length;

    /**
     * Set by doDiscovery and cleared once connect requests a connection; onResume starts discovery
     * again while it is still set.
     */
    boolean receiver_check_status = false;

    /**
     * Set when transmission starts; the first state-1 report from the service then starts
     * discovery, after a random delay when no profile has been received yet.
     */
    boolean discovery_authorize = false;

    /**
     * Main-thread handler on which the run polling loop re-posts itself.
     */
    Handler hand = new Handler();

    private boolean humanityCheck = false;

    private boolean cultureCheck = false;

    private boolean mWifiFilterCheck = false;

    private boolean mBluetoothFilterCheck = false;

    private boolean read_discovery = false;

    private boolean no_of_time = false;
    /**
     * Timer created by setHandlerForListRefresh; only onDestroy cancels it.
     */
    private Timer tmr;

    /**
     * Whether the user has switched profile exchange on; toggled by the play button or by the
     * transmission extra of the launch intent.
     */
    public boolean transmissionStatus = false;

    /**
     * Mirror of the help filter, which is stored in preferences as "true" when on and as an empty
     * string when off.
     */
    private boolean mHelpFilterCheck = false;

    private TextView mTvHelpNeededFilter, mTvCountryFilter, mTvIndustryFilter, mTvTrackFilter, mTvTrackFilterName,
            mBadgeCount;

    private RelativeLayout mTrackFilterLayout;

    private ImageView mAddressBookIv;

    private ImageView mAnimAddressBook;

    private ImageView mAnimNotificationIv;

    /**
     * Handler created with the activity, so runnables posted from the Timer thread run on the UI
     * thread.
     */
    private Handler mListRefresh = new Handler();

    Database database;

    /**
     * Wifi transport; sendMessageViaWIFI broadcasts frames through it, and removeElementFromList
     * and startTransmission stop it and replace it.
     */
    private Node node;

    private TextView tvTellFriend, tvListOfPeople, tvMyProfile, tvMyCredits;

    private View viewTellFriend, viewListOfPeople, viewMyProfile, viewMyCredits;

    private ImageView mIvRotateImage, mNavCircleImage, mIvPlayBtn;

    private static final int TAKE_PICTURE_CODE = 100;

    /**
     * Runs each timer tick on the UI thread; when profiles are listed and mPageVisibility is
     * false, it re-arms mRestartWifiTrans and asks the fragment to refresh with true.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mUserImageString != null && mUserImageString.size() > 0 && !mPageVisibility) {
                mRestartWifiTrans = true;
                if (getFragmentRefreshListener() != null) {
                    getFragmentRefreshListener().onRefresh(true);

                }

            }
        }
    };

    /**
     * One-shot gate: removeElementFromList restarts node only while this is true and then clears
     * it, and the next timer tick sets it again.
     */
    public boolean mRestartWifiTrans = true;

    /**
     * Label arrays from resources that received track and industry indexes are looked up in;
     * filled by initialiseArrayList.
     */
    private String[] industryDataArray = {}, trackDataArray = {};

    /**
     * Static flag; while it is true, the timer tick skips both the wifi re-arm and the fragment
     * refresh.
     */
    public static boolean mPageVisibility = false;

    private ProgressDialog mProgressDialog;

    /**
     * Sends the view's text over Bluetooth when the editor action id is 0 on key-up; it always
     * returns true, so the action is consumed.
     */
    private TextView.OnEditorActionListener mWriteListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            if (actionId == 0 && event.getAction() == KeyEvent.ACTION_UP) {
                String message = view.getText().toString();
                sendMessage(message);
            }
            Log.i(TAG_Print, "END onEditorAction");
            return true;
        }
    };

    /**
     * Opens the detail fragment for one notification, passing position, type and the serializable
     * model as arguments.
     */
    @Override
    public void onSwitchToNextFragment(int position, NotificationModel notificationModel, int type) {
        ProfileDescriptionFragment profileDescriptionFragment = new ProfileDescriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        bundle.putSerializable("model", notificationModel);
        profileDescriptionFragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getFragmentManager(), profileDescriptionFragment, R.id.contentFrame);
    }

    /**
     * Registered by a fragment; stays null until then, which is why every caller checks it before
     * calling onRefresh.
     */
    public FragmentRefreshListener getFragmentRefreshListener() {
        return fragmentRefreshListener;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener fragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener;
    }

    private FragmentRefreshListener fragmentRefreshListener;

    public CameraListener getCameraListener() {
        return cameraListener;
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    /**
     * Ordering matters here: views must be looked up by initialiseViews before the transmission
     * extra can start the rotation on mIvRotateImage, and node and the adapter must exist before
     * startTransmission uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.home_page);
        // Registers this activity with UIController so replies from the worker threads reach
        // updateScreen.
        UIController.getController().setiScreenView(this);
        database = new Database(this);
        spMain = new SharedPreference_main(this);
        node = new Node(this);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mIvPlayBtn = (ImageView) findViewById(R.id.play_btn);
        mNavCircleImage = (ImageView) findViewById(R.id.center_circle);
        mAnimAddressBook = (ImageView) findViewById(R.id.animCircleAddress);
        mAnimNotificationIv = (ImageView) findViewById(R.id.animCircleNotification);
        mIvPlayBtn.setOnClickListener(this);

        Intent intent = getIntent();
        String codeData = intent.getStringExtra("code");
        String transmission = intent.getStringExtra("transmission");
        String profile = intent.getStringExtra("launch_home");
        // A code extra that equals the stored deep-link code, ignoring case, marks the stored
        // deep-link email as verified.
        if (codeData != null && spMain.getDeepLinkCode() != null) {
            if (spMain.getDeepLinkCode().equalsIgnoreCase(codeData)) {
                spMain.deepLinkVerificationEmail(spMain.getDeepLinkEmail());
            }
        }
        // The first launch stores Settings.Secure.ANDROID_ID as the app id, and the user id then
        // falls back to that same value.
        if (spMain.getApp_ID().length() < 1) {
            String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            spMain.APP_ID(android_id);
        }
        if (spMain.getUser_id().length() < 1) spMain.User_Id(spMain.getApp_ID());
        initialiseViews();
        callNotificationApi();
        // A launch with the transmission extra behaves like pressing play, and, like play, it
        // refuses to start when no own profile image is saved.
        if (transmission != null && spMain.getMyUserImage().length() < 1) {
            Toast.makeText(this, getResources().getString(R.string.please_select_image), Toast.LENGTH_LONG).show();
        } else if (transmission != null) {
            transmissionStatus = !transmissionStatus;
            if (transmissionStatus) {
                startRotatingImage(true);
            } else {
                stopRotatingImage(true);
            }
            startTransmission(transmissionStatus);

        }
        // Sends the profile-tracking or credit request and shows any pending unblock notice.
        trackOfProfileCall();
        initialiseViewPager();
        intialiseFrameLayout();
        initialiseArrayList();

        // The launch_home extra underlines the my-profiles label, resets the other two labels, and
        // shows fragment type 0 again on top of the one intialiseFrameLayout added.
        if (profile != null) {
            tvMyProfile.setText(Html.fromHtml("<u>" + getResources().getString(R.string.my_profiles) + "</u>"));
            tvListOfPeople.setText(getResources().getString(R.string.list_people));
            tvTellFriend.setText(getResources().getString(R.string.tell_a_friend));
            addFragmentToActivity(0);
        }
        setHandlerForListRefresh();

    }

    /**
     * Asks the server for the address book entries in waiting state for this user. The payload is
     * {"get_address_book":[{sender_id, contact_status, device_type}]}, encrypted by Util.encrypt
     * with Constants.ivBytes and then Base64-encoded. If encryption throws, ApiCallThread is still
     * started, with null data.
     */
    public void callNotificationApi() {
        try {
            JSONObject addressObject = new JSONObject();

            addressObject.put("sender_id", spMain.getUser_id());
            addressObject.put("contact_status", "waiting");
            addressObject.put("device_type", "Android");
            JSONArray addressArray = new JSONArray();
            addressArray.put(addressObject);

            JSONObject objectsignfinal = new JSONObject();
            objectsignfinal.put("get_address_book", addressArray);

            String encryptedData_check = null;
            try {
                encryptedData_check = Base64.encodeToString(Util.encrypt(Constants.ivBytes,
                        "REPLACE_WITH_32_BYTE_AES_KEY!!!!", objectsignfinal.toString()), Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiCallThread reply = new ApiCallThread(encryptedData_check);
            reply.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Shows the list-of-people fragment when the activity is created.
     */
    private void intialiseFrameLayout() {
        addFragmentToActivity(0);
    }

    /*
     * Posts the list refresh runnable every 10 seconds.
     */
    private void setHandlerForListRefresh() {
        // The first run comes after 10000 ms and then every 10000 ms. The Timer thread only posts
        // to mListRefresh; onStop removes queued posts, but the timer keeps posting until
        // onDestroy cancels it.
        tmr = new Timer();
        tmr.schedule(new TimerTask() {

            @Override
            public void run() {
                mListRefresh.post(updateRemainingTimeRunnable);
            }
        }, 10000, 10000);

    }

    /**
     * Switches profile exchange on or off. When switching on, it sets the pause icon, recreates
     * node if needed and, if Bluetooth is off or no chat service exists yet, requests
     * discoverability and sets discovery_authorize so the next state-1 report starts discovery.
     * When switching off, it unregisters discovery, stops and drops node and the chat service
     * reference, and disables the adapter.
     */
    private void startTransmission(boolean transmissionStatus) {

        if (transmissionStatus) {
            mIvPlayBtn.setImageResource(R.drawable.home_pause);
            if (node == null) {
                node = new Node(this);

            }
            // With Bluetooth off, the system discoverable request is shown; setupChat then runs
            // later from onResume or onActivityResult once the adapter is on.
            if (!mBluetoothAdapter.isEnabled()) {
                ensureDiscoverable();
                authorisation_broadcast = false;
                discovery_authorize = true;

            } else if (mChatService == null) {
                setupChat();
                ensureDiscoverable();
                discovery_authorize = true;
                authorisation_broadcast = false;

            }
            read_discovery = true;
        } else {
            mIvPlayBtn.setImageResource(R.drawable.home_play);

            // The receiver is unregistered before the adapter is disabled, so the discovery
            // callbacks stop reaching scanResult.
            if (receiverCheck) {
                unregisterReceiver(mReceiver);
                receiverCheck = false;
            }
            discovery_authorize = false;
            authorisation_broadcast = true;
            mChatService = null;
            // node is stopped and set to null, and starting again recreates it at the top of this
            // method.
            node.stop();
            node = null;
            if (mBluetoothAdapter.isEnabled())
                mBluetoothAdapter.disable();

        }
    }

    /**
     * Sends stored profile exchanges to the server if any are recorded, otherwise asks for the
     * credit balance; both need an internet connection. Afterwards, independent of connectivity,
     * it shows the unblock notice once when the stored flag is "1".
     */
    private void trackOfProfileCall() {
        if (Datastatic.checkInternetConnection(HomeActivity.this)) {
            if (database.getcount_in_track_table() > 0) {
                ArrayList<String> senderId = database.getSenderId();
                ArrayList<String> exchangeOn = database.getExchangeOn();
                ArrayList<String> profileType = database.getProfileType();
                try {

                    // One object per row of the track table. The three database lists are read
                    // together by index up to senderId.size(), so they are expected to be the same
                    // length and in the same row order.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < senderId.size(); i++) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("sender_id", senderId.get(i));
                        jsonObj.put("exchanged_on", exchangeOn.get(i));
                        jsonObj.put("profile_type", profileType.get(i));

                        jsonObj.put("reciever_id", spMain.getUser_id());
                        jsonArray.put(jsonObj);
                    }

                    // The list is wrapped with the app id as updated_by and the UTC offset from
                    // Util.utcDifference, then nested as {"track_profiles_exchange":[...]}.
                    JSONObject objectSign = new JSONObject();
                    objectSign.put("list", jsonArray);
                    objectSign.put("updated_by", spMain.getApp_ID());
                    objectSign.put("timezone", Util.utcDifference(HomeActivity.this));

                    JSONArray jsonFinalArray = new JSONArray();
                    jsonFinalArray.put(objectSign);

                    JSONObject objectSignfinal = new JSONObject();
                    objectSignfinal.put("track_profiles_exchange", jsonFinalArray);

                    String json = objectSignfinal.toString();

                    // As in callNotificationApi, an encryption failure leaves null, and the thread
                    // is still started with it.
                    String encryptedData_check = null;
                    try {
                        encryptedData_check = Base64.encodeToString(Util.encrypt(Constants.ivBytes,
                                "REPLACE_WITH_32_BYTE_AES_KEY!!!!", json), Base64.DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ProfileTrackingThread reply = new ProfileTrackingThread(encryptedData_check);
                    reply.start();
                }

                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without rows to upload, it requests {"get_profiles_credit":[{"user_id":...}]}
                // through Receive_reply instead.
                try {

                    JSONObject json = new JSONObject();
                    json.put("user_id", spMain.getUser_id());
                    JSONArray credit = new JSONArray();

                    credit.put(json);
                    JSONObject object_sign = new JSONObject();
                    object_sign.put("get_profiles_credit", credit);

                    String encryptedData_check = null;
                    try {
                        encryptedData_check = Base64.encodeToString(Util.encrypt(Constants.ivBytes,
                                "REPLACE_WITH_32_BYTE_AES_KEY!!!!", object_sign.toString()), Base64.DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Receive_reply reply = new Receive_reply(encryptedData_check);
                    reply.start();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        // The flag is set back to "0" before the toast is shown, so the notice appears once per
        // "1" stored.
        if (spMain.getunblock_alert().length() > 0) {
            if (spMain.getunblock_alert().equalsIgnoreCase("1")) {
                spMain.unblock_alert("0");
                // Display time in seconds is the word count of the message plus 2, with a minimum
                // of 5; for example, 12 words gives 14 seconds and 2 words gives 5.
                int wordCount = Util.countWords(getResources().getString(R.string.information) + ":"
                        + getResources().getString(R.string.unblock_message_detail)) + 2;
                if (wordCount < 5)
                    wordCount = 5;
                final Toast toast = Toast.makeText(
                        HomeActivity.this,
                        getResources().getString(R.string.information) + ":"
                                + getResources().getString(R.string.unblock_message_detail), Toast.LENGTH_SHORT);
                toast.show();
                // A LENGTH_SHORT toast disappears quickly, so the countdown re-shows it every 1000
                // ms and cancels it when wordCount seconds have passed.
                CountDownTimer t = new CountDownTimer(wordCount * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        toast.show();

                    }

                    @Override
                    public void onFinish() {
                        toast.cancel();

                    }
                }.start();
            }
        }

    }

    /**
     * Sends the same two requests as the server half of trackOfProfileCall, the track upload or
     * the credit query, without the unblock notice.
     */
    private void uploadProfileOnServer() {
        if (Datastatic.checkInternetConnection(HomeActivity.this)) {
            if (database.getcount_in_track_table() > 0) {
                ArrayList<String> senderId = database.getSenderId();
                ArrayList<String> exchangeOn = database.getExchangeOn();
                ArrayList<String> profileType = database.getProfileType();
                try {

                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < senderId.size(); i++) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("sender_id", senderId.get(i));
                        jsonObj.put("exchanged_on", exchangeOn.get(i));
                        jsonObj.put("profile_type", profileType.get(i));
                        jsonObj.put("reciever_id", spMain.getUser_id());
                        jsonArray.put(jsonObj);
                    }

                    JSONObject objectSign = new JSONObject();
                    objectSign.put("list", jsonArray);
                    objectSign.put("updated_by", spMain.getApp_ID());
                    objectSign.put("timezone", Util.utcDifference(HomeActivity.this));

                    JSONArray jsonFinalArray = new JSONArray();
                    jsonFinalArray.put(objectSign);

                    JSONObject objectSignfinal = new JSONObject();
                    objectSignfinal.put("track_profiles_exchange", jsonFinalArray);

                    String json = objectSignfinal.toString();

                    String encryptedData_check = null;
                    try {
                        encryptedData_check = Base64.encodeToString(Util.encrypt(Constants.ivBytes,
                                "REPLACE_WITH_32_BYTE_AES_KEY!!!!", json), Base64.DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ProfileTrackingThread reply = new ProfileTrackingThread(encryptedData_check);
                    reply.start();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {

                    JSONObject json = new JSONObject();
                    json.put("user_id", spMain.getUser_id());
                    JSONArray credit = new JSONArray();

                    credit.put(json);
                    JSONObject object_sign = new JSONObject();
                    object_sign.put("get_profiles_credit", credit);

                    String encryptedData_check = null;
                    try {
                        encryptedData_check = Base64.encodeToString(Util.encrypt(Constants.ivBytes,
                                "REPLACE_WITH_32_BYTE_AES_KEY!!!!", object_sign.toString()), Base64.DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Receive_reply reply = new Receive_reply(encryptedData_check);
                    reply.start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Creates every list as a new empty list. Because most are static, any profiles held from an
     * earlier instance are dropped here; read_history is an instance field and is not reset.
     */
    private void initialiseArrayList() {
        // The track and industry arrays must be loaded before any profile arrives, because
        // arrayIndex checks received indexes against their lengths.
        industryDataArray = getResources().getStringArray(R.array.industry_array);
        trackDataArray = getResources().getStringArray(R.array.track_gate_array);
        dateOfProfile = new ArrayList<String>();
        timeOfProfile = new ArrayList<String>();
        mAppId = new ArrayList<String>();
        mTimeList = new ArrayList<Long>();
        mMyIndustry = new ArrayList<String>();
        mTrack = new ArrayList<String>();
        mSeat = new ArrayList<String>();
        mWagon = new ArrayList<String>();
        mMyFirstName = new ArrayList<String>();
        mMyLastName = new ArrayList<String>();
        mMyCountry = new ArrayList<String>();
        mMyOffer = new ArrayList<String>();
        mMyRequest = new ArrayList<String>();
        mMySocialNet = new ArrayList<String>();
        mMyTweet = new ArrayList<String>();
        mCategory = new ArrayList<String>();
        mCategoryImageString = new ArrayList<String>();
        mUserImageString = new ArrayList<String>();
        mWeb = new ArrayList<String>();
        mNeedHelp = new ArrayList<String>();

        mFriendsData = new ArrayList<String>();
        near_device = new ArrayList<String>();
        near_class = new ArrayList<String>();
        udid_array = new ArrayList<String>();
        timing_profile = new ArrayList<String>();
        imei_array = new ArrayList<String>();
        device_mac_address_del = new ArrayList<String>();
        connected_device_history = new ArrayList<String>();
        date = new ArrayList<String>();
        imei = new ArrayList<String>();
        mInnerFilterCheck = new ArrayList<Boolean>();
        mCultureHumanityCheck = new ArrayList<String>();
        mHelpIndex = new ArrayList<String>();
        mIndustryIndex = new ArrayList<String>();
        mTrackIndex = new ArrayList<String>();
        mLogoUrl = new ArrayList<String>();
        mAddWebUrl = new ArrayList<>();
        mAddUrl = new ArrayList<>();
        mLogoWebUrl = new ArrayList<>();

    }

    /**
     * Looks up the tab labels, filter controls and badge, underlines the list-of-people tab as the
     * initial selection, and routes every click to onClick.
     */
    private void initialiseViews() {
        mTvHelpNeededFilter = (TextView) findViewById(R.id.help_filter);
        mTvCountryFilter = (TextView) findViewById(R.id.country_filter);
        mTvIndustryFilter = (TextView) findViewById(R.id.industry_filter);
        mTrackFilterLayout = (RelativeLayout) findViewById(R.id.track_filter_layout);
        mTvTrackFilter = (TextView) findViewById(R.id.track_filter);
        mTvTrackFilterName = (TextView) findViewById(R.id.track_filter_text);
        tvTellFriend = (TextView) findViewById(R.id.tell_a_friend);
        tvListOfPeople = (TextView) findViewById(R.id.list_of_people);
        tvMyProfile = (TextView) findViewById(R.id.my_profile);
        tvMyCredits = (TextView) findViewById(R.id.my_credit);
        viewListOfPeople = findViewById(R.id.lis_of_people_line);
        viewMyCredits = findViewById(R.id.my_credit_line);
        viewMyProfile = findViewById(R.id.my_profile_line);
        viewTellFriend = findViewById(R.id.tell_a_friend_line);
        mIvRotateImage = (ImageView) findViewById(R.id.anim_circle);
        mAddressBookIv = (ImageView) findViewById(R.id.addressBook);
        mBadgeCount = (TextView) findViewById(R.id.notificationCount);

        tvListOfPeople.setText(Html.fromHtml("<u>" + getResources().getString(R.string.list_people) + "</u>"));

        // The badge shows the stored count only when it is positive; zero or a negative value
        // shows an empty label.
        if (spMain.getBadgeCount() != 0 && spMain.getBadgeCount() > 0) {
            mBadgeCount.setText(String.valueOf(spMain.getBadgeCount()));
        } else {
            mBadgeCount.setText("");

        }
        tvTellFriend.setOnClickListener(this);
        tvListOfPeople.setOnClickListener(this);
        tvMyProfile.setOnClickListener(this);
        tvMyCredits.setOnClickListener(this);
        mTvHelpNeededFilter.setOnClickListener(this);
        mTvCountryFilter.setOnClickListener(this);
        mTvIndustryFilter.setOnClickListener(this);
        mTrackFilterLayout.setOnClickListener(this);
        mAddressBookIv.setOnClickListener(this);
        mBadgeCount.setOnClickListener(this);

    }

    /**
     * Has an empty body; onCreate still calls it in its start-up sequence.
     */
    private void initialiseViewPager() {

    }

    /**
     * Tab clicks underline the chosen label with Html.fromHtml and show the matching fragment
     * type. Filter clicks open FilterListActivity, and onResume shows what it saved. The help
     * filter toggles in place and stores "true" or an empty string. The play button toggles
     * profile exchange.
     */
    @Override
    public void onClick(View v) {

        // Built before the switch so the three filter branches can add their extras; the other
        // branches ignore it.
        Intent intent = new Intent(HomeActivity.this, FilterListActivity.class);
        switch (v.getId()) {

            case R.id.tell_a_friend:
                mAddressBookIv.setImageDrawable(getResources().getDrawable(R.drawable.address_book_anim));
                tvTellFriend.setText(Html.fromHtml("<u>" + getResources().getString(R.string.tell_a_friend) + "</u>"));
                tvListOfPeople.setText(getResources().getString(R.string.list_people));
                tvMyProfile.setText(getResources().getString(R.string.my_profiles));
                viewTellFriend.setVisibility(View.GONE);
                viewMyProfile.setVisibility(View.GONE);
                viewMyCredits.setVisibility(View.GONE);
                mAnimNotificationIv.setBackground(getResources().getDrawable(R.drawable.requet_icon_anim));
                viewListOfPeople.setVisibility(View.GONE);
                addFragmentToActivity(4);
                break;
            // The credit tab resets the icons and hides the underline views but does not change
            // the fragment.
            case R.id.my_credit:
                viewTellFriend.setVisibility(View.GONE);
                viewMyProfile.setVisibility(View.GONE);
                viewMyCredits.setVisibility(View.GONE);
                mAnimNotificationIv.setBackground(getResources().getDrawable(R.drawable.requet_icon_anim));
                viewListOfPeople.setVisibility(View.GONE);
                mAddressBookIv.setImageDrawable(getResources().getDrawable(R.drawable.address_book_anim));
                break;
            // Tapping the badge stops the notification ring rotation that an incoming request
            // started and opens the notification fragment.
            case R.id.notificationCount:
                mAddressBookIv.setImageDrawable(getResources().getDrawable(R.drawable.address_book_anim));
                mAnimNotificationIv.setBackground(getResources().getDrawable(R.drawable.white_ring));
                tvListOfPeople.setText(getResources().getString(R.string.list_people));
                stopRotatingImage(false);
                tvTellFriend.setText(getResources().getString(R.string.tell_a_friend));
                tvMyProfile.setText(getResources().getString(R.string.my_profiles));
                addFragmentToActivity(1);
                break;
            case R.id.list_of_people:
                mAddressBookIv.setImageDrawable(getResources().getDrawable(R.drawable.address_book_anim));
                tvListOfPeople.setText(Html.fromHtml("<u>" + getResources().getString(R.string.list_people) + "</u>"));
                tvMyProfile.setText(getResources().getString(R.string.my_profiles));
                tvTellFriend.setText(getResources().getString(R.string.tell_a_friend));
                mAnimNotificationIv.setBackground(getResources().getDrawable(R.drawable.requet_icon_anim));
                viewTellFriend.setVisibility(View.GONE);
                viewMyProfile.setVisibility(View.GONE);
                viewMyCredits.setVisibility(View.GONE);
                viewListOfPeople.setVisibility(View.GONE);
                addFragmentToActivity(0);
                break;
            // Opening the address book stops the rotation that an accepted-request message
            // started.
            case R.id.addressBook:
                tvListOfPeople.setText(getResources().getString(R.string.list_people));
                tvTellFriend.setText(getResources().getString(R.string.tell_a_friend));
                tvMyProfile.setText(getResources().getString(R.string.my_profiles));
                stopAddressRotatingImage(false);
                mAnimNotificationIv.setBackground(getResources().getDrawable(R.drawable.requet_icon_anim));
                mAddressBookIv.setImageDrawable(getResources().getDrawable(R.drawable.address_book_white));
                addFragmentToActivity(2);
                break;
            case R.id.my_profile:
                mAddressBookIv.setImageDrawable(getResources().getDrawable(R.drawable.address_book_anim));
                tvMyProfile.setText(Html.fromHtml("<u>" + getResources().getString(R.string.my_profiles) + "</u>"));
                tvListOfPeople.setText(getResources().getString(R.string.list_people));
                tvTellFriend.setText(getResources().getString(R.string.tell_a_friend));
                viewTellFriend.setVisibility(View.GONE);
                viewMyProfile.setVisibility(View.GONE);
                viewMyCredits.setVisibility(View.GONE);
                viewListOfPeople.setVisibility(View.GONE);
                addFragmentToActivity(3);
                mAnimNotificationIv.setBackground(getResources().getDrawable(R.drawable.requet_icon_anim));
                break;
            // Exchange needs the user's own image, because it is part of the profile sent to
            // peers; without it the toggle is refused and the state is not changed.
            case R.id.play_btn:
                if (spMain.getMyUserImage().length() < 1) {
                    Toast.makeText(this, getResources().getString(R.string.please_select_image), Toast.LENGTH_LONG)
                            .show();
                    return;
                }
                transmissionStatus = !transmissionStatus;
                if (transmissionStatus) {
                    startRotatingImage(true);
                } else {
                    stopRotatingImage(true);
                }
                startTransmission(transmissionStatus);
                break;
            case R.id.country_filter:
                intent.putExtra("filter", "country");
                intent.putExtra("tag", "country");
                startActivity(intent);
                break;
            case R.id.industry_filter:
                intent.putExtra("filter", "industry");
                intent.putExtra("tag", "industry");
                startActivity(intent);
                break;
            // The help filter is stored as "true", length 4, which passes the length > 1 test the
            // incoming-profile filters apply, and as an empty string when off.
            case R.id.help_filter:
                mHelpFilterCheck = !mHelpFilterCheck;
                if (mHelpFilterCheck) {
                    mTvHelpNeededFilter.setTextColor(getResources().getColor(R.color.filter_color));
                    spMain.setFilterHelpFilter("true");
                } else {
                    mTvHelpNeededFilter.setTextColor(getResources().getColor(R.color.white_color));
                    spMain.setFilterHelpFilter("");
                }
                setNavCircleBackground();
                break;
            case R.id.track_filter_layout:
                intent.putExtra("filter", "track");
                intent.putExtra("tag", "track");
                startActivity(intent);
                break;
            default:
                break;

        }

    }

    /**
     * Maps 0 to list of people, 1 to notifications, 2 to address book, 3 to my profile and 4 to
     * tell-a-friend; any other value adds nothing.
     */
    private void addFragmentToActivity(int fragmentType) {
        if (fragmentType == 0) {
            ListOfPeopleFragment listOfPeopleFrag = new ListOfPeopleFragment(this);

            ActivityUtils.addFragmentToActivity(getFragmentManager(), listOfPeopleFrag, R.id.contentFrame);
        } else if (fragmentType == 1) {
            NotificationFragment notificationFragment = new NotificationFragment(this);
            ActivityUtils.addFragmentToActivity(getFragmentManager(), notificationFragment, R.id.contentFrame);
        } else if (fragmentType == 2) {
            AddressFragment addressFragment = new AddressFragment(this);
            ActivityUtils.addFragmentToActivity(getFragmentManager(), addressFragment, R.id.contentFrame);
        } else if (fragmentType == 3) {
            MyProfileFragment myProFileFragment = new MyProfileFragment();
            ActivityUtils.addFragmentToActivity(getFragmentManager(), myProFileFragment, R.id.contentFrame);
        } else if (fragmentType == 4) {
            TellFriendFragment tellFriendFragment = new TellFriendFragment();
            ActivityUtils.addFragmentToActivity(getFragmentManager(), tellFriendFragment, R.id.contentFrame);
        }
    }

    /**
     * Handles server replies by command number and returns true for the numbers handled, false
     * otherwise. Any progress dialog still showing is dismissed first, whichever command arrives.
     */
    @Override
    public boolean updateScreen(UIMessage message) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        boolean returnObj;
        // Command 50 carries an in-app purchase status; both "1" and "0" store the same status and
        // show the same dialog, and any other status shows nothing.
        if ((message.getCommand() == 50)) {
            System.out.println("jkcgdjgdgdhdghvdgvhjdgv");

            JSONObject screenData = (JSONObject) message.getScreenData();

            try {
                String status = screenData.getString("status");

                if (status.equals("1")) {
                    spMain.InAppPurchaseStat("InappdoneSuccessfully");
                    alert_dialog = new AlertDialog.Builder(HomeActivity.this, AlertDialog.THEME_HOLO_LIGHT).create();

                    alert_dialog.setTitle(getResources().getString(R.string.inapp_dialog_header));
                    alert_dialog.setMessage(getResources().getString(R.string.inapp_dialog_message));
                    alert_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    alert_dialog.setIcon(R.drawable.alert);
                    alert_dialog.setButton(getResources().getString(R.string.dialog_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dial, int which) {

                                    alert_dialog.dismiss();

                                }
                            });
                    alert_dialog.show();

                } else if (status.equals("0")) {
                    spMain.InAppPurchaseStat("InappdoneSuccessfully");
                    alert_dialog = new AlertDialog.Builder(HomeActivity.this, AlertDialog.THEME_HOLO_LIGHT).create();
                    alert_dialog.setTitle(getResources().getString(R.string.inapp_dialog_header));
                    alert_dialog.setMessage(getResources().getString(R.string.inapp_dialog_message));
                    alert_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    alert_dialog.setIcon(R.drawable.alert);
                    alert_dialog.setButton(getResources().getString(R.string.dialog_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dial, int which) {
                                    alert_dialog.dismiss();

                                }
                            });
                    alert_dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            returnObj = true;
        } else if ((message.getCommand() == 51)) {

            Toast.makeText(HomeActivity.this,"" + getResources().getString(R.string.slow_internet_connection), Toast.LENGTH_SHORT).show();

            System.out.println("failed");
            returnObj = true;
        } else if ((message.getCommand() == 7)) {
            try {

                JSONObject json = new JSONObject();
                json.put("user_id", spMain.getUser_id());
                JSONArray credit = new JSONArray();

                credit.put(json);
                JSONObject object_sign = new JSONObject();
                object_sign.put("get_profiles_credit", credit);

                String encryptedData_check = null;
                try {
                    encryptedData_check = Base64.encodeToString(Util.encrypt(Constants.ivBytes,
                            "REPLACE_WITH_32_BYTE_AES_KEY!!!!", object_sign.toString()), Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Receive_reply reply = new Receive_reply(encryptedData_check);
                reply.start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(HomeActivity.this,"" + getResources().getString(R.string.slow_internet_connection), Toast.LENGTH_SHORT).show();

            System.out.println("failed");
            returnObj = true;
        }
        else if ((message.getCommand() == 39)) {

            database.deleteBackUpTable();
            JSONObject jsonData = (JSONObject) message.getScreenData();
            try {
                String status = jsonData.getString("status");
                if (status.equals("1")) {
                    String total_credit = jsonData.getString("total_credit");
                    spMain.userCredit(total_credit);
                    tvMyCredits.setText(getString(R.string.credit_data) + " " + total_credit);
                }

                else if (status.equals("0")) {

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {

                JSONObject json = new JSONObject();
                json.put("user_id", spMain.getUser_id());
                JSONArray credit = new JSONArray();

                credit.put(json);
                JSONObject object_sign = new JSONObject();
                object_sign.put("get_profiles_credit", credit);

                String encryptedData_check = null;
                try {
                    encryptedData_check = Base64.encodeToString(Util.encrypt(Constants.ivBytes,
                            "REPLACE_WITH_32_BYTE_AES_KEY!!!!", object_sign.toString()), Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Receive_reply reply = new Receive_reply(encryptedData_check);
                reply.start();

            } catch (JSONException e) {
                e.printStackTrace();
            }

            returnObj = true;
        } else if ((message.getCommand() == 2)) {
            JSONObject json = (JSONObject) message.getScreenData();
            try {
                String status = json.getString("status");
                if (status.equals("1")) {
                    String total_credit = json.getString("total_credit");

                    spMain.userCredit(total_credit);

                    tvMyCredits.setText(getString(R.string.credit_data) + " " + total_credit);
                }
                else if (status.equals("0")) {

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            returnObj = true;
        }

        // Get Notifications

        else if ((message.getCommand() == 5)) {

            JSONObject finalObject = (JSONObject) message.getScreenData();
            try {
                String status = finalObject.getString("status");
                if (status.equalsIgnoreCase("1")) {

                    JSONArray notificationArray = finalObject.getJSONArray("details");
                    if (notificationArray.length() > 0) {
                        mBadgeCount.setText(String.valueOf((notificationArray.length())));
                        spMain.setBadgeCount(notificationArray.length());

                    }

                } else if (status.equalsIgnoreCase("0")) {
                    spMain.setBadgeCount(0);
                    mBadgeCount.setText("");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            returnObj = true;
        }

        else if ((message.getCommand() == 6)) {

        	 Toast.makeText(HomeActivity.this,"" + getResources().getString(R.string.slow_internet_connection), Toast.LENGTH_SHORT).show();

            returnObj = true;
        } else {
            returnObj = false;
        }
        return returnObj;

    }

    /***
     * Broadcasts the own profile over wifi when peers are linked.
     */

    public void refreshPeers() {

        // Sending needs at least one wifi link; with no links or no node it does nothing.
        if ((node != null) && (node.getLinks().size() > 0)) {
            sendMessageViaWIFI();
        }
    }

    /**
     * Builds {"status":"3","user_device_address":...,"user_data":{...}} from the stored own
     * profile, stamped with the current time, and broadcasts it as bytes through node. The
     * connected branch of mHandler builds the same object for Bluetooth, and the two readers parse
     * this format.
     */
    private void sendMessageViaWIFI() {
        SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date cd = new Date();
        String dateStop = formattedDate.format(cd);

        JSONObject json_main = new JSONObject();
        try {
            json_main.put("status", "3");
            json_main.put("user_device_address", mBluetoothAdapter.getAddress());
            JSONObject json = new JSONObject();

            json.put("image", spMain.getMyUserImage());

            json.put("first_name", spMain.getMyFirstName());
            json.put("last_name", spMain.getMyLastName());
            json.put("track", spMain.getMyTrack());
            json.put("wagon", spMain.getMyWagon());
            json.put("seat", spMain.getMySeat());
            json.put("country", spMain.getMyCountry());
            json.put("needHelp", spMain.getMyNeedHelp());
            json.put("request", spMain.getMyRequest());
            json.put("tweet", spMain.getMyTweet());
            json.put("offer", spMain.getMyOffer());
            json.put("social_net", spMain.getMySocial());
            json.put("industry", spMain.getMyIndustry());
            json.put("category", spMain.getMyCategory());
            json.put("web", spMain.getMyWeb());
            json.put("category_image", spMain.getMyCategoryImage());
            json.put("udid", spMain.getApp_ID());
            json.put("imei", spMain.getimei());
            json.put("date", dateStop);
            json.put("user_app_id", spMain.getUser_id());
            json.put("track_index", spMain.getTrackIndex());
            json.put("help_index", spMain.getHelpIndex());
            json.put("industry_index", spMain.getIndustryIndex());
            json.put("ad_url", spMain.getAddUrl());
            json.put("web_url", spMain.getAddWebUrl());
            json.put("logo_url", spMain.getAppLogoUrl());
            json.put("logo_web_url", spMain.getLogoWebUrl());
            // culture_humanity_check encodes which notices are stored: "3" when both are, "2"
            // culture only, "1" humanity only, "0" neither. For example, a stored culture notice
            // with an empty humanity notice sends "2".
            if (spMain.getHUMANITY_TOAST().length() < 1)
                humanityCheck = false;
            else
                humanityCheck = true;
            if (spMain.getCULTURE_TOAST().length() < 1)
                cultureCheck = false;
            else
                cultureCheck = true;
            if (cultureCheck && humanityCheck)
                json.put("culture_humanity_check", "3");
            else if (cultureCheck)
                json.put("culture_humanity_check", "2");
            else if (humanityCheck)
                json.put("culture_humanity_check", "1");
            else
                json.put("culture_humanity_check", "0");
            json_main.put("user_data", json);
            String message_sender = json_main.toString();
            Log.e("log", message_sender);
            // Encoded with the platform default charset, which readMessageFromWifi also uses when
            // it decodes the bytes.
            byte[] send = message_sender.getBytes();

            node.broadcastFrame(send);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // this method is called when data has been received
    // from the wifi channel
    public void readMessageFromWifi(byte[] data) {

        try {
            String readMessage = new String(data);
            SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date cd = new Date();
            String dateStop = formattedDate.format(cd);

            System.out.println("data" + readMessage);
            JSONObject jsobj;
            jsobj = new JSONObject(readMessage);
            final String status = jsobj.getString("status");
            final String device_address = jsobj.getString("user_device_address");
            // Reset for each frame; this is the value stored in mInnerFilterCheck.
            mWifiFilterCheck = false;
            if (isNewProfile(device_address)) {

                read_history.add(device_address);

                if (status.equalsIgnoreCase("3")) {
                    JSONObject userData = jsobj.getJSONObject("user_data");

                    String image = userData.getString("image");

                    String firstName = userData.getString("first_name");
                    String lastName = userData.getString("last_name");
                    String track = userData.getString("track");
                    String wagon = userData.getString("wagon");
                    String seat = userData.getString("seat");

                    String country = userData.getString("country");
                    String needHelp = userData.getString("needHelp");
                    String request = userData.getString("request");
                    String tweet = userData.getString("tweet");
                    String offer = userData.getString("offer");
                    String socialNet = userData.getString("social_net");

                    String industry = userData.getString("industry");
                    String category = userData.getString("category");
                    String web = userData.getString("web");
                    String categoryImage = userData.getString("category_image");
                    String UserAppId = userData.getString("user_app_id");

                    String udid = userData.getString("udid");
                    String imei = userData.getString("imei");
                    userData.getString("date");
                    String mCultureHumanityCheckString = "";
                    String mIndustryIndexString = "", mHelpIndexString = "", mTrackIndexString = "";
                    // Index keys are optional: if any is missing, the indexes read before it are
                    // kept, the rest stay empty, and parsing continues.
                    try {
                        mIndustryIndexString = userData.getString("industry_index");

                        mHelpIndexString = userData.getString("help_index");
                        mTrackIndexString = userData.getString("track_index");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mCultureHumanityCheckString = userData.getString("culture_humanity_check");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    boolean wifiCountryFilterCheck = false, wifiIndustryFilterCheck = false, wifiHelpFilterCheck = false;

                    // A valid track index replaces the sent track text with the local label; an
                    // invalid one clears both the track and its index. For example, "3" gives
                    // trackDataArray[3], while "99" with a shorter array gives an empty track.
                    if (mTrackIndexString.length() > 0) {
                        int trackIndex = arrayIndex(mTrackIndexString, trackDataArray.length);
                        if (trackIndex >= 0)
                            track = trackDataArray[trackIndex];
                        else {
                            track = "";
                            mTrackIndexString = "";
                        }
                    }
                    // A valid industry index replaces the sent text with the local label; an
                    // invalid one clears only the index and keeps the sent text.
                    if (mIndustryIndexString.length() > 0) {
                        int industryIndex = arrayIndex(mIndustryIndexString, industryDataArray.length);
                        if (industryIndex >= 0)
                            industry = industryDataArray[industryIndex];
                        else
                            mIndustryIndexString = "";
                    }
                    // The industry, country and help checks run only when the stored filter is
                    // longer than one character, and each sets its flag only on a case-insensitive
                    // match or, for help, on a non-empty needHelp.
                    if (spMain.getFilterIndustryFilter().length() > 1) {
                        if (industry.length() > 0) {

                            if (industry.equalsIgnoreCase(spMain.getFilterIndustryFilter())) {
                                wifiIndustryFilterCheck = true;
                            } else {
                                wifiIndustryFilterCheck = false;
                            }
                        } else {
                            wifiIndustryFilterCheck = false;
                        }
                    }

                    if (spMain.getFilterCountryFilter().length() > 1) {
                        if (country.length() > 0) {
                            if (country.equalsIgnoreCase(spMain.getFilterCountryFilter())) {
                                wifiCountryFilterCheck = true;
                            } else {
                                wifiCountryFilterCheck = false;
                            }

                        } else {
                            wifiCountryFilterCheck = false;
                        }

                    }
                    if (spMain.getFilterHelpFilter().length() > 1) {

                        if (spMain.getFilterHelpFilter().equalsIgnoreCase("true")) {
                            if (needHelp.length() > 0) {
                                wifiHelpFilterCheck = true;
                            } else {
                                wifiHelpFilterCheck = false;
                            }
                        }
                    }
                    // The track filter is a hard requirement: with a stored track longer than one
                    // character after trimming, a profile with no track or a different one is
                    // rejected.
                    if (spMain.getFilterTrackFilter().trim().length() > 1) {
                        if (track.trim().length() > 0) {

                            if (!track.trim().equalsIgnoreCase(spMain.getFilterTrackFilter().trim())) {
                                if (read_history.contains(device_address)) {
                                    read_history.remove(device_address);
                                }
                                // Toasts go through runOnUiThread because this method can be
                                // called off the UI thread.
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        Toast.makeText(HomeActivity.this,
                                                "" + getResources().getString(R.string.incoming_filter_message),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                                return;
                            }
                        } else {
                            if (read_history.contains(device_address)) {
                                read_history.remove(device_address);
                            }
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    Toast.makeText(HomeActivity.this,
                                            "" + getResources().getString(R.string.incoming_filter_message),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                    }
                    // The other three filters combine with OR: if any of them is set, at least one
                    // must have matched. For example, a country filter that matches and an
                    // industry filter that does not still accept the profile. A filter of exactly
                    // one character counts here but can never match.
                    if ((spMain.getFilterHelpFilter().length() > 0 || spMain.getFilterCountryFilter().length() > 0 || spMain
                            .getFilterIndustryFilter().length() > 0)) {
                        if (!wifiCountryFilterCheck && !wifiIndustryFilterCheck && !wifiHelpFilterCheck) {
                            if (read_history.contains(device_address)) {
                                read_history.remove(device_address);
                            }
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    Toast.makeText(HomeActivity.this,
                                            "" + getResources().getString(R.string.incoming_filter_message),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                    }
                    // optString turns a missing URL key into an empty string, so older senders
                    // without these keys are still accepted.
                    String logoUrl = userData.optString("logo_url");
                    String logoWebUrl = userData.optString("logo_web_url");
                    String bannerUrl = userData.optString("ad_url");
                    String bannerWebUrl = userData.optString("web_url");

                    // Every list gets exactly one entry here, in the same call, which keeps index
                    // i pointing at the same profile in all of them.
                    mUserImageString.add(image);
                    mMyFirstName.add(firstName);
                    mMyLastName.add(lastName);
                    mMyTweet.add(tweet);
                    mMyIndustry.add(industry);
                    mMySocialNet.add(socialNet);
                    mMyCountry.add(country);
                    mMyRequest.add(request);
                    mMyOffer.add(offer);
                    mTrack.add(track);
                    mSeat.add(seat);
                    mWagon.add(wagon);
                    mCategoryImageString.add(categoryImage);
                    mCategory.add(category);
                    mWeb.add(web);
                    mCultureHumanityCheck.add(mCultureHumanityCheckString);
                    mInnerFilterCheck.add(mWifiFilterCheck);
                    udid_array.add(udid);
                    imei_array.add(imei);
                    device_mac_address_del.add(device_address);
                    timing_profile.add(dateStop);
                    mAppId.add(UserAppId);
                    // The profile expires 60 × 30 × 1000 = 1,800,000 ms after arrival.
                    mTimeList.add(System.currentTimeMillis() + 60 * 30 * 1000);
                    mNeedHelp.add(needHelp);
                    mHelpIndex.add(mHelpIndexString);
                    mIndustryIndex.add(mIndustryIndexString);
                    mTrackIndex.add(mTrackIndexString);
                    dateOfProfile.add(Util.getCurrentDate(this));
                    timeOfProfile.add(Util.getCurrentTime(this));
                    mLogoUrl.add(logoUrl);
                    mLogoWebUrl.add(logoWebUrl);
                    mAddUrl.add(bannerUrl);
                    mAddWebUrl.add(bannerWebUrl);
                    String date_format = Util.dateCurrentFormat(HomeActivity.this);
                    Calendar cal = Calendar.getInstance();

                    // Records the sender's udid with the current date in the backup table.
                    database.backUpData(udid, date_format, "type");
                }
                // Runs for every new address, including frames with a status other than "3" that
                // added nothing.
                if (getFragmentRefreshListener() != null) {
                    getFragmentRefreshListener().onRefresh(false);
                }
                // Same display rule as the unblock notice: word count plus 2 seconds, at least 5,
                // with the toast re-shown each second.
                int wordCount = Util.countWords(getResources().getString(R.string.information) + ":"
                        + getResources().getString(R.string.profile_arrive_msg)) + 2;
                if (wordCount < 5)
                    wordCount = 5;
                final Toast toast = Toast.makeText(HomeActivity.this,
                        getResources().getString(R.string.information) + ":"
                                + getResources().getString(R.string.profile_arrive_msg), Toast.LENGTH_SHORT);
                toast.show();
                CountDownTimer t = new CountDownTimer(wordCount * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        toast.show();

                    }

                    @Override
                    public void onFinish() {
                        toast.cancel();

                    }
                }.start();

            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Parses a received index and returns it only if it lies within 0 to length-1, otherwise -1;
     * for example, ("2", 5) gives 2, ("5", 5) gives -1, ("-1", 5) gives -1 and ("x", 5) gives -1.
     */
    private static int arrayIndex(String value, int length) {
        try {
            int index = Integer.parseInt(value);
            return (index >= 0 && index < length) ? index : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Accepts exactly two Bluetooth device classes, smartphone and handheld PC/PDA; anything else
     * found during discovery is ignored.
     */
    private static boolean isPhoneOrTablet(int deviceClass) {
        if (deviceClass == BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA || deviceClass == BluetoothClass.Device.PHONE_SMART) {
            return true;
        }
        return false;
    }

    /**
     * Compares the address with every entry of read_history, ignoring case; an empty history means
     * every address is new.
     */
    private boolean isNewProfile(String address_mac) {
        if (read_history.size() > 0) {
            for (int i = 0; i < read_history.size(); i++) {
                if (read_history.get(i).equalsIgnoreCase(address_mac)) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    @Override
    public void onFragmentChangeListener(Bundle mUserFeedBundle, BaseFragment fragment, ProfileDataFragmentCallBack mCallback) {

    }

    /**
     * Closes the activity directly, whichever fragment is showing.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sets the polling interval and, when discovery_mode is already set from earlier activity,
     * restarts discovery; with Bluetooth on, it first creates the chat service if none exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG_Print, "++ ON START ++");
        Integer[] full = {3800, 3500, 4800, 3700, 4300, 3400, 4000, 4200, 4500, 4700, 5000, 4900};
        Random r = new Random();
        int _count = r.nextInt(full.length);
        GET_DATA_INTERVAL = full[_count];

        System.out.println("data interval" + GET_DATA_INTERVAL);
        // The random pick above is replaced here, so the polling loop waits 3500 ms between runs.
        GET_DATA_INTERVAL = 3500;

        if (!mBluetoothAdapter.isEnabled()) {
            if (discovery_mode)
                doDiscovery();
        } else {
            if (mChatService == null) {
                setupChat();
                if (discovery_mode)
                    doDiscovery();
            }

        }
    }

    /**
     * A camera result other than RESULT_OK shows the cancel toast, and RESULT_OK notifies
     * cameraListener. An OK for the Bluetooth request starts node and creates the chat service; a
     * refusal resets the play icon and shows a prompt.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (TAKE_PICTURE_CODE == requestCode && RESULT_OK != resultCode) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "" + getResources().getString(R.string.image_capture_cancel), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "" + getResources().getString(R.string.image_capture_cancel), Toast.LENGTH_SHORT).show();
            }
        } else if (TAKE_PICTURE_CODE == requestCode && getCameraListener() != null) {
            getCameraListener().onPictureTaken();
        }
        if (REQUEST_ENABLE_BT == requestCode) {
            if (RESULT_OK == resultCode) {
                Toast.makeText(getApplicationContext(),
                        "" + getResources().getString(R.string.bluetooth_enable), Toast.LENGTH_SHORT).show();
                node.start();
                if (mChatService == null) {
                    setupChat();

                }
            } else {
                if (resultCode == RESULT_CANCELED) {
                    mIvPlayBtn.setImageResource(R.drawable.play_btn);
                    Toast.makeText(getApplicationContext(),
                            "" + getResources().getString(R.string.bluetooth_enable_request), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "" + getResources().getString(R.string.bluetooth_enable_request), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Deletes the profile at position_list from every parallel list, releases its device address
     * for re-acceptance, and refreshes the list. If exchange is running, it may first restart
     * node, once per timer tick through mRestartWifiTrans.
     */
    public void removeElementFromList(int position_list) {
        // mUserImageString is used as the length of all lists; -1 passes this check and is stopped
        // by the test further down.
        if (mUserImageString.size() > position_list) {
            try {
                // Clearing the gate here means a second removal before the next timer tick does
                // not restart node again.
                if (mRestartWifiTrans) {
                    {
                        mRestartWifiTrans = !mRestartWifiTrans;
                        if (transmissionStatus && node != null) {
                            node.stop();
                            node = null;
                            node = new Node(this);
                            node.start();
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                // If the restart threw, it is tried once more only if the gate is still set, that
                // is, if the exception happened before the gate was cleared.
                try {
                    if (mRestartWifiTrans) {
                        {
                            mRestartWifiTrans = mRestartWifiTrans ? false : true;
                            if (transmissionStatus && node != null) {
                                node.stop();
                                node = null;
                                node = new Node(this);
                                node.start();
                            }
                        }

                    }
                } catch (Exception exp) {
                    exp.printStackTrace();

                }
            }
            if (position_list != -1) {

                udid_array.remove(position_list);
                imei_array.remove(position_list);
                mInnerFilterCheck.remove(position_list);
                mCultureHumanityCheck.remove(position_list);

                // The address is read before removal so it can be taken out of read_history;
                // otherwise that device's next broadcast would be treated as a repeat.
                String mac = device_mac_address_del.get(position_list);

                device_mac_address_del.remove(position_list);

                if (read_history.contains(mac)) {
                    System.out.println("delete");
                    read_history.remove("" + mac);
                }
                timing_profile.remove(position_list);
                mMyCountry.remove(position_list);
                mMyFirstName.remove(position_list);
                mMyIndustry.remove(position_list);
                mMyLastName.remove(position_list);
                mMyOffer.remove(position_list);
                mMyRequest.remove(position_list);
                mMySocialNet.remove(position_list);
                mMyTweet.remove(position_list);
                mTrack.remove(position_list);
                mWagon.remove(position_list);
                mSeat.remove(position_list);
                mUserImageString.remove(position_list);
                mCategoryImageString.remove(position_list);
                mCategory.remove(position_list);
                mWeb.remove(position_list);
                mAppId.remove(position_list);
                mTimeList.remove(position_list);
                dateOfProfile.remove(position_list);
                timeOfProfile.remove(position_list);
                mNeedHelp.remove(position_list);
                mIndustryIndex.remove(position_list);
                mTrackIndex.remove(position_list);
                mHelpIndex.remove(position_list);
                // The four URL lists are trimmed only when they are long enough, so an index
                // beyond their end is skipped instead of throwing.
                if (mLogoUrl.size() > position_list) {
                    mLogoUrl.remove(position_list);
                }
                if (mLogoWebUrl.size() > position_list) {
                    mLogoWebUrl.remove(position_list);
                }
                if (mAddUrl.size() > position_list) {
                    mAddUrl.remove(position_list);
                }
                if (mAddWebUrl.size() > position_list) {
                    mAddWebUrl.remove(position_list);
                }

                if (getFragmentRefreshListener() != null) {
                    getFragmentRefreshListener().onRefresh(false);
                }

            }

        }
    }

    /**
     * Re-registers the message receiver, shows the stored filters on their labels, and restarts
     * the Bluetooth service and wifi node as the current state requires. Any exception falls back
     * to discovery when discovery_mode is set; the nav circle is redrawn in every case.
     */
    public synchronized void onResume() {
        try {
            super.onResume();
            // Paired with the unregister in onPause, so new_message broadcasts are received only
            // while the screen is in the foreground.
            registerReceiver(mMessageReceiver, new IntentFilter("new_message"));
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (spMain.getFilterCountryFilter().length() > 0) {
                mTvCountryFilter.setText(getResources().getString(R.string.country_filter_text) + "\n"
                        + spMain.getFilterCountryFilter());
                mTvCountryFilter.setTextColor(getResources().getColor(R.color.filter_color));
            } else {
                mTvCountryFilter.setText(getResources().getString(R.string.country_filter));
                mTvCountryFilter.setTextColor(getResources().getColor(R.color.white_color));
            }
            if (spMain.getFilterIndustryFilter().length() > 0) {
                mTvIndustryFilter.setText(getResources().getString(R.string.industry_filter_text) + "\n"
                        + spMain.getFilterIndustryFilter());
                mTvIndustryFilter.setTextColor(getResources().getColor(R.color.filter_color));
            } else {
                mTvIndustryFilter.setText(getResources().getString(R.string.industry_filter));
                mTvIndustryFilter.setTextColor(getResources().getColor(R.color.white_color));
            }
            if (spMain.getFilterTrackFilter().length() > 0) {
                mTvTrackFilter.setVisibility(View.VISIBLE);
                mTvTrackFilter.setText(spMain.getFilterTrackFilter());
                mTvTrackFilterName.setText(getResources().getString(R.string.welcome_screen3_text2));
                mTvTrackFilterName.setTextColor(getResources().getColor(R.color.filter_color));
                mTvTrackFilter.setTextColor(getResources().getColor(R.color.filter_color));
            } else {
                mTvTrackFilter.setVisibility(View.GONE);
                mTvTrackFilterName.setText(getResources().getString(R.string.track_filter));
                mTvTrackFilterName.setTextColor(getResources().getColor(R.color.white_color));
            }
            // Any stored help value other than "true" is cleared here, so only "true" and an empty
            // string persist.
            if (spMain.getFilterHelpFilter().length() > 0) {
                if (spMain.getFilterHelpFilter().equalsIgnoreCase("true")) {
                    mTvHelpNeededFilter.setTextColor(getResources().getColor(R.color.filter_color));
                    mHelpFilterCheck = true;
                } else {
                    spMain.setFilterHelpFilter("");
                    mTvHelpNeededFilter.setTextColor(getResources().getColor(R.color.white_color));
                    mHelpFilterCheck = false;
                }
            }

            // Covers the case where Bluetooth became enabled while the activity was away, for
            // example after the discoverable request.
            if (mBluetoothAdapter.isEnabled() && mChatService == null) {
                setupChat();
                if (transmissionStatus) {
                    node.start();
                }
            }
            if (mChatService != null) {
                if (transmissionStatus) {
                    if (!Util.hasInternetConnection(HomeActivity.this)) {
                        Toast.makeText(HomeActivity.this,
                                "If you would like to send and receive profiles by wifi as well please check wifi connection.", Toast.LENGTH_LONG).show();
                    }
                    node.start();
                }

                // State 0 gets a fresh start of the service. Otherwise discovery restarts if
                // doDiscovery's last run never reached a connection attempt, or if discovery_mode
                // is set and no discovery receiver is registered.
                if (mChatService.getState() == 0) {
                    // Start the Bluetooth chat services
                    mChatService.start();
                    if (discovery_mode)
                        doDiscovery();
                } else {
                    if (receiver_check_status) {
                        doDiscovery();
                    }
                    if (!receiverCheck) {
                        if (discovery_mode)
                            doDiscovery();

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (discovery_mode)
                doDiscovery();
        }
        setNavCircleBackground();
    }

    /**
     * Chooses the circle image from which of the four stored filters are non-empty. All 16
     * combinations have a branch; the final else is reached only when all four are empty, and all
     * four set uses home_circle_new. For example, country and help set with the other two empty
     * gives home_circle_1_4.
     */
    private void setNavCircleBackground() {
        // drawable suffix digits: 1-help, 2-industry, 3-track, 4-country
        if ((spMain.getFilterCountryFilter().length() > 0) &&
                (spMain.getFilterIndustryFilter().length() > 0) &&
                (spMain.getFilterTrackFilter().length() > 0) &&
                (spMain.getFilterHelpFilter().length() > 0)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_new);
        } else if ((spMain.getFilterCountryFilter().length() > 0) &&
                (spMain.getFilterIndustryFilter().length() > 0) &&
                (spMain.getFilterTrackFilter().length() > 0) &&
                (spMain.getFilterHelpFilter().length() < 1)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_2_3_4);
        } else if ((spMain.getFilterCountryFilter().length() > 0) &&
                (spMain.getFilterIndustryFilter().length() > 0) &&
                (spMain.getFilterTrackFilter().length() < 1) &&
                (spMain.getFilterHelpFilter().length() < 1)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_2_4);
        } else if ((spMain.getFilterCountryFilter().length() > 0) &&
                (spMain.getFilterIndustryFilter().length() < 1) &&
                (spMain.getFilterTrackFilter().length() < 1) &&
                (spMain.getFilterHelpFilter().length() < 1)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_4);
        } else if ((spMain.getFilterCountryFilter().length() < 1) &&
                (spMain.getFilterIndustryFilter().length() > 0) &&
                (spMain.getFilterTrackFilter().length() > 0) &&
                (spMain.getFilterHelpFilter().length() < 1)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_2_3);
        } else if ((spMain.getFilterCountryFilter().length() < 1) &&
                (spMain.getFilterIndustryFilter().length() > 0) &&
                (spMain.getFilterTrackFilter().length() < 1) &&
                (spMain.getFilterHelpFilter().length() < 1)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_2);
        } else if ((spMain.getFilterCountryFilter().length() < 1) &&
                (spMain.getFilterIndustryFilter().length() < 1) &&
                (spMain.getFilterTrackFilter().length() > 0) &&
                (spMain.getFilterHelpFilter().length() < 1)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_3);
        } else if ((spMain.getFilterCountryFilter().length() < 1) &&
                (spMain.getFilterIndustryFilter().length() > 0) &&
                (spMain.getFilterTrackFilter().length() < 1) &&
                (spMain.getFilterHelpFilter().length() > 0)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_1_2);
        } else if ((spMain.getFilterCountryFilter().length() < 1) &&
                (spMain.getFilterIndustryFilter().length() < 1) &&
                (spMain.getFilterTrackFilter().length() > 0) &&
                (spMain.getFilterHelpFilter().length() > 0)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_1_3);
        } else if ((spMain.getFilterCountryFilter().length() > 0) &&
                (spMain.getFilterIndustryFilter().length() < 1) &&
                (spMain.getFilterTrackFilter().length() < 1) &&
                (spMain.getFilterHelpFilter().length() > 0)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_1_4);
        } else if ((spMain.getFilterCountryFilter().length() > 0) &&
                (spMain.getFilterIndustryFilter().length() < 1) &&
                (spMain.getFilterTrackFilter().length() > 0) &&
                (spMain.getFilterHelpFilter().length() < 1)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_3_4);
        } else if ((spMain.getFilterCountryFilter().length() > 0) &&
                (spMain.getFilterIndustryFilter().length() > 0) &&
                (spMain.getFilterTrackFilter().length() < 1) &&
                (spMain.getFilterHelpFilter().length() > 0)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_1_2_4);
        } else if ((spMain.getFilterCountryFilter().length() > 0) &&
                (spMain.getFilterIndustryFilter().length() < 1) &&
                (spMain.getFilterTrackFilter().length() > 0) &&
                (spMain.getFilterHelpFilter().length() > 0)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_1_3_4);
        } else if ((spMain.getFilterCountryFilter().length() < 1) &&
                (spMain.getFilterIndustryFilter().length() > 0) &&
                (spMain.getFilterTrackFilter().length() > 0) &&
                (spMain.getFilterHelpFilter().length() > 0)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_1_2_3);
        } else if ((spMain.getFilterCountryFilter().length() < 1) &&
                (spMain.getFilterIndustryFilter().length() < 1) &&
                (spMain.getFilterTrackFilter().length() < 1) &&
                (spMain.getFilterHelpFilter().length() > 0)) {
            mNavCircleImage.setImageResource(R.drawable.home_circle_1);
        } else {
            mNavCircleImage.setImageResource(R.drawable.home_circle);
        }
    }

    /**
     * The service reports state changes, reads, writes and toasts back through mHandler, so
     * mHandler must exist before this runs; as a final field it does.
     */
    private void setupChat() {
        Log.d(TAG_Print, "setupChat()");

        // Initialize the BluetoothChatService to perform bluetooth connections
        mChatService = new BluetoothChatService(this, mHandler);

        // Initialize the buffer for outgoing messages
        mOutStringBuffer = new StringBuffer("");

    }

    /**
     * Paired with the register call in onResume.
     */
    public synchronized void onPause() {
        super.onPause();
        unregisterReceiver(mMessageReceiver);
        Log.e(TAG_Print, "- ON PAUSE -");
    }

    public void onStop() {
        super.onStop();
        mListRefresh.removeCallbacks(updateRemainingTimeRunnable);
        Log.e(TAG_Print, "-- ON STOP --");

    }

    /**
     * Cancels the timer, unregisters discovery, stops the chat service, cancels discovery and
     * disables Bluetooth. A null adapter raises a NullPointerException at the isEnabled check; it
     * is caught, and the log line still runs.
     */
    public void onDestroy() {
        super.onDestroy();
        try {
            tmr.cancel();
            if (receiverCheck) {
                unregisterReceiver(mReceiver);
                receiverCheck = false;
            }
            if (mChatService != null)
                mChatService.stop();
            if (mBluetoothAdapter != null)
                mBluetoothAdapter.cancelDiscovery();
            if (mBluetoothAdapter.isEnabled())
                mBluetoothAdapter.disable();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Log.e(TAG_Print, "--- ON DESTROY ---");
    }

    /**
     * Asks the user for 3600 seconds of discoverability unless the adapter is already connectable
     * and discoverable; startActivity is used, so no result comes back to onActivityResult.
     */
    private void ensureDiscoverable() {
        if (D)
            Log.d(TAG_Print, "ensure discoverable");
        if (mBluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 3600);
            startActivity(discoverableIntent);
        }
    }

    /**
     * Writes only in state 3, the state in which mHandler sends the profile; in any other state it
     * starts discovery instead. Text of 10 characters or fewer is not sent. An exception re-runs
     * onResume directly and then starts discovery.
     */
    private void sendMessage(String message) {
        try {
            if (mChatService.getState() != 3) {
                doDiscovery();
                return;
            } else {

                // Check that there's actually something to send
                if (message.length() > 10) {
                    // Get the message bytes and tell the BluetoothChatService to write
                    byte[] send = message.getBytes();
                    mChatService.write(send);

                    // Reset out string buffer to zero
                    mOutStringBuffer.setLength(0);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            onResume();
            doDiscovery();
            e.printStackTrace();

        }
    }

    /**
     * Receives BluetoothChatService callbacks on the main thread and drives the exchange cycle:
     * state changes start discovery or polling, the connected state sends the profile, reads parse
     * and filter incoming profiles, writes restart listening, and failure toasts move on to the
     * next device.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    if (D)
                        Log.i(TAG_Print, "MESSAGE_STATE_CHANGE: " + msg.arg1);

                    // The flag checks run in order, so one state-1 report can both start discovery
                    // through discovery_authorize or read_receiver and start the polling loop
                    // through write_receiver.
                    switch (msg.arg1) {
                        case 1:
                            if (discovery_authorize) {
                                System.out.println(" do ot for your self");
                                // With no profile received yet, ConnectTask waits 10 to 14 seconds
                                // before discovering; once profiles exist, discovery starts at
                                // once and the flag is cleared.
                                if (mMyFirstName.size() < 1) {
                                    new Thread(new ConnectTask()).start();

                                } else {
                                    discovery_authorize = false;
                                    doDiscovery();

                                }

                            }
                            if (read_receiver) {
                                read_receiver = false;
                                doDiscovery();
                            }

                            if (write_receiver) {

                                broadcast_count = 0;

                                // After a write, polling starts instead of discovery, giving the
                                // peer GET_DATA_INTERVAL-spaced chances to connect back before run
                                // gives up after 8 polls.
                                hand.postDelayed(run, GET_DATA_INTERVAL);
                                write_receiver = false;
                                if (receiverCheck) {
                                    unregisterReceiver(mReceiver);
                                    receiverCheck = false;
                                }

                            }
                            break;

                        // State 2 unregisters the discovery receiver so that a discovery finishing
                        // during a connection does not call scanResult.
                        case 2:
                            if (receiverCheck) {
                                unregisterReceiver(mReceiver);
                                receiverCheck = false;
                            }

                            break;

                        // Falling back to state 0 restarts the service at once, so it keeps
                        // accepting connections.
                        case 0:

                            mChatService.start();
                            break;

                        case 3:

                            SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            Date cd = new Date();
                            @SuppressWarnings("unused")
                            String dateStart = formattedDate.format(cd);

                            // The profile is sent only on a connection that connect started, which
                            // sets both flags; incoming connections, where send_message is false,
                            // send nothing.
                            if (send_message) {

                                if (no_of_time) {

                                    // Recording the address makes connect prefer other devices in
                                    // later rounds.
                                    connected_device_history.add(address);

                                    send_message = false;
                                    SimpleDateFormat formattedDateStop = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                    Date cdstop = new Date();
                                    String dateStop = formattedDateStop.format(cdstop);
                                    JSONObject json_main = new JSONObject();

                                    try {
                                        json_main.put("status", "3");
                                        json_main.put("user_device_address", mBluetoothAdapter.getAddress());
                                        JSONObject json = new JSONObject();

                                        json.put("image", spMain.getMyUserImage());
                                        json.put("first_name", spMain.getMyFirstName());
                                        json.put("last_name", spMain.getMyLastName());
                                        json.put("track", spMain.getMyTrack());
                                        json.put("wagon", spMain.getMyWagon());
                                        json.put("seat", spMain.getMySeat());
                                        json.put("country", spMain.getMyCountry());
                                        json.put("needHelp", spMain.getMyNeedHelp());
                                        json.put("request", spMain.getMyRequest());
                                        json.put("tweet", spMain.getMyTweet());
                                        json.put("offer", spMain.getMyOffer());
                                        json.put("social_net", spMain.getMySocial());
                                        json.put("industry", spMain.getMyIndustry());
                                        json.put("category", spMain.getMyCategory());
                                        json.put("web", spMain.getMyWeb());
                                        json.put("category_image", spMain.getMyCategoryImage());
                                        json.put("udid", spMain.getApp_ID());
                                        json.put("imei", spMain.getimei());
                                        json.put("date", dateStop);
                                        json.put("user_app_id", spMain.getUser_id());
                                        json.put("track_index", spMain.getTrackIndex());
                                        json.put("help_index", spMain.getHelpIndex());
                                        json.put("industry_index", spMain.getIndustryIndex());
                                        json.put("ad_url", spMain.getAddUrl());
                                        json.put("web_url", spMain.getAddWebUrl());
                                        json.put("logo_url", spMain.getAppLogoUrl());
                                        json.put("logo_web_url", spMain.getLogoWebUrl());
                                        if (spMain.getHUMANITY_TOAST().length() < 1)
                                            humanityCheck = false;
                                        else
                                            humanityCheck = true;
                                        if (spMain.getCULTURE_TOAST().length() < 1)
                                            cultureCheck = false;
                                        else
                                            cultureCheck = true;
                                        // Same culture/humanity encoding as the wifi sender: "3"
                                        // both, "2" culture only, "1" humanity only, "0" neither.
                                        if (cultureCheck && humanityCheck)
                                            json.put("culture_humanity_check", "3");
                                        else if (cultureCheck)
                                            json.put("culture_humanity_check", "2");
                                        else if (humanityCheck)
                                            json.put("culture_humanity_check", "1");
                                        else
                                            json.put("culture_humanity_check", "0");
                                        json_main.put("user_data", json);
                                        String message_sender = json_main.toString();
                                        no_of_time = false;
                                        send_message = false;
                                        // Both flags are already cleared, so a second state-3
                                        // report for this connection sends nothing.
                                        HomeActivity.this.sendMessage(message_sender);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                            } else {
                                send_message = false;
                                break;
                            }
                    }
                    break;
                // msg.arg1 is the number of valid bytes in the buffer. A non-empty message stops
                // the service, parses it exactly like readMessageFromWifi, and restarts the
                // service when done or rejected.
                case MESSAGE_READ:

                    byte[] readBuf = (byte[]) msg.obj;
                    // A read counts as activity, so onStart and onResume may start discovery from
                    // now on.
                    discovery_mode = true;
                    String readMessage = "";
                    try {
                        // If decoding fails, the same flags as a successful read are set and the
                        // service is stopped, while readMessage stays empty.
                        readMessage = new String(readBuf, 0, msg.arg1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        read_receiver = true;
                        broadcasting_request = true;
                        read_discovery = true;
                        mChatService.stop();
                    }

                    try {

                        if (readMessage.length() > 0) {
                            mFriendsData = database.getFriendList();
                            read_receiver = true;
                            broadcasting_request = true;
                            read_discovery = true;
                            // Stopping the service ends this connection; read_receiver then makes
                            // the next state-1 report start discovery.
                            mChatService.stop();

                            try {
                                SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                Date cd = new Date();
                                String dateStop = formattedDate.format(cd);

                                System.out.println("data" + readMessage);
                                JSONObject jsobj;
                                jsobj = new JSONObject(readMessage);
                                final String status = jsobj.getString("status");
                                final String device_address = jsobj.getString("user_device_address");
                                mBluetoothFilterCheck = false;

                                // Same duplicate rule as wifi: an address already in read_history
                                // is skipped without parsing or restarting the service here.
                                if (isNewProfile(device_address)) {
                                    read_history.add(device_address);

                                    if (status.equalsIgnoreCase("3")) {
                                        JSONObject userData = jsobj.getJSONObject("user_data");

                                        String image = userData.getString("image");

                                        String firstName = userData.getString("first_name");
                                        String lastName = userData.getString("last_name");
                                        String track = userData.getString("track");
                                        String wagon = userData.getString("wagon");
                                        String seat = userData.getString("seat");

                                        String country = userData.getString("country");
                                        String needHelp = userData.getString("needHelp");
                                        String request = userData.getString("request");
                                        String tweet = userData.getString("tweet");
                                        String offer = userData.getString("offer");
                                        String socialNet = userData.getString("social_net");

                                        String industry = userData.getString("industry");
                                        String category = userData.getString("category");
                                        String web = userData.getString("web");
                                        String categoryImage = userData.getString("category_image");
                                        String UserAppId = userData.getString("user_app_id");

                                        String udid = userData.getString("udid");
                                        String imei = userData.getString("imei");
                                        userData.getString("date");
                                        String mCultureHumanityCheckString = "";
                                        String mIndustryIndexString = "", mHelpIndexString = "", mTrackIndexString = "";

                                        try {
                                            mIndustryIndexString = userData.getString("industry_index");

                                            mHelpIndexString = userData.getString("help_index");
                                            mTrackIndexString = userData.getString("track_index");

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            mCultureHumanityCheckString = userData.getString("culture_humanity_check");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        boolean btCountryFilterCheck = false, btIndustryFilterCheck = false, btHelpFilterCheck = false;
                                        // Same index mapping as the wifi path: a valid track index
                                        // takes the local label and an invalid one clears the
                                        // track, while an invalid industry index keeps the sent
                                        // text.
                                        if (mTrackIndexString.length() > 0) {
                                            int trackIndex = arrayIndex(mTrackIndexString, trackDataArray.length);
                                            if (trackIndex >= 0) {
                                                track = trackDataArray[trackIndex];
                                            } else {
                                                track = "";
                                                mTrackIndexString = "";
                                            }
                                        }
                                        if (mIndustryIndexString.length() > 0) {
                                            int industryIndex = arrayIndex(mIndustryIndexString, industryDataArray.length);
                                            if (industryIndex >= 0) {
                                                industry = industryDataArray[industryIndex];
                                            } else {
                                                mIndustryIndexString = "";
                                            }
                                        }
                                        if (spMain.getFilterIndustryFilter().length() > 1) {
                                            if (industry.length() > 0) {
                                                if (industry.equalsIgnoreCase(spMain.getFilterIndustryFilter())) {
                                                    btIndustryFilterCheck = true;
                                                } else {
                                                    btIndustryFilterCheck = false;
                                                }
                                            } else {
                                                btIndustryFilterCheck = false;
                                            }
                                        }
                                        if (spMain.getFilterCountryFilter().length() > 1) {
                                            if (country.length() > 0) {
                                                if (country.equalsIgnoreCase(spMain.getFilterCountryFilter())) {
                                                    btCountryFilterCheck = true;
                                                } else {
                                                    btCountryFilterCheck = false;
                                                }

                                            } else {
                                                btCountryFilterCheck = false;
                                            }

                                        }
                                        if (spMain.getFilterHelpFilter().length() > 1) {

                                            if (spMain.getFilterHelpFilter().equalsIgnoreCase("true")) {
                                                if (needHelp.length() > 0) {
                                                    btHelpFilterCheck = true;
                                                } else {
                                                    btHelpFilterCheck = false;
                                                }
                                            }
                                        }
                                        // Same filter rules as the wifi path: a track filter must
                                        // match, and the other three combine with OR. Here a
                                        // rejection also restarts the service before returning,
                                        // which ends handleMessage.
                                        if (spMain.getFilterTrackFilter().trim().length() > 1) {
                                            if (track.trim().length() > 0) {

                                                if (!track.trim().equalsIgnoreCase(spMain.getFilterTrackFilter().trim())) {
                                                    if (read_history.contains(device_address)) {
                                                        read_history.remove(device_address);
                                                    }
                                                    runOnUiThread(new Runnable() {

                                                        @Override
                                                        public void run() {

                                                            Toast.makeText(HomeActivity.this,
                                                                    "" + getResources().getString(R.string.incoming_filter_message),
                                                                    Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                    mChatService.start();
                                                    return;
                                                }
                                            } else {
                                                if (read_history.contains(device_address)) {
                                                    read_history.remove(device_address);
                                                }
                                                runOnUiThread(new Runnable() {

                                                    @Override
                                                    public void run() {

                                                        Toast.makeText(HomeActivity.this,
                                                                "" + getResources().getString(R.string.incoming_filter_message),
                                                                Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                                mChatService.start();
                                                return;
                                            }
                                        }
                                        if ((spMain.getFilterHelpFilter().length() > 0 || spMain.getFilterCountryFilter().length() > 0 || spMain
                                                .getFilterIndustryFilter().length() > 0)) {
                                            if (!btCountryFilterCheck && !btIndustryFilterCheck && !btHelpFilterCheck) {
                                                if (read_history.contains(device_address)) {
                                                    read_history.remove(device_address);
                                                }
                                                runOnUiThread(new Runnable() {

                                                    @Override
                                                    public void run() {

                                                        Toast.makeText(HomeActivity.this,
                                                                "" + getResources().getString(R.string.incoming_filter_message),
                                                                Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                                mChatService.start();
                                                return;
                                            }
                                        }

                                        // Unlike the wifi path, these use getString, so a message
                                        // missing any URL key throws into the catch below, and its
                                        // address stays in read_history.
                                        String logoUrl = userData.getString("logo_url");
                                        String logoWebUrl = userData.getString("logo_web_url");
                                        String bannerUrl = userData.getString("ad_url");
                                        String bannerWebUrl = userData.getString("web_url");

                                        // Every parallel list gets one entry for this profile; the
                                        // URL lists are filled first here, but all reach the same
                                        // new index.
                                        mLogoUrl.add(logoUrl);
                                        mLogoWebUrl.add(logoWebUrl);
                                        mAddUrl.add(bannerUrl);
                                        mAddWebUrl.add(bannerWebUrl);
                                        mUserImageString.add(image);
                                        mMyFirstName.add(firstName);
                                        mMyLastName.add(lastName);
                                        mMyTweet.add(tweet);
                                        mMyIndustry.add(industry);
                                        mMySocialNet.add(socialNet);
                                        mMyCountry.add(country);
                                        mMyRequest.add(request);
                                        mMyOffer.add(offer);
                                        mTrack.add(track);
                                        mSeat.add(seat);
                                        mWagon.add(wagon);
                                        mCategoryImageString.add(categoryImage);
                                        mCategory.add(category);
                                        mWeb.add(web);
                                        mCultureHumanityCheck.add(mCultureHumanityCheckString);
                                        mInnerFilterCheck.add(mBluetoothFilterCheck);
                                        udid_array.add(udid);
                                        imei_array.add(imei);
                                        device_mac_address_del.add(device_address);
                                        timing_profile.add(dateStop);
                                        mAppId.add(UserAppId);
                                        // Expires 1,800,000 ms, 30 minutes, after arrival, as on
                                        // wifi.
                                        mTimeList.add(System.currentTimeMillis() + 60 * 30 * 1000);
                                        mNeedHelp.add(needHelp);
                                        dateOfProfile.add(Util.getCurrentDate(HomeActivity.this));
                                        timeOfProfile.add(Util.getCurrentTime(HomeActivity.this));

                                        mHelpIndex.add(mHelpIndexString);
                                        mIndustryIndex.add(mIndustryIndexString);
                                        mTrackIndex.add(mTrackIndexString);
                                        String date_format = Util.dateCurrentFormat(HomeActivity.this);
                                        Calendar cal = Calendar.getInstance();

                                        database.backUpData(udid, date_format, "type");
                                    }
                                    if (getFragmentRefreshListener() != null) {
                                        getFragmentRefreshListener().onRefresh(false);
                                    }
                                    int wordCount = Util.countWords(getResources().getString(R.string.information) + ":"
                                            + getResources().getString(R.string.profile_arrive_msg)) + 2;
                                    if (wordCount < 5)
                                        wordCount = 5;
                                    final Toast toast = Toast.makeText(HomeActivity.this,
                                            getResources().getString(R.string.information) + ":"
                                                    + getResources().getString(R.string.profile_arrive_msg),
                                            Toast.LENGTH_SHORT);
                                    toast.show();
                                    CountDownTimer t = new CountDownTimer(wordCount * 1000, 1000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            toast.show();

                                        }

                                        @Override
                                        public void onFinish() {
                                            toast.cancel();

                                        }
                                    }.start();

                                    // Restarts listening after an accepted profile, or creates the
                                    // service if it was dropped.
                                    if (mChatService == null)
                                        setupChat();

                                    else
                                        mChatService.start();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // On a parse error the service is only recreated if it is null; it
                                // is not restarted here.
                                if (mChatService == null)
                                    setupChat();
                            }
                            // This break leaves the switch for every non-empty message, so the
                            // connect_mode check below runs only when nothing was decoded.
                            break;

                        }
                        if (connect_mode) {
                            read_discovery = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // After a write, the service restarts to listen, write_receiver makes the next
                // state-1 report start polling, and broadcasting_request is cleared so run polls
                // instead of discovering.
                case MESSAGE_WRITE:
                    byte[] writeBuf = (byte[]) msg.obj;
                    // construct a string from the buffer
                    String writeMessage = new String(writeBuf);

                    if (mChatService == null)
                        setupChat();
                    broadcasting_request = false;
                    write_receiver = true;
                    mChatService.start();

                    break;
                // A failure text from the service restarts listening, clears the pending send, and
                // tries the next nearby device through connect.
                case MESSAGE_TOAST:
                    try {
                        String message = msg.getData().getString(TOAST);
                        // Only this exact text, ignoring case, marks the attempt as failed; see
                        // not_connected.
                        if (message.equalsIgnoreCase("Unable to connect device")) {
                            not_connected = true;

                        }

                        mChatService.start();
                        send_message = false;
                        if (count > 0) {
                        }
                        connect();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    };

    /**
     * Collects nearby phones and PDAs during discovery and hands over to scanResult when discovery
     * finishes. Only unbonded devices are taken, and any whose name is "blackberry", ignoring
     * case, is skipped. A device without a name throws at getName; the catch below drops it.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            try {
                Broadcast = true;
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // Get the BluetoothDevice object from the Intent
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {

                        BluetoothClass bluetoothclas = device.getBluetoothClass();
                        int device_type = bluetoothclas.getDeviceClass();
                        boolean check_device = isPhoneOrTablet(device_type);
                        if (check_device) {
                            if (!device.getName().equalsIgnoreCase("blackberry")) {
                                near_device.add(device.getAddress());
                                near_class.add(device.getName());
                            }
                        }
                        System.out.println("boolean" + check_device);
                    }

                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

                    scanResult();

                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    };

    /**
     * Handles new_message broadcasts. Request messages rotate an icon and, for a received request,
     * add one to the stored badge. Any other message from a listed sender extends that profile's
     * expiry and refreshes the list when the text is non-empty.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String message = intent.getStringExtra("message");
            String senderId = intent.getStringExtra("sender_id");
            if (message.contains("request")) {

                // Exact text match, ignoring case; UpdateUiTask then redraws the badge on the UI
                // thread from the stored count.
                if (message.equalsIgnoreCase("You have received a request.")) {
                    startRotatingImage(false);
                    int badgeCount = spMain.getBadgeCount();
                    badgeCount = badgeCount + 1;
                    spMain.setBadgeCount(badgeCount);
                    new UpdateUiTask().execute();
                } else if (message.contains("Your request has been accepted")) {
                    // A message containing this phrase rotates the address-book ring until the
                    // address book is opened.
                    startAddressRotatingImage(false);
                }

            } else {
                // The sender is matched through mAppId, and the same index in mTimeList is
                // updated.
                if (mAppId.contains(senderId)) {
                    int senderIndex = mAppId.indexOf(senderId);
                    long timeDiff = (mTimeList.get(senderIndex)
                            - System.currentTimeMillis());


                    // Expiry is reset to roughly 30 minutes from now, with remaining seconds
                    // rounded up to whole minutes. For example, 630,000 ms left gives seconds 30
                    // and minutes 10, rounded to 11; 660,000 ms are subtracted and 1,800,000
                    // added, so the new expiry is now plus 1,770,000 ms. An expiry already passed
                    // is not changed.
                    if (timeDiff > 0) {
                        int seconds = (int) ((timeDiff / 1000) % 60);
                        int minutes = (int) ((timeDiff / (1000 * 60) % 60));

                        int hours = (int) ((timeDiff / (1000 * 60 * 60)) % 24);

                        if (seconds > 0) {
                            minutes = minutes + 1;
                        }
                        long newTime = (minutes * 60 * 1000);
                        long updTime = mTimeList.get(senderIndex) - newTime;
                        updTime = updTime + 1800000;
                        mTimeList.set(senderIndex, updTime);
                    }

                }

                // The list is refreshed only for non-empty text, even when the sender is not in
                // the list.
                if (message.length() > 0) {
                    if (getFragmentRefreshListener() != null) {
                        getFragmentRefreshListener().onRefresh(false);
                    }

                }

            }
        }
    };

    /**
     * Starts a new Bluetooth discovery round. The device lists are cleared, mReceiver is
     * registered for device-found and discovery-finished, and any running discovery is cancelled
     * first. The receiver is registered twice with separate filters, and one unregisterReceiver
     * call removes both.
     */
    private void doDiscovery() {
        try {

            if (D)
                Log.d(TAG_Print, "doDiscovery()");

            // Stays true until connect starts a connection; onResume uses it to restart discovery
            // that did not get that far.
            receiver_check_status = true;

            near_device = new ArrayList<String>();
            near_class = new ArrayList<String>();
            device_history = new ArrayList<String>();
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);

            registerReceiver(mReceiver, filter);
            IntentFilter filter1 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

            // Register for broadcasts when discovery has finished
            registerReceiver(mReceiver, filter1);
            receiverCheck = true;

            // Cancelling a running scan first makes startDiscovery begin a full new scan.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }

            mBluetoothAdapter.startDiscovery();
        }

        catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Polling loop run on hand after a write. Every GET_DATA_INTERVAL ms it restarts the service
     * when it is in neither state 2 nor 3. State 3 counts a poll without restarting, and state 2
     * re-posts without counting. At 8 counted polls, or when a read sets broadcasting_request, it
     * switches to discovery and stops re-posting.
     */
    Runnable run = new Runnable() {
        public void run() {
            try {
                if (!broadcasting_request) {
                    if (broadcast_count < 8) {
                        // Both branches do the same thing, so write_receiver does not change the
                        // loop's behaviour.
                        if (write_receiver) {
                            System.out.println("do this check");
                            if (mChatService.getState() != 2) {
                                if (mChatService.getState() != 3) {
                                    mChatService.start();
                                    broadcast_count++;
                                } else {
                                    broadcast_count++;
                                    System.out.println("not check else condition");
                                }

                            }
                            hand.postDelayed(run, GET_DATA_INTERVAL);
                        } else {
                            System.out.println("do this check");
                            if (mChatService.getState() != 2) {
                                if (mChatService.getState() != 3) {
                                    mChatService.start();
                                    broadcast_count++;
                                } else {
                                    broadcast_count++;
                                    System.out.println("not check else condition");
                                }

                            }
                            hand.postDelayed(run, GET_DATA_INTERVAL);
                        }

                    } else {

                        doDiscovery();
                    }
                } else {
                    doDiscovery();
                    System.out.println("not check");
                }
            } catch (NullPointerException e) {
                // A NullPointerException, for example after mChatService was set to null, ends the
                // loop, because nothing is re-posted from here.
                e.printStackTrace();

            }

        }
    };

    /**
     * Called when discovery finishes. With no phone or PDA found it starts discovering again;
     * otherwise it resets count, stores visible_length, stops discovery callbacks and starts
     * connecting.
     */
    protected void scanResult() {

        try {
            if (near_device.size() < 1) {
                System.out.println("lets rock ");
                mBluetoothAdapter.cancelDiscovery();
                unregisterReceiver(mReceiver);
                receiverCheck = false;
                doDiscovery();

            } else {
                count = 0;
                visible_length = near_device.size();
                mBluetoothAdapter.cancelDiscovery();
                unregisterReceiver(mReceiver);
                receiverCheck = false;
                connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tries one nearby device per call, moving count forward. Once count equals visible_length,
     * every found device has been tried and discovery starts again. It prefers the first device
     * not in connected_device_history, and it connects only when the service is in neither state 2
     * nor 3.
     */
    protected void connect() {
        try {

            if (count == visible_length) {
                doDiscovery();
                not_connected = false;
            } else if (near_device.size() > 0) {

                // After more than two rounds in which every device was already visited, the
                // history is cleared so those devices can receive the profile again.
                if (visibility_count > 2) {
                    connected_device_history = new ArrayList<String>();
                    visibility_count = 0;
                }

                if (mBluetoothAdapter.isDiscovering()) {
                    mBluetoothAdapter.cancelDiscovery();
                }

                // Default choice is the device at count, replaced below by the first unvisited
                // device if there is one. For example, near_device [A, B] with history [A] picks
                // B.
                address = near_device.get(count);

                if (near_device.size() > 0) {
                    ArrayList<String> check_device = new ArrayList<String>();
                    check_device.addAll(near_device);
                    check_device.removeAll(connected_device_history);
                    System.out.println("length" + near_device.size() + "connected length" + connected_device_history.size());
                    if (check_device.size() > 0) {
                        address = check_device.get(0);
                    } else {
                        // A round in which all devices were visited counts toward clearing the
                        // history only when the last attempt did not fail to connect.
                        if (!not_connected)
                            visibility_count++;
                    }
                }

                // count moves forward even when the chosen address came from the unvisited list,
                // so a round makes at most visible_length attempts.
                count++;

                if (mChatService.getState() != 2) {

                    if (mChatService.getState() != 3) {

                        // The connect request sets send_message and no_of_time so that the
                        // connected-state branch of mHandler sends the profile.
                        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);

                        mChatService.connect(device);

                        receiver_check_status = false;

                        connect_mode = true;

                        discovery_mode = true;
                        send_message = true;

                        read_discovery = false;

                        no_of_time = true;

                    } else {
                        System.out.println("connected count" + count);
                        // A service already connected is stopped and discovery restarts; the
                        // second stop cannot run, because count was just raised above 0.
                        mChatService.stop();
                        if (count == 0) {

                            mChatService.stop();
                        }
                        doDiscovery();
                    }

                } else {

                    doDiscovery();
                }

            } else {
                doDiscovery();

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Opens the detail fragment with only the position argument.
     */
    @Override
    public void onSwitchToNextFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ProfileDescriptionFragment profileDescriptionFragment = new ProfileDescriptionFragment();
        profileDescriptionFragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getFragmentManager(), profileDescriptionFragment, R.id.contentFrame);
    }

    /**
     * Fragments call this after changing the stored badge count; a positive count is shown,
     * otherwise the label is cleared.
     */
    @Override
    public void onRefreshBadge() {
        if (spMain.getBadgeCount() != 0 && spMain.getBadgeCount() > 0) {
            mBadgeCount.setText(String.valueOf((spMain.getBadgeCount())));
        } else {
            mBadgeCount.setText("");

        }

    }

    /**
     * Background step does no work; onPostExecute runs on the UI thread and redraws the badge from
     * the stored count, which is why mMessageReceiver goes through this task.
     */
    private class UpdateUiTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... params) {
            Context applicaContext = HomeActivity.this.getApplicationContext();

            return "test";
        }

        @Override
        protected void onPostExecute(final String result) {

            if (spMain.getBadgeCount() != 0 && spMain.getBadgeCount() > 0) {
                mBadgeCount.setText(String.valueOf((spMain.getBadgeCount())));
            } else {
                mBadgeCount.setText("");

            }

        }
    }

    /**
     * true rotates the main circle shown while exchange runs; false rotates the notification ring.
     * A new animation is loaded on every call.
     */
    public void startRotatingImage(boolean animCircle) {
        Animation startRotateAnimation = AnimationUtils
                .loadAnimation(getApplicationContext(), R.anim.rotate_anim);

        if (animCircle) {
            mIvRotateImage.startAnimation(startRotateAnimation);
        } else {
            mAnimNotificationIv.startAnimation(startRotateAnimation);

        }

    }

    public void stopRotatingImage(boolean animCircle) {

        if (animCircle) {
            mIvRotateImage.clearAnimation();
        } else {
            mAnimNotificationIv.clearAnimation();

        }

    }

    /**
     * The flag is not read; the address-book ring always starts rotating.
     */
    public void startAddressRotatingImage(boolean b) {
        Animation startRotateAnimation = AnimationUtils
                .loadAnimation(getApplicationContext(), R.anim.rotate_anim);

        mAnimAddressBook.startAnimation(startRotateAnimation);

    }

    public void stopAddressRotatingImage(boolean animCircle) {

        mAnimAddressBook.clearAnimation();
    }


    /**
     * Asks the camera to write the picture to temp.jpg in the external storage root; the result
     * comes back to onActivityResult under TAKE_PICTURE_CODE.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                "temp.jpg")));

        startActivityForResult(intent, TAKE_PICTURE_CODE);
    }

    /**
     * Waits on a background thread for a random 10 to 14 seconds, then on the UI thread starts
     * discovery if discovery_authorize is still set and no profile has arrived yet. The random
     * spread means devices started at the same moment tend to begin discovery at different times.
     * The flag is cleared whenever it was still set.
     */
    class ConnectTask implements Runnable {
        public void run() {
            Integer[] full = {12400, 10000, 11200, 11000, 12000, 10600, 14000, 13600, 12300, 12500, 13500, 11500, 13000, 10500};
            Random r = new Random();
            int _count = r.nextInt(full.length);
            int _sleep = full[_count];

            System.out.println("data interval" + _sleep);

            try {
                Thread.sleep(_sleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            runOnUiThread(new Runnable() {
                public void run() {
                    if (discovery_authorize) {
                        discovery_authorize = false;
                        if (mMyFirstName.size() < 1) {
                            doDiscovery();
                        }
                    }
                }
            });

        }
    }

}
