package com.alratia.robot.ui.adapters.filegroups;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;

/**
 * Section header of FileGroupAdapter (item_header_filegroup): folder name and the open/close
 * toggle.
 */
public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView, openView;

    public HeaderHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_section_title);
        openView = itemView.findViewById(R.id.tv_open);
    }
}
