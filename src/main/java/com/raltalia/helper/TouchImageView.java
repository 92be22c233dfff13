/*
 * Keeps one Matrix that maps the drawable onto the view. fitImage resets it to a centred fit
 * whenever a bitmap is set or the view changes size. After that, pinch gestures post scale steps
 * around the fingers' focus and one-finger moves post translations. mZoom holds the zoom relative
 * to that fit, so pinches stay between 1x and 4x of it. Every touch event goes to the scale
 * detector first and then to the drag logic.
 */
package com.raltalia.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that starts fitted to the view and can be zoomed with two fingers and dragged with one.
 */
public class TouchImageView extends ImageView {

    /**
     * Both bounds are relative to the fitted size, not to the image's pixels; 1 means exactly
     * fitted.
     */
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private Matrix mMatrix;
    private ScaleGestureDetector mScaleDetector;
    private float mZoom = 1f;
    private float mLastX;
    private float mLastY;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mMatrix = new Matrix();
        // With the MATRIX scale type the view draws through setImageMatrix; any other scale type
        // would ignore mMatrix.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the total zoom, then applies only its ratio to the previous zoom. For
                // example, mZoom 3.5 and a gesture factor of 1.5 give 5.25, which is clamped to 4,
                // so the matrix is scaled by 4/3.5, about 1.14.
                float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, mZoom * detector.getScaleFactor()));
                float factor = zoom / mZoom;
                mZoom = zoom;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A new bitmap has its own size, so the matrix built for the old one would misplace it.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit the view, centred, and resets the zoom.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Before layout the view's width and height are 0, so it returns here and onSizeChanged
        // fits the image later. A drawable with no intrinsic size cannot be fitted.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // Example: a 1080x1920 view and a 2000x1000 image give fit = min(0.54, 1.92) = 0.54, so
        // the image is drawn at 1080x540 and shifted down by (1920 - 540) / 2 = 690.
        float fit = Math.min(getWidth() / width, getHeight() / height);
        mMatrix.setScale(fit, fit);
        mMatrix.postTranslate((getWidth() - width * fit) / 2f, (getHeight() - height * fit) / 2f);
        mZoom = 1f;
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // No drag happens during a pinch or with several fingers down, but the last
                // position is still updated so that the next drag does not jump.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    setImageMatrix(mMatrix);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Carry on dragging from the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // With two fingers at indexes 0 and 1, lifting one leaves the other as the new
                // drag anchor.
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Returning true keeps the view receiving the rest of the gesture, including MOVE and
        // POINTER_UP.
        return true;
    }
}
