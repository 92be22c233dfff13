/*
 * Holds one record of 22 Strings covering ids, names, country, category, help, offer, request and
 * tweet texts, track index, wagon, seat, web and date and time. Every field is private, set only
 * by the constructor and read back through getters. Because no setters exist, a record cannot
 * change after it is built.
 */
package com.raltalia.app.common.model;

public class AddressModel {
    private String friendUdid;
    private String userId;
    private String category;
    private String categoryImage;
    private String profileImage;
    private String country;
    private String firstName;
    private String lastName;

    /**
     * Indexes are kept as text; nothing here parses them or checks that they are numeric.
     */
    private String helpIndex;
    private String industryIndex;

    private String needHelp;
    private String offer;
    private String request;

    private String seat;
    private String socialNet;
    private String trackIndex;
    private String tweet;

    private String userAppId;
    private String wagon;
    private String web;
    private String date;
    private String time;

    /**
     * All 22 arguments are Strings matched only by position, so two swapped arguments compile
     * without error and land in the wrong fields. requesr, seats and socilaNet fill request, seat
     * and socialNet. Nothing is checked: nulls and empty strings are stored as given, and the
     * getters return them unchanged.
     */
    public AddressModel(String friendUdid, String userId, String category, String categoryImage, String profileImage,
                        String country, String firstName, String lastName, String helpIndex, String industryIndex,
                        String needHelp, String offer, String requesr, String seats, String socilaNet, String trackIndex,
                        String tweet, String userAppId, String wagon, String web, String date, String time) {

        this.friendUdid = friendUdid;
        this.userId = userId;
        this.category = category;
        this.categoryImage = categoryImage;
        this.profileImage = profileImage;
        this.country = country;
        this.firstName = firstName;
        this.lastName = lastName;
        this.helpIndex = helpIndex;
        this.industryIndex = industryIndex;
        this.needHelp = needHelp;
        this.offer = offer;
        this.request = requesr;
        this.seat = seats;
        this.socialNet = socilaNet;
        this.trackIndex = trackIndex;
        this.tweet = tweet;
        this.userAppId = userAppId;
        this.wagon = wagon;
        this.web = web;
        this.date = date;
        this.time = time;
    }


    /**
     * Date and time are separate strings, returned exactly as passed in, with no parsing or format
     * check.
     */
    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getFriendUdid() {
        return friendUdid;
    }

    public String getUserId() {
        return userId;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getCountry() {
        return country;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getHelpIndex() {
        return helpIndex;
    }

    public String getIndustryIndex() {
        return industryIndex;
    }

    public String getNeedHelp() {
        return needHelp;
    }

    public String getOffer() {
        return offer;
    }

    public String getRequest() {
        return request;
    }

    public String getSeat() {
        return seat;
    }

    public String getSocialNet() {
        return socialNet;
    }

    public String getTrackIndex() {
        return trackIndex;
    }

    public String getTweet() {
        return tweet;
    }

    public String getUserAppId() {
        return userAppId;
    }

    public String getWagon() {
        return wagon;
    }

    public String getWeb() {
        return web;
    }
}
