package com.alratia.robot.ui.impl;

import com.alratia.robot.model.PipeDefectImage;

/**
 * View side of VideoPlayerPresentImpl: the video page with its seek bar and defect pictures.
 */
public interface FileViewImpl {

    void showPicXmlInfo(PipeDefectImage pipeDefectImage);

    void isPlaying(boolean isPlaying);

    /**
     * @param progress play position in ms
     */
    void setPlayPlace(int progress);

    void showAllPlayTime(String time);

    void setSeekbarMax(int max);

    void setSeekbarProgress(int progress);

    void resetPlayView();

    /**
     * A frame was saved as {@code picName}.jpg in {@code picPath}.
     */
    void capturePicture(String picPath, String picName);
}
