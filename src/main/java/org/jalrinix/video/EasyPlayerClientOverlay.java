/*
 * Plain stand-in for the player client with OSD overlay of the player engine, which can't be had
 * here: EasyPlayerClientOld plus the audio switch. It plays no audio either.
 */
package org.jalrinix.video;

public class EasyPlayerClientOverlay extends EasyPlayerClientOld {

    public void setAudioEnable(boolean enable) {
    }

    public interface OnH264DataListener extends EasyPlayerClientOld.OnH264DataListener {
    }
}
