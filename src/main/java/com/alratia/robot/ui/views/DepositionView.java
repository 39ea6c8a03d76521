/*
 * Draws a one-page deposition report for a pipe run on a white canvas. The page has a header table
 * with the well pair, diameter and place, a title row with the direction arrow and radius, and a
 * framed chart. The chart plots a measured line and a design-slope line above a table of per-point
 * depth, percent of diameter, spacing and mileage, with averages on the right. setData stores the
 * inputs and calls invalidate. draw then recomputes every coordinate from the current width and
 * height on each pass, changing the shared Paint objects as it goes. autoSplit wraps text by
 * measured width, textCenter stacks lines around a centre point, and textForRotate draws values on
 * a rotated canvas.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alratia.R;
import com.alratia.robot.utils.NumberUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * All drawing state lives in fields that setData fills in, and draw reads those fields on every
 * pass, so a redraw always reflects the last setData call.
 */
public class DepositionView extends View {

    /**
     * Used by onMeasure in place of any AT_MOST dimension, so a wrap_content view lays out at 1280
     * by 720 pixels.
     */
    private int mDefaultWidth = 1280;
    private int mDefaultHeight = 720;

    /**
     * Shared by frame lines, arrow heads and both chart polylines; draw changes its style, colour
     * and width on the way and sets colour and width back to the border values at the end of a
     * full pass.
     */
    private Paint mPaintBoder = new Paint();
    private String mBorderColor = "#000000";
    private float mBorderWidth = 3.0f;

    /**
     * Dashed paint used only for the vertical drop lines from labelled chart points down to the
     * chart bottom.
     */
    private Paint mPaintDottLine = new Paint();

    private Paint mPaintText = new Paint();
    /**
     * textSize is used for the header table, textSizeBig for the direction and radius row, and
     * textSizeSmall for the data table and chart labels; draw switches mPaintText between them.
     */
    private int textSize = 30;
    private int textSizeBig = 40;
    private int textSizeSmall = 25;
    private int textPadding = 5;
    private int textPaddingSmall = 2;
    private float mTextPaintWidth = 1.2f;
    private String mTextColor = "#000000";

    private String bgColor = "#1b1b1b";

    /**
     * Margin in pixels between the view edges and the outer frames; header table and chart frame
     * both start at this inset.
     */
    private float borderPadding = 50;
    private float containPadding = 20;           //绘图区域与外边框的间距
    private float drawPlacePadding = 25;         //绘图缩放需要用到的间距

    /**
     * Fallback labels; initText replaces each of them from string resources during construction.
     */
    private String textPipeNo = "管段编号";
    private String textPipeDiameter = "管段直径";
    private String textPipePlace = "检测地点";
    private String textDirection = "检测方向";
    private String textPipeRadius = "管径";
    private String textDeposition = "积深";
    private String textAverage = "平均";
    private String textUnitMM = "(mm)";
    private String textUnitPc = "(%)";
    private String textUnitM = "(m)";
    private String textPercent = "百分比";
    private String textPipePercent = "占管径";
    private String textDistance = "间距";
    private String textAllLength = "总长";
    private String textTitleDesign = "设计坡度";
    private String textTitleMeasure = "测量坡度";

    //数据
    private String textPipeDiameterValue = "";
    /**
     * Start as empty strings so measureText and TextUtils.isEmpty work before setData has run.
     */
    private String textPipePlaceValue = "";
    private String textPipeRadiusValue = "";
    private String textDistanceValue = "";
    private String textStartWell = "";
    private String textEndWell = "";
    /**
     * 0 draws a right-pointing arrow and 1 a left-pointing one; any other value, including the
     * initial -1, draws no arrow.
     */
    private int mCheckDirection = -1;

    /**
     * Design slope in degrees; a negative value makes draw raise the chart baseline so the falling
     * design line stays inside the plot.
     */
    private float defaultAngle;   //管道设计坡度

    /**
     * Both widths are recomputed from the view width at the start of every draw; the initial 100
     * values are never used for layout.
     */
    private float textValueMaxWidth = 100;       //表格数据单元格的最大宽度
    private float textValueMinWidth = 100;       //表格数据单元格的最小宽度
    /**
     * Overwritten in draw with the data-table value column width.
     */
    private float textDigitDefaultWidth = 150;   //数据分析表格里面的数字单元格最大宽度

    /**
     * Each row holds mileage in metres at index 0 and an angle in degrees at index 1; rows are
     * expected in increasing mileage, and draw skips rows that go backwards.
     */
    private float[][] depositionList;           //管道积深数组

    private String colorDesignLine = "#0033ff"; //蓝色
    private String colorMeasureLine = "#ff0033";//红色

    private Context mContext;

    /**
     * Every constructor stores the context before initDraw, because initDraw ends with initText,
     * which reads string resources through mContext.
     */
    public DepositionView(Context context) {
        super(context);
        mContext = context;
        initDraw();
    }

    public DepositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initDraw();
    }

    public DepositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initDraw();
    }

    /**
     * Only AT_MOST dimensions are replaced by the defaults; EXACTLY and UNSPECIFIED keep what
     * super.onMeasure set. For example, width match_parent at 1080 with height wrap_content gives
     * 1080 by 720.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, mDefaultHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mDefaultWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, mDefaultHeight);
        }
    }

    /**
     * 初始化画笔对象
     */
    private void initDraw() {
        // Border paint strokes outlines; its style is switched to FILL briefly in draw for the
        // arrow heads.
        mPaintBoder.setColor(Color.parseColor(mBorderColor));
        mPaintBoder.setStrokeWidth(mBorderWidth);
        mPaintBoder.setAntiAlias(true);
        mPaintBoder.setStyle(Paint.Style.STROKE);

        mPaintText.setColor(Color.parseColor(mTextColor));
        mPaintText.setStrokeWidth(mTextPaintWidth);
        mPaintText.setAntiAlias(true);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setTextSize(textSize);

        mPaintDottLine.setStyle(Paint.Style.STROKE);
        mPaintDottLine.setAntiAlias(true);
        mPaintDottLine.setStrokeWidth(1);
        mPaintDottLine.setColor(Color.parseColor(colorMeasureLine));
        // Dash pattern of 4 pixels drawn then 4 pixels skipped, starting at phase 0.
        mPaintDottLine.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        // Must run after the paints are set up and after mContext is assigned, which every
        // constructor does first.
        initText();
    }

    /**
     * textPipeDiameter and textPipeRadius come from the same resource; the radius label gets a
     * full-width colon appended because the numeric value is drawn right after it on the same
     * baseline.
     */
    private void initText() {
        textPipeNo = mContext.getString(R.string.pipeId);
        textPipeDiameter = mContext.getString(R.string.pipeRadius1);
        textPipePlace = mContext.getString(R.string.taskPlace);
        textDirection = mContext.getString(R.string.taskDirection);
        textPipeRadius = mContext.getString(R.string.pipeRadius1) + "：";
        textDeposition = mContext.getString(R.string.produceDeep);
        textAverage = mContext.getString(R.string.averagePj);
        textUnitMM = "(mm)";
        textUnitPc = "(%)";
        textUnitM = "(m)";
        textPercent = mContext.getString(R.string.percent);
        textPipePercent = mContext.getString(R.string.ofPipeDiameter);
        textDistance = mContext.getString(R.string.space);
        textAllLength = mContext.getString(R.string.allLength);
        textTitleDesign = mContext.getString(R.string.designDeposition);
        textTitleMeasure = mContext.getString(R.string.testDeposition);
    }

    /**
     * Layout order matters because later blocks depend on earlier results. The header table height
     * decides where the second frame starts, and that frame's size decides the title band, the
     * chart frame and the data table rows. The polylines come last and are skipped by an early
     * return when there is no data or radius.
     */
    @Override
    public void draw(Canvas canvas) {
            super.draw(canvas);
            float viewWidth = getWidth();
            float viewHeight = getHeight();
            //画布的背景色
            setBackgroundColor(Color.WHITE);
            //外边框
            canvas.drawLine(borderPadding, borderPadding, viewWidth - borderPadding, borderPadding, mPaintBoder);
            //画表格
            float textHeight, leftX, rightX, topY;
            //计算文本的高度 FontMetrics来自于Paint
            mPaintText.setTextSize(textSize);
            Paint.FontMetrics fm = mPaintText.getFontMetrics();
            // Full line height from the top to the bottom of the font metrics, used for row
            // heights and wrapping growth.
            textHeight = fm.bottom - fm.top;
            // Default header bottom is the top margin plus 2.5 line heights, a padding and a
            // border width. For example, with a line height of 35 this is 50 + 87.5 + 5 + 3 =
            // 145.5.
            float tableHeight = borderPadding + textHeight * 2.5f + textPadding + mBorderWidth;

            float pNoWidth = mPaintText.measureText(textPipeNo);
            float pDiameterWidth = mPaintText.measureText(textPipeDiameter);
            float pPlaceWidth = mPaintText.measureText(textPipePlace);
            // Whatever width the three label cells, seven border widths, both margins and six
            // paddings leave is shared by the three value cells. For example, at width 1280 with
            // each label 120 wide: (1280 - 21 - 100 - 360 - 30) / 3 = 256.33, so the minimum is
            // 179.43.
            textValueMaxWidth = (viewWidth - mBorderWidth * 7 - borderPadding * 2 - pNoWidth - pDiameterWidth - pPlaceWidth -
                    textPadding * 6) / 3.0f;
            textValueMinWidth = textValueMaxWidth * 0.7f;

            float startEndMeasureWidth;
            float diameterMeasureWidth;
            // Builds the well-pair text. Start "A" and end "B" give "A-B", only end "B" gives "" +
            // "B" = "B", and both empty leave null, so no pair text is drawn.
            String startWellNoTemp = null;
            if (!TextUtils.isEmpty(textStartWell)) {
                startWellNoTemp = textStartWell;
            }
            if (!TextUtils.isEmpty(textEndWell)) {
                if (null == startWellNoTemp) {
                    startWellNoTemp = "";
                } else {
                    startWellNoTemp += "-";
                }
                startWellNoTemp += textEndWell;
            }
            // Value cells never shrink below textValueMinWidth, so short or missing values still
            // get a readable column.
            if (!TextUtils.isEmpty(startWellNoTemp)) {
                startEndMeasureWidth = mPaintText.measureText(startWellNoTemp);
                if (startEndMeasureWidth < textValueMinWidth) {
                    startEndMeasureWidth = textValueMinWidth;
                }
            } else {
                startEndMeasureWidth = textValueMinWidth;
            }

            if (!TextUtils.isEmpty(textPipeDiameterValue)) {
                diameterMeasureWidth = mPaintText.measureText(textPipeDiameterValue);
                if (diameterMeasureWidth < textValueMinWidth) {
                    diameterMeasureWidth = textValueMinWidth;
                }
            } else {
                diameterMeasureWidth = textValueMinWidth;
            }


            // Pair text wider than the maximum cell is wrapped inside the cell less its padding;
            // each extra line adds one line height to the table, and the cell width is clamped to
            // the maximum.
            String[] startEndText = null;
            if (!TextUtils.isEmpty(startWellNoTemp)) {
                startEndText = new String[]{startWellNoTemp};
                //进行换行处理
                if (startEndMeasureWidth > textValueMaxWidth) {
                    startEndText = autoSplit(startWellNoTemp, mPaintText, textValueMaxWidth - textPadding * 2);
                    tableHeight += (startEndText.length - 1) * textHeight;
                    startEndMeasureWidth = textValueMaxWidth;
                }
            }

            leftX = borderPadding;

            // Column boundaries accumulate from left to right as label, pair value, label,
            // diameter value and label, and the place value takes whatever width remains up to the
            // right margin.
            float pWidth1 = leftX + pNoWidth + textPadding + mBorderWidth;
            float startEndWidth = pWidth1 + mBorderWidth + startEndMeasureWidth + textPadding;
            float pWidth2 = startEndWidth + textPadding + pDiameterWidth + mBorderWidth;
            float diameterWidth = pWidth2 + mBorderWidth + diameterMeasureWidth + textPadding;
            float pWidth3 = diameterWidth + textPadding + pPlaceWidth + mBorderWidth;
            float placeWidth = viewWidth - borderPadding - pWidth3;
            String[] placeText = new String[]{textPipePlaceValue};
            // Place text wraps to the remaining width; the table grows only if the wrapped lines
            // need more height than it already has.
            if (mPaintText.measureText(textPipePlaceValue) > placeWidth) {
                placeText = autoSplit(textPipePlaceValue, mPaintText, placeWidth);
                topY = borderPadding + textPadding + mBorderWidth + (placeText.length * textHeight);
                if (topY > tableHeight) {
                    tableHeight = topY;
                }
            }
            // Vertical centre of the header row; textCenter centres each stacked block on it.
            topY = borderPadding + (tableHeight - borderPadding) / 2.0f;

            if (startEndText != null) {
                // Each value or label is centred at the midpoint between its column boundaries,
                // skipping the leading text padding where one is present.
                textCenter(startEndText, mPaintText, canvas, pWidth1 + (startEndWidth - pWidth1) / 2.0f, topY);
            }
            textCenter(placeText, mPaintText, canvas, pWidth3 + (viewWidth - borderPadding - pWidth3) / 2.0f, topY);
            textCenter(new String[]{textPipeDiameterValue}, mPaintText, canvas, pWidth2 + textPadding + (diameterWidth - pWidth2 - textPadding) / 2.0f, topY);

            textCenter(new String[]{textPipeNo}, mPaintText, canvas, borderPadding+textPadding + (pWidth1 - borderPadding-textPadding) / 2.0f, topY);
            textCenter(new String[]{textPipeDiameter}, mPaintText, canvas, startEndWidth + textPadding + (pWidth2 - startEndWidth - textPadding) / 2.0f, topY);
            textCenter(new String[]{textPipePlace}, mPaintText, canvas, diameterWidth + textPadding + (pWidth3 - diameterWidth - textPadding) / 2.0f, topY);
            //画边框和分割线
            canvas.drawLine(borderPadding, tableHeight, viewWidth - borderPadding, tableHeight, mPaintBoder);

            // Side borders and the five column separators all span from the top line to the final
            // tableHeight, so wrapping growth is reflected in every cell.
            canvas.drawLine(borderPadding, borderPadding, borderPadding, tableHeight, mPaintBoder);
            canvas.drawLine(viewWidth - borderPadding, borderPadding, viewWidth - borderPadding, tableHeight, mPaintBoder);
            canvas.drawLine(pWidth1, borderPadding, pWidth1, tableHeight, mPaintBoder);
            canvas.drawLine(startEndWidth, borderPadding, startEndWidth, tableHeight, mPaintBoder);
            canvas.drawLine(pWidth2, borderPadding, pWidth2, tableHeight, mPaintBoder);
            canvas.drawLine(diameterWidth, borderPadding, diameterWidth, tableHeight, mPaintBoder);
            canvas.drawLine(pWidth3, borderPadding, pWidth3, tableHeight, mPaintBoder);


            //绘制第二个图表
            leftX = borderPadding;
            rightX = viewWidth - borderPadding;
            // Second frame starts 20 pixels below the header table and reaches the bottom margin.
            topY = tableHeight + 20;
            canvas.drawLine(leftX, topY, rightX, topY, mPaintBoder);
            canvas.drawLine(leftX, viewHeight - borderPadding, rightX, viewHeight - borderPadding, mPaintBoder);
            leftX = borderPadding;
            canvas.drawLine(leftX, topY, leftX, viewHeight - borderPadding, mPaintBoder);
            rightX = viewWidth - borderPadding;
            canvas.drawLine(rightX, topY, rightX, viewHeight - borderPadding, mPaintBoder);

            //绘图区域
            leftX = borderPadding;

            //左右两侧栏宽度
            float middle = (viewWidth - 2 * borderPadding) / 6.0f;
            //标题区域高度
            float monitorHeight = (viewHeight - borderPadding - topY) * 0.2f;

            // Title row text uses the large size; the metrics are re-read because textHeight must
            // match the new size for the baseline below.
            mPaintText.setTextSize(textSizeBig);
            mPaintText.setStrokeWidth(mTextPaintWidth + 1.5f);
            fm = mPaintText.getFontMetrics();
            textHeight = fm.bottom - fm.top;

            float directionMeasureWidth = mPaintText.measureText(textDirection);
            float radiusMeasureWidth = mPaintText.measureText(textPipeRadius);

            // middle is one sixth of the inner width and serves as the side-column width;
            // textRadiusWidth equals the chart's left edge. The baseline centres the text within
            // the title band, which is 20% of the second frame's height.
            float textRadiusWidth = leftX + middle + containPadding;
            float textBaseline = topY + mBorderWidth + monitorHeight / 2 + textHeight / 2;
            canvas.drawText(textDirection, textRadiusWidth + middle / 4, textBaseline, mPaintText);

            // Arrow geometry is tied to the direction label width w: the shaft runs w/2, the head
            // is w/4 long and 10 pixels tall, and lastH lifts it a third of a line height above
            // the baseline to sit mid-text. The border paint is set to FILL so the triangles are
            // solid.
            float lastRight = textRadiusWidth + middle / 4 + directionMeasureWidth;
            float lastLeftH = lastRight + directionMeasureWidth / 2;
            float lastH = textBaseline - textHeight / 3;
            mPaintBoder.setStyle(Paint.Style.FILL);
            Path arrowPath;
            // Right arrow: the shaft goes from the label end to lastLeftH and the tip points
            // right. Left arrow: the tip sits at the label end and the shaft runs from w/4 to w
            // beyond it.
            if (mCheckDirection == 0) {
                //需要绘制右箭头
                canvas.drawLine(lastRight, lastH, lastLeftH, lastH, mPaintBoder);
                arrowPath = new Path();
                arrowPath.moveTo(lastLeftH + directionMeasureWidth / 4, lastH);
                arrowPath.lineTo(lastLeftH, lastH - 5);
                arrowPath.lineTo(lastLeftH, lastH + 5);
                arrowPath.lineTo(lastLeftH + directionMeasureWidth / 4, lastH);
                canvas.drawPath(arrowPath, mPaintBoder);
            } else if (mCheckDirection == 1) {
                //需要绘制左箭头
                arrowPath = new Path();
                arrowPath.moveTo(lastRight, lastH);
                arrowPath.lineTo(lastRight + directionMeasureWidth / 4, lastH - 5);
                arrowPath.lineTo(lastRight + directionMeasureWidth / 4, lastH + 5);
                arrowPath.lineTo(lastRight, lastH);
                canvas.drawLine(lastRight + directionMeasureWidth / 4, lastH, lastRight + directionMeasureWidth, lastH, mPaintBoder);
                canvas.drawPath(arrowPath, mPaintBoder);
            }

            // Back to STROKE before any frame lines are drawn, otherwise later paths would be
            // filled.
            mPaintBoder.setStyle(Paint.Style.STROKE);

            // Radius label starts two side columns plus one margin in from the right edge, with
            // its value drawn a padding after the label's measured width.
            leftX = viewWidth - borderPadding * 2 - middle * 2;
            canvas.drawText(textPipeRadius, leftX, textBaseline, mPaintText);
            canvas.drawText(textPipeRadiusValue, leftX + textPadding + radiusMeasureWidth, textBaseline, mPaintText);
            // Chart frame is inset one side column plus containPadding on each side, starts under
            // the title band and ends containPadding above the frame bottom.
            float middleLeft = borderPadding + containPadding + middle;
            float middleRight = viewWidth - borderPadding - middle - containPadding;
            float middleMonitorHeight = topY + monitorHeight;
            float monitorBottom = viewHeight - borderPadding - containPadding;

            canvas.drawLine(middleRight, middleMonitorHeight, middleLeft, middleMonitorHeight, mPaintBoder);
            canvas.drawLine(middleRight, middleMonitorHeight, middleRight, monitorBottom, mPaintBoder);
            canvas.drawLine(middleLeft, middleMonitorHeight, middleLeft, monitorBottom, mPaintBoder);
            canvas.drawLine(middleRight, monitorBottom, middleLeft, monitorBottom, mPaintBoder);


            //绘制监测图表
            monitorHeight = 3.5f * (monitorHeight / 2);

            // Data table and chart labels use the small size with the normal stroke, and
            // textHeight is re-read for the row heights below.
            mPaintText.setTextSize(textSizeSmall);
            mPaintText.setStrokeWidth(mTextPaintWidth);
            fm = mPaintText.getFontMetrics();
            textHeight = fm.bottom - fm.top;
            // The table spans the full inner width. Its top sits 1.75 title bands below the chart
            // top, because monitorHeight was rescaled just above, and the chart plots upward from
            // that top. separateLine reserves four small line heights plus borders and paddings
            // for the spacing and mileage rows.
            float monithLeft = borderPadding + containPadding;
            float mointorRight = viewWidth - borderPadding - containPadding;
            float monitorTop = middleMonitorHeight + monitorHeight;
            float separateLine = monitorBottom - 4 * textHeight - mBorderWidth * 2 - textPaddingSmall * 4;
            //横线
            canvas.drawLine(monithLeft, monitorTop, mointorRight, monitorTop, mPaintBoder);
            canvas.drawLine(monithLeft, monitorTop, monithLeft, monitorBottom, mPaintBoder);
            canvas.drawLine(mointorRight, monitorTop, mointorRight, separateLine, mPaintBoder);
            canvas.drawLine(monithLeft, monitorBottom, middleLeft, monitorBottom, mPaintBoder);
            canvas.drawLine(monithLeft, separateLine, mointorRight, separateLine, mPaintBoder);
            // Each side column splits into a label part of two thirds and a value column of one
            // third; on the right the average values sit in the outer third.
            float columnWidth = middle / 3.0f;
            textDigitDefaultWidth = columnWidth;        //将列宽设置为数值的宽度
            float columnLeft = monithLeft + middle - columnWidth;
            float columnRight = mointorRight - columnWidth;
            // real1Right splits the depth row from the percent row, and real2Top splits the
            // spacing row from the mileage row; the lower rows stop at middleRight.
            float real1Right = monitorTop + (separateLine - monitorTop) / 2;
            float real2Top = separateLine + (monitorBottom - separateLine) / 2;
            //画列线
            canvas.drawLine(columnLeft, monitorTop, columnLeft, monitorBottom, mPaintBoder);
            canvas.drawLine(columnRight, monitorTop, columnRight, separateLine, mPaintBoder);
            canvas.drawLine(monithLeft, real1Right, mointorRight, real1Right, mPaintBoder);
            canvas.drawLine(monithLeft, real2Top, middleRight, real2Top, mPaintBoder);
            //画积深、百分比标签
            float depthHeight = monitorTop + (real1Right - monitorTop) / 2;
            // leftCenter centres the row labels on the left, and rightCenter centres the average
            // labels between the chart edge and the right value column.
            float leftCenter = monithLeft + (columnLeft - monithLeft) / 2;
            float rightCenter = middleRight + (columnRight - middleRight) / 2;
            // Each array element becomes its own line, so these labels stack vertically within the
            // row.
            textCenter(new String[]{textDeposition,textUnitMM}, mPaintText, canvas, leftCenter, depthHeight);
            textCenter(new String[]{textAverage,textDeposition,textUnitMM}, mPaintText, canvas, rightCenter, depthHeight);

            // Midpoint of the percent row, reused as the pivot for the rotated percent values.
            float percentHeight = real1Right + (separateLine - real1Right) / 2;
            textCenter(new String[]{textPipePercent, textPercent,textUnitPc}, mPaintText, canvas, leftCenter, percentHeight);
            textCenter(new String[]{textAverage,textPercent,textUnitPc}, mPaintText, canvas, rightCenter, percentHeight);

            //画间距及标签
            float spaceHeight = separateLine + (real2Top - separateLine) / 2;
            // The spacing and total-length row labels each combine their label and unit into one
            // line.
            textCenter(new String[]{textDistance +textUnitM}, mPaintText, canvas, leftCenter, spaceHeight);

            // Midpoint of the bottom row, reused as the rotation pivot for the mileage values.
            float lengthHeight = real2Top + (monitorBottom - real2Top) / 2;
            textCenter(new String[]{textAllLength+textUnitM}, mPaintText, canvas, leftCenter, lengthHeight);

            // Centre of the left value column; the spacing value is drawn here, and the total
            // length is later drawn rotated at this x.
            float valueCenter = columnLeft + (middleLeft - columnLeft) / 2;
            textCenter(new String[]{textDistanceValue}, mPaintText, canvas, valueCenter, spaceHeight);
            //井号
            float monitorWellTop = monitorTop - monitorHeight / 2;
            // Well numbers sit over the side columns, half a rescaled band above the table top,
            // and wrap at three quarters of a column. An empty well name returns {""}, which
            // textCenter skips.
            float wellPadding = middle / 4;
            String[] startWellText = autoSplit(textStartWell, mPaintText, wellPadding * 3);
            textCenter(startWellText, mPaintText, canvas, monithLeft + (middleLeft - monithLeft) / 2, monitorWellTop);
            String[] endWellText = autoSplit(textEndWell, mPaintText, wellPadding * 3);
            textCenter(endWellText, mPaintText, canvas, middleRight + (mointorRight - middleRight) / 2, monitorWellTop);

            //绘制图表，画两条折线
            int radiusValue = 0;
            // setData only stores the radius as String.valueOf of a positive int, so the parse
            // yields that int; without data or a positive radius, draw returns here and only the
            // frames and labels appear.
            if (!TextUtils.isEmpty(textPipeRadiusValue)) {
                radiusValue = textPipeRadiusValue == null ? 0 : Integer.valueOf(textPipeRadiusValue);
            }
            if (depositionList == null || depositionList.length <= 0 || radiusValue <= 0) {
                return;
            }

            // pointNum counts every row, including rows the loop later skips.
            int pointNum = depositionList.length;
            //保存实测点和设计坡度点的坐标
            float[][] designPoint = new float[pointNum][2];
            // designPoint holds the measured-line coordinates and designHuatu holds the
            // design-line coordinates, both zero-filled until the loop writes them; pointList gets
            // only the labelled points.
            float[][] designHuatu = new float[pointNum][2];

            //坐标点集合
            List<float[]> pointList = new ArrayList<>();

            // Plot extent runs from realLeft to realRight, and realWidth is the mileage from the
            // first row to the last, passed through NumberUtil.getDecimalDit.
            float realLeft = middleLeft + drawPlacePadding + 25;
            float realRight = middleRight - drawPlacePadding;
            //里程总长
            float realWidth = NumberUtil.getDecimalDit(depositionList[pointNum - 1][0] - depositionList[0][0], 100);

            //画出中轴的距离显示
            canvas.save();
            // Rotating the canvas by 90 degrees about the cell centre makes the value read
            // vertically; the later -90 rotation about the same pivot returns following drawing to
            // normal axes.
            canvas.rotate(90, valueCenter, lengthHeight);
            textForRotate("" + realWidth, mPaintText, canvas, valueCenter, lengthHeight);
            canvas.save();
            canvas.rotate(-90, valueCenter, lengthHeight);

            // Pixels per metre of mileage. For example, a 600 pixel span over 30 m gives 20; with
            // zero total length it stays 0, and the point loop is skipped.
            float lineRate = 0;              //每米里程所占的像素大小
            if (realWidth != 0) {
                lineRate = (realRight - realLeft) / realWidth;
            }

            // For a negative slope the baseline is raised by the drop over the full plot width.
            // For example, 600 pixels at -1 degree gives 600 * tan(1°) ≈ 10.5 pixels, so the
            // descending design line ends near the original table top.
            if (defaultAngle < 0) {
                monitorTop -= (float) ((realRight - realLeft) * Math.tan(Math.toRadians(-defaultAngle)));
            } else if (defaultAngle > 0) {
                //设计坡度大于零时不调整起点
                Math.tan(Math.toRadians(defaultAngle));

            }

            //画出原设计坡度
            mPaintBoder.setColor(Color.parseColor(colorDesignLine));
            // Blue, thickened stroke for the design legend underline and later for the design line
            // itself.
            mPaintBoder.setStrokeWidth(mBorderWidth + 3);
            float tu1x = middleLeft + drawPlacePadding;
            canvas.drawText(textTitleDesign, tu1x, middleMonitorHeight + drawPlacePadding, mPaintText);
            canvas.drawLine(tu1x, middleMonitorHeight + drawPlacePadding + textHeight,
                    tu1x + mPaintText.measureText(textTitleDesign), middleMonitorHeight + drawPlacePadding + textHeight, mPaintBoder);

            // Pixels per millimetre of vertical rise, derived from the horizontal scale; for
            // example, 20 pixels per metre gives 0.02 pixels per millimetre.
            float fenbian;
            if (radiusValue != 0) {
                fenbian = lineRate / 1000;//计算单位毫米的坐标轴像素占比
            } else {
                fenbian = 0;
            }

            // The first point's x equals realLeft, so the points spread across realLeft to
            // realRight.
            float lineStart = middleLeft + 25;
            float lineX = lineStart + drawPlacePadding;
            //标注里程的最小间隔
            float allowLiCheng = 0.2f;
            // Label spacing grows in 0.2 m steps until 15 steps cover the run. For example, with
            // 4.5 m, 0.2 gives 3 < 4.5, then 0.4 gives 6, so labels are at least 0.4 m apart.
            while (15 * allowLiCheng < realWidth) {
                allowLiCheng += 0.2f;
            }
            //首先画出各个点井深的值和占管径百分比的值
            int totalLocalValue = 0;
            // In the loop, localLength is the accumulated measured rise in mm, totalLengthTemp the
            // accumulated horizontal run in mm, bigerValue the highest mileage seen and
            // lastLocalValue the mileage of the last labelled point.
            if (radiusValue != 0 && lineRate != 0) {
                float lastLocalValue = 0;
                double localLength = 0;
                double bigerValue = 0;
                double totalLengthTemp = 0;          //设计的总距离，毫米
                for (int dy = 0; dy < pointNum; dy++) {
                    float lixi;
                    // Each row's rise uses the distance to the next row; the last row has no next
                    // row and uses the fixed 0.06 m.
                    if (dy == pointNum - 1) {
                        lixi = 0.06f;    //如果是最后一行，那么按照0.06米处理
                    } else {
                        lixi = depositionList[dy + 1][0] - depositionList[dy][0];
                        // A row is skipped when its next mileage steps backwards or falls below
                        // the highest seen so far. It copies the previous measured point, so the
                        // line repeats that point, and it adds nothing to totals or labels. Row 0
                        // is never skipped.
                        if (depositionList[dy][0] > bigerValue) {
                            bigerValue = depositionList[dy][0];
                        }
                        if ((lixi < 0 || depositionList[dy + 1][0] < bigerValue) && dy > 0) {
                            //里程异常时沿用前一个点的坐标
                            designPoint[dy][0] = designPoint[dy - 1][0];
                            designPoint[dy][1] = designPoint[dy - 1][1];
                            continue;
                        }
                    }

                    double originalLocal, localDistance;
                    float designY;
                    // Segment length in mm times sin of the row angle gives the rise, and times
                    // cos gives the run. The design rise is the total run times tan of the design
                    // angle. For example, 2 m at 1 degree gives about 34.9 mm of rise and 1999.7
                    // mm of run.
                    if (dy != 0) {
                        double originalLocalNext = lixi * 1000;
                        originalLocal = originalLocalNext * Math.sin(Math.toRadians(depositionList[dy][1]));
                        //算出点与点之间，实际点数中的水平位移距离差
                        totalLengthTemp += originalLocalNext * Math.cos(Math.toRadians(depositionList[dy][1]));
                        //算出这个位移距离差在设计坡度线上的y坐标轴的变化量
                        localDistance = totalLengthTemp * Math.tan(Math.toRadians(defaultAngle));

                        designY = monitorTop - (float) (fenbian * localDistance);
                    } else {
                        designY = monitorTop;
                        localDistance = 0;
                        totalLengthTemp = 0;
                        originalLocal = 0;
                    }

                    localLength += originalLocal;
                    // Depth is the measured cumulative rise minus the design rise, truncated to
                    // whole millimetres and floored at zero. For example, 34.9 - 17.45 gives 17;
                    // totalLocalValue sums these values for the average.
                    int currentPipeVal = (int) (localLength - localDistance);
                    if (currentPipeVal < 0) {
                        currentPipeVal = 0;
                    }
                    totalLocalValue += (currentPipeVal);

                    float lineY;
                    // x advances by the mileage difference from the previous row, projected with
                    // this row's cosine and scaled by lineRate; y sits above the baseline by the
                    // cumulative rise in pixels.
                    if (dy != 0) {
                        //算出设计图里面的x坐标点偏移量
                        lineX = (float) (lineRate * ((depositionList[dy][0] - depositionList[dy - 1][0])
                                * Math.cos(Math.toRadians(depositionList[dy][1])))) + lineX;
                        lineY = monitorTop - (float) (fenbian * localLength);
                    } else {
                        lineX = lineStart + drawPlacePadding;
                        lineY = monitorTop;
                    }

                    float depLi = depositionList[dy][0];
                    float depositionCha = depLi - lastLocalValue;
                    // A point is labelled when it is the first, the last, or at least allowLiCheng
                    // past the last label. A middle point is still dropped if the final mileage is
                    // within allowLiCheng, so its labels don't crowd the last point's. For
                    // example, with spacing 0.4 and a last label at 9.2, 9.8 is dropped when the
                    // end is 10.0.
                    if (dy == 0 || depositionCha >= allowLiCheng || dy == pointNum - 1) {
                        //与最后一个点的里程差不足间隔的点不标注
                        if (!(dy != pointNum - 1 && depositionCha > allowLiCheng && depositionList[pointNum - 1][0] - depLi < allowLiCheng)) {
                            //绘制监测点的井深
                            canvas.save();
                            // Each labelled point gets its depth, percent, mileage and, after the
                            // first point, spacing, all drawn rotated at the point's x within
                            // their rows.
                            canvas.rotate(90, lineX, depthHeight);
                            textForRotate(String.valueOf(currentPipeVal), mPaintText, canvas, lineX, depthHeight);
                            canvas.save();
                            canvas.rotate(-90, lineX, depthHeight);
                            //绘图点占管径百分比
                            float shuazhi = (currentPipeVal / (float) radiusValue) * 100;
                            shuazhi = Math.round(shuazhi * 100);
                            shuazhi /= 100;
                            DecimalFormat decimalFormat = new DecimalFormat("0.0");
                            canvas.save();
                            canvas.rotate(90, lineX, percentHeight);
                            textForRotate(decimalFormat.format(shuazhi), mPaintText, canvas, lineX, percentHeight);
                            canvas.save();
                            canvas.rotate(-90, lineX, percentHeight);


                            //绘制总里程
                            canvas.save();
                            canvas.rotate(90, lineX, lengthHeight);
                            textForRotate(decimalFormat.format(depositionList[dy][0]), mPaintText, canvas, lineX, lengthHeight);
                            canvas.save();
                            canvas.rotate(-90, lineX, lengthHeight);

                            if (dy != 0) {
                                //绘制每个积深监测点的间隔
                                canvas.save();
                                canvas.rotate(90, lineX, spaceHeight);
                                // Spacing shown is the mileage since the previous labelled point,
                                // not the previous row.
                                textForRotate(String.valueOf(NumberUtil.getDecimalDit(depositionCha, 10)), mPaintText, canvas, lineX, spaceHeight);
                                canvas.save();
                                canvas.rotate(-90, lineX, spaceHeight);
                            }
                            // Only labelled points get a dashed drop line, and the next spacing is
                            // measured from this point's mileage.
                            pointList.add(new float[]{lineX, lineY});
                            lastLocalValue = depositionList[dy][0];
                        }
                    }
                    //记录原始数据的点坐标
                    designPoint[dy][0] = lineX;
                    designPoint[dy][1] = lineY;

                    designHuatu[dy][0] = lineX;
                    designHuatu[dy][1] = designY;

                }
            }

            //绘制积深和占管径百分比的平均值
            float bolijunzhi = totalLocalValue / (float) pointNum;
            // The average depth divides by every row, skipped ones included. For example, a total
            // of 51 over 3 rows gives 17.0, which is 5.67% of a 300 diameter.
            float bolijunzhibaifenbi = (bolijunzhi * 100) / radiusValue;
            bolijunzhibaifenbi = NumberUtil.getDecimalDit(bolijunzhibaifenbi, 100);
            // Averages are centred in the outer right value column, on the same depth and percent
            // rows as the point values.
            float blijunzhiLeft = columnRight + (mointorRight - columnRight) / 2;
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            canvas.save();
            canvas.rotate(90, blijunzhiLeft, depthHeight);
            textForRotate(decimalFormat.format(bolijunzhi), mPaintText, canvas, blijunzhiLeft, depthHeight);
            canvas.save();
            canvas.rotate(-90, blijunzhiLeft, depthHeight);

            canvas.save();
            canvas.rotate(90, blijunzhiLeft, percentHeight);
            textForRotate(String.valueOf(NumberUtil.getDecimalDit(bolijunzhibaifenbi, 10)), mPaintText, canvas, blijunzhiLeft, percentHeight);
            canvas.save();
            canvas.rotate(-90, blijunzhiLeft, percentHeight);

            //绘制实测坡度点折线
            mPaintBoder.setColor(Color.parseColor(colorMeasureLine));
            // Red legend text and underline sit right after the design legend, separated by
            // drawPlacePadding.
            mPaintBoder.setStrokeWidth(mBorderWidth + 3);
            canvas.drawText(textTitleMeasure, middleLeft + drawPlacePadding * 2 + mPaintText.measureText(textTitleDesign),
                    middleMonitorHeight + drawPlacePadding, mPaintText);
            canvas.drawLine(middleLeft + drawPlacePadding * 2 + mPaintText.measureText(textTitleDesign),
                    middleMonitorHeight + drawPlacePadding + textHeight, middleLeft + drawPlacePadding * 2 + mPaintText.measureText(textTitleDesign) + mPaintText.measureText(textTitleMeasure),
                    middleMonitorHeight + drawPlacePadding + textHeight, mPaintBoder);

            //设置理论曲线路径
            Path rulesPath = new Path();
            // realPath is the measured polyline, hutuPath the straight design line, and rulesPath
            // the dashed drop lines.
            Path realPath = new Path();
            Path hutuPath = new Path();
            boolean flag = false;
            //画实际检测出来的数据
            if (designPoint[0][0] != 0 && designPoint[0][1] != 0) {
                // flag records whether realPath has a starting point. The first point starts the
                // path and the first drop line only when both of its coordinates are non-zero.
                flag = true;
                realPath.moveTo(designPoint[0][0], designPoint[0][1]);
                rulesPath.moveTo(designPoint[0][0], designPoint[0][1]);
                rulesPath.lineTo(designPoint[0][0], monitorBottom);
            }
            //设计坡度

            hutuPath.moveTo(designHuatu[0][0], designHuatu[0][1]);
            // A single segment is enough because the design rise is linear in the accumulated run.
            hutuPath.lineTo(designHuatu[designHuatu.length - 1][0], designHuatu[designHuatu.length - 1][1]);

            // Later points join the measured path if either coordinate is non-zero; all-zero rows,
            // which occur when the loop never ran, are left out.
            for (int dy = 1; dy < designPoint.length; dy++) {
                if (designPoint[dy][0] != 0 || designPoint[dy][1] != 0) {
                    if (flag == false) {
                        flag = true;
                        realPath.moveTo(designPoint[dy][0], designPoint[dy][1]);
                    }
                    realPath.lineTo(designPoint[dy][0], designPoint[dy][1]);
                }
            }
            // Drop lines start from index 1 because the first point's line was added when the path
            // was started.
            for (int dy = 1; dy < pointList.size(); dy++) {
                rulesPath.moveTo(pointList.get(dy)[0], pointList.get(dy)[1]);
                rulesPath.lineTo(pointList.get(dy)[0], monitorBottom);
            }

            //绘图
            canvas.drawPath(realPath, mPaintBoder);

            //设计坡度绘制
            mPaintBoder.setColor(Color.parseColor(colorDesignLine));
            // The design line is drawn after the measured line, so it lies on top where the two
            // overlap.
            mPaintBoder.setStrokeWidth(mBorderWidth + 3);
            canvas.drawPath(hutuPath, mPaintBoder);

            // Border paint returns to its normal colour and width; the drop lines use the separate
            // dashed paint.
            mPaintBoder.setColor(Color.parseColor(mBorderColor));
            mPaintBoder.setStrokeWidth(mBorderWidth);
            canvas.drawPath(rulesPath, mPaintDottLine);

            mPaintBoder.setStrokeWidth(mBorderWidth);
            mPaintBoder.setColor(Color.parseColor(mBorderColor));
    }

    //设置文字监测坡度的画法
    private void textForRotate(String strings, Paint paint, Canvas canvas, float x, float y) {
        // Centres the text horizontally on x and shifts the baseline using the metrics of
        // mPaintText, which every caller passes as paint; inside a rotated canvas the text reads
        // along the rotated axis around the pivot.
        Paint.FontMetrics fm = mPaintText.getFontMetrics();
        float sum = Math.abs(fm.bottom - fm.top) - fm.bottom;
        //首先将剩余的宽度减去leading的间距
        //然后计算整篇文字的顶点坐标
        canvas.drawText(strings, x - paint.measureText(strings) / 2, y + sum / 2 + (fm.ascent - fm.top) * 4, paint);
    }

    /**
     * 水平文字对齐显示
     *
     * @param strings
     * @param paint
     * @param canvas
     * @param rectWidth
     * @param rangeTop
     */
    private void textLeft(String[] strings, Paint paint, Canvas canvas, float rectWidth, float rangeTop) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float mLineHeight = fm.bottom;
        float mFontLeading = -fm.top + fm.bottom;
        int len = strings.length;
        float spacing = (len - 1) * mFontLeading + (-fm.ascent + fm.descent);
        float offset = spacing / 2 - mLineHeight;
        //开始绘制文字
        float dis = 0;
        for (int i = 0; i < len; i++) {
            if (strings[i] != null) {
                //控制文字的左边距，右边距为5
                dis = rectWidth - paint.measureText(strings[i]);
                canvas.drawText("" + strings[i], dis - 5, offset + rangeTop - (len - i - 1) * mFontLeading, paint);
            }
        }
    }

    /**
     * 截取字符串中字符，然后绘制到换行上
     *
     * @param text
     * @param mPaint
     * @param RectWidth
     */
    private String[] autoSplit(String text, Paint mPaint, float RectWidth) {
        // Text that fits comes back as one element. Otherwise end grows one character at a time
        // until the run exceeds the width, and the run without its last character becomes a line.
        // For example, if 3 characters fit, "ABCDEFG" gives "ABC", "DEF", "G". A single character
        // wider than the width still forms its own line, and lines only sizes the list.
        int len = text.length();
        float textWidth = mPaint.measureText(text);
        if (textWidth <= RectWidth) {
            return new String[]{text};
        }
        int start = 0, end = 1, i = 0;
        int lines = (int) Math.ceil(textWidth / RectWidth);    //计算行数
        List<String> lineTexts = new ArrayList<>(lines);
        while (start < len) {
            if (end - start > 1 && mPaint.measureText(text, start, end) > RectWidth) {
                lineTexts.add((String) text.subSequence(start, end - 1));
                start = end - 1;
            }
            if (end == len) {
                lineTexts.add((String) text.subSequence(start, end));
                break;
            }
            end += 1;
        }
        return lineTexts.toArray(new String[0]);
    }

    /**
     * 居中显示文字
     *
     * @param strings
     * @param paint
     * @param canvas
     * @param rectWidth
     * @param rangeTop
     */
    private void textCenter(String[] strings, Paint paint, Canvas canvas, float rectWidth, float rangeTop) {
        // The block height is the line height for each extra line plus the ascent-to-descent
        // height, and offset centres that block on rangeTop. Line i's baseline is rangeTop +
        // offset - (n - 1 - i) line heights, and empty strings keep their slot but draw nothing.
        Paint.FontMetrics fm = paint.getFontMetrics();
        float mLineHeight = fm.bottom;
        float mFontLeading = -fm.top + fm.bottom;

        int len = strings.length;
        float spacing = (len - 1) * mFontLeading + (-fm.ascent + fm.descent);
        float offset = spacing / 2 - mLineHeight;
        //开始绘制文字
        float dis = 0;
        for (int i = 0; i < len; i++) {
            if (!TextUtils.isEmpty(strings[i])) {
                dis = rectWidth - paint.measureText(strings[i]) / 2;
                canvas.drawText("" + strings[i], dis, offset + rangeTop - (len - i - 1) * mFontLeading, paint);
            }
        }
    }


    //暴露的接口，用来绘制生成的数据
    public void setData(float[][] list, int pipeRadius, String place, int direction, String startWell, String endWell,
                        float designAngle) {
        // Null place or well names, a non-positive radius and a null or empty list keep the
        // earlier values. Direction and design angle are always replaced, and invalidate schedules
        // a redraw with the new state.
        defaultAngle = designAngle;
        if (place != null) {
            textPipePlaceValue = place;
        }

        if (startWell != null) {
            textStartWell = startWell;
        }

        if (endWell != null) {
            textEndWell = endWell;
        }
        mCheckDirection = direction;

        if (pipeRadius > 0) {
            textPipeRadiusValue = String.valueOf(pipeRadius);
            textPipeDiameterValue = String.valueOf(pipeRadius) + "mm";
        }

        if (list != null && list.length > 0) {
            depositionList = list;
        }
        invalidate();
    }


}
