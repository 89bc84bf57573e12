/*
 * Gson bean for one entry of the response's video ad list, with a getter and setter for each field
 * and no logic. Every field is a String, including numeric-looking ones such as rating, skip time
 * and ratio, so any arithmetic needs a parse that can fail on malformed or missing text.
 */
package com.calrevel.universalcontroltv.sdkad;

/**
 * A video ad of the promotion response.
 */
public class VideoAd {
    private String appName;
    private String appLogo;
    private String appDescription;
    private String videoUrl;
    /**
     * videoSkipTime is kept as text; this class does not fix its unit or check its format.
     */
    private String videoSkipTime;
    private String appDownloadLink;
    /**
     * videoRatio and appRating are likewise kept exactly as received, and a key missing from the
     * JSON leaves them null.
     */
    private String videoRatio;
    private String appRating;
    private String reviewUser;
    /**
     * Because downloads is a String, a count written with separators or a suffix survives
     * deserialization unchanged.
     */
    private String downloads;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoSkipTime() {
        return videoSkipTime;
    }

    public void setVideoSkipTime(String videoSkipTime) {
        this.videoSkipTime = videoSkipTime;
    }

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public String getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(String videoRatio) {
        this.videoRatio = videoRatio;
    }

    public String getAppRating() {
        return appRating;
    }

    public void setAppRating(String appRating) {
        this.appRating = appRating;
    }

    public String getReviewUser() {
        return reviewUser;
    }

    public void setReviewUser(String reviewUser) {
        this.reviewUser = reviewUser;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }
}
