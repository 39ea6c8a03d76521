/*
 * Shows copy progress as a percentage, a bar and two size labels. initView looks up the bar and
 * three text views from dialog_progress. setProgress later fills them from byte counts, using
 * toHumanReadableSize for the sizes. The view fields stay null until initView runs, so an earlier
 * setProgress call changes nothing.
 */
package com.alratia.robot.ui.dialogs.progress

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.alratia.R
import com.alratia.robot.base.BaseDialogFragment

class CustomProgressDialog : BaseDialogFragment() {

    private var progressBar: ProgressBar? = null
    private var textViewProgress: TextView? = null
    private var tvCopied: TextView? = null
    private var tvTotal: TextView? = null

    override fun getLayout(): Int = R.layout.dialog_progress

    override fun initView(view: View?) {
        super.initView(view)
        progressBar = view?.findViewById(R.id.progressBar)
        textViewProgress = view?.findViewById(R.id.tvProgress)
        tvCopied = view?.findViewById(R.id.tvCopied)
        tvTotal = view?.findViewById(R.id.tvTotal)
    }

    fun setProgress(copied: Long, total: Long) {
        // Percentage as a float: copied 512 of total 2048 gives 25.0.
        val progress = (copied.toFloat() / total.toFloat()) * 100
        // Two decimals in the default locale, so 25.0 shows as "25.00".
        val strProgress = String.format("%.2f", progress)
        val humanReadableCopied = this.toHumanReadableSize(copied)
        val humanReadableTotal = this.toHumanReadableSize(total)
        tvCopied?.text  = humanReadableCopied
        tvTotal?.text  = humanReadableTotal
        // The bar takes the truncated percentage, so 99.9 shows as 99.
        progressBar?.progress = progress.toInt()
        textViewProgress?.text = "$strProgress%"
    }



    /**
     * Units step by 1024, and integer division drops the fraction: 1536 gives "1 KB" and 5,000,000
     * gives "4 MB".
     */
    fun toHumanReadableSize(bytes: Long): String {
        return when {
            bytes < 1024 -> "$bytes B" // Byte
            bytes < (1024 * 1024) -> "${bytes / 1024} KB" // Kilobyte
            bytes < (1024 * 1024 * 1024) -> "${bytes / (1024 * 1024)} MB" // Megabyte
            else -> "${bytes / (1024 * 1024 * 1024)} GB" // Gigabyte
        }
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun setWidthScale(): Float {
        return 0.6f
    }

    override fun setHeightScale(): Float {
        return 0.4f
    }

    override fun doAfterCreateDialog() {

    }

    override fun doOnDismiss() {
    }


}
