/*
 * Full-screen dialog for editing a file prefix. Its view comes from a view binding inflated in
 * getLayoutView, and the text field is prefilled from SharePreferenceUtils. The sure and cancel
 * buttons only forward the typed text, or a cancel, to the listener set through
 * setOnCancelSureListener; neither closes the dialog here. The window resizes for the soft
 * keyboard, and a KeyboardVisibilityHelper on the root view lifts the bottom bar by the keyboard
 * height while the keyboard is shown. On dismiss the keyboard is hidden.
 */
package com.alratia.robot.ui.dialogs.storage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.alratia.databinding.SettingFilePrefixBinding
import com.alratia.robot.base.BaseDialogFragment
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.helper.KeyboardVisibilityHelper
import com.alratia.robot.utils.SharePreferenceUtils

class FilePrefixDialog : BaseDialogFragment() {
    private var binding: SettingFilePrefixBinding ?= null
    private var onCancelSureListener: OnCancelSureListener ?= null
    private var keyboardHelper: KeyboardVisibilityHelper?= null

    override fun getLayout(): Int = 0
    /**
     * Inflates and keeps the binding; setupKeyboardListener reads it with binding!!, so it must
     * not run before this inflation.
     */
    override fun getLayoutView(): View {
        binding = SettingFilePrefixBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * With ADJUST_RESIZE the window shrinks when the keyboard opens instead of being covered by
     * it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // 设置 SoftInputMode
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return dialog
    }


    override fun setWidthScale(): Float = 1f
    override fun setHeightScale(): Float = 1f

    override fun doAfterCreateDialog() {
        setupKeyboardListener()
        val prefix = SharePreferenceUtils.getFilePrefix()
        binding?.edPrefixValue?.setText(prefix)
        binding?.btnSure?.setOnClickListener {
            // The raw text, which may be empty, is passed on unchanged; it is null only if the
            // binding or field is missing.
            val prefixValue = binding?.edPrefixValue?.text?.toString()
            onCancelSureListener?.sure(prefixValue)
        }
        binding?.btnCancel?.setOnClickListener {
            onCancelSureListener?.cancel()
        }
    }

    private fun setupKeyboardListener() {
        val rootView = binding!!.root
        keyboardHelper = KeyboardVisibilityHelper(rootView)
        keyboardHelper?.setKeyboardListener(object : KeyboardVisibilityHelper.OnKeyboardVisibilityListener {
            override fun onVisibilityChanged(visible: Boolean, keyboardHeight: Int) {
                Log.e("TAG", "onVisibilityChanged: visible = $visible ,, keyboardHeight = $keyboardHeight", )
                if (visible) {
                    // 仅更新底部布局的边距
                    updateBottomLayoutMargin(keyboardHeight)
                } else {
                    // When the keyboard hides, the margin returns to 0, putting the bottom bar
                    // back at the edge.
                    updateBottomLayoutMargin(0)

                }
            }
        })
    }


    /**
     * Sets the bottom margin of clBottom to the given height: an 800 px keyboard lifts it by 800
     * px. Reassigning layoutParams and calling requestLayout make the change take effect.
     */
    private fun updateBottomLayoutMargin(keyboardHeight: Int) {
        val bottomLayout = binding?.clBottom
        bottomLayout?.let {
            val layoutParams = it.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.bottomMargin = keyboardHeight
            it.layoutParams = layoutParams
            it.requestLayout()
        }
    }

    override fun doOnDismiss() {
        // Hides the keyboard using the prefix field's window token.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.edPrefixValue?.windowToken, 0)
    }

    /**
     * A null listener makes both buttons do nothing.
     */
    fun setOnCancelSureListener(cancelSureListener: OnCancelSureListener?) {
        this.onCancelSureListener = cancelSureListener
    }

    companion object {
        /**
         * Plain factory with no arguments bundle; the listener must be set separately.
         */
        fun getInstance(): FilePrefixDialog {
            return FilePrefixDialog()
        }
    }
}
