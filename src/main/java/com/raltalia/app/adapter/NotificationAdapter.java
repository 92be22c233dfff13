/*
 * Binds NotificationModel entries to request rows that show a name, profile picture, category
 * icon, date and time, plus accept and decline buttons. getView inflates a row only when none is
 * offered for reuse and keeps the row's views in a NotificationViewHolder stored as its tag. It
 * then wires both buttons to the NotificationActionListener with the row's position and fills the
 * views through setData. The listener receives only that position, which is an index into the list
 * given to this adapter.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.mayismart.R;
import com.bumptech.glide.Glide;
import com.raltalia.app.common.model.NotificationModel;
import com.raltalia.app.iface.NotificationActionListener;
import com.renbeza.maayi.json.Datastatic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends ArrayAdapter<NotificationModel> {

    private List<NotificationModel> mNotificationModelList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private NotificationActionListener mNotificationActionListener;

    /**
     * objects becomes the adapter's data and is also kept in mNotificationModelList; the listener
     * must not be null, as both button clicks call it without a check.
     */
    public NotificationAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<NotificationModel> objects, NotificationActionListener notificationActionListener) {
        super(context, resource, objects);
        mNotificationActionListener = notificationActionListener;
        mNotificationModelList = objects;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        NotificationViewHolder notificationViewHolder;
        // A fresh row is inflated and its seven views are looked up once; a reused row brings them
        // back through its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.notification_list_item, null);
            notificationViewHolder = new NotificationViewHolder();
            notificationViewHolder.profileImage = (CircleImageView) convertView.findViewById(R.id.receive_user);
            notificationViewHolder.humanityImageView = (ImageView) convertView.findViewById(R.id.culture_humanity_image);
            notificationViewHolder.acceptBtn = (Button) convertView.findViewById(R.id.acceptButton);
            notificationViewHolder.declineBtn = (Button) convertView.findViewById(R.id.declineButton);
            notificationViewHolder.name = (TextView) convertView.findViewById(R.id.receive_first_name);
            notificationViewHolder.date = (TextView) convertView.findViewById(R.id.receive_date);
            notificationViewHolder.time = (TextView) convertView.findViewById(R.id.receive_time);
            convertView.setTag(notificationViewHolder);
        } else {
            notificationViewHolder = (NotificationViewHolder) convertView.getTag();
        }
        // Bound on every call so recycled rows act on their current position
        notificationViewHolder.acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position used is the one this row was bound with in this call, captured as a
                // final parameter.
                mNotificationActionListener.acceptProfile(position);
            }
        });
        notificationViewHolder.declineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNotificationActionListener.declineProfile(position);
            }
        });
        notificationViewHolder.setData(getItem(position), position);
        System.out.println("adapter class");
        return convertView;
    }


    private class NotificationViewHolder {
        private CircleImageView profileImage;
        private ImageView humanityImageView;
        private TextView name, date, time;
        private Button acceptBtn, declineBtn;

        /**
         * Sets each displayed value on every call, so a reused row keeps nothing from its previous
         * item; the picture is PROFILE_IMAGE_URL_PREFIX plus the model's image value, loaded at 80
         * by 80 pixels and center-cropped.
         */
        public void setData(NotificationModel notificationModel, int position) {
            name.setText(notificationModel.getFirstName() + " " + notificationModel.getLastName());
            Glide.with(getContext()).load(Datastatic.PROFILE_IMAGE_URL_PREFIX+notificationModel.getProfileImage())
                    .asBitmap().override(80, 80).centerCrop().into(profileImage);
            // Use type "1" selects the humanity icon, "2" the culture icon and "3" the combined
            // icon; any other value hides the view, so a reused row loses its old icon.
            if (notificationModel.getUseType().equalsIgnoreCase("1")) {
                humanityImageView.setVisibility(View.VISIBLE);
                humanityImageView.setImageResource(R.drawable.humanity);
            } else if (notificationModel.getUseType().equalsIgnoreCase("2")) {
                humanityImageView.setVisibility(View.VISIBLE);
                humanityImageView.setImageResource(R.drawable.culture);
            } else if (notificationModel.getUseType().equalsIgnoreCase("3")) {
                humanityImageView.setVisibility(View.VISIBLE);
                humanityImageView.setImageResource(R.drawable.culture_humanity);
            } else {
                humanityImageView.setVisibility(View.GONE);
            }
            date.setText(notificationModel.getDate());
            time.setText(notificationModel.getTime());
        }
    }
}
