/*
 * Draws a text overlay on top of a recorded video view. It shows either a plain list of header
 * lines or a fixed layout of RecordHeadInfo fields in rows at the top and bottom. setHeadList
 * selects the list layout and clears the stopped flag, setSecondHead switches to the record-info
 * layout, and stopRecord blanks the overlay until setHeadList is called again; each of these calls
 * invalidate so draw runs again. Font size and margins are recomputed on every draw from the
 * view's width and height against a base video resolution, so the text keeps the same share of the
 * frame at any view size. getCapture returns a bitmap of what the view currently shows.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alratia.robot.common.AppEngin;
import com.alratia.robot.model.RecordHeadInfo;

import java.util.List;

/**
 * 在录制的视频界面添加字符、头部等信息
 */

public class MyVideoAddTextView extends View {
    /**
     * Size used for any dimension whose measure spec is AT_MOST, for example under wrap_content.
     */
    private int mDefaultWidth = 500;
    private int mDefaultHeight = 500;

    private Paint mPaint = new Paint();
    /**
     * Text is drawn in two passes: mTextPaint is a translucent black fill plus a 6 px stroke,
     * which paints a thick dark halo around each glyph, and mTextPaint2 then paints the white
     * glyph on top at the same position and size.
     */
    private Paint mTextPaint = new Paint();
    private Paint mTextPaint2 = new Paint();

    private Bitmap mCutBitmap;

    private List<String> mHeadList;
    /**
     * True after setHeadList and false after setSecondHead; it chooses which of the two layouts
     * draw renders.
     */
    private boolean mIsFirstHeadShow;
    private boolean mIsStartPicShot; //已经拍照截图
    /**
     * Set by stopRecord and cleared only by setHeadList; while it is true, draw paints nothing of
     * its own.
     */
    private boolean mIsStopRecording; //是否停止了录制

    private RecordHeadInfo recordHeadInfo;

    /**
     * Reference resolution: font size and paddings are expressed as if the frame were this size
     * and then scaled to the view's real width and height. draw replaces both values with
     * AppEngin.VIDEO_WIDTH and VIDEO_HEIGHT whenever both are non-zero.
     */
    private int baseVideoPw = 1280;
    private int baseVideoPh = 720;

    /**
     * Font size in reference-frame pixels; fontSize is this value scaled to the view width and is
     * recomputed on every draw.
     */
    private int baseFontSize = 43;
    private int fontSize = 43;

    public MyVideoAddTextView(Context context) {
        super(context);
        initDraw();
    }

    public MyVideoAddTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDraw();
    }

    public MyVideoAddTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDraw();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only AT_MOST dimensions are replaced by the defaults; when neither dimension is AT_MOST,
        // the measurement made by super.onMeasure stands.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, mDefaultHeight);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, mDefaultHeight);
        }
    }


    private void initDraw() {
        mPaint.setColor(Color.parseColor("#ff9900"));
        mPaint.setStrokeWidth(2);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mTextPaint.setColor(Color.parseColor("#bf000000"));
        mTextPaint.setStrokeWidth(6);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setTextSize(12);

        mTextPaint2.setColor(Color.parseColor("#ffffffff"));
        mTextPaint2.setStrokeWidth(0.8f);
        mTextPaint2.setAntiAlias(true);
        mTextPaint2.setStyle(Paint.Style.FILL);
        mTextPaint2.setTextSize(12);
    }


    /**
     * Overrides draw rather than onDraw, so super.draw paints the background first and the text
     * lands on top of it.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mIsStopRecording) {
            return;
        }
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();

        //按视频分辨率动态设置基准字号
        if (AppEngin.VIDEO_WIDTH != 0 && AppEngin.VIDEO_HEIGHT != 0) {
            baseVideoPw = AppEngin.VIDEO_WIDTH;
            baseVideoPh = AppEngin.VIDEO_HEIGHT;
            // Recomputed from the video width on every frame, so a width passed to setVideoSize is
            // overwritten here whenever AppEngin has a size.
            baseFontSize = (int) (baseVideoPw * 0.022395832f);
        }
        //按视频宽度定死字间距和行间距
        fontSize = (int) ((double) baseFontSize / baseVideoPw * measuredWidth);
        mTextPaint.setTextSize(fontSize / 8f * 7f);
        mTextPaint2.setTextSize(fontSize / 8f * 7f);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // The full line height from the font's top to its bottom is the step between rows.
        // baseLine is (descent + ascent) / 2, which is normally negative because ascent is
        // negative; subtracting it from a row's vertical centre gives the baseline that centres
        // the glyphs on that row.
        int lineSpacing = (int) (fontMetrics.bottom - fontMetrics.top);
        float baseLine = (fontMetrics.descent + fontMetrics.ascent) / 2;

        //字符的开始位置
        int paddingLeft = (int) ((double) (baseVideoPw * 0.009895833f) / baseVideoPw * measuredWidth);
        int paddingTop = (int) ((double) (baseVideoPh * 0.017592592f) / baseVideoPh * measuredHeight);

        if (mIsFirstHeadShow && mHeadList != null && mHeadList.size() > 0) {
            for (int i = 0; i < mHeadList.size(); i++) {
                String str = mHeadList.get(i);
                // Row i is centred at paddingTop + lineSpacing * i + lineSpacing / 2. The halo
                // pass must come before the white pass for the same string, or the stroke would
                // cover the white fill.
                canvas.drawText(str, paddingLeft, paddingTop + lineSpacing * i - baseLine + lineSpacing / 2f, mTextPaint);
                canvas.drawText(str, paddingLeft, paddingTop + lineSpacing * i - baseLine + lineSpacing / 2f, mTextPaint2);
            }
        } else if (recordHeadInfo != null) {
            // Column offsets for the record layout: the bottom rows use quarters of the width, and
            // the right-hand column of the top rows sits at a third plus a ninth, which is 4/9 of
            // the width. For example, width 900 gives 225 and 300 + 100 = 400.
            int line1Width = measuredWidth / 4;
            int line2Width = measuredWidth / 3;
            int line3Width = line2Width + line2Width / 3;

            //第一行
            String name = recordHeadInfo.getName();
            // The top rows use the same centring as the list layout, except that lineSpacing / 2
            // here is integer division.
            canvas.drawText(name, paddingLeft, paddingTop + lineSpacing / 2 - baseLine, mTextPaint);
            String pipeStart = recordHeadInfo.getPipeStart();
            canvas.drawText(pipeStart, paddingLeft, paddingTop + lineSpacing / 2 + lineSpacing - baseLine, mTextPaint);
            String pipeEnd = recordHeadInfo.getPipeEnd();
            canvas.drawText(pipeEnd, paddingLeft + line3Width, paddingTop + lineSpacing / 2 + lineSpacing - baseLine, mTextPaint);
            //第二行
            String inspetor = recordHeadInfo.getInspetor();
            canvas.drawText(inspetor, paddingLeft, paddingTop + lineSpacing / 2 + 2 * lineSpacing - baseLine, mTextPaint);
            String date = recordHeadInfo.getDate();
            canvas.drawText(date, paddingLeft + line3Width, paddingTop + lineSpacing / 2 + 2 * lineSpacing - baseLine, mTextPaint);
            //倒数第三行
            String unit = recordHeadInfo.getUnit();
            // The bottom rows are anchored to the view height instead, and the y passed is the
            // baseline itself. The last row sits lineSpacing / 2 above the bottom edge, and each
            // earlier row is one more lineSpacing higher, so four rows stack upward from the
            // bottom.
            canvas.drawText(unit, paddingLeft, measuredHeight - lineSpacing / 2 - 3 * lineSpacing, mTextPaint);
            //倒数第二行
            String place = recordHeadInfo.getPlace();
            canvas.drawText(place, paddingLeft, measuredHeight - lineSpacing / 2 - 2 * lineSpacing, mTextPaint);
            //倒数第一行
            String pipeDirection = recordHeadInfo.getPipeDirection();
            canvas.drawText(pipeDirection, paddingLeft, measuredHeight - lineSpacing / 2 - lineSpacing, mTextPaint);
            String pipeType = recordHeadInfo.getPipeType();
            canvas.drawText(pipeType, paddingLeft + line1Width, measuredHeight - lineSpacing / 2 - lineSpacing, mTextPaint);
            String pipeDiameter = recordHeadInfo.getPipeDiameter();
            // Along this row the fields are placed as pipeDirection, pipeType, pipeMeterials and
            // pipeDiameter at 0, 1, 2 and 3 quarters of the width; pipeDiameter is drawn before
            // pipeMeterials but sits further right.
            canvas.drawText(pipeDiameter, paddingLeft + line1Width * 3, measuredHeight - lineSpacing / 2 - lineSpacing, mTextPaint);
            String pipeMeterials = recordHeadInfo.getPipeMeterials();
            canvas.drawText(pipeMeterials, paddingLeft + line1Width * 2, measuredHeight - lineSpacing / 2 - lineSpacing, mTextPaint);
            //最后一行
            String distance = recordHeadInfo.getDistance();
            canvas.drawText(distance, paddingLeft, measuredHeight - lineSpacing / 2, mTextPaint);
            String speed = recordHeadInfo.getSpeed();
            canvas.drawText(speed, paddingLeft + line1Width, measuredHeight - lineSpacing / 2, mTextPaint);
            String gps = recordHeadInfo.getGps();
            canvas.drawText(gps, paddingLeft + line1Width * 2, measuredHeight - lineSpacing / 2, mTextPaint);


            //先画边框、再画字符
            //第一行
            String name2 = recordHeadInfo.getName();
            canvas.drawText(name2, paddingLeft, paddingTop + lineSpacing / 2 - baseLine, mTextPaint2);
            String pipeStart2 = recordHeadInfo.getPipeStart();
            canvas.drawText(pipeStart2, paddingLeft, paddingTop + lineSpacing / 2 + lineSpacing - baseLine, mTextPaint2);
            String pipeEnd2 = recordHeadInfo.getPipeEnd();
            canvas.drawText(pipeEnd2, paddingLeft + line3Width, paddingTop + lineSpacing / 2 + lineSpacing - baseLine, mTextPaint2);
            //第二行
            String inspetor2 = recordHeadInfo.getInspetor();
            canvas.drawText(inspetor2, paddingLeft, paddingTop + lineSpacing / 2 + 2 * lineSpacing - baseLine, mTextPaint2);
            String date2 = recordHeadInfo.getDate();
            canvas.drawText(date2, paddingLeft + line3Width, paddingTop + lineSpacing / 2 + 2 * lineSpacing - baseLine, mTextPaint2);
            //倒数第三行
            String unit2 = recordHeadInfo.getUnit();
            canvas.drawText(unit2, paddingLeft, measuredHeight - lineSpacing / 2 - 3 * lineSpacing, mTextPaint2);
            //倒数第二行
            String place2 = recordHeadInfo.getPlace();
            canvas.drawText(place2, paddingLeft, measuredHeight - lineSpacing / 2 - 2 * lineSpacing, mTextPaint2);
            //倒数第一行
            String pipeDirection2 = recordHeadInfo.getPipeDirection();
            canvas.drawText(pipeDirection2, paddingLeft, measuredHeight - lineSpacing / 2 - lineSpacing, mTextPaint2);
            String pipeType2 = recordHeadInfo.getPipeType();
            canvas.drawText(pipeType2, paddingLeft + line1Width, measuredHeight - lineSpacing / 2 - lineSpacing, mTextPaint2);
            String pipeDiameter2 = recordHeadInfo.getPipeDiameter();
            canvas.drawText(pipeDiameter2, paddingLeft + line1Width * 3, measuredHeight - lineSpacing / 2 - lineSpacing, mTextPaint2);
            String pipeMeterials2 = recordHeadInfo.getPipeMeterials();
            canvas.drawText(pipeMeterials2, paddingLeft + line1Width * 2, measuredHeight - lineSpacing / 2 - lineSpacing, mTextPaint2);
            //最后一行
            String distance2 = recordHeadInfo.getDistance();
            canvas.drawText(distance2, paddingLeft, measuredHeight - lineSpacing / 2, mTextPaint2);
            String speed2 = recordHeadInfo.getSpeed();
            canvas.drawText(speed2, paddingLeft + line1Width, measuredHeight - lineSpacing / 2, mTextPaint2);
            String gps2 = recordHeadInfo.getGps();
            canvas.drawText(gps2, paddingLeft + line1Width * 2, measuredHeight - lineSpacing / 2, mTextPaint2);
        }
    }

    //头部名称等信息
    public void setHeadList(List<String> headList) {
        // Clears the stopped flag so a new recording shows text again. The list is held by
        // reference, so later changes to it appear on the next redraw.
        mIsStopRecording = false;
        mHeadList = headList;
        mIsFirstHeadShow = true;
        invalidate();
    }

    //除名称外的头部信息
    public void setSecondHead(RecordHeadInfo recordHeadInfo) {
        // Does not clear mIsStopRecording, so after stopRecord this call stores the info but
        // nothing shows until setHeadList runs.
        this.recordHeadInfo = recordHeadInfo;
        mIsFirstHeadShow = false;
        invalidate();
    }


    /**
     * 截取当前视图内容
     */
    public Bitmap getCapture() {
        // The drawing cache must be enabled for getDrawingCache to return the rendered view;
        // Bitmap.createBitmap is applied to it before the cache is turned off again.
        setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void stopRecord() {
        mIsStopRecording = true;
        invalidate();
    }

    /**
     * 设置视频宽高，用于计算字句大小
     */
    public void setVideoSize(int width, int height) {
        // Only the reference size changes here; baseFontSize is not recomputed, and draw
        // overwrites both values whenever AppEngin.VIDEO_WIDTH and VIDEO_HEIGHT are non-zero.
        baseVideoPw = width;
        baseVideoPh = height;
    }
}
