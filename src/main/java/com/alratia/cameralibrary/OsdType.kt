package com.alratia.cameralibrary

/**
 *
 * @Package:        com.alratia.cameralibrary
 * @ClassName:      OsdType
 *  osd类型
 */
enum class OsdType{
    /**
     * Entry order sets ordinals; add new types only at the end.
     */
    Text,  //文字
    Time, //时间
    Distance, //距离
    Slope,  //坡度
    Speed,  //速度
    Gps,  //位置
    PipeId  //管端号
}
