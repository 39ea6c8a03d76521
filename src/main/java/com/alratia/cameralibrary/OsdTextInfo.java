/*
 * Room entity for one on-screen text item in table t_osd_text_info, holding content, type,
 * position, size, colors, font, motion and visibility as mutable fields with getters and setters.
 * Room rebuilds rows through the no-arg constructor, so the field initializers are what a fresh
 * object carries until they are set. OsdTextInfoDao filters rows on the showState and showTimeList
 * columns.
 */
package com.alratia.cameralibrary;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_osd_text_info")
public class OsdTextInfo {
    /**
     * alpha : 透明度
     */

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    private long uid;
    @ColumnInfo(name = "textTitle")
    private String textTitle="";
    @ColumnInfo(name = "textContent")
    private String textContent ="";
    @ColumnInfo(name = "osdType")
    private OsdType osdType =OsdType.Text;
    @ColumnInfo(name = "showState")
    private int showState;
    @ColumnInfo(name = "osdX")
    private int osdX;
    @ColumnInfo(name = "osdY")
    private int osdY;
    @ColumnInfo(name = "textSize")
    private int textSize;
    /**
     * The field is named showPlace but is persisted in column showTimeList, the column that
     * OsdTextInfoDao.getDataByType matches against. New items default to RecordAfter10S.
     */
    @ColumnInfo(name = "showTimeList")
    private OsdShowTime showPlace = OsdShowTime.RecordAfter10S;
    @ColumnInfo(name = "alpha")
    private float alpha=1;
    @ColumnInfo(name = "textColor")
    private String textColor = "#ffffff";
    /**
     * bgColor is the only color without a default, so it stays null unless set, and toString then
     * prints 'null'.
     */
    @ColumnInfo(name = "bgColor")
    private String bgColor;
    /**
     * textWidth defaults to 1 like alpha, but the all-args constructor never sets it.
     */
    @ColumnInfo(name = "textWidth")
    private float textWidth=1;
    @ColumnInfo(name = "font")
    private String font = "/link/res/font.ttf";
    @ColumnInfo(name = "moveSpeed")
    private int moveSpeed=0;
    @ColumnInfo(name = "addToFileNameState")
    private int addToFileNameState=0;
    /**
     * osdSnCode starts empty rather than null, as do textTitle and textContent, unless a caller
     * sets null.
     */
    @ColumnInfo(name = "osdSnCode")
    private String osdSnCode="";

    private String Reserved1 = "";
    private String Reserved2 = "";
    private String Reserved3 = "";
    private String Reserved4 = "";

    /**
     * Used by Room to rebuild rows; every field keeps its initializer default until Room sets the
     * stored columns.
     */
    public OsdTextInfo() {
    }

    @Ignore
    public OsdTextInfo(long uid, String textTitle, String textContent, OsdType osdType, int showState, int osdX, int osdY, int textSize, OsdShowTime showPlace, float alpha, String textColor, String bgColor) {
        this.uid = uid;
        this.textTitle = textTitle;
        this.textContent = textContent;
        this.osdType = osdType;
        this.showState = showState;
        this.osdX = osdX;
        this.osdY = osdY;
        this.textSize = textSize;
        this.showPlace = showPlace;
        this.alpha = alpha;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getShowState() {
        return showState;
    }

    /**
     * getAll, getDataNoBantou and getDataByType in OsdTextInfoDao return only rows whose showState
     * is 1.
     */
    public void setShowState(int showState) {
        this.showState = showState;
    }

    public int getOsdX() {
        return osdX;
    }

    public void setOsdX(int osdX) {
        this.osdX = osdX;
    }

    public int getOsdY() {
        return osdY;
    }

    public void setOsdY(int osdY) {
        this.osdY = osdY;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public long getUid() {
        return uid;
    }

    /**
     * With autoGenerate, a uid of 0 asks Room for a new key on insert. A nonzero uid that already
     * exists makes the DAO's REPLACE insert overwrite that row.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public OsdType getOsdType() {
        return osdType;
    }

    public void setOsdType(OsdType osdType) {
        this.osdType = osdType;
    }

    public OsdShowTime getShowPlace() {
        return showPlace;
    }

    public void setShowPlace(OsdShowTime showPlace) {
        this.showPlace = showPlace;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public float getTextWidth() {
        return textWidth;
    }

    public void setTextWidth(float textWidth) {
        this.textWidth = textWidth;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public int getMoveSpeed() {
        return moveSpeed;
    }

    public void setMoveSpeed(int moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public int getAddToFileNameState() {
        return addToFileNameState;
    }

    public void setAddToFileNameState(int addToFileNameState) {
        this.addToFileNameState = addToFileNameState;
    }

    public String getOsdSnCode() {
        return osdSnCode;
    }

    public void setOsdSnCode(String osdSnCode) {
        this.osdSnCode = osdSnCode;
    }

    public String getReserved1() {
        return Reserved1;
    }

    public void setReserved1(String reserved1) {
        Reserved1 = reserved1;
    }

    public String getReserved2() {
        return Reserved2;
    }

    public void setReserved2(String reserved2) {
        Reserved2 = reserved2;
    }

    public String getReserved3() {
        return Reserved3;
    }

    public void setReserved3(String reserved3) {
        Reserved3 = reserved3;
    }

    public String getReserved4() {
        return Reserved4;
    }

    public void setReserved4(String reserved4) {
        Reserved4 = reserved4;
    }

    /**
     * Prints only the twelve fields the all-args constructor sets, plus Reserved1, and labels
     * showPlace as showTimeList after its column. textWidth, font, moveSpeed, addToFileNameState,
     * osdSnCode and Reserved2 to Reserved4 are left out.
     */
    @Override
    public String toString() {
        return "OsdTextInfo{" +
                "uid=" + uid +
                ", textTitle='" + textTitle + '\'' +
                ", textContent='" + textContent + '\'' +
                ", osdType=" + osdType +
                ", showState=" + showState +
                ", osdX=" + osdX +
                ", osdY=" + osdY +
                ", textSize=" + textSize +
                ", showTimeList=" + showPlace +
                ", alpha=" + alpha +
                ", textColor='" + textColor + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", Reserved1='" + Reserved1 + '\'' +
                '}';
    }

}
