package com.alratia.robot.ui.adapters;

/**
 * Only its long-click listener type is in use, stored by FileGroupAdapter.
 */
public class FileListAdapter {

    public interface OnItemLongClickListener {
    }
}
