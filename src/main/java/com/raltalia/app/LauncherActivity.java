/*
 * Decides where the app starts and refreshes remote settings on the way. onCreate checks Play
 * Services and registers with GCM when the stored registration is missing or belongs to another
 * app version, then either handles the offline case or sends an encrypted config request.
 * updateScreen reacts to UIMessage commands: 5 stores logo links and sends the ad request, 50
 * stores ad links, and 6, 50 and 51 lead to switchActivity. switchActivity turns Bluetooth off,
 * seeds filter flags on the first entry, and opens Block_User, OnBoardingActivity or HomeActivity,
 * finishing this activity.
 */
package com.raltalia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.app.mayismart.R;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.raltalia.app.activity.HomeActivity;
import com.raltalia.app.activity.OnBoardingActivity;
import com.renbeza.maayi.json.Datastatic;
import com.renbeza.maayi.json.IScreenView;
import com.renbeza.maayi.json.UIController;
import com.renbeza.maayi.json.UIMessage;
import com.renbeza.maayi.jsonThread.ApiCallThread;
import com.renbeza.maayi.jsonThread.Receive_MessageThread;
import com.renbeza.maayi.storage.SharedPreference_main;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class LauncherActivity extends Activity implements IScreenView {
    Context context;
    public static final String EXTRA_MESSAGE = "message";
    /**
     * Key for the GCM registration ID in the preferences file returned by getGCMPreferences.
     */
    public static final String PROPERTY_REG_ID = "registration_id";
    /**
     * Key for the versionCode saved with the registration ID; a mismatch forces a new
     * registration.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";
    /**
     * Request code passed to the Play Services error dialog.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    SharedPreference_main spMain;
    String regid;
    Date d1 = null;
    Date d2 = null;
    /**
     * Tag used on log messages.
     */
     String TAG = "Launcher";

    AtomicInteger msgId = new AtomicInteger();
    GoogleCloudMessaging gcm;
    SharedPreferences prefs;

    BluetoothAdapter bluetoothAdapter;
    String android_id;
    String SENDER_ID = "<GCM_PROJECT_ID>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
setContentView(R.layout.activity_launcher);
        // Sets this activity as UIController's IScreenView, the interface whose updateScreen
        // method is implemented below.
        UIController.getController().setiScreenView(this);
        context = getApplicationContext();
        spMain = new SharedPreference_main(this);
        // These three stored values are cleared to empty strings on every launch, not only the
        // first.
        spMain.FILTER_TEXT_SHOW("");
        spMain.FILTER_TEXT_SHOW_None("");
        spMain.messageController("");
        // Check device for Play Services APK. If check succeeds, proceed with
        //  GCM registration.
        if (checkPlayServices()) {
            gcm = GoogleCloudMessaging.getInstance(context);
            regid = getRegistrationId(context);

            // "1" is the value getRegistrationId returns when no usable ID is stored, so
            // registration runs only then.
            if (regid.equals("1")) {
                registerInBackground();
            }
        } else {
            Toast.makeText(this, "No valid Google Play Services", Toast.LENGTH_SHORT).show();
            Log.i(TAG, "No valid Google Play Services APK found.");
            // checkPlayServices calls finish on an unsupported device, so onCreate stops here;
            // with a recoverable error its dialog is showing and startup continues.
            if (isFinishing())
                return;
        }

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Offline, a first launch gets a dialog whose OK button finishes the activity, while later
        // launches route at once without the config or ad requests.
        if (!Datastatic.checkInternetConnection(LauncherActivity.this)) {

            if (spMain.isFirstTimeLaunch()) {
                AlertDialog _alert = new AlertDialog.Builder(this).create();
                _alert.setTitle(""+getResources().getString(R.string.network_dialog_header));
                _alert.setMessage("" + getResources().getString(R.string.network_dialog_message));
                _alert.setButton("" + getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }
                );
                _alert.show();
                return;
            } else {
                switchActivity();
                return;
            }

        }
        // Online, routing waits for the replies handled in updateScreen.
        callConfigApi();
    }
    private void callConfigApi() {
        try {
            // The request body is {"get_app_config":[]}; it is encrypted with Constants.ivBytes
            // and a key string and sent Base64-encoded.
            JSONArray configArray=new JSONArray();
            JSONObject configObj=new JSONObject();
            configObj.put("get_app_config",configArray);
            String encryptedData_check = null;
            try {
                // If encryption throws, the trace is printed and null is handed to the thread.
                encryptedData_check = Base64.encodeToString(Util.encrypt(Constants.ivBytes, "<ENCRYPTION_KEY>", configObj.toString()), Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiCallThread reply = new ApiCallThread(encryptedData_check);
            reply.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void callAddApi() {

        try {
            JSONArray configArray=new JSONArray();
            JSONObject configObj=new JSONObject();
            // Same scheme as callConfigApi with the key get_app_advertisement, sent on a
            // Receive_MessageThread; updateScreen calls this after the config reply.
            configObj.put("get_app_advertisement",configArray);
            String encryptedData_check = null;
            try {
                encryptedData_check = Base64.encodeToString(Util.encrypt(Constants.ivBytes, "<ENCRYPTION_KEY>", configObj.toString()), Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Receive_MessageThread reply = new Receive_MessageThread(encryptedData_check);
            reply.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the application with GCM servers asynchronously.
     * <p>
     * Stores the registration ID and the app versionCode in the application's
     * shared preferences.
     */
    protected void registerInBackground() {
        try {
        // gcm.register does network I/O, so it runs in doInBackground; onPostExecute does nothing
        // with the result string.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(context);
                        System.out.print("message"+msg);
                    }
                    // The regid field is written from the background thread; on IOException
                    // nothing is stored, so getRegistrationId still returns "1" and the next
                    // launch tries again.
                    regid = gcm.register("<GCM_SENDER_ID>");

                    msg = "Device registered, registration ID=" + regid;
                    System.out.print("message"+msg);

                    // Persist the regID - no need to register again.
                    storeRegistrationId(context, regid);
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {

            }
        }.execute(null, null, null);
    } catch (Exception e) {
        e.printStackTrace();
    }

    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regid   registration ID
     */
    protected void storeRegistrationId(Context context,
                                       String regid) {
        // Uses the same preferences file that getRegistrationId reads, pairing the ID with the
        // current versionCode.
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regid);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // commit writes synchronously; this runs on the AsyncTask worker thread.
        editor.commit();
        // The ID is also copied into SharedPreference_main as the app ID that Block_User quotes as
        // the reference number.
        spMain.APP_ID(regid);
    }

    /**
     * Gets the current registration ID for application on GCM service, if there is one.
     * <p>
     * If the result is "1", the app needs to register.
     *
     * @return registration ID, or "1" if there is no valid existing
     * registration ID.
     */
    protected String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);

        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        // An empty or missing ID yields "1".
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            registrationId = "1";
            return registrationId;
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        // The Integer.MIN_VALUE default makes an ID stored without a version count as outdated; an
        // ID saved at versionCode 3 and read under versionCode 4 returns "1" and triggers
        // registration again.
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            registrationId = "1";
            return registrationId;
        }
        return registrationId;
    }

    /**
     * @return Application's {@code SharedPreferences}.
     */
    private SharedPreferences getGCMPreferences(Context context) {
        // The file is named after this class's simple name, so renaming the class would leave the
        // stored registration in a file no longer read.
        return getSharedPreferences(LauncherActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private int getAppVersion(Context context) {
        // A missing own package is rethrown as an unchecked RuntimeException instead of returning
        // a fallback version.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks on every resume; the result is ignored, but the check may show the error dialog
        // or finish the activity.
        checkPlayServices();
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // A recoverable error shows the Play Services dialog with request code 9000; an
        // unrecoverable one finishes the activity. Both return false.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }



    @Override
    public boolean updateScreen(UIMessage message) {

        // Command 5: when status is "1", the first element of the message array supplies logo_link
        // and website, with optString giving "" for a missing key. The ad request follows whatever
        // the status; a JSON error returns false and nothing routes onward.
        if (message.getCommand() == 5) {
            JSONObject finalObject = (JSONObject) message.getScreenData();
            try {
                if (finalObject.getString("status").equalsIgnoreCase("1")) {

                    JSONArray responseArray=finalObject.getJSONArray("message");
                    JSONObject jsonObject=(JSONObject)responseArray.get(0);
                    String logo_url=jsonObject.optString("logo_link");
                    String logo_website=jsonObject.optString("website");

                    spMain.setAppLogoUrl(logo_url);
                    spMain.setLogoWebUrl(logo_website);

                }
                callAddApi();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        else if (message.getCommand() == 6) {
            // Command 6 shows the slow-connection toast and routes straight away, skipping the ad
            // request.
            Toast.makeText(this, ""+getResources().getString(R.string.slow_internet_connection), Toast.LENGTH_SHORT).show();
            switchActivity();
        }
        else if (message.getCommand() == 50){
            // Command 50 stores image and link from the first element the same way, then routes; a
            // parsing failure returns false without routing.
            JSONObject finalObject = (JSONObject) message.getScreenData();
            try {
                if (finalObject.getString("status").equalsIgnoreCase("1")) {
                    JSONArray responseArray=finalObject.getJSONArray("message");
                    JSONObject jsonObject=(JSONObject)responseArray.get(0);
                    String link_url=jsonObject.optString("image");
                    String link_website=jsonObject.optString("link");
                    spMain.setAddUrl(link_url);
                    spMain.setAddWebUrl(link_website);
                }
                switchActivity();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        else if (message.getCommand() == 51){
        // Command 51 does the same as command 6.
        Toast.makeText(this, ""+getResources().getString(R.string.slow_internet_connection), Toast.LENGTH_SHORT).show();
        switchActivity();
    }
        else
        {
            // Any other command is reported as unhandled.
            return false;
        }
        return true;
    }
    private void switchActivity() {
        // Bluetooth is switched off whenever it is on before leaving the launcher.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
        }

        // An empty first-entry marker means this is the first pass; it is set to "done" and all 48
        // filter flags (seven private and five business groups of four) are seeded to "0", so this
        // block runs once while the stored data lasts.
        if (spMain.getFirsttime_enter_value().length()<1) {
            spMain.first_time_enter_value_check("done");
            spMain.Private_all_check("0");
            spMain.Private_all_check1("0");
            spMain.Private_all_check2("0");
            spMain.Private_all_check3("0");
            spMain.Private_code_check("0");
            spMain.Private_code_check1("0");
            spMain.Private_code_check2("0");
            spMain.Private_code_check3("0");
            spMain.Private_country_check("0");
            spMain.Private_country_check1("0");
            spMain.Private_country_check2("0");
            spMain.Private_country_check3("0");
            spMain.Private_education_check("0");
            spMain.Private_education_check1("0");
            spMain.Private_education_check2("0");
            spMain.Private_education_check3("0");
            spMain.Private_gender_check("0");
            spMain.Private_gender_check1("0");
            spMain.Private_gender_check2("0");
            spMain.Private_gender_check3("0");
            spMain.Private_music_check("0");
            spMain.Private_music_check1("0");
            spMain.Private_music_check2("0");
            spMain.Private_music_check3("0");
            spMain.Private_sports_check("0");
            spMain.Private_sports_check1("0");
            spMain.Private_sports_check2("0");
            spMain.Private_sports_check3("0");
            spMain.Buis_all_check("0");
            spMain.Buis_all_check1("0");
            spMain.Buis_all_check2("0");
            spMain.Buis_all_check3("0");
            spMain.Buis_country_check("0");
            spMain.Buis_country_check1("0");
            spMain.Buis_country_check2("0");
            spMain.Buis_country_check3("0");
            spMain.Buis_education_check("0");
            spMain.Buis_education_check1("0");
            spMain.Buis_education_check2("0");
            spMain.Buis_education_check3("0");
            spMain.Buis_industry_check("0");
            spMain.Buis_industry_check1("0");
            spMain.Buis_industry_check2("0");
            spMain.Buis_industry_check3("0");
            spMain.Buis_profession_check("0");
            spMain.Buis_profession_check1("0");
            spMain.Buis_profession_check2("0");
            spMain.Buis_profession_check3("0");

        }
        // The block flag outranks the first-launch flag, so a blocked user never reaches
        // onboarding or home; each branch finishes the launcher so back cannot return to it.
        if (spMain.getBlock_user_data().length()>0&&spMain.getBlock_user_data().equalsIgnoreCase("1")){
            Intent intent = new Intent(LauncherActivity.this, Block_User.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else if (spMain.isFirstTimeLaunch()) {
            Intent intent = new Intent(LauncherActivity.this, OnBoardingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(LauncherActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

}
