/*
 * Shows the contents of the ".DeleteTemp" folder under the app's save path as a sectioned
 * three-column grid, and lets the user permanently delete or restore entries one at a time or a
 * whole group at once. getFileUtils scans each group folder and keeps only videos or only
 * pictures, depending on isPicture. It pairs each kept file with a JSON FileDeleteInfo record,
 * stored as a file named after the file's base name inside a hidden sibling folder called "." plus
 * that base name. Adapter callbacks do the file work on a new thread and log it through
 * MyLogDbHelper. Then, on the main thread, they close the loading dialog and call initData, so the
 * grid is rebuilt from disk after every action.
 */
package com.alratia.robot.ui.dialogs

import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alratia.R
import com.alratia.databinding.DialogDeletefileFindBinding
import com.alratia.myloglibrary.MyLogDbHelper
import com.alratia.robot.base.BaseVbDialogFragment
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.model.FileDeleteInfo
import com.alratia.robot.model.FileGroupInfo
import com.alratia.robot.ui.adapters.fileDelFind.FileDelAdapter
import com.alratia.robot.ui.adapters.filegroups.SectionedSpanSizeLookup
import com.alratia.robot.utils.DeleteFileUtil
import com.alratia.robot.utils.DialogUtils
import com.alratia.robot.utils.FileComparator
import com.alratia.robot.utils.FileGroupDelComparator
import com.alratia.robot.utils.FileMoveUtil
import com.alratia.robot.utils.FileUtil
import com.alratia.robot.utils.FragmentUtil
import com.alratia.robot.utils.StreamUtil
import com.google.gson.Gson
import java.io.File
import java.util.Collections
import java.util.HashMap
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * isPicture picks which group contents are listed: pictures when true, videos when false. listener
 * is told whenever this dialog's dismiss override runs.
 */
class DeleteFileFindDialog(val isPicture: Boolean,
                           val listener: OnMyDismissListener) : BaseVbDialogFragment() {
    /**
     * Created in initRecy; every use goes through a null-safe call, so it does nothing before
     * initRecy has run.
     */
    private var adapter: FileDelAdapter ?= null
    /**
     * Created once in doAfterCreateDialog, shown before each background job and dismissed in that
     * job's main-thread subscriber.
     */
    var waitDialog: Dialog? = null
    private var vb : DialogDeletefileFindBinding? = null
    private val mIsPicture: Boolean = isPicture
    override fun getRootView(): ConstraintLayout? {
        vb = DialogDeletefileFindBinding.inflate(LayoutInflater.from(activity))
        return vb?.root
    }

    /**
     * initRecy must come first: initAdapterListener and initData reach the adapter only through
     * null-safe calls, and would silently do nothing if it were still null.
     */
    override fun doAfterCreateDialog() {
        waitDialog = DialogUtils.showLoadingDialog(context)
        initRecy()
        initAdapterListener()
        initData()
        vb?.imgTitleDelDialog?.setOnClickListener { dismiss() }
    }

    /**
     * The title image closes the dialog through this override, so the listener is notified after
     * the fragment itself is dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        if (listener != null) {
            listener.dismiss()
        }
    }

    override fun doOnDismiss() {
    }

    /**
     * The two delete callbacks ask for confirmation first and do the work only on "sure"; the two
     * restore callbacks start at once.
     */
    private fun initAdapterListener() {
        adapter?.notifyDataSetChanged()
        adapter?.setOnDeleteFileListener(object : FileDelAdapter.OnDeleteFileListener {
            override fun deleteFile(file: File?) {
                //删除单个文件
                openRemindDialog(getString(R.string.remind),
                        getString(R.string.sureDelete) + file?.absolutePath,
                        Runnable {
                            waitDialog?.show()
                            Observable.create(Observable.OnSubscribe<Any> { subscriber ->
                                var absolutePath = file!!.absolutePath
                                // Takes the part after the last slash, so
                                // "/x/.DeleteTemp/g/abc.mp4" is logged as "abc.mp4" with a count
                                // of "1".
                                var fileName = absolutePath.substring(absolutePath.lastIndexOf("/") + 1)
                                MyLogDbHelper.getInstance().writeDeleteInfoOnThread("1",getString(R.string.shiftDelete) +"\n"+ fileName)
                                // Also removes the file's hidden record folder, so the rescan does
                                // not find it again.
                                deletOneFile(file)
                                subscriber.onNext(null)
                            })
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        waitDialog?.dismiss()
                                        initData()
                                    }
                        }, Runnable {

                })
            }

            // Only the listed files are deleted, not the group folder; if that folder is left
            // empty, the initData rescan that follows removes it.
            override fun deleteDir(dir: File?, fileDeleteInfo: MutableList<FileDeleteInfo>?, fileList: MutableList<File>?) {
                //删除文件夹
                openRemindDialog(getString(R.string.remind),
                        getString(R.string.sureDeleteDir),
                        Runnable {
                            waitDialog?.show()
                            Observable.create(Observable.OnSubscribe<Any> { subscriber ->
                                var builder = StringBuilder()
                                builder.append(getString(R.string.shiftDelete)).append("\n")
                                var count = 0
                                fileList?.forEach {
                                    ++count
                                    var absolutePath = it.absolutePath
                                    var s  = absolutePath.substring(absolutePath.lastIndexOf("/") + 1)
                                    builder.append(s).append("\n")
                                    deletOneFile(it)
                                }
                                // Nothing is logged when fileList is null or empty, though the
                                // grid is still rescanned.
                                if (count > 0) {
                                    MyLogDbHelper.getInstance().writeDeleteInfoOnThread(count.toString(),builder.toString())
                                }
                                subscriber.onNext(null)
                            })
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        waitDialog?.dismiss()
                                        initData()
                                    }
                        }, Runnable {

                })

            }


            override fun restoreFile(file: File?, fileDeleteInfo: FileDeleteInfo?) {
                //恢复单个文件
                waitDialog?.show()
                // Unlike the delete paths, restoring writes its log entry before the file is
                // moved.
                Observable.create(Observable.OnSubscribe<Any> { subscriber ->
                    var absolutePath = file?.absolutePath
                    if (absolutePath != null) {
                        var s = absolutePath.substring(absolutePath.lastIndexOf("/") + 1)
                        MyLogDbHelper.getInstance().writeDeleteInfoOnThread("1",getString(R.string.restore) + "\n" + s)
                        restoreMyFile(file,fileDeleteInfo)
                        subscriber.onNext(null)
                    }
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe{
                            waitDialog?.dismiss()
                            initData()
                        }
            }

            override fun restoreDir(dir: File?, fileDeleteInfo: MutableList<FileDeleteInfo>?, fileList: MutableList<File>?) {
                //恢复文件夹
                waitDialog?.show()
                // All file names are gathered into one log entry whose count is the number of
                // files processed.
                Observable.create(Observable.OnSubscribe<Any> { subscriber ->
                    var builder = StringBuilder()
                    var count = 0
                    builder.append(getString(R.string.restore)).append("\n")
                    var i = 0
                    fileList?.forEach {
                        count++
                        var absolutePath = it.absolutePath
                        var s  = absolutePath.substring(absolutePath.lastIndexOf("/") + 1)
                        builder.append(s).append("\n")
                        // Each file is paired with the record whose original path ends in the same
                        // file name; a file without a record is left where it is.
                        restoreMyFile(it,fileDeleteInfo?.find { info -> info.deleteVideoPath?.substringAfterLast("/") == it.name })
                        i++
                    }
                    if (count > 0) {
                        MyLogDbHelper.getInstance().writeDeleteInfoOnThread(count.toString(),builder.toString())
                    }
                    subscriber.onNext(null)
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe{
                            waitDialog?.dismiss()
                            initData()
                        }
            }
        })
    }

     /**
      * Puts a file from the temp folder back into the folder of the path recorded in
      * fileDeleteInfo, then puts back each attached file and removes the hidden record folder. It
      * returns without moving anything when the record or its deleteVideoPath is null.
      */
     fun restoreMyFile(file: File?, fileDeleteInfo: FileDeleteInfo?) {
        Log.e("test", "restoreMyFile: " + file?.absolutePath )
        fileDeleteInfo?:return
        val videoPath = fileDeleteInfo.deleteVideoPath ?: return
        // Keeps everything before the last slash, e.g. "/sdcard/DCIM/a/abc.mp4" gives
        // "/sdcard/DCIM/a"; the path must contain a slash.
        val substring = videoPath.substring(0, videoPath.lastIndexOf("/"))
        //将视频恢复到原位置
        FileMoveUtil.moveData(file,File(substring), false)

        //判断该文件是否有文件夹
        val absolutePath = file?.absolutePath
        // The File object still holds its temp path after the move, so childDir names the hidden
        // record folder in the temp group, e.g. ".../g/abc.mp4" gives ".../g/.abc". The name must
        // contain a dot after its last slash.
        val fileInfo = absolutePath?.substring(absolutePath.lastIndexOf("/") + 1,absolutePath.lastIndexOf("."))
        val fileIndirPath = absolutePath?.substring(0,absolutePath.lastIndexOf("/") + 1)
        val childDir = fileIndirPath + "." + fileInfo

        //如果delfileinfo中的assiFileName不为空,则该视频有配套文件
        if (fileDeleteInfo.assiFilesName?.isNotEmpty() == true) {
            val filePathList = fileDeleteInfo.assiFileDeletePath
            var i = 0
            // Pairs the i-th recorded original path with the i-th name in assiFilesName, so
            // assiFilesName needs at least as many entries as assiFileDeletePath.
            filePathList?.forEach {
                //将附属文件恢复到原来的位置
                val assiFile = File(childDir + "/" + fileDeleteInfo.assiFilesName?.get(i))
                i++
                val assiFileDir = it.substring(0, it.lastIndexOf("/") + 1)
                FileMoveUtil.moveData(assiFile, File(assiFileDir), false)
            }
            //删除文件夹
            DeleteFileUtil.deleteDirectory(childDir)
            FileUtil.updateSystemLibFile(childDir)
            Log.e("test", "test")
        } else {
            DeleteFileUtil.deleteDirectory(childDir)
            FileUtil.updateSystemLibFile(childDir)
            return
        }
    }

    //are you sure ，remind title
    private fun openRemindDialog(title: String?, content: String?, sureRunn: Runnable?, cancelRunn: Runnable?) {
        // Shown under the tag "remindDialog". A null runnable is ignored, and the callers here
        // pass an empty one for cancel.
        val dialog = RemindChooseDialog.getInstance(title, content)
        dialog.setOnCancelSureListener(object : OnCancelSureListener {
            override fun cancel() {
                if (cancelRunn != null) {
                    cancelRunn!!.run()
                }
            }

            override fun sure(entity: Any?) {
                if (sureRunn != null) {
                    sureRunn!!.run()
                }
            }
        })
        FragmentUtil.showDialogFragment(activity?.supportFragmentManager, dialog, "remindDialog")
    }

    private fun initData() {

        // mIsPicture maps to type 1 (picture) or 0 (video), so files of type 2 never appear in the
        // grid.
        Observable.create(Observable.OnSubscribe<MutableList<FileGroupInfo>> { subscriber ->
            subscriber.onNext(getFileUtils(FileUtil.getFileSavePath() + ".DeleteTemp/",
                    if (mIsPicture) 1 else 0))
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    // The list may be null when the temp folder is missing, is a plain file, or is
                    // empty.
                    adapter?.setData(it)
                }
    }

    private fun initRecy() {
        adapter = FileDelAdapter(context)
        // Three columns per row; SectionedSpanSizeLookup is given both the adapter and the manager
        // to size each cell.
        val manager = GridLayoutManager(context, 3)
        manager.spanSizeLookup = SectionedSpanSizeLookup(adapter, manager)
        vb?.recyDelDialog?.layoutManager = manager
        vb?.recyDelDialog?.adapter = adapter
    }

    /**
     * Both scale factors given to the base class are 1.0.
     */
    override fun setHeightScale(): Float {
        return 1.0f
    }

    override fun setWidthScale(): Float {
        return 1.0f
    }

    /**
     * Called from this dialog's dismiss override after the fragment is dismissed.
     */
    interface OnMyDismissListener{
        fun dismiss()
    }

    companion object {
        /**
         * 利用调用系统库的方式和排序的方式将需要的文件展示
         *
         * @param path
         * @param needFileType 0 video; 1 picture; 2 other
         */
        fun getFileUtils(path: String?, needFileType: Int): MutableList<FileGroupInfo>? {
            // Returns null for a null path, a missing path, a path that is a file, or a folder
            // with no entries.
            path?:return null
            var file = File(path)
            if (!file.exists()|| file.isFile ) return null
            val fileList = file.listFiles()
            //check out how many dir
            if (fileList == null || fileList.isEmpty()) return null
            val comparator = FileComparator()
            val fileGroupList = mutableListOf<FileGroupInfo>()
            var fileInfo : FileGroupInfo? = null
            fileList.forEach {
                // Only folders at the top level become groups; plain files directly under the temp
                // folder are ignored.
                if (!it.isFile) {
                    // 获取it这个文件夹下面的文件列表
                    val dirFileList = it.listFiles()
                    //筛选出只是文件而不是文件夹的文件进行筛选
                    var fileIfoDir = mutableListOf<File>()
                    var childDir = HashMap<String, File>()
                    if (dirFileList?.isNotEmpty() == true) {
                        dirFileList.forEach {
                            if (it.isFile) {
                                //是文件,判断属于哪种文件
                                if (justFileType(it) == needFileType) {
                                    fileIfoDir.add(it)
                                }
                            } else {
                                // Sub-folders are keyed by name, e.g. ".abc", for the record
                                // lookup below.
                                childDir.put(it.name,it)
                            }
                        }
                    }  else {
                        // Reached when the group folder has no entries; it is removed, and the
                        // group is then skipped because no file matched.
                        if (dirFileList!!.isEmpty()) {
                            //将无用的文件夹删除
                            it.delete()
                            FileUtil.updateSystemLibFile(it.absolutePath)
                        }
                    }

                    // 再根据 删除记录，按照时间排序
                    var delList = mutableListOf<FileDeleteInfo>()
                    // Starts at the scan time, so a group whose files have no records keeps the
                    // current time as its minimum.
                    var minTime = System.currentTimeMillis()

                    if (fileIfoDir.size > 0) {
                        Collections.sort(fileIfoDir, comparator)
                        fileIfoDir.forEach {
                            val videoName = it.name
                            val videoId = videoName.substring(0, videoName.lastIndexOf("."))
                            // For "abc.mp4", this looks for a file named exactly "abc" inside
                            // ".abc". When there is none, no record is added, but the file stays
                            // in fileIfoDir, so fileList and fileDeleteInfoList can differ in
                            // length and are not index-aligned.
                            val videoJson = childDir["."+videoId]?.listFiles()?.find { it.isFile && it.name == videoId }?: return@forEach
                            val content = StreamUtil.readFileContent(videoJson.absolutePath)
                            val delinfo = Gson().fromJson(content, FileDeleteInfo::class.java)
                            delList.add(delinfo)
                            // Tracks the earliest deleteTime among the group's records, which is
                            // stored as the group's minimum delete time.
                            minTime = Math.min(minTime,delinfo.deleteTime)
                        }
                        //将文件夹信息和文件列表存放在filegroupinfo中
                        fileInfo = FileGroupInfo().apply {
                            fileDir = it.name
                            this.fileList = fileIfoDir
                            fileDeleteInfoList = delList
                            setmMinDelTime(minTime)
                        }
                    } else {
                        // Groups with no file of the wanted type are not added to the result.
                        return@forEach
                    }

                    fileGroupList.add(fileInfo!!)
                }
            }

            //排序
            Collections.sort(fileGroupList, FileGroupDelComparator())
            return fileGroupList
        }

        /**
         * Classifies by substring, not by extension: "clip.mp4" and "x.mp4.bak" give 0, "a.jpg"
         * gives 1, "a.JPG" and "notes.txt" give 2, a name without a dot gives 2, and a null or
         * missing file gives -1.
         */
        private fun justFileType(it: File?): Int {
            if (it == null || !it.exists()) return -1
            val filename = it.getName()
            if (!filename.contains(".")) return 2
            if (filename.contains(".avi") || filename.contains(".AVI") || filename.contains(".mp4") || filename.contains(".MP4")) {
                return 0
            } else if (filename.contains(".jpg") || filename.contains("jpeg")) {
                return 1
            }
            return 2
        }

        /**
         * Deletes the file and its hidden record folder, passing each path to
         * FileUtil.updateSystemLibFile afterwards. For example, "/x/.DeleteTemp/g/abc.mp4" also
         * removes "/x/.DeleteTemp/g/.abc". The name must contain a dot after its last slash.
         */
        fun deletOneFile(file: File?) {
            val absolutePath = file?.absolutePath
            val fileInfo = absolutePath?.substring(absolutePath.lastIndexOf("/") + 1,absolutePath.lastIndexOf("."))
            val fileIndirPath = absolutePath?.substring(0,absolutePath.lastIndexOf("/") + 1)
            val childDir = fileIndirPath + "." + fileInfo
            file?.delete()
            FileUtil.updateSystemLibFile(absolutePath)
            DeleteFileUtil.deleteDirectory(childDir)
            FileUtil.updateSystemLibFile(childDir)
        }
    }
}
