/*
 * Shows a CameraX preview and takes photos or records video when actions arrive through an
 * activity-scoped MainAcCameraViewModel. Once the view exists, it starts a single-thread executor,
 * observes the view model, and then, in a coroutine, gets the camera provider and binds preview
 * plus image capture, choosing the front camera when one exists. Starting a recording rebinds
 * preview with video capture instead, and stopping puts image capture back, so this code never
 * binds both capture use cases at once. Recorder events feed recordingState, a per-second timer
 * posts elapsed milliseconds, and the recording, paused and idle states are posted back to the
 * view model as they change.
 */
package com.alratia.robot.ui.fragments.playFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alratia.databinding.FragmentSyscameraPlayBinding
import com.alratia.robot.ui.activitys.mainAcUtil.MainAcCameraViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SysCameraPlayFragment : Fragment() {

    companion object {
        val TAG: String = SysCameraPlayFragment::class.java.simpleName
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss"
        private const val PHOTO_EXTENSION = ".jpg"
        private const val VIDEO_EXTENSION = ".mp4"
        /**
         * Shared by preview and image capture, so both target the same 16:9 framing.
         */
        const val DEFAULT_ASPECT_RATIO = AspectRatio.RATIO_16_9
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?., so
     * callbacks that run after the view is gone do nothing.
     */
    private var _fragmentCameraBinding: FragmentSyscameraPlayBinding? = null

    /**
     * Created in onViewCreated and shut down in onDestroyView; the photo-saved callbacks run on
     * this thread, not the main thread.
     */
    private lateinit var cameraExecutor: ExecutorService

    private var imageCapture: ImageCapture? = null

    /**
     * Holds the last non-Status recorder event; null before the first recording. Finalize means
     * the last recording has ended, and the start, pause, resume and stop guards and the timer
     * loop all read it.
     */
    private var recordingState: VideoRecordEvent? = null

    /**
     * Stays null until bindCameraUseCases has awaited the provider; takePicture returns early
     * while it is null.
     */
    var cameraProvider: ProcessCameraProvider? = null

    var preview: Preview? = null

    /**
     * Set only by bindCameraUseCases; the rebinding paths read it with !! inside try blocks, so a
     * rebind attempted before the first bind ends in their catch.
     */
    var cameraSelector: CameraSelector? = null

    /**
     * Nothing in this code assigns it, so photo metadata always carries isReversedHorizontal =
     * false.
     */
    private var isBack = false


    /**
     * Used for the capture flash: the white overlay appears ANIMATION_SLOW_MILLIS (100 ms) after
     * the capture call and clears ANIMATION_FAST_MILLIS (50 ms) later.
     */
    val ANIMATION_FAST_MILLIS = 50L
    val ANIMATION_SLOW_MILLIS = 100L


    private var mViewModel: MainAcCameraViewModel? = null

    private var shouldTakePhoto = false





    /** [VideoCapture] is the use case for video recording. */
    private var videoCapture: VideoCapture<Recorder>? = null

    /** [Recording] is the recording object that is current if video recording is ongoing. */
    private var activeRecording: Recording? = null

    /**
     * Lazy because it needs an attached context; it is first used in startRecording, so recorder
     * events and writes to recordingState happen on the main thread.
     */
    private val mainThreadExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }
    /** Callback used to update the recording state machine with video recording events. */
    private val captureListener = Consumer<VideoRecordEvent> { event ->
        if (event !is VideoRecordEvent.Status) {
            // Status events repeat throughout a recording; skipping them keeps the latest Start,
            // Pause, Resume or Finalize event here.
            recordingState = event
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _fragmentCameraBinding = FragmentSyscameraPlayBinding.inflate(inflater, container, false)
        return _fragmentCameraBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new executor for each view, paired with the shutdown in onDestroyView.
        cameraExecutor = Executors.newSingleThreadExecutor()
        initViewModel()


        // bindCameraUseCases suspends while waiting for the provider future; launching in the
        // view's scope cancels that wait if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            bindCameraUseCases()
            Log.e(TAG, "onViewCreated: --------------")
        }
    }

    /**
     * 描述: 初始化ViewModel数据
     */
    private fun initViewModel() {
        // Scoped to the activity, so this fragment shares the instance with whatever posts the
        // actions and reads the states.
        val viewModelProvider = ViewModelProvider(requireActivity())
        mViewModel = viewModelProvider.get(MainAcCameraViewModel::class.java)

        // The action value itself is ignored; each emission saves a photo to the current capture
        // path, and nothing happens if that path is null. LiveData gives its current value to a
        // new observer, so a recreated view can replay the last capture.
        mViewModel?.mCaptureActionLiveData?.observe(viewLifecycleOwner) {
            mViewModel?.mCapturePathLiveData?.value?.let {
                takePicture(File(it))
            }
        }

        mViewModel?.mRecordActionLiveData?.observe(viewLifecycleOwner) {
            when {
                //开始录制
                it == MainAcCameraViewModel.key_Action_StartRecord -> {
                    mViewModel?.mRecordPathLiveData?.value?.let { path ->
                        if (!TextUtils.isEmpty(path) && videoCapture?.output != null) {
                            startRecording(File(path))
                        }
                    }
                }
                //停止录制
                it == MainAcCameraViewModel.key_Action_StopRecord -> {
                    stopRecording()
                }
                //暂停录制
                it == MainAcCameraViewModel.key_Action_PauseRecord -> {
                    pauseRecording()
                }
                //恢复录制
                it == MainAcCameraViewModel.key_Action_ResumeRecord -> {
                    resumeRecording()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The camera is bound to the view, so a running recording ends with it. The host is told,
        // and StopRecord is left as the last action, so the next view does not record over the
        // same file.
        if (activeRecording != null) {
            activeRecording?.stop()
            activeRecording = null
            mRecordIsPause = false
            mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_UnRecord)
            // Set synchronously so that a newly attached observer receives StopRecord rather than
            // StartRecord.
            mViewModel?.mRecordActionLiveData?.value = MainAcCameraViewModel.key_Action_StopRecord
        }
        _fragmentCameraBinding = null
        super.onDestroyView()

        // Shut down our background executor
        cameraExecutor.shutdown()
    }




    /**
     * Obtains the camera provider and binds the preview and image capture use cases.
     */
   suspend fun bindCameraUseCases() {
        // await suspends on the ListenableFuture without blocking the main thread.
        cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()

        val hasFrontCamera=cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
        val hasBackCamera=cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

        Log.e(TAG, "bindCameraUseCases: $hasBackCamera  $hasFrontCamera" )

        // The back camera is chosen even when hasBackCamera is false; binding then throws, and the
        // catch below logs it.
        cameraSelector = when {
            hasFrontCamera -> CameraSelector.DEFAULT_FRONT_CAMERA
            else -> CameraSelector.DEFAULT_BACK_CAMERA
        }



        //Preview
        preview = Preview.Builder()
            .setTargetAspectRatio(DEFAULT_ASPECT_RATIO)
            .build()
            .also { it.setSurfaceProvider(_fragmentCameraBinding?.previewView?.surfaceProvider) }

       // the video capture can capture 4K(UHD), FHD, HD, and SD video quality, depending on the quality that is passed.
        val recorder = Recorder.Builder()
            .setQualitySelector(
                QualitySelector.from(
                    Quality.SD
                )
            )
            .build()
        // Created here but not bound; only startRecording binds it.
        videoCapture = VideoCapture.withOutput(recorder)

        // ImageCapture
        imageCapture = ImageCapture.Builder()

            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
            .setTargetAspectRatio(DEFAULT_ASPECT_RATIO)
            .build()



        // Must unbind the use-cases before rebinding them
        try {
            // Clears any earlier binding, such as one left by a recording, before binding again.
            // The binding follows the view lifecycle, so the camera closes with the view.
            cameraProvider?.unbindAll()
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            cameraProvider?.bindToLifecycle(
                viewLifecycleOwner, cameraSelector!!, imageCapture,preview )


            Log.e(TAG, "bindCameraUseCases: finish" )

        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }
    }


    /**
     * Writes the photo on cameraExecutor and reports the result through the callback. The flash
     * animation is scheduled even when saving later fails.
     */
    private fun takePicture(photoFile: File) {
        if (cameraProvider == null) {
            return
        } else {
            imageCapture?.let { imageCapture ->

                // Create metadata based on the current mode
                val metadata = ImageCapture.Metadata().apply {
                    isReversedHorizontal = isBack
                }
                // Create output options object which contains file + metadata
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                    .setMetadata(metadata)
                    .build()

                // Catches only errors thrown by the takePicture call itself; save failures arrive
                // in onError instead.
                try {
                    // Setup image capture listener which is triggered after photo has been taken
                    imageCapture.takePicture(
                        outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
                            override fun onError(exc: ImageCaptureException) {
                                Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                            }

                            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                // Falls back to a file Uri built from photoFile, which keeps
                                // toFile() below usable.
                                val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                                Log.d(TAG, "Photo capture succeeded: $savedUri")

                                    // Update the gallery thumbnail with latest picture taken
                                    setGalleryThumbnail(savedUri)

                                // If the folder selected is an external media directory, this is
                                // unnecessary but otherwise other apps will not be able to access our
                                // images unless we scan them using [MediaScannerConnection]
                                val mimeType = MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(savedUri.toFile().extension)
                                // The MIME type comes from the file extension, for example "jpg"
                                // gives "image/jpeg". The scan lets other apps see files outside
                                // the shared media folders.
                                MediaScannerConnection.scanFile(
                                    context,
                                    arrayOf(savedUri.toFile().absolutePath),
                                    arrayOf(mimeType)
                                ) { _, uri ->
                                    Log.d(TAG, "Image capture scanned into media store: $uri")
                                }
                            }
                        })
                } catch (e: Exception) {
                    Log.e(TAG, "takePicture: $e" )
                }


                // Display flash animation to indicate that photo was captured
                _fragmentCameraBinding?.root?.postDelayed({
                    // Reads the binding when the callback runs, so after the view is destroyed
                    // neither step has any effect.
                    _fragmentCameraBinding?.root?.foreground = ColorDrawable(Color.WHITE)
                    _fragmentCameraBinding?.root?.postDelayed(
                        { _fragmentCameraBinding?.root?.foreground = null }, ANIMATION_FAST_MILLIS
                    )
                }, ANIMATION_SLOW_MILLIS)
            }
        }
    }

    /**
     * Called from cameraExecutor, so the view work is posted to the view's thread. The thumbnail
     * is shown and then hidden 2000 ms after this call, whether or not Glide has finished loading
     * by then.
     */
    fun setGalleryThumbnail(uri: Uri)  {
        // Run the operations in the view's thread
        _fragmentCameraBinding?.imgCaptureShow?.let { thumbImageView ->
            thumbImageView.post {
                // Show the thumbnail
                _fragmentCameraBinding?.imgCaptureShow?.visibility=View.VISIBLE

                // Load thumbnail into circular view using Glide
                Glide.with(thumbImageView)
                    .load(uri)
                    .apply(RequestOptions.circleCropTransform())
                    .into(thumbImageView)
            }

            thumbImageView.postDelayed({_fragmentCameraBinding?.imgCaptureShow?.visibility=View.GONE},2000)

        }

    }



    //region video开始录制，，暂停，停止
    /**
     * 描述: 开始录制
     */
    private fun startRecording(outFile: File) {
        // Refuses to start while a recording is live, for example when recordingState is Start or
        // Pause, and does so before touching the bindings.
        if (recordingState != null && recordingState !is VideoRecordEvent.Finalize) return
        //重新绑定录像用例，失败则放弃录制
        try {
            // Removes imageCapture so that video capture can be bound. If binding fails, the
            // method returns before any recording is prepared.
            cameraProvider?.unbindAll()
            // Only preview and videoCapture are bound while recording, so imageCapture is not
            // attached until stopRecording rebinds it. This binding follows the view's
            // lifecycle.
            cameraProvider?.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, preview,videoCapture)
        } catch (ex: Exception) {
            return
        }

        //仅在未录制或上次录制已结束时开始
        Log.e(TAG, "startRecording: ----------------------" + recordingState)
        if (recordingState == null || recordingState is VideoRecordEvent.Finalize) {
            Log.e(TAG, "outFile: "+outFile )


            val output = FileOutputOptions.Builder(outFile).build()

            // Uses the activity as context; withAudioEnabled also records the microphone, which
            // requires the audio permission to be granted.
            val recording = videoCapture?.output?.prepareRecording(requireActivity(), output)
                ?.apply {
                        withAudioEnabled()
                    }?.start(mainThreadExecutor,captureListener)

            activeRecording = recording
            // A null recording means videoCapture was null; in that case no state is posted and
            // the timer does not start.
            if (recording == null) return
            mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
            mRecordTime = 0
            mRecordIsPause = false
            // Cancelling the previous job first keeps only one counter running, which is then
            // restarted from zero.
            mRecordTimeJob?.cancel()
            mRecordTimeJob = viewLifecycleOwner.lifecycleScope.launch { startRecordTimeCount() }

            Log.i(TAG, "Recording started")
        }
    }


    //计时
    private var mRecordIsPause = false
    private var mRecordTime = 0L
    private var mRecordTimeJob: Job? = null
    /**
     * Blocks an IO thread with Thread.sleep. The first pass increments to 1 and posts 1000 at
     * once, then 2000 a second later, and so on. While paused, the same value is reposted each
     * second. The loop ends on cancellation or when the recording, its Finalize event or the view
     * goes away, checked once per second.
     */
    private suspend fun startRecordTimeCount() {
        withContext(Dispatchers.IO) {
            while (isActive
                && activeRecording != null
                && recordingState !is VideoRecordEvent.Finalize
                && _fragmentCameraBinding != null
            ) {
                if (!mRecordIsPause) mRecordTime++
                Log.e(TAG, "startRecordTimeCount: $mRecordTime")
                mViewModel?.mRecordTimeLiveData?.postValue(mRecordTime * 1000)
                Thread.sleep(1000)
            }
        }
    }

    /**
     * Does nothing without a live recording. The timer keeps its count while mRecordIsPause is
     * true.
     */
    private fun pauseRecording() {
        if (activeRecording == null) return
        if (recordingState is VideoRecordEvent.Finalize) return
        activeRecording?.pause()
        mRecordIsPause = true
        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_RecordPause)
    }

    /**
     * Mirrors pauseRecording and reports the state as recording again.
     */
    private fun resumeRecording() {
        if (activeRecording == null) return
        if (recordingState is VideoRecordEvent.Finalize) return
        activeRecording?.resume()
        mRecordIsPause = false
        mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_Recording)
    }

    /**
     * 描述: 停止录制
     */
    private fun stopRecording() {
        // stop() finalizes asynchronously, and the Finalize event reaches recordingState later
        // through the listener. Clearing activeRecording now makes the other guards return and
        // ends the timer loop on its next check.
        if (activeRecording == null) return
        if (recordingState is VideoRecordEvent.Finalize) return
        activeRecording?.run {
            stop()
            mRecordIsPause = false
            activeRecording = null
            mViewModel?.mRecordStateLiveData?.postValue(MainAcCameraViewModel.key_State_UnRecord)
            mRecordTime = 0
        }

        // Swaps video capture for image capture so photos work again; preview stays bound across
        // the swap.
        try {
            cameraProvider?.unbind(videoCapture)
            cameraProvider?.bindToLifecycle(viewLifecycleOwner,cameraSelector!!, preview,imageCapture)
        }catch (e:Exception){
            Log.e(TAG, "stopRecording: $e" )
        }

    }
    //endregion


}
