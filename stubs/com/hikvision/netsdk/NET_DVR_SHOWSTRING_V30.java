/* Stand-in (see HCNetSDK): text-overlay config, a fixed set of pre-filled slots. */
package com.hikvision.netsdk;

public class NET_DVR_SHOWSTRING_V30 extends NET_DVR_CONFIG {
    public NET_DVR_SHOWSTRINGINFO[] struStringInfo = new NET_DVR_SHOWSTRINGINFO[8];

    public NET_DVR_SHOWSTRING_V30() {
        for (int i = 0; i < struStringInfo.length; i++) {
            struStringInfo[i] = new NET_DVR_SHOWSTRINGINFO();
        }
    }
}
