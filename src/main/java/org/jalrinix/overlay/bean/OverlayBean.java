package org.jalrinix.overlay.bean;

import java.util.ArrayList;

/**
 * Texts shown over the played video. Each setTxtData replaces the whole set.
 */
public class OverlayBean {
    private static volatile ArrayList<TxtBean> txtData = new ArrayList<>();

    public static void setTxtData(ArrayList<TxtBean> txtData) {
        OverlayBean.txtData = txtData;
    }
}
