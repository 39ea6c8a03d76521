/*
 * Holds one set of camera image settings as plain ints and turns three of them (fog, gain,
 * shutter) into small position indexes from 0 to 6. The setters store any int without range
 * checks, so each position method is where out-of-range values get handled. Each of those methods
 * reads only its own field, so they can be called in any order, and their result always matches
 * the last value set.
 */
package com.alratia.robot.model;

public class CameraSetInfo {

    /**
     * Every setting defaults to 0 until its setter is called; no field is validated or clamped.
     */
    private int contrast;
    private int sharpness;
    private int denoise3D;

    private int exposureMode;
    private int maxGain;
    private int shutterSpeed;

    private int whiteBalance;
    /**
     * Raw fog value; getThroughFogSpPos expects it in 0..255 and folds anything outside that range
     * to position 0.
     */
    private int througFog;
    private int bLightCompensation;
    /**
     * Capitalised field names are only reached through their getters and setters, which use the
     * usual casing.
     */
    private int Saturation;
    private int Brightness;


    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getSharpness() {
        return sharpness;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public int getDenoise3D() {
        return denoise3D;
    }

    public void setDenoise3D(int denoise3D) {
        this.denoise3D = denoise3D;
    }

    public int getExposureMode() {
        return exposureMode;
    }

    public void setExposureMode(int exposureMode) {
        this.exposureMode = exposureMode;
    }

    public int getMaxGain() {
        return maxGain;
    }

    public void setMaxGain(int maxGain) {
        this.maxGain = maxGain;
    }

    public int getShutterSpeed() {
        return shutterSpeed;
    }

    public void setShutterSpeed(int shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
    }

    public int getWhiteBalance() {
        return whiteBalance;
    }

    public void setWhiteBalance(int whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public int getThrougFog() {
        return througFog;
    }

    public void setThrougFog(int througFog) {
        this.througFog = througFog;
    }

    public int getbLightCompensation() {
        return bLightCompensation;
    }

    public void setbLightCompensation(int bLightCompensation) {
        this.bLightCompensation = bLightCompensation;
    }


    public int getSaturation() {
        return Saturation;
    }

    public void setSaturation(int saturation) {
        Saturation = saturation;
    }

    public int getBrightness() {
        return Brightness;
    }

    public void setBrightness(int brightness) {
        Brightness = brightness;
    }

    /**
     * Buckets the fog value into positions by upper bound: 0 or less gives 0, 1..25 gives 1,
     * 26..75 gives 2, 76..125 gives 3, 126..175 gives 4, 176..225 gives 5, 226..255 gives 6. For
     * example, 100 passes the 25 and 75 checks and stops at 125, returning 3.
     */
    public int getThroughFogSpPos() {
        if (througFog <= 0) {
            return 0;
        } else if (througFog <= 25) {
            return  1;
        } else if (througFog <= 75) {
            return  2;
        } else if (througFog <= 125) {
            return  3;
        } else if (througFog <= 175) {
            return  4;
        } else if (througFog <= 225) {
            return 5;
        } else if (througFog <= 255) {
            return 6;
        }  else {
            return 0;
        }
    }

    /**
     * Only the exact gains 16, 32, 48 and 64 map to positions 1 to 4; any other value, including 0
     * or 40, falls through to 0.
     */
    public int getMaxGainSpPos() {
        switch (maxGain) {
            case 16:
                return 1;
            case 32:
                return 2;
            case 48:
                return 3;
            case 64:
                return 4;
        }
        return 0;
    }
    /**
     * Every listed shutter value from 1 to 25 shares position 0, and 50 to 250 in steps of 50 give
     * positions 1 to 5. For example, 150 returns 3.
     */
    public int getshutterSpPos() {
        int pos = 0;
        switch (shutterSpeed) {
            case 1:
                pos = 0;
                break;
            case 2:
                pos = 0;
                break;
            case 3:
                pos = 0;
                break;
            case 5:
                pos = 0;
                break;
            case 8:
                pos = 0;
                break;
            case 10:
                pos = 0;
                break;
            case 15:
                pos = 0;
                break;
            case 20:
                pos = 0;
                break;
            case 25:
                pos = 0;
                break;
            case 50:
                pos = 1;
                break;
            case 100:
                pos = 2;
                break;
            case 150:
                pos = 3;
                break;
            case 200:
                pos = 4;
                break;
            case 250:
                pos = 5;
                break;
            // Any unlisted value, such as 0, 30 or 300, lands on the last position, 6, rather than
            // 0.
            default:
                pos = 6;
                break;
        }
        return pos;
    }

    @Override
    public String toString() {
        return "CameraSetInfo{" +
                "contrast=" + contrast +
                ", sharpness=" + sharpness +
                ", denoise3D=" + denoise3D +
                ", exposureMode=" + exposureMode +
                ", maxGain=" + maxGain +
                ", shutterSpeed=" + shutterSpeed +
                ", whiteBalance=" + whiteBalance +
                ", througFog=" + througFog +
                ", bLightCompensation=" + bLightCompensation +
                '}';
    }
}
