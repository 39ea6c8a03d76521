/*
 * Counts taps on a view and calls debugOpen once the count reaches okNum, as long as taps are
 * enabled and come less than 2 s apart.
 */
package com.alratia.robot.utils

import android.view.View

class DebugModelUtil {
    private var mNum = 0
    private var mCanAdd = false
    private val mZeroRunn = Runnable { mNum = 0 }
    private val mOkNum: Int
    private val mListener: OnDebugModelListener?

    constructor(listener: OnDebugModelListener, okNum: Int) {
        mListener = listener
        mOkNum = okNum
    }

    open fun setAddAble(canAdd: Boolean) {
        mCanAdd = canAdd
    }

    open fun addData(view: View?) {
        if (view != null) view.removeCallbacks(mZeroRunn)
        if (!mCanAdd) return
        // With okNum 5, the fifth quick tap fires; the count isn't reset then, so each further
        // quick tap fires again.
        if (mCanAdd && ++mNum >= mOkNum) {
            if (mListener != null) mListener.debugOpen()
        }
        view?.postDelayed(mZeroRunn, 2000)
    }

    open interface OnDebugModelListener {
         fun debugOpen()
    }
}
