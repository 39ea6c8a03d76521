package com.alratia.robot.utils;

import android.util.Xml;

import com.alratia.robot.model.CapturePicture;
import com.alratia.robot.model.DepositionInfo;
import com.alratia.robot.model.PipeDefectImage;
import com.alratia.robot.model.VideoInfo;
import com.alratia.robot.utils.xmlutils.ReadFileUtil;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;

/**
 * Reads the XML that goes with a video or a captured picture. It lies either in a file of the
 * same name ending in .xml (fromFileEnd false) or at the end of the media file itself, behind
 * its length and the 0xAF 0xFA mark (fromFileEnd true, see ReadFileUtil.readFileFromEnd).
 * <pre>
 * &lt;VideoInfo&gt;
 *     &lt;VideoFilename&gt;…&lt;/VideoFilename&gt;
 *     &lt;CapturePicture&gt;&lt;Filename/&gt;&lt;DefectFilename/&gt;&lt;PipedefectCode/&gt;&lt;Timestamp/&gt;&lt;/CapturePicture&gt; …
 * &lt;/VideoInfo&gt;
 * &lt;PipeDefectImage&gt;&lt;Filename&gt;…&lt;/Filename&gt;&lt;/PipeDefectImage&gt;
 * </pre>
 */
public class PullXmlParseUtil {

    /**
     * @return null when there is no such XML or it cannot be parsed. Without a VideoFilename the
     * given path stands for the video.
     */
    public static VideoInfo getVideoRecordXml(String path, boolean fromFileEnd) {
        XmlPullParser parser = openParser(path, fromFileEnd);
        if (parser == null) {
            return null;
        }
        try {
            VideoInfo info = null;
            CapturePicture picture = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG && "CapturePicture".equals(parser.getName())) {
                    picture = null;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("VideoInfo".equals(tag)) {
                    info = new VideoInfo();
                } else if (info == null) {
                    continue;
                } else if ("CapturePicture".equals(tag)) {
                    picture = new CapturePicture();
                    info.getCapturePictures().add(picture);
                } else if ("VideoFilename".equals(tag)) {
                    info.setVideoFilename(parser.nextText());
                } else if (picture != null) {
                    if ("Filename".equals(tag)) {
                        picture.setFilename(parser.nextText());
                    } else if ("DefectFilename".equals(tag)) {
                        picture.setDefectFilename(parser.nextText());
                    } else if ("PipedefectCode".equals(tag)) {
                        picture.setPipedefectCode(parser.nextText());
                    } else if ("Timestamp".equals(tag)) {
                        picture.setTimestamp(parser.nextText());
                    }
                }
            }
            if (info != null && info.getVideoFilename() == null) {
                info.setVideoFilename(path);
            }
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return null when there is no such XML or it cannot be parsed. Without a Filename the
     * picture itself is the image.
     */
    public static PipeDefectImage getPicQueXianXml(String picPath, boolean fromFileEnd) {
        XmlPullParser parser = openParser(picPath, fromFileEnd);
        if (parser == null) {
            return null;
        }
        try {
            PipeDefectImage image = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("PipeDefectImage".equals(parser.getName())) {
                    image = new PipeDefectImage();
                } else if (image != null && "Filename".equals(parser.getName())) {
                    image.setFilename(parser.nextText());
                }
            }
            if (image != null && image.getFilename() == null) {
                image.setFilename(picPath);
            }
            return image;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Text of the index-th (from 1) element with the tag, e.g. CameraTime in a camera's reply;
     * null when there is none or the text is not XML.
     */
    public static String parseStringXmlByTag(String xml, String tag, int index) {
        if (xml == null) {
            return null;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int found = 0;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && tag.equals(parser.getName()) && ++found == index) {
                    return parser.nextText();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes the deposition record, with all its samples, to its filePath.
     */
    public static boolean writeDepositonData(DepositionInfo info) {
        if (info == null || info.getFilePath() == null) {
            return false;
        }
        File file = new File(info.getFilePath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(info);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static XmlPullParser openParser(String path, boolean fromFileEnd) {
        if (path == null) {
            return null;
        }
        try {
            String xml = fromFileEnd ? ReadFileUtil.readFileFromEnd(path) : readXmlFile(FileUtil.replacePostFix(path, ".xml"));
            if (xml == null) {
                return null;
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            return parser;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String readXmlFile(String xmlPath) throws IOException {
        File file = new File(xmlPath);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("utf-8");
        }
    }
}
