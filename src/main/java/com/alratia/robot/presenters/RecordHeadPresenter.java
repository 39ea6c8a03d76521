/*
 * Keeps a database table of record tasks in step with a list adapter, an editor view and a
 * selected row index. Database reads and writes run on BaseApplication.MAIN_EXECUTOR, and each
 * change ends in getDbData, which loads every row, sorts it with BantouComparator and posts the
 * new list, a reset selection and the editor data back through headView.runOnMainThread. The
 * adapter reports user selections through its choose listener, which sets position; add, change,
 * delete, commit and export then read position and the shared list. Import and export move the
 * table as a JSON array of records in ".gcxl" files under one fixed SD card directory.
 */
package com.alratia.robot.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.alratia.R;
import com.alratia.robot.base.BaseActivity;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.helpers.DbHelper;
import com.alratia.robot.model.RecordTaskInfo;
import com.alratia.robot.presenters.impl.RecordHeadPresentImpl;
import com.alratia.robot.ui.adapters.TaskListAdapter;
import com.alratia.robot.ui.dialogs.RemindChooseDialog;
import com.alratia.robot.ui.dialogs.RemindDialog;
import com.alratia.robot.ui.dialogs.RemindImportListDialog;
import com.alratia.robot.ui.impl.RecordHeadViewImpl;
import com.alratia.robot.utils.BantouComparator;
import com.alratia.robot.utils.FragmentUtil;
import com.alratia.robot.utils.TxtFileUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordHeadPresenter implements RecordHeadPresentImpl {
    /**
     * Index into list of the selected row, or -1 when none; getDbData sets it back to -1 on every
     * reload, so a selection lasts only until the next reload.
     */
    private int position = -1;
    private RecordHeadViewImpl headView;
    private DbUtils dbUtils;
    /**
     * Last sorted result of getDbData, assigned only inside main-thread runnables; it may be null
     * when the table was empty, and position indexes into it.
     */
    private List<RecordTaskInfo> list;
    private TaskListAdapter adapter;
    /**
     * Id of the record last sent by changeItem, read by getDbData mode 2 to select that record
     * again after the update reloads the list.
     */
    private int mId;
    private Context mContext;
    private String fileName;
    private String fileTime;
    /**
     * Set to true by the choose listener and never set back to false here, so once any row has
     * been chosen, export names its file after the selected row whenever position is valid.
     */
    private boolean isChangeItem = false;//列表项是否选中改变
    /**
     * Kept as a field so the delete and import callbacks can dismiss the file list dialog after
     * they finish.
     */
    private RemindImportListDialog remindImportListDialog;

    /**
     * Registers the choose listener before the first load is queued, so a selection made while
     * loading still reaches this presenter.
     */
    public RecordHeadPresenter(Context context, final TaskListAdapter adapter, RecordHeadViewImpl headView) {
        this.headView = headView;
        this.adapter = adapter;
        mContext = context;
        adapter.setOnDataChooseListener(new TaskListAdapter.OnDataChooseListener() {

            @Override
            public void setData(int id) {
                // The listener stores the chosen index, then renewList refreshes the editor fields
                // and scrolls to that row on the main thread.
                isChangeItem = true;
                position = id;
                renewList(position);
            }
        });
        initDbUtils();
    }

    /**
     * 初始化数据库
     */
    private void initDbUtils() {
        // The first load runs on the executor with mode 0, so list stays null and nothing is
        // selected until that load posts back.
        dbUtils = DbHelper.getDbUtils();
        BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                getDbData(0);
            }
        });

    }

    /**
     * 刷新列表数据
     *
     * @param position
     */
    private void renewList(final int position) {
        // Posted to the main thread because initRecyData and scrollToPosition both touch the view,
        // and the listener can fire from any thread.
        headView.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                initRecyData();
                headView.scrollToPosition(position);
            }
        });

    }

    @Override
    public void startItem() {
        // Navigation only moves the adapter's choice; position here changes only when the adapter
        // reports the new row through OnDataChooseListener.
        adapter.chooseFirstItem();
    }

    @Override
    public void endItem() {
        adapter.chooseEndItem();
    }

    @Override
    public void lastItem() {
        adapter.chooseLastItem();
    }

    /**
     * 操控下一项任务
     */
    @Override
    public void nextItem() {
        adapter.chooseNextItem();
    }


    /**
     * 添加记录项
     *
     * @param info
     */
    @Override
    public void addItem(RecordTaskInfo info) {
        saveDataToDbUtils(info, true);
    }

    /**
     * 添加记录项 保存数据到数据库
     *
     * @param info
     */
    private void saveDataToDbUtils(final RecordTaskInfo info, final boolean isNew) {
        // Pipe radius must match a whole pattern: a pair such as "300*400" or a single size such
        // as "300". Each number before the star needs at least two digits and no leading zero, so
        // "5", "050" and "3*4" are rejected with a toast and nothing is saved. An empty or null
        // radius skips the check.
        if (info != null && !TextUtils.isEmpty(info.getTask_pipeRadius())) {
            Pattern pattern = Pattern.compile("[1-9][0-9]+[*][0-9]+");
            Pattern pattern1 = Pattern.compile("[1-9][0-9]+");
            Matcher matcher = pattern.matcher(info.getTask_pipeRadius());
            Matcher matcher1 = pattern1.matcher(info.getTask_pipeRadius());
            boolean isSizePair = matcher.matches();
            boolean isSingleSize = matcher1.matches();
            if (!isSizePair && !isSingleSize && !TextUtils.isEmpty(info.getTask_pipeRadius())) {
                BaseApplication.toast(headView.getContext().getString(R.string.illegelPipeDiameter));
                return;
            }
        }
        // The empty check and the write happen on the executor. A new row reloads with mode 1,
        // which selects sorted row 0 and not necessarily the new record; an update reloads with
        // mode 2 to select it again by mId.
        BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (!info.isEmpty()) {
                    try {
                        if (isNew) {
                            dbUtils.save(info);
                            getDbData(1);
                        } else {
                            dbUtils.update(info);
                            getDbData(2);
                        }
                    } catch (DbException e) {
                        // On a database error the list is not reloaded, so the view keeps showing
                        // the previous rows.
                        BaseActivity.error("数据库保存失败：" + e);
                        e.printStackTrace();
                    }
                } else {
                    // The toast helper is used here because this runnable runs on the executor,
                    // and toast posts to the main thread.
                    toast(headView.getContext().getString(R.string.dataNullAlarm));
                }
            }
        });

    }


    @Override
    public void changeItem(RecordTaskInfo info) {
        if (position != -1) {
            // The selected row's id is copied into info so the update overwrites that row, and
            // kept in mId so getDbData mode 2 can select it after the reload.
            info.setId(mId = list.get(position).getId());
            saveDataToDbUtils(info, false);
        } else {
            toast(headView.getContext().getString(R.string.chooseItemAlarm));
        }
    }


    /**
     * 删除当前项任务
     */
    @Override
    public void deleteItem() {
        // Deleting needs a selected row and asks for confirmation first; without a selection only
        // a reminder toast is shown.
        if (position < 0) {
            toast(headView.getContext().getString(R.string.chooseItemAlarm));
        } else {
            if (headView != null && headView.getContext() != null) {
                final RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(headView.getContext().getString(R.string.remind), headView.getContext().getString(R.string.delete_item),true);
                remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sure(Object object) {
                        BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Position is read again when the user confirms, on the
                                    // executor; the mode 0 reload then clears the selection.
                                    if (position >= 0)
                                        dbUtils.delete(list.get(position));
                                    getDbData(0);
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }

                            }
                        });


                    }
                });
                FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindChooseDialog, "RemindChooseDialog");
            }

        }
    }


    /**
     * 删除所有项任务
     */
    @Override
    public void deleteAllItem() {
        // Removes every RecordTaskInfo row without asking; the reload runs even if the delete
        // failed, so the view shows whatever rows remain.
        BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    dbUtils.deleteAll(RecordTaskInfo.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                getDbData(0);

            }
        });



    }

    /**
     * 提交
     *
     * @param info
     */
    @Override
    public void commite(RecordTaskInfo info) {
        // Uses the same pipe radius check as saveDataToDbUtils and returns before any dialog on an
        // invalid value.
        String remind = headView.getContext().getString(R.string.remind);
        if (info != null && !TextUtils.isEmpty(info.getTask_pipeRadius())) {
            Pattern pattern = Pattern.compile("[1-9][0-9]+[*][0-9]+");
            Pattern pattern1 = Pattern.compile("[1-9][0-9]+");
            Matcher matcher = pattern.matcher(info.getTask_pipeRadius());
            Matcher matcher1 = pattern1.matcher(info.getTask_pipeRadius());
            boolean isSizePair = matcher.matches();
            boolean isSingleSize = matcher1.matches();
            if (!isSizePair && !isSingleSize && !TextUtils.isEmpty(info.getTask_pipeRadius())) {
                BaseApplication.toast(headView.getContext().getString(R.string.illegelPipeDiameter));
                return;
            }
        }
        // Three outcomes: empty data asks whether to leave with nothing; no selection asks whether
        // to add the data as a new row; a selection updates that row and commits at once. In that
        // last case headView.commit runs before the queued database update finishes.
        if (info.isEmpty()) {
            showEmptyHeadRemindDialog(remind, headView.getContext().getString(R.string.emptyProjectInfo));
        } else {
            if (position == -1) {
                showAddHeadRemindDialog(remind, headView.getContext().getString(R.string.AddRecordHeadBeforeExit), info);
            } else {
                changeItem(info);
                headView.commit(info);
            }
        }
    }


    private void showChangeHeadRemindDialog(String title, String context, final RecordTaskInfo info) {
        final RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(title, context);
        remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
            @Override
            public void cancel() {
                headView.commit(info);
                remindChooseDialog.dismiss();
            }

            @Override
            public void sure(Object object) {
                changeItem(info);
                headView.commit(info);
                remindChooseDialog.dismiss();
            }
        });
    }

    /**
     * Both buttons commit info to the view; only the sure button also queues a save as a new row.
     */
    private void showAddHeadRemindDialog(String title, String context, final RecordTaskInfo info) {
        final RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(title, context);
        remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
            @Override
            public void cancel() {
                headView.commit(info);
                remindChooseDialog.dismiss();
            }

            @Override
            public void sure(Object object) {
                saveDataToDbUtils(info, true);
                headView.commit(info);
                remindChooseDialog.dismiss();
            }
        });
        FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindChooseDialog, "RemindChooseDialog");
    }

    /**
     * Sure commits null, so the view receives no record; cancel only closes the dialog and leaves
     * the editor open.
     */
    private void showEmptyHeadRemindDialog(String title, String context) {
        final RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(title, context);
        remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
            @Override
            public void cancel() {
                remindChooseDialog.dismiss();
            }

            @Override
            public void sure(Object object) {
                headView.commit(null);
                remindChooseDialog.dismiss();
            }
        });
        FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindChooseDialog, "RemindChooseDialog");
    }

    /**
     * 初始化编辑按钮数据
     */
    @Override
    public void initRecyData() {
        // Chooses the record for the editor: a blank record when nothing is selected or the list
        // is null or empty, otherwise list.get(position). For example with three rows and position
        // 1 the editor gets row 1; with position -1 it gets a blank record.
        RecordTaskInfo info = null;
/*---------------条目为空时，初始化编辑按钮数据------------------*/
        if (position < 0) {
            info = new RecordTaskInfo();
        }

/*---------------条目不为空时，初始化编辑按钮数据------------------*/
        if (list == null || list.size() == 0) {
            info = new RecordTaskInfo();
        } else {
            if (position >= 0) {
                info = list.get(position);
            }
        }
        headView.initEdtData(info);
    }

    /**
     * 获取数据库数据
     *
     * @param chooseModel 0:重置position  1.让第一行选中 2.选中相应id
     */
    @Override
    public void getDbData(final int chooseModel) {
        try {
            final List<RecordTaskInfo> loaded = dbUtils.findAll(RecordTaskInfo.class);

            if (loaded != null && loaded.size() > 0) {
                if (loaded != null) {
                    BantouComparator bantouComparator = new BantouComparator();
                    Collections.sort(loaded, bantouComparator);
                }
                headView.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        list = loaded;
                        // Position is reset because indexes from the old list no longer fit the
                        // reloaded, resorted rows; mode 1 or 2 asks the adapter to choose a row,
                        // and any other mode leaves nothing selected.
                        position = -1;
                        adapter.setList(list);
                        initRecyData();
                        switch (chooseModel) {
                            case 1:
                                adapter.setChooseByPosition(0);

                                break;
                            case 2:
                                adapter.setChooseByTaskId(mId);
                                break;
                        }
                    }
                });

            } else {
                headView.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Here loaded is null or empty, so list may become null; the adapter still
                        // gets a fresh empty list and initRecyData falls back to a blank record.
                        list = loaded;
                        position = -1;
                        adapter.setList(new ArrayList<RecordTaskInfo>());
                        initRecyData();
                    }
                });

            }

        } catch (DbException e) {
            e.printStackTrace();
        }


    }

    /**
     * 移动SD卡中配置信息导入
     */
    @Override
    public void ItemContextImport() {

        // Keeps names that contain ".gcxl" anywhere, not only at the end; with no such file only a
        // toast is shown and no dialog opens.
        List<String> leadInList = TxtFileUtils.getFilesAllName("/sdcard/Bominwell/Dolphin2/Information/");
        List<String> newLeadInList = new ArrayList<String>();

        if (leadInList != null && leadInList.size() > 0) {
            for (int i = 0; i < leadInList.size(); i++) {
                if (leadInList.get(i).contains(".gcxl")) {
                    newLeadInList.add(leadInList.get(i));
                }
            }
        }
        if (newLeadInList.size() > 0) {
            remindImportListDialog = RemindImportListDialog.getInstance(headView.getContext().getString(R.string.leadIn), headView.getContext().getString(R.string.delete), newLeadInList);
            remindImportListDialog.setOnRemindimportlistDialogListener(new RemindImportListDialog.onRemindimportlistDialogListener() {
                        @Override
                        public void onDeleteBtnText(final String fileName, boolean boo) {
                            // The boolean tells whether a file is chosen in the list dialog; when
                            // false only a reminder toast is shown.
                            if (boo) {
                                if (headView == null || headView.getContext() == null)
                                    return;
                                RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(headView.getContext().getString(R.string.remind), headView.getContext().getString(R.string.delete_item), true);
                                remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
                                    @Override
                                    public void cancel() {
                                    }

                                    @Override
                                    public void sure(Object object) {
                                        // After deleting, the list dialog closes instead of
                                        // refreshing, so the file list is rebuilt on the next
                                        // import.
                                        TxtFileUtils.deletefile(fileName);
                                        remindImportListDialog.dismiss();
                                    }
                                });
                                FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindChooseDialog, "RemindChooseDialog");
                            } else {
                                toast(headView.getContext().getString(R.string.chooseItemAlarm));
                            }

                        }

                        @Override
                        public void onImportBtnText(String fileName, boolean boo) {
                            if (boo) {
                                importFileDataInfo(fileName);
                            } else {
                                toast(headView.getContext().getString(R.string.chooseItemAlarm));
                            }
                        }
                    }
            );
            FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindImportListDialog, "remindImportListDialog");
        } else {
            toast(headView.getContext().getString(R.string.noLeadInData));
        }
    }

    /**
     * 配置信息导出到SD卡传移动
     */
    @Override
    public void ItemContextExport() {
        // Reads all rows again from the database on the calling thread; this local list shadows
        // the field and is in database order, not sorted.
        try {
            final List<RecordTaskInfo> list = dbUtils.findAll(RecordTaskInfo.class);
            if (list == null || list.size() <= 0) {
                toast(headView.getContext().getString(R.string.noleadOutData));
            } else {
                final RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(mContext.getString(R.string.remind), headView.getContext().getString(R.string.isLeadOut), true);
                remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void sure(Object object) {
                        Gson gson = new Gson();
                        String jsonListStr = gson.toJson(list);
                        //保存文件
                        final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
                        Date curDate = new Date(System.currentTimeMillis());
                        fileTime = formatter.format(curDate);
                        // The name comes from the selected row of the sorted field list when a
                        // selection was ever made and position is valid, otherwise from the first
                        // row of the unsorted local list.
                        if (isChangeItem&&position>=0) {
                            fileName =   RecordHeadPresenter.this.list.get(position).getTask_name();
                        }else {
                            fileName =  list.get(0).getTask_name();
                        }
                        TxtFileUtils.makeRootDirectory("/sdcard/Bominwell/Dolphin2/Information/");
                        // The file name is the task name followed at once by the time as eight
                        // date digits, a space and hours:minutes:seconds, then ".gcxl".
                        String path = "/sdcard/Bominwell/Dolphin2/Information/" +
                                fileName + fileTime + ".gcxl";
                        TxtFileUtils.saveFile(jsonListStr, path);

                        // The message reports how many rows were written and the directory they
                        // went to.
                        RemindDialog remindDialog = RemindDialog.getInstance(String.format(headView.getContext().getString(R.string.leadOutRemind), String.valueOf(list.size()), "/sdcard/Bominwell/Dolphin2/Information/"), headView.getContext().getString(R.string.remind));
                        FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindDialog, "RemindChooseDialog");

                    }
                });
                FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindChooseDialog, "RemindChooseDialog");

            }

        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * 数据导入
     */
    private void importFileDataInfo(String s) {
        // Existing rows are read first so the adapter can show old and imported records together
        // right after the import.
        String fileStr = TxtFileUtils.getFile(s);
        try {
            List<RecordTaskInfo> list = dbUtils.findAll(RecordTaskInfo.class);
            if (list == null) {
                list = new ArrayList<>();
            }
            if (list != null) {
                // Every object must have all the keys read below. A missing key throws
                // JSONException before any record is saved, so a bad file imports nothing.
                JSONArray jsonArray = new JSONArray(fileStr);
                List<RecordTaskInfo> imported = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    RecordTaskInfo info = new RecordTaskInfo();
                    info.setId(jsonObject.getInt("id"));
                    info.setTask_num(jsonObject.getString("task_num"));
                    info.setTask_name(jsonObject.getString("task_name"));
                    info.setTask_place(jsonObject.getString("task_place"));
                    info.setTask_wellStart(jsonObject.getString("task_wellStart"));
                    info.setTask_wellEnd(jsonObject.getString("task_wellEnd"));
                    info.setTask_direction(jsonObject.getString("task_direction"));
                    info.setTask_pipeKind(jsonObject.getString("task_pipeKind"));
                    info.setTask_meterials(jsonObject.getString("task_meterials"));
                    info.setTask_pipeRadius(jsonObject.getString("task_pipeRadius"));
                    info.setTask_unit(jsonObject.getString("task_unit"));
                    info.setTask_inspector(jsonObject.getString("task_inspector"));
                    info.setPlaceImportance(jsonObject.getString("placeImportance"));
                    info.setSoilInfluence(jsonObject.getString("soilInfluence"));
                    info.setPipeLength(jsonObject.getString("pipeLength"));
                    info.setStartWellDepth(jsonObject.getString("startWellDepth"));
                    info.setEndWellDepth(jsonObject.getString("endWellDepth"));
                    imported.add(info);
                }
                // Each record is queued through saveDataToDbUtils as a new row, so the pipe radius
                // and empty checks apply to each one; the adapter gets the merged list at once,
                // before the queued saves and their reloads run.
                for (RecordTaskInfo info : imported) {
                    saveDataToDbUtils(info, true);
                    list.add(info);
                }
                adapter.setList(list);
                // The count shown is the number of objects in the file.
                RemindDialog remindDialog = RemindDialog.getInstance(String.format(headView.getContext().getString(R.string.leadInRemind), String.valueOf(jsonArray.length()), "          \n\t\t\t\t\t\t\t"), headView.getContext().getString(R.string.remind));
                FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindDialog, "remindDialog");
                remindImportListDialog.dismiss();
            }
        } catch (JSONException | DbException e) {
            e.printStackTrace();
            toast(headView.getContext().getString(R.string.noLeadInData));
        }
    }


    /**
     * Posts to the main thread so executor runnables can call it; the string is read before
     * posting, because the view is only shown the final text.
     */
    private void toast(final String str) {
        headView.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BaseApplication.toast(str);
            }
        });
    }
}
