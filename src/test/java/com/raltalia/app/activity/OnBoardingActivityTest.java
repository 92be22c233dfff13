/*
 * Walks OnBoardingActivity's pager as a user would: a photo from the camera or the gallery, then
 * names, track, wagon and seat, then help, and finally the start button that opens Home with the
 * transmission extra. Photo sources reach MediaStoreStandIn, registered under the media store
 * authority. Its static fields record the camera's output path and set the path that a gallery
 * pick resolves to. List fields open ListHelpCode, which the test builds from the started intent
 * and whose result it hands back. The stored photo is checked by decoding the Base64 JPEG and
 * sorting its pixels into red or blue.
 */
package com.raltalia.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.mayismart.R;
import com.raltalia.app.Constants;
import com.raltalia.app.ServerRule;
import com.raltalia.app.fragment.ImageUploadFragment;
import com.raltalia.app.fragment.NeedHelpFragment;
import com.raltalia.app.fragment.TrackDataFragment;
import com.raltalia.app.fragment.TransmissionFragment;
import com.raltalia.app.fragment.UserNameFragment;
import com.renbeza.maayi.list.ListHelpCode;
import com.renbeza.maayi.storage.SharedPreference_main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnBoardingActivityTest {
    private OnBoardingActivity activity;
    private ViewPager pager;
    private SharedPreference_main sp;

    @Before
    public void setUp() {
        // cameraBitmap is static, so it is cleared for each test; the gallery test expects it to
        // stay null.
        Constants.cameraBitmap = null;
        // Content resolver calls to the media store authority reach MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.view_pager);
        sp = new SharedPreference_main(activity);
    }

    @Test
    public void userGoesThroughThePagesAndStartsHomeTransmitting() throws Exception {
        // Camera photo: red left half, blue right half, EXIF saying it was taken turned by 90 degrees.
        page(1, ImageUploadFragment.class);
        // Row 0 of the photo dialog is the camera.
        Intent camera = choosePhotoSource(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the file the page handed over (scanned into the media store on the way).
        File photo = new File(MediaStoreStandIn.scanned);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "temp.jpg"), photo);
        writeJpeg(photo, Color.BLUE);
        // ExifInterface rewrites the file with the orientation tag, and the asserts below show
        // that the picture is turned by it.
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Runs the main looper until the photo has been stored.
        ServerRule.waitFor(() -> sp.getMyUserImage().length() > 0);
        byte[] jpeg = Base64.decode(sp.getMyUserImage(), Base64.DEFAULT);
        Bitmap stored = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Turned upright, the red half is on top; the face crop keeps the middle of the picture.
        assertEquals(Color.RED, near(stored.getPixel(stored.getWidth() / 2, 3)));
        assertEquals(Color.BLUE, near(stored.getPixel(stored.getWidth() / 2, stored.getHeight() - 4)));

        View names = page(2, UserNameFragment.class);
        // The name page shows the same Bitmap object that is kept in Constants.cameraBitmap.
        assertSame(Constants.cameraBitmap,
                ((BitmapDrawable) ((ImageView) names.findViewById(R.id.userView)).getDrawable()).getBitmap());
        ((EditText) names.findViewById(R.id.et_first_name)).setText("Ada");
        ((EditText) names.findViewById(R.id.et_last_name)).setText("Lovelace");

        View track = page(3, TrackDataFragment.class);
        // Track, wagon and seat take rows 1, 2 and 0; wagon and seat store the THIRD_HELP_LABEL
        // entry for their row.
        pickFromList(track, R.id.tv_track, 1);
        pickFromList(track, R.id.tv_wagon, 2);
        pickFromList(track, R.id.tv_seat, 0);
        String[] tracks = activity.getResources().getStringArray(R.array.track_gate_array);
        assertEquals(tracks[1], sp.getMyTrack());
        assertEquals(Constants.THIRD_HELP_LABEL[2], sp.getMyWagon());
        assertEquals(Constants.THIRD_HELP_LABEL[0], sp.getMySeat());
        // The field shows the picked track as well as storing it.
        assertEquals(tracks[1], ((TextView) track.findViewById(R.id.tv_track)).getText().toString());

        View help = page(4, NeedHelpFragment.class);
        pickFromList(help, R.id.tv_need_help, 3);
        String[] helps = activity.getResources().getStringArray(R.array.help_array);
        assertEquals(helps[3], sp.getMyNeedHelp());
        assertEquals(helps[3], ((TextView) help.findViewById(R.id.tv_need_help)).getText().toString());

        // Pressing start saves the typed names and clears the first-launch flag, as the asserts
        // show.
        page(5, TransmissionFragment.class).findViewById(R.id.btn_start).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Only the presence of the extra is checked, not its value.
        assertTrue(home.hasExtra("transmission"));
        assertTrue(activity.isFinishing());
        assertEquals("Ada", sp.getMyFirstName());
        assertEquals("Lovelace", sp.getMyLastName());
        assertFalse(sp.isFirstTimeLaunch());
    }

    @Test
    public void galleryPictureWithoutFileOrFaceIsRefused() throws Exception {
        page(1, ImageUploadFragment.class);
        // An all-red picture, which has no face.
        File photo = new File(activity.getCacheDir(), "plain.jpg");
        writeJpeg(photo, Color.RED);
        Intent gallery = choosePhotoSource(1);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Both picks return the same URI; what differs is the file path the provider's query gives
        // for it.
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        MediaStoreStandIn.path = null; // a picture with no file on the phone, such as a cloud one
        // With no path the picture cannot be loaded, so the page shows unable_to_load_image.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(activity.getString(R.string.unable_to_load_image), ShadowToast.getTextOfLatestToast());

        gallery = choosePhotoSource(1);
        // Now the query resolves to the real all-red file, which loads but has no face.
        MediaStoreStandIn.path = photo.getPath();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        String refused = activity.getString(R.string.face_detection_issue);
        ServerRule.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // A refused picture leaves both the stored image and cameraBitmap unset.
        assertEquals("", sp.getMyUserImage());
        assertEquals(null, Constants.cameraBitmap);
    }

    /** Shows the page as a swipe would and returns its view. */
    private View page(int position, Class<? extends Fragment> type) {
        // Idling after setCurrentItem lets the pager attach the page's fragment before it is
        // searched for.
        pager.setCurrentItem(position);
        shadowOf(getMainLooper()).idle();
        // Pages are found by fragment type rather than by index.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // No fragment of that type means the page was never created.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps the photo area, picks the dialog's row and returns the intent the page started. */
    private Intent choosePhotoSource(int row) {
        activity.findViewById(R.id.image_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = dialog.getListView();
        // Clicks the item with a view made by the adapter, passing the row as both position and
        // id.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        shadowOf(getMainLooper()).idle();
        // The photo source is started for a result, which the caller hands back.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Taps the field, runs the ListHelpCode it starts, taps a row and hands the result back. */
    private void pickFromList(View page, int field, int row) {
        page.findViewById(field).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ListHelpCode.class.getName(), started.getComponent().getClassName());
        ListHelpCode list = Robolectric.buildActivity(ListHelpCode.class, started).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        // The row view is created from the adapter and clicked, which finishes the list with its
        // result.
        rows.getAdapter().getView(row, null, rows).performClick();
        assertTrue(list.isFinishing());
        // The list's result code and intent go back to the onboarding activity as if the list had
        // returned.
        shadowOf(activity).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** Writes a 80x40 JPEG whose left half is red and right half the given colour. */
    static void writeJpeg(File file, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        // Clipping to x 40 to 80 limits drawColor to the right half.
        canvas.clipRect(40, 0, 80, 40);
        canvas.drawColor(right);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 keeps the colours close enough for near().
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /**
     * Stands in for the phone's media store as the two photo sources meet it: starting the camera
     * scans its output file into a content URI, and a gallery pick has the test's file as its path.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance; the tests read scanned and
         * set path directly.
         */
        static String scanned;
        static String path;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The arg is taken as the scanned file's path, and the returned stream URI points at
            // item 1 of the external files.
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), "1"));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row holding path in the first requested column, whatever the URI; a null path
            // stands for a picture with no file.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider start.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The plain colour (red, blue or other) a JPEG pixel is close to. */
    private static int near(int pixel) {
        // Strong red with little blue counts as red and the reverse as blue; anything else is
        // returned unchanged, so an assert on it fails.
        if (Color.red(pixel) > 200 && Color.blue(pixel) < 60) {
            return Color.RED;
        }
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60 ? Color.BLUE : pixel;
    }
}
