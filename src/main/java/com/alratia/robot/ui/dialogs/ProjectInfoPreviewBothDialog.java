/*
 * Shows a dialog for previewing and editing the project text before recording, in two blocks: five
 * head-page fields and four always-shown row fields. getInstance packs the task record and three
 * flags into the arguments. doAfterCreateDialog reads them, fills the fields from ProjectInfoUtil
 * and, if asked, pushes text that is too long into the next field, using GB2312 byte length
 * against a limit set by camera type. Each field's view tag holds a Boolean flag that the confirm
 * button and the background methods read. Confirm hands the texts to the listener and closes;
 * cancel asks the user first.
 */
package com.alratia.robot.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.base.BaseDialogFragment;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.helpers.MyEditWatch;
import com.alratia.robot.model.CameraInfoLiveData;
import com.alratia.robot.model.RecordTaskInfo;
import com.alratia.robot.utils.FragmentUtil;
import com.alratia.robot.utils.ProjectInfoUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Vector;

/**
 * 预览及修改录像前的项目信息
 * 项目信息弹窗, 方便编辑录像头文件的信息
 */
public class ProjectInfoPreviewBothDialog extends BaseDialogFragment {

    /**
     * Head-page rows, in display order one to five; the switch can disable these and leave them
     * out of the result.
     */
    EditText edtAllOne;
    EditText edtAllThree;
    EditText edtAllFour;
    EditText edtAllFive;
    EditText edtAllTwo;

    /**
     * Always-shown rows, filled from merged pairs of info items, in display order one to four.
     */
    EditText edtSimpleOne;
    EditText edtSimpleTwo;
    EditText edtSimpleThree;
    EditText edtSimpleFour;
    Switch swNoShowHeadPage;
    TextView tvRecordBeforeTitle;
    private OnProjectInfoEditListener onProjectInfoEditListener;
    /**
     * Set only by the switch listener; when true, the head fields are skipped both in validation
     * and in the listener's result.
     */
    private boolean mIsNoShowHeadPage;
    private RecordTaskInfo mRecordTaskInfo;
    private boolean mIsShowLabel;
    private boolean mIsAutoChangeRow;
    private boolean mIsShowWellDepth;

    /**
     * The keys written here must match the ones read in doAfterCreateDialog; "label" is stored as
     * a boxed Boolean but read back with getBoolean.
     */
    public static ProjectInfoPreviewBothDialog getInstance(RecordTaskInfo recordTaskInfo, boolean isShowLabel, boolean isAutoChangeRow, boolean isShowWellDepth) {
        ProjectInfoPreviewBothDialog dialog = new ProjectInfoPreviewBothDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", recordTaskInfo);
        bundle.putSerializable("label", isShowLabel);
        bundle.putBoolean("autoChangeRow", isAutoChangeRow);
        bundle.putBoolean("isShowWellDepth", isShowWellDepth);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayout() {
        return R.layout.record_bantou_preview_both;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        edtAllOne = rootView.findViewById(R.id.edtAllOne);
        edtAllTwo = rootView.findViewById(R.id.edtAllTwo);
        edtAllThree = rootView.findViewById(R.id.edtAllThree);
        edtAllFour = rootView.findViewById(R.id.edtAllFour);
        edtAllFive = rootView.findViewById(R.id.edtAllFive);
        edtSimpleOne = rootView.findViewById(R.id.edtSimpleOne);
        edtSimpleTwo = rootView.findViewById(R.id.edtSimpleTwo);
        edtSimpleThree = rootView.findViewById(R.id.edtSimpleThree);
        edtSimpleFour = rootView.findViewById(R.id.edtSimpleFour);
        swNoShowHeadPage = rootView.findViewById(R.id.sw_noShowHeadPage);
        tvRecordBeforeTitle = rootView.findViewById(R.id.tvRecordBeforeTitle);

        View.OnClickListener onClickListener = this::onViewClicked;
        rootView.findViewById(R.id.tv2Btn_reInputProjectInfo).setOnClickListener(onClickListener);
        rootView.findViewById(R.id.tv2Btn_sure).setOnClickListener(onClickListener);
        rootView.findViewById(R.id.tv2Btn_cancel).setOnClickListener(onClickListener);
    }

    @Override
    protected void doOnDismiss() {
    }

    @Override
    protected void doAfterCreateDialog() {
        // Without arguments nothing below runs, so the fields stay empty and neither the switch
        // listener nor the text watchers are attached.
        if (getArguments() == null) {
            return;
        }
        // Tags must be set before anything casts getTag() to boolean; a null tag would fail on
        // unboxing.
        initEditextTag();
        mRecordTaskInfo = (RecordTaskInfo) getArguments().getSerializable("data");
        mIsShowLabel = getArguments().getBoolean("label");
        mIsAutoChangeRow = getArguments().getBoolean("autoChangeRow");
        mIsShowWellDepth = getArguments().getBoolean("isShowWellDepth");
        String[] str = ProjectInfoUtil.getRowDataFromRecordTask(getContext(), mRecordTaskInfo, mIsShowLabel, mIsShowWellDepth
        );
        // The watchers are attached before the setText calls below, so they also receive the
        // initial text.
        initSwitch();
        addEditListener();
        if (str != null) {
            // Compacts the non-empty entries of str[0..4] to the front, e.g. {"A", "", "B", null,
            // "C"} becomes {"A", "B", "C", null, null}; str must hold at least five entries.
            String[] headStrs = new String[5];
            int count = 0;
            for (int i = 0; i < 5; i++) {
                if (!TextUtils.isEmpty(str[i])) {
                    headStrs[count] = str[i];
                    count++;
                }
            }

            // All five slots are written, so trailing null slots replace whatever text those
            // fields had in the layout.
            setHeadArraysLimit(headStrs, new EditText[]{edtAllOne, edtAllTwo, edtAllThree, edtAllFour, edtAllFive});

            String[] rowHeads = new String[4];

            // 两项合并为一行，前三行之后剩余的项全部合并到最后一行
            List<String> list = ProjectInfoUtil.getAllAlwayShowInfo(getContext(), mRecordTaskInfo, mIsShowLabel);
            if (list != null && list.size() > 0) {
                // Pairs items into at most three rows, then joins all the rest into one last row,
                // so there are never more than four rows. For nine items a to i: "a b", "c d", "e
                // f", "g h i". For three items: "a b", "c". A single item gives "a".
                int rowCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    String row = list.get(i);
                    if (i + 1 < list.size() && rowCount < 3) {
                        row += " " + list.get(i + 1);
                        rowHeads[rowCount] = row;
                        rowCount++;
                        // Skips the item just merged into this row.
                        i++;
                    } else {
                        for (int j = i + 1; j < list.size(); j++) {
                            row += " " + list.get(j);
                            // Advancing i past every remaining item ends the outer loop after this
                            // row.
                            i++;
                        }
                        rowHeads[rowCount] = row;
                        rowCount++;
                    }

                }
            }

            setNormalArraysLimit(rowHeads, new EditText[]{edtSimpleOne, edtSimpleTwo, edtSimpleThree, edtSimpleFour});
        }

        if (mIsAutoChangeRow) {
            // Runs after all fields are filled, so overflow moves into fields that already hold
            // their own text.
            setTextAutoChangeRow();
        }
    }

    /**
     * The order matters: one to two runs before two to three, so text pushed into a field can move
     * on again in the next call. Overflow in the last field of each block stays where it is.
     */
    private void setTextAutoChangeRow() {
        setEditAutoChangeRow(edtAllOne, edtAllTwo);
        setEditAutoChangeRow(edtAllTwo, edtAllThree);
        setEditAutoChangeRow(edtAllThree, edtAllFour);
        setEditAutoChangeRow(edtAllFour, edtAllFive);
        setEditAutoChangeRow(edtSimpleOne, edtSimpleTwo);
        setEditAutoChangeRow(edtSimpleTwo, edtSimpleThree);
        setEditAutoChangeRow(edtSimpleThree, edtSimpleFour);
    }

    /**
     * Drops characters from the end of the source until its GB2312 byte count fits the camera
     * limit, then moves the removed tail to the front of the target, joined by a space. With a
     * limit of 44 and 50 ASCII characters, 44 stay and the last 6 become "xxxxxx " plus the
     * target's old text. If the source already fits, neither field changes.
     */
    private void setEditAutoChangeRow(EditText sourEdt, EditText desEdt) {
        int maxRecordBeforeTitleLength = getMaxOsdSize(CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
        String str = sourEdt.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            String newStr = str;
            try {
                if (!TextUtils.isEmpty(newStr) && newStr.getBytes("gb2312").length > maxRecordBeforeTitleLength) {
                    while (newStr.getBytes("gb2312").length > maxRecordBeforeTitleLength) {
                        newStr = newStr.substring(0, newStr.length() - 1);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (!str.equals(newStr)) {
                // The removed tail is the part of the original past the kept prefix's length.
                String newStr2 = str.substring(newStr.length(), str.length());
                // With no target field the source is not trimmed either, so no text is lost.
                if (desEdt != null) {
                    sourEdt.setText(newStr);
                    desEdt.setText(newStr2 + " " + desEdt.getText().toString());
                }
            }
        }
    }

    /**
     * Marks every field as valid to start with; the confirm button treats any field whose tag is
     * false as blocking.
     */
    private void initEditextTag() {
        edtSimpleOne.setTag(true);
        edtSimpleTwo.setTag(true);
        edtSimpleThree.setTag(true);
        edtSimpleFour.setTag(true);
        edtAllOne.setTag(true);
        edtAllTwo.setTag(true);
        edtAllThree.setTag(true);
        edtAllFour.setTag(true);
        edtAllFive.setTag(true);
    }

    private void addEditListener() {
        // One byte limit for all nine fields, taken from the current camera type. Each watcher
        // gets its own field, the next field and the previous one, with null at either end of a
        // block.
        int maxRecordTextLength = getMaxOsdSize(CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
        edtAllOne.addTextChangedListener(new MyEditWatch(edtAllOne, null, maxRecordTextLength, edtAllTwo, null));
        edtAllTwo.addTextChangedListener(new MyEditWatch(edtAllTwo, null, maxRecordTextLength, edtAllThree, edtAllOne));
        edtAllThree.addTextChangedListener(new MyEditWatch(edtAllThree, null, maxRecordTextLength, edtAllFour, edtAllTwo));
        edtAllFour.addTextChangedListener(new MyEditWatch(edtAllFour, null, maxRecordTextLength, edtAllFive, edtAllThree));
        edtAllFive.addTextChangedListener(new MyEditWatch(edtAllFive, null, maxRecordTextLength, null, edtAllFour));
        edtSimpleOne.addTextChangedListener(new MyEditWatch(edtSimpleOne, null, maxRecordTextLength, edtSimpleTwo, null));
        edtSimpleTwo.addTextChangedListener(new MyEditWatch(edtSimpleTwo, null, maxRecordTextLength, edtSimpleThree, edtSimpleOne));
        edtSimpleThree.addTextChangedListener(new MyEditWatch(edtSimpleThree, null, maxRecordTextLength, edtSimpleFour, edtSimpleTwo));
        edtSimpleFour.addTextChangedListener(new MyEditWatch(edtSimpleFour, null, maxRecordTextLength, null, edtSimpleThree));
    }

    private void setNormalArraysLimit(String[] rowStrs, EditText[] editTexts) {
        getMaxOsdSize(CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
        // Empty rows are skipped and the rest packed upward, so j stays below four because rowStrs
        // has four entries.
        for (int i = 0, j = 0; i < rowStrs.length; i++) {
            String str = rowStrs[i];
            if (!TextUtils.isEmpty(str)) {
                editTexts[j].setText(str);
                j++;
            }
        }
    }

    private void setHeadArraysLimit(String[] rowStrs, EditText[] editTexts) {
        getMaxOsdSize(CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
        // Copies slot by slot; the two arrays must be the same length.
        for (int i = 0; i < rowStrs.length; i++) {
            String str = rowStrs[i];
            editTexts[i].setText(str);
        }
    }

    private void initSwitch() {
        swNoShowHeadPage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored before the field state is updated, and onViewClicked reads it
                // later.
                mIsNoShowHeadPage = isChecked;
                initHeadPageEditState(mIsNoShowHeadPage);
            }
        });
    }

    private void initHeadPageEditState(boolean isNoShowHeadPage) {
        // Fields are greyed in the same order both ways. Only the backgrounds of fields tagged
        // invalid change, and the enabled state is set for all five.
        if (isNoShowHeadPage) {
            setEdtForNotEnable(edtAllOne);
            setEdtForNotEnable(edtAllTwo);
            setEdtForNotEnable(edtAllThree);
            setEdtForNotEnable(edtAllFour);
            setEdtForNotEnable(edtAllFive);
            edtAllOne.setEnabled(false);
            edtAllTwo.setEnabled(false);
            edtAllThree.setEnabled(false);
            edtAllFour.setEnabled(false);
            edtAllFive.setEnabled(false);
        } else {
            edtAllOne.setEnabled(true);
            edtAllTwo.setEnabled(true);
            edtAllThree.setEnabled(true);
            edtAllFour.setEnabled(true);
            edtAllFive.setEnabled(true);
            setEdtForEnable(edtAllOne);
            setEdtForEnable(edtAllTwo);
            setEdtForEnable(edtAllThree);
            setEdtForEnable(edtAllFour);
            setEdtForEnable(edtAllFive);
        }
    }


    private void setEdtForNotEnable(EditText edtText) {
        // A valid field keeps its background. An invalid one gets the plain background while
        // disabled and the red one again once enabled.
        if (!(boolean) edtText.getTag()) {
            edtText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_edt));
        }
    }

    private void setEdtForEnable(EditText edtText) {
        if (!(boolean) edtText.getTag()) {
            edtText.setBackground(getContext().getResources().getDrawable(R.drawable.bg_edt_float_red));
        }
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv2Btn_reInputProjectInfo) {
        } else if (id == R.id.tv2Btn_cancel) {
                cancelRemind();
        } else if (id == R.id.tv2Btn_sure) {
                // Confirms only when every row field is tagged valid. Head fields count only while
                // the head page is shown.
                boolean isAllGood = true;
                boolean isSimpleOneGood = (boolean) edtSimpleOne.getTag();
                boolean isSimpleTwoGood = (boolean) edtSimpleTwo.getTag();
                boolean isSimpleThreeGood = (boolean) edtSimpleThree.getTag();
                boolean isSimpleFourGood = (boolean) edtSimpleFour.getTag();

                boolean isAllOneGood;
                boolean isAllTwoGood;
                boolean isAllThreeGood;
                boolean isAllFourGood;
                boolean isAllFiveGood;

                if (!mIsNoShowHeadPage) {
                    isAllOneGood = (boolean) edtAllOne.getTag();
                    isAllTwoGood = (boolean) edtAllTwo.getTag();
                    isAllThreeGood = (boolean) edtAllThree.getTag();
                    isAllFourGood = (boolean) edtAllFour.getTag();
                    isAllFiveGood = (boolean) edtAllFive.getTag();
                } else {
                    isAllOneGood = true;
                    isAllTwoGood = true;
                    isAllThreeGood = true;
                    isAllFourGood = true;
                    isAllFiveGood = true;
                }


                isAllGood = isSimpleOneGood && isSimpleTwoGood && isSimpleThreeGood && isSimpleFourGood && isAllOneGood
                        && isAllTwoGood && isAllThreeGood && isAllFourGood && isAllFiveGood;
                if (!isAllGood) {
                    int maxOsdSize = getMaxOsdSize(CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
                    // The message is formatted with half the limit and the limit, e.g. 36 and 72
                    // for camera type 1.
                    String content = String.format(getContext().getResources().getString(R.string.redRow), maxOsdSize / 2, maxOsdSize);
                    BaseApplication.toast(content);
                } else {

                    // Texts are passed in field order, one entry per field, and empty fields are
                    // included as empty strings.
                    Vector<String> simpleInfo = new Vector<>();
                    simpleInfo.add(edtSimpleOne.getText().toString());
                    simpleInfo.add(edtSimpleTwo.getText().toString());
                    simpleInfo.add(edtSimpleThree.getText().toString());
                    simpleInfo.add(edtSimpleFour.getText().toString());

                    if (mIsNoShowHeadPage) {
                        if (onProjectInfoEditListener != null) {
                            // With the head page hidden the listener gets null for the head texts.
                            onProjectInfoEditListener.done(null, simpleInfo);
                        }
                    } else {
                        Vector<String> headInfo = new Vector<>();
                        headInfo.add(edtAllOne.getText().toString());
                        headInfo.add(edtAllTwo.getText().toString());
                        headInfo.add(edtAllThree.getText().toString());
                        headInfo.add(edtAllFour.getText().toString());
                        headInfo.add(edtAllFive.getText().toString());
                        if (onProjectInfoEditListener != null) {
                            onProjectInfoEditListener.done(headInfo, simpleInfo);
                        }
                    }

                    // The dialog closes after a successful confirm even when no listener is set.
                    dismiss();
                }
        }
    }


    private void cancelRemind() {
        // Closing needs a second confirmation: "sure" dismisses this dialog, and "cancel" leaves
        // it open with its edits.
        RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(getString(R.string.remind), getString(R.string.osdCancelRemind));
        remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
            @Override
            public void sure(Object data) {
                dismiss();
            }

            @Override
            public void cancel() {
            }
        });
        FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), remindChooseDialog, "RemindChooseDialog");
    }


    public void setOnProjectInfoEditListener(
            OnProjectInfoEditListener onProjectInfoEditListener) {
        // Optional; without a listener confirm still validates and dismisses, but the texts go
        // nowhere.
        this.onProjectInfoEditListener = onProjectInfoEditListener;
    }

    public interface OnProjectInfoEditListener {
        /**
         * headInfo is null when the head page is hidden, otherwise five entries. simpleInfo always
         * holds four.
         */
        void done(Vector<String> headInfo, Vector<String> simpleInfo);
    }

    // 按相机类型返回录像文字的最大字节数
    private int getMaxOsdSize(int kind) {
        // The result is a byte count, compared against GB2312 lengths. Type 1 gives 72, types 2
        // and 3 give 60, type 5 gives 120, and every other type, including 4, gives 44.
        int maxRecordTextLength = 0;
        switch (kind) {
            case 1:
                maxRecordTextLength = 72;
                break;
            case 2:
            case 3:
                maxRecordTextLength = 60;
                break;
            case 5:
                maxRecordTextLength = 120;
                break;
            default:
                maxRecordTextLength = 44;
        }
        return maxRecordTextLength;
    }
}
