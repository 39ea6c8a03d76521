/*
 * Maps stored language codes to Locale objects and applies them to Android contexts. The code
 * lives in SharePreferenceUtils, where -1 means none chosen. 0 is simplified Chinese, 1 English
 * and 2 traditional Chinese (Taiwan). 4 to 14 are French, German, Spanish, Italian, Polish,
 * Hungarian, Swedish, Danish, Korean, Greek and Dutch, and 3 or any other value means the system
 * locale. remenberLanguage stores a code, getLanguageNum and getLanguageReal read it, setLanguage
 * and wrap build configured contexts, and the isZhRcn overloads test for Chinese. getLanguageLocal
 * and setLanguage each hold the same table, so a new language must go into both.
 */
package com.alratia.robot.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.Log;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Only persists the code; nothing is applied to any context here.
     */
    public static void remenberLanguage(int languageNum) {
        SharePreferenceUtils.setSysLanguage(languageNum);
    }

    /**
     * The answer comes from the stored code. 0 always gives true, and 1 and 2 always give false.
     * Every other stored value, including -1 and 4 to 14, falls through to the system locale
     * check. For example, stored 5 (German) on a Chinese system gives true.
     */
    public static boolean isZhRcn(Context context, int languageNum) {

        // 0 中文    1 英文      中文与英文 不判断国家 如en en-US en-UK 等
        // 2 中国繁体  3 系统语言  此改为根据国家判断
        // 7 意大利  8 波兰     9 匈牙利自定义3国

        if (SharePreferenceUtils.getSysLanguage()!=-1){
            switch (SharePreferenceUtils.getSysLanguage()){
                case 0:
                    return true;
                case 1:
                case 2:
                    return false;
                case 3:
                default:
                    return isZhRcn(context);
            }
        }else {
            return isZhRcn(context);
        }
    }

    /**
     * Returns a concrete code even when none is stored. With -1 it classifies the system locale:
     * zh with country CN gives 0, zh with any other country gives 2, and anything else gives 1. A
     * stored code, including 3, is returned unchanged.
     */
    public static int getLanguageReal() {

        if (SharePreferenceUtils.getSysLanguage()==-1){
            // -1 takes the default branch of getLanguageLocal, which is the system's first locale.
            Locale locale = LanguageUtil.getLanguageLocal(-1);
            if (locale == null) {
                return 0;
            } else {
                String language = locale.getLanguage();
                if (language != null && language.toLowerCase().equals("zh")) {
                    //中文
                    if (locale.getCountry() != null && locale.getCountry().toLowerCase().equals("cn"))
                        return 0;
                    else
                        return 2;
                } else {
                    return 1;
                }
            }
        }else {
            return SharePreferenceUtils.getSysLanguage();
        }
    }

    /**
     * For 3 and unknown codes, the locale comes from Resources.getSystem(), so it reflects the
     * system's setting rather than any locale the app has applied to its own resources.
     */
    public static Locale getLanguageLocal(int languageNum) {
        // 0 中文    1 英文      中文与英文 不判断国家 如en en-US en-UK 等
        // 2 中国繁体  3 系统语言  此改为根据国家判断
        // 7 意大利  8 波兰     9 匈牙利自定义3国
        Locale local;
        switch (languageNum) {
            case 0:
                //中文
                local = Locale.SIMPLIFIED_CHINESE;
                break;
            case 1:
                local = Locale.ENGLISH;
                break;
            case 2:
                local = Locale.TAIWAN;
                break;
            case 4:
                local = Locale.FRENCH;
                break;
            case 5:
                local = Locale.GERMAN;
                break;
            case 6:
                local = new Locale("es");
                break;
            case 7:
                local = Locale.ITALIAN;
                break;
            case 8:
                local = new Locale("pl");
                break;
            case 9:
                local = new Locale("hu");
                break;
            case 10:
                local = new Locale("sv");
                break;
            case 11:
                local = new Locale("da");
                break;
            case 12:
                local = new Locale("ko");
                break;
            case 13:
                local = new Locale("el");
                break;
            case 14:
                local = new Locale("nl");
                break;
            default:
                try {
                    local = Resources.getSystem().getConfiguration().getLocales().get(0);
                } catch (Exception e) {
                    local = Resources.getSystem().getConfiguration().getLocales().get(1);
                }
                if (local == null) {
                    local = Resources.getSystem().getConfiguration().getLocales().get(0);
                }

        }
        // Logged at error level on every call, whatever the code.
        Log.e("languageSet", "setLanguage: ------------------ = " + local.getLanguage());
        return local;
    }

    // 0 中文    1 英文      中文与英文 不判断国家 如en en-US en-UK 等
    // 2 中国繁体  3 系统语言  此改为根据国家判断
    // 7 意大利  8 波兰     9 匈牙利自定义3国
    public static int getLanguageNum() {
        // The raw stored code, -1 when nothing has been chosen, unlike getLanguageReal.
        return SharePreferenceUtils.getSysLanguage();
    }


    /**
     * Changes the given context's own Resources configuration in place and also returns a new
     * context built from that configuration. Through wrap, it also replaces the process-wide
     * default LocaleList with this single locale.
     */
    public static Context setLanguage(Context context, int languageNum) {

        // 0 中文    1 英文      中文与英文 不判断国家 如en en-US en-UK 等
        // 2 中国繁体  3 系统语言  此改为根据国家判断
        // 7 意大利  8 波兰     9 匈牙利自定义3国

        Locale local;
        Log.e("languageSet", "setLanguage: ------------------ = " + languageNum);
        switch (languageNum) {
            case 0:
                //中文
                local = Locale.SIMPLIFIED_CHINESE;
                break;
            case 1:
                local = Locale.ENGLISH;
                break;
            case 2:
                local = Locale.TAIWAN;
                break;
            case 4:
                local = Locale.FRENCH;
                break;
            case 5:
                local = Locale.GERMAN;
                break;
            case 6:
                local = new Locale("es");
                break;
            case 7:
                local = Locale.ITALIAN;
                break;
            case 8:
                local = new Locale("pl");
                break;
            case 9:
                local = new Locale("hu");
                break;
            case 10:
                local = new Locale("sv");
                break;
            case 11:
                local = new Locale("da");
                break;
            case 12:
                local = new Locale("ko");
                break;
            case 13:
                local = new Locale("el");
                break;
            case 14:
                local = new Locale("nl");
                break;
            default:
                try {
                    local = Resources.getSystem().getConfiguration().getLocales().get(0);
                } catch (Exception e) {
                    local = Resources.getSystem().getConfiguration().getLocales().get(1);
                }
                if (local == null) {
                    local = Resources.getSystem().getConfiguration().getLocales().get(0);
                }
                break;
        }

        // The configuration belongs to the context's Resources. Setting the locale on it and then
        // calling updateConfiguration changes that context's resources as well as the returned
        // one.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Called for its side effect: the default LocaleList becomes this one locale before the
        // configuration is updated.
        wrap(context, local);
        configuration.setLocale(local);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /**
     * 设置语言 不销毁进程，保持窗口
     */
    public static Context wrap(Context context, Locale newLocale) {
        // A null context is logged and yields null before any default is changed.
        if(context == null){
            Debug.e("语言切换工具，context is null！！！");
            return null;
        }

        Configuration conf = context.getResources().getConfiguration();
        conf.setLocale(newLocale);
        // 核心是下面这句代码
        LocaleList localeList = new LocaleList(newLocale);
        // Replaces the default locale list for the whole process, and that list is what
        // isZhRcn(Context) reads.
        LocaleList.setDefault(localeList);
        conf.setLocales(localeList);
        Context newContext = context.createConfigurationContext(conf);
        Debug.e("yyyyyyy  version >= 24  locale = "+localeList);
        return newContext;
    }

    /**
     * 是否为中文
     * @param context context
     * @return b true为中文，false为其它
     */
    public static boolean isZhRcn(Context context) {
        // Reads the first default locale. If that throws or is null, it reads the first again. True
        // only when the language code ends in "zh"; the configuration locale read first does not
        // affect the result.
        Locale appLocale = context.getResources().getConfiguration().locale;

        Locale local;
        try {
            LocaleList localeList = LocaleList.getDefault();
            local = localeList.get(0);
        }catch (Exception e){
            Debug.e("get language error:"+e.toString());
            LocaleList localeList = LocaleList.getDefault();
            local = localeList.get(0);
        }
        if(local == null){
            LocaleList localeList = LocaleList.getDefault();
            local = localeList.get(0);
        }
        // Only the language code is tested, so the country is ignored: "zh" gives true for both
        // China and Taiwan, whereas stored code 2 gives false in the other overload.
        return local.getLanguage().endsWith("zh");
    }


}
