/*
 * Stores gas thresholds as floats in the app-private preferences file "GasInfo": minimum and
 * maximum O2, maximum CO2, minimum and maximum CO, minimum and maximum H2S, and maximum CH4. Every
 * getter and setter first calls share, which seeds default values when the stored counter is 0 and
 * then increments and commits that counter, so each access writes to storage. Setters return the
 * result of commit, and getters fall back to 0.0 for a missing key. getMaxCH4 also moves a legacy
 * "ch4" value over to the "ch4-1" key.
 */
package com.alratia.robot.model.doc_bean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 检测气体的 最大最小值设置
 */

public class GasInfoSharedpreference {

    //取数据
    public static SharedPreferences share(Context context){
        // Every method opens the same file name, so all thresholds and the counter live in one
        // shared store.
        SharedPreferences sp = context.getSharedPreferences("GasInfo", Context.MODE_PRIVATE);//获取SharedPreferences对象
        // The counter reads 0 only when the key is absent or was stored as 0, and that is the only
        // case that triggers seeding.
        int count = sp.getInt("count", 0);
        SharedPreferences.Editor editor = sp.edit();        //SharedPreferences.Editor接口获取编辑对象

        //第一次启动设置初始值
        if(count == 0) {
            editor.putFloat("mino2", 19.5f);  //设置氧气的数值
            editor.putFloat("maxo2", 23.5f);
            editor.putFloat("co2", 1000.0f);
            editor.putFloat("minco", 50.0f);
            editor.putFloat("maxco", 200.0f);
            editor.putFloat("Minh2s", 10.0f);
            editor.putFloat("Maxh2s", 15.0f);
            editor.putFloat("ch4-1", 5.0f);
        }

        // This runs on every call, including each getter, so the stored count grows with every
        // access, not just with each start.
        count++;
        editor.putInt("count", count);      //存储启动次数
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();        //提交修改

        return sp;
    }
    //设置气体 氧气的最小值
    public static boolean setMinO2(Float minO2,Context context){
        // share has already committed the counter, so each setter performs two separate writes:
        // the counter first, then the new value.
        SharedPreferences sp = share(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat("mino2",minO2);
        return editor.commit();
    }
    //取出 氧气的最小值
    public static float getMinO2(Context context){
        SharedPreferences sp = share(context);
        // Because share seeds this key, the 0.0f fallback applies only if the key is still absent
        // after share returns.
        return  sp.getFloat("mino2",0.0f);
    }

    //设置 氧气最大值
    public static boolean setMaxO2(Float maxO2,Context context){
        SharedPreferences sp = share(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat("maxo2",maxO2);
        return editor.commit();
    }
    //取出 氧气的最大值
    public static float getMaxO2(Context context){
        SharedPreferences sp = share(context);
        return  sp.getFloat("maxo2",0.0f);
    }

    //设置 CO2的最大值
    public static boolean setMaxCO2(Float co2,Context context){
        SharedPreferences sp = share(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat("co2",co2);
        return editor.commit();
    }
    //取出 CO2的最大值
    public static float getMaxCO2(Context context){
        SharedPreferences sp = share(context);
        return  sp.getFloat("co2",0.0f);
    }
    //设置 CO最小值
    public static boolean setMinCO(Float co,Context context){
        SharedPreferences sp = share(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat("minco",co);
        return editor.commit();
    }
    //取出 CO最小值
    public static float getMinCO(Context context){
        SharedPreferences sp = share(context);
        return  sp.getFloat("minco",0.0f);
    }

    //设置 CO最大值
    public static boolean setMaxCO(Float co,Context context){
        SharedPreferences sp = share(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat("maxco",co);
        return editor.commit();
    }
    //取出 CO最大值
    public static float getMaxCO(Context context){
        SharedPreferences sp = share(context);
        return  sp.getFloat("maxco",0.0f);
    }
    //设置 h2s的最小值
    public static boolean setMinH2s(Float h2s,Context context){
        SharedPreferences sp = share(context);
        SharedPreferences.Editor editor = sp.edit();
        // The H2S keys are written "Minh2s" and "Maxh2s" with a capital letter, and they must
        // match the seeded keys exactly or the getters will return the 0.0f fallback.
        editor.putFloat("Minh2s", h2s);
        return editor.commit();
    }
    //取出 h2s最小值
    public static float getMinH2S(Context context){
        SharedPreferences sp = share(context);
        return  sp.getFloat("Minh2s",0.0f);
    }

    //设置 h2s最大值
    public static boolean setMaxH2s(Float h2s,Context context){
        SharedPreferences sp = share(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat("Maxh2s",h2s);
        return editor.commit();
    }
    //取出h2s最大值
    public static float getMaxH2S(Context context){
        SharedPreferences sp = share(context);
        return  sp.getFloat("Maxh2s",0.0f);
    }
    //设置 ch4最大值
    public static boolean setMaxCH4(Float ch4,Context context){
        SharedPreferences sp = share(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat("ch4-1",ch4);
        return editor.commit();
    }
    //取出 ch4最大值
    public static float getMaxCH4(Context context){
        // Any nonzero value under the old "ch4" key marks data saved in the legacy format.
        float oldCh4 = share(context).getFloat("ch4", 0.0f);
        if (oldCh4!=0.0f) {//进行老数据的清空,修改为新的字段ch4-1存值
            // Migration does not copy the old value: "ch4-1" is reset to 5.0, then "ch4" is set to
            // 0 rather than removed, so later calls skip this branch. For example, a stored ch4 of
            // 8.0 leaves ch4-1 at 5.0, and the method returns 5.0.
            setMaxCH4(5.0f, context);//新增ch4-1，初始值5.0f
            SharedPreferences.Editor editor = share(context).edit();
            editor.putFloat("ch4",0.0f);
            editor.commit();
        }
        // Each share call in this method increments the counter again, so one call can raise it by
        // up to four.
        return  share(context).getFloat("ch4-1",0.0f);
    }
}
