/*
 * Renders a slope profile chart into an off-screen 2698x550 bitmap and writes it to a file. draw
 * lays out a framed plot with a dashed grid, point names along the top and height labels down the
 * left. It then draws the design gradient as a red line from the zero line to the last point's set
 * height, two blue lines offset by remitDeep above and below it, and a black polyline through each
 * point's measured height. The point list comes from setData or from the sample the no-argument
 * constructor builds. setRemitDeep must be called before draw to take effect, and getmOneDive
 * returns the height per grid step only after a draw.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alratia.robot.model.PitchInfo;
import com.alratia.robot.utils.BitmapUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a View: getWidth and getHeight return the fixed default size, and the Context and
 * AttributeSet constructor arguments are ignored.
 */
public class PipeSlopeCapture {
    private int mDefaultWidth = 2698;
    private int mDefaultHeight = 550;

    /**
     * Height units per grid step, set in draw from the largest end height.
     */
    private int mOneDive;
    private int mMaxHigh;
    private int mMinHigh;
    private float mMaxDistance;

    private Paint mPaintBoder = new Paint();
    private String mBorderColor = "#000000";
    private float mBorderWidth = 3f;

    private Paint mPaintDottLine = new Paint();
    private Paint mPaintText = new Paint();
    private int textLeftSize = 30;
    private int textTopSize = 25;
    private float mTextPaintWidth = 1.2f;//线条粗细
    private String mTextColor = "#000000";//线条颜色

    private List<PitchInfo> slopeList;
    private String colorMeasureLine = "#000000";//频测线颜色
    /**
     * Margins in pixels: borderPading surrounds the plot and separates it from the left label
     * column, and topPadding sits above the frame and around the top labels. remitDeep is the
     * allowed deviation from the design height, in the same units as the PitchInfo heights.
     */
    private int borderPading = 20;
    private int topPadding = 10;
    private int remitDeep = 50;

    /**
     * These constructors leave slopeList null, so a draw before setData produces only the frame
     * and the grid.
     */
    public PipeSlopeCapture(Context context, AttributeSet attrs, int defStyleAttr) {
        initDraw();
    }

    public PipeSlopeCapture(Context context, AttributeSet attrs) {
        initDraw();
    }

    public PipeSlopeCapture() {
        initDraw();
        //测试数据
        slopeList = new ArrayList<>();
        // Sample data: 58 points at distances 0 to 57, with heights computed from dis * 1000 using
        // the tangent of 1.2 degrees (measured) and 1.3 degrees (design).
        for (int i = 0, dis = 0, len = 58; i < len; i++, dis++) {
            PitchInfo info = new PitchInfo();
            info.setDistance(dis);
            double disMm = dis * 1000;
            int testHigh = (int) (Math.tan(Math.toRadians(1.2)) * disMm);
            int setHigh = (int) (disMm * Math.tan(Math.toRadians(1.3)));
            info.setTestHigh(testHigh);
            info.setSetHigh(setHigh);
            info.setNoName("J" + i);
            slopeList.add(info);
        }
    }

    private void initDraw() {
        mPaintBoder.setColor(Color.parseColor(mBorderColor));
        mPaintBoder.setStrokeWidth(mBorderWidth);
        mPaintBoder.setAntiAlias(true);
        mPaintBoder.setDither(true);
        mPaintBoder.setStyle(Paint.Style.STROKE);

        mPaintText.setColor(Color.parseColor(mTextColor));
        mPaintText.setStrokeWidth(mTextPaintWidth);
        mPaintText.setAntiAlias(true);
        mPaintText.setStyle(Paint.Style.FILL);//只有文字内部，不描线加粗
        mPaintText.setTextSize(textLeftSize);

        mPaintDottLine.setStyle(Paint.Style.STROKE);//虚线样式
        mPaintDottLine.setAntiAlias(true);
        mPaintDottLine.setStrokeWidth(1f);
        mPaintDottLine.setColor(Color.parseColor(colorMeasureLine));
        mPaintDottLine.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
    }

    private float getHeight() {
        return mDefaultHeight;
    }

    private float getWidth() {
        return mDefaultWidth;
    }

    public void draw(String picSavePath) {
        Bitmap bitmap = Bitmap.createBitmap(mDefaultWidth, mDefaultHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        float measuredWidth = getWidth();
        float measuredHeight = getHeight();

        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas,
        // whatever each paint's own flags are.
        PaintFlagsDrawFilter mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        //画背景颜色
        canvas.drawColor(Color.WHITE);
        // Restores the frame width, because the previous draw left this shared paint at 6 px after
        // drawing the slope lines.
        mPaintBoder.setStrokeWidth(mBorderWidth);

        //左标注宽（最大字宽），最小高度（最宽字高）【字体 相同大小】
        mPaintText.setTextSize(textLeftSize);
        // The left label column is as wide as "-1000" at the larger text size, and the top band is
        // as tall as one line at the smaller size; both are measured on the same paint by
        // switching its text size.
        float item1Width = mPaintText.measureText("-1000");
        Paint.FontMetrics fontMetrics = mPaintText.getFontMetrics();
        //mTextLeftBottom记录左标注字体大小
        float mTextLeftBottom = fontMetrics.bottom - fontMetrics.top;

        //顶标注字体，顶部空出(小一点字体)
        mPaintText.setTextSize(textTopSize);
        Paint.FontMetrics fontMetrics2 = mPaintText.getFontMetrics();
        float mTextTopBottom = fontMetrics2.bottom - fontMetrics2.top;
        //最宽顶标注字符宽度
        float noNameWidth = mPaintText.measureText("J100");
        float startX = 0, eloptX = 0;

        float maxWidth = measuredWidth - item1Width - borderPading * 2;
        float itemMaxX = 0;

        //算有效距离、一个点坐标X
        //边框矩形
        if (slopeList != null && slopeList.size() > 1) {
            // Points are spaced evenly by index, not by distance: itemMaxX = maxWidth / (n - 1).
            // eloptX then adds the last gap, scaled by (dist[n-1] - dist[n-2]) / dist[1]. For the
            // sample data (58 points, gap 1, dist[1] = 1) this gives startX + 57 * itemMaxX, which
            // is the left edge plus maxWidth. With fewer than two points, eloptX stays 0 and the
            // frame lines run to x 0.
            itemMaxX = maxWidth / (slopeList.size() - 1);
            startX = item1Width + borderPading;
            float maxBwenDis = slopeList.get(slopeList.size() - 1).getDistance() - slopeList.get(slopeList.size() - 2).getDistance();
            eloptX = (itemMaxX * (slopeList.size() - 2)) + startX + maxBwenDis * itemMaxX / slopeList.get(1).getDistance();//最大距离X轴
        }

        //画距离X坐标
        canvas.drawLine(item1Width + borderPading, mTextTopBottom + topPadding, eloptX, mTextTopBottom + topPadding, mPaintBoder);
        //画左X坐标
        canvas.drawLine(item1Width + borderPading, mTextTopBottom + topPadding, item1Width + borderPading, measuredHeight - borderPading, mPaintBoder);
        //右X坐标
        canvas.drawLine(eloptX, mTextTopBottom + topPadding, eloptX, measuredHeight - borderPading, mPaintBoder);
        //底标注X坐标
        canvas.drawLine(item1Width + borderPading, measuredHeight - borderPading, eloptX, measuredHeight - borderPading, mPaintBoder);

        //画的刻度
        float dive = (measuredHeight - mTextTopBottom - 3 * topPadding - borderPading) / 8f;
        float topDive = 2 * topPadding + mTextTopBottom;
        for (int i = 0; i < 11; i++) {//要画的刻度
            //画虚线
            canvas.drawLine(item1Width + borderPading, topDive, eloptX, topDive, mPaintDottLine);
            topDive += dive;
        }

        //=======================数据计算==========================
        if (slopeList != null && slopeList.size() > 1) {
            //先判断数据是否超出红色蓝色线
            int testHigh_s = slopeList.get(0).getTestHigh();
            int testHigh = slopeList.get(slopeList.size() - 1).getTestHigh();
            int setHigh_s = slopeList.get(0).getSetHigh();
            int setHigh = slopeList.get(slopeList.size() - 1).getSetHigh();
            int setHigh1;
            // Pushes the design end height away from zero by remitDeep. If the measured end height
            // is no larger in magnitude, the padded value is used for scaling instead, so the
            // design line and its band fit within the labels.
            if (setHigh >= 0) {
                setHigh1 = setHigh + remitDeep;
            } else {
                setHigh1 = setHigh - remitDeep;
            }
            if (Math.abs(testHigh) <= Math.abs(setHigh1)) {
                testHigh = setHigh1;
            }

            int xSetp = 5; //X 轴平面上 , 移动点个数
            float move = xSetp * itemMaxX; //X 轴移动像素
            //移动间距太小，自动放大
            while (move < noNameWidth * 2) {
                xSetp = xSetp + 5;
                move = xSetp * itemMaxX;
            }
            mPaintText.setTextSize(textTopSize);

            int st = 0;
            // Draws one solid vertical tick per point, stepping right by itemMaxX and clamped at
            // eloptX; the names use mTextLeftBottom as their baseline, which places them in the
            // top band.
            while (startX < eloptX && st < slopeList.size()) {
                Paint p = mPaintBoder;
                String v = slopeList.get(st).getNoName();
                float columnH2 = mPaintText.measureText(v);
                if (st % xSetp == 0) {
                    canvas.drawText(v, startX - columnH2 / 2, mTextLeftBottom, mPaintText);
                }
                canvas.drawLine(startX, 2 * topPadding + mTextTopBottom, startX, 2 * topPadding + mTextTopBottom + dive * 8, p);
                startX += itemMaxX;
                if (startX > eloptX) {
                    startX = eloptX;
                }
                st++;
            }

            int maxHigh = Math.abs(testHigh);//取正数

            int changeValue = 15;
            // Picks the grid step as the smallest multiple of 15 with changeValue * 15 >= maxHigh
            // * 4. For example, maxHigh 100 needs 400: 15 * 15 = 225 falls short, while 30 * 15 =
            // 450 does not, so changeValue = 30.
            while (changeValue * 15 < maxHigh * 4) {
                changeValue += 15;
            }
            mOneDive = changeValue;

            int diveHigh;
            // The top label is 6 steps above zero for a positive end height and 4 steps otherwise,
            // so the zero line falls on the 7th or the 5th of the 11 labels. With changeValue 30
            // and a positive end, the labels run from 180 down to -120.
            if (testHigh > 0) {
                diveHigh = changeValue * 6;
            } else {
                diveHigh = changeValue * 4;
            }

            //y轴缩放比例：1像素对应的高度值
            float hightDiff = mOneDive / dive;

            //绘制 线 标注
            float startY = topPadding * 2 + mTextTopBottom;
            float zeroStartY = 0;
            for (int i = 0; i < 11; i++) {
                String xv = "" + diveHigh;
                float lenWdith = mPaintText.measureText(xv);

                //字体上下居中
                canvas.drawText(xv, borderPading + (item1Width - lenWdith - topPadding), startY + mTextLeftBottom / 3f, mPaintText);
                if (diveHigh == 0) {
                    //绘制0线
                    canvas.drawLine(item1Width + borderPading, startY, eloptX, startY, mPaintBoder);
                    zeroStartY = startY;
                }
                diveHigh = diveHigh - changeValue;
                startY = startY + dive;
            }

            //设计高度红色，正常蓝色线
            mPaintBoder.setStrokeWidth(6);
            // The red design line runs from the zero line at the left edge to the last point's
            // design height at the right edge. The blue lines are the same line shifted up and
            // down by remitDeep converted to pixels. The 6 px stroke set here also stays on the
            // shared paint for the black polyline below.
            float h1 = zeroStartY - setHigh / hightDiff;
            mPaintBoder.setColor(Color.RED);
            canvas.drawLine(item1Width + borderPading, zeroStartY, eloptX, h1, mPaintBoder);
            //绘制上下两条蓝色偏差线
            mPaintBoder.setColor(Color.BLUE);
            float spA = remitDeep / hightDiff;
            canvas.drawLine(item1Width + borderPading, zeroStartY - spA, eloptX, h1 - spA, mPaintBoder);
            canvas.drawLine(item1Width + borderPading, zeroStartY + spA, eloptX, h1 + spA, mPaintBoder);
            mPaintBoder.setColor(Color.BLACK);

            float forx = item1Width + borderPading;
            //画实测坡度线
            for (int i = 0; i < slopeList.size() - 1; i++) {
                // Each segment joins point i to point i + 1 at evenly spaced x positions, with the
                // end x clamped to eloptX, matching the tick loop.
                float ry1 = zeroStartY - slopeList.get(i).getTestHigh() / hightDiff;
                float ry2 = zeroStartY - slopeList.get(i + 1).getTestHigh() / hightDiff;
                float lineStartX = forx + i * itemMaxX;
                float maxx = lineStartX + itemMaxX;
                if (maxx > eloptX) {
                    maxx = eloptX;
                }
                canvas.drawLine(lineStartX, ry1, maxx, ry2, mPaintBoder);
            }
        }

        canvas.drawBitmap(bitmap, mDefaultWidth, mDefaultHeight, mPaintBoder);
        try {
            // A failed save is only printed; the bitmap is recycled either way, so nothing can use
            // it after draw returns.
            BitmapUtils.save(picSavePath, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
    }

    private void textLeft(String[] strings, Paint paint, Canvas canvas, float x, float y) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float top = metrics.top;
        float buttom = metrics.bottom;
        int perRowSize = strings.length;
        float perRowHight = -top + buttom;
        //精确控制字符串输出
        float fdHight = ((perRowSize - 1) * perRowHight + (-metrics.ascent + metrics.descent)) / 2 - buttom;
        //每行右对齐到 x，多行时逐行上移
        for (int y1 = 0; y1 < perRowSize; y1++) {
            if (strings[y1] != null) {
                float jx = x - paint.measureText(strings[y1]) - 5;
                float jy = -(perRowSize - y1 - 1) * perRowHight + fdHight + y;
                canvas.drawText("" + strings[y1], jx, jy, paint);
            }
        }
    }

    private String[] autoSplit(String content, Paint p, float width) {
        int length = content.length();
        float oneWidth = p.measureText(content);
        if (oneWidth <= width) {
            //没超出时
            return new String[]{content};
        }
        int rows = (int) Math.ceil(oneWidth / width); // 行
        String[] allStrings = new String[rows];
        int index = 0;
        int startIndex = 0;
        for (int i = 1; i <= length; i++) {
            float oneW = p.measureText(content, startIndex, i);

            if (oneW > width) {
                allStrings[index] = (String) content.subSequence(startIndex, i);
                startIndex = i;
                index++;
            }
            if (i == length) {
                allStrings[index] = (String) content.subSequence(startIndex, i);
                break;
            }
        }
        return allStrings;
    }

    private void textCenter(String[] strings, Paint paint, Canvas canvas, float x, float y) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float top = metrics.top;
        float buttom = metrics.bottom;
        int perRowSize = strings.length;
        float perRowHight = -top + buttom;
        //精确控制字符串输出
        float fdHight = ((perRowSize - 1) * perRowHight + (-metrics.ascent + metrics.descent)) / 2 - buttom;
        //每行以 x 居中，多行时逐行上移
        for (int y1 = 0; y1 < perRowSize; y1++) {
            if (TextUtils.isEmpty(strings[y1])) {
                continue;
            }
            //居中
            float jx = x - paint.measureText(strings[y1]) / 2f;
            float jy = -(perRowSize - y1 - 1) * perRowHight + fdHight + y;
            canvas.drawText("" + strings[y1], jx, jy, paint);
        }
    }

    /**
     * Stores the list by reference, and draw reads it at call time. At least two points are needed
     * for anything beyond the frame and the grid.
     */
    public void setData(List<PitchInfo> infiList) {
        this.slopeList = infiList;
    }

    /**
     * Returns the grid step chosen by the last draw that had at least two points, or 0 before any
     * such draw.
     */
    public int getmOneDive() {
        return mOneDive;
    }

    /**
     * Takes effect on the next draw, in both the scale padding and the blue band.
     */
    public void setRemitDeep(int deep) {
        remitDeep = deep;
    }

    public void setTestDeepMaxMin(int max, int min, float distance) {
        mMaxHigh = max;
        mMinHigh = min;
        mMaxDistance = distance;
    }
}
