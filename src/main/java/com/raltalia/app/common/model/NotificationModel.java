/*
 * Carries one notification's data as private Strings set only by the constructor, so a built
 * instance does not change. Its first 20 constructor arguments match AddressModel's in name and
 * order. Then come useType, date and time, and finally four logo and banner URLs. Implementing
 * Serializable lets instances go through Java object serialization; every field is a String, so no
 * custom serialization code is needed.
 */
package com.raltalia.app.common.model;

import java.io.Serializable;

public class NotificationModel implements Serializable{
    /**
     * useType is declared beside friendUdid but arrives as the 21st constructor argument, right
     * after web.
     */
    private String friendUdid, useType;
    private String userId;
    private String category;
    private String categoryImage;
    private String profileImage;
    private String country;
    private String firstName;
    private String lastName;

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
     * Logo and banner URLs, each with a web variant, are the last four constructor arguments.
     */
    private String logoUrl;
    private String logoWebUrl;
    private String bannerUrl;
    private String bannerWebUrl;

    /**
     * 27 String arguments matched only by position; one put in the wrong slot still compiles and
     * fills the wrong field. Each value is stored as given, with no null or format check.
     */
    public NotificationModel(String friendUdid, String userId, String category, String categoryImage, String profileImage,
                             String country, String firstName, String lastName, String helpIndex, String industryIndex,
                             String needHelp, String offer, String request, String seat, String socialNet, String trackIndex,
                             String tweet, String userAppId, String wagon, String web, String useType, String date,
                             String time, String logoUrl, String logoWebUrl, String bannerUrl, String bannerWebUrl) {

        // Assignment order has no effect here; each field is written exactly once.
        this.logoUrl = logoUrl;
        this.logoWebUrl = logoWebUrl;
        this.bannerUrl = bannerUrl;
        this.bannerWebUrl = bannerWebUrl;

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
        this.request = request;
        this.seat = seat;
        this.socialNet = socialNet;
        this.trackIndex = trackIndex;
        this.tweet = tweet;
        this.userAppId = userAppId;
        this.wagon = wagon;
        this.web = web;
        this.useType = useType;
        this.date = date;
        this.time = time;
    }


    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLogoWebUrl() {
        return logoWebUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBannerWebUrl() {
        return bannerWebUrl;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getUseType() {
        return useType;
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
