/*
 * Entry screen that shows its layout, then at once opens WelcomeActivity and finishes itself, so
 * going back from the welcome screen does not return here.
 */
package com.alratia.robot.ui.activitys;

import android.content.Intent;

import com.alratia.R;
import com.alratia.robot.base.BaseActivity;

public class StartActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void doAfterContentView() {
        super.doAfterContentView();
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }
}
