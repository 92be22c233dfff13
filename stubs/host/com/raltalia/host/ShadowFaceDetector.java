package com.raltalia.host;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for the phone's face detector (android.media.FaceDetector) under Robolectric, where the
 * native detection finds nothing: a picture that is not one plain colour has one face in its
 * middle, a plain one has none.
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {
    private static final int GRID = 16;

    @RealObject
    private FaceDetector realDetector;
    private int mWidth;
    private int mHeight;
    private int mMaxFaces;

    @Implementation
    protected void __constructor__(int width, int height, int maxFaces) {
        mWidth = width;
        mHeight = height;
        mMaxFaces = maxFaces;
    }

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
        if (bitmap.getWidth() != mWidth || bitmap.getHeight() != mHeight) {
            throw new IllegalArgumentException("bitmap size doesn't match initialization");
        }
        if (faces.length < mMaxFaces) {
            throw new IllegalArgumentException("faces[] smaller than maxFaces");
        }
        if (isPlain(bitmap)) {
            return 0;
        }
        // Gives at most one face, centred and with a fixed confidence, whatever maxFaces is.
        // Android's detector finds the real faces, up to maxFaces.
        FaceDetector.Face face = ReflectionHelpers.callConstructor(FaceDetector.Face.class,
                ClassParameter.from(FaceDetector.class, realDetector));
        ReflectionHelpers.setField(face, "mConfidence", 0.9f);
        ReflectionHelpers.setField(face, "mMidPointX", mWidth / 2f);
        ReflectionHelpers.setField(face, "mMidPointY", mHeight / 2f);
        ReflectionHelpers.setField(face, "mEyesDist", Math.min(mWidth, mHeight) / 4f);
        faces[0] = face;
        return 1;
    }

    /**
     * True when every pixel of a GRID x GRID sample has the colour of the first.
     */
    private static boolean isPlain(Bitmap bitmap) {
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < GRID; y++) {
            for (int x = 0; x < GRID; x++) {
                int px = x * (bitmap.getWidth() - 1) / (GRID - 1);
                int py = y * (bitmap.getHeight() - 1) / (GRID - 1);
                if (bitmap.getPixel(px, py) != first) {
                    return false;
                }
            }
        }
        return true;
    }
}
