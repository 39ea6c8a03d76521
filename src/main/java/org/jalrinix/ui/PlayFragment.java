/*
 * Base fragment of the RTSP players (PlayBmwFragment): shows the play layout (fragment_play) and
 * holds the player client. The player engine can't be had here, so its client is a plain
 * stand-in that plays nothing: the engine's play and record callbacks below are never called and
 * the stream size stays 0.
 */
package org.jalrinix.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alratia.databinding.FragmentPlayBinding;

import org.jalrinix.video.EasyPlayerClientOld;

import java.io.FileOutputStream;
import java.io.IOException;

public abstract class PlayFragment extends Fragment {

    protected EasyPlayerClientOld mStreamRender;
    protected FrameLayout flMainContainer;
    protected TextureView mSurfaceView;
    protected TextView tvSupportPhone;
    /**
     * Size and frame rate of the stream, known once it plays.
     */
    protected int mWidth;
    protected int mHeight;
    protected int mFps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPlayBinding binding = FragmentPlayBinding.inflate(inflater, container, false);
        flMainContainer = binding.flPlayFragmentContainer;
        mSurfaceView = binding.surfaceView;
        tvSupportPhone = binding.tvPlaySupportPhone;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStreamRender();
        mStreamRender.start();
    }

    protected void initStreamRender() {
        mStreamRender = new EasyPlayerClientOld();
        mStreamRender.setOnH264DataListener(setH264Listener());
    }

    @Override
    public void onDestroyView() {
        if (mStreamRender != null) {
            mStreamRender.stop();
        }
        super.onDestroyView();
    }

    /**
     * Saves the picture on screen to path as a JPEG, then reports it through captureDone.
     */
    public void takePicture(String path) {
        Bitmap bitmap = mSurfaceView == null ? null : mSurfaceView.getBitmap();
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("PlayFragment", "takePicture: " + e);
            return;
        }
        captureDone(path);
    }

    protected abstract EasyPlayerClientOld.OnH264DataListener setH264Listener();

    public abstract void captureDone(String path);

    public abstract void playErrorDone(int errCode);

    public abstract void recordStartDone();

    public abstract void recordEndDone();

    public abstract void playSuccessDone();
}
