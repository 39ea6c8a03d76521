/* Stand-in (see HCNetSDK): reply of NET_DVR_STDXMLConfig; the app reads none of it. */
package com.hikvision.netsdk;

public class NET_DVR_XML_CONFIG_OUTPUT {
}
