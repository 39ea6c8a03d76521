/*
 * Draws a deposition report into a fixed 1707×1217 ARGB bitmap and writes it to a file. Call
 * setData first to store the pipe, well, direction, slope and per-point distance/angle readings,
 * then call draw(path). draw builds a header table, a direction and diameter row, a chart box with
 * the design and measured slope lines, and a value table whose per-point figures are drawn rotated
 * 90 degrees. The three Paint fields are set up once in initDraw, and draw changes their size,
 * stroke and colour as it goes. autoSplit wraps text to a width, textCenter stacks lines around a
 * centre point, and textForRotate places the rotated labels.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alratia.R;
import com.alratia.robot.utils.BitmapUtils;
import com.alratia.robot.utils.NumberUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 绘制积深报告图片(设计坡度与测量坡度曲线、积深数值及平均值),并保存到指定路径
 */
public class DepositionViewCapture2 {

    //画图控制信息
    private int mDefaultWidth = 1707;//图片默认宽度
    private int mDefaultHeight = 1217;//图片默认高度
    private Paint mPaintBoder = new Paint(); //线的画笔
    private String mBorderColor = "#000000"; //线的颜色
    private float mBorderWidth = 3.0f; //线的宽度

    private Paint mPaintDottLine = new Paint();//虚线画笔

    private Paint mPaintText = new Paint(); //文字的画笔
    private int textSize = 30; //一般文字的尺寸
    private int textSizeBig = 40; //放大文字的尺寸
    private int textSizeSmall = 25; //缩小文字的尺寸
    private int textPadding = 5; //文字间隙
    private int textPaddingSmall = 2; //小文字间隙
    private float mTextPaintWidth = 1.2F;//文字画笔的线的宽度
    private String mTextColor = "#000000"; //文字的颜色
    private String bgColor = "#1b1b1b";   //背景颜色
    /**
     * Outer margin, used both as the inset of the whole frame from the bitmap edges and as the
     * start of the header table.
     */
    private float borderPadding = 50f; //区域间的间隙
    private float containPadding = 20f;  //框与里面的内容的间隙
    private float drawPlacePadding = 25f; //画图区域与框的间隙

    private String textPipeNo = "管段编号";//管段编号
    private String textPipeDiameter = "管段直径";//管段直径
    private String textPipePlace = "检测地点";//检测地点
    private String textDirection = "检测方向："; //检测方向
    private String textPipeRadius = "管径："; //管径
    private String textDeposition = "积深"; //积深
    private String textAverage = "平均"; //平均
    private String textUnitMM = "(mm)";//积深底部栏单位mm
    private String textUnitPc = "(%)";//积深底部栏单位百分号
    private String textUnitM = "(m)";//积深底部栏单位米
    private String textPercent = "百分比"; //百分比
    private String textPipePercent = "占管径"; //占管径

    private String textDistance = "间距"; //间距
    private String textAllLength = "总长"; //总长

    private String textTitleDesign = "设计坡度";//设计坡度
    private String textTitleMeasure = "测量坡度";//测量坡度

    private String textPipeDiameterValue = "";//管段直径值
    private String textPipePlaceValue = "";//检测地点值
    private String textPipeRadiusValue = "";//管径值
    private String textDistanceValue = "";//间距值
    private String textStartWell = "";//井号a
    private String textEndWell = "";//井号b

    /**
     * Selects the arrow drawn after the direction label: 0 draws an arrow pointing right, 1 draws
     * one pointing left, and any other value (including the default -1) draws none.
     */
    private int mCheckDirection = -1;//检测方向

    /**
     * Recomputed on every draw from the header label widths; values wider than this wrap onto
     * extra lines.
     */
    private float textValueMaxWidth = 100;
    /**
     * Recomputed as 70% of textValueMaxWidth, so short header values still get a column of
     * reasonable width.
     */
    private float textValueMinWidth = 100;
    /**
     * Overwritten in draw with a third of a table column.
     */
    private float textDigitDefaultWidth = 150;

    private String colorDesignLine = "#0033ff";
    private String colorMeasureLine = "#ff0033";

    /**
     * Design slope in degrees, taken from setData. A negative value lifts the chart baseline so
     * the falling design line stays inside the chart.
     */
    private float defaultAngle;
    private Context mContext;
    /**
     * Each row holds a cumulative distance in column 0 and an inclination in degrees in column 1.
     * Distances are printed under the metre label, and the per-segment rise is computed in
     * millimetres.
     */
    private float[][] depositionList; //深度曲线数据

    /**
     * mContext must be usable before initDraw runs, because initText reads string resources
     * through it.
     */
    public DepositionViewCapture2(Context context) {
        super();
        mContext = context;
        initDraw();
    }

    /**
     * attrs is not read, so this behaves like the one-argument constructor.
     */
    public DepositionViewCapture2(Context context, AttributeSet attrs) {
        super();
        mContext = context;
        initDraw();
    }

    /**
     * Neither attrs nor defStyle is read.
     */
    public DepositionViewCapture2(Context context, AttributeSet attrs, int defStyle) {
        super();
        mContext = context;
        initDraw();
    }

    /**
     * Sets up the border, text and dashed paints, then loads the localized labels. It relies on
     * mContext already being assigned.
     */
    private void initDraw() {
        //线
        mPaintBoder.setColor(Color.parseColor(mBorderColor));
        mPaintBoder.setStrokeWidth(mBorderWidth);
        mPaintBoder.setAntiAlias(true);
        mPaintBoder.setStyle(Paint.Style.STROKE);

        //文字
        mPaintText.setColor(Color.parseColor(mTextColor));
        mPaintText.setStrokeWidth(mTextPaintWidth);//字体画笔粗细
        mPaintText.setAntiAlias(true);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setTextSize(textSize); //设置字体尺寸

        //虚线
        mPaintDottLine.setStyle(Paint.Style.STROKE);
        mPaintDottLine.setAntiAlias(true);
        mPaintDottLine.setStrokeWidth(1);
        mPaintDottLine.setColor(Color.parseColor(colorMeasureLine));
        // Dash pattern of 4 px drawn followed by 4 px gap, used for the vertical guides under
        // labelled points.
        mPaintDottLine.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        initText();
    }

    /**
     * Replaces the default Chinese labels with resource strings. The diameter label gets a
     * full-width colon appended because it is drawn inline with its value, and the unit suffixes
     * stay fixed.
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

    //默认宽度和高度为预设值
    private float getHeight() {
        return mDefaultHeight;
    }

    private float getWidth() {
        return mDefaultWidth;
    }

    /**
     * Without a prior setData only the frame, labels and empty boxes appear. The bitmap is
     * recycled at the end, so it lives only for this call.
     */
    public void draw(String picSavePath) {
        Bitmap bitmap = Bitmap.createBitmap(mDefaultWidth, mDefaultHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //1 设置宽度高度
        float mWidth = getWidth();
        float mHeight = getHeight();
        //2 渲染背景
        canvas.drawColor(Color.WHITE);

        //3 边框
        canvas.drawLine(borderPadding, borderPadding, mWidth - borderPadding, borderPadding, mPaintBoder);

        //4 表头信息栏
        mPaintText.setTextSize(textSize);
        Paint.FontMetrics textFm = mPaintText.getFontMetrics();
        float textFmHeight = textFm.bottom - textFm.top;
        // Header height is 2.5 text lines plus padding and border width. For example, with 35 px
        // lines it is 50 + 87.5 + 5 + 3 = 145.5. It can grow later when values wrap.
        float startRectBottom = borderPadding + textFmHeight * 2.5f + textPadding + mBorderWidth;

        float measureWidth = mPaintText.measureText(textPipeNo);
        float measureWidth1 = mPaintText.measureText(textPipeDiameter);
        float measureWidth2 = mPaintText.measureText(textPipePlace);

        //根据文字描述宽度设定三个值列的宽度
        textValueMaxWidth = (mWidth
                - mBorderWidth * 7 - borderPadding * 2
                - measureWidth - measureWidth1 - measureWidth2
                - textPadding * 6) / 3;
        textValueMinWidth = textValueMaxWidth * 0.7f;

        // Combines the wells as "start-end", or uses whichever one alone is non-empty, or leaves
        // an empty string when neither is set.
        String startWellName = textStartWell;
        if (!TextUtils.isEmpty(startWellName)) {
            startWellName = textStartWell;
        } else {
            startWellName = "";
        }
        if (!TextUtils.isEmpty(textEndWell)) {
            startWellName += TextUtils.isEmpty(startWellName) ? textEndWell : "-" + textEndWell;
        }
        float startWellWidth;
        // Value columns never shrink below textValueMinWidth, even when the value is short or
        // empty.
        if (!TextUtils.isEmpty(startWellName)) {
            startWellWidth = mPaintText.measureText(startWellName);
            startWellWidth = startWellWidth < textValueMinWidth ? textValueMinWidth : startWellWidth;
        } else {
            startWellWidth = textValueMinWidth;
        }

        float pipeDiameterValueWidth;
        if (!TextUtils.isEmpty(textPipeDiameterValue)) {
            pipeDiameterValueWidth = mPaintText.measureText(textPipeDiameterValue);
            pipeDiameterValueWidth = pipeDiameterValueWidth < textValueMinWidth ? textValueMinWidth : pipeDiameterValueWidth;
        } else {
            pipeDiameterValueWidth = textValueMinWidth;
        }
        // A well name wider than the maximum is wrapped. The header grows by one line height for
        // each extra line, and the column is capped at the maximum width.
        String[] startWellNameValues = null;
        if (!TextUtils.isEmpty(startWellName)) {
            startWellNameValues = new String[1];
            startWellNameValues[0] = startWellName;
            if (startWellWidth > textValueMaxWidth) {
                startWellNameValues = autoSplit(startWellName, mPaintText, textValueMaxWidth - textPadding * 2);
                startRectBottom += (startWellNameValues.length - 1) * textFmHeight;
                startWellWidth = textValueMaxWidth;
            }
        }

        //各列分割线的横坐标
        float[] startXs = new float[6];
        startXs[0] = borderPadding;
        startXs[1] = measureWidth + borderPadding + textPadding + mBorderWidth;
        startXs[2] = textPadding + (startXs[1] + mBorderWidth + startWellWidth);
        startXs[3] = startXs[2] + mBorderWidth + measureWidth1 + textPadding;
        startXs[4] = startXs[3] + mBorderWidth + pipeDiameterValueWidth + textPadding;
        startXs[5] = startXs[4] + mBorderWidth + measureWidth2 + textPadding;

        //检测地点值超出剩余宽度时换行,并按行数加高表头
        float pipePlaceValueWidth = mWidth - borderPadding - startXs[5];
        String pipePlaceValue = textPipePlaceValue;
        String[] pipePlaceValues = new String[1];
        pipePlaceValues[0] = pipePlaceValue;
        if (mPaintText.measureText(pipePlaceValue) > pipePlaceValueWidth) {
            pipePlaceValues = autoSplit(pipePlaceValue, mPaintText, pipePlaceValueWidth);
            float placeRectBottom = borderPadding + textPadding + mBorderWidth + textFmHeight * pipePlaceValues.length;
            startRectBottom = placeRectBottom > startRectBottom ? placeRectBottom : startRectBottom;
        }

        //文字居中
        float textCenterY = borderPadding + (startRectBottom - borderPadding) / 2;
        if (startWellNameValues != null) {
            textCenter(startWellNameValues, mPaintText, canvas,
                    startXs[1] + (startXs[2] - startXs[1]) / 2, textCenterY);
        }

        textCenter(pipePlaceValues, mPaintText, canvas,
                startXs[5] + (mWidth - borderPadding - startXs[5]) / 2, textCenterY);

        // The centre is shifted right by textPadding so the text clears the divider line.
        String[] pipeDiameterValues = new String[1];
        pipeDiameterValues[0] = textPipeDiameterValue;
        textCenter(pipeDiameterValues, mPaintText, canvas,
                startXs[3] + textPadding + (startXs[4] - startXs[3] - textPadding) / 2, textCenterY);

        String[] pipeNoValues = new String[1];
        pipeNoValues[0] = textPipeNo;
        textCenter(pipeNoValues, mPaintText, canvas,
                textPadding + startXs[0] + (startXs[1] - startXs[0] - textPadding) / 2, textCenterY);

        String[] pipeDiameterValueS = new String[1];
        pipeDiameterValueS[0] = textPipeDiameter;
        textCenter(pipeDiameterValueS, mPaintText, canvas,
                textPadding + startXs[2] + (startXs[3] - startXs[2] - textPadding) / 2, textCenterY);

        String[] pipePlaceValueS = new String[1];
        pipePlaceValueS[0] = textPipePlace;
        textCenter(pipePlaceValueS, mPaintText, canvas,
                startXs[4] + textPadding + (startXs[5] - startXs[4] - textPadding) / 2, textCenterY);

        //水平分割线
        canvas.drawLine(borderPadding, startRectBottom, mWidth - borderPadding, startRectBottom, mPaintBoder);

        //竖直分割线
        canvas.drawLine(borderPadding, borderPadding, borderPadding, startRectBottom, mPaintBoder);

        canvas.drawLine(mWidth - borderPadding, borderPadding, mWidth - borderPadding, startRectBottom, mPaintBoder);

        canvas.drawLine(startXs[1], borderPadding, startXs[1], startRectBottom, mPaintBoder);

        canvas.drawLine(startXs[2], borderPadding, startXs[2], startRectBottom, mPaintBoder);

        canvas.drawLine(startXs[3], borderPadding, startXs[3], startRectBottom, mPaintBoder);

        canvas.drawLine(startXs[4], borderPadding, startXs[4], startRectBottom, mPaintBoder);

        canvas.drawLine(startXs[5], borderPadding, startXs[5], startRectBottom, mPaintBoder);

        //5 下方表格
        float bottomRectTop = startRectBottom + 20; //上边线
        canvas.drawLine(borderPadding, bottomRectTop, mWidth - borderPadding, bottomRectTop, mPaintBoder);
        //底部边线
        canvas.drawLine(borderPadding, mHeight - borderPadding, mWidth - borderPadding, mHeight - borderPadding,
                mPaintBoder);
        //左边线
        canvas.drawLine(borderPadding, bottomRectTop, borderPadding, mHeight - borderPadding, mPaintBoder);
        //右边线
        canvas.drawLine(mWidth - borderPadding, bottomRectTop, mWidth - borderPadding, mHeight - borderPadding,
                mPaintBoder);

        //6 方向与管径,宽度分为6大列
        float partHeight = (mHeight - borderPadding - bottomRectTop) * 0.2f;
        float partWidth = (mWidth - borderPadding * 2) / 6;

        //6.1 方向栏
        mPaintText.setTextSize(textSizeBig);
        mPaintText.setStrokeWidth(mTextPaintWidth + 1.5F);
        Paint.FontMetrics textDirFm = mPaintText.getFontMetrics();
        float textDirFmHeight = textDirFm.bottom - textDirFm.top;
        measureWidth = mPaintText.measureText(textDirection);
        measureWidth1 = mPaintText.measureText(textPipeRadius);
        // The baseline sits half a row plus half a line below the box top, which places the text
        // roughly mid-row.
        float textDir = bottomRectTop + mBorderWidth + partHeight / 2 + textDirFmHeight / 2;
        float textDirX = borderPadding + partWidth + containPadding + partWidth / 4;
        canvas.drawText(textDirection, textDirX, textDir, mPaintText);
        //绘制方向箭头
        float lineLayout = textDirX + measureWidth;
        float lineMiddle = lineLayout + measureWidth / 2;
        float lineY = textDir - textDirFmHeight / 3;
        // FILL makes the triangle solid. It is reset to STROKE afterwards, because paths drawn
        // later with this paint must stay outlines.
        mPaintBoder.setStyle(Paint.Style.FILL);
        if (mCheckDirection == 0) {
            canvas.drawLine(lineLayout, lineY, lineMiddle, lineY, mPaintBoder);
            Path path = new Path();
            float arrowX = lineMiddle + measureWidth / 4;
            path.moveTo(arrowX, lineY);
            path.lineTo(lineMiddle, lineY - 5);
            path.lineTo(lineMiddle, lineY + 5);
            path.lineTo(arrowX, lineY);
            canvas.drawPath(path, mPaintBoder);
        } else if (mCheckDirection == 1) {
            Path path = new Path();
            path.moveTo(lineLayout, lineY);
            float arrowX = lineLayout + measureWidth / 4;
            path.lineTo(arrowX, lineY - 5);
            path.lineTo(arrowX, lineY + 5);
            path.lineTo(lineLayout, lineY);
            canvas.drawLine(arrowX, lineY, lineLayout + measureWidth, lineY, mPaintBoder);
            canvas.drawPath(path, mPaintBoder);
        }
        mPaintBoder.setStyle(Paint.Style.STROKE);

        //管径栏
        float pipeInchLineTop = (mWidth - borderPadding * 2 - partWidth * 2);
        canvas.drawText(textPipeRadius, pipeInchLineTop, textDir, mPaintText);
        canvas.drawText(textPipeRadiusValue, pipeInchLineTop + textPadding + measureWidth1, textDir, mPaintText);

        //6.2 坡度曲线区域
        float rulerRight = mWidth - borderPadding - partWidth - containPadding;
        float rulerLeft = borderPadding + containPadding + partWidth;
        float rectTopY = bottomRectTop + partHeight;
        float rectBottomY = mHeight - borderPadding - containPadding;
        canvas.drawLine(rulerRight, rectTopY, rulerLeft, rectTopY, mPaintBoder);
        canvas.drawLine(rulerRight, rectTopY, rulerRight, rectBottomY, mPaintBoder);
        canvas.drawLine(rulerLeft, rectTopY, rulerLeft, rectBottomY, mPaintBoder);
        canvas.drawLine(rulerRight, rectBottomY, rulerLeft, rectBottomY, mPaintBoder);

        //6.3 数值表格
        float designHeight = partHeight / 2 * 3.5f;
        mPaintText.setTextSize(textSizeSmall);
        mPaintText.setStrokeWidth(mTextPaintWidth);
        Paint.FontMetrics fmTextRectInfo = mPaintText.getFontMetrics();
        float textRectInfoHeight = fmTextRectInfo.bottom - fmTextRectInfo.top;

        float rectLeft = borderPadding + containPadding;
        float rectRight = mWidth - borderPadding - containPadding;
        float rectTop = rectTopY + designHeight;
        float rectBottom = mHeight - borderPadding - containPadding;
        // The two lower rows (spacing, total length) together take four small text lines plus
        // borders and paddings. The two upper rows (depth, percent) fill the rest of the table.
        float rectMiddle = rectBottom - textRectInfoHeight * 4 - mBorderWidth * 2 - textPaddingSmall * 4;

        // The average-value column on the right is a third of a column wide, about 89.3. The left
        // title column ends at lineCol21, about 248.6.
        float depositionWidth = partWidth / 3;
        textDigitDefaultWidth = depositionWidth;

        float lineCol21 = rectLeft + partWidth - depositionWidth;
        float lineCol22 = rectRight - depositionWidth;
        float lineCol2Middle = rectMiddle + (rectBottom - rectMiddle) / 2;
        float lineCol3Middle = rectTop + (rectMiddle - rectTop) / 2;

        canvas.drawLine(rectLeft, rectTop, rectRight, rectTop, mPaintBoder);
        canvas.drawLine(rectLeft, rectTop, rectLeft, rectBottom, mPaintBoder);
        // The right edge and the average column stop at rectMiddle, so only the depth and percent
        // rows have an average cell.
        canvas.drawLine(rectRight, rectTop, rectRight, rectMiddle, mPaintBoder);
        canvas.drawLine(rectLeft, rectBottom, rulerLeft, rectBottom, mPaintBoder);
        canvas.drawLine(rectLeft, rectMiddle, rectRight, rectMiddle, mPaintBoder);

        canvas.drawLine(lineCol21, rectTop, lineCol21, rectBottom, mPaintBoder);
        canvas.drawLine(lineCol22, rectTop, lineCol22, rectMiddle, mPaintBoder);
        canvas.drawLine(rectLeft, lineCol3Middle, rectRight, lineCol3Middle, mPaintBoder);
        // The divider between the two lower rows stops at the chart's right edge, because those
        // rows have no average part.
        canvas.drawLine(rectLeft, lineCol2Middle, rulerRight, lineCol2Middle, mPaintBoder);

        //各行标题
        float row1Y = rectTop + (lineCol3Middle - rectTop) / 2;
        float textInfoStartX = rectLeft + (lineCol21 - rectLeft) / 2;
        textCenter(new String[]{textDeposition, textUnitMM}, mPaintText, canvas,
                textInfoStartX, row1Y);

        // The average titles sit centred between the chart's right edge and the average-value
        // column.
        float textInfoX1 = rulerRight + (lineCol22 - rulerRight) / 2;
        textCenter(new String[]{textAverage, textDeposition, textUnitMM}, mPaintText, canvas,
                textInfoX1, row1Y);

        float row2Y = lineCol3Middle + (rectMiddle - lineCol3Middle) / 2;
        textCenter(new String[]{textPipePercent, textPercent, textUnitPc}, mPaintText, canvas,
                textInfoStartX, row2Y);
        textCenter(new String[]{textAverage, textPercent, textUnitPc}, mPaintText, canvas,
                textInfoX1, row2Y);

        float row3Y = rectMiddle + (lineCol2Middle - rectMiddle) / 2;
        textCenter(new String[]{textDistance + textUnitM}, mPaintText, canvas,
                textInfoStartX, row3Y);

        float row4Y = lineCol2Middle + (rectBottom - lineCol2Middle) / 2;
        textCenter(new String[]{textAllLength + textUnitM}, mPaintText, canvas,
                textInfoStartX, row4Y);

        // The gap between the title column and the chart holds the spacing value and, later, the
        // total length.
        float valueX = lineCol21 + (rulerLeft - lineCol21) / 2;
        textCenter(new String[]{textDistanceValue}, mPaintText, canvas,
                valueX, row3Y);

        //起止井号
        float wellTextWidth = partWidth / 4 * 3;
        float wellTextY = rectTop - designHeight / 2;
        String[] designInfoTexts = autoSplit(textStartWell, mPaintText, wellTextWidth);
        textCenter(designInfoTexts, mPaintText, canvas,
                rectLeft + (rulerLeft - rectLeft) / 2, wellTextY);

        designInfoTexts = autoSplit(textEndWell, mPaintText, wellTextWidth);
        textCenter(designInfoTexts, mPaintText, canvas,
                rulerRight + (rectRight - rulerRight) / 2, wellTextY);

        // setData only stores this text for a positive integer, so the parse succeeds whenever the
        // text is present. It stays 0 otherwise, and that skips the whole chart block.
        int pipeDiameter = 0;
        if (!TextUtils.isEmpty(textPipeRadiusValue) && textPipeRadiusValue != null) {
            pipeDiameter = Integer.valueOf(textPipeRadiusValue);
        }

        //绘制曲线数字等信息
        if (depositionList != null && depositionList.length > 0 && pipeDiameter > 0) {
            int depositionLength = depositionList.length;
            int lastIndex = depositionLength - 1;
            float[][] measurePoints = new float[depositionLength][2];
            float[][] designPoints = new float[depositionLength][2];
            List<float[]> depositionPList = new ArrayList<>();

            // This is the horizontal span that the total distance is scaled into. chartLeft equals
            // the x given to the first point below (rulerLeft + 25 + drawPlacePadding).
            float chartLeft = rulerLeft + drawPlacePadding + 25;
            float chartRight = rulerRight - drawPlacePadding;
            //测量距离的传感器总位移量
            float distLength = NumberUtil.getDecimalDit(depositionList[lastIndex][0] - depositionList[0][0], 100);
            // Each rotated label is drawn the same way: rotate the canvas by 90 degrees about the
            // anchor, draw with textForRotate, then rotate back by −90 so later drawing is
            // unrotated.
            canvas.save();
            canvas.rotate(90, valueX, row4Y);
            textForRotate(distLength + "", mPaintText, canvas, valueX, row4Y);
            canvas.save();
            canvas.rotate(-90, valueX, row4Y);

            // Pixels per unit of distance. For example, a span of about 956 px over 10 m gives
            // about 95.6 px per metre. A zero total distance gives 0, which skips the per-point
            // loop.
            float unitLen = distLength != 0 ? (chartRight - chartLeft) / distLength : 0;

            //设计坡度为负时抬高基线
            float designAngle = defaultAngle;
            if (designAngle < 0) {
                rectTop -= (float) ((chartRight - chartLeft) * Math.tan(Math.toRadians(-designAngle)));
            } else if (designAngle > 0) {
                Math.tan(Math.toRadians(designAngle));
            }

            // Draws the design legend: its title with a thick underline in the design colour.
            mPaintBoder.setColor(Color.parseColor(colorDesignLine));
            mPaintBoder.setStrokeWidth(mBorderWidth + 3);
            canvas.drawText(textTitleDesign, rulerLeft + drawPlacePadding, rectTopY + drawPlacePadding, mPaintText);
            canvas.drawLine(rulerLeft + drawPlacePadding, rectTopY + drawPlacePadding + textRectInfoHeight,
                    rulerLeft + drawPlacePadding + mPaintText.measureText(textTitleDesign),
                    rectTopY + drawPlacePadding + textRectInfoHeight, mPaintBoder);

            //每毫米积深对应的像素
            float unitDepth = pipeDiameter != 0 ? unitLen / 1000 : 0;
            float startX = rulerLeft + 25;
            float currentCenter = startX + drawPlacePadding;

            //标注间隔,保证标注数量不超过约15个
            float step = 0.2f;
            while (15 * step < distLength) {
                step += 0.2f;
            }

            // Sums the integer depths in millimetres. Points skipped as backward readings add
            // nothing, but the average still divides by the full row count.
            int totalDepth = 0;
            if (pipeDiameter != 0 && unitLen != 0) {
                double maxDist = 0;
                double tanDepth = 0;
                double r = 0;
                float lastLabelDist = 0;
                // For each reading, the loop accumulates the measured rise r and the horizontal
                // run, derives the design rise from defaultAngle, and plots the depth r − design
                // at the scaled x position.
                for (int i = 0; i < depositionLength; i++) {
                    float d;
                    // The last reading has no successor, so a fixed 0.06 stands in as its segment
                    // length.
                    if (i == lastIndex) {
                        d = 0.06f;
                    } else {
                        d = depositionList[i + 1][0] - depositionList[i][0];
                        // maxDist includes this reading. When the next reading is smaller, or
                        // falls short of the furthest distance so far, point i (never point 0)
                        // copies the previous measured point. It then gets no label, no depth and
                        // no design point.
                        if (depositionList[i][0] > maxDist) {
                            maxDist = depositionList[i][0];
                        }
                        //距离回退时沿用上一个测量点
                        if ((d < 0 || depositionList[i + 1][0] < maxDist) && i > 0) {
                            measurePoints[i][0] = measurePoints[i - 1][0];
                            measurePoints[i][1] = measurePoints[i - 1][1];
                            continue;
                        }
                    }
                    double sinDepth;
                    double tpn;
                    float currentTop;
                    if (i != 0) {
                        // The segment from this reading to the next is converted to millimetres
                        // and split by this reading's angle into a rise (sin) and a run (cos). For
                        // 0.5 m at 1°, that is about 8.73 mm of rise and 499.9 mm of run.
                        double segment = d * 1000;
                        Math.sin(Math.toRadians(depositionList[i][1]));
                        sinDepth = Math.sin(Math.toRadians(depositionList[i][1])) * segment;
                        //设计值
                        tanDepth = segment * Math.cos(Math.toRadians(depositionList[i][1])) + tanDepth;
                        // The design rise is the accumulated run times tan(design slope). For
                        // example, a 499.9 mm run at 0.5° gives about 4.36 mm.
                        tpn = Math.tan(Math.toRadians(defaultAngle)) * tanDepth;
                        currentTop = rectTop - (float) (unitDepth * tpn);
                    } else {
                        // The first point starts on the baseline with all accumulators reset.
                        currentTop = rectTop;
                        tpn = 0;
                        tanDepth = 0;
                        sinDepth = 0;
                    }
                    r += sinDepth;

                    // Depth is the measured rise above the design line, truncated to whole
                    // millimetres and clamped at 0. For example, (int)(8.73 − 4.36) = 4.
                    int depth = (int) (r - tpn);
                    if (depth < 0) {
                        depth = 0;
                    }

                    totalDepth += depth;
                    float currentMove;
                    // x advances by the horizontal share of the distance gap from the previous
                    // reading, using this reading's angle. y rises above the baseline by r
                    // converted to pixels.
                    if (i != 0) {
                        currentCenter = (float) (unitLen * ((depositionList[i][0] - depositionList[i - 1][0])
                                * Math.cos(Math.toRadians(depositionList[i][1])))) + currentCenter;
                        currentMove = rectTop - (float) (unitDepth * r);
                    } else {
                        currentCenter = startX + drawPlacePadding;
                        currentMove = rectTop;
                    }

                    // The gap is measured from the last labelled distance, not the previous
                    // reading, so the spacing row shows the distance between labels.
                    float daltaDist = depositionList[i][0] - lastLabelDist;

                    //按step间隔标注,靠近终点的点让位给最后一个点
                    if ((i == 0 || daltaDist >= step || i == lastIndex)
                            && (!(daltaDist > step) || i == lastIndex
                            || !(depositionList[lastIndex][0] - depositionList[i][0] < step))) {
                        canvas.save();
                        canvas.rotate(90, currentCenter, row1Y);
                        textForRotate(String.valueOf(depth), mPaintText, canvas, currentCenter, row1Y);
                        canvas.save();
                        canvas.rotate(-90, currentCenter, row1Y);

                        // Depth as a percentage of the diameter, rounded to two decimals and shown
                        // with one. For example, 4 mm in 300 mm gives 1.33, shown as "1.3".
                        float deep = Math.round((float) depth / pipeDiameter * 100.0F * 100.0F) / 100.0F;
                        DecimalFormat df = new DecimalFormat("0.0");

                        canvas.save();
                        canvas.rotate(90, currentCenter, row2Y);
                        textForRotate(df.format(deep), mPaintText, canvas, currentCenter, row2Y);
                        canvas.save();
                        canvas.rotate(-90, currentCenter, row2Y);

                        canvas.save();
                        canvas.rotate(90, currentCenter, row4Y);
                        // The total-length row shows this point's own distance, so the labels read
                        // as positions along the pipe.
                        textForRotate(df.format(depositionList[i][0]), mPaintText, canvas, currentCenter, row4Y);
                        canvas.save();
                        canvas.rotate(-90, currentCenter, row4Y);

                        // The spacing row has no entry for the first point, since nothing precedes
                        // it.
                        if (i != 0) {
                            //不计算第一个
                            canvas.save();
                            canvas.rotate(90, currentCenter, row3Y);
                            textForRotate(String.valueOf(NumberUtil.getDecimalDit(daltaDist, 10)), mPaintText,
                                    canvas, currentCenter, row3Y);
                            canvas.save();
                            canvas.rotate(-90, currentCenter, row3Y);
                        }

                        // Collects the labelled points so dashed guides can be drawn down from
                        // them afterwards.
                        depositionPList.add(new float[]{currentCenter, currentMove});
                        lastLabelDist = depositionList[i][0];
                    }
                    // Points reaching here (first, last and non-regressing) get both a measured
                    // and a design position at the same x.
                    measurePoints[i][0] = currentCenter;
                    measurePoints[i][1] = currentMove;

                    designPoints[i][0] = currentCenter;
                    designPoints[i][1] = currentTop;
                }
            }

            //平均值
            float averageDeposition = (float) totalDepth / depositionLength;
            float averastgeDepositionRate = NumberUtil.getDecimalDit(100 * averageDeposition / pipeDiameter, 100);
            // The averages are centred in the narrow right-hand column of the two upper rows.
            float averageX = lineCol22 + (rectRight - lineCol22) / 2;
            DecimalFormat df = new DecimalFormat("0.0");
            canvas.save();
            canvas.rotate(90, averageX, row1Y);
            textForRotate(df.format(averageDeposition), mPaintText, canvas, averageX, row1Y);
            canvas.save();
            canvas.rotate(-90, averageX, row1Y);

            canvas.save();
            canvas.rotate(90, averageX, row2Y);
            textForRotate(String.valueOf(NumberUtil.getDecimalDit(averastgeDepositionRate, 10)), mPaintText,
                    canvas, averageX, row2Y);
            canvas.save();
            canvas.rotate(-90, averageX, row2Y);

            // Draws the measured legend to the right of the design legend. The paint stays in the
            // measured colour so the measured curve drawn below uses it.
            mPaintBoder.setColor(Color.parseColor(colorMeasureLine));
            mPaintBoder.setStrokeWidth(mBorderWidth + 3);
            float measureTitleX = rulerLeft + drawPlacePadding * 2 + mPaintText.measureText(textTitleDesign);
            canvas.drawText(textTitleMeasure, measureTitleX, rectTopY + drawPlacePadding, mPaintText);
            canvas.drawLine(measureTitleX, rectTopY + drawPlacePadding + textRectInfoHeight,
                    measureTitleX + mPaintText.measureText(textTitleMeasure),
                    rectTopY + drawPlacePadding + textRectInfoHeight, mPaintBoder);

            //绘制线条
            Path tempPath = new Path();
            Path currentPath = new Path();
            Path tempTopPath = new Path();

            int currentI = 0;
            // A non-zero first point means the loop ran, because x starts at chartLeft > 0. It
            // starts the curve there and adds the first point's guide.
            if (measurePoints[0][0] != 0 && measurePoints[0][1] != 0) {
                currentPath.moveTo(measurePoints[0][0], measurePoints[0][1]);
                tempPath.moveTo(measurePoints[0][0], measurePoints[0][1]);
                tempPath.lineTo(measurePoints[0][0], rectBottom);
                currentI = 1;
            }

            // Only the first and last design points are used. Both are always filled when the loop
            // runs, since neither can be skipped.
            tempTopPath.moveTo(designPoints[0][0], designPoints[0][1]);
            tempTopPath.lineTo(designPoints[designPoints.length - 1][0], designPoints[designPoints.length - 1][1]);

            // Entries that are still zero, because the loop never ran, are left out of the curve.
            for (int i = 1; i < measurePoints.length; i++) {
                if (measurePoints[i][0] != 0 || measurePoints[i][1] != 0) {
                    if (currentI == 0) {
                        currentPath.moveTo(measurePoints[i][0], measurePoints[i][1]);
                        currentI = 1;
                    }
                    currentPath.lineTo(measurePoints[i][0], measurePoints[i][1]);
                }
            }
            // Starts at 1 because the guide under the first labelled point, point 0, was added
            // above.
            for (int i = 1; i < depositionPList.size(); i++) {
                tempPath.moveTo(depositionPList.get(i)[0], depositionPList.get(i)[1]);
                tempPath.lineTo(depositionPList.get(i)[0], rectBottom);
            }
            // Order matters: the measured curve is drawn in the measured colour, then the paint
            // switches to the design colour for the design line, then it is reset to black before
            // the dashed guides.
            canvas.drawPath(currentPath, mPaintBoder);
            mPaintBoder.setColor(Color.parseColor(colorDesignLine));
            mPaintBoder.setStrokeWidth(mBorderWidth + 3);
            canvas.drawPath(tempTopPath, mPaintBoder);
            mPaintBoder.setColor(Color.parseColor(mBorderColor));
            mPaintBoder.setStrokeWidth(mBorderWidth);
            //标注点的竖直虚线
            canvas.drawPath(tempPath, mPaintDottLine);
            mPaintBoder.setStrokeWidth(mBorderWidth);
            mPaintBoder.setColor(Color.parseColor(mBorderColor));
        }
        canvas.drawBitmap(bitmap, mDefaultWidth, mDefaultHeight, mPaintBoder);

        // An IOException is only printed and not passed back to the caller. The file must be
        // written before the recycle below frees the pixels.
        try {
            BitmapUtils.save(picSavePath, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
    }


    /**
     * Centres s horizontally on curX. The caller has rotated the canvas 90 degrees about (curX,
     * curY), so the text runs downward through the anchor. The vertical offset is −top/2 plus four
     * times the ascent-to-top gap, all taken from mPaintText's metrics.
     */
    private void textForRotate(String s, Paint paint, Canvas canvas, float curX, float curY) {
        Paint.FontMetrics fontMetrics = mPaintText.getFontMetrics();
        float h = Math.abs(fontMetrics.bottom - fontMetrics.top) - fontMetrics.bottom;
        canvas.drawText(s, curX - paint.measureText(s) / 2,
                curY + h / 2 + (fontMetrics.ascent - fontMetrics.top) * 4, paint);
    }

    /**
     * Right-aligns each line so it ends 5 px left of startX, stacking the lines so the block
     * centres on centerY the same way textCenter does. Null entries are skipped but keep their
     * slot.
     */
    private void textLeft(String[] values, Paint mPaint, Canvas canvas, float startX, float centerY) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float top = fm.top;
        float bottom = fm.bottom;
        float baseLineY;
        int size = values.length;
        float smallStringHeigth = -top + bottom;
        // Offset from centerY to the bottom line's baseline. Each earlier line sits one full line
        // height higher, so the block centres on centerY.
        float stringHeight = (-fm.ascent + fm.descent + smallStringHeigth * (size - 1)) / 2 - bottom;
        for (int i = 0; i < size; i++) {
            if (values[i] == null) continue;
            float currentX = startX - mPaint.measureText(values[i]) - 5;
            canvas.drawText(values[i] + "", currentX, baseLineY = centerY + stringHeight
                    + (-smallStringHeigth * (size - i - 1)), mPaint);
        }
    }

    //按宽度将字符串拆分为多行
    private String[] autoSplit(String content, Paint p, float width) {
        String[] temp;
        int length = content.length();
        float textWidth = p.measureText(content);
        if (textWidth <= width) {
            temp = new String[1];
            temp[0] = content;
            return temp;
        }

        int start = 0, end = 1, i = 0;
        int lines = (int) Math.ceil(textWidth / width); //计算行数
        temp = new String[lines];
        List<String> parts = new ArrayList<>();
        // Grows end one character at a time. The characters from start up to, but not including,
        // the one that crossed the width become a line, and the next line starts with it.
        while (start < length) {
            if (p.measureText(content, start, end) > width && end - 1 > start) { //文本宽度超出控件宽度时的处理
                parts.add((String) content.subSequence(start, end - 1));

                start = end - 1;
            }
            if (end == length) { //不足整行的最后一部分
                parts.add((String) content.subSequence(start, end));
                break;
            }
            end += 1;
        }
        temp = parts.toArray(new String[0]);
        return temp;
    }

    /**
     * Centres each line on centerX and the whole block on centerY. Null or empty lines are not
     * drawn but still take their slot, so the other lines keep their positions.
     */
    private void textCenter(String[] values, Paint mPaint, Canvas canvas, float centerX, float centerY) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float top = fm.top;
        float bottom = fm.bottom;
        float baseLineY = centerY;
        int size = values.length;
        float smallStringHeigth = -top + bottom;
        float stringHeight = (-fm.ascent + fm.descent + smallStringHeigth * (size - 1)) / 2 - bottom;

        for (int i = 0; i < values.length; i++) {
            if (TextUtils.isEmpty(values[i])) continue;
            float currentX = centerX - mPaint.measureText(values[i]) / 2;

            canvas.drawText(values[i] + "", currentX, baseLineY = centerY + stringHeight
                    + (-smallStringHeigth * (size - i - 1)), mPaint);
        }
    }

    /**
     * A null string, a non-positive radius or a null/empty list leaves the earlier value in place,
     * while angle and direction are always replaced. The radius is stored both as a plain number
     * (parsed again in draw) and with an "mm" suffix for the header.
     */
    public void setData(float[][] depositionList, int pipeRadius,
                        String takePlace, int direction, String startPlace, String endPlace,
                        float angle) {
        defaultAngle = angle;

        if (takePlace != null) {
            textPipePlaceValue = takePlace;
        }

        if (startPlace != null) {
            textStartWell = startPlace;
        }

        if (endPlace != null) {
            textEndWell = endPlace;
        }

        mCheckDirection = direction;
        if (pipeRadius > 0) {
            textPipeRadiusValue = String.valueOf(pipeRadius);
            textPipeDiameterValue = String.valueOf(pipeRadius) + "mm";
        }
        if (depositionList != null && depositionList.length > 0) {
            this.depositionList = depositionList;
        }
    }
}
