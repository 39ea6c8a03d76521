/*
 * Checks that ZipUtils.replaceItems copies a template zip into a new one, putting a new
 * word/document.xml and new pictures in place by name. Each template entry holds "old " plus its
 * name, so the output shows for every entry whether it was copied or replaced. A picture missing
 * from the template is added, and a null stream keeps the template's entry.
 */
package com.alratia.robot.utils.doc_utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ZipUtilsTest {

    /**
     * The report docx is the template zip with word/document.xml and the named pictures swapped;
     * other entries stay, a picture the template lacks is added, a null stream keeps the old one.
     */
    @Test
    public void reportZipGetsTheNewDocumentAndPictures() throws Exception {
        ByteArrayOutputStream template = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(template)) {
            // Two of the three pictures to be replaced exist in the template; image3 does not.
            for (String name : new String[]{"[Content_Types].xml", "word/document.xml", "word/media/image1.png", "word/media/image2.png"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(("old " + name).getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        ZipUtils.replaceItems(ZipUtils.wrapZipInputStream(new ByteArrayInputStream(template.toByteArray())),
                ZipUtils.wrapZipOutputStream(docx), "word/document.xml", text("report"),
                new String[]{"word/media/image1.png", "word/media/image2.png", "word/media/image3.png"},
                new InputStream[]{text("pic1"), null, text("pic3")});

        // Map equality ignores order, so the check covers names and contents only; LinkedHashMap
        // keeps failure messages in zip order.
        Map<String, String> out = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(docx.toByteArray()))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                // readAllBytes stops at the end of the current entry, not of the zip.
                out.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("[Content_Types].xml", "old [Content_Types].xml");
        expected.put("word/document.xml", "report");
        expected.put("word/media/image1.png", "pic1");
        expected.put("word/media/image2.png", "old word/media/image2.png");
        expected.put("word/media/image3.png", "pic3");
        assertEquals(expected, out);
    }

    private static InputStream text(String s) {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }
}
