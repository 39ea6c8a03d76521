/*
 * Decides whether one version string is newer than another, for strings shaped like
 * "V1.2.3-Beta.4". getVersionAll splits each string into a VersionData holding three numeric
 * parts, a suffix name and a suffix number. checkVersionIsNeedUpdate then compares those fields in
 * order: major, minor, patch, then the suffix. When parsing throws, every field stays at its
 * default of zero with an empty suffix.
 */
package com.alratia.robot.utils;

import android.text.TextUtils;
import android.util.Log;

public class VersionCheckUtil {




    /**
     * 版本号比较
     * @param newVersionString 更新版本
     * @param oldVersion 对比版本
     * @return iScompare
     */
    public boolean checkVersionIsNeedUpdate(String newVersionString, String oldVersion){
        // Returns true only when the new version ranks strictly above the old one, so equal
        // versions give false. newVersionString must not be null, because it is read before any
        // exception handling.
        boolean iScompare = false;
        Log.d("UpdateCheckUtil_CLASS","checkVersionIsNeedUpdate: ");

        if(!newVersionString.contains("V")||!newVersionString.contains(".")) return iScompare;
        VersionData newVersion = getVersionAll(newVersionString);
        VersionData oldVersionC = getVersionAll(oldVersion);
        if((null==oldVersionC)||(null==newVersion)){
            return iScompare;
        }
        if(newVersion.mainId>oldVersionC.mainId){
            iScompare = true;
        }else if((newVersion.mainId==oldVersionC.mainId)&&(newVersion.secondId>oldVersionC.secondId)){
            iScompare = true;
        }else if((newVersion.mainId==oldVersionC.mainId)&&(newVersion.secondId==oldVersionC.secondId)&&(newVersion.thirdId>oldVersionC.thirdId)){
            iScompare = true;
        }else if((newVersion.mainId==oldVersionC.mainId)&&(newVersion.secondId==oldVersionC.secondId)&&(newVersion.thirdId==oldVersionC.thirdId)){
            // With equal numeric parts, a version without a suffix ranks above one with a suffix,
            // e.g. "V1.2.3" is newer than "V1.2.3-RC.1".
            if(TextUtils.isEmpty(newVersion.suffixName)&&(!TextUtils.isEmpty(oldVersionC.suffixName))){
                iScompare = true;
            }else if(oldVersionC.suffixName.equals(newVersion.suffixName)&&(newVersion.suffixId>oldVersionC.suffixId)){
                iScompare = true;
            }else if(!oldVersionC.suffixName.equals(newVersion.suffixName)){
                // Different suffix names are compared case-sensitively. An old Alpha is beaten by
                // any other suffix name and an old Beta only by RC, while an old RC or an old
                // empty suffix is never beaten here.
                switch (oldVersionC.suffixName){
                    case "Beta":
                        if(newVersion.suffixName.equals("RC")){
                            iScompare = true;
                        }
                        break;
                    case "Alpha":
                        if(!newVersion.suffixName.equals("Alpha")){
                            iScompare = true;
                        }
                        break;
                }
            }
        }
        return iScompare;
    }

    /**
     * The major number runs from the first "V" to the first ".". Minor and patch are read only
     * when a second "." follows, so "V1.2" yields 1.0.0. A "-" after the patch starts the suffix,
     * and a "." inside it separates name from number, e.g. "V1.2.3-Beta.4" gives 1, 2, 3, "Beta",
     * 4.
     */
    private VersionData getVersionAll(String version) {
        VersionData versionData = new VersionData();
        try{
            int mainId = 0;
            int secondId = 0;
            int thirdId = 0;
            String suffixName = "";
            int suffixId = 0;
            if((!version.contains("V"))||(!version.contains("."))) {
                Log.i("UpdateCheckUtil_CLASS","checkVersionIsNeedUpdate: "+ versionData.toString());
                return versionData;
            }
            String firstUp = version.substring(version.indexOf("V") + 1, version.indexOf("."));
            String remain = version.substring(version.indexOf(".") + 1, version.length());
            mainId = Integer.parseInt(firstUp);
            if (remain.contains(".")) {
                String secondIdS = remain.substring(0, remain.indexOf("."));
                secondId = Integer.parseInt(secondIdS);
                String threeAndAlphaBeta = remain.substring(remain.indexOf(".") + 1, remain.length());
                // A trailing dot, as in "V1.2.", leaves this part empty and the patch at 0.
                if (!TextUtils.isEmpty(threeAndAlphaBeta) ) {
                    String thirdle = "";
                    String suffix = "";
                    if (threeAndAlphaBeta.contains("-")) {
                        thirdle = threeAndAlphaBeta.substring(0, threeAndAlphaBeta.indexOf("-"));
                        suffix = threeAndAlphaBeta.substring(threeAndAlphaBeta.indexOf("-") + 1, threeAndAlphaBeta.length());
                    }else {
                        thirdle = threeAndAlphaBeta;
                    }
                    thirdId = Integer.parseInt(thirdle);
                    if (!TextUtils.isEmpty(suffix)) {
                        if (suffix.contains(".")) {
                            suffixName = suffix.substring(0, suffix.indexOf("."));
                            String abid = suffix.substring(suffix.indexOf(".") + 1, suffix.length());
                            try {
                                // A non-numeric suffix number falls back to 0 without losing the
                                // rest of the parse.
                                suffixId = Integer.parseInt(abid);
                            } catch (Exception e) {
                                suffixId = 0;
                                e.printStackTrace();
                            }
                        } else {
                            suffixName = suffix;
                        }
                    }
                }
            }
            // Fields are copied only after every parse step has passed, so an exception above
            // returns a VersionData with all defaults rather than a partial result.
            versionData.mainId = mainId;
            versionData.secondId = secondId;
            versionData.thirdId = thirdId;
            versionData.suffixName = suffixName;
            versionData.suffixId = suffixId;
            Log.i("UpdateCheckUtil_CLASS","checkVersionIsNeedUpdate: "+ versionData.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        return versionData;
    }

    /**
     * The empty-string default for suffixName lets the comparison call equals and switch on it
     * without a null check.
     */
    private class VersionData {
        public int mainId = 0;
        public int secondId = 0;
        public int thirdId = 0;
        public String suffixName = "";
        public int suffixId = 0;

        @Override
        public String toString() {
            return "VersionData{" +
                    "mainId=" + mainId +
                    ", secondId=" + secondId +
                    ", thirdId=" + thirdId +
                    ", suffixName='" + suffixName + '\'' +
                    ", suffixId=" + suffixId +
                    '}';
        }
    }
}
