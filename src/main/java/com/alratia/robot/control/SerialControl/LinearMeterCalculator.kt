/*
 * Reduces a value by a percentage. The rate comes from the first range whose maxValue × 10 is at
 * least |value|, so a rate of 20 turns 500 into 400.0.
 */
package com.alratia.robot.control.SerialControl

class LinearMeterCalculator {

    fun calculateWithDiscount(value: Int): Double {
        val rateRanges = LinearDataPoints().getRateRanges()
        var rate: Double = 0.0
        for (it in rateRanges) {
            if (Math.abs(value) <= (it.maxValue*10)) {
                rate = it.rate
                break
            }
        }
        // 未匹配到区间时使用最后一个区间的比率
        rate = (100.0 - (if (rate == 0.0) rateRanges.last().rate else rate)) / 100
        return value.toDouble() * rate
    }

}
