/*
 * Runs on its own thread. It posts the JSON string as a UTF-8 body to Datastatic.MAIN_URL and
 * reads the reply as Base64 text. It decrypts that text with Util.decrypt, parses the plain text
 * as a JSONObject and has UIController deliver it on the main thread under the success code. An
 * exception at any step, from the network to parsing, sends the failure code with no data.
 * Subclasses only choose the two codes.
 */
package com.renbeza.maayi.jsonThread;

import android.util.Base64;

import com.raltalia.app.Constants;
import com.raltalia.app.Util;
import com.renbeza.maayi.json.Datastatic;
import com.renbeza.maayi.json.UIController;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Posts one encrypted request to the server and sends the decrypted reply under the success code,
 * or the failure code alone when anything goes wrong.
 */
public class ServerCallThread extends Thread {
    String json;
    private final byte success;
    private final byte failure;

    ServerCallThread(String json, byte success, byte failure) {
        this.json = json;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(Datastatic.MAIN_URL);
        try {
            httppost.setEntity(new ByteArrayEntity(json.getBytes("UTF8")));
            httppost.setHeader("Content-Type", "text/json");
            HttpResponse response = httpclient.execute(httppost);
            // Spaces are removed from the reply before it is decoded as Base64.
            String sres = EntityUtils.toString(response.getEntity()).replaceAll(" ", "");
            byte[] decode_string = Base64.decode(sres.getBytes("UTF8"), 0, sres.length(), Base64.DEFAULT);
            byte[] plain = Util.decrypt(Constants.ivBytes,
                    "PLACEHOLDER_DECRYPTION_KEY_32B!!", decode_string);
            JSONObject jsobj = new JSONObject(new String(plain, "UTF-8"));
            UIController.getController().sendMessage(success, jsobj);
        } catch (Exception e) {
            // The screen gets only the failure code with null data, so it cannot tell which step
            // failed.
            UIController.getController().sendMessage(failure);
        }
    }
}
