/*
 * Feeds a RecyclerView with log entries, one dialog_log_item row per LogShowInfo, showing its
 * time, operation and status text. The caller supplies or swaps the list through the setter.
 * getItemCount and onBindViewHolder read that list directly, so the row count and contents reflect
 * whichever list is currently held.
 */
package com.alratia.robot.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.model.LogShowInfo;

import java.util.ArrayList;
import java.util.List;

public class LogShowAdapter extends RecyclerView.Adapter<LogShowAdapter.ViewHolder> {

    private Context mContext;
    private List<LogShowInfo> mDataList = new ArrayList<>();


    public LogShowAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Swaps the backing list reference without calling any notify method, so the caller must
     * refresh the RecyclerView afterwards. A null list would make getItemCount throw.
     */
    public void setmDataList(List<LogShowInfo> mDataList) {
        this.mDataList = mDataList;
    }

    public List<LogShowInfo> getmDataList() {
        return mDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_log_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A null time or operation value is shown as an empty string instead of being passed to
        // setText.
        holder.tvTime.setText(mDataList.get(position).getTime() == null ? "" : mDataList.get(position).getTime());
        holder.tvOperate.setText(mDataList.get(position).getOperate() == null ? "" : mDataList.get(position).getOperate());
        String s = mDataList.get(position).getStatus() == null ? "" : mDataList.get(position).getStatus();

        // A null or empty status hides both the status label and its divider line. The else branch
        // makes them visible again because a recycled holder may have hidden them for an earlier
        // row.
        if ("".equals(s)) {
            holder.tvStatus.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.VISIBLE);

            holder.tvStatus.setText(s);
        }


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime, tvOperate, tvStatus;
        private View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tvLogItemTime);
            tvOperate = (TextView) itemView.findViewById(R.id.tvLogItemOperate);
            tvStatus = (TextView) itemView.findViewById(R.id.tvLogItemStatus);
            vLine = (View) itemView.findViewById(R.id.viewLogLine);
        }
    }
}
