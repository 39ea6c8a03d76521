package com.alratia.robot.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alratia.R;

import java.io.UnsupportedEncodingException;

/**
 * Watches one OSD text row. The camera limit counts GB2312 bytes (two per Chinese character), so
 * the text is measured in those bytes. A row over the limit gets the tag false and the red
 * background; a row within it gets the tag true and the plain background. The dialog reads the
 * tags when the user confirms.
 * While the user types, a row that reaches the limit hands the focus to the next row, and a row
 * that is emptied hands it back to the previous one.
 */
public class MyEditWatch implements TextWatcher {

    private final EditText mSelf;
    /**
     * Optional label that shows the used bytes against the limit, for example "12/44".
     */
    private final TextView mTvLength;
    private final int mMaxLength;
    private final EditText mNext;
    private final EditText mLast;
    private int mLengthBefore;

    /**
     * @param self      the row watched
     * @param tvLength  label for the byte count, or null
     * @param maxLength limit in GB2312 bytes
     * @param next      row below, or null for the last row
     * @param last      row above, or null for the first row
     */
    public MyEditWatch(EditText self, TextView tvLength, int maxLength, EditText next, EditText last) {
        this.mSelf = self;
        this.mTvLength = tvLength;
        this.mMaxLength = maxLength;
        this.mNext = next;
        this.mLast = last;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mLengthBefore = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = getByteLength(s.toString());
        boolean isGood = length <= mMaxLength;
        mSelf.setTag(isGood);
        mSelf.setBackgroundResource(isGood ? R.drawable.bg_edt : R.drawable.bg_edt_float_red);
        if (mTvLength != null) {
            mTvLength.setText(length + "/" + mMaxLength);
        }
        // Only typing moves the focus: text set by code while another view has the focus does not.
        if (!mSelf.hasFocus()) {
            return;
        }
        if (length >= mMaxLength && s.length() > mLengthBefore && mNext != null) {
            mNext.requestFocus();
            mNext.setSelection(mNext.getText().length());
        } else if (s.length() == 0 && mLengthBefore > 0 && mLast != null) {
            mLast.requestFocus();
            mLast.setSelection(mLast.getText().length());
        }
    }

    private static int getByteLength(String str) {
        try {
            return str.getBytes("gb2312").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return str.length();
        }
    }
}
