package com.calrevel.universalcontroltv.Data;

/**
 * The remote screen of its room category; it works as TVREMOTEActivity does.
 */
public class TVRemote3Activity extends TVREMOTEActivity {
}
