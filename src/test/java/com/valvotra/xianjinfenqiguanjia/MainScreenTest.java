/*
 * Robolectric tests that drive the app's main host screen against the shared local API server from
 * AppTestBase. They cover first-tab choice from the server's tab flags, the update dialog,
 * start-up activation and push-token reports, the notification prompt, push-tap routing, back
 * handling in the information web page, the collection page's JavaScript bridge, the older host
 * and the share callback screens. State is shared across tests through the static server,
 * SharedPrefsUtils and AppConfig.USER_ID. The @After hook puts the server's update offer and tab
 * flags back so that each test starts from the same defaults.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxBus;
import com.valvotra.xianjinfenqiguanjia.mvp.information.CollectionJSAndroidInterface;
import com.valvotra.xianjinfenqiguanjia.mvp.information.CollectionWebActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.information.InfoDetailsWebActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.information.InforFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.information.MoreProductWebActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.HousekeeperIntroductionFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.LoanFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.HousekeepDetailsActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.MineFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.MyMessageDetailsActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.BillDetailActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.TallyFragment;
import com.valvotra.xianjinfenqiguanjia.ui.UpdateAppDialog;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;
import com.valvotra.xianjinfenqiguanjia.wxapi.WBShareActivity;
import com.valvotra.xianjinfenqiguanjia.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import apistub.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screens, update offer, start-up reports, push taps, information and collection pages.
 */
public class MainScreenTest extends AppTestBase {
    /**
     * Counter behind signIn's phone numbers; it is static and only grows, so every user registered
     * in this run gets a distinct number.
     */
    private static int phones = 0;

    /**
     * The server is shared by all tests, so an update offer or a hidden tab set by one test would
     * otherwise leak into the next test's launch.
     */
    @After
    public void resetServer() {
        server.offerUpdate(0, false);
        server.setTabs(true, true);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A registered user, signed in as the app does after login. */
    private static String signIn() {
        // The phone is "1397700" plus the counter padded to four digits, so the first call
        // registers 13977000001; past 9999 the number grows to twelve digits.
        String id = server.store().addUser("1397700" + String.format("%04d", ++phones)).id;
        // Both the preference and the static AppConfig.USER_ID are set, so the app sees the same
        // user through either route.
        SharedPrefsUtils.putValue("userid", id);
        AppConfig.USER_ID = id;
        return id;
    }

    /** MainTwoActivity once the app check has put its first tab in place. */
    private static MainTwoActivity openMain() {
        MainTwoActivity main = launch(MainTwoActivity.class);
        // The first tab is placed only after the start-up check answers, so this polls until some
        // fragment is visible in the body container.
        waitUntil(() -> shown(main, R.id.main_two_fl_body) != null);
        return main;
    }

    /** The fragment showing in the container (added, not hidden). */
    private static Fragment shown(FragmentActivity activity, int containerId) {
        // getFragments can be null before any fragment is added, hence the empty-list fallback
        // below.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments == null ? new ArrayList<Fragment>() : fragments) {
            // Tab switches hide fragments rather than remove them, so several can share the
            // container; only the added, non-hidden one counts.
            if (f != null && f.getId() == containerId && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The last dialog of this type shown (fragments show progress dialogs too). */
    private static Dialog dialog(Class<?> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scanning from the newest dialog backward returns the latest of the type, even when
        // progress dialogs were shown after it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The next screen started, which must be of this class. */
    private static Intent next(Class<?> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void pressBack(Activity activity) {
        // A full press is sent, down then up, as a hardware key would deliver it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static boolean checked(Activity a, int id) {
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void mainHostOpensFirstTabSwitchesAndExitsOnDoubleBack() {
        signIn();
        MainTwoActivity main = openMain();
        assertTrue(shown(main, R.id.main_two_fl_body) instanceof HousekeeperIntroductionFragment);
        assertTrue(checked(main, R.id.main_tabbar_homepage));
        // Tabs and expected fragments are paired by index, and the sequence ends on the home tab
        // so the loop finishes back where it started.
        int[] tabs = {R.id.main_tabbar_jizhang, R.id.main_tabbar_zixun, R.id.main_tabbar_mine, R.id.main_tabbar_homepage};
        Class<?>[] pages = {TallyFragment.class, InforFragment.class, MineFragment.class, HousekeeperIntroductionFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertTrue(pages[i].isInstance(shown(main, R.id.main_two_fl_body)));
        }

        // back from a saved bill (AddBillActivity posts it) on another tab: the one tally page, its tab marked
        click(main, R.id.main_tabbar_mine);
        // This posts the event a saved bill sends; settle lets the bus delivery and the fragment
        // transaction run before the checks.
        RxBus.getInstance().post(AppConstant.FORM_ADD_BILL, true);
        settle(100);
        assertTrue(checked(main, R.id.main_tabbar_jizhang));
        assertTrue(shown(main, R.id.main_two_fl_body) instanceof TallyFragment);
        // Counting TallyFragments shows that the switch reused the existing tally page instead of
        // adding a second one.
        int tallies = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tallies += f instanceof TallyFragment ? 1 : 0;
        }
        assertEquals(1, tallies);

        pressBack(main);
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
        // The second back press calls System.exit, so a SecurityManager that throws from checkExit
        // turns the exit into a catchable exception.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // catches the exit
            // All other permission checks are allowed, so the rest of the test is not blocked
            // while this manager is installed.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(main);
            fail("second back within two seconds should exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored even on failure, so later tests can exit and run
            // normally.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabFlagsAndFailedCheckPickTheFirstTab() throws Exception {
        // With the first flag false the home tab is hidden, and the tally tab becomes the first
        // tab and is checked.
        server.setTabs(false, true);
        MainTwoActivity main = openMain();
        assertTrue(shown(main, R.id.main_two_fl_body) instanceof TallyFragment);
        assertTrue(checked(main, R.id.main_tabbar_jizhang));
        assertEquals(View.GONE, main.findViewById(R.id.main_tabbar_homepage).getVisibility());

        // With the second flag false the information tab is hidden, while the home tab stays
        // first.
        server.setTabs(true, false);
        main = openMain();
        assertTrue(shown(main, R.id.main_two_fl_body) instanceof HousekeeperIntroductionFragment);
        assertEquals(View.GONE, main.findViewById(R.id.main_tabbar_zixun).getVisibility());

        // the check cannot reach the server: the tally tab
        String host = System.getProperty("api.host");
        int closedPort;
        // Binding port 0 takes a free port, and closing it at once leaves nothing listening, so
        // the start-up check gets a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("api.host", "http://127.0.0.1:" + closedPort);
        try {
            main = openMain();
        } finally {
            // The host property is put back in finally, so a failed launch cannot leave later
            // requests pointed at the dead port.
            System.setProperty("api.host", host);
        }
        assertTrue(shown(main, R.id.main_two_fl_body) instanceof TallyFragment);
        assertTrue(checked(main, R.id.main_tabbar_jizhang));

        // the check is refused: the tally tab too
        MainTwoActivity[] refused = new MainTwoActivity[1];
        // answering swaps in a 400 reply for the shelves call only while the lambda runs; the
        // one-element array carries the activity out, because a lambda can assign only through an
        // effectively final reference.
        answering("Shelves.AndroidShelves", p -> Reply.fail(400, "系统繁忙"), () -> refused[0] = openMain());
        assertTrue(shown(refused[0], R.id.main_two_fl_body) instanceof TallyFragment);
        assertTrue(checked(refused[0], R.id.main_tabbar_jizhang));
    }

    @Test
    public void updateOfferShowsNotesOnceAndOpensTheDownloadOnce() {
        // Offers an update that is not forced.
        server.offerUpdate(101, false);
        openMain();
        Dialog dialog = dialog(UpdateAppDialog.class);
        assertTrue(dialog.isShowing());
        // catalogue.json app.update_content, each line once
        assertEquals("修复已知问题\r\n优化账单提醒\r\n提升使用体验\r\n", ((TextView) dialog.findViewById(R.id.update_info_gx_text)).getText().toString());
        // In the non-forced offer, the view named update_info_zbgx is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.update_info_zbgx).getVisibility());

        dialog.findViewById(R.id.update_info_ljgx).performClick();
        // Exactly one VIEW intent for the download page must start; after the 300 ms settle, the
        // queue must still be empty, so a second open would fail the test.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(server.pageUrl("download")), view.getData());
        settle(300);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(dialog.isShowing());

        // forced offer: "not now" only closes
        server.offerUpdate(101, true);
        openMain();
        Dialog forced = dialog(UpdateAppDialog.class);
        // A second launch must build a new dialog instance rather than reuse the first.
        assertTrue(forced != dialog && forced.isShowing());
        forced.findViewById(R.id.update_info_zbgx).performClick();
        settle(300);
        assertFalse(forced.isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void startReportsActivationAndPushToken() {
        String userId = signIn();
        // The device token arrives asynchronously from push registration; the test waits for it so
        // the value later reported can be compared.
        waitUntil(() -> !TextUtils.isEmpty(SharedPrefsUtils.getValue("deviceToken")));
        String token = SharedPrefsUtils.getValue("deviceToken");
        // Granting READ_PHONE_STATE lets the app read the device number it reports on activation.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        int before = server.activatedDevices().size();
        openMain();
        // Both reports must land: a new activation entry, and the stored token recorded as this
        // user's push device number.
        waitUntil(() -> server.activatedDevices().size() > before && token.equals(server.pushDeviceNumber(userId)));
        List<String> devices = server.activatedDevices();
        assertEquals(FormatUtil.getUUID(app()), devices.get(devices.size() - 1));

        // phone state refused: activation still reported, with an empty device number
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // after is the count before the second launch, so the new activation sits at that index.
        int after = devices.size();
        openMain();
        waitUntil(() -> server.activatedDevices().size() > after);
        // Without the phone-state permission, activation is still sent, with an empty device
        // number.
        assertEquals("", server.activatedDevices().get(after));
    }

    @Test
    public void notificationPromptOffersSettingsOrNo() {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications disabled in the system are what trigger the prompt on launch.
        shadowOf(nm).setNotificationsEnabled(false);
        openMain();
        Dialog prompt = dialog(NormalDialog.class);
        assertTrue(prompt.isShowing());
        // Declining stores "no" under isNotice; the next launch shows no new prompt, so the latest
        // NormalDialog is still this same instance.
        find(prompt.getWindow().getDecorView(), TextView.class, "禁用").performClick();
        assertEquals("no", SharedPrefsUtils.getValue("isNotice"));
        assertFalse(prompt.isShowing());
        openMain();
        assertSame(prompt, dialog(NormalDialog.class));

        // Clearing isNotice makes the prompt appear again.
        SharedPrefsUtils.putValue("isNotice", "");
        openMain();
        prompt = dialog(NormalDialog.class);
        // Accepting stores "ok" and opens this package's app-details settings page.
        find(prompt.getWindow().getDecorView(), TextView.class, "去开启").performClick();
        assertEquals("ok", SharedPrefsUtils.getValue("isNotice"));
        Intent settings = nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getData().toString());
    }

    /**
     * Builds a custom-open push message whose extras are push_type plus key/value pairs, then
     * hands it to the PushAgent click handler as a real tap would.
     */
    private static void tapPush(String type, String... extras) {
        UMessage msg = new UMessage();
        msg.after_open = UMessage.AFTER_OPEN_GO_CUSTOM;
        msg.extra = new HashMap<>();
        msg.extra.put("push_type", type);
        // Extras are read in pairs, and an odd trailing key is ignored because of the i + 1 bound.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            msg.extra.put(extras[i], extras[i + 1]);
        }
        PushAgent.getInstance(app()).getNotificationClickHandler().handleMessage(app(), msg);
    }

    @Test
    public void pushTapsOpenTheScreenOfTheirType() {
        signIn();
        // Type 0 opens the message details screen with push_id as msgid.
        tapPush("0", "push_id", "m70");
        assertEquals("m70", next(MyMessageDetailsActivity.class).getStringExtra("msgid"));

        // Type 1 opens the product screen with prod_id as mid, and reports the tap to the server
        // under push_id m71.
        tapPush("1", "push_id", "m71", "prod_id", "3");
        assertEquals("3", next(HousekeepDetailsActivity.class).getStringExtra("mid"));
        waitUntil(() -> server.clickedMessageIds().contains("m71"));

        // Type 2 opens the bill screen, and here the id recorded as clicked is bill_id b72, not
        // push_id.
        tapPush("2", "push_id", "m72", "bill_id", "b72");
        assertEquals("b72", next(BillDetailActivity.class).getStringExtra(AppConstant.BILL_ID));
        waitUntil(() -> server.clickedMessageIds().contains("b72"));

        // An unknown type starts no screen.
        tapPush("9", "push_id", "m79");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void informationTabShowsItsPageAndBackGoesBackInIt() {
        signIn();
        MainTwoActivity main = openMain();
        click(main, R.id.main_tabbar_zixun);
        // The page's WebView is found by type within the shown fragment's view.
        WebView web = (WebView) find(shown(main, R.id.main_two_fl_body).getView(), WebView.class, null);
        waitUntil(() -> server.pageUrl("information").equals(shadowOf(web).getLastLoadedUrl()));
        // Two history entries make goBack possible, so the first back press must go back in the
        // page instead of counting toward exit.
        shadowOf(web).pushEntryToHistory(server.pageUrl("information"));
        shadowOf(web).pushEntryToHistory(server.pageUrl("article"));
        pressBack(main);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(ShadowToast.showedToast("再按一次退出程序"));
        // With the history used up, the second press leaves goBack invocations at one and falls
        // through to the exit toast.
        pressBack(main);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
    }

    @Test
    public void collectionPageCallsOpenScreens() {
        // The page address is passed under the collectionurl extra.
        Intent open = new Intent(app(), CollectionWebActivity.class).putExtra("collectionurl", server.pageUrl("collection"));
        CollectionWebActivity page = launch(CollectionWebActivity.class, open);
        WebView web = (WebView) find(page.findViewById(R.id.mywebview_linlayout), WebView.class, null);
        assertEquals(server.pageUrl("collection"), shadowOf(web).getLastLoadedUrl());
        // The bridge object is the one the page registered under the JavaScript name "android".
        CollectionJSAndroidInterface js = (CollectionJSAndroidInterface) shadowOf(web).getJavascriptInterface("android");

        js.gotoLoanDetails(server.pageUrl("guide"));
        assertEquals(server.pageUrl("guide"), next(InfoDetailsWebActivity.class).getStringExtra("infoweburl"));
        js.gotoAboutProUrl("4");
        assertEquals("4", next(HousekeepDetailsActivity.class).getStringExtra("mid"));
        // gotoMoreProUrl takes "url,title" and splits it at the comma into moreurl and moretitle.
        js.gotoMoreProUrl(server.pageUrl("more") + ",更多攻略");
        Intent more = next(MoreProductWebActivity.class);
        assertEquals(server.pageUrl("more"), more.getStringExtra("moreurl"));
        assertEquals("更多攻略", more.getStringExtra("moretitle"));
        // closetMyActivity finishes the hosting page.
        js.closetMyActivity();
        assertTrue(page.isFinishing());
    }

    @Test
    public void olderHostShowsItsTabs() {
        // The older host lays out four bottom tabs, opens on LoanFragment, and its fourth tab
        // (index 3) shows MineFragment.
        MainActivity main = launch(MainActivity.class);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_bottom);
        assertEquals(4, tabs.getChildCount());
        assertTrue(shown(main, R.id.fl_body) instanceof LoanFragment);
        tabs.getChildAt(3).performClick();
        settle(100);
        assertTrue(shown(main, R.id.fl_body) instanceof MineFragment);
    }

    @Test
    public void shareCallbacksStart() {
        // setup runs create, start and resume; both callback screens finish themselves when
        // started without share data.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
