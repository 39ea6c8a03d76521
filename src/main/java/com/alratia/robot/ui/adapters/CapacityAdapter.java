/*
 * RecyclerView adapter that shows CapacityInfo rows with their style, total and remaining
 * capacity, and keeps one selected row in mChoosePosition. Tapping a row's container toggles the
 * selection and redraws every row. Tapping its default label reports the row's position through
 * OnCancelSureListener.sure without changing the selection. The list starts null, so setList must
 * be called before the RecyclerView asks for the item count.
 */
package com.alratia.robot.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.model.CapacityInfo;

import java.util.List;

public class CapacityAdapter extends RecyclerView.Adapter<CapacityAdapter.ViewHolder>{

    private Context mContext;
    /**
     * -1 means no row is selected; any other value is the adapter position drawn highlighted.
     */
    private int mChoosePosition = -1;

    private List<CapacityInfo> list;

    private OnCancelSureListener listener;

    public void setListener(OnCancelSureListener listener) {
        this.listener = listener;
    }

    public int getmChoosePosition() {
        return mChoosePosition;
    }

    /**
     * Any change to the selection redraws all rows, so the old highlight is cleared.
     */
    public void setmChoosePosition(int mChoosePosition) {
        this.mChoosePosition = mChoosePosition;
        notifyDataSetChanged();
    }

    public List<CapacityInfo> getList() {
        return list;
    }

    public void setList(List<CapacityInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public CapacityAdapter(Context context){
        mContext=context;
    }


    /**
     * Kept as an inner class so its tap handler can change the adapter's mChoosePosition and call
     * notifyDataSetChanged.
     */
    public   class  ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_placeStyle;
        private TextView tv_allCapacity;
        private TextView tv_leaveCapacity;
        private TextView tv_placeDefault;
        private LinearLayout  container;


        public ViewHolder(View itemView) {
            super(itemView);
            container=itemView.findViewById(R.id.ll_container_pathChoose);

            tv_placeStyle=itemView.findViewById(R.id.tv_placeStyle);
            tv_allCapacity=itemView.findViewById(R.id.tv_allCapacity);
            tv_leaveCapacity=itemView.findViewById(R.id.tv_leaveCapacity);
            tv_placeDefault=itemView.findViewById(R.id.tv_placeDefault);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getPosition();

                    // Tapping the selected row clears the selection, and tapping another row moves
                    // it. With row 2 selected, tapping 2 gives -1 and tapping 4 gives 4.
                    if (mChoosePosition==position){
                        mChoosePosition=-1;
                        notifyDataSetChanged();
                    }else {
                        mChoosePosition=position;
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // False leaves attaching the view to the RecyclerView.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_savepath_choose,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CapacityInfo info = list.get(position);
        holder.tv_placeStyle.setText(info.getStyle());
        holder.tv_allCapacity.setText(info.getAllCapacity());
        holder.tv_leaveCapacity.setText(info.getLeaveCapacity());

        // The listener is replaced on every bind because holders are recycled; the captured
        // position is the one at bind time.
        holder.tv_placeDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.sure(position);
                }
            }
        });

        //通过mChoose判断选择的是哪一个，重置数据
        if (mChoosePosition != position) {

            holder.container.setBackgroundColor(mContext.getResources().getColor(R.color.background));
            holder.tv_placeStyle.setTextColor(mContext.getResources().getColor(R.color.colorBase));
            holder.tv_allCapacity.setTextColor(mContext.getResources().getColor(R.color.colorBase));
            holder.tv_leaveCapacity.setTextColor(mContext.getResources().getColor(R.color.colorBase));
            holder.tv_placeDefault.setTextColor(mContext.getResources().getColor(R.color.colorBase));
        } else {

            holder.container.setBackgroundColor(mContext.getResources().getColor(R.color.colorBase));
            holder.tv_placeStyle.setTextColor(Color.BLACK);
            holder.tv_allCapacity.setTextColor(Color.BLACK);
            holder.tv_leaveCapacity.setTextColor(Color.BLACK);
            holder.tv_placeDefault.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
