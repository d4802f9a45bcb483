/*
 * Contract with three int getters, one of which returns the next sample size on each call.
 */
package com.ixvonix.lib;

public interface SampleSizeProvider {
    int getFixedSampleSize();

    int getSampleCount();

    int readNextSampleSize();
}
