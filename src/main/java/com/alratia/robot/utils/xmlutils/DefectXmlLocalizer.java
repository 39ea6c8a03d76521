/*
 * Reads the DefectTypes.xml asset with a pull parser and writes an equivalent document through a
 * serializer. Along the way, the text of Name and Content elements is replaced with a string
 * resource whenever one with the matching name exists. Integer text in an Index or Level element
 * updates one of three running indexes, chosen by the element that encloses it, and buildKey joins
 * those indexes into the resource name. An Index or Level therefore has to come before the Name or
 * Content it is meant to key. The rewritten XML is held in memory and returned as a new byte
 * stream.
 */
package com.alratia.robot.utils.xmlutils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * 缺陷XML本地化工具类
 * 根据Index/Level标签的序号查找对应的字符串资源
 */
public class DefectXmlLocalizer {

    /**
     * 获取多语言版本的缺陷类型XML数据流
     * @param context 上下文
     * @return 本地化后的XML数据流
     * @throws Exception 可能的异常
     */
    public static InputStream getLocalizedDefectTypes(Context context) throws Exception {
        Resources resources = context.getResources();
        // The finally block closes this asset stream on every path, parse errors included; the
        // returned stream is a separate in-memory copy for the caller.
        InputStream originalStream = context.getAssets().open("DefectTypes.xml");
        try {

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(originalStream, "utf-8");

        // 初始化XML序列化器
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        serializer.startDocument("utf-8", true);

        // 标签栈用于跟踪嵌套关系
        Stack<String> tagStack = new Stack<>();
        // 当前特殊标签的索引
        int typeIndex = -1;    // 缺陷类型索引
        // All three indexes start at -1 and are not reset when a new parent element opens, so a
        // Name met before its own Index is keyed with the previous sibling's value or with -1.
        int defectIndex = -1;  // Defect索引
        int contentIndex = -1; // DefectDescribe的内容索引

        // The first event is START_DOCUMENT, whose name is null and which matches no case; next()
        // reports only tags, text and END_DOCUMENT, so comments in the asset are not copied.
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String tagName = parser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // This push and the pop on END_TAG keep the stack top equal to the innermost
                    // open element, which the TEXT case relies on.
                    tagStack.push(tagName);

                    // 处理开始标签
                    serializer.startTag(null, tagName);
                    // 保留原始属性
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        serializer.attribute(null, parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    break;

                case XmlPullParser.TEXT:
                    String originalText = parser.getText();
                    String currentText = originalText;

                    // Whitespace between tags also arrives as TEXT, with the parent element on top
                    // of the stack, and is copied unchanged.
                    if (!tagStack.isEmpty()) {
                        String currentTag = tagStack.peek(); // 当前所在的标签
                        if ("Name".equals(currentTag) || "Content".equals(currentTag)) {
                            String resIdKey = buildKey(currentTag, tagStack, typeIndex, defectIndex, contentIndex);
                            if (resIdKey != null) {
                                // getIdentifier returns 0 when no string has that name, and the
                                // source text is then kept; for example, a Name under Defect with
                                // typeIndex 2 and defectIndex 5 looks up defect_name_2_5.
                                int resId = resources.getIdentifier(resIdKey, "string", context.getPackageName());
                                if (resId != 0) {
                                    currentText = resources.getString(resId);
                                }
                            }
                        }
                        // 读取Index/Level的值作为对应父标签的索引
                        if (("Index".equals(currentTag) || "Level".equals(currentTag))
                                && tagStack.size() >= 2) {
                            String parentTag = tagStack.get(tagStack.size() - 2);
                            // The text must be an integer once trimmed, or NumberFormatException
                            // leaves the method; a Level of "3" under DefectDescribe sets
                            // contentIndex to 3, and parents other than the three listed are
                            // ignored.
                            int index = Integer.parseInt(currentText.trim());
                            if("DefectType".equals(parentTag)) {
                                typeIndex = index;
                            }else if("Defect".equals(parentTag)) {
                                defectIndex = index;
                            }else if("DefectDescribe".equals(parentTag)) {
                                contentIndex = index;
                            }
                        }
                    }
                    serializer.text(currentText);
                    break;

                case XmlPullParser.END_TAG:
                    // 处理结束标签
                    serializer.endTag(null, tagName);
                    tagStack.pop();
                    break;
            }

            eventType = parser.next();
        }

        serializer.endDocument();

        // 转换为输入流返回
        String xmlContent = writer.toString();
        // The bytes are encoded as UTF-8, matching the encoding declared by startDocument.
        return new ByteArrayInputStream(xmlContent.getBytes("utf-8"));
        } finally {
            originalStream.close();
        }
    }

    /**
     * 构建对应的资源键名
     */
    private static String buildKey(String tagName, Stack<String> tagStack,
                                   int typeIndex, int defectIndex, int contentIndex) {
        // A Name with no parent, or whose parent is neither DefectType nor Defect, yields null and
        // keeps its original text. A Content key uses all three indexes whatever its parent, so
        // indexes 1, 4 and 0 give defect_content_1_4_0.
        if ("Name".equals(tagName)) {
            // 区分是DefectType的Name还是Defect的Name
            if (tagStack.size() >= 2) {
                String parentTag = tagStack.get(tagStack.size() - 2);
                if ("DefectType".equals(parentTag)) {
                    return "defect_type_name_" + typeIndex;
                } else if ("Defect".equals(parentTag)) {
                    // defect_name_{defectTypeIndex}_{defectIndex}
                    return "defect_name_" + typeIndex + "_" + defectIndex;
                }
            }
        } else if ("Content".equals(tagName)) {
            // defect_content_{defectTypeIndex}_{defectIndex}_{contentIndex}
            return "defect_content_" + typeIndex + "_" + defectIndex + "_" + contentIndex;
        }
        return null;
    }
}
