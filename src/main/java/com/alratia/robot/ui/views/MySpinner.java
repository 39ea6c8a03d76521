package com.alratia.robot.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.alratia.R;
import com.alratia.databinding.SpinnerContentBinding;

/**
 * Drop-down text field: the text shows the current value, a click opens the TextSpinnerAdapter
 * list (layout spinner_content) below it. An item click goes to the listener, which sets the text
 * and closes the list with dismissPop(). The width_view attribute sets the list width; without it
 * the list is as wide as this view.
 */
public class MySpinner extends AppCompatTextView {
    private final SpinnerContentBinding mContent;
    private final PopupWindow mPopupWindow;
    private TextSpinnerAdapter mAdapter;
    private OnPopDismissListener mOnPopDismissListener;
    private int mPopWidth;

    public MySpinner(Context context) {
        this(context, null);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySpinner);
        mPopWidth = a.getDimensionPixelSize(R.styleable.MySpinner_width_view, 0);
        a.recycle();

        mContent = SpinnerContentBinding.inflate(LayoutInflater.from(context));
        mPopupWindow = new PopupWindow(mContent.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popupwindwo_bg));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> {
            if (mOnPopDismissListener != null) {
                mOnPopDismissListener.dismissPop();
            }
        });
        setOnClickListener(v -> showPop());
    }

    private void showPop() {
        if (mAdapter == null || mAdapter.getCount() == 0 || mPopupWindow.isShowing()) {
            return;
        }
        mPopupWindow.setWidth(mPopWidth > 0 ? mPopWidth : getWidth());
        mPopupWindow.showAsDropDown(this);
    }

    public void setAdapter(TextSpinnerAdapter adapter) {
        mAdapter = adapter;
        mContent.spinnerContent.setAdapter(adapter);
    }

    public TextSpinnerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        mContent.spinnerContent.setOnItemClickListener(listener);
    }

    public void setOnPopDismissListener(OnPopDismissListener listener) {
        mOnPopDismissListener = listener;
    }

    public void dismissPop() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Told each time the drop-down list closes.
     */
    public interface OnPopDismissListener {
        void dismissPop();
    }
}
