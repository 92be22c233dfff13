/*
 * Drives HomeActivity through profile swaps with other phones. A frame is a four-byte length
 * followed by UTF-8 JSON, written by writeFrame and read by readFrame on both the Bluetooth and
 * the Wi-Fi path. An incoming profile either arrives through reflection into Home's chat service,
 * where a shadow device is linked to its listening socket, or through a plain socket on Node.PORT.
 * An outgoing profile is read from the socket that Home opens. Rows are counted through
 * HomeActivity.mMyFirstName and checked after the people list is populated.
 */
package com.raltalia.app.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.mayismart.R;
import com.raltalia.app.Node;
import com.raltalia.app.ServerRule;
import com.renbeza.maayi.storage.Database;
import com.renbeza.maayi.storage.SharedPreference_main;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Swapping profiles with nearby phones through HomeActivity: Bluetooth (Robolectric's Bluetooth shadows
 * are the radio), Wi-Fi (a plain socket is the other phone) and the filters picked in FilterListActivity;
 * play needs the user's photo, which My profile takes with the camera when onboarding had none.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNearbyTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * 3000 zero bytes encode to 4000 Base64 characters on one line, so a frame carrying this photo
     * outgrows the 1 KB shadow pipe, and Home's write waits for readFrame.
     */
    private final String photo = Base64.encodeToString(new byte[3000], Base64.NO_WRAP);
    private SharedPreference_main sp;
    private BluetoothAdapter adapter;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Binds port 0 to get a free port, closes it, and hands the number to Node, so Home's
        // Wi-Fi listener and the test's socket meet there.
        try (ServerSocket free = new ServerSocket(0)) {
            Node.PORT = free.getLocalPort();
        }
        sp = new SharedPreference_main(RuntimeEnvironment.getApplication());
        // These names are what Home sends in user_data; the Bluetooth test reads back first_name
        // Ana.
        sp.myFirstName("Ana");
        sp.setMyLastName("Lind");
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Home reports this address as user_device_address in the frame it sends.
        shadowOf(adapter).setAddress("00:11:22:33:44:55");
    }

    @Test
    public void playSwapsProfilesOverBluetooth() throws Exception {
        sp.setMyUserImage(photo);
        startHome();
        pressPlayAndAllowDiscoverable();

        // a phone links to us and sends its profile
        kept(profile("Bo", "Berg", "", "", "1", ""), 1);
        assertRow(0, "Bo Berg", "Track 2");
        assertTrue(new Database(home).getSenderId().contains("udid-Bo"));

        // discovery finds a phone nearby: it is linked and gets our profile
        assertTrue(adapter.isDiscovering());
        BluetoothDevice near = adapter.getRemoteDevice("AA:00:00:00:00:02");
        shadowOf(near).setName("Cy phone");
        shadowOf(near).setBluetoothClass(bluetoothClass(524));
        // Home is handed the found device and then the end of discovery; the frame it then writes
        // to that device is read below.
        home.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, near));
        home.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // outgoingSocket polls with no limit of its own, so it runs inside readFrame's thread, and
        // waitFor's ten-second limit fails the test if no link appears.
        FutureTask<JSONObject> sent = readFrame(() -> shadowOf(outgoingSocket()).getOutputStreamSink());
        ServerRule.waitFor(sent::isDone);
        assertEquals("00:11:22:33:44:55", sent.get().getString("user_device_address"));
        JSONObject mine = sent.get().getJSONObject("user_data");
        assertEquals("Ana", mine.getString("first_name"));
        assertEquals(photo, mine.getString("image"));

        // a second phone's profile adds a second row
        kept(profile("Di", "Dahl", "", "", "", ""), 2);
        assertRow(1, "Di Dahl", null);

        // once its half hour is over, a row is removed when the list is next drawn
        HomeActivity.mTimeList.set(0, System.currentTimeMillis() - 1);
        home.getFragmentRefreshListener().onRefresh(true);
        // Populating the list draws its rows, and that is when the expired row is dropped, leaving
        // only Di.
        shadowOf((ListView) home.findViewById(R.id.peopleList)).populateItems();
        ServerRule.waitFor(() -> HomeActivity.mMyFirstName.size() == 1);
        assertRow(0, "Di Dahl", null);
        // Play toggles, so a second press ends transmitting.
        home.findViewById(R.id.play_btn).performClick();
        assertFalse(home.transmissionStatus);
    }

    @Test
    public void onboardingWithoutPhotoShowsThePeopleListAndPlayOnlyAsksForOne() {
        // Starts Home the way onboarding does, with the transmission extra, while no photo is
        // stored.
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("transmission", "start"));
        home = controller.setup().get();
        assertEquals(home.getString(R.string.please_select_image), ShadowToast.getTextOfLatestToast());
        assertNotNull(home.findViewById(R.id.peopleList));
        home.findViewById(R.id.play_btn).performClick();
        assertEquals(home.getString(R.string.please_select_image), ShadowToast.getTextOfLatestToast());
        assertFalse(home.transmissionStatus);
        // Without a photo, no discoverable request is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void destroyedHomeStopsItsListRefreshTimer() throws Exception {
        // Records the threads alive before Home starts, so the timer shows up as a new thread
        // whose name has java.util.Timer's default Timer- prefix.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        startHome();
        Thread timer = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timer = thread;
            }
        }
        assertNotNull(timer);
        // Runs the rest of the lifecycle; the timer thread then has two seconds to end.
        controller.pause().stop().destroy();
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoTakenFromMyProfileNeedsAFaceIsStoredAndLetsPlayTransmit() throws Exception {
        // Home's camera path reaches the media store, so the provider from the onboarding test
        // answers it here too.
        Robolectric.setupContentProvider(OnBoardingActivityTest.MediaStoreStandIn.class, MediaStore.AUTHORITY);
        startHome();
        home.findViewById(R.id.my_profile).performClick();
        // Runs the posted work so the My profile view is shown before its image is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = (ImageView) home.findViewById(R.id.my_profile_image);
        // Writing this file before each takePicture sets what the camera hands back.
        File temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");

        // a plain picture has no face: refused with onboarding's toast
        OnBoardingActivityTest.writeJpeg(temp, Color.RED);
        takePicture(image);
        assertEquals(home.getString(R.string.face_detection_issue), ShadowToast.getTextOfLatestToast());
        assertEquals("", sp.getMyUserImage());

        // a picture with a face is cut to it, stored and shown
        OnBoardingActivityTest.writeJpeg(temp, Color.BLUE);
        takePicture(image);
        byte[] stored = Base64.decode(sp.getMyUserImage(), Base64.DEFAULT);
        // The 80 by 40 picture is cut to a 40-pixel-wide face, both in storage and on screen.
        assertEquals(40, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        pressPlayAndAllowDiscoverable();
    }

    /** Taps the photo; the camera Home opened hands back the picture at temp.jpg. */
    private void takePicture(ImageView image) {
        image.performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result carries no data intent, so the picture comes only from temp.jpg.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void playSwapsProfilesOverWifi() throws Exception {
        sp.setMyUserImage(photo);
        startHome();
        pressPlayAndAllowDiscoverable();
        // The socket acts as the other phone connecting to Home's Wi-Fi port.
        try (Socket peer = new Socket("127.0.0.1", Node.PORT)) {
            // Home writes its own profile first once the link is made.
            FutureTask<JSONObject> sent = readFrame(peer::getInputStream);
            ServerRule.waitFor(sent::isDone);
            assertEquals(photo, sent.get().getJSONObject("user_data").getString("image"));

            writeFrame(peer.getOutputStream(), profile("Bo", "Berg", "", "", "1", ""));
            ServerRule.waitFor(() -> HomeActivity.mMyFirstName.size() == 1);
            assertRow(0, "Bo Berg", "Track 2");

            // pressing play again stops transmitting and closes the link
            home.findViewById(R.id.play_btn).performClick();
            // The read timeout stops the test from hanging if the link stays open; a read of -1
            // means Home closed its end.
            peer.setSoTimeout(5000);
            assertEquals(-1, peer.getInputStream().read());
        }
    }

    @Test
    public void countryFilterPickedBySearchKeepsOnlyThatCountryUntilDisabled() throws Exception {
        // Bluetooth is on before Home starts and play is never pressed, yet profiles still arrive
        // through Home's listening socket.
        shadowOf(adapter).setEnabled(true);
        startHome();
        pickFilter(R.id.country_filter, "germ", 0);
        assertEquals("Germany", sp.getFilterCountryFilter());
        assertTrue(((TextView) home.findViewById(R.id.country_filter)).getText().toString().contains("Germany"));
        // A French profile against a Germany filter is refused with the incoming-filter toast and
        // adds no row.
        refused(profile("Bo", "Berg", "France", "", "", ""));
        kept(profile("Cy", "Cole", "Germany", "", "", ""), 1);
        // Row 0 of the unsearched list clears the filter, so the French profile is kept again.
        pickFilter(R.id.country_filter, "", 0);
        assertEquals("", sp.getFilterCountryFilter());
        kept(profile("Bo", "Berg", "France", "", "", ""), 2);
    }

    @Test
    public void industryTrackAndHelpFiltersDecideWhatIsKept() throws Exception {
        shadowOf(adapter).setEnabled(true);
        startHome();
        // Searching fin gives Finance, and track row 2 gives Track 2, as asserted next.
        pickFilter(R.id.industry_filter, "fin", 0);
        pickFilter(R.id.track_filter_layout, "", 2);
        assertEquals("Finance", sp.getFilterIndustryFilter());
        assertEquals("Track 2", sp.getFilterTrackFilter());
        // the track must match, and so must the industry while no help filter is on
        refused(profile("Bo", "Berg", "", "2", "0", ""));
        // Industry index 2 with track index 1 passes both filters; Bo differs only in track index
        // 0, and Di only in industry index 0.
        kept(profile("Cy", "Cole", "", "2", "1", ""), 1);
        refused(profile("Di", "Dahl", "", "0", "1", "A seat"));
        // with the help filter on, one who needs help is kept too
        home.findViewById(R.id.help_filter).performClick();
        assertEquals("true", sp.getFilterHelpFilter());
        kept(profile("Di", "Dahl", "", "0", "1", "A seat"), 2);
        home.findViewById(R.id.help_filter).performClick();
        assertEquals("", sp.getFilterHelpFilter());
        pickFilter(R.id.industry_filter, "", 0);
        pickFilter(R.id.track_filter_layout, "", 0);
        assertEquals("", sp.getFilterIndustryFilter() + sp.getFilterTrackFilter());
    }

    private void startHome() {
        // setup runs Home through create, start and resume; the controller is kept for the later
        // pause, resume and destroy calls.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    /** Presses play; the system's dialog turns Bluetooth on and makes the phone discoverable, then Home resumes. */
    private void pressPlayAndAllowDiscoverable() {
        home.findViewById(R.id.play_btn).performClick();
        assertTrue(home.transmissionStatus);
        // Play asks the system for discoverability, but the shadow only records the intent, so the
        // test sets the adapter state the dialog would have set.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
        // Pausing and resuming stands for coming back from the dialog, and idling runs what Home
        // posted on resume.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens Home's filter list, types the search and taps a row; Home then resumes. */
    private void pickFilter(int filterView, String search, int row) {
        home.findViewById(filterView).performClick();
        // FilterListActivity is built from the intent Home started, so it gets that intent's
        // extras.
        FilterListActivity list = Robolectric.buildActivity(FilterListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) list.findViewById(R.id.search)).setText(search);
        ListView rows = (ListView) list.findViewById(R.id.listview);
        // ListView rows exist as children only after populateItems, which getChildAt needs.
        shadowOf(rows).populateItems();
        rows.getChildAt(row).performClick();
        assertTrue(list.isFinishing());
        controller.pause().resume();
    }

    private void refused(String profile) throws Exception {
        // Reset first, so a toast left by an earlier refusal cannot satisfy the wait.
        ShadowToast.reset();
        receiveByBluetooth(profile);
        ServerRule.waitFor(() -> home.getString(R.string.incoming_filter_message)
                .equals(ShadowToast.getTextOfLatestToast()));
    }

    private void kept(String profile, int rows) throws Exception {
        receiveByBluetooth(profile);
        // Kept profiles are counted by the first-name list, which has one entry per row.
        ServerRule.waitFor(() -> HomeActivity.mMyFirstName.size() == rows);
    }

    private void assertRow(int row, String name, String track) {
        ListView rows = (ListView) home.findViewById(R.id.peopleList);
        shadowOf(rows).populateItems();
        View item = rows.getChildAt(row);
        assertEquals(name, text(item, R.id.receive_first_name));
        if (track != null) {
            assertEquals(track, text(item, R.id.track));
        } else {
            assertEquals(View.GONE, item.findViewById(R.id.track).getVisibility());
        }
        // Each new row starts with thirty minutes left, and the text has a trailing space.
        assertEquals("30 mins ", text(item, R.id.receive_timer));
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** A phone links to Home's listening socket and sends one profile frame. */
    private void receiveByBluetooth(String profile) throws Exception {
        // The frame's address names the remote device, so each sender links as a distinct device.
        String address = new JSONObject(profile).getString("user_device_address");
        // Reaches by reflection into Home's chat service for the server socket its accept thread
        // listens on.
        Object acceptThread = field(field(home, "mChatService"), "mAcceptThread");
        BluetoothServerSocket server = (BluetoothServerSocket) field(acceptThread, "mmServerSocket");
        // The shadow links the device as if it had connected and returns the socket that Home's
        // accept thread gets.
        BluetoothSocket socket = shadowOf(server).deviceConnected(adapter.getRemoteDevice(address));
        // Bytes written to the feeder are what Home reads from that socket.
        OutputStream feeder = shadowOf(socket).getInputStreamFeeder();
        // The frame is written on another thread so this method returns while Home reads it.
        new Thread(() -> {
            try {
                writeFrame(feeder, profile);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    /** Waits (off the main thread) for the link Home opens to a found device. */
    private BluetoothSocket outgoingSocket() throws Exception {
        Object service = field(home, "mChatService");
        while (true) {
            Object connected;
            synchronized (service) {
                connected = field(service, "mConnectedThread");
            }
            if (connected != null) {
                return (BluetoothSocket) field(connected, "mmSocket");
            }
            // While there is no link yet, it polls every 20 ms.
            Thread.sleep(20);
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, not at its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static BluetoothClass bluetoothClass(int deviceClass) {
        // Writes the int into a parcel, rewinds, and reads it back through CREATOR to build the
        // class.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(deviceClass);
        parcel.setDataPosition(0);
        return BluetoothClass.CREATOR.createFromParcel(parcel);
    }

    /** The profile frame another phone sends; the indexes are "" or an index into the arrays. */
    private static String profile(String first, String last, String country, String industryIndex,
            String trackIndex, String needHelp) throws Exception {
        JSONObject user = new JSONObject();
        // Every key starts as an empty string, and the puts below then set the fields that matter.
        for (String key : new String[] {"image", "wagon", "seat", "request", "tweet", "offer", "social_net",
                "industry", "category", "web", "category_image", "imei", "date", "help_index", "logo_url",
                "logo_web_url", "ad_url", "web_url", "track"}) {
            user.put(key, "");
        }
        user.put("image", "aGVsbG8=").put("first_name", first).put("last_name", last).put("country", country)
                .put("needHelp", needHelp).put("industry_index", industryIndex).put("track_index", trackIndex)
                .put("user_app_id", "id-" + first).put("udid", "udid-" + first)
                .put("culture_humanity_check", "0");
        // The address ends in the first letter's code in hex: B is 66, which is 0x42, so Bo sends
        // AA:00:00:00:00:42.
        return new JSONObject().put("status", "3")
                .put("user_device_address", String.format("AA:00:00:00:00:%02X", (int) first.charAt(0)))
                .put("user_data", user).toString();
    }

    private static void writeFrame(OutputStream out, String text) throws Exception {
        // The length prefix counts UTF-8 bytes, not characters.
        byte[] bytes = text.getBytes("UTF-8");
        DataOutputStream data = new DataOutputStream(out);
        // DataOutputStream writes the int big-endian in four bytes, which readInt reads back.
        data.writeInt(bytes.length);
        data.write(bytes);
        data.flush();
    }

    /** Reads one frame on another thread (a shadow pipe holds 1 KB, so Home's write waits for it). */
    private static FutureTask<JSONObject> readFrame(Callable<InputStream> in) {
        FutureTask<JSONObject> task = new FutureTask<>(() -> {
            DataInputStream data = new DataInputStream(in.call());
            // Reads the length prefix, then exactly that many bytes.
            byte[] bytes = new byte[data.readInt()];
            data.readFully(bytes);
            return new JSONObject(new String(bytes, "UTF-8"));
        });
        Thread thread = new Thread(task);
        // A daemon thread, so a reader still blocked after a failed test does not keep the JVM
        // running.
        thread.setDaemon(true);
        thread.start();
        return task;
    }
}
