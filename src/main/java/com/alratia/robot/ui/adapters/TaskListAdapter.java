package com.alratia.robot.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.databinding.RecordBantouListItemBinding;
import com.alratia.robot.model.RecordTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored project-info records (record_bantou_list_item rows) with at most one chosen row. A click
 * or one of the choose calls highlights a row and reports its index through OnDataChooseListener.
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {
    private final Context mContext;
    private List<RecordTaskInfo> mList = new ArrayList<>();
    // -1: no row chosen
    private int mChoosePosition = -1;
    private OnDataChooseListener mListener;

    public TaskListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows the list with no row chosen; null gives an empty list.
     */
    public void setList(List<RecordTaskInfo> list) {
        mList = list == null ? new ArrayList<>() : list;
        mChoosePosition = -1;
        notifyDataSetChanged();
    }

    public void setOnDataChooseListener(OnDataChooseListener listener) {
        mListener = listener;
    }

    private void choose(int position) {
        if (position < 0 || position >= mList.size()) {
            return;
        }
        mChoosePosition = position;
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.setData(position);
        }
    }

    public void setChooseByPosition(int position) {
        choose(position);
    }

    /**
     * Chooses the row whose record has this database id; nothing happens if none has.
     */
    public void setChooseByTaskId(int taskId) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == taskId) {
                choose(i);
                return;
            }
        }
    }

    public void chooseFirstItem() {
        choose(0);
    }

    public void chooseEndItem() {
        choose(mList.size() - 1);
    }

    /**
     * Moves one row up, from the first row round to the last; needs a chosen row.
     */
    public void chooseLastItem() {
        if (mChoosePosition == -1) {
            return;
        }
        choose(mChoosePosition == 0 ? mList.size() - 1 : mChoosePosition - 1);
    }

    /**
     * Moves one row down, from the last row round to the first; needs a chosen row.
     */
    public void chooseNextItem() {
        if (mChoosePosition == -1) {
            return;
        }
        choose(mChoosePosition == mList.size() - 1 ? 0 : mChoosePosition + 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecordBantouListItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordTaskInfo info = mList.get(position);
        RecordBantouListItemBinding b = holder.binding;
        b.tvTaskNameRecordHead.setText(info.getTask_name());
        b.tvTaskNumRecordHead.setText(info.getTask_num());
        b.tvTaskPlaceRecordHead.setText(info.getTask_place());
        b.tvTaskWellStartRecordHead.setText(info.getTask_wellStart());
        b.tvTaskWellEndRecordHead.setText(info.getTask_wellEnd());
        b.tvTaskDirectionRecordHead.setText(info.getTask_direction());
        b.tvTaskPipeKindRecordHead.setText(info.getTask_pipeKind());
        b.tvPipeMeterialsRecordHead.setText(info.getTask_meterials());
        b.tvPipeRadiusRecordHead.setText(info.getTask_pipeRadius());
        b.tvTaskUnitRecordHead.setText(info.getTask_unit());
        b.tvInspectorRecordHead.setText(info.getTask_inspector());
        b.recordItemContainer.setBackgroundColor(mContext.getResources().getColor(
                position == mChoosePosition ? R.color.colorPress : R.color.colorLucency));
        b.recordItemContainer.setOnClickListener(v -> choose(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RecordBantouListItemBinding binding;

        ViewHolder(RecordBantouListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnDataChooseListener {
        /** Row {@code id} (its index in the list) was chosen. */
        void setData(int id);
    }
}
