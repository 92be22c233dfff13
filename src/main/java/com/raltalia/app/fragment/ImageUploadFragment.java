/*
 * Lets the user set a profile photo that must contain a detectable face. A tap on the image area
 * offers camera or gallery. Either source ends in onActivityResult, which decodes the image,
 * corrects its EXIF rotation and stores it in cameraBitmap. It then runs FaceDetectAsyncTask,
 * which crops faces with the shared FaceCropper while a progress dialog is shown. An accepted crop
 * is displayed, compressed to JPEG, Base64-encoded and saved through SharedPreference_main and
 * Constants.cameraBitmap. The task reads its face data from the cropper's state after the crop, so
 * the cropper and cameraBitmap are shared between the UI thread and the task.
 */
package com.raltalia.app.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.mayismart.R;
import com.raltalia.app.Constants;
import com.renbeza.maayi.facecropping.FaceCropper;
import com.renbeza.maayi.storage.SharedPreference_main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUploadFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request codes that tell onActivityResult which activity returned: 100 for the camera and 6
     * for the gallery.
     */
    private static final int TAKE_PICTURE_CODE = 100;
    private static final int MAX_FACES = 5;
    /**
     * Decoded and rotated source image. onPostExecute crops from this field, not from the task's
     * input, so it must hold the image the task analysed.
     */
    private Bitmap cameraBitmap = null;
    private RelativeLayout mImageLayout;
    private static final int SELECT_PICTURE = 6;
    /**
     * Target height and width for gallery images, used by createScaledBitmap in
     * updateImageFromGallary.
     */
    private int mHeight;
    private int mWidth;
    private ImageView mUserIv;
    /**
     * Base64 text of the last accepted crop, also saved with setMyUserImage.
     */
    private String encoded_image = "";
    private TextView mTvImage;
    private SharedPreference_main spMain;
    private ProgressDialog mProgressDialog;
    private FaceCropper mFaceCropper;
    private Uri cameraURI;


    @Override
    protected void initializeController() {

    }

    @Override
    protected void initializeAttributes() {
        spMain = new SharedPreference_main(getActivity());
        // One cropper is shared by every FaceDetectAsyncTask. The face count and confidence read
        // in onPostExecute come from this instance's most recent crop.
        mFaceCropper = new FaceCropper(1.0f);
        mFaceCropper.setFaceMinSize(0);
        mFaceCropper.setDebug(true);
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        mUserIv = (ImageView) getFragmentView().findViewById(R.id.userView);
        mImageLayout = (RelativeLayout) getFragmentView().findViewById(R.id.image_layout);
        mTvImage = (TextView) getFragmentView().findViewById(R.id.text_view_image);
        mImageLayout.setOnClickListener(this);

    }

    @Override
    protected void loadContent() {

    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.welcome_page_2;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_layout:

                // Item order matters: index 0 opens the camera and index 1 opens the library in
                // the listener below.
                String[] sourceOptions = new String[]{getResources().getString(R.string.camera), getResources().getString(R.string.photo_library)};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setItems(sourceOptions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {
                            case 0:
                                openCamera();
                                break;
                            case 1:
                                startImagePicker();
                                break;
                        }
                    }
                });

                builder.show();

                break;
        }

    }


    private void openCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its full-size image to temp.jpg at the external storage root, and
        // processCameraImage reads that same file name back.
        File f = new File(android.os.Environment.getExternalStorageDirectory(), "temp.jpg");
        cameraURI = Uri.fromFile(f);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        startActivityForResult(intent, TAKE_PICTURE_CODE);
    }

    /**
     * This method takes the camera picture saved at the temporary location and passes it to the face crop sdk
     */
    private void processCameraImage(Intent data) {
        // Scans the storage root for temp.jpg; if there is no match, f remains the directory
        // itself.
        File f = new File(android.os.Environment.getExternalStorageDirectory().toString());
        try {
            for (File temp : f.listFiles())
                if (temp.getName().equals("temp.jpg")) {
                    f = temp;
                    break;
                }

            cameraBitmap = null;
            BitmapFactory.Options btmapOptions = new BitmapFactory.Options();
            cameraBitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), btmapOptions);
            ExifInterface exif = new ExifInterface(f.getAbsolutePath());
            // Only the three pure rotation tags set rotate; normal, mirrored or missing tags leave
            // the bitmap unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotate = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
            if (rotate != 0) {
                int w = cameraBitmap.getWidth();
                int h = cameraBitmap.getHeight();

                // Setting pre rotate
                Matrix mtx = new Matrix();
                mtx.preRotate(rotate);

                // Rotating Bitmap
                cameraBitmap = Bitmap.createBitmap(cameraBitmap, 0, 0, w, h, mtx, false);
                // The rotated image is copied as a mutable ARGB_8888 bitmap before detection.
                cameraBitmap = cameraBitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (cameraBitmap != null) {
                    new FaceDetectAsyncTask().execute(cameraBitmap);
                }
            } else {
                if (cameraBitmap != null) {
                    new FaceDetectAsyncTask().execute(cameraBitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.unable_to_load_image), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This class will call the Face crop api and analyse the image for accuracy and cropping of image
     */
    public class FaceDetectAsyncTask extends AsyncTask<Bitmap, Void, FaceCropper.CropResult> {


        @Override
        protected FaceCropper.CropResult doInBackground(Bitmap... params) {


            Bitmap mBitmap = params[0];
            // Runs off the UI thread; only the first bitmap argument is used.
            FaceCropper.CropResult result = mFaceCropper.cropFace(mBitmap, true);


            return result;
        }

        @Override
        protected void onPostExecute(FaceCropper.CropResult result) {
            super.onPostExecute(result);


            Bitmap bitmap;
            // A crop is accepted only when confidence exceeds 0.509 and one or two faces are
            // found. Any other outcome shows a toast and leaves the view and the stored image
            // unchanged.
            if (mFaceCropper.getFaceConfidence() > 0.509) {
                bitmap = mFaceCropper.getCroppedImage(cameraBitmap);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                if (mFaceCropper.getFaceCount() == 1 || mFaceCropper.getFaceCount() == 2) {

                    mTvImage.setVisibility(View.GONE);
                    mUserIv.setVisibility(View.VISIBLE);
                    // The stream gets a quality-70 JPEG that is then Base64-encoded, while the
                    // view shows the uncompressed crop.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                    mUserIv.setImageBitmap(bitmap);
                    // The tag "image" marks the view as holding a chosen photo.
                    mUserIv.setTag("image");
                    Constants.cameraBitmap = bitmap;

                    byte[] imageInByte = stream.toByteArray();


                    encoded_image = Base64.encodeToString(imageInByte, Base64.DEFAULT);

                    spMain.setMyUserImage(encoded_image);
                } else if (mFaceCropper.getFaceCount() == 0) {
                    Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.face_detection_issue), Toast.LENGTH_SHORT).show();
                } else if (mFaceCropper.getFaceCount() > 2) {
                    Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.multiple_face_detected), Toast.LENGTH_SHORT).show();
                }


            } else {
                if (mFaceCropper.getFaceCount() == 0) {
                    Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.face_detection_issue), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.other_image_for_face), Toast.LENGTH_SHORT).show();
                }
            }

            // Runs on every outcome, matching the dialog shown in onPreExecute.
            dismissProgressDialog();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();

        }
    }


    private void showProgressDialog() {
        // Creates a dialog only if none is showing. It is not cancelable, so the user waits for
        // detection to finish.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setTitle("" + getActivity().getResources().getString(R.string.please_wait));
            mProgressDialog.setMessage("" + getActivity().getResources().getString(R.string.detecting_face));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Clearing the field lets the next showProgressDialog create a fresh dialog.
            mProgressDialog = null;
        }
    }


    private void onCaptureImageResult(Uri imageUri) {

        // Loads the image at imageUri through the content resolver and starts detection right
        // away, with no EXIF rotation or scaling; a load failure shows a toast and logs the error.
        getActivity().getContentResolver().notifyChange(imageUri, null);
        ContentResolver cr = getActivity().getContentResolver();
        try {
            Bitmap bitmap = android.provider.MediaStore.Images.Media.getBitmap(cr, imageUri);

            new FaceDetectAsyncTask().execute(bitmap);

        } catch (Exception e) {
            Toast.makeText(getActivity(), "Failed to load", Toast.LENGTH_SHORT).show();
            Log.d("TAG", "Failed to load", e);
        }
    }

    /**
     * Decodes the file at path, rotates it by its EXIF tag, overwrites the file with a quality-100
     * JPEG and returns the rotated bitmap. Returns null if any step throws. The file is re-encoded
     * even when no rotation is needed.
     */
    public static Bitmap rotate(String path) {
        Bitmap decodedBitmap = null;

        Bitmap bitmap = null;
        try {


            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inPurgeable = true;
            bmOptions.inBitmap = decodedBitmap;
            bmOptions.inMutable = true;
            decodedBitmap = BitmapFactory.decodeFile(path, bmOptions);


            ExifInterface exif = new ExifInterface(path);

            // The integer tag is widened to float only to fit the exifToDegrees signature.
            float rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            float rotationInDegrees = exifToDegrees(rotation);

            Matrix matrix = new Matrix();

            matrix.postRotate(rotationInDegrees);
            // Passing true filters the image while it is transformed.
            bitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
            FileOutputStream fos = new FileOutputStream(path);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The source bitmap is recycled once the rotated copy has been written, so only the
            // returned bitmap stays usable.
            decodedBitmap.recycle();

            System.gc();
            fos.flush();
            fos.close();

        } catch (Exception e) {
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Maps the three pure rotation tags to 90, 180 or 270; every other value, including the flip
     * tags, gives 0.
     */
    private static float exifToDegrees(float exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90)
            return 90;
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180)
            return 180;
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)
            return 270;

        return 0;
    }


    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Inserts the bitmap into the media store under the title "Title" and parses the returned
        // location string into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CANCELED and any other code that is not RESULT_OK show the same cancel message.
        if (TAKE_PICTURE_CODE == requestCode) {

            if (Activity.RESULT_OK == resultCode) {


                processCameraImage(data);

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.image_capture_cancel), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.image_capture_cancel), Toast.LENGTH_SHORT).show();
            }

        } else if (SELECT_PICTURE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {

                // Converts the picked content URI to a file path and decodes that file. A gallery
                // result other than RESULT_OK is ignored without a message.
                Uri selectedImageUri = data.getData();
                String selectedImagePath;
                selectedImagePath = getPath(selectedImageUri);
                updateImageFromGallary(selectedImagePath);

            }
        }


    }

    private void startImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PICTURE);
    }

    public String getPath(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        // Reads the MediaStore DATA column of the first row, so the provider must return a cursor
        // with at least one row.
        Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String filePath = cursor.getString(columnIndex);
        cursor.close();

        return filePath;
    }


    /**
     * Returns a decode subsample factor from the bounds in options. It stays 1 unless the image
     * exceeds the requested size in either dimension.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Takes the smaller rounded ratio, so the image stays at least the requested size in
            // one dimension. For example, 4000x3000 with a 1000x1000 request gives height ratio 3
            // and width ratio 4, so the result is 3.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


    private void updateImageFromGallary(String imgPath) {

        try {
            cameraBitmap = null;
            cameraBitmap = BitmapFactory.decodeFile(imgPath);

            ExifInterface exif = new ExifInterface(imgPath);
            // Uses the same EXIF-to-degrees rotation as processCameraImage.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotate = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
            if (rotate != 0) {
                int w = cameraBitmap.getWidth();
                int h = cameraBitmap.getHeight();

                Matrix mtx = new Matrix();
                mtx.preRotate(rotate);

                cameraBitmap = Bitmap.createBitmap(cameraBitmap, 0, 0, w, h, mtx, false);
                cameraBitmap = cameraBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            try {
                // If scaling throws, the exception is printed and the unscaled, rotated bitmap is
                // kept.
                cameraBitmap = Bitmap.createScaledBitmap(cameraBitmap, mWidth, mHeight, true);
            } catch (Exception e) {
                e.printStackTrace();
            }


            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            new FaceDetectAsyncTask().execute(cameraBitmap);

        } catch (OutOfMemoryError e) {
            Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.unable_to_load_image), Toast.LENGTH_SHORT).show();

        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "" + getActivity().getResources().getString(R.string.unable_to_load_image), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
