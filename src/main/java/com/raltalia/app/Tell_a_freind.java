/*
 * Shows an invite screen whose share, SMS and email buttons each build invite text from a string
 * resource plus a fixed web address, appending the stored distributor code when
 * SharedPreference_main holds a non-empty one; a fourth button closes the screen. Share offers any
 * app that accepts plain text through a chooser. SMS opens the messaging app with a prefilled body
 * and shows a toast if that launch throws. Email targets one fixed mail package and shows a toast
 * when no app in it can take the intent.
 */
package com.raltalia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.app.mayismart.R;
import com.renbeza.maayi.storage.SharedPreference_main;

public class Tell_a_freind  extends Activity{
	Button sms,email,back_to_profile,share;
	SharedPreference_main spMain;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tell_a_friend);
		// Created once here; the three message buttons read the distributor code from it at click
		// time rather than at startup.
		spMain=new SharedPreference_main(Tell_a_freind.this);
		
		sms=(Button)findViewById(R.id.sms);
		email=(Button)findViewById(R.id.email);
		share=(Button)findViewById(R.id.share);
		
		share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SEND wrapped in a chooser lets the user pick any app that handles
                // text/plain.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody;
						// The donation-code line is added only for a non-empty code; a null return
						// here would throw on length().
						if(spMain.getdistributor_code_main_user().length()>0){

							shareBody = getResources().getString(R.string.sms_text)+ "\n\n"
									+ "Please have a look at: https://www.invite-app.example.\n"
									+ "\n" + "You can enter this donation code "+spMain.getdistributor_code_main_user()+" when starting the app.";
						}
						else{
							shareBody = getResources().getString(R.string.sms_text)+ "\n\n"
									+ "Please have a look at: https://www.invite-app.example.\n";
						}

				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MAY I invite you");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
		
		back_to_profile=(Button)findViewById(R.id.back_to_profile);
		sms.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {

	            // Any exception while building or launching, such as no app handling the intent,
	            // is caught and reported with a toast instead of crashing the screen.
	            try {
	            String smsBody;
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                if(spMain.getdistributor_code_main_user().length()>0){

                    smsBody = getResources().getString(R.string.sms_text)
							+ "\n\n"
							+ "Please have a look at: https://www.invite-app.example.\n"
							+ "\n" + "You can enter this donation code "+spMain.getdistributor_code_main_user()+" when starting the app.";
                }
                else{
                    smsBody = getResources().getString(R.string.sms_text)
							+ "\n\n"
							+ "Please have a look at: https://www.invite-app.example.\n"
							;
                }

                     sendIntent.putExtra("sms_body", smsBody);
                 
                     // ACTION_VIEW with this MIME type opens the messaging app, which reads the
                     // sms_body extra as its prefilled text.
                     sendIntent.setType("vnd.android-dir/mms-sms");
                     startActivity(sendIntent);
                } catch (Exception e) {
                   
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.sms_failed)+"", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
	         
	        }
	    });
	 
		
		email.setOnClickListener(new View.OnClickListener() {
	        @SuppressWarnings("deprecation")
			@Override
	        public void onClick(View v) {
	        
	 
	         
	            String mailBody = "";

				final Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("message/rfc822");

				// Same non-empty check as the other buttons, but the body starts from mail_text
				// instead of sms_text.
				if(spMain.getdistributor_code_main_user().length()>0){
					mailBody=getResources().getString(R.string.mail_text)
							+ "\n\n"
							+ "Please have a look at: https://www.invite-app.example.\n"
							+ "\n" + "You can enter this donation code "+spMain.getdistributor_code_main_user()+" when starting the app.";
				}
				else {
					mailBody=getResources().getString(R.string.mail_text)
							+ "\n\n"
							+ "Please have a look at: https://www.invite-app.example.\n";
				}

				// Setting the package limits the target to that one mail app; without it, say so.
				waIntent.setPackage("com.android.email");

				// resolveActivity returns null when nothing in that package handles the intent, so
				// the toast replaces a launch that would fail.
				if (waIntent.resolveActivity(getPackageManager()) != null) {
					// Subject and body are attached only after a handler is known to exist.
					waIntent.putExtra(Intent.EXTRA_SUBJECT, "MAY I invite you");
					waIntent.putExtra(Intent.EXTRA_TEXT,  mailBody);
					Tell_a_freind.this.startActivity(Intent.createChooser(waIntent, "Share with"));
				} else {
					Toast.makeText(Tell_a_freind.this, ""+getResources().getString(R.string.email_not_install), Toast.LENGTH_SHORT).show();
				}

	        }
	    });
		
		
		back_to_profile.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	  
	// Finishing removes this screen and returns to the Activity beneath it in the back stack.
	finish();
	         
	        }
	    });
	}

}
