/*
 * Application subclass that, on start, installs a crash handler, initializes constants, logs
 * startup, sets a leak-detecting StrictMode VM policy and obtains the app database. The crash
 * handler writes device details and stack traces to a log file, then hands the crash to the
 * previously installed handler. Process-wide state lives in static fields such as user, which
 * BaseCurrentApp's handler also reads. getUser loads the user from the database once and then
 * serves the cached value.
 */
package com.drasara.baseapp.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.entity.BluetoothDeviceType;
import com.drasara.baseapp.log.PrintEventLog;
import com.drasara.baseapp.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 应用程序入口  Application
 *
 */
public class CurrentApp extends BaseCurrentApp {

    public boolean m_bKeyRight = true;
    public String deviceId = "";
    public static List<BluetoothDeviceType> deviceList = new ArrayList<>();
    /**
     * 当前登录的用户
     */
    public static AppUser user;
    public static Map<String, Long> map;

    public static int device_h;
    public static int device_w;
    public static float device_h_dips;
    public static float device_w_dips;

    public static float density;

    public static boolean is注册;
    public static String KEY;
    public static boolean ISREGISTPLUSH;

    private String TAG = "MainAPP";

    public static AppUser getUser(Context context) {
        // Queries the database only while the cache is null; if the query also returns null, the
        // next call queries again.
        if (user == null) {
            user = AppDatabase.getInstance(context).getUserDao().getUser();
        }
        return user;
    }

    public static Long getUserID(Context context) {
        AppUser appUser = getUser(context);
        // Returns null when no user is stored, rather than an id.
        if (appUser == null) {
            return null;
        }
        Long id = user.getId();
        return id;
    }

    public static CurrentApp obtainApp(Context context) {
        Context appContext = context.getApplicationContext();
        try {
            // The application context is the single app instance; the cast fails, and null is
            // returned, only when the application class is not CurrentApp or a subclass of it.
            return (CurrentApp) appContext;
        } catch (ClassCastException toFail) {
            return null;
        }
    }

    public static boolean isBindGuide=false;

    /**
     * 通知栏的高度
     */
    public static int notifyHeight = 0;
    /**
     * 通知栏的安全高度
     */
    public static int notifySafeHeight = 0;

    public static int windowHeight = 0;

    /**
     * 内容区域的高度
     */
    public static int viewHeight = 0;

    /**
     * 最初的高度
     */
    public static int nativeHeight = 0;

    public static boolean showLog = true;

    @Override
    public void onTrimMemory(int level) {
        PrintEventLog.getInstance().printLogDate(this, "CurrentApp onTrimMemory level=" + level);
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        PrintEventLog.getInstance().printLogDate(this, "CurrentApp onLowMemory ");
    }

    @Override
    public void onCreate() {
        // Runs the base setup first (static context, lifecycle callbacks) before the steps below.
        super.onCreate();

        //崩溃收集
        caughtException();

        Constants.init(this);
        PrintEventLog.getInstance().printLogDate(this, "\n\nCurrentApp onCreate~");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Each detect call adds a leak check to the VM-wide policy installed by setVmPolicy.
        builder.detectActivityLeaks();//监测Activity的内存泄漏
        builder.detectLeakedClosableObjects();
        builder.detectLeakedSqlLiteObjects();
        builder.detectLeakedClosableObjects();
        builder.detectLeakedRegistrationObjects();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        initDB();

        UMInit();
    }

    private void caughtException() {
        // Replaces the default handler and passes the crash on to the previous one after saving it.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {

                // Failures while collecting or saving are caught and printed, so the crash is
                // still passed on below.
                try {
                    // 保存崩溃信息到文件
                    ex.printStackTrace();
                    Map<String, String> infos = collectDeviceInfo(CurrentApp.this);
                    saveCrashInfo2File(ex, infos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a previous handler the process is killed directly, with System.exit(10)
                // after it.
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, ex);
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(10);
                }
            }

        });
    }

    private void initDB() {

        // Creates or fetches the shared database instance during startup.
        AppDatabase resource = AppDatabase.getInstance(this);
        resource.isOpen();
    }

    private void initFont() {
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex 异常
     * @param infos 设备信息
     */
    private void saveCrashInfo2File(Throwable ex, Map<String, String> infos) {

        try {
            // Timestamp pattern for each entry's header line; the file name itself is fixed, so
            // all entries go into one file.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);

            StringBuffer sb = new StringBuffer();
            // Each device entry becomes a key=value line ahead of the stack trace.
            for (Map.Entry<String, String> entry : infos.entrySet()) {
                sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
            }
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            // Prints the trace of each nested cause in turn after the top-level trace.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            String error = writer.toString();
            Log.d("TAG", "\n" + error);
            //将返回的error添加到sb中
            sb.append(error);

            //判断状态是正常的
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                // Nothing is written when external storage is not mounted; the report then only
                // reaches logcat.
                String path = FileUtils.getPath(this, "synclog");
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String date = formatter.format(new Date());
                File file = new File(dir, "exceptionlog_android.txt");
                if (!file.exists()) {
                    file.createNewFile();
                }
                //输出日志文件
                FileOutputStream fos = new FileOutputStream(file, true);
                // The stream is opened in append mode, so each crash adds a blank line, a
                // timestamp line and the report to the end of the existing file.
                fos.write(("\n" + date + "\n" + sb.toString()).getBytes());
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
    }

    private static final String VERSION_NAME = "versionName";
    private static final String VERSION_CODE = "versionCode";

    public Map<String, String> collectDeviceInfo(Context ctx) {
        Map<String, String> infos = new HashMap<String, String>();

        try {
            PackageManager pm = ctx.getPackageManager();
            // A failure here, as for any step below, jumps to the catch and returns the entries
            // gathered so far.
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put(VERSION_NAME, versionName);
                infos.put(VERSION_CODE, versionCode);
            }

            //获取本APP最大使用内存
            int maxMemery = (int) ((Runtime.getRuntime().maxMemory()) / 1024 / 1024);
            // Bytes divided twice by 1024 give whole mebibytes: a 268435456-byte limit is stored
            // as "256M".
            infos.put("A本App最大内存限制", maxMemery + "M");

            //获取本App已使用内存
            long totalMemery1 = (int) (Runtime.getRuntime().totalMemory()) / 1024 / 1024;
            infos.put("A本APP已使用内存", totalMemery1 + "M");


            // Float division keeps the fraction: 3145728 free bytes gives 3.0, stored as "3.0M".
            float freeMemery = (int) (Runtime.getRuntime().freeMemory()) * 1.0f / 1024 / 1024;
            infos.put("A本App未使用内存", freeMemery + "M");

            ActivityManager systemService = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            systemService.getMemoryInfo(memoryInfo);
            long totalMem = memoryInfo.totalMem;
            long availMem = memoryInfo.availMem;
            boolean lowMemory = memoryInfo.lowMemory;
            // System-wide totals from ActivityManager, converted to MB the same way.
            long l = totalMem / 1024 / 1024;

            infos.put("A是否处于低内存模式", lowMemory + "");
            infos.put("A当前系统的总内存  ", l + "M");
            long l1 = availMem / 1024 / 1024;

            infos.put("当前系统的可用内存 ", l1 + "M");

            //获取/proc/meminfo文件
            String totalMemory = getTotalMemory();
            infos.put("A/proc/meminfo文件", totalMemory);


            // Adds every declared field of android.os.Build by name, read statically with
            // get(null); a field holding null throws on toString and ends collection through the
            // catch.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            }
        } catch (Exception e) {
            Log.e(TAG, "an error occured when collect crash info", e);
        }
        return infos;
    }


    private String getTotalMemory() {
        String str1 = "/proc/meminfo";// 系统内存信息文件
        String str2;
        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            // An empty file makes readLine return null, which is returned as is; a read failure
            // returns an empty string instead.
            str2 = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小

            localBufferedReader.close();

        } catch (IOException e) {
            return "";
        }
        return str2;
    }

    private void UMInit() {
    }
}
