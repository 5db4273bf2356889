/*
 * Walks the screens reached from MainActivity's avatar the way a logged-in user would, checking
 * both the screens and the StandInServer account each action changes. Most tests start from
 * loggedIn, which makes the local user row, CurrentApp.user and the server account agree on a
 * phone number. They then move from screen to screen with openMeMain and open, which click a view
 * and rebuild the recorded intent. Camera, crop, album and Facebook login replies are delivered
 * with receiveResult, and a wait covers each server round trip before the account is checked. The
 * last section covers refusal paths: the cancellation confirm ignores back, and a rejected key
 * shows a failure dialog and keeps the account.
 */
package com.drasara.ya50.app.me;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcelable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasara.baseapp.Constants;
import com.drasara.baseapp.activity.PrivacyWebActivity;
import com.drasara.baseapp.activity.WebTitleH5Activity;
import com.drasara.baseapp.app.CurrentApp;
import com.drasara.baseapp.db.AppDatabase;
import com.drasara.baseapp.entity.AppUser;
import com.drasara.login.actvity.ReplacePhoneActivity;
import com.drasara.stub.server.Accounts;
import com.drasara.stub.server.StandInQQGraph;
import com.drasara.stub.server.StandInServer;
import com.drasara.ya50.AppTestBase;
import com.drasara.ya50.R;
import com.drasara.ya50.app.bound.WearYA50Step2Activity;
import com.drasara.ya50.app.main.MainActivity;

import com.facebook.AccessToken;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" screens' jobs, from the main screen's avatar, against the stand-in server; then rules they rest on. */
public class MeJobsTest extends AppTestBase {

    /**
     * Eleven digits. The account manager shows it masked, keeping the first three and last four
     * digits with four asterisks between them.
     */
    static final String PHONE = "13800138000";

    /** A logged-in user with a phone, as after a phone login; the main screen is open. */
    protected AppUser loggedIn(String nickname) {
        AppUser user = storeLoggedInUser(nickname);
        user.setPhone(PHONE);
        // The phone goes on the server account too, so data the screens fetch from the server
        // matches the local row.
        server.accountByKey(user.getLoginKey()).phone = PHONE;
        // Inserting again replaces the stored user, as StartChainTest checks, so the row now
        // carries the phone.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
        CurrentApp.user = user;
        return user;
    }

    /** MeMain opened from the main screen's avatar. */
    protected ActivityController<MeMainActivity> openMeMain() {
        // Built directly rather than through the launcher, so no key login runs before these
        // tests.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.roundImageButtonView2).performClick();
        return Robolectric.buildActivity(MeMainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Clicks a view of `from` and starts the screen it opened. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class first makes a wrong target fail here with both names shown, not later
        // in a cast.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    protected static String text(Object from, int id) {
        // Anything that is not an Activity is cast to Dialog, so other types throw
        // ClassCastException.
        View v = from instanceof Activity ? ((Activity) from).findViewById(id) : ((Dialog) from).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Taps the wheel item showing `value`, then the dialog's confirm button. */
    static void pick(int wheelId, String value) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The wheel's first child holds one TextView per item, and the value must match an item's
        // text exactly.
        ViewGroup items = (ViewGroup) ((ViewGroup) d.findViewById(wheelId)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (value.equals(((TextView) items.getChildAt(i)).getText().toString())) items.getChildAt(i).performClick();
        }
        // Every matching item is clicked. If none matches, confirm is still pressed with the wheel
        // left as it was.
        d.findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void meMainShowsUserCopiesUidOpensScreensAndReportsLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(114.25);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A GPS fix at latitude 22.5 and longitude 114.25, with location permission granted, for
        // MeMain to report.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AppUser user = loggedIn("Tom");

        MeMainActivity me = openMeMain().get();
        assertEquals("UID:" + user.getId(), text(me, R.id.textView4));
        assertEquals("Tom", text(me, R.id.textView));
        Accounts.Account account = server.accountByKey(user.getLoginKey());
        // The server keeps the coordinates as text, so "22.5" is compared as a string.
        waitFor(() -> "22.5".equals(account.attach.get("latitude")), 5000);
        assertEquals("114.25", account.attach.get("longitude"));

        me.findViewById(R.id.textView4).performClick();
        ClipboardManager cm = app.getSystemService(ClipboardManager.class);
        // The copied text holds the bare id, without the "UID:" prefix shown on screen.
        assertEquals("" + user.getId(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        me.findViewById(R.id.cjwt).performClick();
        Intent faq = shadowOf(me).getNextStartedActivity();
        assertEquals(WebTitleH5Activity.class.getName(), faq.getComponent().getClassName());
        assertEquals(Constants.UrlGet.H5_QA, faq.getStringExtra("url"));
        // ids[i] must open screens[i], so the two arrays stay in step by index.
        int[] ids = {R.id.yjfk, R.id.gywm, R.id.roundImageButtonView2, R.id.zhgl};
        Class<?>[] screens = {MeFeedbackActivity.class, AboutActivity.class, UserInfoActivity.class, AccountManagerActivity.class};
        for (int i = 0; i < ids.length; i++) {
            me.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void userInfoSavesProfileAndHeadOnLeaving() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Camera permission and mounted external storage are set before the head is changed, which
        // reaches the capture intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppUser user = loggedIn("Tom");
        ActivityController<MeMainActivity> meController = openMeMain();
        ActivityController<UserInfoActivity> c = open(meController.get(), R.id.roundImageButtonView2, UserInfoActivity.class);
        // MeMain is paused, as it would be behind UserInfo, and is resumed before UserInfo is
        // left.
        meController.pause();
        UserInfoActivity ui = c.get();

        ((EditText) ui.findViewById(R.id.nameText)).setText("Jerry");
        // Age and height share the wheelviewheight wheel, while weight and gender share
        // wheelviewweight.
        ui.findViewById(R.id.nl).performClick();
        pick(R.id.wheelviewheight, "30");
        ui.findViewById(R.id.sg).performClick();
        pick(R.id.wheelviewheight, "175");
        ui.findViewById(R.id.tz).performClick();
        pick(R.id.wheelviewweight, "68");
        ui.findViewById(R.id.xb).performClick();
        pick(R.id.wheelviewweight, ui.getString(R.string.male));
        // The age shows at once with the sui string appended, before anything is saved.
        assertEquals("30" + ui.getString(R.string.sui), text(ui, R.id.nianlingText));

        ui.findViewById(R.id.ghtx).performClick();
        // button1 in the dialog asks for the camera, and its OK result leads straight to a crop
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        Intent camera = shadowOf(ui).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(ui).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(ui).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        // The crop reply carries the 320x320 bitmap in the "data" extra.
        shadowOf(ui).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        meController.resume();
        // Leaving through btn_left sends the profile and head, and the server account is then
        // checked field by field.
        ui.findViewById(R.id.btn_left).performClick();
        assertTrue(ui.isFinishing());
        Accounts.Account account = server.accountByKey(user.getLoginKey());
        waitFor(() -> account.photoUrl != null && "Jerry".equals(account.nickname), 5000);
        assertEquals(30, account.age);
        assertEquals(175, account.height);
        assertEquals(68f, account.weight, 0.01);
        // Picking the male string stores gender 1.
        assertEquals(1, account.gender);
        // The local row takes the photo URL that the server assigned to the upload.
        waitFor(() -> account.photoUrl.equals(AppDatabase.getInstance(ui).getUserDao().getUser().getPhotoUrl()), 5000);
        assertEquals("Jerry", AppDatabase.getInstance(ui).getUserDao().getUser().getNickname());
        waitFor(() -> "Jerry".equals(text(meController.get(), R.id.textView)), 5000);
        // both screens then show the head that Glide loaded from the server's photoUrl
        waitFor(() -> !showsPlaceholder(meController.get()), 5000);
        // Reopening UserInfo checks that it also loads the saved head, not only MeMain.
        UserInfoActivity again = open(meController.get(), R.id.roundImageButtonView2, UserInfoActivity.class).get();
        waitFor(() -> !showsPlaceholder(again), 5000);
    }

    /** Whether a screen's head image is still the placeholder. */
    static boolean showsPlaceholder(Activity screen) {
        ImageView head = screen.findViewById(R.id.roundImageButtonView2);
        // Returns true while the drawable was created from the myortrait resource, which a loaded
        // head image replaces.
        return shadowOf(head.getDrawable()).getCreatedFromResId() == R.drawable.myortrait;
    }

    /**
     * Runs with the zh-rCN qualifiers. In this locale the email row is hidden and logout opens
     * LoginChinaMainActivity, while tests without the qualifiers expect LoginOtherMainActivity.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void accountManagerListsBindsUnbindsLogsOutAndOpensCancellation() {
        AppUser user = loggedIn("Tom");
        // binds maps a platform number to {open id, display name}. Key 1 is the one shown in
        // wxtext; keys 2 and 4 hold the QQ and Facebook binds in later tests.
        server.accountByKey(user.getLoginKey()).binds.put(1, new String[]{"wx-open-id", "TomWx"});
        AccountManagerActivity am = open(openMeMain().get(), R.id.zhgl, AccountManagerActivity.class).get();
        // wxtext shows the bound name only after the account manager's fetch from the server.
        waitFor(() -> "TomWx".equals(text(am, R.id.wxtext)), 5000);
        assertEquals("138****8000", text(am, R.id.phonetext));
        assertEquals(View.GONE, am.findViewById(R.id.emaillayout).getVisibility());

        server.accountByKey(user.getLoginKey()).nickname = "Tom2";   // changed on another phone
        am.findViewById(R.id.wx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right1).performClick();
        // After the unbind is confirmed, wxtext falls back to the bind string.
        waitFor(() -> am.getString(R.string.bind).equals(text(am, R.id.wxtext)), 5000);
        assertTrue(server.accountByKey(user.getLoginKey()).binds.isEmpty());
        // The unbind also refreshes the local user from the server, which is why the nickname
        // changed remotely appears here.
        assertEquals("Tom2", AppDatabase.getInstance(am).getUserDao().getUser().getNickname());

        am.findViewById(R.id.zx).performClick();
        assertEquals(CancellationActivity.class.getName(), shadowOf(am).getNextStartedActivity().getComponent().getClassName());
        am.findViewById(R.id.tc).performClick();
        assertEquals("com.drasara.login.actvity.LoginChinaMainActivity", shadowOf(am).getNextStartedActivity().getAction());
        // Logout deletes the local user, starts the login screen by action and finishes.
        assertNull(AppDatabase.getInstance(am).getUserDao().getUser());
        assertTrue(am.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void accountManagerBindsAPhoneThenOffersToReplaceIt() {
        // No phone is stored here, so sjh opens BindingPhoneActivity. Once a phone is bound, the
        // same view offers replacement instead.
        AppUser user = storeLoggedInUser("Tom");
        CurrentApp.user = user;
        AccountManagerActivity am = open(openMeMain().get(), R.id.zhgl, AccountManagerActivity.class).get();
        BindingPhoneActivity bp = open(am, R.id.sjh, BindingPhoneActivity.class).get();
        ((EditText) bp.findViewById(R.id.phone)).setText("13900139000");
        bp.findViewById(R.id.codebtn).performClick();
        // The code is read from the server's record of the last code sent to that number.
        waitFor(() -> server.lastCode("13900139000") != null, 5000);
        ((EditText) bp.findViewById(R.id.code)).setText(server.lastCode("13900139000"));
        bp.findViewById(R.id.login).performClick();
        waitFor(() -> bp.isFinishing(), 5000);
        assertEquals("13900139000", server.accountByKey(user.getLoginKey()).phone);
        assertEquals("13900139000", AppDatabase.getInstance(bp).getUserDao().getUser().getPhone());

        // Back on the account manager, the new number appears masked in the same form, first three
        // and last four digits kept.
        waitFor(() -> "139****9000".equals(text(am, R.id.phonetext)), 5000);
        am.findViewById(R.id.sjh).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right1).performClick();
        assertEquals(ReplacePhoneActivity.class.getName(), shadowOf(am).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void accountManagerBindsFacebook() throws Exception {
        // the platform starts the SDK's manifest provider with the process; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.drasara.ya50.FacebookInitProvider");
        AppUser user = storeLoggedInUser("Tom");
        user.setEmail("tom@example.com");
        // An email is set on both the local user and the server account so the account manager
        // fills emailText.
        server.accountByKey(user.getLoginKey()).email = "tom@example.com";
        CurrentApp.user = user;
        AccountManagerActivity am = open(openMeMain().get(), R.id.zhgl, AccountManagerActivity.class).get();
        waitFor(() -> "tom@example.com".equals(text(am, R.id.emailText)), 5000);
        am.findViewById(R.id.facebooklayout).performClick();
        // The Facebook row starts the SDK's FacebookActivity for a result, and the test answers
        // that request itself.
        ShadowActivity.IntentForResult started = shadowOf(am).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());
        // FacebookActivity's reply: LoginClient.Result (package-private in the SDK) for the request it was given
        Object request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        Class<?> requestClass = Class.forName("com.facebook.login.LoginClient$Request");
        // Application id and permissions are copied from the request. The third argument is the
        // user id that the bind then sends.
        AccessToken token = new AccessToken("token", (String) call(requestClass, request, "getApplicationId"), "fb-tom",
                (Set<String>) call(requestClass, request, "getPermissions"), Collections.emptySet(), Collections.emptySet(), null, null, null, null);
        Method create = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", requestClass, AccessToken.class);
        create.setAccessible(true);
        shadowOf(am).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) create.invoke(null, request, token)));
        waitFor(() -> "fb-tom".equals(text(am, R.id.facebookText)), 5000);
        // The bind result lands under key 4 of the account's binds.
        assertEquals("fb-tom", server.accountByKey(user.getLoginKey()).binds.get(4)[0]);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void accountManagerBindsQQWithItsUnionid() throws Exception {
        startQQGraph();
        AppUser user = loggedIn("Tom");
        AccountManagerActivity am = open(openMeMain().get(), R.id.zhgl, AccountManagerActivity.class).get();
        am.findViewById(R.id.qq).performClick();
        // The openid is read back from the qq_stand_in preferences after the click.
        String openId = am.getSharedPreferences("qq_stand_in", 0).getString("openid", null);
        // The label is "QQ" plus the first six characters of the openid, so "abcdef123" would show
        // as "QQabcdef".
        waitFor(() -> ("QQ" + openId.substring(0, 6)).equals(text(am, R.id.qqtext)), 5000);
        assertEquals(openId, server.accountByKey(user.getLoginKey()).binds.get(2)[0]);
        String unionid = "unionid=" + StandInQQGraph.unionId(openId);
        // The bind request must carry the unionid that StandInQQGraph derives from the openid.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/user/bind") && l.contains(unionid)));
    }

    private static Object call(Class<?> owner, Object target, String name) throws Exception {
        // getDeclaredMethod finds only methods declared on owner itself, private ones included.
        // Inherited methods are not found.
        Method m = owner.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(target);
    }

    @Test
    public void cancellationNeedsTheTickAndDeletesTheAccount() {
        AppUser user = loggedIn("Tom");
        AccountManagerActivity am = open(openMeMain().get(), R.id.zhgl, AccountManagerActivity.class).get();
        CancellationActivity cancel = open(am, R.id.zx, CancellationActivity.class).get();
        // The login view stays disabled until checkbox1 is ticked.
        assertFalse(cancel.findViewById(R.id.login).isEnabled());
        cancel.findViewById(R.id.checkbox1).performClick();
        cancel.findViewById(R.id.login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right1).performClick();
        waitFor(() -> cancel.isFinishing(), 5000);
        // A null account here means the server deleted it.
        assertNull(server.accountByKey(user.getLoginKey()));
        assertNull(AppDatabase.getInstance(cancel).getUserDao().getUser());
        // Without zh-rCN qualifiers, cancellation opens LoginOtherMainActivity by action.
        assertEquals("com.drasara.login.actvity.LoginOtherMainActivity", shadowOf(cancel).getNextStartedActivity().getAction());
    }

    @Test
    public void feedbackSendsTextAndPhoto() throws Exception {
        AppUser user = loggedIn("Tom");
        MeFeedbackActivity fb = open(openMeMain().get(), R.id.yjfk, MeFeedbackActivity.class).get();
        fb.findViewById(R.id.tc).performClick();
        // Submitting with empty text shows the qxtxyjnr8f6f toast.
        assertEquals(fb.getString(R.string.qxtxyjnr8f6f), ShadowToast.getTextOfLatestToast());

        File photo = new File(fb.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A real PNG file on disk, since the album reply passes only its file URI.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        fb.findViewById(R.id.button).performClick();
        // button2 in the chooser dialog picks from the album through ACTION_PICK.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        Intent album = shadowOf(fb).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(fb).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // layout1 becomes visible once a photo is attached.
        assertEquals(View.VISIBLE, fb.findViewById(R.id.layout1).getVisibility());

        ((EditText) fb.findViewById(R.id.edittext)).setText("The report page is blank");
        fb.findViewById(R.id.tc).performClick();
        waitFor(() -> fb.getString(R.string.tjcg423b).equals(ShadowToast.getTextOfLatestToast()), 5000);
        List<StandInServer.Upload> uploads = server.uploads();
        // The newest upload is the last one in the list.
        StandInServer.Upload up = uploads.get(uploads.size() - 1);
        assertEquals("app/feedback2", up.endpoint);
        assertEquals(user.getId(), up.accountId);
        assertEquals("The report page is blank", up.fields.get("content"));
        // The feedback goes as type "3", with the text in "content" and exactly one file.
        assertEquals("3", up.fields.get("type"));
        assertEquals(1, up.files.size());
        // After the success toast, the text box is emptied.
        assertEquals("", text(fb, R.id.edittext));
    }

    @Test
    public void aboutShowsVersionClearsCacheAndOpensPrivacyAndAppInfo() throws Exception {
        loggedIn("Tom");
        Application app = RuntimeEnvironment.getApplication();
        try (RandomAccessFile f = new RandomAccessFile(new File(app.getExternalCacheDir(), "big.bin"), "rw")) {
            // A file of 3 * 1024 * 1024 = 3,145,728 bytes in the external cache makes the screen
            // show "3M". After qkhc it shows "0M".
            f.setLength(3 * 1024 * 1024);
        }
        AboutActivity about = open(openMeMain().get(), R.id.gywm, AboutActivity.class).get();
        assertEquals("V1.0.29", text(about, R.id.version));
        assertEquals("3M", text(about, R.id.size));
        about.findViewById(R.id.qkhc).performClick();
        assertEquals("0M", text(about, R.id.size));
        assertEquals(about.getString(R.string.qingliwanbi), ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.ystk).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Constants.UrlGet.H5_AGREEMENT, privacy.getStringExtra("url"));

        AppInfoActivity info = open(about, R.id.gyapp, AppInfoActivity.class).get();
        assertEquals("V1.0.29", text(info, R.id.textViewwzbb));
        info.findViewById(R.id.device_id).performClick();
        assertEquals(WearYA50Step2Activity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // device_id opens WearYA50Step2Activity and finishes the info screen.
        assertTrue(info.isFinishing());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void cancellationConfirmIgnoresBackAndARefusalShowsItsDialog() {
        AppUser user = loggedIn("Tom");
        AccountManagerActivity am = open(openMeMain().get(), R.id.zhgl, AccountManagerActivity.class).get();
        CancellationActivity cancel = open(am, R.id.zx, CancellationActivity.class).get();
        cancel.findViewById(R.id.checkbox1).performClick();
        cancel.findViewById(R.id.login).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.onBackPressed();
        // Back does not close the confirm dialog.
        assertTrue(confirm.isShowing());

        server.accountByKey(user.getLoginKey()).loginKey = "signed-in-elsewhere";   // the app's key is no longer valid
        confirm.findViewById(R.id.btn_right1).performClick();
        // A different latest dialog means the failure answer has been shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm, 5000);
        assertEquals(cancel.getString(R.string.zhzxsb), text(ShadowDialog.getLatestDialog(), R.id.titleText));
        assertFalse(cancel.isFinishing());
        // After the refusal the screen stays open and the local user is kept.
        assertNotNull(AppDatabase.getInstance(cancel).getUserDao().getUser());
    }
}
