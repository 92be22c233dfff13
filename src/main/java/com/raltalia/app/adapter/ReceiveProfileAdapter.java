/*
 * Binds a list of received profiles to row views, one row per ProfileListModel. The constructor
 * fetches the friend list from Database once and loads two string-array resources. getView
 * inflates or recycles a row, then passes the item to that row's ViewHolder, which sets every
 * view. Each bind also recomputes the minutes left before the item's expiration time. Once that
 * time has passed, it reports the item's position through the UpdateList callback instead.
 */
package com.raltalia.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.mayismart.R;
import com.raltalia.app.Constants;
import com.raltalia.app.common.model.ProfileListModel;
import com.raltalia.app.iface.UpdateList;
import com.renbeza.maayi.storage.Database;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReceiveProfileAdapter extends ArrayAdapter<ProfileListModel> {
    /**
     * Lookup tables for help and track indexes, replaced by resource arrays in the constructor;
     * entryAt bounds-checks any index against whichever one it is given.
     */
    private String helpDataArray[] = {};
    private String trackDataArray[] = {};
    LayoutInflater mInflater;
    Context context;
    Database mDatabase;

    /**
     * Udids of friends, fetched from Database once in the constructor and not reloaded by this
     * adapter; setData checks each row's udid against it to pick the header colour.
     */
    ArrayList<String> mFreindLIst;
    /**
     * Receives the adapter position of a row whose expiration time has passed.
     */
    UpdateList updateList;

    public ReceiveProfileAdapter(Context context, int textViewResourceId,
                                 List<ProfileListModel> objects, UpdateList updateList) {
        super(context, textViewResourceId, objects);
        this.context = context;
        mDatabase = new Database(context);
        mFreindLIst = mDatabase.getFriendList();
        mInflater = LayoutInflater.from(context);
        this.updateList = updateList;
        trackDataArray = context.getResources().getStringArray(R.array.track_gate_array);
        helpDataArray = context.getResources().getStringArray(R.array.help_array);
    }


    /**
     * Caches the views of one inflated row so recycled rows skip findViewById. setData must reset
     * both text and visibility of each view, because a recycled row still shows whatever the
     * previous item left there.
     */
    private class ViewHolder {
        TextView name, date, time, track, wagon, seat;
        TextView helpNeededText, mProfileTimer;
        CircleImageView icon;
        ImageView humanityCultureImage;
        RelativeLayout header;
        ProfileListModel mProfileModel;


        public void setData(ProfileListModel rowItem, int position) {

            mProfileModel = rowItem;

            // Only a non-empty last name is joined with a space, so a first name with an empty
            // last name shows alone with no trailing space.
            if (rowItem.getLast_name().length() > 0) {
                String full_name = rowItem.getFirst_name().concat(" ").concat(rowItem.getLast_name());
                name.setText(full_name);
            } else {
                name.setText(rowItem.getFirst_name());
            }

            if (mFreindLIst.contains(rowItem.getUdid())) {
                header.setBackgroundColor(context.getResources().getColor(R.color.golden_background));
            } else {
                header.setBackgroundColor(context.getResources().getColor(R.color.white_color));
            }

            // Codes "1", "2" and "3" each pick one of three badge images; any other value hides
            // the badge.
            if (rowItem.getHumanity_check().equalsIgnoreCase("1")) {
                humanityCultureImage.setVisibility(View.VISIBLE);
                humanityCultureImage.setImageResource(R.drawable.humanity);
            } else if (rowItem.getHumanity_check().equalsIgnoreCase("2")) {
                humanityCultureImage.setVisibility(View.VISIBLE);
                humanityCultureImage.setImageResource(R.drawable.culture);
            } else if (rowItem.getHumanity_check().equalsIgnoreCase("3")) {
                humanityCultureImage.setVisibility(View.VISIBLE);
                humanityCultureImage.setImageResource(R.drawable.culture_humanity);
            } else {
                humanityCultureImage.setVisibility(View.GONE);
            }

            // Shown first because a recycled row may have been hidden by an earlier item; only the
            // final else hides it again.
            helpNeededText.setVisibility(View.VISIBLE);
            // Text is chosen by priority: help (by index or by text), then request, then tweet,
            // then offer, each under its own label. Every field tested must be non-null, since
            // length() is called on it.
            if (rowItem.getHelpNeeded().length() > 0 || rowItem.getHelpIndex().length() > 0) {
                if (rowItem.getHelpIndex().length() > 0) {
                    // An index that parses and falls inside the help array shows that entry;
                    // otherwise entryAt returns null and the free-text help is shown instead.
                    String helpEntry = entryAt(helpDataArray, rowItem.getHelpIndex());
                    helpNeededText.setText(context.getString(R.string.help_needed) + " : " + (helpEntry != null ? helpEntry : rowItem.getHelpNeeded()));
                } else {
                    helpNeededText.setText(context.getString(R.string.help_needed) + " : " + rowItem.getHelpNeeded());
                }
            } else if (rowItem.getRequest().length() > 0) {
                helpNeededText.setText(context.getString(R.string.my_request) + " : " + rowItem.getRequest());
            } else if (rowItem.getTweet().length() > 0) {
                helpNeededText.setText(context.getString(R.string.my_tweet) + " : " + rowItem.getTweet());
            } else if (rowItem.getOffer().length() > 0) {
                helpNeededText.setText(context.getString(R.string.my_offer) + " : " + rowItem.getOffer());
            } else {
                helpNeededText.setVisibility(View.GONE);
            }


            date.setText(rowItem.getDate());

            String timeText = rowItem.getTime();

            // Drops the am/pm marker but keeps the space before it, so "10:30 PM" becomes "10:30
            // ". The checks read the original time, while the replacements act on timeText.
            if (rowItem.getTime().contains("am") || rowItem.getTime().contains("AM")) {
                timeText = timeText.replace("am", "");
                timeText = timeText.replace("AM", "");
            }
            if (rowItem.getTime().contains("pm") || rowItem.getTime().contains("PM")) {
                timeText = timeText.replace("pm", "");
                timeText = timeText.replace("PM", "");
            }
            time.setText(timeText);

            // Same index-first rule as the help text: a valid trackIndex shows the track array
            // entry, otherwise the plain track text; with neither, the view is hidden.
            if ( rowItem.getTrack().length() > 0 || rowItem.getTrackIndex().length() > 0) {
                track.setVisibility(View.VISIBLE);
                if (rowItem.getTrackIndex().length() > 0) {
                    String trackEntry = entryAt(trackDataArray, rowItem.getTrackIndex());
                    track.setText(trackEntry != null ? trackEntry : rowItem.getTrack());
                } else {
                    track.setText(rowItem.getTrack());
                }
            } else {
                track.setVisibility(View.GONE);
            }

            if (rowItem.getWagon().length() > 0) {
                wagon.setVisibility(View.VISIBLE);
                wagon.setText(" " + context.getString(R.string.wagon_new) + " " + rowItem.getWagon());
            } else {
                wagon.setVisibility(View.GONE);
            }
            if (rowItem.getSeat().length() > 0) {
                seat.setVisibility(View.VISIBLE);
                seat.setText(" " + rowItem.getSeat());
            } else {
                seat.setVisibility(View.GONE);
            }

            // image_String must be Base64 text of an encoded image; it is decoded to bytes and
            // then to a Bitmap during every bind.
            byte[] decodedString = Base64.decode(rowItem.getImage_String(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            icon.setImageBitmap(decodedByte);

            // Users in the static Constants.senderList get a gold border of width 10; the else
            // sets width 0 so a recycled row drops a border left by an earlier sender.
            if (Constants.senderList.contains(rowItem.getUSerId())) {
                icon.setBorderColor(context.getResources().getColor(R.color.golden_background));
                icon.setBorderWidth(10);
            } else {
                icon.setBorderWidth(0);
            }

            // The countdown is computed from the current clock, so the shown minutes change only
            // when the row is bound again or this method is called again.
            updateTimeRemaining(System.currentTimeMillis(), rowItem, mProfileTimer);

        }

        // Shows the remaining minutes (rounded up); once expired, the row is handed to updateList
        public void updateTimeRemaining(long currentTime, ProfileListModel rowItem, TextView mTvTimer) {
            // Shows the minutes remaining, with any leftover seconds rounding the count up. For
            // example, 90500 ms gives 30 s and 1 min, so it shows "2 mins "; 3600000 ms gives
            // "60 mins ".
            if (mTvTimer != null) {
                long timeDiff = rowItem.getExpirationTime() - currentTime;

                if (timeDiff > 0) {
                    int seconds = (int) (timeDiff / 1000) % 60;
                    int minutes = (int) ((timeDiff / (1000 * 60)) % 60);
                    int hours = (int) ((timeDiff / (1000 * 60 * 60)) % 24);
                    if (seconds > 0) {
                        minutes++;
                    }

                    mTvTimer.setText((hours * 60 + minutes) + " mins ");
                } else {

                    // Expired (difference zero or below): no text is set, and the callback gets
                    // the item's index from ArrayAdapter.getPosition, which is -1 if the item is
                    // no longer in the adapter.
                    updateList.updateList(getPosition(rowItem));
                }
            }
        }
    }

    /**
     * Parses index as a decimal int and returns that entry. It returns null when the text is not a
     * number or falls outside 0..length-1; for a five-entry array, "2" gives entry 2, while "-1",
     * "5" or "abc" give null.
     */
    private static String entryAt(String[] entries, String index) {
        try {
            int i = Integer.parseInt(index);
            if (i >= 0 && i < entries.length) {
                return entries[i];
            }
        } catch (NumberFormatException e) {
            // not a number; the caller falls back to the plain text
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // First use of a row: inflate the layout, look up each view once and keep the holder in
        // the view's tag; a recycled view just returns that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.receive_profile_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.receive_first_name);
            holder.track = (TextView) convertView.findViewById(R.id.track);
            holder.wagon = (TextView) convertView.findViewById(R.id.wagon);
            holder.seat = (TextView) convertView.findViewById(R.id.seat);
            holder.icon = (CircleImageView) convertView.findViewById(R.id.receive_user);
            holder.helpNeededText = (TextView) convertView.findViewById(R.id.receive_help_needed_text);
            holder.date = (TextView) convertView.findViewById(R.id.receive_date);
            holder.time = (TextView) convertView.findViewById(R.id.receive_time);
            holder.humanityCultureImage = (ImageView) convertView.findViewById(R.id.culture_humanity_image);
            holder.header = (RelativeLayout) convertView.findViewById(R.id.header);
            holder.mProfileTimer = (TextView) convertView.findViewById(R.id.receive_timer);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The item is fetched by position on every call, so a recycled view is always refilled
        // with the current item's data.
        holder.setData(getItem(position), position);
        System.out.println("adapter class");

        return convertView;
    }
}
