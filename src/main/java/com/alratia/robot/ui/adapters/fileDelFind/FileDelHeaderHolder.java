package com.alratia.robot.ui.adapters.fileDelFind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;

/**
 * Section header of FileDelAdapter (item_header_filedelete): folder name, open/close toggle, file
 * count, and the delete-for-good and restore buttons of the whole folder.
 */
public class FileDelHeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView, openView, tvFileCount, tvShiftDel, tvFileRestore;

    public FileDelHeaderHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_section_title);
        openView = itemView.findViewById(R.id.tv_open);
        tvFileCount = itemView.findViewById(R.id.tvSubFileCount);
        tvShiftDel = itemView.findViewById(R.id.tvShiftDelete);
        tvFileRestore = itemView.findViewById(R.id.tvFileRestore);
    }
}
