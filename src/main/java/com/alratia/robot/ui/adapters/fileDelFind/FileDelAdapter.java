/*
 * Lists groups of deleted files as sections of a sectioned RecyclerView. Each FileGroupInfo gives
 * a header with its directory name, file count and buttons that delete or restore the whole group,
 * then one row per file with its delete date, sub-file count, remaining time and size. A
 * per-section flag folds long sections to three rows, except groups whose directory name contains
 * the search string, which always show every file. Delete and restore taps go to an
 * OnDeleteFileListener and share one 500 ms debounce timestamp.
 */
package com.alratia.robot.ui.adapters.fileDelFind;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.model.FileDeleteInfo;
import com.alratia.robot.model.FileGroupInfo;
import com.alratia.robot.ui.adapters.filegroups.SectionedRecyclerViewAdapter;
import com.alratia.robot.utils.FileUtil;
import com.alratia.robot.utils.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDelAdapter extends SectionedRecyclerViewAdapter<FileDelHeaderHolder, FileDelDescHolder, RecyclerView.ViewHolder> {
    /**
     * setData replaces this with the caller's list itself; getSectionCount treats a null list as
     * zero sections.
     */
    public List<FileGroupInfo> mDataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Maps section index to its folded state; missing keys read as false, so every section starts
     * unfolded.
     */
    private SparseBooleanArray mBooleanMap;
    private OnDeleteFileListener onDeleteFileListener;
    /**
     * Time of the last accepted delete or restore tap, shared by every header and row.
     */
    private long mLastClickTime;

    public FileDelAdapter(Context context) {
        FileGroupInfo fileGroupInfo = new FileGroupInfo();
        fileGroupInfo.setFileDir("无数据");
        fileGroupInfo.setFileList(new ArrayList<>());
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();

    }

    public void setData(List<FileGroupInfo> allTagList) {
        mDataList = allTagList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {

        int size = mDataList.get(section).getFileList().size();
        // 搜索时不启用关闭,且显示全部
        if (mDataList.get(section).getFileDir().contains(mContext.getString(R.string.search))) {
            return size;
        } else {
            // Example: 5 files with the flag set give 3 rows, and with it unset give 5; a section
            // with fewer than 3 files shows them all either way.
            return size < 3 ? size : (mBooleanMap.get(section) ? 3 : size);
        }
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected FileDelHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new FileDelHeaderHolder(mInflater.inflate(R.layout.item_header_filedelete, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected FileDelDescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new FileDelDescHolder(mInflater.inflate(R.layout.item_del_file_s, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(FileDelHeaderHolder holder, int section) {
        // The listener flips the section's flag and rebinds everything, and that rebind recomputes
        // both the row count and the header text from the new flag.
        holder.openView.setOnClickListener(view -> {
            boolean canShow = mBooleanMap.get(section);
            String text = (!canShow) ? "展开" : "关闭";
            mBooleanMap.put(section, !canShow);
            holder.openView.setText(text);
            notifyDataSetChanged();
        });
        holder.titleView.setText(mDataList.get(section).getFileDir());
        holder.openView.setText(mBooleanMap.get(section) ? mContext.getString(R.string.open2) : mContext.getString(R.string.close2));
        List<File> fileList = mDataList.get(section).getFileList();
        // The fold button is hidden for search groups and for groups whose list holds 3 files or
        // fewer, where folding would change nothing; a null list leaves it visible.
        if (mDataList.get(section).getFileDir().contains(mContext.getString(R.string.search)) || !(fileList == null || fileList.size() > 3)) {
            holder.openView.setVisibility(View.INVISIBLE);

        } else {
            holder.openView.setVisibility(View.VISIBLE);
        }
        holder.tvFileCount.setText(mContext.getString(R.string.fileCount) + mDataList.get(section).getFileList().size());
        // Both lists are read once here, so a header tap passes the list objects the group held
        // when the header was last bound.
        List<FileDeleteInfo> fileDeleteInfoList = mDataList.get(section).getFileDeleteInfoList();
        List<File> files = mDataList.get(section).getFileList();
//      永久删除该目录
        holder.tvShiftDel.setOnClickListener(view -> {
            if (onDeleteFileListener != null) {
                // Taps within 500 ms of the last accepted one, on any button of this adapter, are
                // dropped.
                if (System.currentTimeMillis() - mLastClickTime > 500) {
                    mLastClickTime = System.currentTimeMillis();
                    // The group's folder is built by appending .DeleteTemp/ and the directory name
                    // to FileUtil.getFileSavePath().
                    onDeleteFileListener.deleteDir(new File(FileUtil.getFileSavePath() + ".DeleteTemp/" + mDataList.get(section).getFileDir()), fileDeleteInfoList, files);
                }
            }
        });
//        还原该目录,同时还原子文件
        holder.tvFileRestore.setOnClickListener(view -> {
            if (onDeleteFileListener != null) {
                if (System.currentTimeMillis() - mLastClickTime > 500) {
                    mLastClickTime = System.currentTimeMillis();
                    onDeleteFileListener.restoreDir(new File(FileUtil.getFileSavePath() + ".DeleteTemp/" + mDataList.get(section).getFileDir()), fileDeleteInfoList, files);

                }
            }
        });

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(FileDelDescHolder holder, int section, int position) {
        // Files and delete infos are paired by index. A position past the end of the info list
        // leaves the row blank.
        if (position >= mDataList.get(section).getFileDeleteInfoList().size()) {
            holder.tvFileName.setText("");
            holder.tvFileDelTime.setText("");
            holder.tvSubFileCount.setText("");
            holder.tvFileLeftTime.setText("");
            holder.tvFileSize.setText("");
            // Clearing the listeners keeps a recycled holder from acting on the file it showed
            // before.
            holder.tvShiftDel.setOnClickListener(null);
            holder.tvFileRestore.setOnClickListener(null);
            return;
        }
        holder.tvFileName.setText(mDataList.get(section).getFileList().get(position).getName());
        long deleteTime = mDataList.get(section).getFileDeleteInfoList().get(position).getDeleteTime();
        holder.tvFileDelTime.setText(mContext.getString(R.string.deletetime) + TimeUtil.getYMD(deleteTime));
        List<String> files = mDataList.get(section).getFileDeleteInfoList().get(position).getAssiFilesName();
        int subFileCount = 0;
        // Counts only the non-null names in the associated-file list.
        for (String ignored : files) {
            if (null != ignored) {
                subFileCount++;
            }
        }
        holder.tvSubFileCount.setText(mContext.getString(R.string.subFileCount) + subFileCount + "  ");
        // Remaining time is 30 days minus the time since deletion: a file deleted 10 days ago
        // gives 2592000000 - 864000000 = 1728000000 ms, 20 days.
        long time = (System.currentTimeMillis() - deleteTime);
        // 30 days in milliseconds
        String leftTimeFormat = TimeUtil.formatDayTime(2592000000L - time);
        holder.tvFileLeftTime.setText(mContext.getString(R.string.leftTime) + leftTimeFormat);

        // A failure to read the size is logged, and the size view is cleared.
        try {
            long fileSize = FileUtil.getFileSize(mDataList.get(section).getFileList().get(position));
            String showSize2 = FileUtil.FormetFileSize(fileSize);
            holder.tvFileSize.setText(showSize2);
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvFileSize.setText("");
        }
//      永久删除该文件和子文件
        holder.tvShiftDel.setOnClickListener(view -> {
            if (onDeleteFileListener != null) {
                if (System.currentTimeMillis() - mLastClickTime > 500) {
                    mLastClickTime = System.currentTimeMillis();
                    // Section and position are captured at bind time, so the row must be rebound
                    // after the data changes for a tap to reach the right file.
                    onDeleteFileListener.deleteFile(mDataList.get(section).getFileList().get(position));
                }
            }
        });
//        还原该此文件同时还原子文件
        holder.tvFileRestore.setOnClickListener(view -> {
            // Unlike the delete button, the debounce runs before the listener check, so a tap with
            // no listener still resets the timestamp.
            if (System.currentTimeMillis() - mLastClickTime > 500) {
                mLastClickTime = System.currentTimeMillis();
                // The file is paired with the record whose original path ends in its name.
                File file = mDataList.get(section).getFileList().get(position);
                FileDeleteInfo fileDeleteInfo = null;
                // The first record whose path after the last slash equals the file name wins; with
                // no match, restoreFile gets a null record.
                for (FileDeleteInfo info : mDataList.get(section).getFileDeleteInfoList()) {
                    String path = info.getDeleteVideoPath();
                    if (path != null && path.substring(path.lastIndexOf("/") + 1).equals(file.getName())) {
                        fileDeleteInfo = info;
                        break;
                    }
                }
                if (onDeleteFileListener != null) {
                    onDeleteFileListener.restoreFile(file, fileDeleteInfo);
                }
            }
        });

    }

    public void setOnDeleteFileListener(OnDeleteFileListener listener) {
        onDeleteFileListener = listener;
    }

    /**
     * Receives the header and row actions: the directory methods get the group's folder under
     * .DeleteTemp/ with its delete records and files, and the file methods get a single file.
     */
    public interface OnDeleteFileListener {
        //        永久删除该文件和子文件
        void deleteFile(File file);

        //      永久删除该目录
        void deleteDir(File file, List<FileDeleteInfo> list, List<File> files);

        //        还原该文件同时还原子文件
        void restoreFile(File file, FileDeleteInfo deleteInfo);

        //        还原该目录,同时还原子文件
        void restoreDir(File file, List<FileDeleteInfo> list, List<File> files);

    }
}
