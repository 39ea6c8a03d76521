/*
 * Presenter that ties an IJK video view, a plain seek bar, a pot seek bar and a list of capture
 * images into one player screen. setPlayPath clears three index-aligned lists (defect codes,
 * millisecond positions, parsed images) and starts a worker thread. The worker reads the video's
 * record XML and each capture's XML, then posts the results to the UI thread. onPrepared hands
 * those same lists to the pot bar and the adapter, and sizes the view to the video's aspect ratio.
 * Tapping a pot or a list item seeks to the stored position and shows that capture's info.
 * isStartPlay and isPlaying gate the calls: startPlayVideo must run before playStart can toggle
 * pause and before playCutPicture captures anything.
 */
package com.alratia.robot.presenters;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.robot.base.BaseActivity;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.model.CapturePicture;
import com.alratia.robot.model.PipeDefectImage;
import com.alratia.robot.model.VideoInfo;
import com.alratia.robot.presenters.impl.VideoPlayerPresenter;
import com.alratia.robot.ui.adapters.QueXianPicListInVideoAdapter;
import com.alratia.robot.ui.impl.FileViewImpl;
import com.alratia.robot.ui.views.CustomPotSeekBar;
import com.alratia.robot.ui.views.VideoPlayerIJK;
import com.alratia.robot.ui.views.VideoPlayerListener;
import com.alratia.robot.utils.BitmapUtils;
import com.alratia.robot.utils.FileUtil;
import com.alratia.robot.utils.PullXmlParseUtil;
import com.alratia.robot.utils.StringUtils;
import com.alratia.robot.utils.TimeUtil;
import com.alratia.robot.utils.xmlutils.ReadFileUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Play state lives in two flags: isStartPlay is set by startPlayVideo and cleared by playStop or
 * release, while isPlaying follows the pause toggle within a started session.
 */
public class VideoPlayerPresentImpl implements VideoPlayerPresenter {
    private FileViewImpl fileView;
    private String mPath;
    private VideoPlayerIJK videoView;
    private SeekBar seekBar;
    //record if the video is playing
    private boolean isPlaying;
    //record any video start play
    private boolean isStartPlay;
    //first position read beyond one hour, used as offset for formatTime
    long firstGetTime = 0;
    /**
     * When true, the capture list container is kept hidden by every path that would otherwise show
     * it.
     */
    private boolean itemEditModel;
    /**
     * Duration in milliseconds reported by the player in onPrepared; it stays 0 until the first
     * prepare.
     */
    private long allVideoTime;
    private RecyclerView mRecyPicQuexian;
    /**
     * mQuexianNames, mQuexianPlaces and mPipeDefectImages are parallel lists: index i in each
     * describes the same capture, and pot and list positions are used directly as indexes into
     * them.
     */
    private ArrayList<String> mQuexianNames;
    /**
     * Positions are in milliseconds, which is the unit used for the seek bar and for setPlayPlace.
     */
    private ArrayList<Integer> mQuexianPlaces;
    private ArrayList<PipeDefectImage> mPipeDefectImages;
    private VideoInfo mVideoInfo;

    private RelativeLayout mRlContainQueXianPicList;
    private QueXianPicListInVideoAdapter mQueXianPicListInVideoAdapter;
    //点击在视频界面的底部的进度条选择
    private CustomPotSeekBar mCustomPotSeekBar;
    //视频播放的控制
    ImageView playFast;
    ImageView playSlow;

    /**
     * The RecyclerView must already hold a QueXianPicListInVideoAdapter, because the adapter is
     * cast from it and given a listener straight away. The lists are created before the player
     * listener is registered, so onPrepared always finds them non-null.
     */
    public VideoPlayerPresentImpl(final FileViewImpl fileView, String path, VideoPlayerIJK videoView, SeekBar seekBar, final CustomPotSeekBar mPicQueXiaoPotSeekBar, RecyclerView recyPicQuexian, RelativeLayout rlContainQueXianPicList, ImageView playFast, ImageView playSlow) {
        this.playFast = playFast;
        this.playSlow = playSlow;
        this.fileView = fileView;
        this.mPath = path;
        this.videoView = videoView;
        this.seekBar = seekBar;
        this.mRecyPicQuexian = recyPicQuexian;
        this.mRlContainQueXianPicList = rlContainQueXianPicList;

        // A different adapter type would make this cast throw ClassCastException, and no adapter
        // at all would make the next call fail.
        mQueXianPicListInVideoAdapter = (QueXianPicListInVideoAdapter) mRecyPicQuexian.getAdapter();
        setPicQueXianListListener();

        mCustomPotSeekBar = mPicQueXiaoPotSeekBar;
        mQuexianNames = new ArrayList<>();
        mQuexianPlaces = new ArrayList<>();
        mPipeDefectImages = new ArrayList<>();
        initCustomPotSeekbar();
        videoView.setListener(new VideoPlayerListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {

            }

            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // On completion the preview list is hidden and playStop resets the flags, so a
                // later playStart will not resume until startPlayVideo is called again.
                mRlContainQueXianPicList.setVisibility(View.GONE);
                playStop();
            }

            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                return false;
            }

            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                return false;
            }

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // The duration is in milliseconds and becomes both the total time label and the
                // seek bar maximum, so seek bar progress maps one to one onto player positions.
                long duration = iMediaPlayer.getDuration();
                VideoPlayerPresentImpl.this.allVideoTime = duration;

                VideoPlayerPresentImpl.this.fileView.showAllPlayTime(TimeUtil.formatTime(duration, false, true, true));
                fileView.setSeekbarMax((int) allVideoTime);


                if (null != mCustomPotSeekBar) {
                    // Posting defers the binding to the UI thread until after the pot bar has been
                    // laid out.
                    mCustomPotSeekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            // These are the same list objects filled with the parsing results, so
                            // the pots reflect whatever has been added by the time this runs.
                            mCustomPotSeekBar.initData(mQuexianNames, mQuexianPlaces);
                            mQueXianPicListInVideoAdapter.setmPipeDefectImages(mPipeDefectImages);
                        }
                    });
                }
                // The view keeps its current width, and its height is scaled to the video's aspect
                // ratio using integer division. For example, a 1080-pixel-wide view showing
                // 1920x1080 video gives 1080 * 1080 / 1920 = 607.
                if (iMediaPlayer != null && iMediaPlayer.getVideoWidth() > 0 && iMediaPlayer.getVideoHeight() > 0) {
                    RelativeLayout.LayoutParams lp =
                            (RelativeLayout.LayoutParams) VideoPlayerPresentImpl.this.videoView.getLayoutParams();
                    int width = VideoPlayerPresentImpl.this.videoView.getWidth();
                    int height = width * iMediaPlayer.getVideoHeight() / iMediaPlayer.getVideoWidth();
                    lp.width = width;
                    lp.height = height;
                    VideoPlayerPresentImpl.this.videoView.setLayoutParams(lp);
                } else {
                    // A stream that reports no width or height is made invisible; startPlayVideo
                    // sets the alpha back to 1.
                    setVideoViewAlpha0();
                }
            }

            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {

            }

            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {

            }
        });
    }

    /**
     * The name list and the image list are bounds-checked separately, so a position can still seek
     * even when that capture has no parsed image.
     */
    private void setPicQueXianListListener() {

        mQueXianPicListInVideoAdapter.setListener(new QueXianPicListInVideoAdapter.OnListClickListener() {
            @Override
            public void click(int pos) {
                if (pos >= 0 && pos < mQuexianPlaces.size()) {
                    int placesTime = mQuexianPlaces.get(pos);
                    fileView.setPlayPlace(placesTime);
                    // Moving the seek bar here keeps it in step with the seek that fileView
                    // performs.
                    seekBar.setProgress(placesTime);
                }


                if (pos >= 0 && pos < mPipeDefectImages.size() && mPipeDefectImages.get(pos) != null) {
                    PipeDefectImage pipeDefectImage = mPipeDefectImages.get(pos);
                    fileView.showPicXmlInfo(pipeDefectImage);
                }
            }
        });
    }

    /**
     * Both callbacks receive a pot index, not a time. onTouchResponse seeks to the pot, while
     * onPlayToPot only shows the capture's info and highlights it in the list.
     */
    private void initCustomPotSeekbar() {
        mCustomPotSeekBar.setResponseOnTouch(new CustomPotSeekBar.ResponseOnTouch() {
            @Override
            public void onTouchResponse(final int progress) {
                if (progress >= 0 && progress < mQuexianPlaces.size()) {
                    int placesTime = mQuexianPlaces.get(progress);
                    fileView.setPlayPlace(placesTime);
                    VideoPlayerPresentImpl.this.seekBar.setProgress(placesTime);
                }

                if (progress >= 0 && progress < mPipeDefectImages.size() && mPipeDefectImages.get(progress) != null) {
                    PipeDefectImage pipeDefectImage = mPipeDefectImages.get(progress);
                    fileView.showPicXmlInfo(pipeDefectImage);
                }
                // The list is highlighted even when no image exists at this index, provided the
                // index is within the adapter's list.
                updatePicListChoose(progress);
            }

            @Override
            public void onPlayToPot(int progress) {
                if (progress >= 0 && progress < mPipeDefectImages.size() && mPipeDefectImages.get(progress) != null) {

                    PipeDefectImage pipeDefectImage = mPipeDefectImages.get(progress);
                    fileView.showPicXmlInfo(pipeDefectImage);
                }
                updatePicListChoose(progress);
            }
        });
    }

    /**
     * The bounds check uses the adapter's list, which is the one bound in onPrepared. The
     * selection and scroll run in a post, so this is safe to call from touch callbacks during
     * layout.
     */
    private void updatePicListChoose(final int position) {
        if (position >= 0 && position < mQueXianPicListInVideoAdapter.getmPipeDefectImages().size() && mRecyPicQuexian != null) {
            mRecyPicQuexian.post(new Runnable() {
                @Override
                public void run() {
                    mQueXianPicListInVideoAdapter.setmOneChoose(position);
                    mRecyPicQuexian.scrollToPosition(position);
                }
            });
        }
    }


    @Override
    public void setPlayPath(String path) {
        this.mPath = path;
        // Pots are turned back on for the new file before its captures are parsed again.
        mCustomPotSeekBar.setmIsNoShowOnThisSections(false);
        initPotPlace(this.mPath);
    }

    /**
     * The clear runs on the calling thread, so stale pots from a previous file disappear before
     * parsing starts. A null path leaves all three lists empty and starts no thread.
     */
    private void initPotPlace(final String mPath) {
        mQuexianPlaces.clear();
        mQuexianNames.clear();
        mPipeDefectImages.clear();
        if (mPath == null) {
            return;
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // The record XML is read with the flag false first and with true only if that
                // returns null. When both attempts fail, the pot bar and the list are hidden.
                mVideoInfo = PullXmlParseUtil.getVideoRecordXml(mPath, false);
                if (null == mVideoInfo) {
                    mVideoInfo = PullXmlParseUtil.getVideoRecordXml(mPath, true);
                }
                if (mVideoInfo != null) {
                    //这里要加载所有抓拍的图片
                    showDefectCapture();
                } else {
                    mRecyPicQuexian.post(new Runnable() {
                        @Override
                        public void run() {
                            mQueXianPicListInVideoAdapter.setmPipeDefectImages(new ArrayList<PipeDefectImage>());
                            mCustomPotSeekBar.setVisibility(View.GONE);
                            mRlContainQueXianPicList.setVisibility(View.GONE);
                        }
                    });

                }
            }
        });
        t.start();
    }

    /**
     * Runs on the worker thread started by initPotPlace. All view changes are posted to the UI
     * thread, and the shared lists are filled only inside such a post.
     */
    private void showDefectCapture() {
        ArrayList<CapturePicture> capturePictures = mVideoInfo.getCapturePictures();
        // Counts captures that have a non-null filename. If none do, the pot bar and the list are
        // hidden and the loop below never runs.
        int size = 0 ;

        if (null != capturePictures && capturePictures.size() > 0) {
            for (CapturePicture picture : capturePictures) {
                if (null != picture && null != picture.getFilename()) {
                    size++;
                }
            }
        }

        if (size == 0) {
            mRecyPicQuexian.post(new Runnable() {
                @Override
                public void run() {
                    mQueXianPicListInVideoAdapter.setmPipeDefectImages(new ArrayList<PipeDefectImage>());
                    mCustomPotSeekBar.setVisibility(View.GONE);
                    mRlContainQueXianPicList.setVisibility(View.GONE);
                }
            });
            return;
        }
        mRecyPicQuexian.post(new Runnable() {
            @Override
            public void run() {
                mCustomPotSeekBar.setVisibility(View.VISIBLE);
                // The pot bar is shown even in edit mode; only the image list respects
                // itemEditModel.
                if (!itemEditModel) {
                    mRlContainQueXianPicList.setVisibility(View.VISIBLE);
                }
            }
        });

        final ArrayList<String> names = new ArrayList<>();
        final ArrayList<Integer> places = new ArrayList<>();
        final ArrayList<PipeDefectImage> images = new ArrayList<>();
        for (int i = 0; i < capturePictures.size(); i++) {
            CapturePicture capturePicture = capturePictures.get(i);
            // A capture is kept only when its filename is non-empty and either readFileHasHead
            // accepts the file or a defect filename is set.
            if (StringUtils.isStringEmpty(capturePicture.getFilename()) ||
                    !(ReadFileUtil.readFileHasHead(capturePicture.getFilename()) || !TextUtils.isEmpty(capturePicture.getDefectFilename()))) {
                continue;
            }
            String pipedefectCode = capturePicture.getPipedefectCode();
            // The timestamp must be a decimal integer string, or Integer.valueOf throws. Values of
            // 2 or more are shifted back one second: "5" becomes 4 and then 4000 ms, while "1"
            // stays 1 and becomes 1000 ms.
            int time = Integer.valueOf(capturePicture.getTimestamp());
            if (time >= 2) {
                time--;
            }
            int timeOfQuexian = time * 1000;

            // The same false-then-true double read used for the record XML is applied to each
            // capture's own XML.
            PipeDefectImage pipeDefectImage = PullXmlParseUtil.getPicQueXianXml(capturePicture.getFilename(), false);
            if (pipeDefectImage == null) {
                pipeDefectImage = PullXmlParseUtil.getPicQueXianXml(capturePicture.getFilename(), true);
            }
            // When both XML reads fail, the capture keeps its pot with a null image, so the name,
            // place and image lists stay the same length and each index refers to one capture.
            names.add(pipedefectCode);
            places.add(timeOfQuexian);
            images.add(pipeDefectImage);
        }
        // The shared lists are filled and the adapter is refreshed once on the UI thread, after all
        // captures have been processed.
        if (null != mRecyPicQuexian) {
            mRecyPicQuexian.post(new Runnable() {
                @Override
                public void run() {
                    mQuexianNames.addAll(names);
                    mQuexianPlaces.addAll(places);
                    mPipeDefectImages.addAll(images);
                    if (null != mQueXianPicListInVideoAdapter) {
                        mQueXianPicListInVideoAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void playStart() {
        // Acts as a pause/resume toggle once playback has started. Before that, it only zeroes the
        // progress bar when a path is set and does not start the player.
        if (isStartPlay) {
            if (!isPlaying) {
                videoView.start();
                isPlaying = true;
                fileView.isPlaying(true);
                //如果没有录像，则不会显示，如果是隐患编辑则隐藏
                if (mRecyPicQuexian != null && mQueXianPicListInVideoAdapter.getmPipeDefectImages().size() > 0 && !itemEditModel) {
                    mRlContainQueXianPicList.setVisibility(View.VISIBLE);
                }
            } else {
                videoView.pause();
                isPlaying = false;
                fileView.isPlaying(false);
            }
        } else {
            if (null != mPath) {
                fileView.setSeekbarProgress(0);
            }
        }
    }

    @Override
    public void startPlayVideo() {
        if (null == mPath) return;
        // Stops any session already running, so a second call restarts the file from the
        // beginning.
        if (isStartPlay) {
            videoView.stop();
        }
        //需要屏蔽路径里面的“:”
        if (mPath.contains(":")) {
            String path = mPath;
            // Every ASCII colon becomes a full-width colon. If the rename succeeds, the new name
            // stays in mPath, so the player and the capture task use it from here on; otherwise
            // the old path is kept.
            mPath = mPath.replaceAll(":", "：");
            //修改文件名
            File oldFile = new File(path);
            File newFile = new File(mPath);
            // When the rename fails, the player keeps the original path, but the XML rename and
            // the library updates below still run for both names.
            if (!oldFile.renameTo(newFile)) {
                mPath = path;
            }
            //修改完成，需要更新系统数据库文件
            FileUtil.updateSystemLibFile(path);
            FileUtil.updateSystemLibFile(mPath);
            //同样的更新xml文件
            String xmlOld = FileUtil.replacePostFix(path, ".xml");
            String xmlNew =  FileUtil.replacePostFix(mPath, ".xml");
            File fileOldXml = new File(xmlOld);
            if (fileOldXml.exists()) {
                File fileNewXml = new File(xmlNew);
                fileOldXml.renameTo(fileNewXml);
                FileUtil.updateSystemLibFile(xmlOld);
                FileUtil.updateSystemLibFile(xmlNew);
            }
        }
        videoView.setVideoPath(mPath);
        videoView.setAlpha(1.0f);
        //更新预览的图片，如果没有就不显示，如果是隐患编辑则隐藏
        if (mRecyPicQuexian != null && mQueXianPicListInVideoAdapter.getmPipeDefectImages().size() > 0 && !itemEditModel) {
            mRlContainQueXianPicList.setVisibility(View.VISIBLE);
        }
        // The flags are set after start() is requested and are not tied to onPrepared, so
        // isPlaying is true while the player is still preparing.
        videoView.start();
        isStartPlay = true;
        fileView.isPlaying(true);
        isPlaying = true;
    }

    @Override
    public void playStop() {
        // The view is reset and both flags are cleared, so playStart will not resume until
        // startPlayVideo runs again.
        videoView.stop();
        fileView.resetPlayView();
        isStartPlay = false;
        isPlaying = false;

    }

    @Override
    public String getPlayedTimeEx() {
        long playedTime = videoView.getCurrentPosition();
        // beyond one hour, the time is shown relative to the first position read past that mark
        boolean longTime = playedTime > 3600000;
        boolean firstGet = firstGetTime == 0;
        // The non-short-circuit & evaluates both booleans; either way firstGetTime is set only
        // once, while it is still 0.
        if (longTime & firstGet) {
            firstGetTime = playedTime;
        }
        String s = TimeUtil.formatTime(longTime ? playedTime - firstGetTime : playedTime, false, true, true);
        return s;
    }

    @Override
    public long getAllTime() {
        return allVideoTime;
    }

    @Override
    public void setVideoViewAlpha0() {
        if (null == videoView) return;
        videoView.setAlpha(0);
    }

    @Override
    public void setEditModel(boolean editMode) {
        // Only hides the list. Leaving edit mode does not show it again; the next playStart or
        // startPlayVideo does that.
        itemEditModel = editMode;
        if (editMode && mRlContainQueXianPicList != null) {
            mRlContainQueXianPicList.setVisibility(View.GONE);
        }
    }

    @Override
    public void playCutPicture() {

        // Builds a per-day folder under the save root, named with the yyyy-MM-dd pattern, and
        // creates it before the capture starts.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String data = df.format(new Date());// new Date()为获取当前系统时间
        String dataSave = data + "/";
        String picSavePath = FileUtil.getFileSavePath() + "Pictures/" + dataSave;
        FileUtil.checkMkdirPicDir(picSavePath);

        // Nothing is captured unless a session has started. The playStart call toggles the state,
        // so a playing video is paused for the capture and a paused one resumes.
        if (isStartPlay) {
            playStart();
            //在线程池中截取画面
            BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {

                    // The frame is read from the file, not from the screen. getCurrentPosition is
                    // in milliseconds and getFrameAtTime takes microseconds, hence * 1000L.
                    // OPTION_CLOSEST_SYNC returns the sync frame nearest that time.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    Bitmap captureFrame;
                    try {
                        //path 是视频文件的本地路径
                        mmr.setDataSource(BaseApplication.context(), Uri.parse(mPath));
                        captureFrame = mmr.getFrameAtTime(videoView.getCurrentPosition() * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    } finally {
                        try {
                            // The retriever is released whether or not the frame read succeeds; a
                            // failure in release is only printed.
                            mmr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    if (null != mPath && mPath.contains(".")) {
                        // The short name is the text after the last slash, with its extension
                        // removed. For example, /x/a.mp4 gives the base cut(a.
                        String shortFileName = mPath.substring(mPath.lastIndexOf("/") + 1, mPath.length());
                        sb.append("cut(");
                        sb.append(shortFileName.substring(0, shortFileName.lastIndexOf(".")));
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                        String data = df.format(new Date());// new Date()为获取当前系统时间
                        String dataSave = data + "/";
                        String picSavePath = FileUtil.getFileSavePath() + "Pictures/" + dataSave;
                        FileUtil.checkMkdirPicDir(picSavePath);
                        //判断名字是否被占用，如果被占用则增加从名称后面计数自增长
                        File tempJpgFile = new File(picSavePath + sb.toString() + ").jpg");
                        int id = 0;
                        if (tempJpgFile.exists()) {
                            while (tempJpgFile.exists()) {
                                id++;
                                tempJpgFile = new File(picSavePath + sb.toString() + "-" + id + ").jpg");
                            }
                            sb.append("-");
                            sb.append(id);
                        }
                        sb.append(")");

                        try {

                            // The bitmap is recycled in finally whether or not saving succeeds. On
                            // IOException the view is not told about a capture.
                            BitmapUtils.save(picSavePath, sb.toString() + ".jpg", captureFrame);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        } finally {
                            if (null != captureFrame) {
                                captureFrame.recycle();
                            }
                        }
                        // The view receives the folder and the base name without the .jpg
                        // extension.
                        fileView.capturePicture(picSavePath, sb.toString());
                    } else {
                        // A path without a dot gives no file name to build from, so an error is
                        // shown and nothing is saved.
                        BaseActivity.error("截图路径错误！");
                    }
                }
            });
        }
    }

    @Override
    public void setPlayPlace(float progress) {
        // The float progress is truncated to whole milliseconds before seeking.
        videoView.seekTo((int) progress);
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public boolean isStartPlay() {
        return isStartPlay;
    }

    @Override
    public void release() {
        // Only the flags and the drawing cache are reset here; the player is not stopped by this
        // method.
        isStartPlay = false;
        isPlaying = false;
        videoView.destroyDrawingCache();
    }
}
