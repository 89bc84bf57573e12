package com.calrevel.universalcontroltv.sdkad;

/**
 * An account-wise app of the promotion response: the same fields as a cross-platform app.
 */
public class AccountwiseApp extends CrossPlatformDatum {
}
