/*
 * Lists file names in a RecyclerView and lets the user import or delete the chosen one. The
 * adapter's callback stores the last reported file name and click flag in fileNameStr and
 * isClickChe. The import and delete buttons then forward that pair to the registered
 * onRemindimportlistDialogListener without closing the dialog; only the cancel icon or
 * setMyDismiss closes it. A touch outside does not close it.
 */
package com.alratia.robot.ui.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.base.BaseDialogFragment;
import com.alratia.robot.ui.adapters.RemindimportListDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemindImportListDialog extends BaseDialogFragment  {

    ImageView cancelBtn;
    RecyclerView importRecyclerView;
    TextView importDelete;
    TextView importBtn;


    /**
     * Set only by the adapter callback; until a row reports, the buttons pass false.
     */
    private boolean isClickChe;
    /**
     * Last file name the adapter reported; it is null until a row has reported, and the listener
     * then receives null.
     */
    private String fileNameStr;
    private RemindimportListDialogAdapter adapter;

    @Override
    public void initView(View view) {
        super.initView(view);
        importRecyclerView = view.findViewById(R.id.remind_import_recyclerView);
        importDelete = view.findViewById(R.id.remind_import_delete);
        importBtn = view.findViewById(R.id.remind_import_importbtn);
        cancelBtn = view.findViewById(R.id.remind_import_cancelbtn);

        View.OnClickListener listener = this::onClick;
        importDelete.setOnClickListener(listener);
        importBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);
    }

    /**
     * The list is cast to ArrayList for the Bundle, so a caller passing any other List type gets a
     * ClassCastException here.
     */
    public static RemindImportListDialog getInstance(String importBtnStr, String deleteBtnStr, List<String> fileList) {
        RemindImportListDialog newInstance = new RemindImportListDialog();
        Bundle bundle = new Bundle();
        bundle.putString("importBtnText", importBtnStr);
        bundle.putString("deleteBtnText", deleteBtnStr);
        bundle.putStringArrayList("fileList", (ArrayList<String>)fileList);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    /**
     * Reports the current selection through the delete callback rather than import before it
     * dismisses.
     */
    public void setMyDismiss() {
        if (remindimportlistDialogListener != null) {
            remindimportlistDialogListener.onDeleteBtnText(fileNameStr,isClickChe);
        }
        dismiss();
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_remind_importlist;
    }

    @Override
    protected void doAfterCreateDialog() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String deleteBtnStr = bundle.getString("deleteBtnText");
        String importBtnStr = bundle.getString("importBtnText");
        List<String> fileList =  bundle.getStringArrayList("fileList");

        if (deleteBtnStr != null) {
            importDelete.setText(deleteBtnStr);
        }
        if (importBtnStr != null) {
            importBtn.setText(importBtnStr);
        }
        // With a null or empty list no layout manager or adapter is set, so the list stays blank
        // and the selection fields stay null and false.
        if (fileList != null && fileList.size() > 0){
            importRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new RemindimportListDialogAdapter(getContext(),fileList);
            importRecyclerView.setAdapter(adapter);
            // Each callback replaces the stored pair, so only the latest reported row is kept.
            adapter.setOnDataImportDialogListener(new RemindimportListDialogAdapter.OnDataImportDialogListener() {
                @Override
                public void setFileNameData(String fileName, boolean isClick) {
                    Log.e(" === ProjectInfoInputDialog ==="," === 查看文件名 ==="+fileName+"===="+isClick);
                    fileNameStr = fileName;
                    isClickChe = isClick;
                }
            });
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // The import and delete branches do nothing when no listener is registered; the dialog
        // stays open in both cases.
        if (id == R.id.remind_import_importbtn){
            if (remindimportlistDialogListener != null) {
                remindimportlistDialogListener.onImportBtnText(fileNameStr,isClickChe);
            }
        }else if (id == R.id.remind_import_delete) {
            if (remindimportlistDialogListener != null) {
                remindimportlistDialogListener.onDeleteBtnText(fileNameStr,isClickChe);
            }
        }else if (id == R.id.remind_import_cancelbtn){
            dismiss();
        }
    }

    @Override
    protected void doOnDismiss() {

    }


    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected float setWidthScale() {
        return 0.6f;
    }

    @Override
    protected float setHeightScale() {
        return 0.6f;
    }



    /**
     * Single listener slot; setting it again replaces the previous one.
     */
    private onRemindimportlistDialogListener remindimportlistDialogListener;

    public void setOnRemindimportlistDialogListener(onRemindimportlistDialogListener remindimportlistDialogListener) {
        this.remindimportlistDialogListener = remindimportlistDialogListener;
    }

    public interface onRemindimportlistDialogListener{
        void onImportBtnText(String fileNameStr,boolean isClick);
        void onDeleteBtnText(String fileNameStr,boolean isClick);
    }



}
