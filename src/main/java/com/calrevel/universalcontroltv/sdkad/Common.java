package com.calrevel.universalcontroltv.sdkad;

import java.util.ArrayList;

/**
 * What the splash fetched from the promotion server, shared with the screens after it.
 */
public class Common {
    public static ArrayList<AppData> sdkAdData = new ArrayList<>();
    public static ArrayList<AppData> crossPlatformData = new ArrayList<>();
    public static String CF;
    public static String CURL;
}
