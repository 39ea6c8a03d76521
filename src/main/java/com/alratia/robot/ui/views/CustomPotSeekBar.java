/*
 * Draws a grey track with one pot per name, each centred in an equal-width cell, and maps a touch
 * x back to the cell under it. A drag reports a pot only when the pot changes; lifting the finger
 * always reports one. mChoose holds the pot drawn as chosen, and setmIsNoShowOnThisSections hides
 * that mark until the next touch. initData replaces the names and clears the choice.
 */
package com.alratia.robot.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A track with one pot per defect capture of the video, spread evenly from left to right and
 * labelled with the defect name. Dragging over the pots reports each pot reached through
 * onPlayToPot; lifting the finger reports the chosen pot through onTouchResponse.
 */
public class CustomPotSeekBar extends View {
    /**
     * Holds a copy of the caller's names, so later changes to that list only show after initData
     * runs again.
     */
    private final ArrayList<String> mNames = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ResponseOnTouch mResponseOnTouch;
    /**
     * -1 means no pot is chosen. initData resets to it.
     */
    private int mChoose = -1;
    // true: no pot is drawn as chosen
    private boolean mIsNoShowOnThisSections;

    public CustomPotSeekBar(Context context) {
        this(context, null);
    }

    public CustomPotSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPotSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param names  defect name of each pot
     * @param places play time of each pot in ms, same order as names; the caller seeks by it
     */
    public void initData(ArrayList<String> names, ArrayList<Integer> places) {
        mNames.clear();
        if (names != null) {
            mNames.addAll(names);
        }
        mChoose = -1;
        invalidate();
    }

    public void setResponseOnTouch(ResponseOnTouch responseOnTouch) {
        mResponseOnTouch = responseOnTouch;
    }

    public void setmIsNoShowOnThisSections(boolean isNoShow) {
        mIsNoShowOnThisSections = isNoShow;
        invalidate();
    }

    private int getPotCount() {
        return mNames.size();
    }

    private float getPotX(int index) {
        int count = getPotCount();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: with 4 pots over 400 px of inner width and no padding, pots sit at 50, 150, 250
        // and 350 px. The method is only called for an index below the count, so the count is
        // never 0 here.
        return getPaddingLeft() + width * (index + 0.5f) / count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track sits 70% down the inner height, leaving the space above it for the labels.
        float lineY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.7f;
        canvas.drawLine(getPaddingLeft(), lineY, getWidth() - getPaddingRight(), lineY, mLinePaint);
        // The pot radius is half the text size. A chosen pot is red and 1.4 times larger.
        float radius = mTextPaint.getTextSize() / 2;
        for (int i = 0; i < getPotCount(); i++) {
            float x = getPotX(i);
            boolean chosen = i == mChoose && !mIsNoShowOnThisSections;
            mPotPaint.setColor(chosen ? Color.RED : Color.YELLOW);
            canvas.drawCircle(x, lineY, chosen ? radius * 1.4f : radius, mPotPaint);
            if (mNames.get(i) != null) {
                // The label's baseline is one pot diameter above the track.
                canvas.drawText(mNames.get(i), x, lineY - radius * 2, mTextPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getPotCount();
        // With no pots, or while disabled, the event is not consumed, so a parent view can take
        // it.
        if (count == 0 || !isEnabled()) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // This is the inverse of getPotX. With 4 pots over 400 px, x = 260 gives 260 * 4 / 400 =
        // 2.6, which is cut to pot 2.
        int index = (int) ((event.getX() - getPaddingLeft()) * count / width);
        // A drag can go past the padding or the view's edges, so the index is clamped to the first
        // or last pot.
        index = Math.max(0, Math.min(count - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A drag reports only when the pot changes, or on the first touch after the choice
                // was hidden, so holding over one pot does not report it again. Reporting also
                // shows the choice again.
                if (index != mChoose || mIsNoShowOnThisSections) {
                    mChoose = index;
                    mIsNoShowOnThisSections = false;
                    invalidate();
                    if (mResponseOnTouch != null) {
                        mResponseOnTouch.onPlayToPot(index);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting always reports, even on the pot already chosen. Unlike a drag, it does
                // not clear the hidden flag.
                mChoose = index;
                invalidate();
                if (mResponseOnTouch != null) {
                    mResponseOnTouch.onTouchResponse(index);
                }
                break;
        }
        // Consuming the down event keeps the move and up events of the gesture coming here.
        // ACTION_CANCEL and other actions change nothing.
        return true;
    }

    public interface ResponseOnTouch {
        /** The finger was lifted on pot {@code index}. */
        void onTouchResponse(int index);

        /** A drag reached pot {@code index}. */
        void onPlayToPot(int index);
    }
}
