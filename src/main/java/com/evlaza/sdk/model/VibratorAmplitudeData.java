package com.evlaza.sdk.model;

import java.util.List;

/**
 * A vibration waveform from the game: one amplitude for each timing.
 */
public class VibratorAmplitudeData {
    private List<Integer> timings;
    private List<Integer> amplitudes;
    private int repeat;

    public List<Integer> getTimings() {
        return timings;
    }

    public List<Integer> getAmplitudes() {
        return amplitudes;
    }

    public int getRepeat() {
        return repeat;
    }
}
