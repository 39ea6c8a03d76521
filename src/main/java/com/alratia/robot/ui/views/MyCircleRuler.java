/*
 * Draws a circle 20 mm in radius with a vertical millimetre tick ruler through its centre,
 * labelled for a pipe diameter, and lets touch drag it. onTouchEvent writes mCenterX and mCenterY
 * and requests a redraw. draw clamps that centre, then draws the circle, a "DN" title and two tick
 * runs from the same values. setPipeDiameter changes the labels and also redraws. A centre of
 * exactly (0,0) means "not placed yet", and the next draw resets it to the middle of the view.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alratia.R;

public class MyCircleRuler extends View {

    private int mCenterX, mCenterY;

    private int mDefaultWidth = 500, mDefaultHeight = 500;

    private Paint mPaint = new Paint(), mTextPaint = new Paint();

    private float mTextHeight;

    public MyCircleRuler(Context context) {
        super(context);
        initDraw();
    }

    public MyCircleRuler(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initDraw();
    }

    public MyCircleRuler(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        initDraw();
    }

    /**
     * Each dimension measured AT_MOST (typically wrap_content) becomes the 500 px default. When
     * neither dimension is AT_MOST, the size from super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, mDefaultHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, height);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, mDefaultHeight);
        }
    }


    private void initDraw() {
        mPaint.setColor(Color.parseColor("#ff9900"));
        mPaint.setStrokeWidth(2);
        mPaint.setAntiAlias(true);//抗锯齿效果
        mPaint.setDither(true);  //防抖动
        mPaint.setStyle(Paint.Style.STROKE);

        mTextPaint.setColor(Color.parseColor("#ff9900"));
        mTextPaint.setStrokeWidth(2);
        mTextPaint.setAntiAlias(true);//抗锯齿效果
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(12);
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // getDimension returns pixels, so onemm is the pixel length the oneMM resource gives.
        // Every distance below is a multiple of it.
        float onemm = getResources().getDimension(R.dimen.oneMM);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();

        // A touch landing exactly at (0,0) also triggers this reset.
        if (mCenterX == 0 && mCenterY == 0) {
            mCenterX = getWidth() / 2;
            mCenterY = getHeight() / 2;
            //文本的高度（bottom 与 top 的高度差）
            mTextHeight = fontMetrics.bottom - fontMetrics.top;
        }

        // The clamps keep the centre at least 20 mm, one radius, from each edge. For example, with
        // onemm = 10 and width 1000, mCenterX stays within 200..800.
        if (mCenterX < 20 * onemm) {
            mCenterX = (int) (20 * onemm);
        }

        if (mCenterX > getWidth() - 20 * onemm) {
            mCenterX = (int) (getWidth() - 20 * onemm);
        }


        if (mCenterY > getHeight() - 20 * onemm) {
            mCenterY = (int) (getHeight() - 20 * onemm);
        }

        if (mCenterY < 20 * onemm) {
            mCenterY = (int) (20 * onemm);
        }

        //画圆
        canvas.drawCircle(mCenterX, mCenterY, 20 * onemm, mPaint);

        // rulerS / 2 is integer division (13 / 2 = 6), so the ruler starts 6 px left of the
        // centre.
        float l = mCenterX - rulerS / 2;
        // Each long tick is 10 mm from the centre line and steps the label by a quarter of the
        // diameter. For 800 that step is 200.
        int pipeDiameterMax = pipeDiameter / 4;
        // The title is drawn at size 15, and the size goes back to 12 afterwards. The tick labels
        // use fontMetrics, which was captured at 12.
        mTextPaint.setTextSize(15);
        Paint.FontMetrics ruler20 = mTextPaint.getFontMetrics();
        String dnLabel = "DN" + pipeDiameter;
        float dnLabelWidth = mTextPaint.measureText(dnLabel);
        // The title is centred horizontally, and its baseline sits just above the top of the
        // circle.
        canvas.drawText(dnLabel, mCenterX - dnLabelWidth / 2, mCenterY - (20 * onemm) - Math.abs(ruler20.ascent + ruler20.descent) / 2, mTextPaint);
        mTextPaint.setTextSize(12);

        //ruler 0
        float startY = mCenterY;
        // The centre line is labelled with half the diameter, for example 400mm for 800.
        int pipeDiameterMap = pipeDiameter / 2;
        canvas.drawLine(l, startY, l + rulerL, startY, mPaint);
        // The ascent is negative and the descent is positive. Shifting the baseline by half their
        // summed magnitude roughly centres the text on the tick.
        canvas.drawText("" + pipeDiameterMap + "mm", l + rulerL + 5, startY + Math.abs(fontMetrics.ascent + fontMetrics.descent) / 2, mTextPaint);
        int pipeDiameterMapIter = pipeDiameterMap + pipeDiameterMax;

        //ruler above 0
        for (int i = 0; i <= 20; i++) {
            if (i == 0 || i == 20) {
                startY -= onemm;
                continue;
            }

            if ((i % 10) == 0 && i != 20) {
                canvas.drawLine(l, startY, l + rulerL, startY, mPaint);
                canvas.drawText("" + pipeDiameterMapIter + "mm", l + rulerL + 5, startY + Math.abs(fontMetrics.ascent + fontMetrics.descent) / 2, mTextPaint);
                pipeDiameterMapIter -= pipeDiameterMax;
            } else if ((i % 5) == 0) {
                canvas.drawLine(l, startY, l + rulerM, startY, mPaint);
            } else {
                canvas.drawLine(l, startY, l + rulerS, startY, mPaint);
            }
            startY -= onemm;
        }

        startY = mCenterY;
        // Below the centre the label starts one step lower, so for 800 the long tick 10 mm down
        // reads 200mm.
        pipeDiameterMapIter = pipeDiameter / 2 - pipeDiameterMax;

        //ruler below 0
        for (int i = 0; i <= 20; i++) {
            if (i == 0 || i == 20) {
                startY += onemm;
                continue;
            }

            if ((i % 10) == 0 && i != 20) {
                canvas.drawLine(l, startY, l + rulerL, startY, mPaint);
                canvas.drawText("" + pipeDiameterMapIter + "mm", l + rulerL + 5, startY + Math.abs(fontMetrics.ascent + fontMetrics.descent) / 2, mTextPaint);
                pipeDiameterMapIter -= pipeDiameterMax;
            } else if ((i % 5) == 0) {
                canvas.drawLine(l, startY, l + rulerM, startY, mPaint);
            } else {
                canvas.drawLine(l, startY, l + rulerS, startY, mPaint);
            }
            startY += onemm;
        }
    }

    /**
     * 按单位把数值转为px
     * unit TypedValue.COMPLEX_UNIT_DIP dp转px
     * unit TypedValue.COMPLEX_UNIT_SP sp转px
     * unit TypedValue.COMPLEX_UNIT_PX px转px
     * unit TypedValue.COMPLEX_UNIT_PT pt转px
     * unit TypedValue.COMPLEX_UNIT_IN in转px
     * unit TypedValue.COMPLEX_UNIT_MM mm转px
     */
    private float applyDimension(int unit, float value, DisplayMetrics metrics) {
        // Each unit is converted through the display metrics, and any other unit yields 0. The
        // point and millimetre cases scale xdpi by 72 and 25.4 per inch. For example, xdpi 254
        // turns 10 mm into 100 px.
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_PX:
                return value;
            case TypedValue.COMPLEX_UNIT_DIP:
                return value * metrics.density;
            case TypedValue.COMPLEX_UNIT_SP:
                return value * metrics.scaledDensity;
            case TypedValue.COMPLEX_UNIT_PT:
                return value * metrics.xdpi * (1.0f / 72);
            case TypedValue.COMPLEX_UNIT_IN:
                return value * metrics.xdpi;
            case TypedValue.COMPLEX_UNIT_MM:
                return value * metrics.xdpi * (1.0f / 25.4f);
        }

        return 0;
    }

    /**
     * These are tick lengths in pixels for short, medium and long marks.
     */
    private int rulerS = 13;
    private int rulerM = 16;
    private int rulerL = 19;

    /**
     * The pipe diameter drives the "DN" title and every millimetre label.
     */
    private int pipeDiameter = 800;

    public int getPipeDiameter() {
        return pipeDiameter;
    }

    /**
     * invalidate makes the new diameter show on the next draw.
     */
    public void setPipeDiameter(int pipeDiameter) {
        this.pipeDiameter = pipeDiameter;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down, move and up each jump the centre to the touch point, and draw then clamps it.
        // Returning true keeps the view receiving the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            mCenterX = (int) event.getX();
            mCenterY = (int) event.getY();

            invalidate();
        }


        return true;
    }
}
