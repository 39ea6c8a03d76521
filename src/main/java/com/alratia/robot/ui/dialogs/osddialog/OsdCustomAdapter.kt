/*
 * Shows a list of OsdTextInfo entries in a RecyclerView, one row per entry, with one selected row
 * highlighted and a header above the first row of each run of equal showPlace values. setData
 * replaces the list, while setChoose, setChooseByUid or a row tap set the single selected index
 * mCurPos, and each of these is followed by a full rebind. Row taps and the edit and delete
 * buttons pass the tapped item to OnOsdCustomAdapterListener. The adapter never changes the list
 * itself, so a deletion appears only after the caller passes a new list to setData.
 */
package com.alratia.robot.ui.dialogs.osddialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alratia.R
import com.alratia.cameralibrary.OsdShowTime
import com.alratia.cameralibrary.OsdTextInfo
import com.alratia.cameralibrary.OsdType

class OsdCustomAdapter (
    private val mContext: Context,
    var listener: OnOsdCustomAdapterListener
):RecyclerView.Adapter<OsdCustomAdapter.RecyclerViewHolder>() {

    /**
     * Replaced as a whole by setData and never changed here; row positions index straight into it.
     */
    private var mOsdList: List<OsdTextInfo> = ArrayList<OsdTextInfo>()

    /**
     * Index of the selected row, or -1 for none; setData does not reset it, so after a shorter
     * list arrives it can lie past the end, which getChooseItem checks.
     */
    private var mCurPos=-1

    inner class RecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The background, play position and header views are required, and a layout without these
         * ids throws when the holder is built; the other views are optional and skipped when
         * absent.
         */
        var clMainBg: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.clMainAoc1)!!
        var tvId: TextView? = view.findViewById(R.id.tvItemIdAoc1)
        var playPos: TextView = view.findViewById<TextView>(R.id.tvItemPlayPosAoc1)!!
        var tvContent: TextView? = view.findViewById(R.id.tvItemContentAoc1)
        var tvXy: TextView? = view.findViewById(R.id.tvItemXyAoc1)
        var tv2btnDelete: TextView? = view.findViewById(R.id.tv2btnDeleteAoc1)
        var tv2btnEdit: TextView? = view.findViewById(R.id.tv2btnItemEditAoc1)
        var viewEmpty: TextView = view.findViewById<TextView>(R.id.viewEmpty)!!

        init {
            tv2btnDelete?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // layoutPosition is read at click time, so the item reported is the one this
                    // row shows at that moment.
                    listener?.onDelete(mOsdList.get(layoutPosition))
                }
            })

            tv2btnEdit?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    mCurPos=layoutPosition
                    listener?.onEdit(mOsdList.get(layoutPosition),layoutPosition)
                    // A full rebind is needed because the previously highlighted row must also
                    // lose its selection colour.
                    notifyDataSetChanged()
                }
            })

            clMainBg.setOnClickListener {
                mCurPos=layoutPosition
                listener?.onEdit(mOsdList.get(layoutPosition),layoutPosition)
                notifyDataSetChanged()
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view= LayoutInflater.from(mContext)
            .inflate(R.layout.adapter_osd_custom,parent,false)
        return RecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Selection takes priority over the uid colour: with mCurPos 2, row 2 is choose2 whatever
        // its uid, and other rows are background2 for a uid such as 999 and gray_11 from 1000 up.
        if(position==mCurPos){
            holder.clMainBg.setBackgroundColor(mContext.resources.getColor(R.color.choose2))
        }else {
            if (mOsdList[position].uid < 1000) {
                holder.clMainBg.setBackgroundColor(mContext.resources.getColor(R.color.background2))
            } else {
                holder.clMainBg.setBackgroundColor(mContext.resources.getColor(R.color.gray_11))
            }
        }

        // A showState of 0 draws the row at 30% opacity; any other value draws it fully opaque.
        if(mOsdList[position].showState==0){
            holder.clMainBg.alpha=0.3f
        }else{
            holder.clMainBg.alpha=1.0f
        }


        // The id column shows the list position, not the item's uid.
        holder.tvId?.text=""+(position)
        // Text entries show the title joined directly to the content; every other type shows its
        // localized type name instead.
        var content=mOsdList[position].textTitle+mOsdList[position].textContent
        if(mOsdList[position].osdType!=OsdType.Text){
            content=getOsdTypeName(mOsdList[position].osdType)
        }

        holder.tvContent?.text=content
        // The final branch catches the one value not tested above, RecordEnd, and gives it the
        // end-page label.
        val showTimeTag= if(OsdShowTime.RecordAfter10S==mOsdList[position].showPlace){
            mContext?.getString(R.string.recordA10s2)
        }else if(OsdShowTime.RecordBefore10S==mOsdList[position].showPlace){
            mContext?.getString(R.string.recordB10s2)
        }else if(OsdShowTime.NoRecord==mOsdList[position].showPlace){
            mContext?.getString(R.string.noRecord)
        }else if(OsdShowTime.additional==mOsdList[position].showPlace){
            mContext?.getString(R.string.additional)
        }else{
            mContext?.getString(R.string.RecordEndPage)
        }
        // The group header is shown only where the show place differs from the previous item
        if(position==0||(mOsdList[position].showPlace!=mOsdList[position-1].showPlace)){
            // Grouping is correct only when the list arrives ordered by showPlace; places A, B, A
            // would show three headers.
            holder.viewEmpty.visibility=View.VISIBLE
            holder.viewEmpty.text=showTimeTag
        }else{
            holder.viewEmpty.visibility=View.GONE
        }
        // Every row also shows the same label, whether or not its header is visible.
        holder.playPos.text=showTimeTag

        holder.tvXy?.text="  x:"+mOsdList[position].osdX+",y:"+mOsdList[position].osdY
    }

    /**
     * Text, the only type not listed, gives an empty string, but onBindViewHolder calls this only
     * for non-Text entries.
     */
    private fun getOsdTypeName( osdtype: OsdType):String {
        return when(osdtype){
            OsdType.Time->{
                mContext!!.getString(R.string.time)
            }
            OsdType.Distance->{
                mContext!!.getString(R.string.distance)
            }
            OsdType.Slope->{
                mContext!!.getString(R.string.slope1)
            }
            OsdType.Speed->{
                mContext!!.getString(R.string.speed)
            }
            OsdType.Gps->{
                mContext!!.getString(R.string.gps)
            }
            OsdType.PipeId->{
                mContext!!.getString(R.string.pipeIdNum)
            }
            else->""
        }
    }

    override fun getItemCount(): Int {
        return mOsdList.size
    }

    fun setData(list: List<OsdTextInfo>) {
        mOsdList=list
        notifyDataSetChanged()
    }

    fun setChoose(i: Int) {
        mCurPos=i
        notifyDataSetChanged()
    }

    fun getChooseItem():OsdTextInfo?{
        // Returns null when nothing is selected or when the stored index no longer fits the
        // current list.
        if(mCurPos!=-1&&mCurPos<mOsdList.size)
            return mOsdList.get(mCurPos)
        return null
    }

    fun getChoosePos():Int{
        return mCurPos
    }

    /**
     * Selects the first item with a matching uid; if none matches, or the list is empty (range
     * 0..-1), the selection and display stay unchanged.
     */
    fun setChooseByUid(mAddItemUid: Long) {
        for (i in  0 .. mOsdList.size-1){
            if(mOsdList[i].uid==mAddItemUid){
                mCurPos=i
                notifyDataSetChanged()
                break
            }
        }

    }

    /**
     * onDelete receives the item from the delete button; onEdit receives the item and its position
     * from a row tap or the edit button.
     */
    interface OnOsdCustomAdapterListener{

        fun onDelete(osdInfo: OsdTextInfo)

        fun onEdit(osdInfo: OsdTextInfo, pos: Int)

    }

}
