package com.alratia.robot.utils.doc_utils;

import android.content.Context;
import android.text.TextUtils;

import com.alratia.robot.model.CapturePicture;
import com.alratia.robot.model.VideoInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Data of the Word report built by ReportDataDialog: the FreeMarker map for the document.xml
 * template (keys from DocStrKeyUtil) and the defect pictures that go into the docx. A picture
 * counts when its capture names an existing file; the same rule picks the paths, the image names
 * and the descriptions, so the three pair by index.
 */
public class DocMapUtil {

    private static final String[] HEAD_KEYS = {DocStrKeyUtil.KEY_DETECTION_UNIT, DocStrKeyUtil.KEY_DETECTION_NAME,
            DocStrKeyUtil.KEY_DETECTION_PLACE, DocStrKeyUtil.KEY_DETECTION_DATE, DocStrKeyUtil.KEY_DETECTION_NUM,
            DocStrKeyUtil.KEY_DETECTION_OPRATOR, DocStrKeyUtil.KEY_CHECKOUT_EQUIPMENT,
            DocStrKeyUtil.KEY_PIPE_CONDITION_ASSESSMENT, DocStrKeyUtil.KEY_PIPE_ADVICE,
            DocStrKeyUtil.KEY_DEFECT_STATISTICS, DocStrKeyUtil.KEY_TABLE_PROJECT_PROFILE,
            DocStrKeyUtil.KEY_ADVICE_PIPE_SYNOPSIS};

    private final Context mContext;

    public DocMapUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Every key the template may ask for is present, so FreeMarker never meets a missing value.
     * The record XML holds no project header, so the header keys other than the project name and
     * the dates stay empty. Values are XML-escaped, as they are pasted into document.xml.
     */
    public Map<String, String> getDocMap(List<VideoInfo> videoInfoList) {
        Map<String, String> map = new HashMap<>();
        for (String key : HEAD_KEYS) {
            map.put(key, "");
        }
        // Titles ReportTextTitle_0 to _84 are string resources, so the report follows the app
        // language. A title the resources lack stays empty.
        for (int i = 0; i <= 84; i++) {
            String key = "ReportTextTitle_" + i;
            int resId = mContext.getResources().getIdentifier(key, "string", mContext.getPackageName());
            map.put(key, resId != 0 ? escape(mContext.getString(resId)) : "");
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        map.put(DocStrKeyUtil.KEY_REPORT_DATE, dateFormat.format(new Date()));
        map.put(DocStrKeyUtil.KEY_PIPE_ALL_COUNT, String.valueOf(videoInfoList.size()));

        long firstTime = 0;
        int[] levelCounts = new int[5];
        int defectCount = 0;
        for (VideoInfo videoInfo : videoInfoList) {
            File videoFile = new File(videoInfo.getVideoFilename());
            if (videoFile.exists() && (firstTime == 0 || videoFile.lastModified() < firstTime)) {
                firstTime = videoFile.lastModified();
            }
            if (videoInfo.getCapturePictures() == null) {
                continue;
            }
            for (CapturePicture picture : videoInfo.getCapturePictures()) {
                if (getPicPath(picture) == null) {
                    continue;
                }
                map.put(DocStrKeyUtil.KEY_DEFECT_PIC_DESCRIPTION + defectCount,
                        escape(getDescription(videoFile.getName(), picture)));
                levelCounts[getLevel(picture.getPipedefectCode())]++;
                defectCount++;
            }
        }
        if (firstTime != 0) {
            map.put(DocStrKeyUtil.KEY_DETECTION_DATE, dateFormat.format(new Date(firstTime)));
        }
        if (!videoInfoList.isEmpty()) {
            // The project name as ReportDataDialog names the docx: the first video's name up to
            // its last '_', where RecordFileNameUtil put the time.
            String name = new File(videoInfoList.get(0).getVideoFilename()).getName();
            int end = name.contains("_") ? name.lastIndexOf('_') : name.lastIndexOf('.');
            map.put(DocStrKeyUtil.KEY_DETECTION_NAME, escape(end > 0 ? name.substring(0, end) : name));
        }
        map.put(DocStrKeyUtil.KEY_DEFECT_COUNT, String.valueOf(defectCount));
        map.put(DocStrKeyUtil.KEY_DEFECT_level1_COUNT, String.valueOf(levelCounts[1]));
        map.put(DocStrKeyUtil.KEY_DEFECT_level2_COUNT, String.valueOf(levelCounts[2]));
        map.put(DocStrKeyUtil.KEY_DEFECT_level3_COUNT, String.valueOf(levelCounts[3]));
        map.put(DocStrKeyUtil.KEY_DEFECT_level4_COUNT, String.valueOf(levelCounts[4]));
        return map;
    }

    /**
     * Paths of the defect pictures of all videos, in list order.
     */
    public List<String> getDefectPicPathList(List<VideoInfo> videoInfoList) {
        List<String> list = new ArrayList<>();
        for (VideoInfo videoInfo : videoInfoList) {
            if (videoInfo.getCapturePictures() == null) {
                continue;
            }
            for (CapturePicture picture : videoInfo.getCapturePictures()) {
                String path = getPicPath(picture);
                if (path != null) {
                    list.add(path);
                }
            }
        }
        return list;
    }

    /**
     * Zip entry names of the pictures in the docx. image1 is the template's logo, so the defect
     * pictures start at image2.
     */
    public String[] getWordImageArrays(int count) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = "word/media/image" + (i + 2) + ".jpeg";
        }
        return names;
    }

    /**
     * One open stream per path; null where the file cannot be opened, which keeps the template's
     * picture. ZipUtils.replaceItems closes them.
     */
    public InputStream[] getPicInputStreamArrays(List<String> pathList) {
        InputStream[] streams = new InputStream[pathList.size()];
        for (int i = 0; i < pathList.size(); i++) {
            try {
                streams[i] = new FileInputStream(pathList.get(i));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return streams;
    }

    /**
     * The marked-up defect picture when there is one, else the captured picture; null when
     * neither file exists.
     */
    private String getPicPath(CapturePicture picture) {
        if (picture == null) {
            return null;
        }
        if (!TextUtils.isEmpty(picture.getDefectFilename()) && new File(picture.getDefectFilename()).isFile()) {
            return picture.getDefectFilename();
        }
        if (!TextUtils.isEmpty(picture.getFilename()) && new File(picture.getFilename()).isFile()) {
            return picture.getFilename();
        }
        return null;
    }

    /**
     * Defect code, video and time in the video, e.g. "PL2 pipe_0101.mp4 01:05". The timestamp is
     * whole seconds; one that is not a number is shown as it is.
     */
    private String getDescription(String videoName, CapturePicture picture) {
        String time = picture.getTimestamp() == null ? "" : picture.getTimestamp();
        try {
            int seconds = Integer.parseInt(time.trim());
            time = String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (NumberFormatException e) {
            // shown as stored
        }
        String code = picture.getPipedefectCode() == null ? "" : picture.getPipedefectCode();
        return code + " " + videoName + " " + time;
    }

    /**
     * Grade 1 to 4 from the last digit of the defect code, e.g. "PL2" is grade 2; 0 when there is
     * none.
     */
    private int getLevel(String code) {
        if (code != null) {
            for (int i = code.length() - 1; i >= 0; i--) {
                char ch = code.charAt(i);
                if (Character.isDigit(ch)) {
                    return ch >= '1' && ch <= '4' ? ch - '0' : 0;
                }
            }
        }
        return 0;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
