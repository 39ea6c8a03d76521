/*
 * Looks up the four views of a file row once, when the holder is built, so the adapter can set
 * background, icon, name and chosen mark through the public fields on every bind without searching
 * the row again.
 */
package com.alratia.robot.ui.adapters.filegroups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;

/**
 * File row of FileGroupAdapter (file_item): background, type icon, name and the chosen mark.
 */
public class DescHolder extends RecyclerView.ViewHolder {
    public View bg;
    public ImageView img, chooseImg;
    public TextView text;

    public DescHolder(View itemView) {
        super(itemView);
        bg = itemView.findViewById(R.id.item);
        img = itemView.findViewById(R.id.item_img);
        text = itemView.findViewById(R.id.item_text);
        chooseImg = itemView.findViewById(R.id.item_choose);
    }
}
