/*
 * Holds one profile row as ReceiveProfileAdapter shows it: names, Base64 photo text, help,
 * request, tweet and offer texts, travel details, two ids and an expiration time. Most fields have
 * setters, but udid, humanity_check and dataUser keep their constructor values. The adapter calls
 * length() or contains() on many of these strings, so they must not be null when the row is bound.
 */
package com.raltalia.app.common.model;

public class ProfileListModel {
    /**
     * Base64 text of the profile image; the adapter decodes it to a Bitmap on every bind.
     */
    private String image_string;
    private String first_name;
    private String last_name;
    private String country;
    /**
     * udid is matched against the Database friend list for the gold header, whereas mUSerId is
     * matched against Constants.senderList for the gold border; the two ids are not
     * interchangeable.
     */
    private String udid;
    /**
     * The adapter reads "1", "2" or "3" as a badge choice and hides the badge for any other value.
     */
    private String humanity_check;
    private String dataUser;
    private String time, date;
    private String wagon;
    private String seat;
    private String track;
    private String helpNeeded;

    private String offer;
    private String request;
    private String tweet;
    /**
     * Decimal indexes into the help and track string-array resources; when one does not parse or
     * is out of range, the adapter shows helpNeeded or track instead.
     */
    private String helpIndex;
    private String trackIndex;
    /**
     * Compared in milliseconds: the adapter subtracts System.currentTimeMillis() from it and
     * treats the row as expired when the result is zero or less.
     */
    private long expirationTime;

    private boolean filterCheck;
    private String mUSerId;

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getWagon() {
        return wagon;
    }

    public void setWagon(String wagon) {
        this.wagon = wagon;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Takes 21 positional arguments. request, tweet and offer come in that order, unlike the field
     * declarations (offer, request, tweet). filtercheck is the boolean fifth argument and
     * expirationTime the long eighteenth. Swapping two String slots compiles without error.
     */
    public ProfileListModel(String image_string, String first_name, String last_name, String country,
                            boolean filtercheck, String udid, String humanity_check, String dataUser, String date,
                            String time, String track, String wagon, String seat, String helpNeeded, String request,
                            String tweet, String offer, long expirationTime, String userID, String helpIndex,String trackIndex) {
        mUSerId = userID;
        this.expirationTime = expirationTime;
        this.image_string = image_string;
        this.first_name = first_name;
        this.last_name = last_name;
        this.country = country;
        this.filterCheck = filtercheck;
        this.udid = udid;
        this.humanity_check = humanity_check;
        this.dataUser = dataUser;
        this.date = date;
        this.time = time;
        this.track = track;
        this.wagon = wagon;
        this.seat = seat;
        this.helpNeeded = helpNeeded;
        this.request = request;
        this.tweet = tweet;
        this.offer = offer;
        this.helpIndex = helpIndex;
        this.trackIndex = trackIndex;
    }

    public String getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(String trackIndex) {
        this.trackIndex = trackIndex;
    }


    public String getHelpIndex() {
        return helpIndex;
    }

    public void setHelpIndex(String helpIndex) {
        this.helpIndex = helpIndex;
    }

    public String getUSerId() {
        return mUSerId;
    }

    public void setUSerId(String mUSerId) {
        this.mUSerId = mUSerId;
    }

    public String getHelpNeeded() {
        return helpNeeded;
    }

    public void setHelpNeeded(String helpNeeded) {
        this.helpNeeded = helpNeeded;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getTweet() {
        return tweet;
    }

    public void setTweet(String tweet) {
        this.tweet = tweet;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    /**
     * Returns the dataUser field; there is no setter, so it keeps its constructor value.
     */
    public String getUserData() {
        return dataUser;
    }

    public String getImage_String() {
        return image_string;
    }

    public String getHumanity_check() {
        return humanity_check;
    }

    public void setImage_String(String image_string) {
        this.image_string = image_string;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean getFilterCheck() {
        return filterCheck;
    }

    public void setFilterCheck(boolean filterCheck) {
        this.filterCheck = filterCheck;
    }

    public String getUdid() {
        return udid;
    }

}
