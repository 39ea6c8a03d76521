/*
 * Shows a single message with a title. The getInstance factory stores both in the arguments
 * Bundle, and doAfterCreateDialog copies them into the two TextViews. Returning true from
 * isCanceledOnTouchOutside lets a touch outside close the dialog.
 */
package com.alratia.robot.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alratia.R;
import com.alratia.robot.base.BaseDialogFragment;

public class RemindDialog extends BaseDialogFragment {


    TextView tvRemind;
    TextView tvRemindTitle;

    @Override
    public void initView(View view) {
        super.initView(view);
        tvRemind = (TextView) view.findViewById(R.id.tv_remind);
        tvRemindTitle = (TextView) view.findViewById(R.id.tv_remindTitle);
    }


    @Override
    protected int getLayout() {
        return R.layout.dialog_remind;
    }

    /**
     * The message comes first and the title second, and the message is stored under the key
     * "value". Null values leave the layout texts unchanged.
     */
    public static RemindDialog getInstance(String message, String title) {
        RemindDialog newInstance = new RemindDialog();
        Bundle bundle = new Bundle();
        bundle.putString("value", message);
        bundle.putString("title", title);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    protected void doAfterCreateDialog() {
        // Reads arguments without a null check, so the dialog relies on being created through
        // getInstance.
        String value = getArguments().getString("value");
        if (value != null) {
            tvRemind.setText(value);
        }
        String title = getArguments().getString("title");
        if (title != null) {
            tvRemindTitle.setText(title);
        }
    }

    @Override
    protected void doOnDismiss() {

    }


    @Override
    protected float setWidthScale() {
        return 0.35f;
    }

    @Override
    protected float setHeightScale() {
        return 0.3f;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

}
