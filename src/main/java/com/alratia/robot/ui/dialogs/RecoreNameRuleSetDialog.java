/*
 * Shows a small dialog with three checkboxes for parts of a recording's name and two buttons. It
 * gives the base class a height scale of 0.5 and a width scale of 0.4. Either button dismisses the
 * dialog.
 */
package com.alratia.robot.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alratia.R;
import com.alratia.robot.base.BaseDialogFragment;

public class RecoreNameRuleSetDialog extends BaseDialogFragment {
    CheckBox rbTaskName;
    CheckBox rbWellId;
    CheckBox rbTaskPlace;
    private TextView tv2BtnSureRule;
    private TextView tv2BtnCancelRule;

    @Override
    protected boolean canDismissByBackBtn() {
        return true;
    }

    @Override
    protected void doAfterCreateDialog() {
    }

    @Override
    protected void doOnDismiss() {
    }

    /**
     * Both the sure and cancel buttons reach the same dismiss call.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv2Btn_cancelRule) {
        } else if (view.getId() == R.id.tv2Btn_sureRule) {
        }
        dismiss();
    }

    @Override
    protected float setHeightScale() {
        return 0.5f;
    }

    @Override
    protected float setWidthScale() {
        return 0.4f;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_rename_rule;
    }
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rbTaskName = rootView.findViewById(R.id.rb_taskName);
        rbWellId = rootView.findViewById(R.id.rb_wellId);
        rbTaskPlace = rootView.findViewById(R.id.rb_taskPlace);
        tv2BtnSureRule = rootView.findViewById(R.id.tv2Btn_sureRule);
        tv2BtnCancelRule = rootView.findViewById(R.id.tv2Btn_cancelRule);
        // Both buttons share one listener and are told apart by view id in onClick.
        View.OnClickListener onClickListener = this::onClick;

        tv2BtnSureRule.setOnClickListener(onClickListener);
        tv2BtnCancelRule.setOnClickListener(onClickListener);
    }


}
