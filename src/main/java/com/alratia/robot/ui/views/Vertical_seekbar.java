package com.alratia.robot.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar turned upright: the minimum is at the bottom, the maximum at the top. The bar is measured
 * and drawn as a horizontal SeekBar with width and height swapped, then rotated by -90 degrees.
 */
public class Vertical_seekbar extends AppCompatSeekBar {
    private OnSeekBarChangeListener mListener;

    public Vertical_seekbar(Context context) {
        super(context);
    }

    public Vertical_seekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Vertical_seekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mListener = l;
        super.setOnSeekBarChangeListener(l);
    }

    /**
     * Sets the progress and moves the thumb along the upright track; plain setProgress places the
     * thumb by the unswapped width.
     */
    public void setMyProgress(int progress) {
        setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                setPressed(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                break;
        }
        return true;
    }

    private void trackTouch(MotionEvent event) {
        // After the rotation the left/right paddings lie at the bottom/top of the track.
        int track = getHeight() - getPaddingLeft() - getPaddingRight();
        if (track <= 0) {
            return;
        }
        float fromBottom = getHeight() - event.getY() - getPaddingLeft();
        float scale = Math.max(0f, Math.min(1f, fromBottom / track));
        setMyProgress(Math.round(scale * getMax()));
    }
}
