/*
 * Shows groups of files as a sectioned RecyclerView, with a header for each group's directory and
 * one row for each file under it. In normal mode, a tap highlights one row in mOneChoose and
 * reports that file's path. In choose mode (isChoose), taps toggle {section, position} pairs in
 * deleteChooseList, and the listener is told when the selection reaches or leaves the total in
 * mAllItemCount. setData must run first, since it fills both mDataList and that total. Every
 * change rebinds the whole list through notifyDataSetChanged.
 */
package com.alratia.robot.ui.adapters.filegroups;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.model.FileGroupInfo;
import com.alratia.robot.ui.adapters.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileGroupAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {

    /**
     * One section per entry. setData replaces this list by reference, so later changes the caller
     * makes to that list show up here.
     */
    public List<FileGroupInfo> mDataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Per-section collapse flag: true cuts a section of three or more files down to its first
     * three rows. A missing key reads as false, so every section starts fully shown.
     */
    private SparseBooleanArray mBooleanMap;
    private boolean isPicture;
    private OnClickChangeListener clickChangeListener;
    /**
     * The {section, position} of the row highlighted in normal mode, or null when no row is
     * highlighted.
     */
    private int[] mOneChoose;

    private boolean isChoose;
    // {section, position} pairs selected in edit mode
    private List<int[]> deleteChooseList;
    /**
     * Total number of files across all groups. A selection is full when deleteChooseList reaches
     * this size.
     */
    private int mAllItemCount;

    public FileGroupAdapter(Context context, boolean isPicture) {
        FileGroupInfo tag = new FileGroupInfo();
        tag.setFileDir("无数据");
        List<File> list = new ArrayList<>();
        tag.setFileList(list);
        this.isPicture = isPicture;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();

    }

    /**
     * Example: groups holding 2 and 5 files give mAllItemCount 7. A null list, or a group with a
     * null file list, adds 0.
     */
    public void setData(List<FileGroupInfo> allTagList) {
        mDataList = allTagList;
        mAllItemCount = 0;
        if (mDataList != null && mDataList.size() > 0) {
            for (FileGroupInfo tagInfo : mDataList) {
                List<File> list = tagInfo.getFileList();
                if (list != null) {
                    mAllItemCount += list.size();
                }
            }

        }
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A group whose directory name contains the search string is never collapsed. Example: 5
        // files with the flag true gives 3 rows, the flag false gives 5, and 2 files give 2 either
        // way.
        int itemCount = mDataList.get(section).getFileList().size();
        if (!mDataList.get(section).getFileDir().contains(mContext.getString(R.string.search)) && itemCount >= 3) {
            if (mBooleanMap.get(section)) {
                itemCount = 3;
            }
        }
        return itemCount;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(mInflater.inflate(R.layout.item_header_filegroup, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new DescHolder(mInflater.inflate(R.layout.file_item, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(final HeaderHolder holder, final int section) {
        // Flipping the flag and calling notifyDataSetChanged makes getItemCountForSection return
        // the new row count. The label set inside this listener is replaced when the header is
        // rebound further down.
        holder.openView.setOnClickListener(v -> {
            boolean open = mBooleanMap.get(section);
            String openStr = open ? "关闭" : "展开";
            mBooleanMap.put(section, !open);
            holder.openView.setText(openStr);
            notifyDataSetChanged();
        });
        holder.titleView.setText(mDataList.get(section).getFileDir());
        holder.openView.setText(!mBooleanMap.get(section) ? mContext.getString(R.string.close2) : mContext.getString(R.string.open2));
        List<File> list = mDataList.get(section).getFileList();
        // The toggle is shown only for a group that is not a search group and has more than three
        // files or a null list. A group of exactly three hides it, because collapsing to three
        // rows would change nothing.
        if (!mDataList.get(section).getFileDir().contains(mContext.getString(R.string.search)) && (null == list || list.size() > 3)) {
            holder.openView.setVisibility(View.VISIBLE);
        } else {
            holder.openView.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(DescHolder holder, int section, int position) {
        // This is the row's index in deleteChooseList, or -1 if it isn't selected. The click
        // listener below captures this value at bind time. Every selection change calls
        // notifyDataSetChanged, so the row is rebound and the captured index stays current.
        int deletListChoosePos = getCurChooseItemInDeleteListPos(section, position);

        holder.img.setTag(mDataList.get(section).getFileList().get(position).getName());
        holder.text.setText(mDataList.get(section).getFileList().get(position).getName());

        if (isChoose) {
            holder.img.setClickable(false);
            if (deletListChoosePos != -1) {
                holder.chooseImg.setVisibility(View.VISIBLE);
                holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPress));
            } else {
                holder.chooseImg.setVisibility(View.GONE);
                holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorLucency));
            }
        } else {
            holder.chooseImg.setVisibility(View.GONE);
            if (mOneChoose != null && mOneChoose[0] == section && mOneChoose[1] == position) {
                holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorPress));
            } else {
                holder.bg.setBackgroundColor(mContext.getResources().getColor(R.color.colorLucency));
            }
        }

        holder.bg.setOnClickListener(view -> {
            if (isChoose) {
                editFile(deletListChoosePos, section, position);
            } else {
                clickFile(holder, section, position);
            }
        });
        // The long-click listener is only attached outside choose mode. A recycled holder keeps it
        // after choose mode starts, which is why the listener checks isChoose again.
        if (!isChoose) {
            holder.bg.setOnLongClickListener(view -> {
                if (!isChoose) {
                    if (clickChangeListener != null) {
                        clickChangeListener.longClick(section, position);
                    }
                }
                return true;
            });
        }

        // Both branches cut the name at its first dot when that dot is not at index 0, so
        // "a.b.jpg" shows as "a" and ".x" stays whole. This replaces the text set earlier in this
        // method.
        if (isPicture) {
            String text = mDataList.get(section).getFileList().get(position).getName();
            if (text.indexOf(".") > 0) {
                text = text.substring(0, text.indexOf("."));
            }
            holder.img.setImageResource(R.mipmap.picture_item);
            holder.text.setText(text);
        } else {
            holder.img.setImageResource(R.mipmap.video);
            String text = mDataList.get(section).getFileList().get(position).getName();

            if (text.indexOf(".") > 0) {
                text = text.substring(0, text.indexOf("."));
            }
            holder.text.setText(text);
        }

    }

    /**
     * Linear search. Example: with the list [{0,1},{2,0}], the pair (2,0) returns 1.
     */
    private int getCurChooseItemInDeleteListPos(int section, int position) {
        if (deleteChooseList != null && deleteChooseList.size() > 0) {
            int pos = 0;
            for (int[] mDeleteChooseList : deleteChooseList) {
                if (mDeleteChooseList[0] == section && mDeleteChooseList[1] == position) {
                    return pos;
                }
                pos++;
            }

        }
        return -1;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void clickFile(DescHolder holder, int section, int position) {
        // The highlight is recorded before the absolute path is reported, so the rebind that
        // follows paints the row as pressed.
        mOneChoose = new int[]{section, position};
        if (clickChangeListener != null) {
            clickChangeListener.Click(mDataList.get(section).getFileList().get(position).getAbsolutePath());
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void editFile(int deletListChoosePos, int section, int position) {
        Log.e("deleteFileyyy", "editFile:w文件编辑模式 " + section + " " + position + " " + deletListChoosePos);
        // Deselect path. remove(int) removes by index, so the pair captured at bind time is
        // dropped.
        if (deletListChoosePos != -1) {
            if (deleteChooseList != null) {
                deleteChooseList.remove(deletListChoosePos);
            }

            if (clickChangeListener != null) {
                clickChangeListener.Click(null);
            }

            // Once one row has been removed, a list that was full is no longer full, so chooseNull
            // is sent. mOneChoose is cleared only when a listener is set.
            if (deleteChooseList == null || deleteChooseList.size() != mAllItemCount) {
                if (clickChangeListener != null) {
                    clickChangeListener.chooseNull();
                    mOneChoose = null;
                }

            }
            notifyDataSetChanged();
        } else {
            // Select path. The pair is added (duplicates are ignored), its path is reported, and
            // chooseAll is sent once the count reaches mAllItemCount.
            deleteAddData(new int[]{section, position});

            if (clickChangeListener != null) {
                clickChangeListener.Click(mDataList.get(section).getFileList().get(position).getAbsolutePath());
                mOneChoose = null;
            }

            if (deleteChooseList.size() == mAllItemCount) {
                if (clickChangeListener != null) {
                    clickChangeListener.chooseAll();
                }
            }
            notifyDataSetChanged();
        }


    }

    public List<File> getChooseFileList() {
        List<File> chooseFileList = new ArrayList<>();
        if (mDataList == null || mDataList.size() == 0) {
            return chooseFileList;
        }
        if (deleteChooseList == null || deleteChooseList.size() == 0) {
            return chooseFileList;
        }
        // A pair that points past the current data, for example after setData has shrunk the
        // groups, is skipped rather than throwing.
        for (int[] mDeleteChooseList : deleteChooseList) {
            int section = mDeleteChooseList[0];
            int item = mDeleteChooseList[1];
            if (section >= mDataList.size()) {
                continue;
            }
            List<File> files = mDataList.get(section).getFileList();
            if (item >= files.size()) {
                continue;
            }
            File mFile = files.get(item);
            chooseFileList.add(mFile);
        }
        return chooseFileList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setChoose(boolean onChoose) {
        this.isChoose = onChoose;

        // A highlight from normal mode is carried into the selection, so the highlighted file
        // starts out selected. mOneChoose itself is left as it is.
        if (mOneChoose != null) {
            deleteAddData(mOneChoose);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void chooseAll() {
        // This walks the full file lists, not the collapsed row counts, so rows hidden by
        // collapsing are selected too. deleteAddData ignores pairs that are already present, so
        // repeated calls don't grow the list.
        for (int section = 0; section < mDataList.size(); section++) {
            List<File> list = mDataList.get(section).getFileList();
            for (int item = 0; item < list.size(); item++) {
                deleteAddData(new int[]{section, item});
            }
        }
        notifyDataSetChanged();

        if (clickChangeListener != null) {
            clickChangeListener.Click(null);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void cancelAll() {
        // The list stays allocated here, unlike clearDeleteChoose.
        if (deleteChooseList != null) {
            deleteChooseList.clear();
        }
        mOneChoose = null;
        notifyDataSetChanged();
        if (clickChangeListener != null) {
            clickChangeListener.Click(null);
        }

    }

    public void setOnItemLongClickListener(FileListAdapter.OnItemLongClickListener listener) {
        this.listener = listener;
    }

    public List<FileGroupInfo> getAllData() {
        return mDataList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearDeleteChoose() {
        if (deleteChooseList != null) {
            deleteChooseList.clear();
        }
        // After this, getDeleteChooseList returns null until the next deleteAddData creates a new
        // list.
        deleteChooseList = null;
        mOneChoose = null;
        notifyDataSetChanged();
    }

    public void setOnClickChangeListener(OnClickChangeListener clickChangeListener) {
        this.clickChangeListener = clickChangeListener;
    }

    /**
     * Click receives an absolute path, or null when the selection changes without naming a single
     * file. longClick receives the section and position of the pressed row.
     */
    public interface OnClickChangeListener {
        void Click(String path);

        void longClick(int section, int position);

        void cancelLongClick();

        void chooseAll();

        void chooseNull();
    }

    public List<int[]> getDeleteChooseList() {
        return deleteChooseList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addDeleteChooseList(int section, int position) {
        deleteAddData(new int[]{section, position});
        notifyDataSetChanged();
    }

    private FileListAdapter.OnItemLongClickListener listener;

    /**
     * Creates the list on first use. The linear duplicate check keeps each pair only once, which
     * makes chooseAll quadratic in the number of files.
     */
    private void deleteAddData(int[] mData) {

        if (deleteChooseList == null) {
            deleteChooseList = new ArrayList<>();
        }
        for (int[] mDeletChoose : deleteChooseList) {
            if (mDeletChoose[0] == mData[0] && mDeletChoose[1] == mData[1]) {
                return;
            }
        }

        deleteChooseList.add(mData);

    }
}
