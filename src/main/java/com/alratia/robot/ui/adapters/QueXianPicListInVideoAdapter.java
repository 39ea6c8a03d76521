/*
 * Shows a strip of defect images loaded by Glide, with at most one row highlighted as selected.
 * mOneChoose holds the selected position. Setting a new image list resets it, and setmOneChoose
 * redraws every row so the highlight moves. When a click listener is registered, tapping a row
 * reports its position to the listener and records it as the selection.
 */
package com.alratia.robot.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.model.PipeDefectImage;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class QueXianPicListInVideoAdapter extends RecyclerView.Adapter<QueXianPicListInVideoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Position of the highlighted row. -1 matches no position, so nothing is highlighted.
     */
    private int mOneChoose = -1;

    private ArrayList<PipeDefectImage> mPipeDefectImages = new ArrayList<>();


    public int getmOneChoose() {
        return mOneChoose;
    }

    public QueXianPicListInVideoAdapter(Context context) {
        this.mContext = context;
    }

    public void setmOneChoose(int mOneChoose) {
        this.mOneChoose = mOneChoose;
        notifyDataSetChanged();
    }

    public ArrayList<PipeDefectImage> getmPipeDefectImages() {
        return mPipeDefectImages;
    }

    public void setmPipeDefectImages(ArrayList<PipeDefectImage> mPipeDefectImages) {
        // Cleared first because an index into the old list need not point at the same image in the
        // new one.
        mOneChoose = -1;
        this.mPipeDefectImages = mPipeDefectImages;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic_quexian_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set a colour because holders are recycled and may still carry the
        // highlight from another row.
        if (mOneChoose == position) {
            holder.flBg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPress));

        } else {
            holder.flBg.setBackgroundColor(mContext.getResources().getColor(R.color.colorLucency));

        }
        if (mPipeDefectImages.get(position) != null) {
            Glide.with(mContext).load(mPipeDefectImages.get(position).getFilename()).into(holder.pic);
        }

        // The click handler is attached only if a listener was set before this row was bound. A
        // click stores the position but does not notify the adapter, so the new highlight appears
        // only when rows are next bound, for example through setmOneChoose.
        if (listener != null) {
            holder.flBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.click(position);

                    mOneChoose = position;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mPipeDefectImages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView pic;
        private RelativeLayout bg;
        private FrameLayout flBg;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.img_quexianPic_item);
            bg = (RelativeLayout) itemView.findViewById(R.id.rl_container_quexianPic);
            flBg = (FrameLayout) itemView.findViewById(R.id.fl_container_quexianPic_item);
        }
    }

    public interface OnListClickListener {
        void click(int position);
    }


    private OnListClickListener listener;


    public void setListener(OnListClickListener listener) {
        this.listener = listener;
    }
}
