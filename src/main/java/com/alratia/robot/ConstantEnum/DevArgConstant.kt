/*
 * Network settings for three devices, each with an IP address, a remote UDP port, a UDP data
 * amount and a local UDP port.
 */
package com.alratia.robot.ConstantEnum

/**
 * T1爬虫ip 203.0.113.6
* T1爬虫UDP端口号 20108
* T1爬虫UDP数据量 256
* T1爬虫UDP本地端口 20212
* L2爬虫ip 203.0.113.7
* L2爬虫UDP端口号 20108
* L2爬虫UDP数据量 104
* L2爬虫UDP本地端口 20105
* L2管道机器人 203.0.113.8
* L2管道UDP端口号 20108
* L2管道UDP数据量 48
* L2管道 UDP本地端口（旧版） 20111
*/
class DevArgConstant {
    companion object {
        //设备IP 及配置
        val T1_CRAWL_IP = "203.0.113.6"
        /**
         * All three devices use remote port 20108, so their IPs and local ports are what tell them
         * apart.
         */
        val T1_CRAWL_UDP_PORT = 20108
        val T1_CRAWL_UDP_DATANUM = 256
        val T1_CRAWL_UDP_LOCALPORT = 20212

        val L2_CRAWL_IP = "203.0.113.7"
        val L2_CRAWL_UDP_PORT = 20108
        val L2_CRAWL_UDP_DATANUM = 104
        val L2_CRAWL_UDP_LOCALPORT = 20105

        val L2_CABLE_IP = "203.0.113.8"
        val L2_CABLE_UDP_PORT = 20108
        val L2_CABLE_UDP_DATANUM = 48
        val L2_CABLE_UDP_LOCALPORT_OLD = 20111
        val L2_CABLE_UDP_LOCALPORT_NEW = 20111
    }
}
