/*
 * Shows menu titles in a RecyclerView and keeps at most one row highlighted, using a different
 * background, a different text colour and a visible icon. Tapping a row redraws the old
 * highlighted row and the tapped row, then reports the tapped view and position to the listener.
 * The highlighted index is -1 when no row is highlighted. setHighlightedPosition only stores the
 * index, so the change appears when rows are next bound, for example after setListData calls
 * notifyDataSetChanged.
 */
package com.alratia.robot.ui.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alratia.R
import com.alratia.databinding.RecyclerItemSetterMenuBinding

class SettingMenuAdapter : RecyclerView.Adapter<SettingMenuAdapter.MenuViewHolder>() {
    private val TAG: String = "FileVideoAdapter"
    private val menuList = ArrayList<String>()
    /**
     * Index of the highlighted row, or -1 for none.
     */
    private var previousHighlightedPosition = -1

    private var clickChangeListener: OnClickChangeListener? = null
    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * shown until this is called again.
     */
    fun setListData(list: ArrayList<String>) {
        menuList.clear()
        menuList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding =
            RecyclerItemSetterMenuBinding.inflate(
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

    /**
     * Stores the index without notifying, so already bound rows keep their old look until they are
     * rebound.
     */
    fun setHighlightedPosition(item: Int) {
        previousHighlightedPosition = item
    }

    inner class MenuViewHolder(bingding: RecyclerItemSetterMenuBinding) :
        RecyclerView.ViewHolder(bingding.root) {
        private var mBinding: RecyclerItemSetterMenuBinding? = bingding

        fun bind(position: Int) {
            mBinding?.tvMainMenuName?.text = menuList[position]
            // The listener is set again on every bind and captures this bind's position.
            mBinding?.clFileItemContain?.setOnClickListener {
                Log.e(TAG, "bind: clFileItemContain")
                // Redraw order for a move from row 2 to row 5: row 2 is notified while the index
                // is still 2, the index becomes 5, and then row 5 is notified so it rebinds
                // highlighted.
                notifyItemChanged(previousHighlightedPosition)
                previousHighlightedPosition = position
                notifyItemChanged(position)
                notifyItemChanged(position)
                clickChangeListener?.onClick(it, position)
            }
            // Both branches set every styled property because holders are recycled; otherwise a
            // reused view would keep the previous row's highlight.
            if (position == previousHighlightedPosition) {
                mBinding?.clFileItemContain?.setBackgroundResource(R.drawable.bg_btn_radius_line1)
                mBinding?.tvMainMenuName?.setTextColor(
                    mBinding?.root?.context?.let { context ->
                        ContextCompat.getColor(
                            context, R.color.textcolor
                        )
                    }!!
                )
                mBinding?.ivMainMenuImg?.visibility = View.VISIBLE
            } else {
                mBinding?.clFileItemContain?.setBackgroundResource(R.drawable.bg_btn_radius_line0)
                mBinding?.tvMainMenuName?.setTextColor(
                    mBinding?.root?.context?.let { context ->
                        ContextCompat.getColor(
                            context, R.color.choose
                        )
                    }!!
                )
                mBinding?.ivMainMenuImg?.visibility = View.GONE
            }
        }
    }

    fun setOnClickChangeListener(listener: OnClickChangeListener?) {
        clickChangeListener = listener
    }

    interface OnClickChangeListener {
        fun onClick(view: View, position: Int)
    }
}
