/*
 * Stand-in for the app's API server: the app check at start (update offer and which tabs to show,
 * bean UpdateAppEntity, read by MainTwoActivity/MainActivity), the activation and push-token
 * records (ProductActivateEntitiy, nothing read), the message-click count (BaseRespose) and the
 * address of the information tab's page (InforFragment: BaseRespose, the url in msg).
 */
package apistub;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShelvesOps implements Operations {

    @Override
    public void register(final ApiStubServer server) {
        final Store store = server.store();

        // product_id, channel_id, version (the app's version code)
        // is_update: "1" forced, "2" optional, "3" none (see ApiStubServer.offerUpdate)
        server.on("Shelves.AndroidShelves", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                int version = toInt(p.get("version"));
                String isUpdate = "3";
                if (version < store.latestVersionCode()) {
                    isUpdate = store.forcedUpdate() ? "1" : "2";
                }
                return Reply.ok("success", Reply.map(
                        "is_update", isUpdate,
                        "update_content", updateContent(server),
                        "update_url", server.pageUrl("download"),
                        "is_display_loan", store.displayLoan() ? "1" : "0",
                        "is_display_news", store.displayNews() ? "1" : "0"));
            }
        });

        // product_id, channel_id, device_number ("" when the phone-state permission is refused)
        server.on("Shelves.productActivate", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                store.recordActivation(nullToEmpty(p.get("device_number")));
                return Reply.ok("激活成功");
            }
        });

        // product_id, user_id, device_number (the push token)
        server.on("Shelves.getPushDeviceNumber", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                store.recordPushDeviceNumber(nullToEmpty(p.get("user_id")), nullToEmpty(p.get("device_number")));
                return Reply.ok("success");
            }
        });

        // AppApplication (push notification opened), MyMsgActivity, HousekeepDetailsActivity: user_id, id
        // (a message of the user's is then read, see MineOps)
        server.on("Personalcenter.msgClick", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String id = p.get("id");
                if (id == null || id.isEmpty()) {
                    return Reply.fail(400, "缺少id");
                }
                store.recordMessageClick(id);
                MineOps.state(store).markRead(p.get("user_id"), id);
                return Reply.ok("success");
            }
        });

        // InforFragment: product_id; the page address comes back as msg
        server.on("Information.getInfomation", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                return Reply.ok(server.pageUrl("information"));
            }
        });
    }

    /** The update notes from catalogue.json: app.update_content. */
    private static List<String> updateContent(ApiStubServer server) {
        List<String> lines = new ArrayList<>();
        JsonElement app = server.catalogue().get("app");
        JsonElement content = app != null && app.isJsonObject() ? app.getAsJsonObject().get("update_content") : null;
        if (content != null && content.isJsonArray()) {
            for (JsonElement line : content.getAsJsonArray()) {
                lines.add(line.getAsString());
            }
        }
        return lines;
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
