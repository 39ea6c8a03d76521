/*
 * Stand-in (see HCNetSDK): common base of the HCNetSDK config structs that
 * NET_DVR_GetDVRConfig and NET_DVR_SetDVRConfig take.
 */
package com.hikvision.netsdk;

public class NET_DVR_CONFIG {
}
