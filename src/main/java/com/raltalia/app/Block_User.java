/*
 * Shows a screen for a blocked user whose single button opens a mail compose intent, bound to one
 * mail client package and addressed to support, with the stored app ID as a reference number. When
 * no activity can take that intent, a toast saying no mail app is installed is kept on screen for
 * a time scaled to its word count. The back key does nothing.
 */
package com.raltalia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.app.mayismart.R;
import com.renbeza.maayi.storage.SharedPreference_main;

public class Block_User extends Activity {
    SharedPreference_main spMain;
    Button contact_admin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
setContentView(R.layout.block);
        spMain = new SharedPreference_main(Block_User.this);
        contact_admin=(Button)findViewById(R.id.contact_admin);
        contact_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent waIntent = new Intent(android.content.Intent.ACTION_SEND);
                waIntent.setType("message/rfc822");
                // The two leading newlines and the closing prompt leave room for the user to type;
                // getApp_ID holds the registration ID that LauncherActivity stores after GCM
                // registration.
                String text_line="\n\n"+"My reference number is "+spMain.getApp_ID()+"\n\n"+"My comments (optional):";
                waIntent.setPackage("com.google.android.gm");
                // resolveActivity returns null when no installed activity matches the action, type
                // and package together, which sends control to the toast branch.
                if (waIntent.resolveActivity(getPackageManager()) != null) {
                    waIntent.putExtra(Intent.EXTRA_SUBJECT,"UNBLOCKING REQUEST FOR MAYI");
                    waIntent.putExtra(Intent.EXTRA_TEXT, text_line);
                    String[] TO = {"support@mail.example"};
                    waIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                    startActivity(Intent.createChooser(waIntent, "For Unblock"));
                } else {
                    int count = Util.countWords(getResources().getString(R.string.information) + ":" + getResources().getString(R.string.email_not_install));
                    // Two seconds are added to the count, with a floor of five: a 2-word text
                    // gives 5 seconds and a 10-word text gives 12 seconds of toast.
                    count = count + 2;
                    if (count < 5) {
                        count = 5;
                    }
                    final Toast toast1 = Toast.makeText(Block_User.this, "" + getResources().getString(R.string.email_not_install), Toast.LENGTH_SHORT);
                    toast1.show();
                    // Re-show the toast every second so it stays visible long enough to be read
                    new CountDownTimer(count * 1000, 1000) {

                        public void onTick(long millisUntilFinished) {
                            toast1.show();
                        }

                        public void onFinish() {
                            // Cancelling at the end hides the toast at once instead of waiting for
                            // its own short timeout.
                            toast1.cancel();
                        }

                    }.start();

                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        // Back navigation is disabled while the user is blocked
    }

}
