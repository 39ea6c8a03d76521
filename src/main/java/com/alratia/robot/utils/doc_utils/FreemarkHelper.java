/*
 * Renders a FreeMarker template, loaded from a directory, with a data map into a UTF-8 file and
 * returns that file's absolute path. It returns null when an IOException or TemplateException is
 * caught, and it deletes the partial file if rendering fails. A private helper reads a whole file
 * into bytes and encodes them with Base64Coder.
 */
package com.alratia.robot.utils.doc_utils;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.Version;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Map;

public class FreemarkHelper {

    public static String createWord(String loadingFilePath, String templateName, String outDirPath, String outFileName, Map map){

        // A new Configuration is built on each call, so loaded templates are not cached from one
        // call to the next.
        Configuration configuration = new Configuration(new Version(2, 3, 0));
        configuration.setDefaultEncoding("utf-8");

        try {
            configuration.setDirectoryForTemplateLoading(new File(loadingFilePath));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        Template t = null;
        try {
            t = configuration.getTemplate(templateName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        File outFile = new File(outDirPath, outFileName);

        Writer out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        try {
            // Names the template uses must be keys in map.
            t.process(map, out);
            out.flush();
            out.close();
            // The finally block still runs after this return and closes out again. Closing an
            // already closed Writer has no effect.
            return outFile.getAbsolutePath();
        } catch (TemplateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This is reached only after a caught exception, so a half-written output file is not left
        // behind.
        outFile.delete();
        return null;
    }

    private static String getImageStr(String imgFile) {// 将图片文件转化为字节数组字符串，并对其进行Base64编码处理
        InputStream in = null;
        byte[] data = null;
        // 读取图片字节数组
        try {
            in = new FileInputStream(imgFile);
            // The array is sized from available() and filled by a single read.
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 对字节数组Base64编码
        return Base64Coder.encodeLines(data);
    }

}
