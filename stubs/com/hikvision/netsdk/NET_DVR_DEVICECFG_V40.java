/* Stand-in (see HCNetSDK): device config (type name and serial number). */
package com.hikvision.netsdk;

public class NET_DVR_DEVICECFG_V40 extends NET_DVR_CONFIG {
    public byte[] byDevTypeName = new byte[64];
    public byte[] sSerialNumber = new byte[48];
}
