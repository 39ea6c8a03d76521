/*
 * Shows one row per SpecialistModelInfo with its device and data style. Items that show limits get
 * the current value, the min and max, and a normal or abnormal status from an inclusive range
 * check. Items that hide limits get a text message and take their status from the state string and
 * the abnormal flag. Each row has a set button, shown or left invisible per item, that passes that
 * item's data style and device to an OnListSetMaxMinClickListener. The caller owns the list
 * through getList and setList.
 */
package com.alratia.robot.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.model.SpecialistModelInfo;

import java.util.ArrayList;
import java.util.List;

public class SpecialistAdapter extends RecyclerView.Adapter<SpecialistAdapter.ViewHolder> {
    /**
     * Starts empty so that getItemCount works before setList is called.
     */
    private List<SpecialistModelInfo> list;
    private Context mContext;
    private OnListSetMaxMinClickListener listSetMaxMinClickListener;//对整个界面设置最大最小预警值事件回调

    public SpecialistAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    /**
     * Returns the backing list itself, so edits to it change the rows once the view is rebound.
     */
    public List<SpecialistModelInfo> getList() {
        return list;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so rows change only on a later notify
     * or rebind.
     */
    public void setList(List<SpecialistModelInfo> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_specialist_model, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialistModelInfo specialistModelInfo = list.get(position);
        // The current value is turned into text and parsed as a float. It must print as a number,
        // or Float.valueOf throws NumberFormatException.
        float nowNum = Float.valueOf(String.valueOf(specialistModelInfo.getCurrentValue()));
        float minVal = specialistModelInfo.getMinValue();
        float maxVal = specialistModelInfo.getMaxValue();

        holder.tvDevice.setText(specialistModelInfo.getDevice());
        holder.valueStyle.setText(specialistModelInfo.getDataStyle());

        if (specialistModelInfo.isNotShowMaxMin() == false) {//需要显示最大最小
            holder.tvCurrentValue.setText(String.valueOf(nowNum));
            holder.tvMinValue.setText(String.valueOf(minVal));
            holder.tvMaxValue.setText(String.valueOf(maxVal));

            // Both bounds count as normal. With min 10 and max 20, a value of 20 is normal and
            // 20.5 is abnormal.
            if (nowNum >= minVal && nowNum <= maxVal) {
                holder.tvState.setText(R.string.normal);
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.colorBase));
                // A normal reading gets colorBase text and the poi_base icon to the left of the
                // status text.
                Drawable drawable1ShowRed = ContextCompat.getDrawable(mContext, R.drawable.poi_base);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable1ShowRed, null, null, null);//图片添加上去
            } else {
                // Any value outside the range, below min or above max, gets the alarm color and
                // the red icon.
                holder.tvState.setText(R.string.unNormal);
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.colorAlarm));
                Drawable drawable1ShowRed = ContextCompat.getDrawable(mContext, R.drawable.poi_red);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable1ShowRed, null, null, null);//图片添加上去
            }
        } else {
            // These items have no numeric reading, so "/" fills both limit columns.
            holder.tvCurrentValue.setText(specialistModelInfo.getMessage());//显示的是文字
            holder.tvMinValue.setText("/");
            holder.tvMaxValue.setText("/");
            // When a state string is present, its color and icon follow isAbnormal. Without one,
            // the status is "/" in the base color with no icon.
            if (specialistModelInfo.getStateStr() != null) {
                holder.tvState.setText(specialistModelInfo.getStateStr());//显示的是状态名称字符串
                if (specialistModelInfo.isAbnormal()) {
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.colorAlarm));
                    Drawable drawable1ShowRed = ContextCompat.getDrawable(mContext, R.drawable.poi_red);
                    holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable1ShowRed, null, null, null);//图片添加上去
                } else {
                    holder.tvState.setTextColor(mContext.getResources().getColor(R.color.colorBase));
                    Drawable drawable1ShowRed = ContextCompat.getDrawable(mContext, R.drawable.poi_base);
                    holder.tvState.setCompoundDrawablesWithIntrinsicBounds(drawable1ShowRed, null, null, null);//图片添加上去
                }
            } else {
                holder.tvState.setText("/");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.colorBase));
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);//无图标
            }
        }

        // The button's visibility is set on every bind, because a recycled row may carry the state
        // of the last item bound to it.
        if (specialistModelInfo.isShowSet()) {
            holder.tv2BtnSet.setVisibility(View.VISIBLE);//显示
        } else {
            holder.tv2BtnSet.setVisibility(View.INVISIBLE);//隐藏且占空间
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDevice, valueStyle, tvCurrentValue, tvMinValue, tvMaxValue, tvState, tv2BtnSet;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDevice = itemView.findViewById(R.id.tv_device_Specialist);
            valueStyle = itemView.findViewById(R.id.tv_valueStyle_Specialist);
            tvCurrentValue = itemView.findViewById(R.id.tv_currentValue_Specialist);
            tvMinValue = itemView.findViewById(R.id.tv_min_Specialist);
            tvMaxValue = itemView.findViewById(R.id.tv_max_Specialist);
            tvState = itemView.findViewById(R.id.tv_state_Specialist);
            //tv2BtnSet 最大最小参数按钮
            tv2BtnSet = itemView.findViewById(R.id.tv_setMaxMin_Specialist);
            tv2BtnSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listSetMaxMinClickListener != null) {
                        // The position is read when the button is tapped. Only a position below
                        // the list size reaches the listener.
                        int position = getPosition();
                        if ((list != null) && (list.size() > position)) {
                            //修改指定的最大最小报警值
                            listSetMaxMinClickListener.click(list.get(position).getDataStyle(), list.get(position).getDevice());
                        }
                    }
                }
            });
            // The callback fires as soon as the finger goes down rather than on release. Other
            // actions return false and go on to normal handling.
            tv2BtnSet.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下时
                        if (listSetMaxMinClickListener != null) {
                            int position = getPosition();
                            if ((list != null) && (list.size() > position)) {
                                //修改指定的最大最小报警值
                                listSetMaxMinClickListener.click(list.get(position).getDataStyle(), list.get(position).getDevice());
                            }
                        }
                    }
                    // Consuming ACTION_DOWN keeps the click listener above from running for the
                    // same tap.
                    return event.getAction() == MotionEvent.ACTION_DOWN;
                }
            });

        }
    }

    public void setListSetMaxMinClickListener(OnListSetMaxMinClickListener onListSetMaxMinClickListener) {
        this.listSetMaxMinClickListener = onListSetMaxMinClickListener;
    }

    public interface OnListSetMaxMinClickListener {
        void click(String dataStyle, String device);//点了整个界面的最大最小设置按钮对应哪个项目和其设备名
    }
}
