package com.alratia.robot.ui.dialogs;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.base.BaseDialogFragment;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.helpers.DbHelper;
import com.alratia.robot.model.CameraInfoLiveData;
import com.alratia.robot.model.RecordTaskInfo;
import com.alratia.robot.model.TaskRmemberInfo;
import com.alratia.robot.presenters.RecordHeadPresenter;
import com.alratia.robot.presenters.impl.RecordHeadPresentImpl;
import com.alratia.robot.ui.adapters.TaskListAdapter;
import com.alratia.robot.ui.impl.RecordHeadViewImpl;
import com.alratia.robot.ui.views.MySpinner;
import com.alratia.robot.ui.views.TextSpinnerAdapter;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.FragmentUtil;
import com.alratia.robot.utils.HeadSharePreferenceUtil;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectInfoInputDialog extends BaseDialogFragment implements View.OnFocusChangeListener, TextView.OnEditorActionListener, MySpinner.OnPopDismissListener, RecordHeadViewImpl {


    /**
     * Widget references, all bound in initView. The edt fields for pipe kind, pipe material, task
     * name and task place also serve as free-text fallbacks for the spinner beside them: once
     * shown, their text is copied into that spinner when they lose focus, when Done is pressed, or
     * before a button click is handled.
     */
    EditText edtTaskNmae;
    EditText edtTaskNum;
    EditText edtInspector;
    MySpinner mSpTaskDerection;
    EditText edtStartWell;
    MySpinner mSpPipeKind;
    MySpinner mSpPipeMeterials;
    MySpinner mSpPlaceImportance;
    MySpinner mspSoidInfluence;
    EditText edtTaskPlace;
    EditText edtTaskUnit;
    EditText endWell;
    EditText edtPipeRadius;
    EditText pipeLength;
    RelativeLayout rlContainerRBantouMain;
    EditText edtPipeKind;
    EditText edtPipeMeterials;
    Switch swShowLabel;
    Switch swAutoChangeRow;
    EditText edtStartWellDepth;
    EditText edtEndWellDepth;
    Switch swTaskName;
    Switch swTaskNum;
    Switch swTaskPlace;
    Switch swTaskUnit;
    Switch swTaskDirection;
    Switch swTaskInspector;
    Switch swTaskStartWell;
    Switch swTaskEndWell;
    Switch swTaskPipeKind;
    Switch swTaskPipeMeterials;
    Switch swTaskPipeRadius;
    LinearLayout llBmenuContain;
    RecyclerView recycleViewRBantou;
    TextView tv2BtnSure;
    TextView tv2BtnCancel;
    TextView ImportBtn;
    TextView ExportBtn;

    Switch swShowWellDepth;

    LinearLayout llWellMaishenContain;

    LinearLayout llPlaceImportanceContain;

    LinearLayout llSewerIdContain;

    LinearLayout llSurveyContain;

    EditText edtMethodForSingapore;
    EditText edtSewerId;
    EditText edtSurvey;

    MySpinner mSpTaskName;

    MySpinner mSpTaskPlace;

    /**
     * Read from the fragment arguments in doAfterCreateDialog. When true the bottom menu and
     * cancel button are hidden, the confirm button is relabelled, and commit only dismisses.
     */
    private boolean mIsNoRecord;
    /**
     * Snapshot built in commit. The preview-dialog callbacks read this field, so the listener gets
     * the values as they were when confirm was pressed.
     */
    private RecordTaskInfo mRecordTaskInfo;

    /**
     * Each adapter is filled from a string-array resource in initAdapter. For sortAdapter and
     * guanCaiAdapter, position 0 opens a free-text field instead of supplying a value.
     */
    private TextSpinnerAdapter sortAdapter, directionAdapter, guanCaiAdapter, soilAdapter, regionalAdapter;
    /**
     * List adapter for the recycler view; the same instance is passed to the presenter, which
     * fills it.
     */
    TaskListAdapter adapter;
    private RecordHeadPresentImpl recordHeadPresent;

    /**
     * Set when a spinner's free-text entry is opened: 0 for pipe kind, 2 for pipe material.
     */
    private int mPopupDismissWho;
    /**
     * Mirrors swShowLabel while the dialog is open and is written to preferences in commit.
     */
    private boolean mIsShowLabel = true;
    /**
     * Preference key whose value initJsonData parses as a RecordTaskInfo with Gson.
     */
    private static final String DATA_JSON_RECORDTASK = "DATA_JSON_RECORDTASK";

    /**
     * Called with dataInput after a confirmed commit, or with cancel when the user discards the
     * header.
     */
    public OnRecordHeadCommitListener onRecordHeadCommitListener;
    private DbUtils dbUtils;
    private HeadSharePreferenceUtil hsUtil;
    private OnSwitchListener onSwitchListener;
    /**
     * Number of per-field switches currently checked, kept by OnSwitchListener. It starts at 0 and
     * is raised while initContinueShowSwitch restores saved states, because the listener is
     * attached before those setChecked calls.
     */
    private int swCheckNum;
    private OnInputDialogDismissListener onInputDialogDismissListener;
    //手机权限获取
    private static final String[] quanxian =
            {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Up to three records with distinct task names, filled on a background thread by
     * getHistoryTaskObj and read on the main thread by updateViewFromHistoryData and
     * getCurPlaceInTaskName.
     */
    private TaskRmemberInfo taskRmemberInfoFirst;
    private TaskRmemberInfo taskRmemberInfoSecond;
    private TaskRmemberInfo taskRmemberInfoThree; //保存任务名1、 任务名2、 任务名3
    /**
     * Place lists, one per history record, each starting with the add entry. An array stays null
     * when its matching record was not found.
     */
    private String[] placeArrFirst = null;
    private String[] placeArrSecond = null;
    private String[] placeArrThree = null;
    /**
     * Free-text field made visible most recently through a spinner's add entry; onViewClicked
     * hides it again and copies its text before acting on the click.
     */
    private TextView currentEdittext;

    /**
     * Binds every widget by id and sends the confirm, cancel, eight list buttons and the import
     * and export buttons to onViewClicked.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        edtTaskNmae = (EditText) rootView.findViewById(R.id.edt_taskName);
        edtTaskNum = (EditText) rootView.findViewById(R.id.edt_taskNum);
        edtInspector = (EditText) rootView.findViewById(R.id.edt_inspector);
        mSpTaskDerection = (MySpinner) rootView.findViewById(R.id.mSp_taskDerection);
        edtStartWell = (EditText) rootView.findViewById(R.id.edt_startWell);
        mSpPipeKind = (MySpinner) rootView.findViewById(R.id.mSp_pipeKind);
        mSpPipeMeterials = (MySpinner) rootView.findViewById(R.id.mSp_pipeMeterials);
        mSpPlaceImportance = (MySpinner) rootView.findViewById(R.id.mSp_placeImportance);
        mspSoidInfluence = (MySpinner) rootView.findViewById(R.id.msp_soidInfluence);
        edtTaskPlace = (EditText) rootView.findViewById(R.id.edt_taskPlace);
        edtTaskUnit = (EditText) rootView.findViewById(R.id.edt_taskUnit);
        endWell = (EditText) rootView.findViewById(R.id.endWell);
        edtPipeRadius = (EditText) rootView.findViewById(R.id.edt_pipeRadius);
        pipeLength = (EditText) rootView.findViewById(R.id.pipeLength);
        rlContainerRBantouMain = (RelativeLayout) rootView.findViewById(R.id.rl_containerRBantouMain);
        edtPipeKind = (EditText) rootView.findViewById(R.id.edt_pipeKind);
        edtPipeMeterials = (EditText) rootView.findViewById(R.id.edt_pipeMeterials);
        swShowLabel = (Switch) rootView.findViewById(R.id.showLabel);
        swAutoChangeRow = (Switch) rootView.findViewById(R.id.autoChangeRow);
        edtStartWellDepth = (EditText) rootView.findViewById(R.id.edt_startWellDepth);
        edtEndWellDepth = (EditText) rootView.findViewById(R.id.edt_endWellDepth);
        swTaskName = (Switch) rootView.findViewById(R.id.sw_taskName);
        swTaskNum = (Switch) rootView.findViewById(R.id.sw_taskNum);
        swTaskPlace = (Switch) rootView.findViewById(R.id.sw_taskPlace);
        swTaskUnit = (Switch) rootView.findViewById(R.id.sw_taskUnit);
        swTaskDirection = (Switch) rootView.findViewById(R.id.sw_taskDirection);
        swTaskInspector = (Switch) rootView.findViewById(R.id.sw_inspector);
        swTaskStartWell = (Switch) rootView.findViewById(R.id.sw_startWell);
        swTaskEndWell = (Switch) rootView.findViewById(R.id.sw_endWell);
        swTaskPipeKind = (Switch) rootView.findViewById(R.id.sw_pipeKind);
        swTaskPipeMeterials = (Switch) rootView.findViewById(R.id.sw_pipeMeterials);
        swTaskPipeRadius = (Switch) rootView.findViewById(R.id.sw_pipeRadius);
        llBmenuContain = (LinearLayout) rootView.findViewById(R.id.llBmenuContain);
        recycleViewRBantou = (RecyclerView) rootView.findViewById(R.id.recycleView_rBantou);
        tv2BtnSure = (TextView) rootView.findViewById(R.id.tv2Btn_sure);
        tv2BtnCancel = (TextView) rootView.findViewById(R.id.tv2Btn_cancel);
        ImportBtn = (TextView) rootView.findViewById(R.id.bantou_import);
        ExportBtn = (TextView) rootView.findViewById(R.id.bantou_export);
        swShowWellDepth = (Switch) rootView.findViewById(R.id.showWellDepth);
        llWellMaishenContain = (LinearLayout) rootView.findViewById(R.id.llWellMaishenContain);
        llPlaceImportanceContain = (LinearLayout) rootView.findViewById(R.id.llPlaceImportanceContain);

        llSewerIdContain = (LinearLayout) rootView.findViewById(R.id.llSewerIdContain);
        llSurveyContain = (LinearLayout) rootView.findViewById(R.id.llSurveyContain);
        edtMethodForSingapore = (EditText) rootView.findViewById(R.id.edtMethodForSingapore);
        edtSewerId = (EditText) rootView.findViewById(R.id.edtSewerId);
        edtSurvey = (EditText) rootView.findViewById(R.id.edtSurvey);

        mSpTaskName = (MySpinner) rootView.findViewById(R.id.mSp_taskName);
        mSpTaskPlace = (MySpinner) rootView.findViewById(R.id.mSp_taskPlace);


        tv2BtnSure.setOnClickListener(this::onViewClicked);
        tv2BtnCancel.setOnClickListener(this::onViewClicked);
        // The list buttons are kept only as local views because onViewClicked tells them apart by
        // id alone.
        View btn0 = rootView.findViewById(R.id.tv2Btn_firstItem);
        View btn1 = rootView.findViewById(R.id.tv2Btn_lastItem);
        View btn2 = rootView.findViewById(R.id.tv2Btn_nextItem);
        View btn3 = rootView.findViewById(R.id.tv2Btn_endItem);
        View btn4 = rootView.findViewById(R.id.tv2Btn_addItem);
        View btn5 = rootView.findViewById(R.id.tv2Btn_changeItem);
        View btn6 = rootView.findViewById(R.id.tv2Btn_deleteItem);
        View btn7 = rootView.findViewById(R.id.tv2Btn_clearAllItem);
        btn0.setOnClickListener(this::onViewClicked);
        btn1.setOnClickListener(this::onViewClicked);
        btn2.setOnClickListener(this::onViewClicked);
        btn3.setOnClickListener(this::onViewClicked);
        btn4.setOnClickListener(this::onViewClicked);
        btn5.setOnClickListener(this::onViewClicked);
        btn6.setOnClickListener(this::onViewClicked);
        btn7.setOnClickListener(this::onViewClicked);
        ImportBtn.setOnClickListener(this::onViewClicked);
        ExportBtn.setOnClickListener(this::onViewClicked);
        ImportBtn.setOnClickListener(this::onViewClicked);
        ExportBtn.setOnClickListener(this::onViewClicked);
    }

    /**
     * Stores the flag in the fragment arguments, which Android restores when it recreates the
     * fragment; doAfterCreateDialog reads it back into mIsNoRecord.
     */
    public static ProjectInfoInputDialog getInstance(boolean isNoRecord) {
        ProjectInfoInputDialog projectInfoInputDialog = new ProjectInfoInputDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNoRecord", isNoRecord);
        projectInfoInputDialog.setArguments(bundle);
        return projectInfoInputDialog;
    }

    @Override
    protected int getLayout() {
        return R.layout.record_bantou_input2;
    }

    @Override
    protected void doAfterCreateDialog() {
        testAddTaskNameSpinner();
        initOsdStandardView();
        long start = System.currentTimeMillis();

        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsNoRecord = arguments.getBoolean("isNoRecord");
        }

        // In no-record mode the item menu and cancel are hidden, and confirm serves as a back
        // button; commit then just closes the dialog.
        if (mIsNoRecord) {
            llBmenuContain.setVisibility(View.GONE);
            tv2BtnCancel.setVisibility(View.GONE);
            tv2BtnSure.setText(getString(R.string.goBack));
        }
        initRecyclerView();
        hsUtil = new HeadSharePreferenceUtil();
        initSpinner();
        // Taking focus here makes any visible fallback edit lose focus, so onFocusChange copies
        // its text into the spinner. Returning false lets the touch continue to scrolling and the
        // child views.
        recycleViewRBantou.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getFocuse(v);
                return false;
            }
        });
        rlContainerRBantouMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getFocuse(v);
                hideBottomUIMenu();
                return false;
            }
        });
        // Only these four edits get the focus and editor listeners, which is why onFocusChange can
        // cast any sender to TextView.
        edtPipeKind.setOnFocusChangeListener(this);
        edtPipeKind.setOnEditorActionListener(this);
        edtPipeMeterials.setOnFocusChangeListener(this);
        edtPipeMeterials.setOnEditorActionListener(this);
        edtTaskNmae.setOnFocusChangeListener(this);
        edtTaskNmae.setOnEditorActionListener(this);
        edtTaskPlace.setOnFocusChangeListener(this);
        edtTaskPlace.setOnEditorActionListener(this);

        initPipeDiameterListenr();
        initSwitch();
        initJsonData();
        initContinueShowSwitch();

        swAutoChangeRow.setChecked(SharePreferenceUtils.getIsBantouAutoChangeRow());
        // When the stored model is 1, every per-field switch, the label and auto-row switches and
        // the item menu are hidden. commit still reads swAutoChangeRow, so its restored value is
        // still passed on.
        if (SharePreferenceUtils.getOsdModel() == 1) {
            swAutoChangeRow.setVisibility(View.GONE);
            swShowLabel.setVisibility(View.GONE);
            swTaskDirection.setVisibility(View.GONE);
            swTaskEndWell.setVisibility(View.GONE);
            swTaskInspector.setVisibility(View.GONE);
            swTaskName.setVisibility(View.GONE);
            swTaskNum.setVisibility(View.GONE);
            swTaskPipeKind.setVisibility(View.GONE);
            swTaskPipeMeterials.setVisibility(View.GONE);
            swTaskPipeRadius.setVisibility(View.GONE);
            swTaskPlace.setVisibility(View.GONE);
            swTaskStartWell.setVisibility(View.GONE);
            swTaskUnit.setVisibility(View.GONE);
            llBmenuContain.setVisibility(View.GONE);
        }
    }


    /**
     * Runs the database lookup on a new thread and applies the result on the main thread. Any
     * exception is only printed, so onNext still fires and the spinner is built from whatever
     * records were loaded before the failure.
     */
    private void testAddTaskNameSpinner() {
        Observable.create(e -> {
            try {
                getHistoryTaskObj();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.onNext(0);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> updateViewFromHistoryData());
    }

    /**
     * Builds the task-name spinner as the add string at position 0 followed by the history names.
     * taskNumList is filled in the same record order, so position p maps to taskNumList.get(p -
     * 1). For example, with records A (number 11) and B (number 22) the array is [add, A, B];
     * choosing position 2 sets the name to B, the number to 22, and loads B's places.
     */
    private void updateViewFromHistoryData() {
        List<String> taskNameList = new ArrayList<>();
        List<String> taskNumList = new ArrayList<>();
        // With no history at all, the plain edit stays visible and the name spinner never gets an
        // adapter. dissmissEditext relies on that missing adapter to keep the edit visible.
        if (taskRmemberInfoFirst == null && taskRmemberInfoSecond == null && taskRmemberInfoThree == null) {
            edtTaskNmae.setVisibility(View.VISIBLE);
        } else {
            edtTaskNmae.setVisibility(View.GONE);
            if (taskRmemberInfoFirst != null) {
                taskNameList.add(taskRmemberInfoFirst.getTask_name());
                taskNumList.add((taskRmemberInfoFirst.getTask_num()));
            }
            if (taskRmemberInfoSecond != null) {
                taskNumList.add((taskRmemberInfoSecond.getTask_num()));
                taskNameList.add(taskRmemberInfoSecond.getTask_name());
            }
            if (taskRmemberInfoThree != null) {
                taskNumList.add((taskRmemberInfoThree.getTask_num()));
                taskNameList.add(taskRmemberInfoThree.getTask_name());
            }
            String[] arrs = new String[taskNameList.size() + 1];
            arrs[0] = getString(R.string.add);
            int index = 1;
            for(String str : taskNameList) {
                arrs[index] = str;
                index++;
            }
            setMySpinnerAdapter(mSpTaskName, arrs, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The add entry clears name, number and spinner text and shows the edit for
                    // typing. The place spinner is left as it was.
                    if (position == 0) {
                        edtTaskNmae.setText("");
                        edtTaskNum.setText("");
                        mSpTaskName.setText("");
                        edtTaskNmae.setVisibility(View.VISIBLE);
                        edtTaskNmae.requestFocus();
                        currentEdittext = edtTaskNmae;
                    } else {
                        edtTaskNmae.setText(mSpTaskName.getAdapter().getString(position));
                        mSpTaskName.setText((mSpTaskName.getAdapter().getString(position)));
                        edtTaskNum.setText(taskNumList.get(position -1));
                        resetTaskPlaceSpinner(mSpTaskName.getAdapter().getString(position));
                    }
                    mSpTaskName.dismissPop();
                }
            });
        }
    }

    /**
     * Runs three queries ordered by key, where the true flag selects descending order in the
     * xUtils Selector. The second query excludes the first record's name and the third excludes
     * both earlier names, so the records found always have different task names. It then loads the
     * place list for each record found. A DbException reaches the caller.
     */
    private void getHistoryTaskObj() throws Exception {
        Selector selector = Selector.from(TaskRmemberInfo.class);
        selector.orderBy("key", true);
        taskRmemberInfoFirst = DbHelper.getDbUtils().findFirst(selector);
        if (taskRmemberInfoFirst != null) {
            Selector selectorSecond = Selector.from(TaskRmemberInfo.class);
            selectorSecond.where("task_name", "!=", taskRmemberInfoFirst.getTask_name());
            selectorSecond.orderBy("key", true);
            taskRmemberInfoSecond = DbHelper.getDbUtils().findFirst(selectorSecond);
        }
        if (taskRmemberInfoFirst != null && taskRmemberInfoSecond != null) {
            Selector selectorThree = Selector.from(TaskRmemberInfo.class);
            selectorThree.where("task_name", "!=", taskRmemberInfoFirst.getTask_name())
                    .and(WhereBuilder.b("task_name", "!=", taskRmemberInfoSecond.getTask_name()));
            selectorThree.orderBy("key", true);
            taskRmemberInfoThree = DbHelper.getDbUtils().findFirst(selectorThree);
        }
        if (taskRmemberInfoFirst != null) {
            placeArrFirst = getAllTaskPlaceByTaskName(taskRmemberInfoFirst.getTask_name());
        }
        if (taskRmemberInfoSecond != null) {
            placeArrSecond = getAllTaskPlaceByTaskName(taskRmemberInfoSecond.getTask_name());
        }
        if (taskRmemberInfoThree != null) {
            placeArrThree = getAllTaskPlaceByTaskName(taskRmemberInfoThree.getTask_name());
        }
    }

    /**
     * A null or empty place array hides the place spinner and focuses the free-text place edit. An
     * array holding only the add entry, which happens when every stored place is empty, still
     * shows the spinner.
     */
    private void resetTaskPlaceSpinner(String curTaskName) {
        String[] arrsPlaces = getCurPlaceInTaskName(curTaskName);
        if (arrsPlaces == null || arrsPlaces.length <= 0) {
            mSpTaskPlace.setVisibility(View.GONE);
            edtTaskPlace.setVisibility(View.VISIBLE);
            edtTaskPlace.requestFocus();
        } else {
            mSpTaskPlace.setVisibility(View.VISIBLE);
            edtTaskPlace.setVisibility(View.GONE);
            setMySpinnerAdapter(mSpTaskPlace, arrsPlaces, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 switches to typing a new place. Any other position writes the
                        // chosen place into both the edit, which getCurrentRecordTaskInfo reads,
                        // and the spinner text.
                        if (position == 0) {
                            edtTaskPlace.setText("");
                            edtTaskPlace.setVisibility(View.VISIBLE);
                            edtTaskPlace.requestFocus();
                            mSpTaskPlace.setText("");
                            currentEdittext = edtTaskPlace;
                        } else {
                            edtTaskPlace.setText(mSpTaskPlace.getAdapter().getString(position));
                            mSpTaskPlace.setText((mSpTaskPlace.getAdapter().getString(position)));
                        }
                        mSpTaskPlace.dismissPop();
                    }
                });
        }

    }

    /**
     * Checks the three records in order and returns the place array of the first whose name
     * matches. It returns null when the name belongs to none of them, for example a name typed by
     * hand.
     */
    private String[] getCurPlaceInTaskName(String curTaskName) {
        if (isTaskNameInObj(taskRmemberInfoFirst, curTaskName)) {
            return placeArrFirst;
        } else if (isTaskNameInObj(taskRmemberInfoSecond, curTaskName)) {
            return placeArrSecond;
        } else if (isTaskNameInObj(taskRmemberInfoThree, curTaskName)) {
            return placeArrThree;
        } else {
            return null;
        }
    }

    /**
     * A null record or a record with a null name never matches; otherwise the names are compared
     * with equals.
     */
    private boolean isTaskNameInObj(TaskRmemberInfo taskRmemberInfoFirst, String curTaskName) {
        if (taskRmemberInfoFirst == null || taskRmemberInfoFirst.getTask_name() == null) {
            return false;
        } else {
            return taskRmemberInfoFirst.getTask_name().equals(curTaskName);
        }
    }

    /**
     * Loads rows with the given task name, grouped by place and ordered by key. It drops empty and
     * repeated places and puts the add entry in front; for example, the places "North", "" and
     * "South" give [add, North, South]. It returns an empty array when no rows are found or the
     * query fails.
     */
    private String[] getAllTaskPlaceByTaskName(String task_name) {
        Selector selector = Selector.from(TaskRmemberInfo.class);
        selector.where("task_name", "==", task_name)
                .groupBy("task_place");
        selector.orderBy("key", true);
        try {
            List<TaskRmemberInfo> list = DbHelper.getDbUtils().findAll(selector);
            Log.e("sdfsdfsfsfs", "getAllTaskPlaceByTaskName: " + new Gson().toJson(list));

            List<String> placeList = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for(TaskRmemberInfo info : list) {
                    String tempStr = info.getTask_place();
                    if (!TextUtils.isEmpty(tempStr) && !placeList.contains(tempStr)) {
                        placeList.add(tempStr);
                    }
                }
                String[] arrs = new String[placeList.size() + 1];
                arrs[0] = getString(R.string.add);
                for (int i = 1; i < arrs.length; i++) {
                    arrs[i] = placeList.get(i - 1);
                }
                return arrs;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    /**
     * Builds a fresh adapter on every call, so calling it again replaces both the list and the
     * item listener of that spinner.
     */
    private void setMySpinnerAdapter(MySpinner spinner, String[] arrs, AdapterView.OnItemClickListener listener) {
        TextSpinnerAdapter spinnerAdapter = new TextSpinnerAdapter(getContext());
        spinnerAdapter.setStrings(arrs);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(listener);
    }

    /**
     * When the country standard setting is 1, the place-importance and well-depth rows are swapped
     * for the sewer-id and survey rows. getCurrentRecordTaskInfo makes the same test to decide
     * which fields it reads.
     */
    private void initOsdStandardView() {
        if (SharePreferenceUtils.getOsdCountryStandard() != 1) {
            llPlaceImportanceContain.setVisibility(View.VISIBLE);
            llWellMaishenContain.setVisibility(View.VISIBLE);
            llSewerIdContain.setVisibility(View.GONE);
            llSurveyContain.setVisibility(View.GONE);
        } else {
            llPlaceImportanceContain.setVisibility(View.GONE);
            llWellMaishenContain.setVisibility(View.GONE);
            llSewerIdContain.setVisibility(View.VISIBLE);
            llSurveyContain.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The listener is attached before the saved states are applied, so each restored check goes
     * through the nine-item limit. If all eleven saved flags are true, the tenth and eleventh
     * switches are turned back off and swCheckNum ends at 9.
     */
    private void initContinueShowSwitch() {
        onSwitchListener = new OnSwitchListener();
        swTaskName.setOnCheckedChangeListener(onSwitchListener);
        swTaskNum.setOnCheckedChangeListener(onSwitchListener);
        swTaskPlace.setOnCheckedChangeListener(onSwitchListener);
        swTaskUnit.setOnCheckedChangeListener(onSwitchListener);
        swTaskDirection.setOnCheckedChangeListener(onSwitchListener);
        swTaskInspector.setOnCheckedChangeListener(onSwitchListener);
        swTaskStartWell.setOnCheckedChangeListener(onSwitchListener);
        swTaskEndWell.setOnCheckedChangeListener(onSwitchListener);
        swTaskPipeKind.setOnCheckedChangeListener(onSwitchListener);
        swTaskPipeMeterials.setOnCheckedChangeListener(onSwitchListener);
        swTaskPipeRadius.setOnCheckedChangeListener(onSwitchListener);

        swTaskName.setChecked(hsUtil.getIsAddTaskName());
        swTaskNum.setChecked(hsUtil.getIsAddTaskNum());
        swTaskPlace.setChecked(hsUtil.getIsAddTaskPlace());
        swTaskUnit.setChecked(hsUtil.getIsAddTaskUnit());
        swTaskDirection.setChecked(hsUtil.getIsAddTaskDirection());
        swTaskInspector.setChecked(hsUtil.getIsAddTaskPeople());
        swTaskStartWell.setChecked(hsUtil.getIsAddTaskStartWell());
        swTaskEndWell.setChecked(hsUtil.getIsAddTaskEndWell());
        swTaskPipeKind.setChecked(hsUtil.getIsAddTaskPipeKind());
        swTaskPipeMeterials.setChecked(hsUtil.getIsAddTaskPipeMetric());
        swTaskPipeRadius.setChecked(hsUtil.getIsAddTaskPipeRadius());
    }

    /**
     * Writes the eleven switch states back to hsUtil. Only commit calls this, after validation, so
     * switch changes made before a cancel are not saved.
     */
    private void rememberHeadSwChoose() {
        hsUtil.setIsAddTaskName(swTaskName.isChecked());
        hsUtil.setIsAddTaskNum(swTaskNum.isChecked());
        hsUtil.setIsAddTaskPlace(swTaskPlace.isChecked());
        hsUtil.setIsAddTaskUnit(swTaskUnit.isChecked());
        hsUtil.setIsAddTaskDirection(swTaskDirection.isChecked());
        hsUtil.setIsAddTaskPeople(swTaskInspector.isChecked());
        hsUtil.setIsAddTaskStartWell(swTaskStartWell.isChecked());
        hsUtil.setIsAddTaskEndWell(swTaskEndWell.isChecked());
        hsUtil.setIsAddTaskPipeKind(swTaskPipeKind.isChecked());
        hsUtil.setIsAddTaskPipeMetric(swTaskPipeMeterials.isChecked());
        hsUtil.setIsAddTaskPipeRadius(swTaskPipeRadius.isChecked());
    }

    /**
     * Restores the last saved task header into the widgets. A missing key leaves them as inflated;
     * invalid JSON would throw from Gson.
     */
    private void initJsonData() {
        SharedPreferences sharedPreferences = BaseApplication.getSharedPreferences();
        String json = sharedPreferences.getString(DATA_JSON_RECORDTASK, null);
        if (json != null) {
            Gson gson = new Gson();
            RecordTaskInfo taskInfo = gson.fromJson(json, RecordTaskInfo.class);
            initEdtData(taskInfo);
        }
    }

    /**
     * Seeds both the switch and mIsShowLabel from the same preference. The field then follows the
     * switch, and commit saves it.
     */
    private void initSwitch() {
        swShowLabel.setChecked(SharePreferenceUtils.getIsAddLabel());
        mIsShowLabel = SharePreferenceUtils.getIsAddLabel();
        swShowLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsShowLabel = isChecked;
            }
        });
    }

    /**
     * Marks the diameter field red unless it is empty or matches one of the two patterns: a number
     * of at least two digits with no leading zero, or such a number followed by "*" and one or
     * more digits. For example "300" and "300*200" pass, while "5", "050" and "300*" turn red.
     * Input is never blocked here; dataRejust repeats the check when the header is committed.
     */
    private void initPipeDiameterListenr() {
        edtPipeRadius.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Pattern mPattern = Pattern.compile("[1-9][0-9]+[*][0-9]+");
                Pattern mPattern2 = Pattern.compile("[1-9][0-9]+");
                String string = edtPipeRadius.getText().toString();
                Matcher matcher = mPattern.matcher(string);
                Matcher matcher2 = mPattern2.matcher(string);
                boolean matches = matcher.matches();
                boolean matches2 = matcher2.matches();
                if (matches || matches2 || TextUtils.isEmpty(string)) {
                    edtPipeRadius.setBackground(getResources().getDrawable(R.drawable.bg_edt));
                } else {
                    edtPipeRadius.setBackground(getResources().getDrawable(R.drawable.bg_edt_red));
                }
            }
        });
    }

    /**
     * The presenter receives the context, the shared list adapter and this dialog as its view;
     * onViewClicked dereferences recordHeadPresent for every button except cancel.
     */
    private void initRecyclerView() {
        dbUtils = DbHelper.getDbUtils();
        recycleViewRBantou.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TaskListAdapter(getContext());
        recycleViewRBantou.setAdapter(adapter);
        recordHeadPresent = new RecordHeadPresenter(getContext(), adapter, this);
    }

    /**
     * Makes the given view focusable and focuses it, which takes focus from any edit field and
     * triggers its fold-back. It then hides the soft keyboard for that view's window.
     */
    private void getFocuse(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            dissmissEditext((TextView) v);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            dissmissEditext(v);
        }
        return false;
    }

    /**
     * Hides the keyboard using the root container's window token, so it works whichever child has
     * focus.
     */
    private void dismissSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(rlContainerRBantouMain.getWindowToken(), 0);
        }
    }

    /**
     * Acts only on a visible field: it hides the field and copies its text into the spinner
     * matched by id. For task name and place, the field is shown again when the spinner has no
     * list, since it is then the only way to enter a value. getCurrentRecordTaskInfo reads name
     * and place from these edits, so hiding them does not lose the value.
     */
    private void dissmissEditext(TextView v) {
        if (v.isShown()) {
            v.setVisibility(View.GONE);
            int id = v.getId();
            if (id == R.id.edt_placeImportance) {
                mSpPlaceImportance.setText(v.getText().toString());
            } else if (id == R.id.edt_pipeKind) {
                mSpPipeKind.setText(v.getText().toString());
            } else if (id == R.id.edt_taskDirection) {
                mSpTaskDerection.setText(v.getText().toString());
            } else if (id == R.id.edt_soidInfluence) {
                mspSoidInfluence.setText(v.getText().toString());
            } else if (id == R.id.edt_pipeMeterials) {
                mSpPipeMeterials.setText(v.getText().toString());
            } else if (id == R.id.edt_taskName) {
                mSpTaskName.setText(v.getText().toString());
                if (mSpTaskName.getAdapter() == null || mSpTaskName.getAdapter().getAllArrays() == null
                    || mSpTaskName.getAdapter().getAllArrays().length == 0) {
                    v.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.edt_taskPlace) {
                mSpTaskPlace.setText(v.getText().toString());
                if (mSpTaskPlace.getAdapter() == null || mSpTaskPlace.getAdapter().getAllArrays() == null
                        || mSpTaskPlace.getAdapter().getAllArrays().length == 0) {
                    v.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected float setHeightScale() {
        return 1f;
    }

    @Override
    protected float setWidthScale() {
        return 1f;
    }

    @Override
    protected void doOnDismiss() {
        if (onInputDialogDismissListener != null) {
            onInputDialogDismissListener.dismiss();
        }
    }

    /**
     * A visible fallback edit is folded back first. This matters for pipe kind and material, which
     * getCurrentRecordTaskInfo reads from the spinner text, so text typed but not yet confirmed is
     * still included. Clear-all asks for confirmation first. Clear-all, import and export return
     * early when the fragment is not attached to an activity. Confirm passes a fresh snapshot to
     * the presenter's commite.
     */
    public void onViewClicked(View view) {
        if (currentEdittext != null && currentEdittext.isShown()) {
            dismissSoftInput();
            dissmissEditext(currentEdittext);
        }
        int id = view.getId();
        if (id == R.id.tv2Btn_firstItem) {
            recordHeadPresent.startItem();
        } else if (id == R.id.tv2Btn_lastItem) {
            recordHeadPresent.lastItem();
        } else if (id == R.id.tv2Btn_nextItem) {
            recordHeadPresent.nextItem();
        } else if (id == R.id.tv2Btn_endItem) {
            recordHeadPresent.endItem();
        } else if (id == R.id.tv2Btn_addItem) {
            recordHeadPresent.addItem(getCurrentRecordTaskInfo());
        } else if (id == R.id.tv2Btn_changeItem) {
            recordHeadPresent.changeItem(getCurrentRecordTaskInfo());
        } else if (id == R.id.tv2Btn_deleteItem) {
            recordHeadPresent.deleteItem();
        } else if (id == R.id.tv2Btn_clearAllItem) {
            if (getActivity() == null) return;
            String message = getString(R.string.isClearAllItem);
            RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(getString(R.string.remind), message, true);
            remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
                @Override
                public void sure(Object o) {
                    recordHeadPresent.deleteAllItem();
                }

                @Override
                public void cancel() {

                }
            });
            FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), remindChooseDialog, "RemindChooseDialog");
        } else if (id == R.id.bantou_import) {
            if (getActivity() == null) return;
            recordHeadPresent.ItemContextImport();
        } else if (id == R.id.bantou_export) {
            if (getActivity() == null) return;
            recordHeadPresent.ItemContextExport();
        } else if (id == R.id.tv2Btn_cancel) {
            cancelRemind();
        } else if (id == R.id.tv2Btn_sure) {
            recordHeadPresent.commite(getCurrentRecordTaskInfo());
        }
    }

    /**
     * Asks whether to close without adding the header. Confirming calls the listener's cancel and
     * dismisses this dialog; declining leaves everything as it is.
     */
    private void cancelRemind() {
        RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(getString(R.string.remind), getString(R.string.isNotAddHeadOsd));
        remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
            @Override
            public void sure(Object o) {//不保存，直接关闭
                if (onRecordHeadCommitListener != null) onRecordHeadCommitListener.cancel();
                dismiss();
            }

            @Override
            public void cancel() {

            }
        });
        FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), remindChooseDialog, "RemindChooseDialog");
    }

    /**
     * Returns false and shows a toast when a non-empty diameter matches neither pattern from
     * initPipeDiameterListenr. getCurrentRecordTaskInfo has already cut long plain values to eight
     * characters, so "1234567890" arrives as "12345678" and passes. When RecordTaskInfo.isEmpty()
     * is true, it calls the listener's cancel, dismisses the dialog and returns false, so commit
     * stops there as well.
     */
    private boolean dataRejust(RecordTaskInfo currentRecordTaskInfo) {
        if (currentRecordTaskInfo != null && !TextUtils.isEmpty(currentRecordTaskInfo.getTask_pipeRadius())) {
            Pattern mPattern = Pattern.compile("[1-9][0-9]+[*][0-9]+");
            Pattern mPattern2 = Pattern.compile("[1-9][0-9]+");
            Matcher matcher = mPattern.matcher(currentRecordTaskInfo.getTask_pipeRadius());
            Matcher matcher2 = mPattern2.matcher(currentRecordTaskInfo.getTask_pipeRadius());
            boolean matches = matcher.matches();
            boolean matches2 = matcher2.matches();
            if (!matches && !matches2 && !TextUtils.isEmpty(currentRecordTaskInfo.getTask_pipeRadius())) {
                BaseApplication.toast(getContext().getString(R.string.illegelPipeDiameter));
                return false;
            }
        }
        String title = getContext().getString(R.string.remind);
        if (currentRecordTaskInfo.isEmpty()) {
            if (onRecordHeadCommitListener != null)
                onRecordHeadCommitListener.cancel();
            dismiss();
            return false;
        }
        return true;
    }

    /**
     * Shows a reminder dialog. Its cancel only closes the reminder; its sure closes the reminder,
     * calls the listener's cancel and dismisses this dialog.
     */
    private void showEmptyHeadRemindDialog(String title, String message) {
        RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(title, message);
        remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
            @Override
            public void cancel() {
                remindChooseDialog.dismiss();
            }

            @Override
            public void sure(Object o) {
                remindChooseDialog.dismiss();
                if (onRecordHeadCommitListener != null)
                    onRecordHeadCommitListener.cancel();
                dismiss();
            }
        });
        FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), remindChooseDialog, "RemindChooseDialog");
    }

    /**
     * Every selection first moves focus to the root container, which hides the keyboard and folds
     * back any open edit. Pipe kind and material treat position 0 as "type your own"; direction,
     * place importance and soil accept position 0 as an ordinary value. All five spinners report
     * pop-up dismissal to dismissPop.
     */
    private void initSpinner() {
        initAdapter();
        mSpPipeKind.setAdapter(sortAdapter);
        mSpTaskDerection.setAdapter(directionAdapter);
        mSpPipeMeterials.setAdapter(guanCaiAdapter);
        mSpPlaceImportance.setAdapter(regionalAdapter);
        mspSoidInfluence.setAdapter(soilAdapter);

        mSpPipeKind.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getFocuse(rlContainerRBantouMain);
                if (position != 0) {
                    String sortText = sortAdapter.getString(position);
                    mSpPipeKind.setText(sortText);
                    mSpPipeKind.dismissPop();
                } else {
                    mSpPipeKind.dismissPop();
                    mPopupDismissWho = 0;
                    edtPipeKind.setVisibility(View.VISIBLE);
                    edtPipeKind.requestFocus();
                    currentEdittext = edtPipeKind;

                }
                hideBottomUIMenu();
            }
        });
        mSpTaskDerection.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getFocuse(rlContainerRBantouMain);
                String directionText = directionAdapter.getString(position);
                mSpTaskDerection.setText(directionText);
                mSpTaskDerection.dismissPop();
                hideBottomUIMenu();
            }
        });
        mSpPipeMeterials.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getFocuse(rlContainerRBantouMain);
                if (position != 0) {
                    String guanCaiText = guanCaiAdapter.getString(position);
                    mSpPipeMeterials.setText(guanCaiText);
                    mSpPipeMeterials.dismissPop();
                } else {
                    mSpPipeMeterials.dismissPop();
                    mPopupDismissWho = 2;
                    edtPipeMeterials.setVisibility(View.VISIBLE);
                    edtPipeMeterials.requestFocus();
                    currentEdittext = edtPipeMeterials;
                }
                hideBottomUIMenu();
            }
        });
        mSpPlaceImportance.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getFocuse(rlContainerRBantouMain);
                String placeTxt = regionalAdapter.getString(position);
                mSpPlaceImportance.setText(placeTxt);
                mSpPlaceImportance.dismissPop();
                hideBottomUIMenu();
            }
        });
        mspSoidInfluence.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getFocuse(rlContainerRBantouMain);
                String soidText = soilAdapter.getString(position);
                mspSoidInfluence.setText(soidText);
                mspSoidInfluence.dismissPop();
                hideBottomUIMenu();
            }
        });
        mSpPipeKind.setOnPopDismissListener(this);
        mspSoidInfluence.setOnPopDismissListener(this);
        mSpPipeMeterials.setOnPopDismissListener(this);
        mSpPlaceImportance.setOnPopDismissListener(this);
        mSpTaskDerection.setOnPopDismissListener(this);
    }

    /**
     * Each spinner gets its own adapter, because the selection listeners read the chosen text back
     * from the matching adapter by position.
     */
    private void initAdapter() {
        sortAdapter = new TextSpinnerAdapter(getContext());
        directionAdapter = new TextSpinnerAdapter(getContext());
        guanCaiAdapter = new TextSpinnerAdapter(getContext());
        soilAdapter = new TextSpinnerAdapter(getContext());
        regionalAdapter = new TextSpinnerAdapter(getContext());
        sortAdapter.setStrings(getResources().getStringArray(R.array.record_task_sort));
        soilAdapter.setStrings(getResources().getStringArray(R.array.record_task_soil_effect));
        regionalAdapter.setStrings(getResources().getStringArray(R.array.record_task_regional_important));
        guanCaiAdapter.setStrings(getResources().getStringArray(R.array.record_task_guancai));
        directionAdapter.setStrings(getResources().getStringArray(R.array.record_task_direction));
    }


    /**
     * Name and place come from the edit fields, which the spinner listeners keep filled;
     * direction, pipe kind, material, place importance and soil come from spinner text. A plain
     * diameter longer than nine characters is cut to its first eight: "1234567890" becomes
     * "12345678", while a nine-character value or any value containing "*" is kept whole. Under
     * country standard 1, the survey and sewer-id fields fill the well-depth slots, and the extra
     * method field fills the power state.
     */
    private RecordTaskInfo getCurrentRecordTaskInfo() {
        RecordTaskInfo taskInfo = new RecordTaskInfo();
        taskInfo.setTask_name(edtTaskNmae.getText().toString());
        taskInfo.setTask_num(edtTaskNum.getText().toString());
        taskInfo.setTask_inspector(edtInspector.getText().toString());
        taskInfo.setTask_direction(mSpTaskDerection.getText().toString());
        taskInfo.setTask_wellStart(edtStartWell.getText().toString());
        taskInfo.setTask_pipeKind(mSpPipeKind.getText().toString());
        taskInfo.setTask_meterials(mSpPipeMeterials.getText().toString());
        taskInfo.setPlaceImportance(mSpPlaceImportance.getText().toString());
        taskInfo.setSoilInfluence(mspSoidInfluence.getText().toString());
        taskInfo.setTask_place(edtTaskPlace.getText().toString());
        taskInfo.setTask_unit(edtTaskUnit.getText().toString());
        taskInfo.setTask_wellEnd(endWell.getText().toString());
        String radius = edtPipeRadius.getText().toString();
        if (radius != null && !radius.contains("*") && radius.length() > 9) {
            radius = radius.substring(0, 8);
        }
        taskInfo.setTask_pipeRadius(radius);
        taskInfo.setPipeLength(pipeLength.getText().toString());
        if (SharePreferenceUtils.getOsdCountryStandard() != 1) {//其他国家
            taskInfo.setStartWellDepth(edtStartWellDepth.getText().toString());
            taskInfo.setEndWellDepth(edtEndWellDepth.getText().toString());
        } else {
            taskInfo.setStartWellDepth(edtSurvey.getText().toString());
            taskInfo.setEndWellDepth(edtSewerId.getText().toString());
            taskInfo.setPowerState(edtMethodForSingapore.getText().toString());
        }
        return taskInfo;
    }

    @Override
    public void dismissPop() {
        hideBottomUIMenu();
    }

    /**
     * Shared by the eleven per-field switches, so swCheckNum is a single count across all of them.
     * With nine checked, checking one more raises the count to 10; the switch is then turned off
     * and the count returns to 9.
     */
    public class OnSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked) {//换行显示
                swCheckNum += 1;
                // On the tenth check the switch is turned back off with a toast; the listener is
                // detached for that programmatic uncheck so it is counted only once.
                if (swCheckNum >= 10) {
                    BaseApplication.toast(getString(R.string.maxCheckIs9));//只能显示九项任务头的换行设置
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                    swCheckNum -= 1;
                }
                Debug.e("aaasdslds num = " + swCheckNum);
            } else {
                // Unchecks done by the user land here. The forced uncheck above does not, because
                // the listener is detached during it.
                swCheckNum -= 1;
            }
        }
    }

    public void setOnRecordHeadCommitListener(OnRecordHeadCommitListener onRecordHeadCommitListener) {
        this.onRecordHeadCommitListener = onRecordHeadCommitListener;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public void initEdtData(RecordTaskInfo recordTaskInfo) {
        if (recordTaskInfo != null && edtTaskNmae != null) {
            edtTaskNmae.setText(recordTaskInfo.getTask_name());
            mSpTaskName.setText(recordTaskInfo.getTask_name());
            edtTaskNum.setText(recordTaskInfo.getTask_num());
            edtInspector.setText(recordTaskInfo.getTask_inspector());
            mSpTaskDerection.setText(recordTaskInfo.getTask_direction());
            edtStartWell.setText(recordTaskInfo.getTask_wellStart());
            mSpPipeKind.setText(recordTaskInfo.getTask_pipeKind());
            mSpPipeMeterials.setText(recordTaskInfo.getTask_meterials());
            mSpPlaceImportance.setText(recordTaskInfo.getPlaceImportance());
            mspSoidInfluence.setText(recordTaskInfo.getSoilInfluence());
            edtTaskPlace.setText(recordTaskInfo.getTask_place());
            mSpTaskPlace.setText(recordTaskInfo.getTask_place());
            edtTaskUnit.setText(recordTaskInfo.getTask_unit());
            endWell.setText(recordTaskInfo.getTask_wellEnd());
            edtPipeRadius.setText(recordTaskInfo.getTask_pipeRadius());
            pipeLength.setText(recordTaskInfo.getPipeLength());
        }
    }

    @Override
    public void scrollToPosition(int itemCount) {
        if (recycleViewRBantou == null) {
            return;
        }
        TaskListAdapter adapter = (TaskListAdapter) recycleViewRBantou.getAdapter();
        if (adapter.getItemCount() > itemCount) {
            recycleViewRBantou.scrollToPosition(itemCount);
        }

    }

    @Override
    public void commit(RecordTaskInfo taskInfo) {
        if (mIsNoRecord) {
            dismiss();
            return;
        }
        mRecordTaskInfo = getCurrentRecordTaskInfo();
        if (dataRejust(mRecordTaskInfo)) {
            rememberHeadSwChoose();
            SharePreferenceUtils.setIsAddLabel(mIsShowLabel);
            SharePreferenceUtils.setIsBantouAutoChangeRow(swAutoChangeRow.isChecked());
            if (SharePreferenceUtils.getOsdModel() == 3) {
                if (onRecordHeadCommitListener != null)
                    onRecordHeadCommitListener.dataInput(null, null, mRecordTaskInfo);
                dismiss();
            } else if (SharePreferenceUtils.getOsdModel() == 0) {
                ProjectInfoPreviewBothDialog dialog = ProjectInfoPreviewBothDialog.getInstance(mRecordTaskInfo, mIsShowLabel, swAutoChangeRow.isChecked(), swShowWellDepth.isChecked());
                dialog.setOnProjectInfoEditListener((head1, normal1) -> {
                    if (onRecordHeadCommitListener != null)
                        onRecordHeadCommitListener.dataInput(head1, normal1, mRecordTaskInfo);
                    dismiss();
                });
                FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), dialog, "ProjectInfoPreviewBothDialog");
            } else if (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == 0 && SharePreferenceUtils.getOsdModel() == 1) {
                ProjectInfoPreviewBothDialog dialog = ProjectInfoPreviewBothDialog.getInstance(mRecordTaskInfo, mIsShowLabel, swAutoChangeRow.isChecked(), swShowWellDepth.isChecked());
                dialog.setOnProjectInfoEditListener(new ProjectInfoPreviewBothDialog.OnProjectInfoEditListener() {
                    @Override
                    public void done(Vector<String> head, Vector<String> normal) {
                        if (onRecordHeadCommitListener != null)
                            onRecordHeadCommitListener.dataInput(head, normal, mRecordTaskInfo);
                        dismiss();
                    }
                });
                FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), dialog, "ProjectInfoPreviewBothDialog");
            } else {
                if (onRecordHeadCommitListener != null)
                    onRecordHeadCommitListener.dataInput(null, null, mRecordTaskInfo);
                dismiss();
            }

        }
    }


    @Override
    public void runOnMainThread(Runnable runnable) {
        if (edtEndWellDepth != null && getActivity() != null)
            getActivity().runOnUiThread(runnable);

    }

    /**
     * dataInput receives the head and normal vectors from the preview dialog, or null for both
     * when there was no preview, together with the committed snapshot. cancel signals that no
     * header is to be added.
     */
    public interface OnRecordHeadCommitListener {
        void dataInput(Vector<String> head, Vector<String> normal, RecordTaskInfo mRecordTaskInfo);

        void cancel();
    }

    public void setOnInputDialogDismissListener(OnInputDialogDismissListener onInputDialogDismissListener) {
        this.onInputDialogDismissListener = onInputDialogDismissListener;
    }

    /**
     * Notified from doOnDismiss whenever this dialog is dismissed, whatever the path that closed
     * it.
     */
    public interface OnInputDialogDismissListener {
        void dismiss();
    }
}
