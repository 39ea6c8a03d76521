/* Stand-in (see HCNetSDK): live-view request (channel and stream type). */
package com.hikvision.netsdk;

public class NET_DVR_PREVIEWINFO {
    public int lChannel;
    public int dwStreamType;
}
