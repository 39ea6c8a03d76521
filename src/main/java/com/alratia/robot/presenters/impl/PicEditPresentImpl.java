/*
 * Declares four void, no-argument operations for a screenshot editor: changeQX, commit, addQX and
 * deleteQX.
 */
package com.alratia.robot.presenters.impl;

public interface PicEditPresentImpl {

    /************************************** 截屏编辑相关方法 ************************************************/

    //更改确权区域
    void changeQX();

    //保存截屏
    void commit();

    //添加确权机区域
    void addQX();

    //删除确权机区域
    void deleteQX();


}
