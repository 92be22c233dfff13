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
import com.bumptech.glide.Glide;
import com.raltalia.helper.TouchImageView;

/**
 * Full-screen, zoomable view of the category image handed in "image_data".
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
        String imageData  = intent.getStringExtra("image_data");
        // A contact's picture comes as its address on the server, a nearby person's as Base64.
        // A missing extra throws here.
        if (imageData.startsWith("http")) {
            Glide.with(this).load(imageData).asBitmap().into(mLargeImage);
        } else if (imageData.length() > 1) {
                byte[] decodedString = Base64.decode(imageData, Base64.DEFAULT);
                // A null result from decodeByteArray on bad data leaves the view with no image
                // rather than failing.
                Bitmap bitmapImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                mLargeImage.setImageBitmap(bitmapImage);


        } else {
            mLargeImage.setVisibility(View.GONE);

        }

    }
}
