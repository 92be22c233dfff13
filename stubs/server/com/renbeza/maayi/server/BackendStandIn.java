package com.renbeza.maayi.server;

import com.raltalia.app.Constants;
import com.raltalia.app.Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the app's HTTP backend. It answers POST /webservices/300001 (Base64 of the AES-encrypted
 * JSON request, answered the same way with the key Reply decrypts with) from state kept in memory, and
 * serves the stored pictures by GET under /dev_webservices/uploads/userimage/.
 */
public class BackendStandIn {
    /** The key strings the app encrypts its requests with (the literals passed to Util.encrypt). */
    private static final String[] REQUEST_KEYS = {"<ENCRYPTION_KEY>", "REPLACE_WITH_32_BYTE_AES_KEY!!!!",
            "YOUR_32_BYTE_ENCRYPTION_KEY_HERE", "YOUR_ENCRYPTION_KEY"};
    /** The key Reply and the other server threads decrypt answers with. */
    private static final String REPLY_KEY = "PLACEHOLDER_DECRYPTION_KEY_32B!!";
    private static final String API_PATH = "/webservices/300001";
    private static final String IMAGE_PATH = "/dev_webservices/uploads/userimage/";
    private static final int DEFAULT_PORT = 8300;
    /** The profile fields update_my_profile stores and the address book entries carry. */
    private static final String[] PROFILE_FIELDS = {"category", "cat_image", "profile_image", "country",
            "firstname", "lastname", "help_index", "industry_index", "need_help", "offer", "request", "seat",
            "social_net", "track_index", "tweet", "user_app_id", "wagon", "web", "use_type"};
    /** The message fields send_message stores and chat_messages_between returns (with the date). */
    private static final String[] MESSAGE_FIELDS = {"sender_id", "reciever_id", "message", "firstname",
            "lastname", "sendertoken"};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path imageDir;
    private final Set<String> images = new HashSet<String>();
    private final Map<String, JSONObject> profiles = new HashMap<String, JSONObject>();
    /** Each request: sender_id, reciever_id, sender_udid, reciever_udid, status (waiting/accepted), last_modified. */
    private final List<JSONObject> requests = new ArrayList<JSONObject>();
    private final List<JSONObject> messages = new ArrayList<JSONObject>();
    /** Each profile exchange (sender, receiver, time, type) mapped to the user it counts for. */
    private final Map<String, String> exchanges = new LinkedHashMap<String, String>();
    private final List<JSONObject> abuseReports = new ArrayList<JSONObject>();
    private final JSONObject config = new JSONObject();
    private final JSONObject advertisement = new JSONObject();
    private int imageCount;

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        imageDir = Files.createTempDirectory("backend-stand-in");
        try {
            config.put("logo_link", imageUrlPrefix() + storeImage(solidPng(0x1565C0)))
                    .put("website", baseUrl() + "/");
            advertisement.put("image", imageUrlPrefix() + storeImage(solidPng(0xEF6C00)))
                    .put("link", baseUrl() + "/");
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server.createContext(API_PATH, this::serveApi);
        server.createContext(IMAGE_PATH, this::serveImage);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a stand-in on 127.0.0.1 and the given port (0 = a free one). */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    /** Runs the stand-in alone on the given port (or 8300) and prints its address. */
    public static void main(String[] args) throws IOException {
        final BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        System.out.println("Backend stand-in at " + standIn.baseUrl());
        System.out.println("MAIN_URL = " + standIn.mainUrl());
        System.out.println("PROFILE_IMAGE_URL_PREFIX = " + standIn.imageUrlPrefix());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", without a closing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The address to put in Datastatic.MAIN_URL. */
    public String mainUrl() {
        return baseUrl() + API_PATH;
    }

    /** The address to put in Datastatic.PROFILE_IMAGE_URL_PREFIX (ends in '/'). */
    public String imageUrlPrefix() {
        return baseUrl() + IMAGE_PATH;
    }

    /** Stops the server and removes the stored pictures. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        File[] files = imageDir.toFile().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        imageDir.toFile().delete();
    }

    /** The stored profile of a user (a copy), or null. Pictures are file names under imageUrlPrefix(). */
    public synchronized JSONObject profile(String userId) throws JSONException {
        JSONObject profile = profiles.get(userId);
        return profile == null ? null : new JSONObject(profile.toString());
    }

    /** Copies of the stored contact requests, oldest first. */
    public synchronized List<JSONObject> requests() throws JSONException {
        return copies(requests);
    }

    /** Copies of the abuse reports received (text, date), oldest first. */
    public synchronized List<JSONObject> abuseReports() throws JSONException {
        return copies(abuseReports);
    }

    /**
     * Does the work of one plain (not encrypted) request body {"key": [ {...} ]} and returns the answer,
     * as the POST does after decrypting; tests use it to act as another user.
     */
    public synchronized JSONObject answer(JSONObject body) throws JSONException, IOException {
        String key = body.length() == 1 ? body.keys().next() : "";
        JSONArray list = body.optJSONArray(key);
        JSONObject in = list != null && list.optJSONObject(0) != null ? list.optJSONObject(0) : new JSONObject();
        switch (key) {
            case "get_app_config":
                return status("1").put("message", new JSONArray().put(new JSONObject(config.toString())));
            case "get_app_advertisement":
                return status("1").put("message", new JSONArray().put(new JSONObject(advertisement.toString())));
            case "get_address_book":
                return addressBook(in);
            case "track_profiles_exchange":
                return trackExchanges(in);
            case "get_profiles_credit":
                return status("1").put("total_credit", credit(in.optString("user_id")));
            case "update_my_profile":
                return updateProfile(in);
            case "store_profile_request":
                return storeRequest(in);
            case "profile_request_update":
                return updateRequest(in);
            case "send_message":
                return sendMessage(in);
            case "chat_messages_between":
                return chat(in.optString("requestor"), in.optString("chatwith"));
            case "inappropriate_user_alert":
                abuseReports.add(new JSONObject().put("text", in.optString("text")).put("date", now()));
                return status("1");
            default:
                return status("0");
        }
    }

    /** Pending requests sent to the user ("waiting") or contacts either way ("accepted"), newest first. */
    private JSONObject addressBook(JSONObject in) throws JSONException {
        String me = in.optString("sender_id");
        String contactStatus = in.optString("contact_status");
        int offset = number(in.optString("offset"), 0);
        int limit = number(in.optString("limit"), Integer.MAX_VALUE);
        JSONArray details = new JSONArray();
        int skipped = 0;
        for (int i = requests.size() - 1; i >= 0 && details.length() < limit; i--) {
            JSONObject request = requests.get(i);
            boolean toMe = request.getString("reciever_id").equals(me);
            boolean fromMe = request.getString("sender_id").equals(me);
            if (!request.getString("status").equals(contactStatus)
                    || !(toMe || (fromMe && contactStatus.equals("accepted")))) {
                continue;
            }
            if (skipped++ < offset) {
                continue;
            }
            details.put(entry(request, toMe));
        }
        return details.length() == 0 ? status("0") : status("1").put("details", details);
    }

    /** One address book entry: the other user of the request, with their stored profile. */
    private JSONObject entry(JSONObject request, boolean toMe) throws JSONException {
        String other = request.getString(toMe ? "sender_id" : "reciever_id");
        JSONObject profile = profiles.get(other);
        JSONObject entry = new JSONObject()
                .put("friend_udid", request.getString(toMe ? "sender_udid" : "reciever_udid"))
                .put("userid", other);
        for (String field : PROFILE_FIELDS) {
            entry.put(field, profile == null ? "" : profile.optString(field));
        }
        return entry.put("last_modified", request.getString("last_modified"))
                .put("logo_url", config.getString("logo_link"))
                .put("website", config.getString("website"))
                .put("ad_url", advertisement.getString("image"))
                .put("web_url", advertisement.getString("link"));
    }

    /** Records the profiles the user received (repeats once) and answers the user's credit. */
    private JSONObject trackExchanges(JSONObject in) throws JSONException {
        String me = in.optString("updated_by");
        JSONArray list = in.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject exchange = list.getJSONObject(i);
            me = exchange.optString("reciever_id");
            exchanges.put(exchange.optString("sender_id") + "|" + me + "|" + exchange.optString("exchanged_on")
                    + "|" + exchange.optString("profile_type"), me);
        }
        return status("1").put("total_credit", credit(me));
    }

    /** The number of profile exchanges recorded for the user. */
    private String credit(String userId) {
        return String.valueOf(Collections.frequency(exchanges.values(), userId));
    }

    /** Stores or replaces the user's profile; the Base64 pictures become files. */
    private JSONObject updateProfile(JSONObject in) throws JSONException, IOException {
        String userId = in.optString("sender_id");
        if (userId.isEmpty()) {
            return status("0").put("message", "No user id was given");
        }
        JSONObject profile = new JSONObject();
        for (String field : PROFILE_FIELDS) {
            profile.put(field, in.optString(field));
        }
        profile.put("profile_image", storeImage(decode(in.optString("profile_image"))))
                .put("cat_image", storeImage(decode(in.optString("cat_image"))))
                .put("last_modified", now());
        profiles.put(userId, profile);
        return status("1");
    }

    /** Stores a pending request from sender to receiver, unless one links them already. */
    private JSONObject storeRequest(JSONObject in) throws JSONException {
        String from = in.optString("sender_id");
        String to = in.optString("reciever_id");
        if (from.isEmpty() || to.isEmpty()) {
            return status("0").put("error", "Sender and receiver are needed");
        }
        if (findRequest(from, to) != null) {
            return status("0").put("error", "A request between you exists already");
        }
        requests.add(new JSONObject().put("sender_id", from).put("reciever_id", to)
                .put("sender_udid", in.optString("sender_udid")).put("reciever_udid", in.optString("reciever_udid"))
                .put("status", "waiting").put("last_modified", now()));
        return status("1");
    }

    /** ACCEPTED makes the request between the two users a contact; DECLINED removes it. */
    private JSONObject updateRequest(JSONObject in) throws JSONException {
        JSONObject request = findRequest(in.optString("sender_id"), in.optString("reciever_id"));
        String action = in.optString("request_action");
        if (request == null) {
            return status("0");
        } else if (action.equals("ACCEPTED")) {
            request.put("status", "accepted").put("last_modified", now());
        } else if (action.equals("DECLINED")) {
            requests.remove(request);
        } else {
            return status("0");
        }
        return status("1");
    }

    private JSONObject sendMessage(JSONObject in) throws JSONException {
        if (in.optString("sender_id").isEmpty() || in.optString("reciever_id").isEmpty()) {
            return status("0");
        }
        JSONObject message = new JSONObject();
        for (String field : MESSAGE_FIELDS) {
            message.put(field, in.optString(field));
        }
        messages.add(message.put("date", now()));
        return status("1");
    }

    /** The messages between the two users, both ways, newest first. */
    private JSONObject chat(String a, String b) throws JSONException {
        JSONArray profile = new JSONArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JSONObject message = messages.get(i);
            String from = message.getString("sender_id");
            String to = message.getString("reciever_id");
            if ((from.equals(a) && to.equals(b)) || (from.equals(b) && to.equals(a))) {
                profile.put(new JSONObject(message.toString()));
            }
        }
        return profile.length() == 0 ? status("0") : status("1").put("profile", profile);
    }

    /** The request linking the two users, whichever sent it, or null. */
    private JSONObject findRequest(String a, String b) throws JSONException {
        for (JSONObject request : requests) {
            String from = request.getString("sender_id");
            String to = request.getString("reciever_id");
            if ((from.equals(a) && to.equals(b)) || (from.equals(b) && to.equals(a))) {
                return request;
            }
        }
        return null;
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, new byte[0], "text/plain");
                return;
            }
            JSONObject body = decryptRequest(Base64.getMimeDecoder().decode(readAll(exchange.getRequestBody())));
            if (body == null) {
                send(exchange, 400, new byte[0], "text/plain");
                return;
            }
            byte[] reply = Util.encrypt(Constants.ivBytes, REPLY_KEY, answer(body).toString());
            send(exchange, 200, Base64.getEncoder().encode(reply), "text/plain");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0], "text/plain");
        }
    }

    private void serveImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(IMAGE_PATH.length());
        byte[] data = null;
        synchronized (this) {
            if (exchange.getRequestMethod().equals("GET") && images.contains(name)) {
                data = Files.readAllBytes(imageDir.resolve(name));
            }
        }
        if (data == null) {
            send(exchange, 404, new byte[0], "text/plain");
        } else {
            send(exchange, 200, data, name.endsWith(".png") ? "image/png" : "image/jpeg");
        }
    }

    /** Tries each request key until one gives a JSON object with one key; null when none does. */
    private static JSONObject decryptRequest(byte[] data) {
        for (String key : REQUEST_KEYS) {
            try {
                JSONObject body = new JSONObject(new String(Util.decrypt(Constants.ivBytes, key, data), "UTF-8"));
                if (body.length() == 1) {
                    return body;
                }
            } catch (Exception e) {
                // Not this key: try the next one.
            }
        }
        return null;
    }

    /** Writes the picture to a new file and returns its name; "" for no picture. */
    private String storeImage(byte[] data) throws IOException {
        if (data == null || data.length == 0) {
            return "";
        }
        boolean png = data.length > 1 && data[0] == (byte) 0x89 && data[1] == 'P';
        String name = "image" + (++imageCount) + (png ? ".png" : ".jpg");
        Files.write(imageDir.resolve(name), data);
        images.add(name);
        return name;
    }

    /** The bytes of a Base64 picture (line breaks allowed), or null for none or not Base64. */
    private static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A 64 x 64 PNG of one colour (the config's logo and the advertisement). */
    private static byte[] solidPng(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < 64; y++) {
            pixels.write(0);
            for (int x = 0; x < 64; x++) {
                pixels.write(rgb >> 16 & 0xFF);
                pixels.write(rgb >> 8 & 0xFF);
                pixels.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(compressed);
        pixels.writeTo(deflater);
        deflater.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    private static JSONObject status(String status) throws JSONException {
        return new JSONObject().put("status", status);
    }

    /** Now in UTC as "yyyy-MM-dd HH:mm:ss". */
    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<JSONObject> copies(List<JSONObject> list) throws JSONException {
        List<JSONObject> copies = new ArrayList<JSONObject>();
        for (JSONObject item : list) {
            copies.add(new JSONObject(item.toString()));
        }
        return copies;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
