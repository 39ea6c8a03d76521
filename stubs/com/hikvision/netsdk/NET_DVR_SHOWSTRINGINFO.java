/* Stand-in (see HCNetSDK): one text-overlay slot of NET_DVR_SHOWSTRING_V30. */
package com.hikvision.netsdk;

public class NET_DVR_SHOWSTRINGINFO {
    public int wShowString;
    public int wStringSize;
    public int wShowStringTopLeftX;
    public int wShowStringTopLeftY;
    public byte[] sString = new byte[44];
}
