package com.renbeza.maayi.facecropping;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.util.Log;

/**
 * Finds faces in a picture with android.media.FaceDetector and cuts out the area around them,
 * widened on each side by the margin (in eye distances).
 */
public class FaceCropper {
    private static final String TAG = "FaceCropper";
    /**
     * The detector reports at most this many faces; any others in the picture are not seen.
     */
    private static final int MAX_FACES = 5;

    private final float mMargin;
    /**
     * With 0, every detected face counts.
     */
    private int mFaceMinSize = 0;
    private boolean mDebug = false;

    private int mFaceCount = 0;
    private float mFaceConfidence = 0;
    /**
     * Face area of the last detection, as fractions of the picture's width and height.
     */
    private RectF mFaceArea;

    /**
     * The outcome of one cropFace call: the cropped face, or the picture itself when no face was found
     * or no crop was asked for.
     */
    public static class CropResult {
        private final Bitmap mBitmap;

        CropResult(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }
    }

    /**
     * Each face gives a square with half side eyesDistance * (1 + margin). With margin 0.5 and
     * eyes 40 px apart, that is 120 x 120 px.
     */
    public FaceCropper(float margin) {
        mMargin = margin;
    }

    /**
     * Faces smaller than this (in pixels of the picture) are not counted.
     */
    public void setFaceMinSize(int faceMinSize) {
        mFaceMinSize = faceMinSize;
    }

    /**
     * Logs each detection when true.
     */
    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    /**
     * Detects the faces in the picture and keeps their count, best confidence and area; crops the
     * picture to that area when crop is true.
     */
    public CropResult cropFace(Bitmap bitmap, boolean crop) {
        // Clearing the low bit drops one column on odd widths: 641 becomes 640.
        int width = bitmap.getWidth() & ~1;
        int height = bitmap.getHeight();
        // FaceDetector takes only RGB_565 pictures of even width.
        Bitmap detectBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height).copy(Bitmap.Config.RGB_565, false);

        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
        // Only the first found slots of faces are filled; the rest stay null.
        int found = new FaceDetector(width, height, MAX_FACES).findFaces(detectBitmap, faces);

        // Reset first so the getters and getCroppedImage describe only this picture.
        mFaceCount = 0;
        mFaceConfidence = 0;
        mFaceArea = null;
        PointF midPoint = new PointF();
        for (int i = 0; i < found; i++) {
            FaceDetector.Face face = faces[i];
            float eyesDistance = face.eyesDistance();
            // Twice the eye distance stands in as the face size. With a minimum of 100, eyes under
            // 50 px apart are skipped.
            if (eyesDistance * 2 < mFaceMinSize) {
                continue;
            }
            face.getMidPoint(midPoint);
            float half = eyesDistance * (1 + mMargin);
            // The area is kept as fractions so it maps onto the original bitmap, which may be one
            // pixel wider than width.
            RectF area = new RectF((midPoint.x - half) / width, (midPoint.y - half) / height,
                    (midPoint.x + half) / width, (midPoint.y + half) / height);
            if (mFaceArea == null) {
                mFaceArea = area;
            } else {
                // The area grows into one rectangle covering every counted face.
                mFaceArea.union(area);
            }
            mFaceCount++;
            mFaceConfidence = Math.max(mFaceConfidence, face.confidence());
        }
        if (mDebug) {
            Log.d(TAG, "faces " + mFaceCount + " of " + found + ", confidence " + mFaceConfidence + ", area " + mFaceArea);
        }
        // The crop is cut from the original bitmap, not the RGB_565 copy, so its colours and
        // config are kept.
        return new CropResult(crop ? getCroppedImage(bitmap) : bitmap);
    }

    /**
     * Best confidence among the faces of the last cropFace, 0 when none.
     */
    public float getFaceConfidence() {
        return mFaceConfidence;
    }

    /**
     * Number of faces counted by the last cropFace.
     */
    public int getFaceCount() {
        return mFaceCount;
    }

    /**
     * Cuts the face area of the last detection out of the picture (scaled to its size); the picture
     * itself when no face was found.
     */
    public Bitmap getCroppedImage(Bitmap bitmap) {
        if (mFaceArea == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The margin can push the area past the edges, so each side is clamped to the picture.
        int left = Math.max(0, (int) (mFaceArea.left * width));
        int top = Math.max(0, (int) (mFaceArea.top * height));
        int right = Math.min(width, (int) (mFaceArea.right * width));
        int bottom = Math.min(height, (int) (mFaceArea.bottom * height));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
