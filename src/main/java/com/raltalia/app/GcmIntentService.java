/*
 * Receives push messages from a wakeful broadcast receiver on the IntentService worker thread and
 * turns them into app actions. For a regular message it waits about 25 seconds, posts a toast to
 * the handler made in onStartCommand, then calls sendNotification; send-error and deleted events
 * go straight to sendNotification. sendNotification branches on the "message" extra: "terminate"
 * resets two preferences and reopens LauncherActivity, "block" sets the block flag and opens
 * Block_User, "unblock" clears it and posts a notification, and any other text is broadcast inside
 * the app and shown as a notification that opens HomeActivity.
 */
package com.raltalia.app;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.app.mayismart.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.raltalia.app.activity.HomeActivity;
import com.renbeza.maayi.storage.Database;
import com.renbeza.maayi.storage.SharedPreference_main;

public class GcmIntentService extends IntentService {
    /**
     * Every notify call here uses this ID, so a newer notification replaces the one already
     * showing instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    SharedPreference_main spMain;
    String password = "<PASSWORD>";
    Database database;
    Handler handler;
    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
            // onStartCommand runs on the main thread, so this Handler posts to the main looper; it
            // is assigned before super queues the intent, so it exists before onHandleIntent runs.
            handler = new Handler();
        return super.onStartCommand(intent, flags, startId);

    }
    @Override
    protected void onHandleIntent(Intent intent) {
        // Recreated for each intent from the application context; both the toast runnable and
        // sendNotification read and write block state through it.
        spMain=new SharedPreference_main(getApplicationContext());
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
			   /*
			    * Filter messages based on message type; any other message
			    * types are ignored.
				*/
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {
                sendNotification(extras);
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {
                sendNotification(extras);

                // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
                // This loop represents the service doing some work.
                for (int i = 0; i < 5; i++) {
                    // Five 5000 ms sleeps hold the worker for about 25 seconds before the toast
                    // and notification; an interrupt only cuts one sleep short and the loop goes
                    // on.
                    Log.i("TAG", "Working... " + (i + 1)
                            + "/5 @ " + SystemClock.elapsedRealtime());


                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                    }
                }
                Log.i("TAG", "Completed work @ " + SystemClock.elapsedRealtime());
                // Show toast and notification that job was done
                try {
                    // The toast is built on the handler's thread rather than the worker; the catch
                    // covers only the posting, not exceptions thrown later inside run.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A block flag of "1" shows the block text whatever the message says;
                            // otherwise text containing "request" is shown as sent and any other
                            // text gets the stranger-profile string.
                            if (spMain.getBlock_user_data().equalsIgnoreCase("1")){
                                Toast.makeText(getApplicationContext(), ""+getApplicationContext().getResources().getString(R.string.message_detail_block), Toast.LENGTH_LONG).show();
                            }
                    else {
                                String message=extras.getString("message");
                                if (message.contains("request")) {
                                    Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();

                                }
                                else
                                    Toast.makeText(getApplicationContext(), ""+getApplicationContext().getResources().getString(R.string.message_stranger_profile), Toast.LENGTH_LONG).show();
                            }

                        }
                    });
                }
                catch (Exception e){
                    e.printStackTrace();
                }
              // Runs on the worker right after posting, so the action and notification do not wait
              // for the toast to appear.
              sendNotification(extras);
                Log.i("TAG", "Received: " + extras.toString());
            }

        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Handle the message: terminate, block, unblock, or post a notification. Send-error and
    // deleted-messages events carry no message and are only logged.
    private void sendNotification(Bundle msg) {
        Log.i("TAG", "Received: " + msg);
        // Without a "message" extra the method returns before any preference, activity or
        // notification is touched.
        String message=msg.getString("message");
        if (message == null)
            return;
        String senderId=msg.getString("sender_id");
        String senderName =msg.getString("title");
        database=new Database(getApplicationContext());
        // Matching is case-insensitive, so "Terminate" or "BLOCK" take the same branches.
        if(message.equalsIgnoreCase("terminate")){
            spMain.MAYI_CODE_PAGE("0");
            spMain.End_Distribution("0");

            Intent intent = new Intent(getApplicationContext(), LauncherActivity.class);
            // NEW_TASK is needed because a service context has no task to start an activity into.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);


        }
        else if(message.equalsIgnoreCase("block")||message.equalsIgnoreCase("unblock")){
            if (message.equalsIgnoreCase("block")){
                // LauncherActivity.switchActivity routes to Block_User while this flag is "1", so
                // the block persists across restarts.
                spMain.block_user_detail("1");
                Intent intent = new Intent(getApplicationContext(), Block_User.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else if (message.equalsIgnoreCase("unblock")){
                spMain.block_user_detail("0");
                // Besides clearing the block flag, this sets the unblock alert flag; the
                // notification below opens LauncherActivity, which no longer routes to Block_User.
                spMain.unblock_alert("1");
                mNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);

                // Request code 0 and flags 0 mean an existing matching PendingIntent is reused
                // rather than replaced.
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                        new Intent(this, LauncherActivity.class),0);

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.pushicon)
                                        .setContentTitle("MAYI")
                                        .setAutoCancel(true)
                                        .setDefaults(Notification.DEFAULT_SOUND)
                                        .setStyle(new NotificationCompat.BigTextStyle().bigText(getApplicationContext().getResources().getString(R.string.unblock_message_detail)))
                                        .setContentText(getApplicationContext().getResources().getString(R.string.unblock_message_detail));

                mBuilder.setContentIntent(contentIntent);
                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

            }

        }
        else {
            // The explicit package limits this "new_message" broadcast to receivers in this app;
            // it carries the text and sender_id.
            Intent intent = new Intent("new_message");
            intent.setPackage(getApplicationContext().getPackageName());
            // add data
            intent.putExtra("message", message);
            intent.putExtra("sender_id", senderId);
            getApplicationContext().sendBroadcast(intent);


            mNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
            String messageDetail="";
            // Texts containing "request" get a "MAYI: " prefix; others add the sender to
            // Constants.senderList and read like "X wants to send you a message hi" for title X
            // and text hi.
            if (message.contains("request"))
                messageDetail="MAYI: " + message;
            else {
                Constants.senderList.add(senderId);
                messageDetail=senderName + " wants to send you a message "+message;
            }

            Intent notificationIntent = new Intent(this, HomeActivity.class);
            // The openTab extra with value "message" travels in the intent HomeActivity receives
            // when the notification is tapped.
            notificationIntent.putExtra("openTab", "message");
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, 0);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.pushicon)
                                    .setContentTitle("MAYI")
                                    .setAutoCancel(true)
                                    .setDefaults(Notification.DEFAULT_SOUND)
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageDetail))
                                    .setContentText(messageDetail);

            mBuilder.setContentIntent(contentIntent);
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }

    }
}
