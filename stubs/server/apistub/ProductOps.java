/*
 * Stand-in for the app's API server: the loan products (catalogue.json "products": notices, banners,
 * classes, the amount and term filters, the products). Recommend.indexPage (HousekeeperBean),
 * Recommend.getList (ProductClassBean), Recommend.getDetailsInfo (HousekeepDetailsBean),
 * Recommend.subLoan (HoseDetailsResultBean; records the application, answers the product's page)
 * and Credit.indexPage (LoanBean).
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ProductOps implements Operations {

    /** One Recommend.subLoan. */
    public static class Application {
        public final String prodId;
        public final String userId;
        public final String money;

        Application(String prodId, String userId, String money) {
            this.prodId = prodId;
            this.userId = userId;
            this.money = money;
        }
    }

    private static final Map<Store, List<Application>> APPLICATIONS = new WeakHashMap<>();

    /** The applications recorded by this store's server, in order. */
    public static synchronized List<Application> applications(Store store) {
        List<Application> list = APPLICATIONS.get(store);
        if (list == null) {
            list = new ArrayList<>();
            APPLICATIONS.put(store, list);
        }
        return list;
    }

    @Override
    public void register(final ApiStubServer server) {
        final JsonObject data = server.catalogue().get("products").getAsJsonObject();
        final List<Application> applied = applications(server.store());

        // product_id
        server.on("Recommend.indexPage", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                List<Object> focus = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    focus.add(Reply.map("logo", logo(server, b), "prod_id", str(b, "prod_id")));
                }
                List<Object> classify = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("classes")) {
                    JsonObject c = e.getAsJsonObject();
                    classify.add(Reply.map("id", str(c, "id"), "name", str(c, "name"), "logo", logo(server, c)));
                }
                List<Object> hot = new ArrayList<>();
                for (JsonObject prod : products(data)) {
                    if (prod.has("hot") && prod.get("hot").getAsBoolean()) {
                        hot.add(row(server, prod, applied));
                    }
                }
                return Reply.ok("success", Reply.map("loan", data.get("notices"), "focus", focus,
                        "classify", classify, "hot", hot));
            }
        });

        // classify_id ("" every class), attr_id (filter ids joined by ","), page (from 1), pagesize
        server.on("Recommend.getList", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String classId = nullToEmpty(p.get("classify_id"));
                List<JsonObject> filters = new ArrayList<>();
                for (String id : nullToEmpty(p.get("attr_id")).split(",")) {
                    JsonObject f = filter(data, id.trim());
                    if (f != null) {
                        filters.add(f);
                    }
                }
                List<JsonObject> matching = new ArrayList<>();
                for (JsonObject prod : products(data)) {
                    if ((classId.isEmpty() || classId.equals(str(prod, "classify_id"))) && passes(prod, filters)) {
                        matching.add(prod);
                    }
                }
                int size = Math.max(1, toInt(p.get("pagesize"), 20));
                int page = Math.max(1, toInt(p.get("page"), 1));
                List<Object> list = new ArrayList<>();
                for (int i = (page - 1) * size; i < matching.size() && i < page * size; i++) {
                    list.add(row(server, matching.get(i), applied));
                }
                List<Object> attr = new ArrayList<>();
                for (String group : new String[]{"amounts", "terms"}) {
                    List<Object> values = new ArrayList<>();
                    for (JsonElement e : data.getAsJsonArray(group)) {
                        values.add(Reply.map("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
                    }
                    attr.add(Reply.map("value", values));
                }
                return Reply.ok("success", Reply.map("total_page", (matching.size() + size - 1) / size,
                        "list", list, "attr", attr));
            }
        });

        // id, device_number, user_id
        server.on("Recommend.getDetailsInfo", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                JsonObject prod = product(data, p.get("id"));
                if (prod == null) {
                    return Reply.fail(402, "产品不存在");
                }
                List<Object> deadlines = new ArrayList<>();
                for (JsonElement t : prod.getAsJsonArray("terms")) {
                    deadlines.add(Reply.map("key", t.getAsInt() + "个月"));
                }
                return Reply.ok("success", Reply.map(
                        "id", str(prod, "id"),
                        "name", str(prod, "name"),
                        "logo", logo(server, prod),
                        "input", str(prod, "input"),
                        "repay_type", str(prod, "repay_type"),
                        "money_str", moneyStr(prod),
                        "deadline", deadline(prod),
                        "lending_time", str(prod, "lending_time"),
                        "rate", str(prod, "rate"),
                        "rate_type", str(prod, "rate_type"),
                        "deadline_select", deadlines,
                        "application", prod.get("application"),
                        "required", prod.get("required")));
            }
        });

        // product_id, channel_id, money, device_number, user_id, prod_id
        server.on("Recommend.subLoan", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                JsonObject prod = product(data, p.get("prod_id"));
                if (prod == null) {
                    return Reply.fail(402, "产品不存在");
                }
                double money;
                try {
                    money = Double.parseDouble(nullToEmpty(p.get("money")).trim());
                } catch (NumberFormatException e) {
                    return Reply.fail(402, "请输入正确的金额");
                }
                if (money < prod.get("min_money").getAsInt() || money > prod.get("max_money").getAsInt()) {
                    return Reply.fail(402, "可借金额为" + moneyStr(prod) + "元");
                }
                applied.add(new Application(str(prod, "id"), nullToEmpty(p.get("user_id")),
                        nullToEmpty(p.get("money")).trim()));
                return Reply.ok("申请成功", Reply.map("url", server.pageUrl("apply-" + str(prod, "id"))));
            }
        });

        // product_id, user_id
        server.on("Credit.indexPage", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                JsonObject docking = product(data, str(data, "docking"));
                List<Object> focus = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("banners")) {
                    focus.add(Reply.map("logo", logo(server, e.getAsJsonObject())));
                }
                List<Object> hot = new ArrayList<>();
                for (JsonObject prod : products(data)) {
                    if (prod.has("hot") && prod.get("hot").getAsBoolean()) {
                        hot.add(row(server, prod, applied));
                    }
                }
                return Reply.ok("success", Reply.map(
                        "docking_prod", Reply.map("money", str(docking, "max_money")),
                        "focus", focus,
                        "loan_list", data.get("notices"),
                        "hot_prod", hot));
            }
        });
    }

    /** A product row as the lists read it (HotBean, ListBean, HotProdBean). */
    private static Map<String, Object> row(ApiStubServer server, JsonObject prod, List<Application> applied) {
        int count = prod.get("applied").getAsInt();
        for (Application a : applied) {
            if (a.prodId.equals(str(prod, "id"))) {
                count++;
            }
        }
        return Reply.map("id", str(prod, "id"), "logo", logo(server, prod), "loanname", str(prod, "name"),
                "tag", str(prod, "tag"), "lending_time", str(prod, "lending_time"), "money_str", moneyStr(prod),
                "rate", str(prod, "rate"), "rate_type", str(prod, "rate_type"), "stat_pu", String.valueOf(count));
    }

    /**
     * Whether the product passes every filter: an "m" filter when its amount range meets [min, max],
     * a "q" filter when one of its terms (months) lies in [min, max]; a bound left out is open.
     */
    private static boolean passes(JsonObject prod, List<JsonObject> filters) {
        for (JsonObject f : filters) {
            int min = f.has("min") ? f.get("min").getAsInt() : Integer.MIN_VALUE;
            int max = f.has("max") ? f.get("max").getAsInt() : Integer.MAX_VALUE;
            boolean ok;
            if (str(f, "id").startsWith("m")) {
                ok = prod.get("max_money").getAsInt() >= min && prod.get("min_money").getAsInt() <= max;
            } else {
                ok = false;
                for (JsonElement t : prod.getAsJsonArray("terms")) {
                    ok |= t.getAsInt() >= min && t.getAsInt() <= max;
                }
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject filter(JsonObject data, String id) {
        for (String group : new String[]{"amounts", "terms"}) {
            for (JsonElement e : data.getAsJsonArray(group)) {
                if (str(e.getAsJsonObject(), "id").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static List<JsonObject> products(JsonObject data) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("items")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject product(JsonObject data, String id) {
        for (JsonObject prod : products(data)) {
            if (str(prod, "id").equals(id)) {
                return prod;
            }
        }
        return null;
    }

    /** "500-3000" */
    private static String moneyStr(JsonObject prod) {
        return str(prod, "min_money") + "-" + str(prod, "max_money");
    }

    /** "1-3个月", or "6个月" for one term */
    private static String deadline(JsonObject prod) {
        JsonArray terms = prod.getAsJsonArray("terms");
        String first = terms.get(0).getAsString();
        String last = terms.get(terms.size() - 1).getAsString();
        return (first.equals(last) ? first : first + "-" + last) + "个月";
    }

    /** The logo's picture on this server, or "" when the entry names none. */
    private static String logo(ApiStubServer server, JsonObject entry) {
        String name = str(entry, "logo");
        return name.isEmpty() ? "" : server.picUrl(name);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(nullToEmpty(text).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
