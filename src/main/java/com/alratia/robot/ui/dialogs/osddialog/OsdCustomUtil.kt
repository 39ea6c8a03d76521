/*
 * Converts OsdType and OsdShowTime values to and from zero-based indexes. Each pair must keep the
 * same order. The value-to-index functions cover every enum value with no else branch, so adding a
 * value breaks compilation here. Out-of-range indexes fall back to the first value.
 */
package com.alratia.robot.ui.dialogs.osddialog

import com.alratia.cameralibrary.OsdShowTime
import com.alratia.cameralibrary.OsdType

class OsdCustomUtil {

    companion object {
        public fun getOsdTypePos(osdType: OsdType): Int {
            return when(osdType){
                OsdType.Text -> 0
                OsdType.Time -> 1
                OsdType.Distance -> 2
                OsdType.Slope -> 3
                OsdType.Speed -> 4
                OsdType.Gps -> 5
                OsdType.PipeId -> 6
            }
        }

        /**
         * Inverse of the function above: 3 gives Slope, and any index outside 0..6, such as -1 or
         * 7, gives Text.
         */
        public fun getOsdTypePos(pos:Int): OsdType {
            return when(pos){
                0 -> OsdType.Text
                1 -> OsdType.Time
                2 -> OsdType.Distance
                3 -> OsdType.Slope
                4 -> OsdType.Speed
                5 -> OsdType.Gps
                6 -> OsdType.PipeId
                else->OsdType.Text
            }
        }

        public fun getOsdShowPlacePos(osdShowTime: OsdShowTime): Int {
            return when(osdShowTime){
                OsdShowTime.RecordAfter10S -> 0
                OsdShowTime.RecordBefore10S -> 1
                OsdShowTime.NoRecord -> 2
                OsdShowTime.additional -> 3
                OsdShowTime.RecordEnd -> 4
            }
        }

        /**
         * Inverse of the function above; an index outside 0..4 gives RecordAfter10S, the value at
         * index 0.
         */
        public fun getOsdShowPlacePos(pos:Int): OsdShowTime {
            return when(pos){
                0 -> OsdShowTime.RecordAfter10S
                1 -> OsdShowTime.RecordBefore10S
                2 -> OsdShowTime.NoRecord
                3 -> OsdShowTime.additional
                4 -> OsdShowTime.RecordEnd
                else->OsdShowTime.RecordAfter10S
            }
        }
    }
}
