/*
 * Keeps the sound waveform colour as an int in ViewModel-scoped LiveData; setColorLiveData uses
 * setValue, so it must be called on the main thread.
 */
package com.alratia.robot.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 操作声音波形颜色的ViewModel
 */
public class SoundColorModel extends ViewModel {
    /** 声音波形颜色的LiveData */
    private MutableLiveData<Integer> colorLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> getColorLiveData(){
        return colorLiveData;
    }

    public void setColorLiveData(int color){
        colorLiveData.setValue(color);
    }
}
