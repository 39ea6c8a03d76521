/*
 * Shows file names in a RecyclerView and keeps at most one of them selected. A parallel list of
 * booleans marks the selected row, and choosePosition holds that row's index, or -1 when none is
 * selected. Every selection path ends in setFileNameItemClickBg: a tap, setChooseByPosition, or
 * the first, last, previous and next methods. That method updates both, redraws the list and tells
 * the listener the name and whether it is now selected.
 */
package com.alratia.robot.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.utils.Debug;

import java.util.ArrayList;
import java.util.List;

/*设置主界面配置页面导入路径选择配置文件文件名列表*/
public class RemindimportListDialogAdapter extends RecyclerView.Adapter<RemindimportListDialogAdapter.ViewHolder> {
    private List<String> flist;
    /**
     * One flag per entry of flist, at the same index, with true marking the selected row. The
     * constructor and setList rebuild it so the two lists stay the same length.
     */
    private List<Boolean> isClicks;
    private Context context;
    private OnDataImportDialogListener listener;
    private int choosePosition = -1;//点中的位置，-1表示没有点中任何

    public RemindimportListDialogAdapter(Context context, List<String> filelist) {
        this.context = context;
        flist = filelist;
        isClicks = new ArrayList<>();
        isClicks.clear();
        for (int i = 0; i < flist.size(); i++) {
            isClicks.add(false);
        }
    }

    /**
     * Null is ignored. Otherwise the names are replaced, the selection is dropped and one false
     * flag is rebuilt per name before the redraw. The listener is not told that the old selection
     * is gone.
     */
    public void setList(List<String> list) {
        if (list != null) {
            flist = list;
            choosePosition = -1;
            isClicks.clear();
            for (int i = 0; i < flist.size(); i++) {
                isClicks.add(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public RemindimportListDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remind_importlistdialog, parent, false);
        ViewHolder v = new ViewHolder(view);
        return v;
    }

    @Override
    public void onBindViewHolder(final RemindimportListDialogAdapter.ViewHolder viewHolder, final int position) {
        // The row's look comes only from its flag. Unselected rows get the line drawable with
        // colorBase text, and the selected row gets a colorBase background with black text.
        viewHolder.name.setText(flist.get(position));
        //检测是否被选中，改变背景颜色，true为已点击，false为未点击
        if (!isClicks.get(position)) {//未点击
            viewHolder.container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_item_line2));
            setTextColorYellow(true, viewHolder);
        } else {
            //点击后的背景
            viewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.colorBase));
            setTextColorYellow(false, viewHolder);
        }

        //点击事件
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            // The position bound here goes to setFileNameItemClickBg. Tapping the selected row
            // deselects it, and tapping any other row selects it alone.
            @Override
            public void onClick(View v) {
                //遍历集合，改变isClick的值
                setFileNameItemClickBg(position);
            }
        });
    }

    /*文件项黄色背景时设置字体颜色*/
    private void setTextColorYellow(boolean state, ViewHolder viewHolder) {
        int color;
        if (state) {//未选中
            color = context.getResources().getColor(R.color.colorBase);
        } else {//选中
            color = context.getResources().getColor(android.R.color.black);
        }
        viewHolder.name.setTextColor(color);
    }

    /*用户手动点击改变背景***********************************/
    private void setFileNameItemClickBg(int position) {
        // An index at or past the flag count returns with no change and no callback.
        if (position >= isClicks.size()) return;
        // A second tap on the selected row clears it and resets choosePosition to -1, so the
        // listener then receives the name with false.
        if (isClicks.get(position)) {    //点击过的情况
            isClicks.set(position, false);//把点击过去掉
            choosePosition = -1;
        } else {
            // Every flag is cleared before the new one is set, which keeps at most one row
            // selected.
            for (int j = 0; j < isClicks.size(); j++) { //没点击过的
                isClicks.set(j, false);
            }
            isClicks.set(position, true);
            choosePosition = position;
        }
        notifyDataSetChanged();
        // The listener gets the flag's new value after the redraw request. For example, tapping
        // row 2 while row 0 is selected sends flist.get(2) with true.
        if (listener != null) {
            listener.setFileNameData(flist.get(position), isClicks.get(position));
        }
    }

    /*设置默认选择主机配置时默认选中项目项*/
    public void setChooseByPosition(int chooseIndex) {
        // Indices outside the list are ignored. A valid index always ends up selected, even if it
        // was already selected, because setAllChoose clears the flags first.
        if ((chooseIndex < 0) || (chooseIndex >= flist.size())) return;
        setAllChoose(chooseIndex);
    }

    /*按任务号查找对应的配置文件，目前只打印文件名列表*/
    public void setChooseByTaskId(int taskId) {
        // Only logs the task id and, for a non-negative id, each file name; the selection is not
        // touched.
        Debug.d("recordHeadIdFind：comeId = " + taskId);
        if (taskId < 0) return;
        for (int i = 0; i < flist.size(); i++) {
            Debug.d("recordHeadIdFind：findId " + i + " = " + flist.get(i));
        }
    }

    /*将全部设为未选中，选中其中某个*/
    private void setAllChoose(int chooseIndex) {
        // Returns on an empty list, which also keeps chooseEndItem from passing -1. Clearing the
        // flags first makes setFileNameItemClickBg take its select branch, so this path never
        // toggles a row off.
        if (isClicks.size() == 0) return;
        for (int i = 0; i < isClicks.size(); i++) { //清除全部其它点击项
            isClicks.set(i, false);
        }
        setFileNameItemClickBg(chooseIndex);
    }

    /*选择第1项*/
    public void chooseFirstItem() {
        setAllChoose(0);
    }

    /*选择最后一项*/
    public void chooseEndItem() {
        setAllChoose(isClicks.size() - 1);
    }

    /*选择上一项*/
    public void chooseLastItem() {
        // Moves the selection up one row and wraps around, doing nothing when no row is selected.
        // With 4 names, row 2 becomes 1 and row 0 becomes 3.
        if (choosePosition == -1) return;//没有选中任何项目
        if (choosePosition == 0) {//已经选到第一项
            chooseEndItem();//到最后一项
            return;
        }
        setAllChoose(choosePosition - 1);
    }

    /*选择下一项*/
    public void chooseNextItem() {
        // Moves the selection down one row and wraps around. With 4 names, row 1 becomes 2 and row
        // 3 becomes 0.
        if (choosePosition == -1) return;//没有选中任何项目
        if (choosePosition == isClicks.size() - 1) {//已经选到最后一项
            chooseFirstItem();//回到第一项
            return;
        }
        setAllChoose(choosePosition + 1);
    }

    @Override
    public int getItemCount() {
        return flist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_remind_import_filename);
            container = itemView.findViewById(R.id.item_remind_import_container);
        }
    }

    public void setOnDataImportDialogListener(OnDataImportDialogListener onDataImportDialogListener) {
        this.listener = onDataImportDialogListener;
    }

    /*自定义用于监听点击时间Interface*/
    public interface OnDataImportDialogListener {
        /**
         * Gets the name of the row just tapped or chosen, and true if it is now selected or false
         * if it was just deselected.
         */
        void setFileNameData(String fileName, boolean isClick);
    }
}
