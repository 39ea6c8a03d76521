/*
 * Draws the whole gauge in onDraw from values read once from the attributes. The arc radius is
 * fitted to the smaller side of the view, leaving room for the stroke and the labels. A grey track
 * covers the full sweep, and the coloured arc, needle and filled anchor share one paint, so that
 * paint's style is switched to FILL for the anchor and back to STROKE.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alratia.R;

/**
 * Angle gauge drawn from the AngleView attributes: an arc from startAngle over sweepAngle degrees,
 * the part up to currentSweepAngle in arcColor with a needle from the anchor at the centre (radius
 * anchorRadio times the arc radius), and startText/endText at the two ends of the arc.
 */
public class AngleView extends View {
    /**
     * The grey track is drawn under the coloured arc over the full sweep, so the unreached part
     * stays visible.
     */
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mAnchorRadio;
    private float mStartAngle;
    private float mSweepAngle;
    private float mCurrentSweepAngle;
    private String mStartText;
    private String mEndText;

    public AngleView(Context context) {
        this(context, null);
    }

    public AngleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default arc width and text size are given in dp and turned into pixels by the density;
        // for example, 4 dp at density 2 is 8 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AngleView);
        mAnchorRadio = a.getFloat(R.styleable.AngleView_anchorRadio, 0.1f);
        int arcColor = a.getColor(R.styleable.AngleView_arcColor, Color.GREEN);
        float arcWidth = a.getDimension(R.styleable.AngleView_arcWidth, 4 * density);
        int textColor = a.getColor(R.styleable.AngleView_avtextColor, Color.WHITE);
        float textSize = a.getDimension(R.styleable.AngleView_avtextSize, 12 * density);
        // Angles are in degrees on the canvas, starting at 3 o'clock and running clockwise. The
        // defaults, start 180 and sweep 180, give the upper half from 9 o'clock over the top to 3
        // o'clock.
        mStartAngle = a.getFloat(R.styleable.AngleView_startAngle, 180f);
        mSweepAngle = a.getFloat(R.styleable.AngleView_sweepAngle, 180f);
        mCurrentSweepAngle = a.getFloat(R.styleable.AngleView_currentSweepAngle, 0f);
        mStartText = a.getString(R.styleable.AngleView_startText);
        mEndText = a.getString(R.styleable.AngleView_endText);
        a.recycle();

        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(arcWidth);
        mTrackPaint.setColor(Color.GRAY);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(arcWidth);
        mArcPaint.setColor(arcColor);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 200 by 120 px view with an 8 px stroke and 24 px text gives 60 - 8 - 24 = 28
        // px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mTrackPaint.getStrokeWidth() - mTextPaint.getTextSize();
        // A view too small for the stroke and text draws nothing instead of an inverted oval.
        if (radius <= 0) {
            return;
        }
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mOval, mStartAngle, mSweepAngle, false, mTrackPaint);
        canvas.drawArc(mOval, mStartAngle, mCurrentSweepAngle, false, mArcPaint);

        // The needle points at the end of the coloured arc. Canvas y grows downward, so sin gives
        // the downward offset; with the default start and currentSweepAngle 90, it points at 270
        // degrees, straight up.
        double needle = Math.toRadians(mStartAngle + mCurrentSweepAngle);
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(needle)), cy + (float) (radius * Math.sin(needle)), mArcPaint);
        // The anchor is filled, then the paint returns to STROKE so the next frame's arcs are
        // outlines again.
        mArcPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius * mAnchorRadio, mArcPaint);
        mArcPaint.setStyle(Paint.Style.STROKE);

        // Labels sit on a circle half a text height beyond the outer edge of the stroke, inside
        // the margin the radius left free.
        float textRadius = radius + mTrackPaint.getStrokeWidth() + mTextPaint.getTextSize() / 2;
        drawEndText(canvas, mStartText, cx, cy, textRadius, mStartAngle);
        drawEndText(canvas, mEndText, cx, cy, textRadius, mStartAngle + mSweepAngle);
    }

    private void drawEndText(Canvas canvas, String text, float cx, float cy, float r, float angle) {
        // An unset startText or endText attribute reads as null and draws no label.
        if (text == null) {
            return;
        }
        double rad = Math.toRadians(angle);
        // Align.CENTER centres the label across its point. Adding a third of the text size lowers
        // the baseline so the label also looks centred up and down.
        canvas.drawText(text, cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)) + mTextPaint.getTextSize() / 3, mTextPaint);
    }
}
