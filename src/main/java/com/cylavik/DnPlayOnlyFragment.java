/*
 * Plain stand-in for the RTSP player fragment of the native player SDK, which can't be had here.
 * A player engine is not rebuilt: the fragment shows an empty black surface where the engine
 * would draw, plays and records nothing and sends no play events; it only keeps the recording
 * state that its callers set and read.
 */
package com.cylavik;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cylavik.interface_.OnFragmentPlayListener;

public class DnPlayOnlyFragment extends Fragment {

    protected OnFragmentPlayListener mListener;
    private boolean mRecording;

    /**
     * url is the stream, bufferTime the buffer time in ms, render whether the picture is drawn and
     * isFull whether it fills the view; flag1..flag5 are further play options of the engine. None
     * of them has an effect without the engine.
     */
    public DnPlayOnlyFragment(String url, boolean flag1, boolean flag2, boolean flag3, int bufferTime,
                              boolean flag4, boolean flag5, boolean render, boolean isFull) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SurfaceView surfaceView = new SurfaceView(inflater.getContext());
        surfaceView.setBackgroundColor(Color.BLACK);
        return surfaceView;
    }

    public void setOnFragmentListener(OnFragmentPlayListener listener) {
        mListener = listener;
    }

    /**
     * No picture is decoded here, so there is nothing to save.
     */
    public void capture(String path) {
    }

    public void startRecordMp4(String dir, String name) {
        mRecording = true;
    }

    public void startRecordAvi(String dir, String name) {
        startRecordMp4(dir, name);
    }

    public void stopRecordMp4() {
        mRecording = false;
    }

    public boolean isRecording() {
        return mRecording;
    }

    /**
     * A recording here is never paused: the fragment has no pause call.
     */
    public boolean isPauseRecording() {
        return false;
    }
}
