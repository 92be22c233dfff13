/*
 * Home tab for sending an invitation through a share chooser, a messaging app or the email app,
 * plus a button back to the profile tab. All three invitations get their body from inviteText.
 * That body joins a string resource, a fixed link line and, if the stored donation code is not
 * empty, a sentence with that code.
 */
package com.raltalia.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.app.mayismart.R;
import com.renbeza.maayi.storage.SharedPreference_main;

/**
 * Home tab that lets the user invite others by share sheet, SMS or email, as Tell_a_freind does,
 * adding the stored donation code when there is one.
 */
public class TellFriendFragment extends BaseFragment implements View.OnClickListener {
    private Button mSmsBtn, mEmailBtn, mShareBtn, mBackToProfileBtn;
    private SharedPreference_main mSpMain;

    @Override
    protected void initializeController() {
    }

    @Override
    protected void initializeAttributes() {
        mSpMain = new SharedPreference_main(getActivity());
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        mSmsBtn = (Button) getFragmentView().findViewById(R.id.sms);
        mEmailBtn = (Button) getFragmentView().findViewById(R.id.email);
        mShareBtn = (Button) getFragmentView().findViewById(R.id.share);
        mBackToProfileBtn = (Button) getFragmentView().findViewById(R.id.back_to_profile);

        mSmsBtn.setOnClickListener(this);
        mEmailBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);
        mBackToProfileBtn.setOnClickListener(this);
    }

    @Override
    protected void loadContent() {
    }

    @Override
    protected int intializaLayoutId() {
        return R.layout.tell_a_friend;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // Plain text lets any sharing app take the invitation, and the chooser is always
                // shown.
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MAY I invite you");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, inviteText(R.string.sms_text));
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            case R.id.sms:
                try {
                    // ACTION_VIEW with the mms-sms type and an "sms_body" extra opens a messaging
                    // app with the text prefilled. If no app handles it, startActivity throws, and
                    // the catch shows sms_failed.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.putExtra("sms_body", inviteText(R.string.sms_text));
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    startActivity(sendIntent);
                } catch (Exception e) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.sms_failed) + "", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;
            case R.id.email:
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("message/rfc822");
                // Limits the intent to that one package. resolveActivity then returns null when
                // the package is absent, and the toast is shown instead of starting it.
                mailIntent.setPackage("com.android.email");
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, "MAY I invite you");
                mailIntent.putExtra(Intent.EXTRA_TEXT, inviteText(R.string.mail_text));
                if (mailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(Intent.createChooser(mailIntent, "Share with"));
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.email_not_install), Toast.LENGTH_SHORT).show();
                }
                break;
            // Relies on the host activity's layout containing R.id.my_profile. Otherwise
            // findViewById returns null and performClick throws.
            case R.id.back_to_profile:
                // The activity went back to the profile; in Home that is the My Profile tab.
                getActivity().findViewById(R.id.my_profile).performClick();
                break;
            default:
                break;
        }
    }

    /**
     * The invitation: the given text, the link and, when stored, the donation code.
     */
    private String inviteText(int textId) {
        // For example, with no stored code the result is the text resource, a blank line and the
        // link line only.
        String body = getResources().getString(textId)
                + "\n\n"
                + "Please have a look at: https://www.invite-app.example.\n";
        // An empty stored code adds no donation sentence. Otherwise one more line follows,
        // carrying the code.
        if (mSpMain.getdistributor_code_main_user().length() > 0) {
            body = body + "\n" + "You can enter this donation code " + mSpMain.getdistributor_code_main_user() + " when starting the app.";
        }
        return body;
    }
}
