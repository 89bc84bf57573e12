package com.calrevel.universalcontroltv.sdkad;

/**
 * A promoted app as the skip screens list it.
 */
public interface AppData {
    String getAppName();

    String getLogo();

    String getPackageName();
}
