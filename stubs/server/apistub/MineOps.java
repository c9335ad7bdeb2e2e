/*
 * Stand-in for the app's API server: the "mine" pages (Personalcenter.*) and the profile changes
 * (User.updateUserInfo, User.uploadAvatar). Answers follow the app's beans MineEntity, MsgCountBean,
 * MyMessageBean, MsgDetailsBean, PersonInfoEntity, ChooseTouEntity, SetDataEntity, AboutUsEntity and
 * BaseRespose. Personalcenter.msgClick is answered by ShelvesOps, which marks the message read here.
 *
 * Messages: every user gets one system message (type "0") and one for the catalogue's first product
 * (type "1" with the product id) the first time the messages are asked for; more come from what the
 * user does (feedback here; BillOps adds a bill's repayment reminder, type "2" with the bill id).
 * Opening a message (msgDetails) or reporting its click (msgClick) marks it read.
 * Catalogue data: "avatars" (picture names, served as picUrl(name)) and "about".
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MineOps implements Operations {

    /** One message of a user. */
    public static class Message {
        public final String id;
        public final String type;
        public final String name;
        public final String jumpValue;
        /** Blocks of the body in order: text, or a picture address (starting with "http"). */
        public final List<String> blocks;
        public final String pushTime;
        public boolean read;

        Message(String id, String type, String name, String jumpValue, List<String> blocks) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.jumpValue = jumpValue;
            this.blocks = blocks;
            this.pushTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        }
    }

    /** Profile fields the user can change. */
    public static class Profile {
        public String nickname = "";
        /** "0" male, "1" female, "" not given. */
        public String sex = "";
        public String logo = "";
        /** Bytes of the last uploaded avatar picture. */
        public int uploadedBytes;
        /** "1" push reminders on (default), "0" off. */
        public String pushRemind = "1";
    }

    /** One feedback entry (Personalcenter.subFeedback). */
    public static class Feedback {
        public final String userId;
        public final String contact;

        Feedback(String userId, String contact) {
            this.userId = userId;
            this.contact = contact;
        }
    }

    /** This domain's state, one per Store. */
    public static class State {
        private final Map<String, List<Message>> messages = new HashMap<>();
        private final Map<String, Profile> profiles = new HashMap<>();
        private final List<Feedback> feedbacks = new ArrayList<>();
        private int nextMessageId = 1;
        private boolean showReview = true;
        private boolean showShare = true;
        private ApiStubServer server;

        /** Adds a message for the user (newest first in the list); blocks are text or picture addresses. */
        public synchronized Message addMessage(String userId, String type, String name, String jumpValue,
                                               String... blocks) {
            List<String> body = new ArrayList<>();
            for (String block : blocks) {
                body.add(block);
            }
            Message message = new Message(String.valueOf(nextMessageId++), type, name,
                    jumpValue == null ? "" : jumpValue, body);
            messagesOf(userId).add(0, message);
            return message;
        }

        /** The user's messages, newest first; seeds the system message and a product's (type "1") the first time. */
        public synchronized List<Message> messagesOf(String userId) {
            List<Message> list = messages.get(userId);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(userId, list);
                List<String> body = new ArrayList<>();
                body.add("欢迎使用，记账、还款提醒和银行卡管理都在这里。");
                if (server != null) {
                    body.add(server.picUrl("welcome.png"));
                }
                list.add(new Message(String.valueOf(nextMessageId++), "0", "系统消息", "", body));
                if (server != null) {
                    JsonObject prod = server.catalogue().get("products").getAsJsonObject()
                            .getAsJsonArray("items").get(0).getAsJsonObject();
                    List<String> offer = new ArrayList<>();
                    offer.add(prod.get("name").getAsString() + "：" + prod.get("tag").getAsString());
                    list.add(0, new Message(String.valueOf(nextMessageId++), "1", "产品推荐",
                            prod.get("id").getAsString(), offer));
                }
            }
            return list;
        }

        public synchronized Message message(String userId, String id) {
            for (Message message : messagesOf(userId)) {
                if (message.id.equals(id)) {
                    return message;
                }
            }
            return null;
        }

        /** Marks the user's message read; false when the user has no such message. */
        public synchronized boolean markRead(String userId, String id) {
            Message message = messages.containsKey(userId) ? message(userId, id) : null;
            if (message == null) {
                return false;
            }
            message.read = true;
            return true;
        }

        public synchronized int unread(String userId) {
            int count = 0;
            for (Message message : messagesOf(userId)) {
                if (!message.read) {
                    count++;
                }
            }
            return count;
        }

        public synchronized Profile profile(String userId) {
            Profile profile = profiles.get(userId);
            if (profile == null) {
                profile = new Profile();
                profiles.put(userId, profile);
            }
            return profile;
        }

        public synchronized List<Feedback> feedbacks() {
            return new ArrayList<>(feedbacks);
        }

        /** Which rows of the settings page show (review, share); both by default. */
        public synchronized void showSetupRows(boolean review, boolean share) {
            this.showReview = review;
            this.showShare = share;
        }
    }

    private static final Map<Store, State> STATES = new HashMap<>();

    /** This domain's state for the server's store. */
    public static State state(Store store) {
        synchronized (STATES) {
            State state = STATES.get(store);
            if (state == null) {
                state = new State();
                STATES.put(store, state);
            }
            return state;
        }
    }

    @Override
    public void register(final ApiStubServer server) {
        final Store store = server.store();
        final State state = state(store);
        synchronized (state) {
            state.server = server;
        }

        // MineFragment, AccountSecurityActivity: product_id, channel_id, version, user_id
        server.on("Personalcenter.indexPage", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                Profile profile = state.profile(user.id);
                List<Object> icons = new ArrayList<>();
                String[] menu = {"bill", "账单记录", "yinjian", "管家介绍", "collect", "我的收藏",
                        "bank", "收款账户", "feedback", "意见反馈", "Aboutus", "关于我们", "setup", "设置"};
                for (int i = 0; i < menu.length; i += 2) {
                    icons.add(Reply.map("key", menu[i], "title", menu[i + 1]));
                }
                return Reply.ok("success", Reply.map(
                        "logo", profile.logo,
                        "nickname", profile.nickname,
                        "mobile", user.phone,
                        "collect_url", server.pageUrl("collect"),
                        "is_set_security_pwd", user.securityPwd != null ? "1" : "0",
                        "icon", icons));
            }
        });

        // MineFragment: product_id, user_id -> data.no_read
        server.on("Personalcenter.msgNoRead", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                return Reply.ok("success", Reply.map("no_read", state.unread(user.id)));
            }
        });

        // MyMessagePersenter: product_id, page (from 1), pagesize, user_id
        server.on("Personalcenter.msgList", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                int page = Math.max(1, toInt(p.get("page"), 1));
                int size = Math.max(1, toInt(p.get("pagesize"), 15));
                List<Message> all = state.messagesOf(user.id);
                List<Object> rows = new ArrayList<>();
                for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                    Message m = all.get(i);
                    String first = m.blocks.isEmpty() ? "" : m.blocks.get(0);
                    rows.add(Reply.map("id", m.id, "name", m.name, "push_time", m.pushTime,
                            "type", m.type, "jump_value", m.jumpValue,
                            "abstract_type", isPicture(first) ? 2 : 1, "abstract", first));
                }
                int totalPage = (all.size() + size - 1) / size;
                return Reply.ok("success", Reply.map("total_page", totalPage, "list", rows));
            }
        });

        // MyMessageDetailsActivity: user_id, id; opening a message reads it
        server.on("Personalcenter.msgDetails", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String userId = p.get("user_id");
                Message m = store.userById(userId) == null ? null : state.message(userId, p.get("id"));
                if (m == null) {
                    return Reply.fail(402, "消息不存在");
                }
                m.read = true;
                List<Object> text = new ArrayList<>();
                for (String block : m.blocks) {
                    text.add(Reply.map("type", isPicture(block) ? 2 : 1, "content", block));
                }
                return Reply.ok("success", Reply.map("name", m.name, "push_time", m.pushTime, "text", text));
            }
        });

        // PersonInfoActivity: user_id
        server.on("Personalcenter.userInfo", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                Profile profile = state.profile(user.id);
                return Reply.ok("success", Reply.map("logo", profile.logo, "nickname", profile.nickname,
                        "sex", profile.sex, "mobile", user.phone));
            }
        });

        // ChooseTouActivity: no parameters -> data [{path}]
        server.on("Personalcenter.avatarList", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                List<Object> avatars = new ArrayList<>();
                JsonElement names = server.catalogue().get("avatars");
                if (names != null && names.isJsonArray()) {
                    for (JsonElement name : names.getAsJsonArray()) {
                        avatars.add(Reply.map("path", server.picUrl(name.getAsString())));
                    }
                }
                return Reply.ok("success", avatars);
            }
        });

        // PersonInfoActivity (nickname, sex "0" male / "1" female), ChooseTouActivity (logo):
        // user_id, field, value
        server.on("User.updateUserInfo", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                String field = p.get("field");
                String value = p.get("value") == null ? "" : p.get("value").trim();
                Profile profile = state.profile(user.id);
                if ("nickname".equals(field)) {
                    if (value.isEmpty() || value.length() > 16) {
                        return Reply.fail(400, "昵称为1-16个字");
                    }
                    profile.nickname = value;
                } else if ("sex".equals(field)) {
                    if (!"0".equals(value) && !"1".equals(value)) {
                        return Reply.fail(400, "性别有误");
                    }
                    profile.sex = value;
                } else if ("logo".equals(field)) {
                    if (!value.startsWith("http")) {
                        return Reply.fail(400, "头像地址有误");
                    }
                    profile.logo = value;
                } else {
                    return Reply.fail(400, "不能修改该项");
                }
                return Reply.ok("修改成功");
            }
        });

        // ChooseTouActivity: user_id, logo "data:image/jpeg;base64,..." (the cropped picture)
        server.on("User.uploadAvatar", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                String logo = p.get("logo");
                String prefix = "data:image/jpeg;base64,";
                byte[] picture;
                try {
                    picture = logo == null || !logo.startsWith(prefix) ? new byte[0]
                            : Base64.getMimeDecoder().decode(logo.substring(prefix.length()));
                } catch (IllegalArgumentException e) {
                    picture = new byte[0];
                }
                if (picture.length == 0) {
                    return Reply.fail(400, "图片有误");
                }
                Profile profile = state.profile(user.id);
                profile.uploadedBytes = picture.length;
                String name = "upload_" + user.id + "_" + System.currentTimeMillis() + ".jpg";
                server.putPicture(name, picture);
                profile.logo = server.picUrl(name);
                return Reply.ok("头像上传成功", Reply.map("logo", profile.logo));
            }
        });

        // SetActivity: user_id, product_id, channel_id, version
        server.on("Personalcenter.setUpPage", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                JsonObject about = about(server);
                boolean review;
                boolean share;
                synchronized (state) {
                    review = state.showReview;
                    share = state.showShare;
                }
                return Reply.ok("success", Reply.map(
                        "share_url", server.pageUrl("download"),
                        "share_logo", server.picUrl(text(about, "logo")),
                        "share_title", text(about, "share_title"),
                        "share_content", text(about, "share_content"),
                        "is_display_pinlun", review ? "1" : "0",
                        "is_display_share", share ? "1" : "0",
                        "haopin_url", server.pageUrl("haoping"),
                        "push_remind", state.profile(user.id).pushRemind));
            }
        });

        // ManageNoticeActivity: product_id, status "1" on / "0" off, user_id
        server.on("Personalcenter.remindAct", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                String status = p.get("status");
                if (!"0".equals(status) && !"1".equals(status)) {
                    return Reply.fail(400, "状态有误");
                }
                state.profile(user.id).pushRemind = status;
                return Reply.ok("1".equals(status) ? "已开启提醒" : "已关闭提醒");
            }
        });

        // VoiceActivity: user_id, product_id, contact, content
        server.on("Personalcenter.subFeedback", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Store.User user = store.userById(p.get("user_id"));
                if (user == null) {
                    return Reply.fail(402, "用户不存在");
                }
                String contact = p.get("contact") == null ? "" : p.get("contact").trim();
                String content = p.get("content") == null ? "" : p.get("content").trim();
                if (content.isEmpty() || contact.isEmpty()) {
                    return Reply.fail(400, "请填写问题和联系方式");
                }
                synchronized (state) {
                    state.feedbacks.add(new Feedback(user.id, contact));
                }
                state.addMessage(user.id, "0", "意见反馈已收到", "",
                        "感谢您的反馈，我们会尽快处理并通过" + contact + "与您联系。", "您的反馈：" + content);
                return Reply.ok("提交成功，感谢您的反馈");
            }
        });

        // AboutUsActivity: product_id, channel_id; an empty address or hotline is sent as ""
        server.on("Personalcenter.getAboutUs", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                JsonObject about = about(server);
                return Reply.ok("success", Reply.map(
                        "agreement_url", page(server, text(about, "agreement_page")),
                        "hotline", text(about, "hotline"),
                        "logo_img", server.picUrl(text(about, "logo")),
                        "name", text(about, "name"),
                        "version", text(about, "version"),
                        "website_url", page(server, text(about, "website_page"))));
            }
        });
    }

    private static JsonObject about(ApiStubServer server) {
        JsonElement about = server.catalogue().get("about");
        return about != null && about.isJsonObject() ? about.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String page(ApiStubServer server, String name) {
        return name.isEmpty() ? "" : server.pageUrl(name);
    }

    private static boolean isPicture(String block) {
        return block.startsWith("http");
    }

    private static int toInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
