/*
 * Checks for a software update by querying the Bmob table "UpdateInfo" newest first and handing
 * the first row whose apkName is "dolphin2" to the listener. The result arrives asynchronously in
 * the QueryListener callback, which reports through one of three listener calls: setUpdateInfo on
 * a match, finish when the result is empty or holds no match, and UpdateFalse after a toast when
 * the query fails.
 */
package com.alratia.robot.model.impl;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.alratia.R;
import com.alratia.robot.base.BaseActivity;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.model.UpdateInfo;
import com.alratia.robot.model.model.UpdateMode;
import com.alratia.robot.presenters.impl.UpdateInfoListener;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfoImpl implements UpdateMode {
    @Override
    public void getUpdateInfo(UpdateInfoListener updateInfoListener) {
        // Delegates unchanged; the listener is notified later, from the query callback, not before
        // this returns.
        getData(updateInfoListener);
    }

    public void getData(final UpdateInfoListener updateInfoListener) {
        BaseActivity.log("软件更新： 开始检查数据！");
        //查找UpdateInfo表
        BmobQuery<UpdateInfo> bmobQuery = new BmobQuery<>("UpdateInfo");
        //按创建时间降序显示
        bmobQuery.order("-createdAt");
        // findObjectsByTable returns raw JSON rather than typed objects, which is why each row is
        // parsed with Gson below.
        bmobQuery.findObjectsByTable(new QueryListener<JSONArray>() {
            @Override
            public void done(JSONArray jsonArray, BmobException e) {
                if (e == null) {
                    // 判断获取的数据是否为空
                    if (jsonArray == null || jsonArray.length() <= 0) {
                        BaseActivity.log("软件更新：获取的数据为空！");
                        updateInfoListener.finish();
                        return;
                    }

                    // 是否有效
                    boolean isValid = false;

                    //遍历json数组
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A row that cannot be read is logged and skipped, and the loop moves on
                        // to the next row.
                        try {
                            //遍历jsonArray数组，把每一个对象转成json对象
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject != null) {
                                // 获取数据对象
                                UpdateInfo info = new Gson().fromJson(jsonObject.toString(), UpdateInfo.class);
                                BaseActivity.log("Version = " + info.getVersion());

                                // 判断是否为蓝豚数据
                                if ("dolphin2".equals(info.getApkName())){
                                    isValid = true;
                                    // Rows are in descending createdAt order, so the break
                                    // delivers the newest match; for example, with rows [dolphin3
                                    // v5, dolphin2 v4, dolphin2 v3], v4 is delivered.
                                    updateInfoListener.setUpdateInfo(info);
                                    // 循环暂停
                                    break;
                                }
                            }
                        } catch (JSONException e22) {
                            e22.printStackTrace();
                            BaseActivity.error("update 1 "+e22.toString());
                        }
                    }
                    // 判断是否有效
                    if(!isValid){
                        BaseActivity.log("软件更新：获取的数据无效！");
                        updateInfoListener.finish();
                    }
                } else {
                    // On query failure the user sees the updateError string as a toast before the
                    // listener is told.
                    BaseApplication.toast(BaseApplication.context().getString(R.string.updateError));
                    BaseActivity.error("update 2 "+e.toString());
                    if(updateInfoListener!= null){
                        updateInfoListener.UpdateFalse();
                    }
                }
            }
        });
    }
}
