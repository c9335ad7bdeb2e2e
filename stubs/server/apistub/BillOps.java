/*
 * Stand-in for the app's API server: the tally. Bills and their instalments per user (Bill.*: the
 * tally header, current/history lists, the add/edit form data, add, edit, delete, detail, mark
 * repaid; adding a bill leaves its repayment reminder among the user's messages, see MineOps) and the
 * loan platforms a bill is kept for (Loan.*: the catalogue's platforms plus the
 * user's own, the logos a custom platform can take). The cards a bill is repaid from are BankOps'.
 * Every amount, date and status in the answers is computed from what was stored and today's date.
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BillOps implements Operations {

    /** Page size of Loan.getLoanList (the app sends none; a first page under 29 ends paging). */
    static final int LOAN_PAGE_SIZE = 30;

    /** A loan platform: from the catalogue, or one a user added (Loan.addLoan). */
    public static class Platform {
        public final String id;
        public final String name;
        /** Logo name; the logo is served as picUrl("logo_" + logo). */
        public final String logo;
        /** null for catalogue platforms. */
        public final String userId;

        Platform(String id, String name, String logo, String userId) {
            this.id = id;
            this.name = name;
            this.logo = logo;
            this.userId = userId;
        }
    }

    /** One repayment of a bill. */
    public static class Instalment {
        public final String id;
        public final LocalDate due;
        public final BigDecimal amount;
        public boolean repaid;

        Instalment(String id, LocalDate due, BigDecimal amount) {
            this.id = id;
            this.due = due;
            this.amount = amount;
        }
    }

    /** A bill as the forms send it, with the instalments worked out from it. */
    public static class Bill {
        public final String id;
        public final String userId;
        public String loanId;
        public String borrowingUser;
        public BigDecimal loanAmount;
        public LocalDate borrowingTime;
        public String bankId;
        public BigDecimal eachAlsoAmount;
        /** A pay_cycles key; "0" a single repayment. */
        public String payCycleType;
        public int cycleNum;
        /** The repayment date of a single repayment. */
        public LocalDate repaymentDate;
        /** The day of the month of an instalment plan. */
        public int repaymentDay;
        public String remindDay;
        public String remindTime;
        public String note;
        public final List<Instalment> instalments = new ArrayList<>();

        Bill(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }

        public boolean single() {
            return "0".equals(payCycleType);
        }

        /** The first instalment not yet repaid, or null when the bill is repaid. */
        public Instalment next() {
            for (Instalment instalment : instalments) {
                if (!instalment.repaid) {
                    return instalment;
                }
            }
            return null;
        }
    }

    /** The bills and custom platforms of one server. */
    public static class Bills {
        private final Map<String, Bill> bills = new LinkedHashMap<>();
        private final Map<String, Platform> platforms = new LinkedHashMap<>();
        private int nextBill = 1;
        private int nextInstalment = 1;
        private int nextPlatform = 1001;

        public synchronized Bill find(String id) {
            return id == null ? null : bills.get(id);
        }

        /** The user's bills, in the order added. */
        public synchronized List<Bill> of(String userId) {
            List<Bill> list = new ArrayList<>();
            for (Bill bill : bills.values()) {
                if (bill.userId.equals(userId)) {
                    list.add(bill);
                }
            }
            return list;
        }

        /** The platforms the user added. */
        public synchronized List<Platform> platformsOf(String userId) {
            List<Platform> list = new ArrayList<>();
            for (Platform platform : platforms.values()) {
                if (platform.userId.equals(userId)) {
                    list.add(platform);
                }
            }
            return list;
        }

        synchronized Bill newBill(String userId) {
            Bill bill = new Bill(String.valueOf(nextBill++), userId);
            bills.put(bill.id, bill);
            return bill;
        }

        synchronized void remove(String id) {
            bills.remove(id);
        }

        synchronized String nextInstalmentId() {
            return String.valueOf(nextInstalment++);
        }

        synchronized Platform addPlatform(String userId, String name, String logo) {
            Platform platform = new Platform(String.valueOf(nextPlatform++), name, logo, userId);
            platforms.put(platform.id, platform);
            return platform;
        }
    }

    private static final Map<Store, Bills> BILLS = new WeakHashMap<>();

    /** The bills kept for the server that owns this store. */
    public static synchronized Bills bills(Store store) {
        Bills bills = BILLS.get(store);
        if (bills == null) {
            bills = new Bills();
            BILLS.put(store, bills);
        }
        return bills;
    }

    private ApiStubServer server;
    private Store store;

    @Override
    public void register(final ApiStubServer server) {
        this.server = server;
        this.store = server.store();

        // TallyFragment: product_id, user_id. The header: what the current bills lent and still owe,
        // and the user's unread messages.
        server.on("Bill.tally_page", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String userId = p.get("user_id");
                BigDecimal lent = BigDecimal.ZERO;
                BigDecimal owed = BigDecimal.ZERO;
                for (Bill bill : bills(store).of(userId)) {
                    if (bill.next() == null) {
                        continue;
                    }
                    lent = lent.add(bill.loanAmount);
                    for (Instalment instalment : bill.instalments) {
                        owed = instalment.repaid ? owed : owed.add(instalment.amount);
                    }
                }
                return Reply.ok("success", Reply.map(
                        "loan_amount", money(lent),
                        "repayment_amount", money(owed),
                        "display_add_button", "1",
                        "user_id", toInt(userId, 0),
                        "msg_num", MineOps.state(store).unread(userId)));
            }
        });

        // TallyPresenter / HistoryBillPresenter: product_id, user_id, page, pagesize,
        // bill_type current (something still to repay, next due first) or history (repaid).
        server.on("Bill.bill_list", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                boolean history = "history".equals(p.get("bill_type"));
                List<Bill> chosen = new ArrayList<>();
                for (Bill bill : bills(store).of(p.get("user_id"))) {
                    if ((bill.next() == null) == history) {
                        chosen.add(bill);
                    }
                }
                Collections.sort(chosen, new Comparator<Bill>() {
                    @Override
                    public int compare(Bill a, Bill b) {
                        Instalment x = a.next() != null ? a.next() : last(a);
                        Instalment y = b.next() != null ? b.next() : last(b);
                        return a.next() != null ? x.due.compareTo(y.due) : y.due.compareTo(x.due);
                    }
                });
                List<Object> rows = new ArrayList<>();
                for (Bill bill : page(chosen, p.get("page"), p.get("pagesize"), 10)) {
                    rows.add(row(bill));
                }
                return Reply.ok("success", Reply.map("list", rows));
            }
        });

        // AddBillActivity / EditBillActivity: bill_id ("" when adding), loan_id, bank_id, user_id
        server.on("Bill.Bill_pageInitial", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String userId = p.get("user_id");
                Bill bill = bills(store).find(p.get("bill_id"));
                if (bill != null && !bill.userId.equals(userId)) {
                    return Reply.fail(402, "账单不存在");
                }
                BankOps.Cards cards = BankOps.cards(store);
                BankOps.Card card = cards.find(userId, p.get("bank_id"));
                if (card == null && bill != null) {
                    card = cards.find(userId, bill.bankId);
                }
                if (card == null) {
                    card = cards.defaultCard(userId);
                }
                Platform platform = platform(userId, p.get("loan_id"));
                if (platform == null && bill != null) {
                    platform = platform(userId, bill.loanId);
                }
                String cycle = bill != null ? bill.payCycleType : "0";
                List<Object> cycles = new ArrayList<>();
                for (JsonElement element : payCycles()) {
                    JsonObject c = element.getAsJsonObject();
                    String key = c.get("key").getAsString();
                    cycles.add(Reply.map("key", key, "value", c.get("value").getAsString(),
                            "select", key.equals(cycle) ? "1" : "0"));
                }
                Map<String, Object> data = Reply.map(
                        "bank_id", card == null ? "" : card.id,
                        "bank_card", card == null ? "" : card.label(),
                        "loan_name", platform == null ? "" : platform.name,
                        "loan_logo", platform == null ? "" : logoUrl(platform.logo),
                        "pay_cycle_type", cycles);
                if (bill != null) {
                    data.putAll(Reply.map(
                            "loan_amount", money(bill.loanAmount),
                            "borrowing_user", bill.borrowingUser,
                            "borrowing_time", bill.borrowingTime.toString(),
                            "type", bill.single() ? "0" : "1",
                            "cycle_num", String.valueOf(bill.cycleNum),
                            "each_also_amount", money(bill.eachAlsoAmount),
                            "repayment_time", bill.single() ? bill.repaymentDate.toString()
                                    : String.valueOf(bill.repaymentDay),
                            "remind_day", bill.remindDay,
                            "remind_time", bill.remindTime,
                            "remind_str", remindText(bill),
                            "note", bill.note));
                }
                return Reply.ok("success", data);
            }
        });

        server.on("Bill.add_bill", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String error = check(p);
                if (error != null) {
                    return Reply.fail(402, error);
                }
                Bill bill = bills(store).newBill(p.get("user_id"));
                fill(bill, p);
                Platform platform = platform(bill.userId, bill.loanId);
                MineOps.state(store).addMessage(bill.userId, "2", "还款提醒", bill.id, platform.name + "账单"
                        + bill.next().due + "应还" + money(bill.next().amount) + "元，请按时还款。");
                return Reply.ok("添加成功");
            }
        });

        // as add_bill, with bill_id; instalments already repaid stay repaid
        server.on("Bill.edit_bill", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Bill bill = bills(store).find(p.get("bill_id"));
                if (bill == null || !bill.userId.equals(p.get("user_id"))) {
                    return Reply.fail(402, "账单不存在");
                }
                String error = check(p);
                if (error != null) {
                    return Reply.fail(402, error);
                }
                fill(bill, p);
                return Reply.ok("修改成功");
            }
        });

        // EditBillActivity: bill_id
        server.on("Bill.delete_bill", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                if (bills(store).find(p.get("bill_id")) == null) {
                    return Reply.fail(402, "账单不存在");
                }
                bills(store).remove(p.get("bill_id"));
                return Reply.ok("删除成功");
            }
        });

        // BillDetailActivity: bill_id. details: the instalments still to repay, the next first.
        server.on("Bill.get_bill_info", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Bill bill = bills(store).find(p.get("bill_id"));
                if (bill == null) {
                    return Reply.fail(402, "账单不存在");
                }
                Platform platform = platform(bill.userId, bill.loanId);
                BankOps.Card card = BankOps.cards(store).find(bill.userId, bill.bankId);
                Instalment next = bill.next();
                BigDecimal total = BigDecimal.ZERO;
                List<Object> details = new ArrayList<>();
                for (Instalment instalment : bill.instalments) {
                    total = total.add(instalment.amount);
                    if (!instalment.repaid) {
                        details.add(Reply.map("id", instalment.id, "repay_amount", money(instalment.amount),
                                "expect_repay_time", instalment.due.toString()));
                    }
                }
                return Reply.ok("success", Reply.map(
                        "id", bill.id,
                        "loan_id", bill.loanId,
                        "loan_name", platform == null ? "" : platform.name,
                        "loan_logo", platform == null ? "" : logoUrl(platform.logo),
                        "repay_time", (next != null ? next : last(bill)).due.toString(),
                        "pay_cycle_type", bill.payCycleType,
                        "cycle_num", String.valueOf(bill.cycleNum),
                        "repay_type", cycleName(bill.payCycleType),
                        "borrowing_user", bill.borrowingUser,
                        "borrowing_time", bill.borrowingTime.toString(),
                        "loan_amount", money(bill.loanAmount),
                        "repay_amount", money(total),
                        "bank_card", card == null ? "" : card.label(),
                        "is_docking", "0",
                        "status", next != null ? "0" : "1",
                        "remind_time", remindText(bill),
                        "note", bill.note,
                        "is_display_edit_button", next != null ? "1" : "0",
                        "details", details));
            }
        });

        // BillDetailActivity: bill_id, details_id
        server.on("Bill.MarkRepayAct", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Bill bill = bills(store).find(p.get("bill_id"));
                if (bill == null) {
                    return Reply.fail(402, "账单不存在");
                }
                for (Instalment instalment : bill.instalments) {
                    if (instalment.id.equals(p.get("details_id"))) {
                        if (instalment.repaid) {
                            return Reply.fail(402, "该期已还款");
                        }
                        instalment.repaid = true;
                        return Reply.ok("标记还款成功");
                    }
                }
                return Reply.fail(402, "还款期不存在");
            }
        });

        // ChooseLoanPicActivity: page, keywords, user_id (pagesize "" on later pages). The entry
        // id "0" (add a custom platform) heads the list; then the catalogue's and the user's own.
        server.on("Loan.getLoanList", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String keywords = p.get("keywords") == null ? "" : p.get("keywords").trim();
                List<Object> matched = new ArrayList<>();
                matched.add(Reply.map("id", "0", "name", "自定义", "logo", logoUrl("custom")));
                for (Platform platform : platforms(p.get("user_id"))) {
                    if (platform.name.contains(keywords)) {
                        matched.add(Reply.map("id", platform.id, "name", platform.name,
                                "logo", logoUrl(platform.logo)));
                    }
                }
                int size = Math.max(1, toInt(p.get("pagesize"), LOAN_PAGE_SIZE));
                return Reply.ok("success", Reply.map(
                        "list", page(matched, p.get("page"), p.get("pagesize"), LOAN_PAGE_SIZE),
                        "total_page", (matched.size() + size - 1) / size));
            }
        });

        // CustomAddPlatformActivity: id ("" at first, then the tapped logo's id, whose entry
        // carries in select the value Loan.addLoan takes as logo)
        server.on("Loan.getCustomLogoList", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                List<Object> logos = new ArrayList<>();
                int id = 1;
                for (JsonElement logo : platformsCatalogue().getAsJsonArray("custom_logos")) {
                    String name = logo.getAsString();
                    boolean tapped = String.valueOf(id).equals(p.get("id"));
                    logos.add(Reply.map("id", String.valueOf(id++), "logo", logoUrl(name),
                            "select", tapped ? name : ""));
                }
                return Reply.ok("success", logos);
            }
        });

        // CustomAddPlatformActivity: user_id, name, logo (a custom logo's name)
        server.on("Loan.addLoan", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String name = p.get("name") == null ? "" : p.get("name").trim();
                String logo = p.get("logo") == null ? "" : p.get("logo");
                if (store.userById(p.get("user_id")) == null) {
                    return Reply.fail(402, "用户不存在");
                }
                if (name.isEmpty()) {
                    return Reply.fail(402, "请输入你的贷款名称");
                }
                boolean known = false;
                for (JsonElement custom : platformsCatalogue().getAsJsonArray("custom_logos")) {
                    known |= custom.getAsString().equals(logo);
                }
                if (!known) {
                    return Reply.fail(402, "请选择贷款图片");
                }
                Platform platform = bills(store).addPlatform(p.get("user_id"), name, logo);
                return Reply.ok("添加成功", Reply.map("loan_id", platform.id));
            }
        });
    }

    // ---- bills ----

    /** Why the bill form cannot be saved, or null. */
    private String check(Map<String, String> p) {
        String userId = p.get("user_id");
        if (store.userById(userId) == null) {
            return "用户不存在";
        }
        if (platform(userId, p.get("loan_id")) == null) {
            return "请选择借款平台";
        }
        if (amount(p.get("loan_amount")) == null) {
            return "借款金额有误";
        }
        if (text(p.get("borrowing_user")).isEmpty()) {
            return "请输入姓名";
        }
        LocalDate borrowed = date(p.get("borrowing_time"));
        if (borrowed == null) {
            return "借款日期有误";
        }
        if (BankOps.cards(store).find(userId, p.get("bank_id")) == null) {
            return "请选择银行卡号";
        }
        String cycle = text(p.get("pay_cycle_type"));
        if (cycleName(cycle) == null) {
            return "还款周期有误";
        }
        int count = toInt(p.get("cycle_num"), 0);
        if (count < 1 || ("0".equals(cycle) && count != 1)) {
            return "还款期数有误";
        }
        if (amount(p.get("each_also_amount")) == null) {
            return "每期还款金额有误";
        }
        if ("0".equals(cycle)) {
            LocalDate due = date(p.get("repayment_time"));
            if (due == null || due.isBefore(borrowed)) {
                return "还款日期有误";
            }
        } else {
            int day = toInt(p.get("repayment_time"), 0);
            if (day < 1 || day > 31) {
                return "还款日期有误";
            }
        }
        if (toInt(p.get("remind_day"), -1) < 0 || !text(p.get("remind_time")).matches("\\d{1,2}:\\d{2}")) {
            return "请选择提醒时间";
        }
        return null;
    }

    /** Stores the checked form and works out the instalments; as many as were repaid stay repaid. */
    private void fill(Bill bill, Map<String, String> p) {
        bill.loanId = p.get("loan_id");
        bill.borrowingUser = text(p.get("borrowing_user"));
        bill.loanAmount = amount(p.get("loan_amount"));
        bill.borrowingTime = date(p.get("borrowing_time"));
        bill.bankId = p.get("bank_id");
        bill.eachAlsoAmount = amount(p.get("each_also_amount"));
        bill.payCycleType = text(p.get("pay_cycle_type"));
        bill.cycleNum = toInt(p.get("cycle_num"), 1);
        bill.repaymentDate = bill.single() ? date(p.get("repayment_time")) : null;
        bill.repaymentDay = bill.single() ? 0 : toInt(p.get("repayment_time"), 1);
        bill.remindDay = text(p.get("remind_day"));
        bill.remindTime = text(p.get("remind_time"));
        bill.note = text(p.get("note"));

        int repaid = 0;
        for (Instalment instalment : bill.instalments) {
            repaid += instalment.repaid ? 1 : 0;
        }
        bill.instalments.clear();
        if (bill.single()) {
            bill.instalments.add(new Instalment(bills(store).nextInstalmentId(), bill.repaymentDate,
                    bill.eachAlsoAmount));
        } else {
            // the first repayment day after the borrowing date, then every cycle's months
            int months = cycleMonths(bill.payCycleType);
            YearMonth month = YearMonth.from(bill.borrowingTime);
            if (!onDay(month, bill.repaymentDay).isAfter(bill.borrowingTime)) {
                month = month.plusMonths(1);
            }
            for (int i = 0; i < bill.cycleNum; i++) {
                bill.instalments.add(new Instalment(bills(store).nextInstalmentId(),
                        onDay(month.plusMonths((long) i * months), bill.repaymentDay), bill.eachAlsoAmount));
            }
        }
        for (int i = 0; i < repaid && i < bill.instalments.size(); i++) {
            bill.instalments.get(i).repaid = true;
        }
    }

    /** A row of TallyEntity's list: the next repayment of a current bill, the last of a repaid one. */
    private Map<String, Object> row(Bill bill) {
        Platform platform = platform(bill.userId, bill.loanId);
        Instalment next = bill.next();
        Instalment shown = next != null ? next : last(bill);
        String status;
        String term;
        if (next == null) {
            status = "已还清";
            term = "共" + bill.instalments.size() + "期";
        } else {
            long days = ChronoUnit.DAYS.between(LocalDate.now(), next.due);
            status = days < 0 ? "已逾期" : "待还款";
            term = days < 0 ? "逾期" + (-days) + "天" : days == 0 ? "今天到期" : days + "天后到期";
        }
        return Reply.map(
                "id", bill.id,
                "name", platform == null ? "" : platform.name,
                "logo", platform == null ? "" : logoUrl(platform.logo),
                "status_name", status,
                "each_also_amount", money(shown.amount),
                "term", term,
                "expect_repay_time", shown.due.toString());
    }

    private static Instalment last(Bill bill) {
        return bill.instalments.get(bill.instalments.size() - 1);
    }

    private static String remindText(Bill bill) {
        return "提前" + bill.remindDay + "天 " + bill.remindTime;
    }

    private static LocalDate onDay(YearMonth month, int day) {
        return month.atDay(Math.min(day, month.lengthOfMonth()));
    }

    // ---- catalogue ----

    private JsonObject platformsCatalogue() {
        return server.catalogue().get("platforms").getAsJsonObject();
    }

    private Iterable<JsonElement> payCycles() {
        return server.catalogue().get("pay_cycles").getAsJsonArray();
    }

    /** The label of a pay cycle key, or null for an unknown key. */
    private String cycleName(String key) {
        for (JsonElement element : payCycles()) {
            if (element.getAsJsonObject().get("key").getAsString().equals(key)) {
                return element.getAsJsonObject().get("value").getAsString();
            }
        }
        return null;
    }

    private int cycleMonths(String key) {
        for (JsonElement element : payCycles()) {
            if (element.getAsJsonObject().get("key").getAsString().equals(key)) {
                return element.getAsJsonObject().get("months").getAsInt();
            }
        }
        return 1;
    }

    /** The catalogue's platforms, then the ones the user added. */
    private List<Platform> platforms(String userId) {
        List<Platform> list = new ArrayList<>();
        for (JsonElement element : platformsCatalogue().getAsJsonArray("loans")) {
            JsonObject loan = element.getAsJsonObject();
            String id = loan.get("id").getAsString();
            list.add(new Platform(id, loan.get("name").getAsString(), "loan_" + id, null));
        }
        list.addAll(bills(store).platformsOf(userId));
        return list;
    }

    /** The platform with this id that the user may keep a bill for, or null. */
    private Platform platform(String userId, String id) {
        for (Platform platform : platforms(userId)) {
            if (platform.id.equals(id)) {
                return platform;
            }
        }
        return null;
    }

    private String logoUrl(String name) {
        return server.picUrl("logo_" + name);
    }

    // ---- values ----

    private static <T> List<T> page(List<T> all, String page, String pageSize, int defaultSize) {
        int size = Math.max(1, toInt(pageSize, defaultSize));
        int from = (Math.max(1, toInt(page, 1)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text(text));
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text(text));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String text(String text) {
        return text == null ? "" : text.trim();
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text(text));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
