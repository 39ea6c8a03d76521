/*
 * Carries one storage volume as five independent String fields, each with a plain getter and
 * setter that do no checks, so any field never set reads back as null.
 */
package com.alratia.robot.model;

/**
 * One storage volume row of SavePathChooseDialog: its label, base path, default save place and
 * total and free capacity as display text.
 */
public class CapacityInfo {
    private String style;
    private String basePath;
    private String defaultPlace;
    /**
     * Both capacities are stored as ready display text rather than numbers, so comparing or
     * summing volumes would first need the text parsed back.
     */
    private String allCapacity;
    private String leaveCapacity;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getDefaultPlace() {
        return defaultPlace;
    }

    public void setDefaultPlace(String defaultPlace) {
        this.defaultPlace = defaultPlace;
    }

    public String getAllCapacity() {
        return allCapacity;
    }

    public void setAllCapacity(String allCapacity) {
        this.allCapacity = allCapacity;
    }

    public String getLeaveCapacity() {
        return leaveCapacity;
    }

    public void setLeaveCapacity(String leaveCapacity) {
        this.leaveCapacity = leaveCapacity;
    }
}
