/*
 * Base fragment of the RTSP player with OSD overlay (OverlayPlayBmwFragment): PlayFragment with
 * the overlay client and the calls that start and stop its video. Like PlayFragment it is a plain
 * stand-in for the player engine, which can't be had here.
 */
package org.jalrinix.ui;

import org.jalrinix.video.EasyPlayerClientOverlay;

public abstract class OverlayPlayFragment extends PlayFragment {

    @Override
    protected void initStreamRender() {
        EasyPlayerClientOverlay streamRender = new EasyPlayerClientOverlay();
        streamRender.setOnH264DataListener(setH264Listener());
        addStreamRenderSet(streamRender);
    }

    /**
     * Takes the client in use; subclasses set it up further.
     */
    protected void addStreamRenderSet(EasyPlayerClientOverlay mStreamRender) {
        this.mStreamRender = mStreamRender;
    }

    @Override
    protected abstract EasyPlayerClientOverlay.OnH264DataListener setH264Listener();

    /**
     * Plays while the fragment is on screen.
     */
    public void setOnShow(boolean isShow) {
        if (isShow) {
            reStartEncode();
        } else {
            stopVc();
        }
    }

    /**
     * Selects the YUV colour model the renderer draws with; there is no renderer here.
     */
    public void setYuvModel6(boolean yuvModel6) {
    }

    public void reStartEncode() {
        if (mStreamRender != null) {
            mStreamRender.start();
        }
    }

    public void stopVc() {
        if (mStreamRender != null) {
            mStreamRender.stop();
        }
    }
}
