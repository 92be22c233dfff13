/*
 * Binds NotificationModel entries to address-book rows that show a name, profile picture, category
 * icon, date, time and a one-line subtitle. getView inflates a row only when none is offered for
 * reuse, keeps the row's views in an AddressBookHolder stored as its tag, and has setData fill
 * them for the current item. A row whose friend udid is in the friend list read from Database gets
 * a golden header, and any other row gets a white one. That list is read once, at construction, so
 * friends saved later show only in a newly built adapter.
 */
package com.raltalia.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.mayismart.R;
import com.bumptech.glide.Glide;
import com.raltalia.app.common.model.NotificationModel;
import com.renbeza.maayi.json.Datastatic;
import com.renbeza.maayi.storage.Database;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AddressBookAdapter extends ArrayAdapter<NotificationModel> {

    private String[] helpDataArray = {};
    private Context mContext;
    private LayoutInflater mInflater;
    private List<NotificationModel> mAddressLIst = new ArrayList<>();
    private Database mDatabase;
    private ArrayList<String> mFriendList;

    /**
     * Reads the help string array and the friend list while building the adapter; objects becomes
     * the adapter's data and is also kept in mAddressLIst.
     */
    public AddressBookAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<NotificationModel> objects) {
        super(context, resource, objects);
        mAddressLIst = objects;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        helpDataArray = context.getResources().getStringArray(R.array.help_array);
        mDatabase = new Database(context);
        mFriendList = mDatabase.getFriendList();

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        AddressBookHolder addressBookHolder;
        // A null convertView means no recycled row is offered, so the layout is inflated and each
        // view is looked up once; later calls reach the same views through the tag instead of
        // searching again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.address_book_item, null);
            addressBookHolder = new AddressBookHolder();
            addressBookHolder.profileImage = (CircleImageView) convertView.findViewById(R.id.receive_user);
            addressBookHolder.humanityCultureImage = (ImageView) convertView.findViewById(R.id.culture_humanity_image);
            addressBookHolder.name = (TextView) convertView.findViewById(R.id.receive_first_name);
            addressBookHolder.date = (TextView) convertView.findViewById(R.id.receive_date);
            addressBookHolder.time = (TextView) convertView.findViewById(R.id.receive_time);
            addressBookHolder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            addressBookHolder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.header);

            convertView.setTag(addressBookHolder);
        } else {
            addressBookHolder = (AddressBookHolder) convertView.getTag();
        }
        addressBookHolder.setData(getItem(position), position);
        System.out.println("adapter class");
        return convertView;
    }

    private class AddressBookHolder {
        private CircleImageView profileImage;
        private ImageView humanityCultureImage;
        private TextView name, date, time, subtitle;
        private RelativeLayout headerLayout;

        /**
         * Each displayed value is set on every call, including hidden states, because a reused row
         * still shows the previous item's values.
         */
        public void setData(final NotificationModel notificationModel, final int position) {
            name.setText(notificationModel.getFirstName() + " " + notificationModel.getLastName());
            // The picture address is PROFILE_IMAGE_URL_PREFIX followed by the model's image value,
            // loaded as an 80 by 80 pixel bitmap and center-cropped to fill the circle view.
            Glide.with(getContext()).load(Datastatic.PROFILE_IMAGE_URL_PREFIX+notificationModel.getProfileImage())
                    .asBitmap().override(80, 80).centerCrop().into(profileImage);

            // Use type "1" shows the humanity icon, "2" shows culture and "3" shows the combined
            // icon; any other value hides the icon.
            if (notificationModel.getUseType().equalsIgnoreCase("1")) {
                humanityCultureImage.setVisibility(View.VISIBLE);
                humanityCultureImage.setImageResource(R.drawable.humanity);
            } else if (notificationModel.getUseType().equalsIgnoreCase("2")) {
                humanityCultureImage.setVisibility(View.VISIBLE);
                humanityCultureImage.setImageResource(R.drawable.culture);
            } else if (notificationModel.getUseType().equalsIgnoreCase("3")) {
                humanityCultureImage.setVisibility(View.VISIBLE);
                humanityCultureImage.setImageResource(R.drawable.culture_humanity);
            } else {
                humanityCultureImage.setVisibility(View.GONE);
            }
            date.setText(notificationModel.getDate());
            time.setText(notificationModel.getTime());

            // Recycled rows may have the subtitle hidden from a previous item
            subtitle.setVisibility(View.VISIBLE);
            // Only one text is shown, checked in the order request, tweet, offer: with an empty
            // request and a tweet of "hi", the subtitle reads the my_tweet label, then " : ", then
            // "hi", even when an offer is also set.
            if (notificationModel.getRequest().length() > 0) {
                subtitle.setText(mContext.getString(R.string.my_request) + " : " + notificationModel.getRequest());
            } else if(notificationModel.getTweet().length() >0){
                subtitle.setText(mContext.getString(R.string.my_tweet) + " : " + notificationModel.getTweet());
            } else if (notificationModel.getOffer().length() > 0) {
                subtitle.setText(mContext.getString(R.string.my_offer) + " : " + notificationModel.getOffer());
            } else {
                subtitle.setVisibility(View.GONE);
            }
            // Membership is an exact string match of the friend udid against the list read in the
            // constructor.
            if(mFriendList.contains(notificationModel.getFriendUdid())){
                headerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.golden_background));
            } else
                headerLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
        }
    }
}
