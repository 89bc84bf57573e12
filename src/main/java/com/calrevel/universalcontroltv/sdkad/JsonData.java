/*
 * Gson target for the "jsonData" object of the promotion response. It has only getters, so its
 * fields are set only by deserialization. Field names must match the JSON keys exactly, case
 * included, because no annotation maps them.
 */
package com.calrevel.universalcontroltv.sdkad;

/**
 * The ad settings of the promotion response.
 */
public class JsonData {
    /**
     * CF and CURL have the same names as Common.CF and Common.CURL, the fields that share fetched
     * values with later screens.
     */
    private String CF;
    private String CURL;
    /**
     * A key missing from the response leaves its field null, so any getter here may return null.
     */
    private String AMFBPriority;
    private String AMAPPID;
    private String AMINTERSTITIAL;
    private String AMBETA;
    private String AMNATIVE;
    private String AMRECTANGLE;
    private String AMBANNER;
    private String FBAppID;
    private String FBINTERSTITIAL;
    private String FBNATIVE;
    private String FBNATIVEBANNER;
    private String FBRECTANGLE;
    private String FBBANNER;

    public String getCF() {
        return CF;
    }

    public String getCURL() {
        return CURL;
    }

    public String getAMFBPriority() {
        return AMFBPriority;
    }

    public String getAMAPPID() {
        return AMAPPID;
    }

    public String getAMINTERSTITIAL() {
        return AMINTERSTITIAL;
    }

    public String getAMBETA() {
        return AMBETA;
    }

    public String getAMNATIVE() {
        return AMNATIVE;
    }

    public String getAMRECTANGLE() {
        return AMRECTANGLE;
    }

    public String getAMBANNER() {
        return AMBANNER;
    }

    public String getFBAppID() {
        return FBAppID;
    }

    public String getFBINTERSTITIAL() {
        return FBINTERSTITIAL;
    }

    public String getFBNATIVE() {
        return FBNATIVE;
    }

    public String getFBNATIVEBANNER() {
        return FBNATIVEBANNER;
    }

    public String getFBRECTANGLE() {
        return FBRECTANGLE;
    }

    public String getFBBANNER() {
        return FBBANNER;
    }
}
