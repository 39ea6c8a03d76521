/*
 * Edits two durations, the record-head time and the record end-page time. It fills both fields
 * from saved preferences and then attaches a watcher to each field. After every change, the
 * watcher parses the text and writes the value to both OsdEngin and SharePreferenceUtils, so edits
 * take effect at once with no confirm step. The cancel button only closes the dialog.
 */
package com.alratia.robot.ui.dialogs.osddialog

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.alratia.databinding.DialogOsdCustomSettingBinding
import com.alratia.robot.base.BaseVbDialogFragment
import com.alratia.robot.common.OsdEngin
import com.alratia.robot.utils.SharePreferenceUtils

class OsdCustomSettingDialog : BaseVbDialogFragment() {

    /**
     * Set only in getRootView and null before that call.
     */
    private var vb: DialogOsdCustomSettingBinding? = null

    override fun getRootView(): View {
        vb = DialogOsdCustomSettingBinding.inflate(LayoutInflater.from(activity))
        return vb?.root!!
    }

    override fun doAfterCreateDialog() {
        // The fields are filled before their watchers are attached, so this initial text does not
        // trigger a save.
        vb?.edtRecordHead10SbTime?.setText(SharePreferenceUtils.getRecordHeadShowTime().toString())
        vb?.edtRecordHeadEndPageTime?.setText(SharePreferenceUtils.getRecordEndPageShowTime().toString())

        vb?.img2btnCancelOsdSetting?.setOnClickListener {
            dismiss()
        }
        vb?.edtRecordHead10SbTime?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Starts from the current engine value so that text that does not parse as an Int
                // keeps it: clearing the field makes "".toInt() throw, and the old value is stored
                // again.
                var timeInt=OsdEngin.recordHeadTime

                val timeStr=vb?.edtRecordHead10SbTime?.text?.toString()?:timeInt.toString()
                try {
                    timeInt=timeStr.toInt()
                }catch (e:Exception){
                    e.printStackTrace()
                }
                OsdEngin.recordHeadTime=timeInt
                SharePreferenceUtils.setRecordHeadShowTime(timeInt)
            }
        })

        vb?.edtRecordHeadEndPageTime?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {


                // The end-page time follows the same parse-or-keep rule as the head time.
                var timeInt=OsdEngin.recordEndingTime

                val timeStr=vb?.edtRecordHeadEndPageTime?.text?.toString()?:timeInt.toString()
                try {
                    timeInt=timeStr.toInt()
                }catch (e:Exception){
                    e.printStackTrace()
                }
                OsdEngin.recordEndingTime=timeInt
                SharePreferenceUtils.setRecordEndPageShowTime(timeInt)
            }
        })

    }

    override fun doOnDismiss() {
    }

    /**
     * Size fractions given to the base dialog: 0.5 for width here and 0.35 for height below.
     */
    override fun setWidthScale(): Float {
        return 0.5f
    }

    override fun setHeightScale(): Float {
        return 0.35f
    }
}
