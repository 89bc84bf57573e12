/*
 * Plain bean for one promoted app in the server's JSON, filled by the Gson converter, which
 * matches private fields by name. Its three AppData getters supply what the skip screens list.
 * AllHotlink and AccountwiseApp reuse these fields unchanged.
 */
package com.calrevel.universalcontroltv.sdkad;

/**
 * A promoted app of the promotion response, as the skip screens list it.
 */
public class CrossPlatformDatum implements AppData {
    private String appName;
    private String logo;
    private String packageName;
    /**
     * promoBanner and shortDiscription are not part of AppData, so only code that holds the
     * concrete type can read them.
     */
    private String promoBanner;
    private String shortDiscription;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    public String getShortDiscription() {
        return shortDiscription;
    }

    public void setShortDiscription(String shortDiscription) {
        this.shortDiscription = shortDiscription;
    }
}
