/*
 * Lists the record XML files under the record directory in a seven-column grid, lets the user
 * select some, and on confirm builds a .docx report on a background executor. onClick shows the
 * loading dialog and hands off to writeDoc. writeDoc parses each selected file into a VideoInfo
 * and renders a template into document.xml. It then copies a template zip into the target docx,
 * swapping in that document.xml and the defect pictures. On success showDialogFragment closes the
 * loading dialog and offers to open the report; failed steps call dismissLoadingDialog instead.
 * The adapter's file list and selected positions are the state shared between the UI thread and
 * the worker.
 */
package com.alratia.robot.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.databinding.DialogReportDataBinding;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.base.BaseVbDialogFragment;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.model.OutInterface;
import com.alratia.robot.model.VideoInfo;
import com.alratia.robot.ui.adapters.ReportDataAdapter;
import com.alratia.robot.ui.dialogs.RemindChooseDialog;
import com.alratia.robot.utils.DialogUtils;
import com.alratia.robot.utils.FileComparator;
import com.alratia.robot.utils.FileUtil;
import com.alratia.robot.utils.FragmentUtil;
import com.alratia.robot.utils.PullXmlParseUtil;
import com.alratia.robot.utils.TimeUtil;
import com.alratia.robot.utils.doc_utils.DocMapUtil;
import com.alratia.robot.utils.doc_utils.FileSystemReadUtil;
import com.alratia.robot.utils.doc_utils.FreemarkHelper;
import com.alratia.robot.utils.doc_utils.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ReportDataDialog extends BaseVbDialogFragment implements View.OnClickListener {

    /**
     * Built in doAfterCreateDialog and shown by onClick; it is closed on the UI thread by
     * dismissLoadingDialog or showDialogFragment, so it must exist before the confirm button is
     * used.
     */
    public Dialog loadingDialog;
    RelativeLayout rlContainBtn;
    TextView tvTitleReport;
    RecyclerView recyReportData;
    private DialogReportDataBinding binding;

    private ReportDataAdapter adapter;
    /**
     * Turns the parsed VideoInfo list into the template data map, the defect picture paths, the
     * image entry names and the picture streams used by writeDoc.
     */
    private DocMapUtil docMapUtil;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View getRootView() {
        // doAfterCreateDialog reads every view from this binding, so it depends on this method
        // having run first.
        binding = DialogReportDataBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        rlContainBtn = binding.rlContainBtn;
        tvTitleReport = binding.tvTitleReport;
        recyReportData = binding.recyReportData;

        binding.tvCancelReportData.setOnClickListener(this);
        binding.tvSureReportData.setOnClickListener(this);
        binding.img2BtnCancelDialog.setOnClickListener(this);


        // Used only by writeDoc, which runs on the background executor.
        docMapUtil = new DocMapUtil(getContext());

        initRecyView();


        loadingDialog= DialogUtils.showLoadingDialog(getContext());
    }

    /**
     * Deletes each listed file, tells the system media library about each deleted path, then
     * clears the selection and reloads the list from disk.
     */
    private void clearAllData() {
        List<File> list = adapter.getList();
        if (list != null) {
            for (File file : list) {
                file.delete();
                FileUtil.updateSystemLibFile(file.getAbsolutePath());
            }
        }
        adapter.clearChoosePosition();
        adapter.setList(getAllFile(PathConstants.MiniPushRecordPath));
    }

    /***
     * 递归收集文件夹中的记录 xml 文件（不含 _distance.xml）
     * @return
     */
    private List<File> getAllFile(String filePath) {
        File file = new File(filePath);
        // A missing directory is created and null is returned instead of an empty list; the
        // recursive caller skips null results, and setList receives null on the first load of a
        // fresh install.
        if (!file.exists()) {
            file.mkdirs();
            return null;
        }
        List<File> result = new ArrayList<>();
        File[] children = file.listFiles();

        for (int i = 0; i < children.length; i++) {
            if (children[i].isFile()) {
                // The "_distance.xml" test comes first: "a_distance.xml" is dropped, "a.xml" is
                // kept, and "a.txt" fails the second test.
                if (!children[i].getName().endsWith("_distance.xml")) {
                    if (children[i].getName().endsWith(".xml")) {
                        result.add(children[i]);
                    }
                }
            } else {
                List<File> folder = getAllFile(children[i].getAbsolutePath());
                if (folder != null && folder.size() > 0) {

                    result.addAll(folder);
                }
            }
        }
        // Each recursion level sorts its own list, and the parent sorts again after merging
        // children, so the final order follows FileComparator across the whole tree.
        Collections.sort(result, new FileComparator());
        return result;
    }

    private void initRecyView() {
        recyReportData.setLayoutManager(new GridLayoutManager(getContext(), 7));
        adapter = new ReportDataAdapter(getContext());
        recyReportData.setAdapter(adapter);

        adapter.setList(getAllFile(PathConstants.MiniPushRecordPath));
        // Reloads the list from disk whenever the adapter reports a change, so positions always
        // index the current file list.
        adapter.setOnDepositionAdapterListener(new ReportDataAdapter.OnDepositionAdapterListener() {
            @Override
            public void onUpdateNeed() {
                adapter.setList(getAllFile(PathConstants.MiniPushRecordPath));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The cancel text and the close icon both just dismiss; only the confirm button starts
        // report generation.
        if (id == R.id.tv_cancelReportData) {
            dismiss();

        } else if (id == R.id.tv_sureReportData) {
            List<Integer> mChoosePosition = adapter.getmChoosePosition();
            // The selection is checked on the UI thread so the loading dialog is shown only when
            // there is work to do; otherwise a toast asks for a choice.
            if (mChoosePosition != null && mChoosePosition.size() > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.show();
                    }
                });
                //Invoke the interface to generate the report, multithreaded asynchronous
                BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        writeDoc();
                    }
                });
            } else {
                BaseApplication.toast(getString(R.string.pleaseChooseOneItemFirst));
            }
        } else if (id == R.id.img2Btn_cancelDialog) {
            dismiss();
        }
    }

    /**
     * Build the WORD report from the chosen records and offer to open it
     */
    private void writeDoc() {
        // The selection is read again on the worker thread; if it is empty at this point, only a
        // toast is posted.
        List<Integer> mChoosePosition = adapter.getmChoosePosition();
        if (mChoosePosition == null || mChoosePosition.size() == 0) {
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseApplication.toast(getString(R.string.pleaseChooseOneItemFirst));
                }
            });
            return;
        }
        List<File> list = adapter.getList();

        List<VideoInfo> videoInfoList = new ArrayList<>();
        for (int i = 0; i < mChoosePosition.size(); i++) {
            // Selected positions are indexes into the adapter's current list, so they must match
            // the list shown when the user selected.
            File file = list.get(mChoosePosition.get(i));
            // Parsing is tried with false first and retried with true when that returns null; a
            // file that fails both is skipped rather than stopping the report.
            VideoInfo videoInfo = PullXmlParseUtil.getVideoRecordXml(file.getAbsolutePath(), false);
            if (videoInfo == null) {
                videoInfo = PullXmlParseUtil.getVideoRecordXml(file.getAbsolutePath(), true);
            }
            if (videoInfo != null) {
                videoInfoList.add(videoInfo);
            }
            Log.e("TAG", "writeDoc: videoInfo = " + videoInfo);
        }
        Log.e("TAG", "writeDoc: videoInfoList = " + videoInfoList);
        // Every selected file failed to parse, so the loading dialog is closed and no document is
        // written.
        if (videoInfoList.isEmpty()) {
            dismissLoadingDialog();
            return;
        }
        //add filename
        String videoFileName1 = videoInfoList.get(0).getVideoFilename();
        String nameXml = new File(videoFileName1).getName();
        String addName = "";
        try {
            if (nameXml.contains("_")) {
                addName = nameXml.substring(0, nameXml.lastIndexOf("_"));
            } else {
                addName = nameXml.substring(0, nameXml.lastIndexOf("."));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("TAG", "writeDoc: addName = " + addName);
        // Gives, for example, BasePath + "Report/pipe01_" + the value from TimeUtil.getTimeNum() +
        // ".docx", so repeated reports for the same record get distinct names.
        String docSavePath = PathConstants.BasePath + "Report/" + addName + "_" + TimeUtil.getTimeNum() + ".docx";
        Log.e("TAG", "writeDoc: docSavePath = " + docSavePath);
        //Data map for filling the report template
        Map<String, String> documentRFL = docMapUtil.getDocMap(videoInfoList);

        File path = new File(docSavePath).getParentFile();
        if (path != null && !path.exists()) {
            // If the Report directory cannot be created, nothing can be written, so generation
            // stops here.
            if (!path.mkdirs()) {
                Log.e("TAG", "Failed to create directory: " + path.getAbsolutePath());
                dismissLoadingDialog();
                return;
            }
        }

        //[1]: Fill the report template into document.xml
        if (FreemarkHelper.createWord(OutInterface.NEUTRAL_SAVE_PATH, "documentNew2.rfl", OutInterface.NEUTRAL_SAVE_PATH, "document.xml", documentRFL) == null) {
            dismissLoadingDialog();
            return;
        }

        //[2]: Open the report template zip and the target docx
        ZipInputStream zipInputStream = null;
        try {
            // report_pipe.zip serves as the docx skeleton; its entries are streamed into the new
            // file at docSavePath.
            zipInputStream = ZipUtils.wrapZipInputStream(new FileInputStream(new File(OutInterface.NEUTRAL_SAVE_PATH+"report_pipe.zip")));
            ZipOutputStream zipOutputStream = ZipUtils.wrapZipOutputStream(new FileOutputStream(new File(docSavePath)));
            List<String> filePathList = docMapUtil.getDefectPicPathList(videoInfoList);
            // One image entry name is made per picture path, so imageName[i] and pictureStreams[i]
            // refer to the same picture.
            String[] imageName = docMapUtil.getWordImageArrays(filePathList.size());
            InputStream[] pictureStreams = docMapUtil.getPicInputStreamArrays(filePathList);
            //[3]: Replace document.xml and the defect pictures in the docx
            ZipUtils.replaceItems(zipInputStream, zipOutputStream, "word/document.xml", new FileInputStream(new File(OutInterface.NEUTRAL_SAVE_PATH+"document.xml")), imageName, pictureStreams);

            //[4]: Pop-up remind whether to open
            if (getActivity() != null) {
                showDocSeeRemind(docSavePath);
            }

        } catch (Exception e) {
            Log.e("TAG", "writeDoc: Exception = " + e.getMessage());
            e.printStackTrace();
            dismissLoadingDialog();
        }
        Log.e("TAG", "writeDoc: zipInputStream = " + zipInputStream);
    }


    private void dismissLoadingDialog() {
        // The activity is read once so the null check and the post use the same reference; when
        // the fragment is detached, the call does nothing.
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void showDocSeeRemind(final String docSavePath) {
        // Registers the new report with the system media library before prompting.
        FileUtil.updateSystemLibFile(docSavePath, false);
        showDialogFragment(docSavePath);
    }

    private void showDialogFragment(String docSavePath) {
        String urlOrUri = docSavePath;
        Log.e("TAG", "showDocSeeRemind: docSavePath = " + urlOrUri);
        Log.e("TAG", "showDocSeeRemind: urlOrUri = " + urlOrUri);
        String finalUrlOrUri = urlOrUri;
        // Called from the worker thread, so closing the loading dialog and showing the prompt are
        // posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The message is the "report created" text followed directly by the full path of
                // the .docx.
                RemindChooseDialog remindChooseDialog = RemindChooseDialog.getInstance(getString(R.string.remind), getString(R.string.reportCreateSuccess) + finalUrlOrUri, getString(R.string.see), getString(R.string.cancel));
                remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
                    @Override
                    public void sure(Object data) {
                        // "See" opens the generated file through FileSystemReadUtil; cancel leaves
                        // it on disk and does nothing.
                        FileSystemReadUtil.openAndroidFile(finalUrlOrUri, getContext());
                    }

                    @Override
                    public void cancel() {

                    }
                });


                FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), remindChooseDialog, "DialogNormalFragment");
            }
        });
    }


    /**
     * Deletes the file at the given path and logs the path and whether deletion succeeded.
     */
    private void deleteFile(String docSavePath) {
        File file = new File(docSavePath);
        boolean delete = file.delete();
        Log.e("VideoFolderExporter", "externalFileDirectory: report Path = " + file.getAbsolutePath());
        Log.e("VideoFolderExporter", "externalFileDirectory: Delete report = " + delete);
    }


    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected float setWidthScale() {
        // The same 0.85 scale is returned for both width and height.
        return 0.85f;
    }

    @Override
    protected float setHeightScale() {
        return 0.85f;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // Returning false keeps the dialog open when the user touches outside it.
        return false;
    }
}
