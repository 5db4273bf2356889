/*
 * Static helpers that report app and device state: package version, a random check command, the UI
 * language, connectivity, location, running services and the top activity. Language is resolved in
 * two stages: getLanguage2 prefers a number from the language string resource and falls back to
 * getLanguage's locale rules, and getLanguageStr and startLoginActivity build on that result.
 * First-run, consent and saved-version values share one private SharedPreferences file, appinfor,
 * written with commit so each write completes before the method returns.
 */
package com.drasara.baseapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.drasara.baseapp.R;
import com.drasara.baseapp.entity.AppInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AppUtil {
    public static String getAppInfor(Context context) {

        PackageManager manager;
        PackageInfo info = null;
        manager = context.getPackageManager();
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String version = info.versionName;
        return version;
    }

    /**
     * Draws four bytes from a fresh java.util.Random and hands them to
     * ByteDataConvertUtil.bytesToHexString2 for the string form, so each call yields an
     * independent value.
     */
    public static String getDviceCheckCmd(Context context) {
        Random random = new Random();
        byte[] by = new byte[4];
        random.nextBytes(by);
        return ByteDataConvertUtil.bytesToHexString2(by);
    }

    /**
     * A number parsed from the language string resource is compared against these codes, as is the
     * result of locale detection.
     */
    public static final int language_english = 1;//英语
    public static final int language_chinese = 2;//中文
    public static final int language_japanese = 3;//日语
    public static final int language_korean = 4;//韩语
    public static final int language_chinese_tw = 5;//繁体中文
    public static final int language_spanish = 6;//西班牙
    public static final int language_canada = 7;//加拿大
    public static final int language_russia = 8;//俄语

    /**
     * 自动判断 语言环境
     */
    public static int getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Matching is on the language code first, so region only matters for Chinese; for example
        // zh_TW has language zh and country TW, which returns language_chinese_tw (5).
        if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            if (locale.getCountry().equals(Locale.CHINA.getCountry())) {
                return language_chinese;
            }
            // 非大陆地区的中文一律按繁体处理
            return language_chinese_tw;
        }
        if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            return language_japanese;
        }
        if (locale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
            return language_korean;
        }
        // Spanish and Russian match on the ISO language code alone, so every region of either
        // gives the same result.
        if (locale.getLanguage().equals("es")) {
            return language_spanish;
        }
        if (locale.getLanguage().equals(Locale.CANADA)) {
            return language_canada;
        }
        if (locale.getLanguage().equals("ru")) {
            return language_russia;
        }
        // Any language not matched above, English included, falls through to language_english (1).
        return language_english;
    }

    public static String getLanguageStr(Context mContext) {
        int language = getLanguage2(mContext);
        String languageStr = "enUS";
        // Only the cases that assign languageStr change it; language_canada, language_english and
        // any unlisted number, such as 9 from the resource, keep enUS. For example
        // language_japanese (3) yields jaJP.
        switch (language) {
            case language_canada:
                break;
            case language_chinese:
                languageStr = "zhCN";
                break;
            case language_chinese_tw:
                languageStr = "zhTW";
                break;
            case language_english:
                break;
            case language_japanese:
                languageStr = "jaJP";
                break;
            case language_korean:
                languageStr = "koKR";
                break;
            case language_russia:
                languageStr = "ruRU";
                break;
            case language_spanish:
                languageStr = "esEs";
                break;
        }
        return languageStr;
    }

    /**
     * 控制软件语言环境
     */
    public static int getLanguage2(Context context) {
        int language = language_english;
        try {
            // When the resource parses as an int, that number is returned as is, without checking
            // it against the language codes above.
            String lang = context.getString(R.string.language);
            language = Integer.parseInt(lang);
        } catch (Exception e) {
            e.printStackTrace();
            language = getLanguage(context);
        }
        return language;
    }

    /**
     * @return 1，中文（大陆）环境；2，其他
     */
    public static int getLanguage3(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Compares the whole locale string, so only exactly zh_CN returns 1; a locale with a
        // script, whose toString adds a suffix such as _#Hans, returns 2.
        if (locale.toString().equals(Locale.CHINA.toString())) {
            return 1;
        }
        return 2;
    }

    public static void startLoginActivity(Context context) {
        int language = getLanguage2(context);
        Intent intent = new Intent();
        // Only simplified Chinese (2) selects the China login screen; every other code,
        // language_chinese_tw included, uses the other one. Both are implicit intents resolved by
        // action and the default category.
        if (language == language_chinese) {
            intent.setAction("com.drasara.login.actvity.LoginChinaMainActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        } else {
            intent.setAction("com.drasara.login.actvity.LoginOtherMainActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            // Android refuses to start an activity from a non-Activity context, such as a Service
            // or the application context, unless FLAG_ACTIVITY_NEW_TASK is set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startMainActivity(Context context) {
        // Resolved by action and default category, with no new-task flag added.
        Intent intent = new Intent();
        intent.setAction("com.drasara.ya50.app.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    public static boolean isOnline(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nfo = cm.getActiveNetworkInfo();
        // A network still connecting already counts as online; with no active network the result
        // is false.
        if (nfo != null && nfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    //  判断是否已经连上wifi（目前始终返回 false）
    public static boolean isWifiConnected(Context context) {
        boolean isConnected = false;
        return isConnected;
    }

    /**
     * 是否第一次进入软件
     */
    public static boolean IsFirstGuide(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("appinfor",
                Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install or cleared data reports a first launch until
        // setChangeFirstGuide stores false.
        return sp.getBoolean("isfirstguide", true);
    }

    /**
     * 设置第一次进入功能
     */
    public static void setChangeFirstGuide(Context mContext, boolean isguide) {
        SharedPreferences sp = mContext.getSharedPreferences("appinfor",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isfirstguide", isguide);
        editor.commit();
    }

    /**
     * 是否第一次记录
     */
    public static boolean IsFirstRecord(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("appinfor",
                Context.MODE_PRIVATE);
        return sp.getBoolean("isrecord", true);
    }

    /**
     * 标记已不是第一次记录
     */
    public static void setChangeFirstRecord(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("appinfor",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only ever writes false, so from here on IsFirstRecord's default of true no longer
        // applies.
        editor.putBoolean("isrecord", false);
        editor.commit();
    }


    /**
     * 手机定位是否已经打开
     */
    public static final boolean isLocationEnable(Context context) {
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Either the network or the GPS provider being enabled is enough to report location as on.
        if (networkProvider || gpsProvider)
            return true;
        return false;
    }

    /**
     * 识别某个类是否存在正在运行的服务
     */
    public static boolean isServiceWork(Context mContext, String className) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 40 running services are returned, so one beyond that count is not found.
        // className must be fully qualified to equal ComponentName.getClassName.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(40);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString().equals(className)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    public static AppInfo getAppInfo(Context mContext) {
        AppInfo appInfo = new AppInfo();
        try {
            // Two PackageManager lookups, one per field; if the package is not found, AppInfo
            // keeps whatever its constructor set.
            appInfo.setVersionName(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
            appInfo.setVersionCode(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * 判断指定 Activity 是否位于最前面
     */
    @SuppressWarnings("deprecation")
    public static boolean isActivityTop(Context mContext, Class cla) {
        boolean isTop = false;
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is fetched; a null or empty list, a missing top activity or an
        // empty class name all yield false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        if (null != runningTaskInfo) {
            if (runningTaskInfo.size() > 0) {
                if (runningTaskInfo.get(0).topActivity == null) {
                    return isTop;
                }
                if (TextUtils.isEmpty(runningTaskInfo.get(0).topActivity.getClassName())) {
                    return isTop;
                }
                // cla.getName() gives the fully qualified binary name, with $ for nested classes,
                // which is the form ComponentName class names take.
                if (runningTaskInfo.get(0).topActivity.getClassName().equals(cla.getName())) {
                    isTop = true;
                }
            }
        }
        return isTop;
    }

    public static AppInfo getAppInfoOfSP(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "appinfor", Context.MODE_PRIVATE);
        AppInfo appInfo = new AppInfo();
        // -1 and null are what a caller sees before saveAppInfoOfSP has ever run, which sets a
        // first run apart from a stored version.
        appInfo.setVersionCode(sharedPreferences.getInt("versionCode", -1));
        appInfo.setVersionName(sharedPreferences.getString("versionName", null));
        return appInfo;
    }

    public static void saveAppInfoOfSP(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "appinfor", Context.MODE_PRIVATE);
        try {
            // Stores the installed version; if the lookup fails nothing is written.
            String versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            int versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("versionName", versionName);
            editor.putInt("versionCode", versionCode);
            editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人信息收集选择
     */
    public static boolean isPersonalInfo(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("appinfor",
                Context.MODE_PRIVATE);
        // Defaults to false, so consent counts as not given until setPersonalInfo stores true.
        return sp.getBoolean("ispersonalinfo", false);
    }

    /**
     * 更新个人信息收集选择
     */
    public static void setPersonalInfo(Context mContext, boolean isOk) {
        SharedPreferences sp = mContext.getSharedPreferences("appinfor",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("ispersonalinfo", isOk);
        editor.commit();

    }

    // 获取签名证书SHA1码方法
    public static void getKeyHash(Context mContext) {
        try {
            // Reads the signatures of the com.drasara.ya50 package by name rather than the
            // caller's own package; if that package is absent, nothing is logged.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(
                    "com.drasara.ya50", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new SHA-1 digest per signature keeps hashes from mixing; each is logged at
                // error level as Base64, and Base64.DEFAULT ends it with a line break.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:",
                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }
}
