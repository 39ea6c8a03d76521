/* Stand-in (see HCNetSDK): device time struct. */
package com.hikvision.netsdk;

public class NET_DVR_TIME extends NET_DVR_CONFIG {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;
}
