package com.calrevel.universalcontroltv.stubs;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the infrared emitter, a device that the host (Robolectric) lacks. Robolectric loads
 * it for every run (robolectric.properties); it keeps what was sent, one "frequency:[pattern]"
 * entry a transmission.
 */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public static List<String> transmitted = new ArrayList<>();

    /**
     * Skips the real constructor, which looks up the emitter's system service and fails.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        transmitted.add(carrierFrequency + ":" + Arrays.toString(pattern));
    }
}
