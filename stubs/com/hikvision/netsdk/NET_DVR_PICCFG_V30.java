/* Stand-in (see HCNetSDK): channel picture config (channel name and time OSD). */
package com.hikvision.netsdk;

public class NET_DVR_PICCFG_V30 extends NET_DVR_CONFIG {
    public byte[] sChanName = new byte[32];
    public int dwShowChanName;
    public int wShowNameTopLeftX;
    public int wShowNameTopLeftY;
    public int dwShowOsd;
    public int wOSDTopLeftX;
    public int wOSDTopLeftY;
    public byte byFontSize;
}
