package org.jalrinix.easyipcamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Debug status line of the camera screen (dbg_status_info in activity_main_easy).
 */
public class StatusInfoView extends TextView {

    public StatusInfoView(Context context) {
        super(context);
    }

    public StatusInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
