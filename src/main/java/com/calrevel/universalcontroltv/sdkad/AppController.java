package com.calrevel.universalcontroltv.sdkad;

import java.util.ArrayList;

/**
 * The promoted apps that the skip screens list: the very list the splash fills.
 */
public class AppController {
    public static ArrayList<AppData> appList = Common.crossPlatformData;
}
