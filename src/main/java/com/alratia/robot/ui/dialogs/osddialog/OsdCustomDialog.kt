/*
 * Edits the OSD text items stored in MyOsdDbHelper's osdDao, inside a dialog that also shows a
 * live stream preview. The constructor flag picks one of two modes: record mode lists every row
 * and sets OsdEngin.osdModel from the edited item's show place, while the other mode lists only
 * rows of type additional and uses a smaller dialog. Each database change runs on a new thread
 * through an Observable, reloads the list, and rebuilds OsdEngin's JSON lists through
 * remindOsdToStatic; the adapter is then refreshed on the main thread. The selected row is held in
 * mCurEditOsdInfo: initCurEditOsdInfo copies it into the form, and saveData copies the form back
 * into it.
 */
package com.alratia.robot.ui.dialogs.osddialog

import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.ResultReceiver
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alratia.R
import com.alratia.cameralibrary.MyOsdDbHelper
import com.alratia.cameralibrary.OsdContentInfo
import com.alratia.cameralibrary.OsdShowTime
import com.alratia.cameralibrary.OsdTextInfo
import com.alratia.cameralibrary.OsdType
import com.alratia.databinding.DialogOsdCustomBinding
import com.alratia.robot.base.BaseApplication
import com.alratia.robot.base.BaseVbDialogFragment
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.common.OsdEngin
import com.alratia.robot.ui.dialogs.MyColorPicker
import com.alratia.robot.ui.dialogs.RemindChooseDialog
import com.alratia.robot.ui.fragments.playFragment.DaPlayOnlyFragmentHelper
import com.alratia.robot.ui.views.TextSpinnerAdapter
import com.alratia.robot.utils.FragmentUtil
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.camera.CameraPlayUtil
import com.alratia.robot.utils.camera.CustomOsdEditUtil
import com.alratia.robot.utils.camera.CustomOsdPicUtil
import com.alratia.robot.utils.camera.OsdModelType
import com.google.gson.Gson
import java.io.File
import java.util.Vector
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The constructor flag is copied into mNextIsRecord in init. Some methods still read nextIsRecord
 * directly, so both must keep the same value.
 */
class OsdCustomDialog(var nextIsRecord: Boolean) : BaseVbDialogFragment(),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Dialog size fractions returned by setHeightScale and setWidthScale. Record mode keeps 1f;
     * the other mode sets them to 0.8 by 0.7 in init.
     */
    private var mDefaultHeight = 1f
    private var mDefaultWidth = 1f
    var mNextIsRecord = false
    /**
     * Index into the R.array.osdTextType strings. It is set by the type spinner and by
     * initCurEditOsdInfo, and saveData reads it.
     */
    private var mTextTypePos = 0
    /**
     * Index into the R.array.osdShowPlace strings. It is kept in step with the show-place spinner
     * text.
     */
    private var mosdShowPlacePos = 0
    /**
     * These start with no alpha bits. mBgColor is set by the picker and by initCurEditOsdInfo,
     * which loads it from the edited item's stored value.
     */
    private var mBgColor = 0xFFFFFF
    /**
     * initCurEditOsdInfo replaces this with a value parsed from the stored text color, which
     * always carries an alpha byte.
     */
    private var mTextColor = 0xFFFFFF
    private var textTypeAdapter: TextSpinnerAdapter? = null
    private var osdShowPlaceAdapter: TextSpinnerAdapter? = null
    internal var binding: DialogOsdCustomBinding? = null
    private var recyAdapter: OsdCustomAdapter? = null
    private var mArrayAdapter: ArrayAdapter<String>? = null
    /**
     * Past text contents loaded from osdContentDao. They feed the auto-complete suggestions. The
     * list is filled on a background thread before onNext, so the main-thread subscriber sees it
     * complete.
     */
    private val mOsdContentArr = mutableListOf<String>()
    /**
     * The row the form edits. saveData writes the form into this same object before persisting it,
     * so the adapter's copy changes too.
     */
    var mCurEditOsdInfo: OsdTextInfo? = null
    /**
     * Set on the background thread in addData before onNext, then read in the main-thread
     * subscriber to reselect the new row.
     */
    private var mAddItemUid: Long = 0

    /**
     * Stops the picture loop in startTakePicThread. Cancel and onDestroyView set it; nothing
     * clears it again.
     */
    private var mIsStop: Boolean = false
    var onRecordHeadCommitListener: OnRecordHeadCommitListener? = null

    init {
        mNextIsRecord = nextIsRecord
        if (!mNextIsRecord) {
            mDefaultWidth = 0.8f
            mDefaultHeight = 0.7f
        }
    }

    /**
     * Keeps the inflated binding in a field. Every later access goes through binding?, so calls
     * made after the view is released do nothing.
     */
    override fun getRootView(): View {
        val from = LayoutInflater.from(activity)
        binding = DialogOsdCustomBinding.inflate(from)
        return binding!!.root
    }

    /**
     * Order matters here. The adapters and spinners must exist before initData's subscriber calls
     * initCurEditOsdInfo and notifyAutoTextAdapter, since those read textTypeAdapter,
     * osdShowPlaceAdapter and mArrayAdapter.
     */
    override fun doAfterCreateDialog() {

        // Copies the stored head and ending show times into OsdEngin every time the dialog is
        // created.
        OsdEngin.recordHeadTime = SharePreferenceUtils.getRecordHeadShowTime()
        OsdEngin.recordEndingTime = SharePreferenceUtils.getRecordEndPageShowTime()

        initView()
        initAutoTextview()
        // Record mode starts in the 10A model. initCurEditOsdInfo may later switch it to match the
        // first loaded row.
        if (mNextIsRecord) {
            OsdEngin.osdModel = OsdModelType.CustomModelDebug10A
        }
        initVideoPlay()
        initRecycler()
        initTextTypeSpinner()
        initOsdShowPlaceSpinner()
        initSeekbarListener()
        initData()
        SharePreferenceUtils.setOsdModel(2)

        // Shows the background color swatch only while the switch is on. saveData also uses this
        // switch to choose between a color string and null.
        binding?.swBgColorDoc1?.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) {
                binding?.tv2BgColorDoc1?.visibility = View.VISIBLE
            } else {
                binding?.tv2BgColorDoc1?.visibility = View.GONE
            }
        }

        // Outside record mode, the title, clear button and show-place selector are hidden. New
        // items in that mode always get type additional, as set in addData.
        if (!nextIsRecord) {
            binding?.rlTitleDoc1?.visibility = View.GONE
            dialog?.setCanceledOnTouchOutside(true)
            binding?.tv2btnClearDoc1?.visibility = View.GONE
            binding?.spOsdShowPlaceDoc1?.visibility = View.GONE
            binding?.tvOsdShowPlaceTitleDoc1?.visibility = View.GONE
            binding?.bgMainConatinDoc1?.setBackgroundColor(resources.getColor(R.color.backgroundDepth))
            binding?.bgMainConatinDoc1?.setPadding(50, 50, 50, 50)
        }

        binding?.img2btnSetting?.setOnClickListener {
            FragmentUtil.showDialogFragment(
                childFragmentManager,
                OsdCustomSettingDialog(),
                "OsdCustomSEttingDialog"
            )
        }
    }

    private fun initAutoTextview() {
        this.mArrayAdapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line);
        binding?.edtTextContentDoc1?.setAdapter(mArrayAdapter)
        // CommaTokenizer offers suggestions again after each comma, so several stored contents can
        // be chained in one field.
        binding?.edtTextContentDoc1?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
    }

    private fun initData() {
        // The query, the OsdEngin update and the suggestion reload all run on a new thread. Only
        // the adapter and form updates run on the main thread.
        Observable.create<List<OsdTextInfo>?> {
            val res = when {
                mNextIsRecord -> {
                    MyOsdDbHelper.getInstance().osdDao?.all
                }
                else -> {
                    MyOsdDbHelper.getInstance().osdDao?.getDataByType(OsdShowTime.additional)
                }
            }
            remindOsdToStatic(res, mNextIsRecord)

            updateCurContentData()
            it.onNext(res)
        }
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                recyAdapter?.setData(it ?: arrayListOf())
                // On an empty result, nothing is selected and mCurEditOsdInfo keeps its old value,
                // which is null on first load.
                if ((it?.size ?: 0) > 0) {
                    mCurEditOsdInfo = it?.get(0);
                    initCurEditOsdInfo(0)
                    recyAdapter?.setChoose(0)
                }
                notifyAutoTextAdapter()
            }
    }

    /**
     * Rebuilds the suggestions from mOsdContentArr. The adapter is set again so the text view
     * picks up the new contents.
     */
    private fun notifyAutoTextAdapter() {
        mArrayAdapter?.clear()
        mArrayAdapter?.addAll(mOsdContentArr)
        mArrayAdapter?.notifyDataSetChanged()
        binding?.edtTextContentDoc1?.setAdapter(mArrayAdapter)
    }

    /**
     * If the dao returns null, the old suggestions stay as they are. Otherwise the list is
     * replaced with the txtContent of every stored row.
     */
    private fun updateCurContentData() {
        val res = MyOsdDbHelper.getInstance().osdContentDao?.all
        if (res != null) {
            mOsdContentArr.clear()
            res.forEach {
                mOsdContentArr.add(it.txtContent)
            }
        }
    }

    /**
     * The same listener handles all four bars. onProgressChanged tells them apart by view id.
     */
    private fun initSeekbarListener() {
        binding?.sbXplaceDoc1?.setOnSeekBarChangeListener(this)
        binding?.sbYplaceDoc1?.setOnSeekBarChangeListener(this)
        binding?.sbTextSizeDoc1?.setOnSeekBarChangeListener(this)
        binding?.sbTextAlphaDoc1?.setOnSeekBarChangeListener(this)
    }

    private fun initOsdShowPlaceSpinner() {
        osdShowPlaceAdapter = TextSpinnerAdapter(context)
        osdShowPlaceAdapter?.setStrings(resources.getStringArray(R.array.osdShowPlace))
        binding?.spOsdShowPlaceDoc1?.setAdapter(osdShowPlaceAdapter)
        binding?.spOsdShowPlaceDoc1?.setText(osdShowPlaceAdapter?.getString(0))

        binding?.spOsdShowPlaceDoc1?.setOnItemSelectedListener(object :
            AdapterView.OnItemClickListener {
            // Only stores the index and updates the label. The item is not changed until saveData
            // runs.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mosdShowPlacePos = position
                binding?.spOsdShowPlaceDoc1?.setText(osdShowPlaceAdapter?.getString(position))
                binding?.spOsdShowPlaceDoc1?.dismissPop()
            }

        })
    }

    private fun initTextTypeSpinner() {
        textTypeAdapter = TextSpinnerAdapter(context)
        textTypeAdapter?.setStrings(resources.getStringArray(R.array.osdTextType))
        binding?.spbtTextTypeDoc1?.setAdapter(textTypeAdapter)
        binding?.spbtTextTypeDoc1?.setText(textTypeAdapter?.getString(0))

        binding?.spbtTextTypeDoc1?.setOnItemSelectedListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mTextTypePos = position
                binding?.spbtTextTypeDoc1?.setText(textTypeAdapter?.getString(position))
                binding?.spbtTextTypeDoc1?.dismissPop()

                // Position 1 fills the field with a date-time pattern. Position 0 clears the field
                // only if it still holds that untouched pattern, so text the user typed is kept.
                // Any other position hides the content editor.
                when (position) {
                    1 -> {
                        binding?.lledtContainDoc3?.visibility = View.VISIBLE
                        binding?.edtTextContentDoc1?.setText("yyyy-MM-dd HH:mm:ss")
                    }
                    0 -> {
                        if (binding?.edtTextContentDoc1?.text?.toString() == "yyyy-MM-dd HH:mm:ss") {
                            binding?.edtTextContentDoc1?.setText("")
                        }
                        binding?.lledtContainDoc3?.visibility = View.VISIBLE
                    }
                    else -> {
                        binding?.lledtContainDoc3?.visibility = View.GONE
                    }
                }
            }

        });
    }

    private fun initRecycler() {
        binding?.recyListDataDoc1?.setLayoutManager(LinearLayoutManager(context))
        // If context is null, recyAdapter stays null and every later recyAdapter?. call does
        // nothing.
        recyAdapter = context?.let {
            OsdCustomAdapter(it, object : OsdCustomAdapter.OnOsdCustomAdapterListener {
                // Selecting a row loads it into the form and shows the right-hand edit panel.
                override fun onEdit(osdInfo: OsdTextInfo, pos: Int) {
                    mCurEditOsdInfo = osdInfo
                    initCurEditOsdInfo(pos)
                    binding?.clContainRightDoc1?.visibility = View.VISIBLE
                }

                override fun onDelete(osdInfo: OsdTextInfo) {
                    deletListData(osdInfo)
                }

            })
        }
        binding?.recyListDataDoc1?.adapter = recyAdapter
    }

    /**
     * Copies mCurEditOsdInfo into every form control. A null type is shown as Text, and a null
     * show place as RecordAfter10S. Setting the seek bar progress here also fires
     * onProgressChanged, which updates the number labels.
     */
    internal fun initCurEditOsdInfo(pos: Int) {
        binding?.tvEdtListNumDoc1?.text = "" + pos
        var tempType = mCurEditOsdInfo?.osdType;
        if (tempType === null) {
            tempType = OsdType.Text
        }
        // The same helper name is used in saveData with the index as argument, so the helper maps
        // in both directions.
        mTextTypePos = OsdCustomUtil.getOsdTypePos(tempType)
        if (tempType == OsdType.Text || tempType == OsdType.Time) {
            binding?.lledtContainDoc3?.visibility = View.VISIBLE
        } else {
            binding?.lledtContainDoc3?.visibility = View.GONE
        }

        binding?.spbtTextTypeDoc1?.setText(textTypeAdapter?.getString(mTextTypePos))

        mosdShowPlacePos =
            OsdCustomUtil.getOsdShowPlacePos(mCurEditOsdInfo?.showPlace ?: OsdShowTime.RecordAfter10S)
        binding?.spOsdShowPlaceDoc1?.setText(osdShowPlaceAdapter?.getString(mosdShowPlacePos))

        binding?.edtTextTitleDoc1?.setText(mCurEditOsdInfo?.textTitle ?: "")
        binding?.edtTextContentDoc1?.setText(mCurEditOsdInfo?.textContent ?: "")

        binding?.swTextIsShow?.isChecked = mCurEditOsdInfo?.showState == 1
        val tempBgColor = mCurEditOsdInfo?.bgColor
        // A null or empty bgColor turns the switch off. The swatch is then hidden, and mBgColor
        // resets to white.
        binding?.swBgColorDoc1?.isChecked = !tempBgColor.isNullOrEmpty()
        if (binding?.swBgColorDoc1?.isChecked == true) {
            binding?.tv2BgColorDoc1?.visibility = View.VISIBLE
            Log.e("sdfsdfsdfds", "initCurEditOsdInfo: ${mCurEditOsdInfo?.bgColor}")
            try {
                // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB". Any other text lands in the
                // catch block, which falls back to white.
                mBgColor = Color.parseColor(mCurEditOsdInfo?.bgColor)
                binding?.tv2BgColorDoc1?.setBackgroundColor(mBgColor)
            } catch (e: Exception) {
                e.printStackTrace()
                mBgColor = Color.WHITE
                binding?.tv2BgColorDoc1?.setBackgroundColor(Color.WHITE)
            }
        } else {
            binding?.tv2BgColorDoc1?.visibility = View.GONE
            mBgColor = Color.WHITE
            binding?.tv2BgColorDoc1?.setBackgroundColor(Color.WHITE)
        }

        // Stored text color is hex without "#"; a 6-digit value gets an opaque alpha prefix
        val tempTextColor = mCurEditOsdInfo?.textColor ?: "#ffffffff"
        var testStr = tempTextColor.replace("#", "")
        if (testStr.length == 6) {
            testStr = "ff" + testStr
        }
        // Example: a stored "#ffffff" becomes "ffffff", then "ffffffff" after the prefix.
        // toUInt(16) gives 4294967295, and toInt gives -1, which is opaque white. The unsigned
        // parse is needed because an 8-digit value above 7fffffff would overflow a signed Int.
        mTextColor = testStr.toUInt(16).toInt()
        binding?.tv2TextColorDoc1?.setBackgroundColor(mTextColor)

        binding?.sbXplaceDoc1?.progress = mCurEditOsdInfo?.osdX ?: 0
        binding?.sbYplaceDoc1?.progress = mCurEditOsdInfo?.osdY ?: 0
        binding?.sbTextSizeDoc1?.progress = mCurEditOsdInfo?.textSize ?: 0
        // Alpha is kept as a fraction but shown on a 0 to 10 scale. For example, 0.5 becomes
        // progress 5, and saveData divides by 10 to get 0.5 back.
        binding?.sbTextAlphaDoc1?.progress = ((mCurEditOsdInfo?.alpha ?: 0f) * 10).toInt()

        // Only record mode drives OsdEngin.osdModel. RecordAfter10S maps to 10A, RecordBefore10S
        // to 10B, NoRecord to NoRecord, and every other value to RecordEnd.
        if (nextIsRecord) {
            val tempFlag = when {
                mCurEditOsdInfo?.showPlace == OsdShowTime.RecordAfter10S -> {
                    OsdModelType.CustomModelDebug10A
                }
                mCurEditOsdInfo?.showPlace == OsdShowTime.RecordBefore10S -> {
                    OsdModelType.CustomModelDebug10B
                }
                // Elvis binds tighter than ==, so this is a plain comparison of showPlace with
                // NoRecord.
                mCurEditOsdInfo?.showPlace ?: null == OsdShowTime.NoRecord -> {
                    OsdModelType.CustomModelDebugNoRecord
                }
                else -> {
                    OsdModelType.CustomModelDebugRecordEnd
                }
            }
            OsdEngin.osdModel = tempFlag
        }
    }

    /**
     * Asks for confirmation first. The delete runs by uid, then the mode's list is reloaded and
     * OsdEngin is rebuilt. Selection and the form are left as they were.
     */
    private fun deletListData(osdInfo: OsdTextInfo) {
        val instance = RemindChooseDialog.getInstance(
            getString(R.string.delete_item),
            getString(R.string.sureDelete), true
        )
        instance.setOnCancelSureListener(object : OnCancelSureListener {
            override fun cancel() {
            }

            override fun sure(entity: Any?) {
                Observable.create<List<OsdTextInfo>?> {
                    MyOsdDbHelper.getInstance().osdDao?.deleteLogInfo(osdInfo.uid)
                    val res = getDbAllData()
                    remindOsdToStatic(res, mNextIsRecord)
                    it.onNext(res)
                }
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        recyAdapter?.setData(it ?: arrayListOf())
                    }
            }
        })
        FragmentUtil.showDialogFragment(childFragmentManager, instance, "RemindChooseDialog")

    }

    /**
     * Plays a fixed local RTSP address in flVideoContainDoc1. Any fragment already in the
     * container is removed first, so reopening the dialog never stacks two players.
     * commitNowAllowingStateLoss applies each change right away.
     */
    private fun initVideoPlay() {
        val handler = Handler();
        val notify = object : ResultReceiver(handler) {};
        CameraPlayUtil.getPtzRtspUrl();
        val url = "rtsp://127.0.0.1:28554/stream1"
        val dnPlayOnlyFragmentHelper = DaPlayOnlyFragmentHelper(url);
        var playFragment: Fragment? =
            childFragmentManager?.findFragmentById(R.id.flVideoContainDoc1);
        if (playFragment != null) {
            childFragmentManager?.beginTransaction()?.remove(playFragment)
                ?.commitNowAllowingStateLoss();
        }
        // Throws if the helper has no play fragment.
        playFragment = dnPlayOnlyFragmentHelper.playFragment!!;
        childFragmentManager?.beginTransaction()?.add(R.id.flVideoContainDoc1, playFragment)
            ?.commitNowAllowingStateLoss();
    }

    /**
     * Runs until mIsStop is true. On each pass it asks the listener for a picture, posts the
     * latest file from CustomOsdPicUtil to the image view, then waits 1000 ms. The post runs later
     * on the main thread, so it shows whatever picture exists at that moment.
     */
    private fun startTakePicThread() {
        Thread {
            while (!mIsStop) {
                onRecordHeadCommitListener?.takePicture()
                binding?.tv2BgColorDoc1?.post {
                    val picture = CustomOsdPicUtil.getPicture()
                    if (picture != null) {
                        binding?.imgVideoContainDoc1?.visibility = View.VISIBLE
                        binding?.imgVideoContainDoc1?.setImageURI(Uri.fromFile(File(picture)))
                    }
                }
                Thread.sleep(1000)
            }
        }.start()

    }

    private fun initView() {
        binding?.tv2btnCancelDol1?.setOnClickListener(this)
        binding?.tv2BgColorDoc1?.setOnClickListener(this)
        binding?.tv2TextColorDoc1?.setOnClickListener(this)
        binding?.tv2btnSaveDoc1?.setOnClickListener(this)
        binding?.tv2btnAddDoc1?.setOnClickListener(this)
        binding?.tv2btnClearDoc1?.setOnClickListener(this)
        binding?.tv2btnSureRecordDol1?.setOnClickListener(this)
        binding?.tv2btnResetDoc1?.setOnClickListener(this)
    }

    override fun doOnDismiss() {

    }

    /**
     * Stops the capture loop, then deletes every file in CustomOsdPicUtil's base folder on a
     * background thread. The one-second wait matches the loop's own pause, so a running pass can
     * finish first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mIsStop = true
        Thread {
            Thread.sleep(1000)
            val f = File(CustomOsdPicUtil.getBasePath())
            val files = f.listFiles()
            // listFiles returns null when the folder is missing or cannot be read. In that case
            // nothing is deleted.
            if (files != null && files.size > 0) {
                files.forEach {
                    it.delete()
                }
            }
        }.start()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == R.id.tv2btnResetDoc1 -> {
                resetDbData()
            }
            // Confirm calls the listener's dataInput before dismissing. Cancel calls cancel and
            // also stops the capture loop.
            id == R.id.tv2btnSureRecordDol1 -> {
                onRecordHeadCommitListener?.dataInput()
                dismiss()
            }
            id == R.id.tv2btnCancelDol1 -> {
                onRecordHeadCommitListener?.cancel()
                mIsStop = true
                dismiss()
            }
            id == R.id.tv2TextColorDoc1 -> {
                // The picker starts at the current color and writes its result straight into
                // mTextColor. saveData stores the value only when the user saves.
                val myColorPicker = MyColorPicker()
                myColorPicker.setDefaultColor(mTextColor)
                myColorPicker.setOnColorResultListener { color ->
                    mTextColor = color
                    binding?.tv2TextColorDoc1?.setBackgroundColor(mTextColor)
                }
                // The picker is shown on this fragment's fragmentManager, not
                // childFragmentManager, so it is a sibling of this dialog.
                FragmentUtil.showDialogFragment(
                    fragmentManager,
                    myColorPicker,
                    "MyColorPicker"
                )
            }
            id == R.id.tv2BgColorDoc1 -> {
                val myColorPicker = MyColorPicker()
                myColorPicker.setDefaultColor(mBgColor)
                myColorPicker.setOnColorResultListener { color ->
                    mBgColor = color
                    binding?.tv2BgColorDoc1?.setBackgroundColor(mBgColor)
                }
                FragmentUtil.showDialogFragment(
                    fragmentManager,
                    myColorPicker,
                    "MyColorPicker"
                )
            }
            id == R.id.tv2btnSaveDoc1 -> {
                saveData()
            }
            id == R.id.tv2btnAddDoc1 -> {
                addData()
            }
            id == R.id.tv2btnClearDoc1 -> {
                clearData()
            }
        }
    }

    /**
     * Once confirmed, the database is rebuilt from OsdEngin.recordTaskInfo when one is set;
     * otherwise the current rows are just reloaded. The form then moves to the first row, as in
     * initData.
     */
    private fun resetDbData() {
        var instance = RemindChooseDialog.getInstance(
            getString(R.string.resetPos),
            "",
            true
        )
        instance.setOnCancelSureListener(object : OnCancelSureListener {
            override fun cancel() {

            }

            override fun sure(entity: Any?) {
                Observable.create<List<OsdTextInfo>?> {
                    if (OsdEngin.recordTaskInfo != null) {
                        CustomOsdEditUtil.resetRecordTaskInfoToOsdDb(
                            BaseApplication.context(),
                            OsdEngin.recordTaskInfo!!
                        )
                    }
                    val res = getDbAllData()
                    remindOsdToStatic(res, mNextIsRecord)

                    updateCurContentData()
                    it.onNext(res)
                }
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        recyAdapter?.setData(it ?: arrayListOf())
                        if ((it?.size ?: 0) > 0) {
                            mCurEditOsdInfo = it?.get(0)
                            initCurEditOsdInfo(0)
                            recyAdapter?.setChoose(0)
                        }
                        notifyAutoTextAdapter()
                    }
            }
        })
        FragmentUtil.showDialogFragment(childFragmentManager, instance, "RemindChooseDialog")
    }

    /**
     * Once confirmed, clearAllData runs on osdDao, then the mode's list is reloaded. The result is
     * an empty list in both modes, and OsdEngin's lists are rebuilt from it.
     */
    private fun clearData() {
        val instance = RemindChooseDialog.getInstance(
            getString(R.string.dataClearRemind),
            getString(R.string.isClearAllItem), true
        )
        instance.setOnCancelSureListener(object : OnCancelSureListener {
            override fun cancel() {
            }

            override fun sure(entity: Any?) {
                Observable.create<List<OsdTextInfo>?> {
                    MyOsdDbHelper.getInstance().osdDao?.clearAllData()
                    val res = getDbAllData()
                    remindOsdToStatic(res, mNextIsRecord)
                    it.onNext(res)
                }
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        recyAdapter?.setData(it ?: arrayListOf())
                    }
            }
        })
        FragmentUtil.showDialogFragment(childFragmentManager, instance, "RemindChooseDialog")
    }

    /**
     * If a row is selected, it is copied into a new row: the same object gets a fresh uid from the
     * current milliseconds and is inserted again. With nothing selected, a default Text item is
     * inserted instead, with its show place chosen by mode.
     */
    private fun addData() {
        Observable.create<List<OsdTextInfo>?> {
            val item = recyAdapter?.getChooseItem()
            // Two adds within the same millisecond would get the same uid.
            mAddItemUid = System.currentTimeMillis()
            if (item != null) {
                item.uid = mAddItemUid
                MyOsdDbHelper.getInstance().osdDao?.insert(item)
            } else {
                MyOsdDbHelper.getInstance().osdDao?.insert(
                    OsdTextInfo(
                        mAddItemUid,
                        "test",
                        "test",
                        OsdType.Text,
                        0,
                        0,
                        0,
                        500,
                        if (mNextIsRecord) OsdShowTime.RecordAfter10S else OsdShowTime.additional,
                        1f,
                        "#ffffff",
                        null
                    )
                )
            }
            val res = getDbAllData()
            remindOsdToStatic(res, mNextIsRecord)

            it.onNext(res)
        }
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                recyAdapter?.setData(it ?: arrayListOf())
                recyAdapter?.setChooseByUid(mAddItemUid)
                mCurEditOsdInfo = recyAdapter?.getChooseItem()
                initCurEditOsdInfo(recyAdapter?.getChoosePos()?:0)
            }
    }

    /**
     * Record mode reads every row. The other mode reads only rows of type additional, matching
     * what initData lists.
     */
    internal fun getDbAllData(): List<OsdTextInfo>? {
        if (mNextIsRecord) {
            return MyOsdDbHelper.getInstance().osdDao?.all
        } else {
            return MyOsdDbHelper.getInstance().osdDao?.getDataByType(OsdShowTime.additional)
        }
    }

    /**
     * Writes every form value into mCurEditOsdInfo in memory, then persists it through
     * updateCurListData. If no row is selected, every assignment is skipped and nothing is saved.
     */
    private fun saveData() {
        mCurEditOsdInfo?.osdType = OsdCustomUtil.getOsdTypePos(mTextTypePos)
        mCurEditOsdInfo?.showPlace = OsdCustomUtil.getOsdShowPlacePos(mosdShowPlacePos)
        mCurEditOsdInfo?.textTitle = binding?.edtTextTitleDoc1?.getText().toString()
        mCurEditOsdInfo?.textContent = binding?.edtTextContentDoc1?.getText().toString()
        mCurEditOsdInfo?.showState = if (binding?.swTextIsShow?.isChecked == true) 1 else 0
        mCurEditOsdInfo?.osdX = binding?.sbXplaceDoc1?.progress ?: 0
        mCurEditOsdInfo?.osdY = binding?.sbYplaceDoc1?.progress ?: 0
        mCurEditOsdInfo?.textSize = binding?.sbTextSizeDoc1?.progress ?: 0
        mCurEditOsdInfo?.alpha = (binding?.sbTextAlphaDoc1?.progress ?: 0) / 10f
        mCurEditOsdInfo?.textColor = Integer.toHexString(mTextColor).replace("0xff", "#")
        mCurEditOsdInfo?.bgColor = if (binding?.swBgColorDoc1?.isChecked == true) {
            // A color with alpha gives 8 hex digits, and the first "ff" is replaced with "#". For
            // example, 0xFFFFFFFF gives "ffffffff", which becomes "#ffffff". The initial 0xFFFFFF
            // gives only 6 digits, so it just gets a "#" prefix.
            if (Integer.toHexString(mBgColor).length == 8) {
                Integer.toHexString(mBgColor).replaceFirst("ff", "#")
            } else {
                "#" + Integer.toHexString(mBgColor)
            }
        } else {
            null
        }
        // The same show-place to model mapping as in initCurEditOsdInfo, applied to the show place
        // just saved.
        if (nextIsRecord) {
            val tempFlag = when {
                mCurEditOsdInfo?.showPlace == OsdShowTime.RecordAfter10S -> {
                    OsdModelType.CustomModelDebug10A
                }
                mCurEditOsdInfo?.showPlace == OsdShowTime.RecordBefore10S -> {
                    OsdModelType.CustomModelDebug10B
                }
                mCurEditOsdInfo?.showPlace ?: null == OsdShowTime.NoRecord -> {
                    OsdModelType.CustomModelDebugNoRecord
                }
                else -> {
                    OsdModelType.CustomModelDebugRecordEnd
                }
            }
            OsdEngin.osdModel = tempFlag
        }
        mCurEditOsdInfo?.reserved1 = "1";
        updateCurListData()
        notifyAutoTextAdapter()
    }

    /**
     * Updates the row, reloads the mode's list, rebuilds OsdEngin, and records the saved content
     * as a suggestion, all on a background thread. The suggestion list in memory is not reloaded
     * here.
     */
    private fun updateCurListData() {
        if (mCurEditOsdInfo != null) {
            Observable.create<List<OsdTextInfo>?> {
                MyOsdDbHelper.getInstance().osdDao?.updateLogInfo(mCurEditOsdInfo)
                Log.e("sdfsdfsfs", "------------------updateCurListData: " + mCurEditOsdInfo);
                val res = getDbAllData()
                remindOsdToStatic(res, mNextIsRecord)
                addContentOsdToDb(mCurEditOsdInfo?.textContent ?: "")
                it.onNext(res)
            }
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    recyAdapter?.setData(it ?: arrayListOf())
                }
        }
    }

    /**
     * Every save adds a content row, even when the text is empty or already stored. The uid comes
     * from the current time in milliseconds.
     */
    private fun addContentOsdToDb(data: String) {
        MyOsdDbHelper.getInstance().osdContentDao?.insert(
            OsdContentInfo(
                System.currentTimeMillis(),
                data
            )
        )
        // Keep at most 30 remembered contents; drop the oldest one
        MyOsdDbHelper.getInstance().osdContentDao?.all.let {
            // Only one row is removed per call. For example, 31 rows become 30.
            if ((it?.size ?: 0) > 30) {
                MyOsdDbHelper.getInstance().osdContentDao?.deleteLogInfo(it!!.get(0).uid)
            }
        }
    }

    override fun setWidthScale(): Float {
        return mDefaultWidth
    }

    override fun setHeightScale(): Float {
        return mDefaultHeight
    }

    /**
     * Puts OsdEngin back in CustomeModel when the dialog goes away, then removes the play fragment
     * so the stream stops with the dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        OsdEngin.osdModel = OsdModelType.CustomeModel
        var playFragment: Fragment? =
            childFragmentManager?.findFragmentById(R.id.flVideoContainDoc1);
        if (playFragment != null) {
            childFragmentManager?.beginTransaction()?.remove(playFragment)
                ?.commitNowAllowingStateLoss();
        }
    }

    /**
     * Only updates the number labels. It fires for user drags and for progress set in code alike,
     * and values are read back from the bars when saving.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (seekBar?.id) {
            R.id.sbXplaceDoc1 -> {
                binding?.tvXplaceDoc1?.text = progress.toString()
            }
            R.id.sbYplaceDoc1 -> {
                binding?.tvYplaceDoc1?.text = progress.toString()
            }
            R.id.sbTextSizeDoc1 -> {
                binding?.tvTextSizeDoc1?.text = progress.toString()
            }
            R.id.sbTextAlphaDoc1 -> {
                binding?.tvTextAlphaDoc1?.text = progress.toString()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (seekBar?.id) {
            R.id.sbXplaceDoc1 -> {
            }
            R.id.sbYplaceDoc1 -> {
            }
            R.id.sbTextSizeDoc1 -> {
            }
            R.id.sbTextAlphaDoc1 -> {
            }
        }
    }

    companion object {
        /**
         * Rebuilds OsdEngin's record-mode lists from all stored rows on a background thread. No
         * dialog instance is needed.
         */
        fun initBaseData() {
            Thread {
                val res = MyOsdDbHelper.getInstance().osdDao?.all
                remindOsdToStatic(res, true)
            }.start()
        }

        /**
         * Turns rows into the JSON strings OsdEngin holds. In non-record mode, every row goes into
         * the additional list whatever its showState, and the other four lists are left untouched.
         * In record mode, only rows with showState 1 are kept, sorted into five lists by
         * showPlace, and all five strings are replaced. Rows with any other showPlace are dropped.
         */
        internal fun remindOsdToStatic(res: List<OsdTextInfo>?, mIsBantou: Boolean) {
            val mGson = Gson()
            val temp10sAfter = Vector<OsdTextInfo>()
            val temp10sBefore = Vector<OsdTextInfo>()
            val tempNoRecord = Vector<OsdTextInfo>()
            val additionalItems = Vector<OsdTextInfo>()
            val tempRecordEnd = Vector<OsdTextInfo>()
            if (!mIsBantou) {
                if (res != null && res.size > 0) {
                    res.forEach {
                        additionalItems.add(it)
                    }
                }
                OsdEngin.osdCustomListDataAdditional = mGson.toJson(additionalItems)
            } else {
                res?.forEach {
                    when (it.showPlace) {
                        OsdShowTime.RecordAfter10S -> if (it.showState == 1) {
                            temp10sAfter?.add(it)
                        }
                        OsdShowTime.RecordBefore10S -> if (it.showState == 1) {
                            temp10sBefore.add(it)
                        }
                        OsdShowTime.NoRecord -> if (it.showState == 1) {
                            tempNoRecord.add(it)
                        }
                        OsdShowTime.additional -> if (it.showState == 1) {
                            additionalItems.add(it)
                        }
                        OsdShowTime.RecordEnd -> if (it.showState == 1) {
                            tempRecordEnd.add(it)
                        }
                        else -> {
                        }
                    }
                }
                OsdEngin.osdCustomListData10SAfter = mGson.toJson(temp10sAfter)
                OsdEngin.osdCustomListData10SBefore = mGson.toJson(temp10sBefore)
                OsdEngin.osdCustomListDataNoRecord = mGson.toJson(tempNoRecord)
                OsdEngin.osdCustomListDataAdditional = mGson.toJson(additionalItems)
                OsdEngin.osdCustomListDataRecordEnd = mGson.toJson(tempRecordEnd)
            }
        }
    }


    /**
     * Callbacks to the dialog's host. dataInput runs on confirm and cancel runs on cancel;
     * takePicture runs once per pass of the capture loop, off the main thread.
     */
    interface OnRecordHeadCommitListener {
        fun dataInput()
        fun cancel()
        fun takePicture()
    }
}
