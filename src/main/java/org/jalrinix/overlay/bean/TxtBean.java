package org.jalrinix.overlay.bean;

/**
 * One overlay text: content, colour, font size and position as fractions of the frame width
 * (xRate) and height (yRate). Content with "<TIME>" stands for the current time.
 */
public class TxtBean {
    private String content;
    private int color;
    private int size;
    private double xRate;
    private double yRate;

    public TxtBean(String content, int color, int size, double xRate, double yRate) {
        this.content = content;
        this.color = color;
        this.size = size;
        this.xRate = xRate;
        this.yRate = yRate;
    }

    public String getContent() {
        return content;
    }

    public double getxRate() {
        return xRate;
    }

    public double getyRate() {
        return yRate;
    }
}
