package com.alratia.robot.model.t1Datas

/**
 *注册码信息
 * @property uid String 注册码
 * @property year 年
 * @property month 月
 * @property day 日
 * @property error 错误码
 */
data class RegisterInfo(
    var uid:String="",
    var year:Int=-1,
    var month:Int=-1,
    var day:Int=-1,
    var error:Int=-1,
){
    /**
     * Custom text; a -1 shows that field still holds its default.
     */
    override fun toString(): String {
        return "注册码(uid='${uid}', year=$year, month=$month, day=$day, error=$error)"
    }
}
