package com.raltalia.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import com.app.mayismart.R;
import com.raltalia.helper.TouchImageView;

/**
 * Full-screen, zoomable view of one category image taken from HomeActivity's shared list.
 */
public class LargeImageActivity extends Activity {


    TouchImageView mLargeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_large_image);

        mLargeImage = (TouchImageView) findViewById(R.id.largeImage);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, so it must index a valid entry of
        // mCategoryImageString.
        int position = intent.getIntExtra("position", 0);
        String imageData  = intent.getStringExtra("image_data");
        // Only the length of "image_data" decides visibility; the bitmap itself comes from
        // mCategoryImageString at "position". A missing extra throws here.
        if (imageData.length() > 1) {
                byte[] decodedString = Base64.decode(HomeActivity.mCategoryImageString.get(position), Base64.DEFAULT);
                // A null result from decodeByteArray on bad data leaves the view with no image
                // rather than failing.
                Bitmap bitmapImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                mLargeImage.setImageBitmap(bitmapImage);


        } else {
            mLargeImage.setVisibility(View.GONE);

        }

    }
}
