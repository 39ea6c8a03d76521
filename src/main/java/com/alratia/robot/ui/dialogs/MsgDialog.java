/*
 * Shows a title and a message passed to getInstance, with no buttons or listener; touching outside
 * the dialog closes it.
 */
package com.alratia.robot.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alratia.R;
import com.alratia.robot.base.BaseDialogFragment;

/*
 * 只显示一些文字
 * */
public class MsgDialog extends BaseDialogFragment {


    TextView tvRemindTitle;
    TextView tvRemindMessage;

    @Override
    public void initView(View view) {
        super.initView(view);
        tvRemindTitle = view.findViewById(R.id.tv_remindTitle);
        tvRemindMessage = view.findViewById(R.id.tv_remindMessage);
    }

    public static MsgDialog getInstance(String title, String message) {
        MsgDialog confirmDialog = new MsgDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        confirmDialog.setArguments(bundle);
        return confirmDialog;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_show_msg;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }


    @Override
    protected void doAfterCreateDialog() {
        Bundle bundle = getArguments();
        // Without arguments, both text views keep the text from the layout.
        if (bundle == null) return;
        String title = bundle.getString("title");
        String message = bundle.getString("message");
        // A null title or message keeps the layout's text; an empty string is set as given and
        // clears it.
        if (title != null) {
            tvRemindTitle.setText(title);
        }
        if (message != null) {
            tvRemindMessage.setText(message);
        }
    }


    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected float setWidthScale() {
        return 0.5f;
    }

    @Override
    protected float setHeightScale() {
        return 0.3f;
    }
}
