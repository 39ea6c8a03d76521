/*
 * Lists File objects in a RecyclerView by their names without extension, and tracks the chosen
 * rows as positions in mChoosePositionList. A tap toggles the row's position in that list. When
 * mIsOnlyChooseOne is set, choosing a row first drops all other choices. Chosen rows are drawn in
 * colorPress; the others get colorFloat with a selector that shows colorPress while pressed.
 * Callers read the chosen positions through getmChoosePosition and can add or clear them from
 * code.
 */
package com.alratia.robot.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.base.impls.OnCancelSureListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportDataAdapter extends RecyclerView.Adapter<ReportDataAdapter.ViewHolder> {
    private List<File> list;
    private Context mContext;
    private OnCancelSureListener listener;//对话框到调用者的数据
    private OnDepositionAdapterListener onDepositionAdapterListener;
    private boolean mIsOnlyChooseOne;
    /**
     * Holds indexes into list, not files. setList does not clear it, so after a list change the
     * entries still point at the same indexes.
     */
    private List<Integer> mChoosePositionList = new ArrayList<>();

    public ReportDataAdapter(Context context) {
        mContext = context;
    }

    public void setListener(OnCancelSureListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, so the caller's changes to it affect which rows are drawn as chosen.
     */
    public List<Integer> getmChoosePosition() {
        return mChoosePositionList;
    }

    /**
     * Adds a position only when it is new and below the list size, and adds nothing while no list
     * is set. mIsOnlyChooseOne is not applied here. The list is redrawn in every case.
     */
    public void addChoosePosition(int mChoosePosition) {
        if (!mChoosePositionList.contains(mChoosePosition)) {
            if (list != null && mChoosePosition < list.size()) {
                this.mChoosePositionList.add(mChoosePosition);
            }
        }
        notifyDataSetChanged();
    }

    public void clearChoosePosition() {
        this.mChoosePositionList.clear();
        notifyDataSetChanged();
    }

    public List<File> getList() {
        return list;
    }

    /**
     * A null list is ignored and the current list is kept.
     */
    public void setList(List<File> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    public void setmIsOnlyChooseOne(boolean mIsOnlyChooseOne) {
        this.mIsOnlyChooseOne = mIsOnlyChooseOne;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_depositon, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the part from the last dot on is cut. For example, "a.b.txt" shows as "a.b", a name
        // with no dot shows whole, and ".cfg" shows as empty text.
        String dataName = list.get(position).getName();
        if (dataName.contains(".")) {
            dataName = dataName.substring(0, dataName.lastIndexOf("."));//去后缀".xxx"
        }
        holder.textView.setText(dataName);

        if (mChoosePositionList.contains(position)) {
            holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPress));
        } else {
            holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorFloat));
            // The selector replaces the plain color set just above. The pressed entry is added
            // first because StateListDrawable uses the first entry that matches. The second entry
            // matches only when the row is not focused, selected or pressed.
            Drawable p = mContext.getResources().getDrawable(R.color.colorFloat);//原来颜色
            Drawable t = mContext.getResources().getDrawable(R.color.colorPress);//点中颜色
            StateListDrawable selector = new StateListDrawable();

            selector.addState(new int[]{android.R.attr.state_pressed}, t);//t按下时候背景色
            // 未获得焦点状态
            selector.addState(new int[]{
                    -android.R.attr.state_focused,
                    -android.R.attr.state_selected,
                    -android.R.attr.state_pressed}, p);
            holder.bg.setBackgroundDrawable(selector);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout bg;
        private TextView textView;
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.cl_container);
            textView = itemView.findViewById(R.id.tv_depositionData);
            imageView = itemView.findViewById(R.id.img_depositionData);

            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time from the current layout rather than
                    // captured at bind time.
                    int position = ViewHolder.this.getLayoutPosition();
                    // remove(indexOf(...)) removes by index. On a List<Integer>, remove(int) with
                    // the position itself would treat it as an index, not as the value.
                    if (mChoosePositionList.contains(position)) {
                        mChoosePositionList.remove(mChoosePositionList.indexOf(position));
                    } else {
                        // In single-choice mode, other choices are dropped before adding. For
                        // example, with [1] chosen, tapping row 3 gives [3]; without that mode it
                        // gives [1, 3].
                        if (mIsOnlyChooseOne) {
                            mChoosePositionList.clear();
                        }
                        mChoosePositionList.add(position);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setOnDepositionAdapterListener(OnDepositionAdapterListener onDepositionAdapterListener) {
        this.onDepositionAdapterListener = onDepositionAdapterListener;
    }

    public interface OnDepositionAdapterListener {
        void onUpdateNeed();
    }
}
