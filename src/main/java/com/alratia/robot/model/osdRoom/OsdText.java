/*
 * Holds one piece of on-screen text as a plain mutable bean: its content, an int show state, an X
 * and Y position and a text size, with getters and setters that do no checking. The no-arg
 * constructor leaves the content as an empty string rather than null and every number at zero,
 * while the full constructor stores whatever it is given, null content included.
 */
package com.alratia.robot.model.osdRoom;

//    textContent    内容
//    showState   显示状态
//    osdX    X坐标
//    osdY    Y坐标
//    textSize    字体大小
public class OsdText {

    private String textContent = "";

    private int showState;

    private int osdX;

    private int osdY;

    private int textSize;

    public OsdText() {
    }

    public OsdText(String textContent, int showState, int osdX, int osdY, int textSize) {
        this.textContent = textContent;
        this.showState = showState;
        this.osdX = osdX;
        this.osdY = osdY;
        this.textSize = textSize;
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

    @Override
    public String toString() {
        // Labels the content as title and the show state as state, so log output uses those names
        // rather than the field names.
        return "OsdText{" +
                "title='" + textContent + '\'' +
                ", state=" + showState +
                ", osdX=" + osdX +
                ", osdY=" + osdY +
                ", textSize=" + textSize +
                '}';
    }
}
