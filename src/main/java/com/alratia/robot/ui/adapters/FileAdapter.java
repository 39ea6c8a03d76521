/*
 * RecyclerView adapter that shows one row per FileItem with its name and an upgrade button;
 * tapping the button passes the file name and its USB flag to OnUpgradeDialogListener.upgrade. The
 * list is kept as passed to the constructor, so later changes to it show only after the caller
 * notifies the adapter.
 */
package com.alratia.robot.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.model.FileItem;

import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    private OnUpgradeDialogListener onUpgradeDialogListener;
    private ArrayList<FileItem> fileItemList;

    public FileAdapter(ArrayList<FileItem> fileItemList) {
        this.fileItemList = fileItemList;
    }

    public void setOnUpgradeDialogListener(OnUpgradeDialogListener onUpgradeDialogListener) {
        this.onUpgradeDialogListener = onUpgradeDialogListener;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upgrade_item_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        FileItem fileItem = fileItemList.get(position);
        holder.fileNameTextView.setText(fileItem.getFileName());
        // Set on each bind since holders are recycled; it captures this bind's FileItem, and a tap
        // does nothing while no listener is set.
        holder.upgradeButton.setOnClickListener(view -> {
            if (onUpgradeDialogListener != null) {
                onUpgradeDialogListener.upgrade(fileItem.getFileName(), fileItem.isUsbFile());
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileItemList.size();
    }

    /**
     * Static because it only holds the two views and needs no adapter state.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {
        TextView fileNameTextView;
        Button upgradeButton;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            fileNameTextView = itemView.findViewById(R.id.file_name);
            upgradeButton = itemView.findViewById(R.id.upgrade_button);
        }
    }

    public interface OnUpgradeDialogListener {
        void upgrade(String fileName, boolean isUsbFile);
    }
}
