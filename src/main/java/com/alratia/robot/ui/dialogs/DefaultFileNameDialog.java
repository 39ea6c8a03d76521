/*
 * Asks the user for a file name and checks it on every edit against a directory and suffix. An
 * empty name, or one whose file already exists, turns the field red, and the sure button refuses
 * it with a toast. getInstance packs the title, button texts, default name, directory and suffix
 * into the arguments. doAfterCreateDialog applies them and installs the text watcher, which stores
 * each check result in mCode for onClick to read. A valid name goes to the listener's sure method,
 * cancel goes to cancel, and both close the dialog.
 */
package com.alratia.robot.ui.dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.base.BaseDialogFragment;
import com.alratia.robot.base.impls.OnCancelSureListener;

import java.io.File;

/*
 * 默认的提示窗
 */
public class DefaultFileNameDialog extends BaseDialogFragment {
    TextView tvRemindTitle;
    TextView tv2BtnCandelRemind;
    TextView tv2BtnSureRemind;
    EditText edtRemindMsg;

    private OnCancelSureListener onCancelSureListener;
    private String mFileName;
    /**
     * Latest check result: -1 means the file exists, 0 means empty and 1 means valid. It starts at
     * 0, so with no default name, pressing sure before typing is refused as empty.
     */
    private int mCode;
    private String mFileDir;
    private String mPostFix;

    @Override
    public void initView(View view) {
        super.initView(view);
        tvRemindTitle = view.findViewById(R.id.tv_remindTitle);
        tv2BtnCandelRemind = view.findViewById(R.id.tv2Btn_candelRemind);
        tv2BtnSureRemind = view.findViewById(R.id.tv2Btn_sureRemind);
        edtRemindMsg = view.findViewById(R.id.edt_remindMessage);
        tv2BtnCandelRemind.setOnClickListener(this::onClick);
        tv2BtnSureRemind.setOnClickListener(this::onClick);
    }

    public void setOnCancelSureListener(OnCancelSureListener onCancelSureListener) {
        this.onCancelSureListener = onCancelSureListener;
    }

    /**
     * Closes the dialog from code while still telling the listener it was cancelled.
     */
    public void setMyDismiss() {
        if (onCancelSureListener != null) {
            onCancelSureListener.cancel();
        }
        this.dismiss();
    }

    /**
     * @param postFix 文件后缀
     * @param fileDir 这个路径下查找是否有相同的文件名
     */
    public static DefaultFileNameDialog getInstance(String title, String fileName, String sureBtnText, String cancelBtnText, String fileDir, String postFix) {
        DefaultFileNameDialog confirmDialog = new DefaultFileNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("filename", fileName);
        bundle.putString("cancelBtnText", cancelBtnText);
        bundle.putString("sureBtnText", sureBtnText);
        bundle.putString("filedir", fileDir);
        bundle.putString("postfix", postFix);
        confirmDialog.setArguments(bundle);
        return confirmDialog;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_default_file_name;
    }

    /**
     * The back button cannot close this dialog, so the user has to choose one of the two buttons.
     */
    @Override
    protected boolean canDismissByBackBtn() {
        return false;
    }

    @Override
    protected void doAfterCreateDialog() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        String title = bundle.getString("title");
        mFileName = bundle.getString("filename");
        mFileDir = bundle.getString("filedir");
        String cancelBtnText = bundle.getString("cancelBtnText");
        String sureBtnText = bundle.getString("sureBtnText");
        mPostFix = bundle.getString("postfix");
        // A null button text keeps the layout's label. The title is also kept when it is an empty
        // string.
        if (sureBtnText != null)
            tv2BtnSureRemind.setText(sureBtnText);
        if (cancelBtnText != null)
            tv2BtnCandelRemind.setText(cancelBtnText);
        if (!TextUtils.isEmpty(title))
            tvRemindTitle.setText(title);
        // The watcher must be attached before the default name is filled in so that the default is
        // checked too.
        initEdtListener();
    }

    private void initEdtListener() {
        edtRemindMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String fileName = edtRemindMsg.getText().toString();
                if (TextUtils.isEmpty(fileName)) {
                    inputAlarm(0); //不合法
                    return;
                }
                // The suffix is appended directly to the typed name. For example, directory
                // "/data", name "log1" and suffix ".txt" check whether /data/log1.txt exists.
                File file = new File(mFileDir, fileName + mPostFix);
                if (file.exists()) {
                    inputAlarm(-1); //重名
                } else {
                    inputAlarm(1); //合法
                }

            }
        });
        // setText triggers afterTextChanged, so the default name is checked and mCode is set
        // before the user types anything.
        if (!TextUtils.isEmpty(mFileName))
            edtRemindMsg.setText(mFileName);
    }

    /*
     * 当输入的文件名不合法，显示红色边框
     * */
    private void inputAlarm(int code) {
        // The code is stored even when it matches no case, but only -1, 0 and 1 change the field's
        // look.
        mCode = code;
        switch (code) {
            case -1:
            case 0:
                edtRemindMsg.setBackground(getResources().getDrawable(R.drawable.bg_edt_red));
                edtRemindMsg.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            case 1:
                edtRemindMsg.setBackground(getResources().getDrawable(R.drawable.bg_edt));
                edtRemindMsg.setTextColor(getResources().getColor(R.color.colorBase));
                break;
        }
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected float setWidthScale() {
        return 0.4f;
    }

    @Override
    protected float setHeightScale() {
        return 0.5f;
    }


    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv2Btn_candelRemind) {
            if (onCancelSureListener != null) {
                onCancelSureListener.cancel();
            }
        } else if (id == R.id.tv2Btn_sureRemind) {
            // Returning here skips dismiss, so the dialog stays open for the user to correct the
            // name.
            if (mCode <= 0) {
                if (mCode == 0)
                    BaseApplication.toast(getResources().getString(R.string.illegelValue));//非法
                else
                    BaseApplication.toast(getResources().getString(R.string.hasSameFileName));//有相同名
                return;
            } else {
                if (onCancelSureListener != null) {
                    onCancelSureListener.sure(edtRemindMsg.getText().toString());
                }
            }

        }
        // Reached after cancel or an accepted name; a refused name returns earlier.
        dismiss();
    }
}
