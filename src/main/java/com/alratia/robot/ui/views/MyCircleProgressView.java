/*
 * A circular progress indicator view. Colours, progress and text size come from XML attributes in
 * the constructors, and initDraw copies them into two paints. Each onDraw pass works out the
 * geometry from the current size, then draws a background ring, the progress arc over it, a small
 * disc in the background colour at the centre, and the percentage text. onMeasure falls back to a
 * 200 by 200 size for wrap_content, and each setter stores its value and calls invalidate to
 * trigger a redraw.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.alratia.R;

public class MyCircleProgressView extends View {
    private Paint mPaint;
    /**
     * Size reported by onMeasure when the parent sets no bound (UNSPECIFIED) or an upper bound
     * larger than this (AT_MOST).
     */
    private int mDefaultWidth = 200;
    private int mDefaultHeight = 200;
    /**
     * Refreshed from getWidth and getHeight at the start of every onDraw.
     */
    private int width;
    private int height;
    /**
     * Shown as the value plus "%", and drawn as a sweep of value/100 of a full turn.
     */
    private int mProgress=0;
    private int mProgressColor=0xFFFFFFFF;
    private int mBgColor=0xFF00FF00;
    private int mTextColor= Color.BLACK;
    private Paint mPaintText =new Paint();

    /**
     * In pixels, because getDimensionPixelSize converts the XML dimension, so the default of 12 is
     * 12 px.
     */
    private int mTextSize=12;

    public MyCircleProgressView(Context context) {
        super(context);
        initDraw();
    }

    public MyCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCircleProgressView);
        mProgress = a.getInteger(R.styleable.MyCircleProgressView_myProgress,0);
        mProgressColor = a.getColor(R.styleable.MyCircleProgressView_arcCircleColor,0xFFFFFFFF);
        mBgColor = a.getColor(R.styleable.MyCircleProgressView_bgCircleColor,0xFF00FF00);
        mTextColor = a.getColor(R.styleable.MyCircleProgressView_centerTextColor,Color.BLACK);
        mTextSize = a.getDimensionPixelSize(R.styleable.MyCircleProgressView_centerTextSize,12);

        // recycle hands the array back to the framework pool, so every attribute must be read
        // before this line.
        a.recycle();
        initDraw();
    }

    public MyCircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // defStyle is passed as the defStyleAttr, so a theme attribute can supply defaults that
        // values set in XML override.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCircleProgressView, defStyle, 0);
        mProgress = a.getInteger(R.styleable.MyCircleProgressView_myProgress,0);
        mProgressColor = a.getColor(R.styleable.MyCircleProgressView_arcCircleColor,0xFFFFFFFF);
        mBgColor = a.getColor(R.styleable.MyCircleProgressView_bgCircleColor,0xFF00FF00);
        mTextColor = a.getColor(R.styleable.MyCircleProgressView_centerTextColor,Color.BLACK);
        mTextSize = a.getDimensionPixelSize(R.styleable.MyCircleProgressView_centerTextSize,12);
        a.recycle();
        initDraw();

    }
    /**
     * Must run after the attribute fields are set, because the paints copy those values here. The
     * stroke width of 50 is replaced on every onDraw.
     */
    private void initDraw() {
        if(mPaint == null)
            mPaint = new Paint();
        mPaint.setColor(mProgressColor);
        mPaint.setStrokeWidth(50);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaintText.setColor(mTextColor);
        mPaintText.setStrokeWidth(5);
        mPaintText.setAntiAlias(true);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setTextSize(mTextSize);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        height = getHeight();
        width = getWidth();
        int sideLen = Math.min(height, width);
        // For a 200 px side: 200/7.9*3 ≈ 75.95, so the arc stroke width is ≈124.05 and the arc
        // radius is ≈62.03.
        float circleArcWidth = sideLen-sideLen/7.9f*3;//圆环宽度
        float circleArcRadius = circleArcWidth/2;//圆环半径
        RectF oval=new RectF(getWidth()/2-circleArcRadius,
                getHeight()/2-circleArcRadius,
                getWidth()/2+circleArcRadius,
                getHeight()/2+circleArcRadius);  //用于定义的圆弧的形状和大小的界限
        mPaint.setColor(mBgColor);
        mPaint.setStrokeWidth(circleArcWidth/4);
        // Integer division applies here: 200/2 - 200/6 = 100 - 33 = 67 px radius, with a stroke of
        // ≈31 px from the line above.
        canvas.drawCircle(width/2, height/2, sideLen/2-sideLen/6, mPaint);


        // This stroke width stays on mPaint, so the centre circle below is widened by half of it.
        mPaint.setStrokeWidth(circleArcWidth/4);
        mPaint.setColor(mProgressColor);
        // Above 50 the sweep is drawn in two calls, a fixed half turn and the rest. For 75 the
        // second call starts at 180° and sweeps 25/100*360 = 90°, for 270° in total. Angles start
        // at 3 o'clock and run clockwise.
        if(mProgress<=50) {
            canvas.drawArc(oval, 0, (float) mProgress / 100 * 360, false, mPaint);  //根据进度画圆弧
        }else{
            canvas.drawArc(oval, 0, 180, false, mPaint);  //根据进度画圆弧
            canvas.drawArc(oval, 180, (float) (mProgress-50) / 100 * 360, false, mPaint);  //根据进度画圆弧
        }

        mPaint.setColor(mBgColor);
        // Drawn last in the background colour, so it covers the middle of the arc. For a 200 px
        // side its radius is ≈31 px.
        canvas.drawCircle(width/2, height/2, circleArcWidth/4, mPaint);
        String text = mProgress + "%";
        float textWidth = mPaintText.measureText(text);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        Paint.FontMetrics fontMetrics = mPaintText.getFontMetrics();
        // This centres the text box vertically in the oval. fontMetrics.top is negative, so
        // subtracting it moves down from the box top to the baseline.
        float baseline = oval.top + (oval.bottom - oval.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
        float offset = fontMetrics.bottom-fontMetrics.top;
        // Half the measured width is subtracted so the text is centred horizontally on the view.
        canvas.drawText(text, (float)getWidth()/2-textWidth/2, baseline, mPaintText);   //画出进度百分比
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction()==MotionEvent.ACTION_DOWN) {
            int count = event.getPointerCount();
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //这里的mode是一个二进制的标示

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;   //最终测量到的宽度
        int height;  //最终测量到的高度

        Log.e("sdfsfsdfsdf", "onMeasure: "+widthSpecMode+" "+heightSpecMode);
        // Example: wrap_content inside a 500 px parent arrives as AT_MOST 500 and gives min(200,
        // 500) = 200. match_parent or a fixed size arrives as EXACTLY and is kept unchanged.
        switch(widthSpecMode) {     //处理宽度
            // 如果没有指定大小，就使用给定的大小
            case MeasureSpec.UNSPECIFIED:
                width = mDefaultWidth;
                break;
            case MeasureSpec.AT_MOST:
                // 如果测量模式是最大取值为size
                width = Math.min(mDefaultWidth, widthSpecSize);
                break;
            case MeasureSpec.EXACTLY:
                // 如果是固定的大小，那就不要去改变它
                width = widthSpecSize;
                break;
            default:
                width = widthSpecSize;
                break;
        }
        switch(heightSpecMode) {     //处理高度
            // 如果没有指定大小，就使用给定的大小
            case MeasureSpec.UNSPECIFIED:
                height = mDefaultHeight;

                break;
            case MeasureSpec.AT_MOST:
                // 如果测量模式是最大取值为size
                height = Math.min(mDefaultHeight, heightSpecSize);
                break;
            case MeasureSpec.EXACTLY:
                // 如果是固定的大小，那就不要去改变它
                height = heightSpecSize;
                break;
            default:
                height = heightSpecSize;
                break;
        }
        setMeasuredDimension(width, height);  //保存自定义view的宽和高
    }
    public void setProgress(int progress){
        this.mProgress=progress;
        invalidate();

    }
    /**
     * onDraw sets mPaint's colour from the fields on every pass, so these setters only need to
     * store the value.
     */
    public void setBgColor(int color){
        this.mBgColor=color;
        invalidate();

    }
    public void setProgressColor(int color){
        this.mProgressColor=color;
        invalidate();

    }
    public void setTextColor(int color){
        this.mTextColor=color;
        // onDraw never resets the text paint's colour, so it must be updated here as well as in
        // the field.
        mPaintText.setColor(color);
        invalidate();

    }
}
