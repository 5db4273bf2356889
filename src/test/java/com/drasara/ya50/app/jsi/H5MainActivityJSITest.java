/*
 * Robolectric tests of H5MainActivity and its page bridge. Each test stores device DEV for the
 * bound MAC and opens the screen with it. Bridge methods are called by reflection on the object
 * registered as "Android", and the app's answers are collected by watching the WebView's last
 * loaded javascript URL while the main looper runs tasks one by one. The tests cover back
 * handling, BLE calls routed through BluetoothService to the ya50, device, user and app data,
 * saved logs, external pages, and how syncData2App fills resp_detail, resp_minute and
 * resp_statistics, read back through RespStatisticsDB and the page's report calls.
 */
package com.drasara.ya50.app.jsi;

import android.os.SystemClock;
import com.drasara.stub.device.StandInYA50;
import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.db.RespStatisticsDB;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.utils.FileUtils;
import com.drasara.ya50.app.bound.BindTestBase;
import com.drasara.ya50.R;
import com.drasara.ya50.app.main.H5MainActivity;
import com.drasara.ya50.app.me.MeFeedbackActivity;
import com.drasara.ya50.app.sync.BluetoothService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device's H5 screen and its bridge, with the stand-in YA50 in range and BluetoothService run as the system would. */
public class H5MainActivityJSITest extends BindTestBase {

    /**
     * The device id the screen is opened with; getNowDevInfo, saved big data and log file names
     * all carry it.
     */
    static final String DEV = "YA50D7";
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<H5MainActivity> screen;
    private WebView web;
    private AppUser user;

    @Before
    public void openDeviceScreen() {
        // The stored user becomes CurrentApp's user and login key before the screen opens, so
        // user-bound calls and rows use its id.
        user = AppDatabase.getInstance(context).getUserDao().getUser();
        CurrentApp.user = user;
        CurrentApp.KEY = user.getLoginKey();
        Deviceinfor d = new Deviceinfor();
        d.setDeviceId(DEV);
        // The bound MAC serves as both herderMac and mac, and the 1.0.3 and 2 versions are what
        // getNowDevInfo later returns as fwv and hwv.
        d.setHerderMac(MAC);
        d.setMac(MAC);
        d.setFwVersion("1.0.3");
        d.setHwVersions("2");
        AppDatabase.getInstance(context).getDeviceInfoDao().insert(d);
        // The "obj" extra carries the device id, as the bind flow's intent does.
        screen = Robolectric.buildActivity(H5MainActivity.class, new Intent(context, H5MainActivity.class).putExtra("obj", DEV)).setup();
        web = screen.get().findViewById(R.id.webview1);
    }

    @After
    public void closeScreen() {
        screen.destroy();
    }

    /** Calls the bridge as the page does (Android.m(JSON.stringify(...))) and returns what the app sends back to the page. */
    private List<String> page(String method, String json) throws Exception {
        Method m = H5MainActivityJSI.class.getMethod(method, String.class);
        // getMethod fails for any name without a single String parameter, and the annotation check
        // keeps the tests to methods the page can reach.
        assertTrue(m.isAnnotationPresent(JavascriptInterface.class));
        m.invoke(shadowOf(web).getJavascriptInterface("Android"), json);
        return answers();
    }

    private List<String> answers() {
        return answers(0);
    }

    /** Also runs what falls due within the next ms milliseconds. */
    private List<String> answers(long ms) {
        // Runs queued tasks one at a time while any are ready, or while the next scheduled task
        // falls between now and end; a zero next-task time is skipped as meaning nothing is
        // scheduled.
        List<String> calls = new ArrayList<>();
        ShadowLooper looper = shadowOf(getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        while (!looper.isIdle() || looper.getNextScheduledTaskTime().toMillis() > 0 && looper.getNextScheduledTaskTime().toMillis() <= end) {
            String before = shadowOf(web).getLastLoadedUrl();
            looper.runOneTask();
            String after = shadowOf(web).getLastLoadedUrl();
            // A task that changes the last loaded URL is one call to the page, stored without its
            // prefix, so "javascript:drasaraAppInteraction.on&&drasaraAppInteraction.on()" becomes
            // "on&&drasaraAppInteraction.on()". Two identical calls in a row are recorded only
            // once.
            if (after != null && !after.equals(before)) {
                calls.add(after.replace("javascript:drasaraAppInteraction.", ""));
            }
        }
        return calls;
    }

    private static String cb(String name) {
        // cb("on") gives success:'on',fail:'onFail',complete:'onDone', so the answers show which
        // of the three callbacks the app chose.
        return "success:'" + name + "',fail:'" + name + "Fail',complete:'" + name + "Done'";
    }

    private static String row(String timeStr, String dataType, String data) {
        // One syncData record at step 2 with its time given only as the string timeStr.
        return "{nowStep:2,dataType:'" + dataType + "',time:0,timeStr:'" + timeStr + "',data:" + data + "}";
    }

    /** One night of the device: three minutes of therapy, one obstructive event, a system event and a record of a bad clock. */
    private void syncNight() throws Exception {
        // The first record is at step 1 with empty data. The last is dated 2021 and must not count
        // towards the 2024-03-01 night.
        page("syncData2App", "{deviceid:'" + DEV + "',fwv:'1.0.3',piCode:'',orgData:[],syncData:["
                + "{nowStep:1,dataType:'log',time:0,timeStr:'2024-03-01 22:59:00',data:{}},"
                + row("2024-03-01 23:00:10", "log", "{targetPressure:8,respiratoryParameters:128,airtight:2,sfModel:1,pressureLine:6}") + ","
                + row("2024-03-01 23:00:40", "sf", "{eventType:12,eventSign:{evType:0}}") + ","
                + row("2024-03-01 23:01:10", "log", "{targetPressure:10,respiratoryParameters:96,airtight:1}") + ","
                + row("2024-03-02 04:02:10", "log", "{targetPressure:9,respiratoryParameters:30,airtight:3}") + ","
                + row("2021-12-31 23:00:00", "log", "{targetPressure:9,respiratoryParameters:96,airtight:3}") + "]}");
    }

    private List<String> sql(String sql) {
        // Each result row comes back as a single string, which is why the queries concatenate
        // columns with '|'.
        return new RespStatisticsDB(context).selectOfdevice(sql);
    }

    @Test
    public void opensThePageAndLeavesThroughTheBackKey() {
        // Opening the screen loads the H5 main page and asks for BluetoothService to be started.
        assertEquals(Constants.UrlGet.H5_MAIN, shadowOf(web).getLastLoadedUrl());
        assertEquals(BluetoothService.class.getName(), shadowOf(screen.get()).getNextStartedService().getComponent().getClassName());
        screen.get().onBackPressed();
        // Back first asks the page's routerBackIntercept; an answer of "false" means the page
        // handled it, so the screen stays open.
        assertEquals("javascript:drasaraAppInteraction.routerBackIntercept&&drasaraAppInteraction.routerBackIntercept()", shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("false"); // the page went back inside itself
        assertFalse(screen.get().isFinishing());
        shadowOf(web).setCanGoBack(true);
        screen.get().onBackPressed();
        // With "true" and a WebView that can go back, the app calls goBack once rather than
        // closing.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("true"); // the page leaves it to the app
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        screen.get().findViewById(R.id.btn_left).performClick();
        // The title bar's left button closes the screen and tells the page through
        // h5DestroyBefore.
        assertTrue(screen.get().isFinishing());
        assertEquals("javascript:drasaraAppInteraction.h5DestroyBefore&&drasaraAppInteraction.h5DestroyBefore()", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void bluetoothThroughThePage() throws Exception {
        // Declares BLE support so openBluetoothAdapter answers success and then done.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        deliverServiceStart(); // the screen's start
        assertEquals(Arrays.asList("on&&drasaraAppInteraction.on()", "onDone&&drasaraAppInteraction.onDone()"), page("openBluetoothAdapter", "{" + cb("on") + "}"));
        assertTrue(page("getBluetoothAdapterState", "{" + cb("st") + "}").get(0).endsWith("st( { \"discovering\":true,\"available\": true})"));
        page("onBluetoothDeviceFound", "{" + cb("found") + "}");
        page("startBluetoothDevicesDiscovery", "{" + cb("scan") + "}");
        // The discovery request queues another service start, which has to be delivered before the
        // ya50 advertises and the found callback reports its name and MAC.
        deliverServiceStart();
        step(ya50::advertise, 7000);
        assertTrue(answers().get(0).startsWith("found&&drasaraAppInteraction.found({\"devices\": [{\"name\":\"YA50_4455\",\"deviceId\":\"" + MAC + "\""));

        page("onBLEConnectionStateChange", "{" + cb("state") + "}");
        page("onBLECharacteristicValueChange", "{" + cb("val") + "}");
        page("createBLEConnection", "{deviceId:'" + MAC + "',timeout:10000," + cb("conn") + "}");
        deliverServiceStart();
        // the page is told twice: once the services are found and again by the YA50 helper
        assertEquals(Arrays.asList("conn&&drasaraAppInteraction.conn()", "connDone&&drasaraAppInteraction.connDone()",
                "state&&drasaraAppInteraction.state({\"deviceId\":\"" + MAC + "\",\"connected\":true})", "stateDone&&drasaraAppInteraction.stateDone()"), answers(2000).subList(0, 4));
        String svc = "deviceId:'" + MAC + "',serviceId:'" + StandInYA50.RX_SERVICE + "'";
        assertTrue(page("getBLEDeviceServices", "{" + svc + "," + cb("svc") + "}").get(0).contains("{\"uuid\":\"" + StandInYA50.RX_SERVICE + "\",\"isPrimary\":true}"));
        assertTrue(page("getBLEDeviceCharacteristics", "{" + svc + "," + cb("chars") + "}").get(0).contains("\"uuid\":\"" + StandInYA50.TX_CHAR + "\""));
        page("notifyBLECharacteristicValueChange", "{" + svc + ",characteristicId:'" + StandInYA50.TX_CHAR + "',state:true," + cb("ntf") + "}");
        // Enabling notifications answers after work on the looper, so up to 1000 ms of scheduled
        // tasks are run.
        assertEquals("ntf&&drasaraAppInteraction.ntf()", answers(1000).get(0));
        // The write's answers come in order: the success call first and, at index 2, the val
        // notification carrying the device's reply on TX_CHAR.
        List<String> calls = page("writeBLECharacteristicValue", "{" + svc + ",characteristicId:'" + StandInYA50.RX_CHAR + "',value:'0A230000D3'," + cb("w") + "}");
        assertEquals("w&&drasaraAppInteraction.w()", calls.get(0));
        assertTrue(calls.get(2), calls.get(2).startsWith("val&&drasaraAppInteraction.val({\"deviceId\":\"" + MAC + "\",\"serviceId\":\"" + StandInYA50.RX_SERVICE
                + "\",\"characteristicId\":\"" + StandInYA50.TX_CHAR + "\",\"value\":\"0A23000B010A09"));
        assertEquals(Arrays.asList("rssi&&drasaraAppInteraction.rssi({\"RSSI\":-50})", "rssiDone&&drasaraAppInteraction.rssiDone()"),
                page("getBLEDeviceRSSI", "{deviceId:'" + MAC + "'," + cb("rssi") + "}"));
        assertTrue(ya50.isConnected());
        page("closeBLEConnection", "{deviceId:'" + MAC + "'," + cb("close") + "}");
        // closeBLEConnection drops the link at once, within the same call.
        assertFalse(ya50.isConnected());

        // leaving the screen drops the link too
        page("createBLEConnection", "{deviceId:'" + MAC + "',timeout:10000," + cb("conn") + "}");
        deliverServiceStart();
        answers(2000);
        assertTrue(ya50.isConnected());
        // Leaving through the left button also closes an open link.
        screen.get().findViewById(R.id.btn_left).performClick();
        answers();
        assertFalse(ya50.isConnected());
    }

    @Test
    public void aConnectionTheDeviceNeverAnswersFailsAfter16s() throws Exception {
        // The device never answers the connection, so failure plus done are expected within 16000
        // ms of looper time even though the page asked for a 10000 ms timeout.
        ya50.unreachable();
        deliverServiceStart();
        page("onBLEConnectionStateChange", "{" + cb("state") + "}");
        page("createBLEConnection", "{deviceId:'" + MAC + "',timeout:10000," + cb("conn") + "}");
        deliverServiceStart();
        assertEquals(Arrays.asList("connFail&&drasaraAppInteraction.connFail()", "connDone&&drasaraAppInteraction.connDone()"), answers(16000));
        // Once the connection has failed, asking for services answers with the fail callback.
        assertEquals("svcFail&&drasaraAppInteraction.svcFail()", page("getBLEDeviceServices", "{deviceId:'" + MAC + "'," + cb("svc") + "}").get(0));
    }

    @Test
    public void devicAndAppDataForThePage() throws Exception {
        List<String> info = page("getNowDevInfo", "{" + cb("info") + "}");
        // Every device field comes from the row stored in openDeviceScreen; piCode and
        // connectPassword stay empty until set.
        assertTrue(info.get(0), info.get(0).endsWith("info({\"herderMac\":\"" + MAC + "\",\"devName\":\"" + context.getString(R.string.vvflynamedevice)
                + "\",\"devModel\":\"YA50\",\"piCode\":\"\",\"deviceId\":\"" + DEV + "\",\"connectPassword\":\"\",\"fwv\":\"1.0.3\",\"hwv\":\"2\"})"));
        assertEquals("infoDone&&drasaraAppInteraction.infoDone()", info.get(1));
        page("setConnectPassword", "{password:'1234'," + cb("pw") + "}");
        assertTrue(page("getNowDevInfo", "{" + cb("info2") + "}").get(0).contains("\"connectPassword\":\"1234\""));

        page("setAppLocalData", "{key:'unit',value:'cm'}");
        // With bigData the value is written to a file under the sync path named DEV_key, and it is
        // read back from that file.
        page("setAppLocalData", "{key:'night',value:'[1,2,3]',bigData:true}");
        assertTrue(page("getAppLocalData", "{key:'unit'," + cb("v") + "}").get(0).endsWith("v(\"cm\")"));
        assertTrue(page("getAppLocalData", "{key:'night',bigData:true," + cb("big") + "}").get(0).endsWith("big(\"[1,2,3]\")"));
        assertTrue(new File(FileUtils.getSyncPath(context, DEV + "_night")).exists());

        // The page gets the stored user's nickname and id.
        assertTrue(page("getUserInfo", "{" + cb("u") + "}").get(0).contains("\"nickname\":\"sleeper\",\"userID\":" + user.getId()));
        assertTrue(page("getSystemInfo", "{" + cb("sys") + "}").get(0).contains("\"themeMode\":\"dark\""));

        page("saveWebLog", "{logs:'page opened'}");
        // Log files are named by device id, user id and a middle part, and end in -log.txt; each
        // saved text is preceded by a newline.
        File[] logs = new File(FileUtils.getSyncLogPath(context)).listFiles((dir, n) -> n.startsWith(DEV + "-" + user.getId() + "-") && n.endsWith("-log.txt"));
        assertEquals("\npage opened", new String(Files.readAllBytes(logs[0].toPath())));

        // A web link opens a browser-style intent with that URL, while type app with this appName
        // and appUrl opens MeFeedbackActivity.
        page("openExternalPage", "{type:'web',webUrl:'https://example.org/help'}");
        assertEquals("https://example.org/help", shadowOf(screen.get()).getNextStartedActivity().getDataString());
        page("openExternalPage", "{type:'app',appName:'YZFHealth',appUrl:'feedback'}");
        assertEquals(MeFeedbackActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());

        // routerBack answers success and done, then closes the screen.
        assertEquals(Arrays.asList("back&&drasaraAppInteraction.back()", "backDone&&drasaraAppInteraction.backDone()"), page("routerBack", "{" + cb("back") + "}"));
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void syncedRecordsFillTheDetailMinuteAndDayTables() throws Exception {
        syncNight();
        // Six records go in and four detail rows are expected for this device and user.
        assertEquals(Arrays.asList("4"), sql("select count(*) from resp_detail where deviceid='" + DEV + "' and userid=" + user.getId()));
        // The 04:02:10 record on the 2nd still belongs to the night of 2024-03-01, and the 2021
        // record adds no minute row.
        assertEquals(Arrays.asList("2024-03-01 23:00:10", "2024-03-01 23:01:10", "2024-03-02 04:02:10"),
                sql("select datadate from resp_minute where record_date='2024-03-01' order by datadate"));
        // One day row holds the night's date, a treat_time of 3 and the firmware version sent with
        // the sync.
        assertEquals(Arrays.asList("2024-03-01|3|1.0.3"), sql("select record_date||'|'||treat_time||'|'||fw_version from resp_statistics where deviceid='" + DEV + "'"));
    }

    @Test
    public void aMinuteWithAnEventButNoBreathingIsNoTreatmentTime() throws Exception {
        page("syncData2App", "{deviceid:'" + DEV + "',fwv:'1.0.3',piCode:'',orgData:[],syncData:["
                + row("2024-03-01 23:00:10", "log", "{targetPressure:8,respiratoryParameters:128,airtight:2}") + ","
                + row("2024-03-01 23:05:40", "sf", "{eventType:12,eventSign:{evType:0}}") + "]}");
        // A log minute and an event-only minute give two minute rows, but only the log minute
        // counts, so treat_time is 1.
        assertEquals(Arrays.asList("2|1"), sql("select (select count(*) from resp_minute)||'|'||treat_time from resp_statistics"));
    }

    @Test
    public void aNightSyncedAgainReplacesItsMinuteAndDayRows() throws Exception {
        syncNight();
        syncNight();
        // A second sync of the same night doubles resp_detail to 8, while its minute and day rows
        // are replaced and stay at 3 and 1.
        assertEquals(Arrays.asList("8|3|1"), sql("select (select count(*) from resp_detail)||'|'||(select count(*) from resp_minute)||'|'||(select count(*) from resp_statistics)"));
    }

    @Test
    public void dayReportsAnswerFromTheTables() throws Exception {
        syncNight();
        String day = "deviceid='" + DEV + "' and record_date='2024-03-01'";
        // The whereStr is passed through to the query, and splitting on the prefix keeps only the
        // call itself.
        assertEquals("dates({\"dateArr\":[\"2024-03-01\"]})", page("getHaveReportDateArr", "{whereStr:\"deviceid='" + DEV + "'\"," + cb("dates") + "}").get(0).split("&&drasaraAppInteraction.")[1]);
        assertTrue(page("getDayReportBaseInfo", "{whereStr:\"" + day + "\"," + cb("base") + "}").get(0).contains("\"treatScore\":8"));
        // The chart lists the three minute rows in datadate order, with the pressure, breath rate
        // and event figures these tables hold for the synced records.
        assertTrue(page("getDayReportChartList", "{whereStr:\"" + day + " order by datadate\"," + cb("chart") + "}").get(0).endsWith(
                "chart({\"respMinuteList\":[{\"datadate\":\"2024-03-01 23:00:10\",\"avgPressure\":8,\"breathHz\":15,\"breEventDuration\":12},"
                        + "{\"datadate\":\"2024-03-01 23:01:10\",\"avgPressure\":10,\"breathHz\":20,\"breEventDuration\":0},"
                        + "{\"datadate\":\"2024-03-02 04:02:10\",\"avgPressure\":9,\"breathHz\":15,\"breEventDuration\":0}]})"));
    }
}
