package com.drasara.ya50.app.upload;

import android.content.Context;
import android.content.Intent;

import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.baseapp.entity.Deviceinfor;
import com.drasara.baseapp.utils.FileUtils;
import com.drasara.stub.server.StandInServer;
import com.drasara.ya50.AppTestBase;
import com.drasara.ya50.app.luancher.WelComeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpLoadServiceTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();
    private AppUser user;
    /**
     * The next service WelComeActivity starts during setup. The third test reuses it to check both
     * the start action and the chain it triggers.
     */
    private Intent fromStart;

    @Before
    public void startApp() {
        user = storeLoggedInUser("uploader");
        fromStart = shadowOf(Robolectric.buildActivity(WelComeActivity.class).setup().get()).getNextStartedService();
    }

    private File syncFile(String name, String text) throws Exception {
        // The file goes where FileUtils.getSyncPath puts files of that name, which is where the
        // service looks for them.
        File f = new File(FileUtils.getSyncPath(context, name));
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    /** Starts the service with the action, lets its delay pass and waits until the chain stops it. */
    private void runChain(String action, long delaySeconds) {
        runChain(new Intent(context, UpLoadService.class).setAction(action), delaySeconds);
    }

    private void runChain(Intent intent, long delaySeconds) {
        // Flags 0 and start id 1. The second test in the refusal case uses start id 2 for its own
        // start.
        ServiceController<UpLoadService> c = Robolectric.buildService(UpLoadService.class, intent).create().startCommand(0, 1);
        // Advancing the main looper clock by the delay lets the service's delayed first step run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(delaySeconds));
        // The chain ends only when the service calls stopSelf. waitFor polls that condition with a
        // limit of 20000.
        waitFor(() -> shadowOf(c.get()).isStoppedBySelf(), 20000);
    }

    private List<StandInServer.Upload> uploads(String endpoint) {
        // Keeping only this endpoint and this user's account id excludes uploads made for other
        // endpoints or accounts.
        return server.uploads().stream().filter(u -> u.endpoint.equals(endpoint) && user.getId().equals(u.accountId))
                .collect(Collectors.toList());
    }

    @Test
    public void pageLogsAreZippedSentAndDeleted() throws Exception {
        File older = syncFile("D1-" + user.getId() + "-20240101080000-log.txt", "page log 1");
        File newest = syncFile("D1-" + user.getId() + "-20240102080000-log.txt", "page log 2");
        runChain("YA50upload.uploadlog", 5);

        List<StandInServer.Upload> sent = uploads("upload/ya50H5Log");
        assertEquals(1, sent.size());
        assertEquals("50", sent.get(0).fields.get("type"));
        try (ZipFile zip = new ZipFile(sent.get(0).files.get(0))) {
            // The single zip holds the older page log under its own file name.
            assertTrue(zip.getEntry(older.getName()) != null);
        }
        assertFalse(older.exists());
        // Only the older log was sent and deleted. The newest is left in place.
        assertTrue(newest.exists()); // the newest is still being written
    }

    @Test
    public void newDevicesAreBoundAndTheirDataFilesSent() throws Exception {
        Deviceinfor d = new Deviceinfor();
        d.setDeviceId("YA50D7");
        d.setMac("C1:22:33:44:55:66");
        d.setFwVersion("1.0.3");
        d.setHwVersions("2");
        // The device row starts with no bind mark. After the chain its upFlag must read 1.
        AppDatabase.getInstance(context).getDeviceInfoDao().insert(d);
        File older = syncFile("YA50D7-" + user.getId() + "-240101080000.txt", "records 1");
        File newest = syncFile("YA50D7-" + user.getId() + "-240102080000.txt", "records 2");
        runChain("YA50upload.devicesnoredata", 10);

        // The server log must show a bind request for this device id answered with 1.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/device/bind") && l.contains("deviceid=YA50D7") && l.endsWith("-> 1")));
        assertEquals(1, AppDatabase.getInstance(context).getDeviceInfoDao().getDeviceInforOfDeviceId("YA50D7").getUpFlag());
        List<StandInServer.Upload> sent = uploads("upload/compressFile");
        assertEquals(1, sent.size());
        assertEquals("1.0.3", sent.get(0).fields.get("fwVersion"));
        // Only the older data file is sent, zipped under the same name with .zip instead of .txt,
        // and it carries the device's firmware version as a field.
        assertTrue(sent.get(0).files.get(0).endsWith(older.getName().replace(".txt", ".zip")));
        assertFalse(older.exists());
        assertTrue(newest.exists());
    }

    @Test
    public void eventCrashAndUploadLogsAreSentWithTheirTypes() throws Exception {
        syncFile("exceptionlog_android.txt", "java.lang.IllegalStateException: boom");
        // The service start that the welcome screen issues is the one that sends logs.
        assertEquals("YA50upload.updatesnoredata", fromStart.getAction());
        runChain(fromStart, 10);

        List<StandInServer.Upload> sent = uploads("upload/log");
        // Three log uploads go out in this order of type: the event file, the crash log written
        // above, then a log whose text mentions Up_LogUpload.
        assertEquals("-10,-30,-50", sent.stream().map(u -> u.fields.get("type")).collect(Collectors.joining(",")));
        assertTrue(sent.get(0).files.get(0).endsWith("event.txt"));
        assertEquals("java.lang.IllegalStateException: boom", new String(Files.readAllBytes(new File(sent.get(1).files.get(0)).toPath())));
        assertTrue(new String(Files.readAllBytes(new File(sent.get(2).files.get(0)).toPath())).contains("Up_LogUpload"));
    }

    @Test
    public void failedStepsLetTheChainGoOnAndNoUserStopsAtOnce() throws Exception {
        File older = syncFile("D1-" + user.getId() + "-20240101080000-log.txt", "page log 1");
        syncFile("D1-" + user.getId() + "-20240102080000-log.txt", "page log 2");
        // With KEY set to "revoked" the server answers the page-log upload with 9. The older file
        // then stays, yet the chain still reaches its last step and stops the service.
        CurrentApp.KEY = "revoked";
        runChain("YA50upload.uploadlog", 5); // stopped by the last step although every upload was refused
        assertTrue(older.exists());
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/upload/ya50H5Log") && l.endsWith("-> 9")));

        // With no current user, the service stops itself within startCommand, before any looper
        // time passes. Idling 10 s afterwards adds no upload.
        CurrentApp.user = null;
        int before = server.uploads().size();
        ServiceController<UpLoadService> c = Robolectric.buildService(UpLoadService.class, new Intent("YA50upload.uploadlog")).create().startCommand(0, 2);
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(before, server.uploads().size());
    }
}
