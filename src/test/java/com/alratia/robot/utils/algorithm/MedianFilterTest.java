package com.alratia.robot.utils.algorithm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MedianFilterTest {

    /** The default stands until the window fills; then each value is the median of the last five. */
    @Test
    public void medianOfTheSlidingWindow() {
        MedianFilter<Integer> filter = new MedianFilter<>(5, -1);
        int[] in = {3, 9, 1, 7, 5, 100, 0};
        int[] out = {-1, -1, -1, -1, 5, 7, 5};
        for (int i = 0; i < in.length; i++) {
            filter.addData(in[i]);
            assertEquals("after " + in[i], out[i], (int) filter.getData());
        }
    }
}
