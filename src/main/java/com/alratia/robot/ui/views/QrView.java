/*
 * Draws the scanner overlay entirely in onDraw from the view's current size, so it keeps no state
 * besides the two paints set up in the constructor.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Viewfinder over the QR scanner preview (view_qr): dims everything but a centred square, which
 * gets a frame to aim the code into.
 */
public class QrView extends View {
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QrView(Context context) {
        this(context, null);
    }

    public QrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 0x99 gives a half-transparent black, so the camera preview stays visible under the
        // mask.
        mMaskPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.GREEN);
        mFramePaint.setStyle(Paint.Style.STROKE);
        // Three dp turned into pixels, so the frame keeps the same visible thickness at every
        // screen density.
        mFramePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The square's side is 3/5 of the shorter edge; for a 1080x1920 view, side = 648, left =
        // 216 and top = 636.
        int side = Math.min(width, height) * 3 / 5;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        int right = left + side;
        int bottom = top + side;
        // Top and bottom bands span the full width and the side bands only the square's height, so
        // no area is dimmed twice.
        canvas.drawRect(0, 0, width, top, mMaskPaint);
        canvas.drawRect(0, top, left, bottom, mMaskPaint);
        canvas.drawRect(right, top, width, bottom, mMaskPaint);
        canvas.drawRect(0, bottom, width, height, mMaskPaint);
        canvas.drawRect(left, top, right, bottom, mFramePaint);
    }
}
