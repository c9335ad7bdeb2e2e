/*
 * Checks sign-in, sign-up and password screens against the stub server's user store. Each test
 * creates its own user with a distinct phone, types into the real fields, clicks, and then checks
 * the toast shown, the next started screen and its extras, and what the store or the shared
 * preferences now hold. SMS codes are read back with server.lastSmsCode, so a test can type the
 * right code or one that is sure to differ from it. Refusal tests end with assertNothingStarted,
 * which confirms that a rejected step queued no screen.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.mvp.login.LoginActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.login.RegisteredActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.login.SetPasswordActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.login.UpdatePwdActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.login.XieyiWebViewActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.SetNewPwdTwoActivity;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in through the real screens and the API server stand-in: password and SMS-code
 * login, sign-up, first password, forgotten password, user agreement.
 */
public class SignInTest extends AppTestBase {

    /**
     * A null password gives a user without a password, which the SMS-login and first-password
     * tests rely on.
     */
    private static Store.User user(String phone, String pwd) {
        Store.User u = server.store().addUser(phone);
        u.loginPwd = pwd;
        return u;
    }

    private static void assertScreen(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    private static void assertNothingStarted() {
        // getNextStartedActivity returns null only when no screen was started since the queue was
        // last read.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void passwordLoginOpensMain() {
        Store.User u = user("13610060001", "abc123");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_mimadegnlu_phone_edit, "13610060001");
        type(login, R.id.login_mimadegnlu_pwd_edit, "abc123");
        click(login, R.id.login_btn_denglu);
        assertScreen(MainTwoActivity.class, nextStarted());
        // A successful login stores the user id in shared preferences and in AppConfig.USER_ID,
        // and closes the login screen.
        assertEquals(u.id, SharedPrefsUtils.getValue("userid"));
        assertEquals(u.id, AppConfig.USER_ID);
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginRefusals() {
        user("13610060002", "abc123");
        LoginActivity login = launch(LoginActivity.class);
        // The checks run in a fixed order: empty phone, then empty password, then wrong password;
        // each click fixes one field more.
        click(login, R.id.login_btn_denglu);
        waitForToast("请输入手机号");
        type(login, R.id.login_mimadegnlu_phone_edit, "13610060002");
        click(login, R.id.login_btn_denglu);
        waitForToast("请输入密码");
        type(login, R.id.login_mimadegnlu_pwd_edit, "wrong1");
        click(login, R.id.login_btn_denglu);
        waitForToast("密码错误");
        assertNothingStarted();

        // 402: not registered -> sign-up screen
        type(login, R.id.login_mimadegnlu_phone_edit, "13610060009");
        click(login, R.id.login_btn_denglu);
        assertScreen(RegisteredActivity.class, nextStarted());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginWithoutPasswordAsksForOne() {
        Store.User u = user("13610060003", null);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.product_login_radiobutton2);
        type(login, R.id.login_mimadegnlu_phone_edit2, "13610060003");
        click(login, R.id.login_code_btncode);
        waitForToast("验证码已发送");
        // The send button stays disabled after a code has been sent.
        assertFalse(login.findViewById(R.id.login_code_btncode).isEnabled());
        type(login, R.id.login_mimadegnlu_pwd_edit2, server.lastSmsCode("13610060003"));
        click(login, R.id.login_btn_denglu);
        Intent next = nextStarted();
        assertScreen(SetPasswordActivity.class, next);
        // The SetPasswordActivity gets the user id as the "muserid" extra, but the "userid"
        // preference is still empty because no password is set yet.
        assertEquals(u.id, next.getStringExtra("muserid"));
        assertEquals("", SharedPrefsUtils.getValue("userid"));
    }

    @Test
    public void smsLoginRefusals() {
        user("13610060004", "abc123");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.product_login_radiobutton2);
        click(login, R.id.login_code_btncode);
        waitForToast("请输入手机号");
        type(login, R.id.login_mimadegnlu_phone_edit2, "13610060004");
        click(login, R.id.login_btn_denglu);
        waitForToast("请输入验证码");
        click(login, R.id.login_code_btncode);
        waitForToast("验证码已发送");
        String code = server.lastSmsCode("13610060004");
        // The typed code always differs from the sent one: when the sent code is "000000" the test
        // types "111111", otherwise "000000".
        type(login, R.id.login_mimadegnlu_pwd_edit2, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_btn_denglu);
        waitForToast("验证码错误");
        assertNothingStarted();

        // 402 on the code request: unknown phone -> sign-up screen
        login = launch(LoginActivity.class);
        click(login, R.id.product_login_radiobutton2);
        type(login, R.id.login_mimadegnlu_phone_edit2, "13610060008");
        click(login, R.id.login_code_btncode);
        assertScreen(RegisteredActivity.class, nextStarted());
        // An unknown phone makes the server refuse the code request, so no code is recorded for
        // that phone.
        assertNull(server.lastSmsCode("13610060008"));
    }

    @Test
    public void registerOpensSetPassword() {
        RegisteredActivity reg = launch(RegisteredActivity.class);
        type(reg, R.id.register_mimadegnlu_phone_edit2, "13610060005");
        click(reg, R.id.register_code_btncode);
        waitForToast("验证码已发送");
        type(reg, R.id.register_mimadegnlu_pwd_edit2, server.lastSmsCode("13610060005"));
        click(reg, R.id.register_btn_next);
        Intent next = nextStarted();
        assertScreen(SetPasswordActivity.class, next);
        Store.User u = server.store().userByPhone("13610060005");
        // Sign-up creates the user in the store, and its id reaches SetPasswordActivity as
        // "muserid".
        assertEquals(u.id, next.getStringExtra("muserid"));
        assertTrue(reg.isFinishing());
    }

    @Test
    public void registerRefusals() {
        user("13610060006", "abc123");
        RegisteredActivity reg = launch(RegisteredActivity.class);
        click(reg, R.id.register_btn_next);
        waitForToast("请输入手机号");
        type(reg, R.id.register_mimadegnlu_phone_edit2, "13610060016");
        click(reg, R.id.register_btn_next);
        waitForToast("请输入验证码");
        type(reg, R.id.register_mimadegnlu_pwd_edit2, "123456");
        click(reg, R.id.register_btn_next);
        waitForToast("验证码错误");
        // A wrong code on sign-up adds no user to the store.
        assertNull(server.store().userByPhone("13610060016"));
        assertNothingStarted();

        // 402: already registered -> login screen
        type(reg, R.id.register_mimadegnlu_phone_edit2, "13610060006");
        click(reg, R.id.register_code_btncode);
        // A phone that is already registered is refused at the code request with this toast, and
        // the app then opens the login screen.
        waitForToast("该手机号已注册，请直接登录");
        assertScreen(LoginActivity.class, nextStarted());
    }

    @Test
    public void firstPasswordOpensMain() {
        Store.User u = user("13610060007", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("muserid", u.id);
        SetPasswordActivity set = launch(SetPasswordActivity.class, intent);
        type(set, R.id.setpwd_pwd_edit1, "abc123");
        click(set, R.id.setpwd_ok_tv);
        waitForToast("请输入确认密码");
        type(set, R.id.setpwd_pwd_edit2, "abc124");
        click(set, R.id.setpwd_ok_tv);
        waitForToast("两次输入的密码不一致");
        // The mismatch toast leaves the store untouched, so the password is still null.
        assertNull(u.loginPwd);

        // After the second field matches the first, the password is saved, the main screen opens
        // and the user id is stored.
        type(set, R.id.setpwd_pwd_edit2, "abc123");
        click(set, R.id.setpwd_ok_tv);
        assertScreen(MainTwoActivity.class, nextStarted());
        assertEquals("abc123", u.loginPwd);
        assertEquals(u.id, SharedPrefsUtils.getValue("userid"));
    }

    @Test
    public void forgotPasswordThenLoginWithNewOne() {
        Store.User u = user("13610060010", "old123");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_btn_wangjimima);
        UpdatePwdActivity upd = follow(nextStarted());
        type(upd, R.id.upp_et_pwd2, "13610060010");
        click(upd, R.id.upp_btn_countdown);
        waitForToast("验证码已发送");
        type(upd, R.id.upp_et_pwd, server.lastSmsCode("13610060010"));
        click(upd, R.id.tv_next);
        Intent next = nextStarted();
        assertScreen(SetNewPwdTwoActivity.class, next);
        // The reset screen gets "setStatus" "1" and the user id as "myUserId".
        assertEquals("1", next.getStringExtra("setStatus"));
        assertEquals(u.id, next.getStringExtra("myUserId"));

        SetNewPwdTwoActivity set = follow(next);
        type(set, R.id.set_new_pwd_edit, "new456");
        type(set, R.id.set_new_pwd_edit2, "new456");
        click(set, R.id.tv_next);
        // Saving the new password opens a fresh login screen, where the new password then signs
        // in.
        LoginActivity again = follow(nextStarted());
        assertEquals("new456", u.loginPwd);
        type(again, R.id.login_mimadegnlu_phone_edit, "13610060010");
        type(again, R.id.login_mimadegnlu_pwd_edit, "new456");
        click(again, R.id.login_btn_denglu);
        assertScreen(MainTwoActivity.class, nextStarted());
        assertEquals(u.id, SharedPrefsUtils.getValue("userid"));
    }

    @Test
    public void forgotPasswordRefusals() {
        user("13610060011", "old123");
        UpdatePwdActivity upd = launch(UpdatePwdActivity.class);
        type(upd, R.id.upp_et_pwd2, "13610060011");
        click(upd, R.id.tv_next);
        waitForToast("请输入验证码");
        click(upd, R.id.upp_btn_countdown);
        waitForToast("验证码已发送");
        String code = server.lastSmsCode("13610060011");
        // The same choice as in the SMS-login refusals makes the typed code differ from the sent
        // one.
        type(upd, R.id.upp_et_pwd, code.equals("000000") ? "111111" : "000000");
        click(upd, R.id.tv_next);
        waitForToast("验证码错误");
        assertNothingStarted();

        // 402: unknown phone -> sign-up screen, every screen closed
        upd = launch(UpdatePwdActivity.class);
        type(upd, R.id.upp_et_pwd2, "13610060012");
        click(upd, R.id.upp_btn_countdown);
        // An unknown phone on the reset screen is refused at the code request, opens sign-up and
        // closes the reset screen.
        waitForToast("该手机号未注册，请先注册");
        assertScreen(RegisteredActivity.class, nextStarted());
        assertTrue(upd.isFinishing());
    }

    @Test
    public void agreementPageFromLoginAndRegister() {
        RegisteredActivity reg = launch(RegisteredActivity.class);
        click(reg, R.id.register_bottom_xieyi_tv);
        assertScreen(XieyiWebViewActivity.class, nextStarted());

        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_bottom_linlayouot);
        Intent intent = nextStarted();
        // The intent carries an empty "xyweburl", yet the page still loads the agreement URL from
        // the stub server.
        assertEquals("", intent.getStringExtra("xyweburl"));
        Activity xieyi = follow(intent);
        ViewGroup parent = (ViewGroup) xieyi.findViewById(R.id.mywebview_linlayout);
        // The WebView sits two levels down: inside the first child of the mywebview_linlayout
        // container.
        final WebView web = (WebView) ((ViewGroup) parent.getChildAt(0)).getChildAt(0);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The wait succeeds once the shadow WebView's last loaded URL equals the stub
                // server's agreement page.
                return server.pageUrl("xieyi").equals(shadowOf(web).getLastLoadedUrl());
            }
        });
    }
}
