/*
 * Shows a list of Wi-Fi networks in a RecyclerView, one row per WifiInfo with its SSID, a signal
 * icon picked from its power and a connected or disconnected label. A row tap stores that row's
 * SSID as the chosen one and rebinds every row. Binding gives the row with the chosen SSID a solid
 * highlight, and every other row a highlight only while pressed. setList swaps in a new list and
 * clears the recorded index of the chosen row, which the next bind of that row sets again.
 */
package com.alratia.robot.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.model.WifiInfo;
import com.alratia.robot.utils.WifiStatusUtil;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until setList supplies a list; setList keeps the caller's
     * list object itself rather than a copy.
     */
    private List<WifiInfo> list = new ArrayList<>();
    private OnDepositionAdapterListener onDepositionAdapterListener;
    /**
     * Holds the chosen row's SSID string, not an index; every bind compares each row's SSID
     * against it with equals.
     */
    private String mChoosePosition = "";
    /**
     * Index of the row last bound with the chosen SSID, or -1 after setList; it changes only when
     * such a row is bound.
     */
    private int mPosition = -1;
    private OnCancelSureListener listener;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public void setListener(OnCancelSureListener listener) {
        this.listener = listener;
    }

    public String getmChoosePosition() {

        return mChoosePosition;
    }

    public void setmChoosePosition(String mChoosePosition) {
        this.mChoosePosition = mChoosePosition;
        // Rebinding every row moves the highlight from the old row to the new one.
        notifyDataSetChanged();
    }

    public WifiListAdapter(Context context) {
        this.mContext = context;

    }

    public List<WifiInfo> getList() {
        return list;
    }

    public void setList(List<WifiInfo> list) {
        // A null list is ignored, leaving the current list and mPosition as they were.
        if (list == null) {
            return;
        }
        this.list = list;
        // An index from the old list has no meaning in the new one; binding a matching row sets it
        // again.
        mPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // The chosen row gets a solid pressed colour and no state drawable, so touching it adds no
        // further feedback.
        if (mChoosePosition.equals(list.get(position).getSsid())) {
            viewHolder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPress));
            mPosition=position;
        } else {
            viewHolder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorFloat));
            Drawable normal = mContext.getResources().getDrawable(R.color.colorFloat);
            Drawable pressed = mContext.getResources().getDrawable(R.color.colorPress);
            // StateListDrawable uses the first state set that matches, so the pressed entry must
            // come before the not-pressed one.
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, pressed);
            bg.addState(new int[]{-android.R.attr.state_focused,
                    -android.R.attr.state_selected,
                    -android.R.attr.state_pressed}, normal);
            viewHolder.bg.setBackgroundDrawable(bg);
        }
        viewHolder.textView.setText(list.get(position).getSsid());
        int wifiPower = list.get(position).getWifiPower();
        viewHolder.imgSign.setImageResource(WifiStatusUtil.getWifiStatusImgID(wifiPower));
        // 0 means disconnected; any other value is shown as connected, in opaque green written as
        // ARGB 0xff00ff00.
        if (list.get(position).getConnectState() == 0) {
            viewHolder.textState.setText(mContext.getString(R.string.disconnect));
            viewHolder.textState.setTextColor(mContext.getResources().getColor(R.color.colorAlarm));
        } else {
            viewHolder.textState.setText(mContext.getString(R.string.alreadyconnect));
            viewHolder.textState.setTextColor(0xff00ff00);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnDepositionAdapterListener(OnDepositionAdapterListener onDepositionAdapterListener) {
        this.onDepositionAdapterListener = onDepositionAdapterListener;
    }

    public interface OnDepositionAdapterListener {
        void onUpdateNeed();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout bg;
        private TextView textView;
        private ImageView imgSign;
        private TextView textState;

        public ViewHolder(View inflate) {
            super(inflate);
            bg = inflate.findViewById(R.id.wifiItem_container);
            textView = inflate.findViewById(R.id.tv_ssid_wifiLisItem);
            textState = inflate.findViewById(R.id.tv_state_wifiLisItem);
            imgSign = inflate.findViewById(R.id.img_wifiSignal);
            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position can be NO_POSITION or past the end of a list swapped in since
                    // the last layout, and list.get would fail in either case, so the tap is
                    // dropped.
                    int layoutPosition = getAdapterPosition();
                    if (layoutPosition == RecyclerView.NO_POSITION || layoutPosition >= list.size()) {
                        return;
                    }
                    mChoosePosition = list.get(layoutPosition).getSsid();
                    notifyDataSetChanged();
                }
            });
        }

    }
}
