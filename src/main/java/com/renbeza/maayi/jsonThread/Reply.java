/*
 * Runs as a background thread that POSTs a JSON string to Datastatic.MAIN_URL and decodes the
 * reply in three steps: strip spaces, Base64-decode, then decrypt with Util.decrypt using
 * Constants.ivBytes and a fixed key. The decrypted text is parsed as a JSONObject and sent to the
 * UI controller as message 4. Any exception in the outer block sends message 5 instead. Calling
 * start() keeps the blocking network call off the caller's thread.
 */
package com.renbeza.maayi.jsonThread;

import android.util.Base64;

import com.raltalia.app.Constants;
import com.raltalia.app.Util;
import com.renbeza.maayi.json.Datastatic;
import com.renbeza.maayi.json.UIController;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Reply extends Thread {
	/**
	 * Request body, sent unchanged as UTF-8 bytes.
	 */
	String json;
	String password = "PLACEHOLDER_PASSWORD";

	public Reply(String json) {
		this.json = json;
	}

	@Override
	public void run() {

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(Datastatic.MAIN_URL);

		try {

			httppost.setEntity(new ByteArrayEntity(json.getBytes("UTF8")));
			httppost.setHeader("Content-Type", "text/json");
			// Blocks until the server answers; a network failure throws and ends in message 5.
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity resEntityGet = response.getEntity();
			// With no response entity, no message at all reaches the UI controller.
			if (resEntityGet != null) {
				String sres = EntityUtils.toString(resEntityGet);
				// Only the space-free text is decoded: the decode call reads sres2.length() bytes
				// of its UTF-8 form, which match the characters one to one for ASCII Base64.
				String sres2 = sres.replaceAll(" ", "");
				System.out.println("sres" + sres2);
				System.out.println("sres" + sres2.length());
				Util.isBase64(sres2);
				byte[] decode_string = Base64.decode(sres2.getBytes("UTF8"), 0,
						sres2.length(), Base64.DEFAULT);

				String finalData = null;
				// If decryption throws, the trace is printed and finalData stays null.
				try {
					byte[] plainBytes = Util.decrypt(Constants.ivBytes,
							"PLACEHOLDER_DECRYPTION_KEY_32B!!", decode_string);
					finalData = new String(plainBytes, "UTF-8");
					System.out.println("djks" + finalData);

				} catch (Exception e) {

					e.printStackTrace();
				}
				JSONObject jsobj = new JSONObject(finalData);
				// getString throws when "status" is absent, which also leads to message 5.
				String status = jsobj.getString("status");

				System.out.println("status" + status);

				// Message 4 carries the whole parsed object, not only the status.
				UIController.getController().sendMessage(
						(byte) 4, jsobj);

			}
		} catch (Exception e) {
			UIController.getController().sendMessage((byte) 5);

		}

	}
}
