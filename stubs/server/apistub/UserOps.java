/*
 * Stand-in for the app's API server: sign-up, sign-in, SMS codes, passwords and the user agreement.
 * Answers follow the app's beans (LoginEntity, RegisterEntity, GetSms, SetPassword, UpdatePwdBean,
 * SetSecurtyCodeBean, BaseRespose) and the screens that read them; 402 is the app's "not registered"
 * (or "already registered" on the sign-up screen) answer, 401 a wrong password or code, 400 a bad request.
 *
 * SMS types: 1 sign-in, 2 sign-up, 3 security-code check, 4 forgotten/changed login password.
 */
package apistub;

import java.util.Map;

public class UserOps implements Operations {

    @Override
    public void register(final ApiStubServer server) {
        final Store store = server.store();

        // LoginActivity / RegisteredActivity / UpdatePwdActivity / SecurityVerifySms*Activity:
        // phone, type, device_id, product_id, channel_id
        server.on("Sms.sendSms", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String phone = p.get("phone");
                String type = p.get("type");
                if (!validPhone(phone)) {
                    return Reply.fail(400, "请输入正确的手机号");
                }
                boolean registered = store.userByPhone(phone) != null;
                if ("2".equals(type)) {
                    if (registered) {
                        return Reply.fail(402, "该手机号已注册，请直接登录");
                    }
                } else if ("1".equals(type) || "3".equals(type) || "4".equals(type)) {
                    if (!registered) {
                        return Reply.fail(402, "该手机号未注册，请先注册");
                    }
                } else {
                    return Reply.fail(400, "短信类型错误");
                }
                store.sendSmsCode(phone, type);
                return Reply.ok("验证码已发送");
            }
        });

        // UpdatePwdActivity (type 4, reads data.user_id), SecurityVerifySmsActivity (4 or 3),
        // SecurityVerifySmsByBankActivity (3): phone, code, type
        server.on("Sms.chkSms", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String phone = p.get("phone");
                Store.User user = store.userByPhone(phone);
                if (user == null) {
                    return Reply.fail(402, "该手机号未注册，请先注册");
                }
                if (!store.useSmsCode(phone, p.get("type"), p.get("code"))) {
                    return Reply.fail(401, "验证码错误");
                }
                return Reply.ok("验证成功", Reply.map("user_id", user.id));
            }
        });

        // RegisteredActivity: phone, code, device_number -> data.user_id, data.page_jump "1"
        server.on("User.subUserReg", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String phone = p.get("phone");
                if (!validPhone(phone)) {
                    return Reply.fail(400, "请输入正确的手机号");
                }
                if (store.userByPhone(phone) != null) {
                    return Reply.fail(402, "该手机号已注册，请直接登录");
                }
                if (!store.useSmsCode(phone, "2", p.get("code"))) {
                    return Reply.fail(401, "验证码错误");
                }
                Store.User user = store.addUser(phone);
                return Reply.ok("注册成功", Reply.map("user_id", user.id, "page_jump", "1"));
            }
        });

        // LoginActivity: phone, value, logintype "pwd"|"sms", device_number
        // -> data.user_id, data.page_jump "0" (password set: main screen) or "1" (set a password first)
        server.on("User.subUserLogin", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String phone = p.get("phone");
                String value = p.get("value");
                Store.User user = store.userByPhone(phone);
                if (user == null) {
                    return Reply.fail(402, "该手机号未注册，请先注册");
                }
                String logintype = p.get("logintype");
                if ("pwd".equals(logintype)) {
                    if (user.loginPwd == null) {
                        return Reply.fail(401, "尚未设置登录密码，请使用验证码登录");
                    }
                    if (!user.loginPwd.equals(value)) {
                        return Reply.fail(401, "密码错误");
                    }
                } else if ("sms".equals(logintype)) {
                    if (!store.useSmsCode(phone, "1", value)) {
                        return Reply.fail(401, "验证码错误");
                    }
                } else {
                    return Reply.fail(400, "登录方式错误");
                }
                String pageJump = user.loginPwd != null ? "0" : "1";
                return Reply.ok("登录成功", Reply.map("user_id", user.id, "page_jump", pageJump));
            }
        });

        // SetPasswordActivity, SetNewPwdTwoActivity (type 1), SetNewPwdActivity (type 1 or 2):
        // user_id, new_pwd, confirm_pwd, type -> data.user_id (SetPasswordActivity reads it)
        server.on("User.setUserPwd", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                String pwd = p.get("new_pwd");
                String type = p.get("type");
                if (pwd == null || pwd.isEmpty()) {
                    return Reply.fail(400, "请输入密码");
                }
                if (!pwd.equals(p.get("confirm_pwd"))) {
                    return Reply.fail(400, "两次输入的密码不一致");
                }
                if ("1".equals(type)) {
                    if (pwd.length() < 6 || pwd.length() > 12) {
                        return Reply.fail(400, "密码长度为6-12位");
                    }
                    user.loginPwd = pwd;
                    return Reply.ok("登录密码设置成功", Reply.map("user_id", user.id));
                } else if ("2".equals(type)) {
                    if (!validSecurityCode(pwd)) {
                        return Reply.fail(400, "安全码为6位数字");
                    }
                    user.securityPwd = pwd;
                    return Reply.ok("安全码设置成功", Reply.map("user_id", user.id));
                }
                return Reply.fail(400, "密码类型错误");
            }
        });

        // SecurityVerifyPwdActivity: user_id, pwd, type 1 (login password) or 2 (security code)
        server.on("User.checkOldPwd", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                String pwd = p.get("pwd");
                String type = p.get("type");
                if ("1".equals(type)) {
                    if (user.loginPwd == null) {
                        return Reply.fail(401, "尚未设置登录密码");
                    }
                    if (!user.loginPwd.equals(pwd)) {
                        return Reply.fail(401, "原登录密码错误");
                    }
                } else if ("2".equals(type)) {
                    if (user.securityPwd == null) {
                        return Reply.fail(401, "尚未设置安全码");
                    }
                    if (!user.securityPwd.equals(pwd)) {
                        return Reply.fail(401, "原安全码错误");
                    }
                } else {
                    return Reply.fail(400, "密码类型错误");
                }
                return Reply.ok("验证成功");
            }
        });

        // SetMySecurityCodeActivity, SetSecurityCodeActivity: user_id, security_pwd (six digits)
        server.on("User.setUserSecurityPwd", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                String code = p.get("security_pwd");
                if (!validSecurityCode(code)) {
                    return Reply.fail(400, "安全码为6位数字");
                }
                user.securityPwd = code;
                return Reply.ok("安全码设置成功");
            }
        });

        // XieyiWebViewActivity (ApiService.requestGetUserXieyi, BaseRespose): product_id; it opens
        // msg as the agreement page's address (BaseRespose's only text field).
        server.on("User.getUserXieyi", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                return Reply.ok(server.pageUrl("xieyi"));
            }
        });
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    static boolean validSecurityCode(String code) {
        return code != null && code.matches("\\d{6}");
    }
}
