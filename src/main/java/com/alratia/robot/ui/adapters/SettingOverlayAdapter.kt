/*
 * Lists Overlay entries as title and value rows, where tapping a row's value text toggles that row
 * as the single selected one. Selection changes the row's arrow icon, background and tint.
 * Selecting a different row notifies the listener with the row container, but tapping the selected
 * row again clears the selection without notifying. setListData does not refresh the view, so
 * callers follow it with highlightedPosition(), which clears the selection and redraws every row.
 * previousHighlightedPosition() exposes the current index, which is -1 when nothing is selected.
 */
package com.alratia.robot.ui.adapters

import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alratia.R
import com.alratia.databinding.RecyclerItemSetterOverlayBinding
import com.alratia.robot.ui.activitys.setAcUtil.VideoOverlayAcUtils.Overlay

class SettingOverlayAdapter : RecyclerView.Adapter<SettingOverlayAdapter.MenuViewHolder>() {
    private val TAG: String = "FileVideoAdapter"
    private val menuList = ArrayList<Overlay>()
    private var previousHighlightedPosition = -1

    private var clickChangeListener: OnClickChangeListener? = null
    /**
     * No notify call here; the new items appear only after a refresh such as
     * highlightedPosition().
     */
    fun setListData(list: ArrayList<Overlay>) {
        menuList.clear()
        menuList.addAll(list)
    }
    /**
     * Clears the selection and rebinds all rows, which also shows any data set by setListData.
     */
    fun highlightedPosition() {
        previousHighlightedPosition = -1
        notifyDataSetChanged()
    }
    fun previousHighlightedPosition(): Int {
        return previousHighlightedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding =
            RecyclerItemSetterOverlayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }


    inner class MenuViewHolder(bingding: RecyclerItemSetterOverlayBinding) :
        RecyclerView.ViewHolder(bingding.root) {
        private var mBinding: RecyclerItemSetterOverlayBinding? = bingding

        fun bind(position: Int) {
            // A null title or value is shown as empty text.
            val title = menuList[position]?.title ?: ""
            val str = menuList[position]?.value ?: ""
            mBinding?.tvMainOverlayName?.text = title
            mBinding?.tvMainOverlayValue?.text = str
            mBinding?.tvMainOverlayValue?.setOnClickListener {
                Log.e(TAG, "bind: clFileItemContain")
                // The previously selected row is redrawn before the index changes, in both
                // branches, so it loses its selected look.
                notifyItemChanged(previousHighlightedPosition)
                // Example: with row 3 selected, tapping row 3 sets the index to -1 without calling
                // the listener. Tapping row 4 instead sets the index to 4, calls the listener with
                // position 4, and rows 3 and 4 are both redrawn.
                if (previousHighlightedPosition==position) {
                    previousHighlightedPosition =-1
                }else{
                    previousHighlightedPosition = position
                    // Passes the row container rather than the tapped value text, and the view may
                    // be null because the binding field is nullable.
                    clickChangeListener?.onClick(mBinding?.clFileItemContain, position)
                }
                notifyItemChanged(position)
            }
            // Both branches set the icon, background and tint, so a recycled holder never keeps
            // another row's selected look.
            if (position == previousHighlightedPosition) {
                mBinding?.ivMainOverlayImg?.setImageResource(R.drawable.img_arrow_side)
                mBinding?.ivMainOverlayImg?.setBackgroundResource(R.drawable.bg_radius1)
                mBinding?.root?.context?.let { context ->
                    mBinding?.ivMainOverlayImg?.setColorFilter(
                        ContextCompat.getColor(context, R.color.textcolor),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            } else {
                mBinding?.ivMainOverlayImg?.setImageResource(R.drawable.img_arrow_down)
                mBinding?.ivMainOverlayImg?.setBackgroundResource(R.drawable.bg_radius0)
                mBinding?.root?.context?.let { context ->
                    mBinding?.ivMainOverlayImg?.setColorFilter(
                        ContextCompat.getColor(context, R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }

        }
    }

    fun setOnClickChangeListener(listener: OnClickChangeListener?) {
        clickChangeListener = listener
    }

    interface OnClickChangeListener {
        /**
         * The view is nullable because it comes from the holder's nullable binding.
         */
        fun onClick(view: View?, position: Int)
    }
}
