package com.calrevel.universalcontroltv.sdkad;

/**
 * A hotlink of the promotion response: the same fields as a cross-platform app.
 */
public class AllHotlink extends CrossPlatformDatum {
}
