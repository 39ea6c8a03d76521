package com.alratia.robot.ui.impl;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alratia.robot.model.RecordTaskInfo;

/**
 * View side of RecordHeadPresenter: the project-info input dialog.
 */
public interface RecordHeadViewImpl {

    Context getContext();

    FragmentManager getMyFragmentManager();

    /**
     * Closes the input with this record; null when the form was left empty.
     */
    void commit(RecordTaskInfo taskInfo);

    void runOnMainThread(Runnable runnable);

    void scrollToPosition(int itemCount);

    /**
     * Fills the edit fields from the record.
     */
    void initEdtData(RecordTaskInfo recordTaskInfo);
}
