/*
 * Holds the text views of one deleted-file row for FileDelAdapter, found once by id when the
 * holder is built and read by the adapter as public fields.
 */
package com.alratia.robot.ui.adapters.fileDelFind;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;

public class FileDelDescHolder extends RecyclerView.ViewHolder {
    public TextView tvFileDelTime, tvFileLeftTime, tvFileName, tvShiftDel, tvFileRestore, tvSubFileCount,tvFileSize;

    public FileDelDescHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        // The delete-time view is the one with id tv_title in the row layout.
        tvFileDelTime = itemView.findViewById(R.id.tv_title);
        tvSubFileCount = itemView.findViewById(R.id.tvSubFileCount);
        tvFileLeftTime = itemView.findViewById(R.id.tvLeftTime);
        tvFileName = itemView.findViewById(R.id.tvFileName);
        tvShiftDel = itemView.findViewById(R.id.tvShiftDelete);
        tvFileRestore = itemView.findViewById(R.id.tvFileRestore);
        tvFileSize = itemView.findViewById(R.id.tvFileSize);

    }

}
