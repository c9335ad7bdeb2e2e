/*
 * Robolectric tests for the Mine tab and its screens: message list and badge, profile edits and
 * avatar upload, settings, login password and security code, about us, and feedback. They run
 * against the local API server and the Mine state the server keeps in its store. Each test signs
 * in a freshly registered user. The helpers lay out RecyclerViews so rows exist to tap, drive
 * dialog sheets, and answer camera, album and crop requests by writing real JPEG data. Failure
 * branches point api.host at an unreachable port or swap in failing handlers, and restore them in
 * finally.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.mvp.information.CollectionWebActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.login.LoginActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.*;
import com.valvotra.xianjinfenqiguanjia.ui.AboutKeFuDialog;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;

import apistub.ApiStubServer;
import apistub.MineOps;
import apistub.Reply;
import apistub.Store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab, messages, profile, settings, security, about us and feedback (stand-in: MineOps). */
public class MineTest extends AppTestBase {
    /**
     * Counter behind signIn's phone numbers, so each test registers a new user.
     */
    private static int seq;

    private static Store.User signIn() {
        // "1377" plus the counter padded to seven digits; the first call gives 13770000001.
        Store.User u = server.store().addUser(String.format("1377%07d", ++seq));
        // A known login password lets the password tests verify with "abc123".
        u.loginPwd = "abc123";
        AppConfig.USER_ID = u.id;
        SharedPrefsUtils.putValue("userid", u.id);
        // The phone is stored too, because screens such as the profile show it from preferences.
        SharedPrefsUtils.putValue(AppConfig.USER_PHONE, u.phone);
        return u;
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static MineOps.State mine() {
        // Reads the Mine state the server keeps in its shared store.
        return MineOps.state(server.store());
    }

    /**
     * Returns the view's visibility constant, not a boolean.
     */
    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** The main screen, on the Mine tab once the start check has picked the first tab. */
    private static MainTwoActivity openMine() {
        MainTwoActivity main = launch(MainTwoActivity.class);
        // Clicking the Mine tab before the start check has placed the first fragment would race
        // that placement, so this waits for any fragment first.
        waitUntil(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        click(main, R.id.main_tabbar_mine);
        return main;
    }

    private static void drain() {
        while (shadowOf(app()).getNextStartedActivity() != null) ;
    }

    /** Binds every row, then taps one. */
    private static void clickRow(Activity a, int id, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // Rows arrive from the server asynchronously, so this waits until the wanted position
        // exists.
        waitUntil(() -> rv.getAdapter().getItemCount() > position);
        // Exact 1080 × 20000 sizing makes the RecyclerView bind every row, so
        // findViewHolderForAdapterPosition is non-null for any loaded position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the tasks the click posted on the main looper before returning.
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void tap(View root, String text) {
        // Finds a view by its text under root, clicks it, and lets the posted work run.
        find(root, TextView.class, text).performClick();
        idle();
    }

    private static void chooseSheetItem(int position) {
        ((ListView) find(dialogView(), ListView.class, null)).performItemClick(null, position, position);
        idle();
    }

    /** Registers an app that answers the intent's action (and data type), as the phone's own apps would. */
    private static void installApp(String name, String action, String type) throws Exception {
        ComponentName app = new ComponentName(name, name + ".Main");
        // The DEFAULT category is required for an implicit startActivity to resolve to this
        // activity; the data type is added only when given.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            filter.addDataType(type);
        }
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Answers the screen's last request as its app would: a picture written where EXTRA_OUTPUT says, RESULT_OK. */
    private static void answer(Activity a, Intent result) throws IOException {
        // Takes the request the screen made for a result; if the request carries EXTRA_OUTPUT, a
        // JPEG is written there first, so the screen finds a complete file when RESULT_OK arrives.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            writePicture(app().getContentResolver().openOutputStream(out));
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    private static void writePicture(OutputStream out) throws IOException {
        // A 60 × 40 bitmap compressed as a JPEG at quality 90; the stream is closed so the file is
        // complete.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    @Test
    public void mineTabShowsUserBadgeMenuAndHeader() {
        Store.User u = signIn();
        mine().profile(u.id).nickname = "小明";
        // The one added message, together with those the new user already has, must make the badge
        // read 3.
        mine().addMessage(u.id, "0", "提醒", "", "hi");
        MainTwoActivity main = openMine();
        waitUntil(() -> "3".equals(text(main, R.id.tv_msg_count)) && "小明".equals(text(main, R.id.tv_name)));
        assertEquals(u.phone, text(main, R.id.tv_phone));
        drain();
        // Row 2 of the bottom menu opens the collection page; the menu has seven rows.
        clickRow(main, R.id.rv_bottom, 2);
        assertEquals(server.pageUrl("collect"), started(CollectionWebActivity.class).getStringExtra("collectionurl"));
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.rv_bottom)).getAdapter().getItemCount());
        click(main, R.id.rl_can_count_msg);
        started(MyMsgActivity.class);
        click(main, R.id.ll_bill_all);
        // follow opens the started screen, whose order pager has six pages.
        ViewPager vp = (ViewPager) follow(started(LoanOrderActivity.class)).findViewById(R.id.vp);
        assertEquals(6, vp.getAdapter().getCount());
    }

    @Test
    public void messagesOpenByTypeAndGetRead() {
        Store.User u = signIn();
        MyMsgActivity msg = launch(MyMsgActivity.class);
        // The first message opens the product screen with mid 101 and marks it read, leaving one
        // unread.
        clickRow(msg, R.id.rv, 0);
        assertEquals("101", started(HousekeepDetailsActivity.class).getStringExtra("mid"));
        waitUntil(() -> mine().unread(u.id) == 1);
        clickRow(msg, R.id.rv, 1);
        // The second message opens its details screen, whose HTML uses the server's picture
        // address as an img src; reading it leaves nothing unread.
        MyMessageDetailsActivity detail = follow(started(MyMessageDetailsActivity.class));
        waitUntil(() -> "系统消息".equals(text(detail, R.id.mymessage_details_titles_tv)));
        String html = shadowOf((WebView) detail.findViewById(R.id.mymessage_details_webview))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("src=\"" + server.picUrl("welcome.png")));
        assertEquals(0, mine().unread(u.id));
    }

    @Test
    public void profileNicknameSexAndBothAvatarWays() throws Exception {
        Store.User u = signIn();
        MainTwoActivity main = openMine();
        PersonInfoActivity info = launch(PersonInfoActivity.class);
        waitUntil(() -> u.phone.equals(text(info, R.id.tv_phone)));
        // Typing a nickname saves it on the server, and the Mine tab's name updates too.
        type(info, R.id.et_name, "阿花");
        waitUntil(() -> "阿花".equals(mine().profile(u.id).nickname) && "阿花".equals(text(main, R.id.tv_name)));
        click(info, R.id.rl_sex);
        // Sheet item 1 stores sex "0", shown as 男.
        chooseSheetItem(1);
        waitUntil(() -> "0".equals(mine().profile(u.id).sex) && "男".equals(text(info, R.id.tv_sex)));
        drain();
        click(info, R.id.rl_touxiang);
        ChooseTouActivity choose = follow(started(ChooseTouActivity.class));
        // Preset avatar row 1 sets the logo to avatar2.png and closes the chooser.
        clickRow(choose, R.id.rv, 1);
        waitForToast("修改成功");
        assertEquals(server.picUrl("avatar2.png"), mine().profile(u.id).logo);
        assertTrue(choose.isFinishing());

        // a camera or album picture, cropped by the crop app and uploaded; the picture shown on the profile must stay usable
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        installApp("camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        installApp("gallery", Intent.ACTION_PICK, "image/*");
        installApp("crop", "com.android.camera.action.CROP", "image/*");
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        writePicture(new FileOutputStream(photo));
        // Way 0 takes a photo, so its answer carries no data and the JPEG goes to EXTRA_OUTPUT;
        // way 1 picks from the album, so its answer carries photo.jpg. The second answer is the
        // crop.
        for (int way = 0; way < 2; way++) { // 拍照, 从相册选择
            String before = mine().profile(u.id).logo;
            ActivityController<ChooseTouActivity> controller = Robolectric.buildActivity(ChooseTouActivity.class).setup();
            choose = controller.get();
            click(choose, R.id.ll_zhaoxiang);
            chooseSheetItem(way);
            answer(choose, way == 0 ? new Intent() : new Intent().setData(Uri.fromFile(photo)));
            answer(choose, new Intent());
            // Success means the logo changed from its value before this round and the server
            // received a non-empty upload.
            waitUntil(() -> !before.equals(mine().profile(u.id).logo));
            assertTrue(mine().profile(u.id).uploadedBytes > 0);
            // The chooser is torn down fully, so the check below sees whether destroying it
            // recycled the bitmap still shown on the profile.
            controller.pause().stop().destroy();
        }
        settle(100);
        ImageView head = (ImageView) info.findViewById(R.id.civ_touxiang);
        assertFalse(((BitmapDrawable) head.getDrawable()).getBitmap().isRecycled());
    }

    @Test
    public void settingsNoticeReviewCacheAndShare() throws Exception {
        Store.User u = signIn();
        SetActivity set = launch(SetActivity.class);
        // Settings are loaded from the server before the toggle state is read.
        waitUntil(() -> "1".equals(set.push_remind));
        assertEquals(View.VISIBLE, shown(set, R.id.rl5));
        drain();
        click(set, R.id.rl1);
        ManageNoticeActivity notice = follow(started(ManageNoticeActivity.class));
        // The notice screen is opened with IS_NOTICE true, matching the loaded setting.
        assertTrue(notice.getIntent().getBooleanExtra("IS_NOTICE", false));
        // Turning the toggle off saves pushRemind "0" on the server.
        click(notice, R.id.toggle_button);
        waitForToast("已关闭提醒");
        assertEquals("0", mine().profile(u.id).pushRemind);
        click(set, R.id.rl4);
        assertEquals(server.pageUrl("haoping"), started(ProductWebViewActivity.class).getStringExtra("mweburl"));
        // A file in the cache directory shows the clear action really deletes files once
        // confirmed.
        File junk = new File(set.getCacheDir(), "junk");
        new FileOutputStream(junk).close();
        click(set, R.id.rl3);
        tap(dialogView(), "确定");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("清除"));
        assertFalse(junk.exists());
        click(set, R.id.rl5);
        // The WeChat option only reports that the client is missing; the Weibo option must not
        // report a failed share.
        dialogView().findViewById(R.id.weixin_friend).performClick();
        waitForToast("您尚未安装微信客户端");
        dialogView().findViewById(R.id.weibo_friend).performClick();
        tap(dialogView(), "新浪微博");
        assertFalse(ShadowToast.showedToast("分享失败"));
    }

    @Test
    public void accountSecurityLabelAndLogout() {
        signIn();
        AccountSecurityActivity acc = launch(AccountSecurityActivity.class);
        // A user without a security code sees the label that offers to set one.
        waitUntil(() -> "设置安全密码".equals(text(acc, R.id.zccount_srcurity_anquanma_tv)));
        drain();
        click(acc, R.id.rl_security);
        // The security row opens the new-password screen with setStatus "2".
        assertEquals("2", started(SetNewPwdActivity.class).getStringExtra("setStatus"));
        // Confirming logout clears both the static user id and the stored one, and opens login.
        click(acc, R.id.tv_logout);
        tap(dialogView(), "确定");
        started(LoginActivity.class);
        assertEquals("", AppConfig.USER_ID);
        assertEquals("", SharedPrefsUtils.getValue("userid"));
    }

    @Test
    public void loginPasswordForgottenAndChanged() {
        Store.User u = signIn();
        // With pwdStatus "1", the forgotten-password link leads to SMS verification, and the
        // server's last code passes it.
        click(open(SecurityVerifyPwdActivity.class, "pwdStatus", "1"), R.id.tv_forget_pwd);
        SecurityVerifySmsActivity sms = follow(started(SecurityVerifySmsActivity.class));
        click(sms, R.id.btn_countdown);
        waitUntil(() -> server.lastSmsCode(u.phone) != null);
        type(sms, R.id.et_pwd, server.lastSmsCode(u.phone));
        click(sms, R.id.tv_next);
        assertEquals("1", started(SetNewPwdActivity.class).getStringExtra("setStatus"));

        // Verifying the current password, then setting a new one, signs the user out and changes
        // the stored password.
        SecurityVerifyPwdActivity verify = open(SecurityVerifyPwdActivity.class, "pwdStatus", "1");
        type(verify, R.id.et_pwd, "abc123");
        click(verify, R.id.tv_next);
        SetNewPwdActivity set = follow(started(SetNewPwdActivity.class));
        type(set, R.id.set_new_pwd_edit, "newpw1");
        type(set, R.id.set_new_pwd_edit2, "newpw1");
        click(set, R.id.tv_next);
        started(LoginActivity.class);
        assertEquals("", AppConfig.USER_ID);
        assertEquals("newpw1", u.loginPwd);
    }

    @Test
    public void securityCodeSetTypedAndBySms() {
        Store.User u = signIn();
        // With setStatus "2", the screen sets the security code and marks it set in preferences
        // under issecuritypwd.
        SetNewPwdActivity set = open(SetNewPwdActivity.class, "setStatus", "2");
        type(set, R.id.set_new_pwd_edit, "123456");
        type(set, R.id.set_new_pwd_edit2, "123456");
        click(set, R.id.tv_next);
        waitForToast("安全码设置成功");
        assertEquals("123456", u.securityPwd);
        assertEquals("1", SharedPrefsUtils.getValue("issecuritypwd"));

        SetMySecurityCodeActivity keys = launch(SetMySecurityCodeActivity.class);
        // split("") yields the six digits one by one, and each is tapped as a key on the on-screen
        // keypad.
        for (String digit : "654321".split("")) {
            tap(keys.findViewById(R.id.my_set_security_view_keyboard), digit);
        }
        waitForToast("密码输入完成"); // the code itself is not shown
        click(keys, R.id.my_setsec_code_next_tv);
        waitUntil(() -> "654321".equals(u.securityPwd));

        // This SMS path, opened with dailogSrueunBank "2", also leads to security-code setting.
        SecurityVerifySmsByBankActivity bank = open(SecurityVerifySmsByBankActivity.class, "dailogSrueunBank", "2");
        click(bank, R.id.btn_countdown);
        waitUntil(() -> server.lastSmsCode(u.phone) != null);
        type(bank, R.id.et_pwd, server.lastSmsCode(u.phone));
        click(bank, R.id.tv_next);
        assertEquals("2", started(SetNewPwdActivity.class).getStringExtra("setStatus"));
    }

    @Test
    public void aboutUsWebsiteAndHotlineDialsOnce() {
        AboutUsActivity about = launch(AboutUsActivity.class);
        // The hotline number comes from the server.
        waitUntil(() -> "400-800-1234".equals(text(about, R.id.tv_tel)));
        drain();
        click(about, R.id.rl_guanwang);
        assertEquals(server.pageUrl("website"), started(WebViewActivity.class).getStringExtra("WEB_URL"));
        // Without CALL_PHONE, the tap only asks for the permission.
        click(about, R.id.rl_tel);
        waitForToast("请开启您的拨打电话权限");
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.rl_tel);
        settle(100);
        ((AboutKeFuDialog) about.getSupportFragmentManager().findFragmentByTag(AboutKeFuDialog.class.getName()))
                .getDialog().findViewById(R.id.kefu_dialog_boda_tv).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        settle(200);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void feedbackNeedsBothFieldsAndIsStored() {
        Store.User u = signIn();
        VoiceActivity voice = launch(VoiceActivity.class);
        View commit = voice.findViewById(R.id.tv_commit);
        type(voice, R.id.et_your_problem, "打不开");
        // The commit button becomes clickable only once both the problem and the contact fields
        // have text.
        assertFalse(commit.isClickable());
        type(voice, R.id.et_phone, "qq 12345");
        assertTrue(commit.isClickable());
        click(voice, R.id.tv_commit);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(voice.isFinishing());
        MineOps.Feedback last = mine().feedbacks().get(mine().feedbacks().size() - 1);
        // The stored feedback keeps the user id and the contact as typed.
        assertEquals(u.id + "/qq 12345", last.userId + "/" + last.contact);
        assertEquals(3, mine().unread(u.id));
    }

    @Test
    public void badgePagingAndErrorBranches() {
        Store.User u = signIn();
        // A hundred more unread messages make the badge switch to its other view, with the numeric
        // count hidden.
        for (int i = 0; i < 100; i++) {
            mine().addMessage(u.id, "0", "消息" + i, "", "内容" + i);
        }
        ActivityController<MainTwoActivity> main = Robolectric.buildActivity(MainTwoActivity.class).setup();
        waitUntil(() -> !main.get().getSupportFragmentManager().getFragments().isEmpty());
        click(main.get(), R.id.main_tabbar_mine);
        waitUntil(() -> shown(main.get(), R.id.tv_nomsg_count) == View.VISIBLE);
        assertEquals(View.GONE, shown(main.get(), R.id.tv_msg_count));
        MyMsgActivity msg = launch(MyMsgActivity.class);
        // Laying out the list binds all the loaded rows, and loading continues until 30 rows are
        // present.
        clickRow(msg, R.id.rv, 14);
        RecyclerView rows = (RecyclerView) msg.findViewById(R.id.rv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 30);
        ApiStubServer.Handler msgList = server.handler("Personalcenter.msgList");
        // The original handler is wrapped so that only page 3 fails; the refusal must end loading
        // more, leaving 30 rows.
        answering("Personalcenter.msgList", p -> "3".equals(p.get("page")) ? Reply.fail(400, "系统繁忙") : msgList.handle(p), () -> {
            clickRow(msg, R.id.rv, 29); // a refused page ends loading more
            waitUntil(() -> loadMoreEnded(rows));
        });
        assertEquals(30, rows.getAdapter().getItemCount());
        // Marking everything read, then pausing and resuming the main screen, refreshes the badge
        // until it is hidden.
        for (MineOps.Message m : mine().messagesOf(u.id)) {
            m.read = true;
        }
        main.pause().resume();
        waitUntil(() -> shown(main.get(), R.id.msg_number_relayout) == View.GONE);

        // The setup-row flags live in the shared store, so they are restored in finally.
        mine().showSetupRows(false, false);
        try {
            SetActivity set = launch(SetActivity.class);
            waitUntil(() -> shown(set, R.id.rl5) == View.GONE);
            assertEquals(View.GONE, shown(set, R.id.rl4));
        } finally {
            mine().showSetupRows(true, true);
        }

        PersonInfoActivity info = launch(PersonInfoActivity.class);
        waitUntil(() -> u.phone.equals(text(info, R.id.tv_phone)));
        String host = System.getProperty("api.host");
        // Port 1 refuses connections, so both the nickname edit and the sex edit fail; the toast
        // is reset between them so the second wait needs a new toast.
        System.setProperty("api.host", "http://127.0.0.1:1");
        try {
            type(info, R.id.et_name, "小红");
            waitForToast("修改失败");
            ShadowToast.reset();
            click(info, R.id.rl_sex);
            chooseSheetItem(0);
            waitForToast("修改失败");
        } finally {
            System.setProperty("api.host", host);
        }
    }
}
