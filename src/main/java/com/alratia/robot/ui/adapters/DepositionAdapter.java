/*
 * RecyclerView adapter that lists files by name and keeps one selected row in mChoosePosition, set
 * by a tap and shown with a colorPress background. A long press opens a small popup whose delete
 * action removes the file at mChoosePosition from disk. It then passes that file's path to
 * FileUtil.updateSystemLibFile, clears the selection and calls
 * OnDepositionAdapterListener.onUpdateNeed. The deleted File stays in the list; the adapter only
 * signals that an update is needed.
 */
package com.alratia.robot.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DepositionAdapter extends RecyclerView.Adapter<DepositionAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount works before setList; setList ignores null and keeps the
     * current list.
     */
    private List<File> list = new ArrayList<>();
    private int mChoosePosition = -1;
    private OnCancelSureListener listener;

    public void setListener(OnCancelSureListener listener) {
        this.listener = listener;
    }

    public int getmChoosePosition() {
        return mChoosePosition;
    }

    public void setmChoosePosition(int mChoosePosition) {
        this.mChoosePosition = mChoosePosition;
        notifyDataSetChanged();
    }

    public List<File> getList() {
        return list;
    }

    public void setList(List<File> list) {
        if (list == null)
            return;
        this.list = list;
        notifyDataSetChanged();
    }

    public DepositionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_depositon, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textView.setText(list.get(position).getName());


        if (mChoosePosition == position) {
            holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPress));
        } else {

            holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorFloat));
            // The variable named press holds colorFloat and nopress holds colorPress, so an
            // unselected row shows colorPress while pressed and colorFloat when idle. The pressed
            // state is added first because the first matching entry wins.
            Drawable press = mContext.getResources().getDrawable(R.color.colorFloat);

            Drawable nopress = mContext.getResources().getDrawable(R.color.colorPress);

            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed},nopress);
            stateListDrawable.addState(new int[]{-android.R.attr.state_focused,-android.R.attr.state_selected,-android.R.attr.state_pressed},press);

            holder.bg.setBackgroundDrawable(stateListDrawable);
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

            bg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    getLayoutPosition();
                    final PopupWindow popupWindow = new PopupWindow();

                    popupWindow.setOutsideTouchable(true);
                    // Popup width and height are in pixels, not dp.
                    popupWindow.setWidth(150);
                    popupWindow.setHeight(80);
                    final TextView delete = new TextView(mContext);
                    delete.setGravity(Gravity.CENTER);
                    delete.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_rectangle));
                    delete.setText(mContext.getString(R.string.delete));
                    delete.setClickable(true);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The delete acts on mChoosePosition at click time, not on a position
                            // captured when the popup opened.
                            String absolutePath = list.get(mChoosePosition).getAbsolutePath();
                            list.get(mChoosePosition).delete();

                            FileUtil.updateSystemLibFile(absolutePath);

                            // The selection is cleared before the listener runs, so any rebind
                            // started from onUpdateNeed draws no highlight.
                            mChoosePosition = -1;

                            if (onDepositionAdapterListener != null) {
                                onDepositionAdapterListener.onUpdateNeed();
                            }

                            if (popupWindow != null)
                                popupWindow.dismiss();

                        }
                    });
                    popupWindow.setContentView(delete);

                    // Anchored below the long-pressed row.
                    popupWindow.showAsDropDown(bg);

                    // Returning false leaves the long press unconsumed, so on release the tap
                    // listener below also runs and selects this row, the one the delete action
                    // reads from mChoosePosition.
                    return false;
                }
            });

            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The row's current layout position becomes the selection, and the full rebind
                    // moves the highlight.
                    mChoosePosition = getLayoutPosition();

                    notifyDataSetChanged();

                }
            });
        }
    }

    private OnDepositionAdapterListener onDepositionAdapterListener;

    public void setOnDepositionAdapterListener(OnDepositionAdapterListener onDepositionAdapterListener) {
        this.onDepositionAdapterListener = onDepositionAdapterListener;
    }

   /**
    * Called after each delete from the popup.
    */
   public interface OnDepositionAdapterListener {
        void onUpdateNeed();
    }
}
