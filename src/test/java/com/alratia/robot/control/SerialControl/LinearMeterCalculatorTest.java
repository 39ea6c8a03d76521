/*
 * Checks that calculateWithDiscount scales a count by one minus its range's discount, keeping the
 * count's sign.
 */
package com.alratia.robot.control.SerialControl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LinearMeterCalculatorTest {

    @Test
    public void discountFollowsTheRangeOfTheCount() {
        LinearMeterCalculator calculator = new LinearMeterCalculator();
        assertEquals(785.0, calculator.calculateWithDiscount(1000), 1e-9); // up to 1000: 21.5 %
        assertEquals(-785.0, calculator.calculateWithDiscount(-1000), 1e-9); // by its size
        // 10001 × 0.76 = 7600.76 and 400000 × 0.795 = 318000.
        assertEquals(7600.76, calculator.calculateWithDiscount(10001), 1e-9); // up to 11000: 24 %
        assertEquals(318000.0, calculator.calculateWithDiscount(400000), 1e-9); // past the table: the last 20.5 %
    }
}
