package com.raltalia.app.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.mayismart.R;

import java.util.List;

/**
 * Shows the chat lines: each row has the message and its date and time, on the right when this
 * user sent it and on the left when the other person did.
 */
public class ChatArrayAdapter extends ArrayAdapter<ChatMessage> {

    private final int mLayoutId;
    private final LayoutInflater mInflater;

    public ChatArrayAdapter(Context context, int layoutId) {
        super(context, layoutId);
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the rows with the given messages.
     */
    public void addAllMessageList(List<ChatMessage> messages) {
        setNotifyOnChange(false);
        clear();
        addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(mLayoutId, parent, false);
        }
        ChatMessage chatMessage = getItem(position);
        LinearLayout row = (LinearLayout) convertView.findViewById(R.id.chat_message_row);
        TextView messageText = (TextView) convertView.findViewById(R.id.chat_message_text);
        TextView dateText = (TextView) convertView.findViewById(R.id.chat_message_date);
        messageText.setText(chatMessage.message);
        dateText.setText(chatMessage.date);
        row.setGravity(chatMessage.sentByMe ? Gravity.RIGHT : Gravity.LEFT);
        return convertView;
    }
}
