/* Stand-in (see HCNetSDK): user config; the app only asks whether reading it succeeds. */
package com.hikvision.netsdk;

public class NET_DVR_USER_V30 extends NET_DVR_CONFIG {
}
