/*
 * A RecyclerView adapter that shows a list of files in one of two layouts: a thumbnail grid or a
 * checkable list of rows, chosen by setIsShowItem. Callers fill it through setListData, clear or
 * notifyRemoved, none of which notifies the RecyclerView, so the caller must do that afterwards. A
 * row click moves the highlight and forwards a ClickEvent to onItemClick. Checked rows are kept as
 * positions in listCheck, which getListCheck returns in descending order. In grid mode, video
 * thumbnails are extracted on a background thread and posted back to the row, while images load
 * through Glide.
 */
package com.alratia.robot.ui.adapters.fileDelFind

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alratia.R
import com.alratia.databinding.RecyclerItemVideoFileBinding
import com.alratia.robot.common.PathConstants
import com.alratia.robot.ui.activitys.videoFileAcUtil.ClickEvent
import com.alratia.robot.ui.activitys.videoFileAcUtil.VideoThumbnailUtil
import com.alratia.robot.utils.FileTypeUtils
import com.bumptech.glide.Glide

import java.io.File

class FileVideoAdapter(
    /**
     * 点击事件
     */
    private var onItemClick: (ClickEvent) -> Unit = {},
) : RecyclerView.Adapter<FileVideoAdapter.FileViewHolder>() {

    // Backing list indexed by adapter position, so every position passed in or stored must be
    // within its bounds.
    private val mp4List = ArrayList<File>()

    private val TAG = "FileVideoAdapter"

    // -1 means no row is highlighted yet; only one row is highlighted at a time.
    private var previousHighlightedPosition = -1

    // true 为图片列表 , false 为item列表.
    private var isClFileItemImage = true

    // Stores adapter positions rather than files, so they only make sense against the current
    // mp4List; setListData clears them for that reason.
    private val listCheck = ArrayList<Int>()


    // Only stores the value, so rows show the new highlight only when they are next bound.
    fun setHighlightedPosition(position: Int) {
        previousHighlightedPosition = position
    }

    fun setListData(list: ArrayList<File>) {
        clearListCheck()
        mp4List.clear()
        mp4List.addAll(list)
    }

    fun setIsShowItem(isClFileItem: Boolean) {
        isClFileItemImage = isClFileItem
    }

    // The comparator second - first sorts descending, e.g. [2, 7, 4] becomes [7, 4, 2], so
    // removing each entry in turn with removeAt never shifts an index that is still to be removed.
    // The adapter's own list is returned, so changes to it change the check state.
    fun getListCheck(): ArrayList<Int> {
        // 按位置从大到小排序
        listCheck.sortWith { first, second -> second - first }
        return listCheck
    }

    fun clearListCheck() {
        listCheck.clear()
    }

    fun clear() {
        mp4List.clear()
    }

    fun notifyRemoved(position: Int) {
        mp4List.removeAt(position)
    }

    inner class FileViewHolder(bingding: RecyclerItemVideoFileBinding) :
        RecyclerView.ViewHolder(bingding.root) {

        /**
         * Assigned in init, so it is non-null after construction; the !! below relies on this.
         */
        private var mBinding: RecyclerItemVideoFileBinding? = null

        // File whose thumbnail this holder currently shows; a job for any other file is discarded.
        private var thumbnailFile: File? = null

        init {
            mBinding = bingding
        }

        /**
         * Listeners are set again on every bind and capture this bind's position and file, which
         * stay accurate only until the list changes and the row is rebound.
         */
        fun bind(position: Int) {
            val mediaFile = mp4List[position]
            mBinding?.clFileItemContain?.setOnClickListener {
                Log.e(TAG, "bind: clFileItemContain")
                // The old highlighted row is redrawn before previousHighlightedPosition is
                // overwritten, so both the old and the new row refresh.
                notifyItemChanged(previousHighlightedPosition)
                previousHighlightedPosition = position
                notifyItemChanged(position)
                onItemClick(ClickEvent.onItemClick(mediaFile, position))
            }
            mBinding?.clFileItemContain?.setOnLongClickListener {
                Log.e(TAG, "onLongClick: ")
                onItemClick(ClickEvent.onItemLongClick(mediaFile, position))
                true
            }
            // Holders are recycled, so both branches must set the background and text colour, or a
            // reused row would keep the last row's styling.
            if (position == previousHighlightedPosition) {
                if (isClFileItemImage) {
                    mBinding?.clFileItemContain?.setBackgroundResource(R.drawable.bg_btn_radius1)
                    mBinding?.tvVideoName?.setTextColor(Color.WHITE)  // 设置文字颜色为白色 
                } else {
                    mBinding?.tvVideoName2?.setTextColor(Color.WHITE)  // 设置文字颜色为白色 
                    mBinding?.tvVideoName2?.setBackgroundResource(R.drawable.bg_btn_radius_line1)
                }
            } else {
                val color1 = ContextCompat.getColor(mBinding!!.root.context, R.color.black)
                // 更新背景资源为默认状态的背景
                if (isClFileItemImage) {
                    mBinding?.clFileItemContain?.setBackgroundResource(R.drawable.bg_btn_radius0)
                    mBinding?.tvVideoName?.setTextColor(color1)  // 设置文字颜色为黑色  
                } else {
                    mBinding?.clFileItemContain?.setBackgroundResource(R.color.colorLucency)
                    mBinding?.tvVideoName2?.setTextColor(color1)  // 设置文字颜色为黑色  
                    mBinding?.tvVideoName2?.setBackgroundResource(R.drawable.bg_btn_radius_line0)
                }
            }

            // The check icon is worked out again from listCheck on every bind for the same
            // recycling reason.
            if (listCheck.contains(position)) {
                mBinding?.ivVideoImage2?.setImageResource(R.drawable.img_check1)
            } else {
                mBinding?.ivVideoImage2?.setImageResource(R.drawable.img_check0)
            }

            if (isClFileItemImage) {
                mBinding?.clFileItemImage?.visibility = View.VISIBLE
                mBinding?.clFileItemSelectName?.visibility = View.GONE
                showImage(mediaFile)
            } else {
                mBinding?.clFileItemImage?.visibility = View.GONE
                mBinding?.clFileItemSelectName?.visibility = View.VISIBLE
                showItem(mediaFile, position)
            }

        }

        private fun showImage(mediaFile: File) {
            // 名称
            val vTitle = mediaFile.name
            mBinding?.tvVideoName?.post {
                mBinding?.tvVideoName?.text = vTitle
            }

            val name = vTitle
            // A file counts as downloaded when a file with the same name exists under the USB
            // record path, e.g. "a.mp4" is looked up as USBPath + USBRecordPath + "a.mp4".
            var saveSerialPresentFilePath = "${PathConstants.USBPath}${PathConstants.USBRecordPath}$name"
            val destinationFile = File(saveSerialPresentFilePath)
            if (destinationFile.exists()) {
                mBinding?.ivIsDownload?.post {
                    mBinding?.ivIsDownload?.visibility = View.VISIBLE
                }
            } else {
                mBinding?.ivIsDownload?.post {
                    mBinding?.ivIsDownload?.visibility = View.GONE
                }
            }

            // Set before the thread starts, so if this holder is rebound to another file first,
            // the posts below see a different thumbnailFile and skip their update.
            thumbnailFile = mediaFile
            // Each bind starts a new thread for the type check and frame extraction, and results
            // reach the views only through post, which runs on the UI thread.
            Thread {
                var mimeType  = FileTypeUtils.getFileTypeByExtension(mediaFile)

                // 判断文件类型 是视频还是图片.
                if (mimeType == "VIDEO") {
                    val videoThumbnailUtil = VideoThumbnailUtil.getInstance()
                    // 某个视频的路径
                    val videoPath = mediaFile.absolutePath
                    // 获取视频某一帧的缩略图
                    val thumbnail = videoThumbnailUtil.getVideoFrame(videoPath)
                    // 将缩略图显示在ImageView上
                    thumbnail?.let {
                        mBinding?.ivVideoImage?.post {
                            // Compared when the post runs, not when extraction finishes, so a
                            // rebind between the two still discards the stale bitmap.
                            if (thumbnailFile == mediaFile) mBinding?.ivVideoImage?.setImageBitmap(thumbnail)
                        }
                    }
                    // The play icon is posted even when no frame could be extracted.
                    mBinding?.ivVideoAndImageIcn?.post {
                        if (thumbnailFile == mediaFile) mBinding?.ivVideoAndImageIcn?.setImageResource(R.drawable.img_play)
                    }
                } else if (mimeType == "IMAGE") {
                    mBinding?.ivVideoImage?.post {
                        // The whole image branch runs inside post because Glide's into must be
                        // called on the main thread.
                        if (thumbnailFile != mediaFile) return@post
                        mBinding?.root?.context?.let {
                            Glide.with(it)
                                .load(mediaFile.absolutePath)
                                .fitCenter()
                                .into(mBinding?.ivVideoImage!!)
                        }
                        mBinding?.ivVideoAndImageIcn?.setImageResource(R.drawable.icon_record_picture_inactive)
                    }
                }
            }.start()
        }

        /**
         * Runs synchronously on the bind thread, unlike showImage.
         */
        private fun showItem(mediaFile: File, position: Int) {
            mBinding?.clFileItemContain?.setBackgroundResource(R.color.colorLucency)

            val vTitle = mediaFile.name
            mBinding?.tvVideoName2?.text = vTitle
            // ivVideoImage2
            mBinding?.ivVideoImage2?.setOnClickListener {
                if (listCheck.contains(position)) {
                    listCheck.remove(position)
                    mBinding?.ivVideoImage2?.setImageResource(R.drawable.img_check0)
                    Log.e(TAG, "bind: $position 已存在于 listCheck 中，已被删除。")
                } else {
                    listCheck.add(position)
                    mBinding?.ivVideoImage2?.setImageResource(R.drawable.img_check1)
                    Log.e(TAG, "bind: $position 不存在于 listCheck 中，已被添加。")
                }
            }

            // Only VIDEO and IMAGE types load into ivVideoIcon.
            val fileType = FileTypeUtils.getFileTypeByExtension(mediaFile)
            if (fileType == "VIDEO" || fileType == "IMAGE") {
                mBinding?.root?.context?.let {
                    Glide.with(it)
                        .load(mediaFile.absolutePath)
                        .fitCenter()
                        .into(mBinding?.ivVideoIcon!!)
                }
            }

            // ivIsDownload2
            val name = vTitle
            var saveSerialPresentFilePath =
                "${PathConstants.USBPath}${PathConstants.USBRecordPath}$name"
            val destinationFile = File(saveSerialPresentFilePath)
            if (destinationFile.exists()) {
                mBinding?.ivIsDownload2?.visibility = View.VISIBLE
            } else {
                mBinding?.ivIsDownload2?.visibility = View.GONE
            }
        }

    }

    // Inflates without attaching to parent, because RecyclerView adds the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        return FileViewHolder(
            RecyclerItemVideoFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: FileVideoAdapter.FileViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mp4List.size
    }
}
