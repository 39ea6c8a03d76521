package com.alratia.robot.model.doc_bean;

/**
 * Base of the report summaries, such as AdviceSynopsisInfo.
 */
public class EssentialInfo {
}
