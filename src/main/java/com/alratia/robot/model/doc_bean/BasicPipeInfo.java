package com.alratia.robot.model.doc_bean;

/**
 * Base of the per-pipe report rows (AdviceSynopsisInfo.PipeAdviceInfo, ConditionAssissmentInfo
 * and DefectStatisticsInfo rows).
 */
public class BasicPipeInfo {
}
