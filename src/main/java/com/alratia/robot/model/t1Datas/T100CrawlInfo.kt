/*
 * Holds one snapshot of a wall-climbing crawler's state: nested info objects for registration,
 * chassis, crane, pan-tilt head, crawler status and set values, plus online and pose-limit flags
 * and the last sent and received command strings. Every field is a mutable var with a default, so
 * an empty instance can be built and then updated in place.
 */
package com.alratia.robot.model.t1Datas

data class T100CrawlInfo(
    var registerInfo: RegisterInfo = RegisterInfo(),//登记信息
    var basePlateInfo: BasePlateInfo = BasePlateInfo(),//底盘信息
    var liftInfo: LiftCraneInfo = LiftCraneInfo(),//吊机信息
    var ptzInfo: PtzBaseInfo = PtzBaseInfo(),//云台信息
    var crawlInfo: CrawlBaseInfo = CrawlBaseInfo(),//爬壁机状态信息
    var crawlSetStateInfo: CrawlSetStateInfo = CrawlSetStateInfo(), // 爬壁机设置值信息
    var crawlStateOnline: Boolean = false,//爬壁机-离在线状态
    var crawlPoseOverState:Boolean = false, //姿态超限急停状态
    var sendCommand: String?="",//发送控制命令
    var resultCommand: String?="",//返回结果数据
) {
    /**
     * Joins the sections with blank lines for readable display; crawlPoseOverState is not
     * included.
     */
    override fun toString(): String {
        return "爬行器" +
                "($registerInfo,"+
                " \n\n $basePlateInfo,"+
                " \n\n $liftInfo,"+
                " \n\n  $ptzInfo,"+
                "\n\n $crawlInfo,"+
                "\n\n $crawlSetStateInfo,"+
                "\n\n  连接状态=$crawlStateOnline,"+
                " \n\n 发送指令=$sendCommand,"+
                "\n\n  接收指令=$resultCommand)"

    }
}
