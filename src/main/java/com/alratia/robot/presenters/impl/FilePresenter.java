package com.alratia.robot.presenters.impl;

/**
 * Presenter for SD card files. lastItem and nextItem return item positions, not the items
 * themselves.
 */
public interface FilePresenter {

    /************************************** SD卡文件相关方法 ************************************************/

    //设置编辑模式下的数据显示状态
    void setEditModel(boolean isEdit);

    //初始化全部数据（删除和插入后）
    void initAllData();

    //初始化Adapter
    void initAdapter();

    //返回上次加载的项的位置
    int lastItem();

    //返回下次加载的项的位置
    int nextItem();

    //取消全选
    void cancelAll();
    //全选
    void chooseAll();
    //删除文件
    void deleteFile();
    //返回是否获取得到文件
    boolean isGetShowFile();
    //搜索
    void searching(String msg);

}
