/*
 * Keeps a sliding window of the last arrSize values and exposes their median through data, which
 * stays defaultdata until the window first fills.
 */
package com.alratia.robot.utils.algorithm

class MedianFilter<T>(arrSize: Int, defaultdata: T) {
    private val midianArr: MutableList<T> = ArrayList()
    private var resultData: T
    private val mArrSize: Int
    fun addData(data: T) {
        midianArr.add(data)
        if (midianArr.size >= mArrSize) {
            val tkArr: MutableList<T> = ArrayList()
            for (item in midianArr) {
                tkArr.add(item)
            }

            // Values that are not Comparable stay in arrival order.
            if (tkArr.isNotEmpty() && tkArr[0] is Comparable<*>) {
                tkArr.sortWith(Comparator { o1: T, o2: T ->
                    (o1 as Comparable<T>).compareTo(
                        o2
                    )
                })
            }
            // With arrSize 5 and values 3,9,1,7,4, sorting gives 1,3,4,7,9 and index 2 yields 4;
            // an even size takes the upper middle.
            resultData = tkArr[mArrSize / 2]
            midianArr.removeAt(0)
            tkArr.clear()
        }
        if (midianArr.size > mArrSize*2) {
            midianArr.clear()
        }
    }

    val data: T
        get() = resultData

    init {
        resultData = defaultdata
        mArrSize = arrSize
    }
}
