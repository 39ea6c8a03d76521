/*
 * Lets the user choose a default save location among the device's storage volumes and stores it in
 * shared preferences under KEY_DEFAULT_SAVE_PATH. doAfterCreateDialog must create the adapter
 * before it fills the list, because initSavePathList writes into capacityAdapter. Each volume
 * becomes a CapacityInfo with a label, a default folder, a base path and its total and free
 * capacity. The sure button saves the chosen entry's base path and closes the dialog, refresh
 * rebuilds the list, and a row's sure callback opens a MsgDialog showing that row's default
 * folder.
 */
package com.alratia.robot.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.base.BaseDialogFragment;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.model.CapacityInfo;
import com.alratia.robot.ui.adapters.CapacityAdapter;
import com.alratia.robot.utils.FileUtil;
import com.alratia.robot.utils.FragmentUtil;

import java.util.ArrayList;
import java.util.List;

public class SavePathChooseDialog extends BaseDialogFragment {
    /**
     * Preference key under which the chosen base path is saved and read back as the preselected
     * entry.
     */
    public static String KEY_DEFAULT_SAVE_PATH = "SavePathChooseDialog.KEY_DEFAULT_SAVE_PATH";
    private CapacityAdapter capacityAdapter;

    RecyclerView recyclerPathChoose;

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerPathChoose = (RecyclerView) view.findViewById(R.id.recycler_pathChoose);

        View.OnClickListener listener = this::onViewClicked;
        setClickListener(view, R.id.img_cancelPathChoose, listener);
        setClickListener(view, R.id.tv_cancel_pahtSelect, listener);
        setClickListener(view, R.id.tv_refersh_pahtSelect, listener);
        setClickListener(view, R.id.tv_sure_pahtSelect, listener);

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_save_path_select;
    }

    @Override
    protected void doAfterCreateDialog() {
        initRecyclerView();
        initSavePathList();
    }

    private void initSavePathList() {

        // Falls back to FileUtil.getSDPath() when nothing has been saved yet.
        String selectPath = BaseApplication.getSharedPreferences().getString(KEY_DEFAULT_SAVE_PATH, FileUtil.getSDPath());

        // Stays 0, selecting the first volume, when no path matches the saved one.
        int chooseP = 0;

        List<CapacityInfo> li = new ArrayList<>();
        List<String> sdCardPath = FileUtil.getRealExtSDCardPath(getContext());
        String[] extSDCardPath = FileUtil.getExtSDCardPath(getContext());
        // Labels are indexed by volume position, so at most four volumes can be labelled; a fifth
        // entry in sdCardPath would index past this array.
        String[] storage = new String[]{
                getString(R.string.inStorage),
                getString(R.string.outStorage),
                getString(R.string.outStorage2),
                getString(R.string.outStorage3)
        };
        // sdCardPath and extSDCardPath are read with the same index, so they must list the volumes
        // in the same order and the second must be at least as long.
        for (int i = 0; i < sdCardPath.size(); i++) {
            CapacityInfo info = new CapacityInfo();
            info.setStyle(storage[i]);
            String path = sdCardPath.get(i);
            // 默认保存路径需要单独处理
            if (i == 0) {
                // Only the first volume's displayed default place gets the app subfolder; the
                // others show the bare volume path.
                info.setDefaultPlace(path + "/Alratia/MiniPush/");
            } else {
                info.setDefaultPlace(path);
            }
            info.setBasePath(extSDCardPath[i]);
            // 加入容量信息
            List<?> capacity = FileUtil.getDiskCapacity(sdCardPath.get(i));
            // Index 0 is taken as the total and index 1 as the free space, both shown in
            // gigabytes; for example [32, 12] becomes "32G" and "12G".
            info.setAllCapacity(capacity.get(0)+"G");
            info.setLeaveCapacity(capacity.get(1)+"G");

            // Matching is by substring and later matches overwrite earlier ones, so when several
            // paths contain the saved path the last one is selected.
            if(path.contains(selectPath)){
                chooseP = i;
            }
            li.add(info);

        }
        // Replacing the list and the chosen position is what makes the refresh button reset the
        // selection to the saved path.
        capacityAdapter.setList(li);
        capacityAdapter.setmChoosePosition(chooseP);
    }

    private void initRecyclerView() {
        recyclerPathChoose.setLayoutManager(new LinearLayoutManager(getContext()));
        capacityAdapter = new CapacityAdapter(getContext());
        recyclerPathChoose.setAdapter(capacityAdapter);
        capacityAdapter.setListener(new OnCancelSureListener() {
            @Override
            public void cancel() {
            }
            @Override
            public void sure(Object obj) {
                // The adapter passes the row position as a boxed int in obj.
                int pos = (int) obj;
                List<CapacityInfo> list = capacityAdapter.getList();
                MsgDialog dialog = MsgDialog.getInstance(list.get(pos).getStyle() + "-" + getString(R.string.savePlaceDefault), list.get(pos).getDefaultPlace());
                FragmentUtil.showDialogFragment(getFragmentManager(), dialog, "MsgDialog");
            }
        });
    }

    /**
     * Skips ids that the inflated layout lacks instead of throwing.
     */
    private void setClickListener(View view, int btn, View.OnClickListener li) {
        View cancelPathChoose = view.findViewById(btn);
        if (cancelPathChoose != null) {
            cancelPathChoose.setOnClickListener(li);
        }
    }

    @Override
    protected float setWidthScale() {
        return 0.7f;
    }

    @Override
    protected float setHeightScale() {
        return 0.7f;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_cancelPathChoose) {
            dismiss();
        } else if (id == R.id.tv_cancel_pahtSelect) {
            dismiss();
        } else if (id == R.id.tv_refersh_pahtSelect) {
            //刷新
            initSavePathList();
        }
        // 选择当前路径
        else if (id == R.id.tv_sure_pahtSelect) {
            // -1 means no row is chosen; the dialog then shows a toast and stays open without
            // saving.
            int choose = capacityAdapter.getmChoosePosition();
            if (choose == -1) {
                BaseApplication.toast(getString(R.string.chooseLeaveOne));
                return;
            }
            // The base path is saved, not the displayed default place, and commit writes it
            // synchronously before the dialog closes.
            BaseApplication.getSharedPreferences().edit().putString(KEY_DEFAULT_SAVE_PATH,
                    capacityAdapter.getList().get(choose).getBasePath()).commit();
            dismiss();
        }
    }

    @Override
    protected void doOnDismiss() {
    }
}
