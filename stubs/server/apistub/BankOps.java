/*
 * Stand-in for the app's API server: the user's bank cards. Bank.addBank (AddBankEntity, from
 * AddBankActivity) and Bank.getBankList (BankListEntity, from BankCardListPresenter and the bill
 * forms' card dialog); Bank.getBankInfo, Bank.defaultAct and Bank.unbundlingAct for the card's own
 * screens (registerCardService). Cards are kept per user here; other domains (bills) reach them through
 * BankOps.cards(store).
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BankOps implements Operations {

    /** One bank card of a user. */
    public static class Card {
        public final String id;
        /** The full card number as given. */
        public final String number;
        public final String bankName;
        public final String bankType;
        public final String bankLogo;
        public boolean isDefault;
        public boolean verified;

        Card(String id, String number, String bankName, String bankType, String bankLogo) {
            this.id = id;
            this.number = number;
            this.bankName = bankName;
            this.bankType = bankType;
            this.bankLogo = bankLogo;
        }

        /** The last four digits. */
        public String shortNumber() {
            return number.length() <= 4 ? number : number.substring(number.length() - 4);
        }

        /** The number as the card list shows it: all but the last four digits masked. */
        public String masked() {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < number.length() - 4; i++) {
                text.append(i > 0 && i % 4 == 0 ? " *" : "*");
            }
            return text.append(" ").append(shortNumber()).toString().trim();
        }

        /** "工商银行(1234)", as the bill forms show the chosen card. */
        public String label() {
            return bankName + "(" + shortNumber() + ")";
        }
    }

    /** The cards of one server, by user. */
    public static class Cards {
        private final Map<String, List<Card>> byUser = new LinkedHashMap<>();
        private int nextId = 501;

        /** The user's cards in the order added (a copy). */
        public synchronized List<Card> of(String userId) {
            List<Card> cards = byUser.get(userId);
            return cards == null ? new ArrayList<Card>() : new ArrayList<>(cards);
        }

        /** The user's card with this id, or null. */
        public synchronized Card find(String userId, String cardId) {
            for (Card card : of(userId)) {
                if (card.id.equals(cardId)) {
                    return card;
                }
            }
            return null;
        }

        /** The user's default card, or null when the user has none. */
        public synchronized Card defaultCard(String userId) {
            for (Card card : of(userId)) {
                if (card.isDefault) {
                    return card;
                }
            }
            return null;
        }

        /** Adds a card; the user's first card becomes the default. */
        public synchronized Card add(String userId, String number, String bankName, String bankType,
                                     String bankLogo) {
            List<Card> cards = byUser.get(userId);
            if (cards == null) {
                cards = new ArrayList<>();
                byUser.put(userId, cards);
            }
            Card card = new Card(String.valueOf(nextId++), number, bankName, bankType, bankLogo);
            card.isDefault = cards.isEmpty();
            cards.add(card);
            return card;
        }

        public synchronized void remove(String userId, String cardId) {
            List<Card> cards = byUser.get(userId);
            Card card = find(userId, cardId);
            if (cards != null && card != null) {
                cards.remove(card);
            }
        }

        /** Makes the user's card with this id the only default one; false when the user has no such card. */
        public synchronized boolean setDefault(String userId, String cardId) {
            if (find(userId, cardId) == null) {
                return false;
            }
            for (Card card : of(userId)) {
                card.isDefault = card.id.equals(cardId);
            }
            return true;
        }
    }

    private static final Map<Store, Cards> CARDS = new WeakHashMap<>();

    /** The cards kept for the server that owns this store. */
    public static synchronized Cards cards(Store store) {
        Cards cards = CARDS.get(store);
        if (cards == null) {
            cards = new Cards();
            CARDS.put(store, cards);
        }
        return cards;
    }

    @Override
    public void register(final ApiStubServer server) {
        final Store store = server.store();

        // AddBankActivity: user_id, realname, bankcode (the card number)
        server.on("Bank.addBank", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String userId = p.get("user_id");
                String number = p.get("bankcode") == null ? "" : p.get("bankcode").replace(" ", "");
                String realname = p.get("realname") == null ? "" : p.get("realname").trim();
                if (store.userById(userId) == null) {
                    return Reply.fail(402, "用户不存在");
                }
                if (realname.isEmpty() || !number.matches("\\d{12,19}")) {
                    return Reply.fail(402, "请输入正确的银行卡号");
                }
                for (Card card : cards(store).of(userId)) {
                    if (card.number.equals(number)) {
                        return Reply.fail(402, "该银行卡已添加");
                    }
                }
                JsonObject bank = bankOf(server, number);
                String name = bank == null ? "银行卡" : bank.get("name").getAsString();
                String code = bank == null ? "card" : bank.get("code").getAsString();
                Card card = cards(store).add(userId, number, name, "储蓄卡", server.picUrl("bank_" + code));
                return Reply.ok("添加成功", Reply.map("bank_id", card.id));
            }
        });

        // user_id, page (from 1), pagesize
        server.on("Bank.getBankList", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                List<Card> cards = cards(store).of(p.get("user_id"));
                int size = Math.max(1, toInt(p.get("pagesize"), 10));
                int from = (Math.max(1, toInt(p.get("page"), 1)) - 1) * size;
                List<Object> list = new ArrayList<>();
                for (int i = from; i < cards.size() && i < from + size; i++) {
                    list.add(row(cards.get(i)));
                }
                return Reply.ok("success", Reply.map("list", list));
            }
        });

        registerCardService(server);
    }

    /**
     * The card's own screens: Bank.getBankInfo (OneBankInfo, BankCardServiceActivity),
     * Bank.defaultAct (ManageBankCardActivity) and Bank.unbundlingAct (DilaogSureUnbindCard, which
     * opens the security-code setting on 402: the user has no security code yet).
     */
    private static void registerCardService(final ApiStubServer server) {
        final Store store = server.store();

        // BankCardServiceActivity: id (the card id; the screen sends no user_id)
        server.on("Bank.getBankInfo", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                Card card = null;
                for (Store.User user : store.users()) {
                    Card found = cards(store).find(user.id, p.get("id"));
                    card = found != null ? found : card;
                }
                if (card == null) {
                    return Reply.fail(400, "银行卡不存在");
                }
                JsonObject bank = bankOf(server, card.number);
                return Reply.ok("success", Reply.map(
                        "id", card.id,
                        "bank_id", bank == null ? "" : bank.get("code").getAsString(),
                        "logo", card.bankLogo,
                        "bank_name", card.bankName,
                        "bank_type", card.bankType,
                        "bank_card", card.masked(),
                        "bank_card_short", card.shortNumber(),
                        "is_default", card.isDefault ? "1" : "0",
                        "is_verify", card.verified ? "1" : "0",
                        "is_verify_name", card.verified ? "已验证" : "未验证"));
            }
        });

        // ManageBankCardActivity: user_id, id (the card id)
        server.on("Bank.defaultAct", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                if (!cards(store).setDefault(p.get("user_id"), p.get("id"))) {
                    return Reply.fail(400, "银行卡不存在");
                }
                return Reply.ok("设置成功");
            }
        });

        // DilaogSureUnbindCard: user_id, id (the card id), security_pwd (six digits)
        server.on("Bank.unbundlingAct", new ApiStubServer.Handler() {
            @Override
            public Object handle(Map<String, String> p) {
                String userId = p.get("user_id");
                Store.User user = store.userById(userId);
                Card card = cards(store).find(userId, p.get("id"));
                if (user == null || card == null) {
                    return Reply.fail(400, "银行卡不存在");
                }
                if (user.securityPwd == null) {
                    return Reply.fail(402, "请先设置安全码");
                }
                if (!user.securityPwd.equals(p.get("security_pwd"))) {
                    return Reply.fail(401, "安全码错误");
                }
                cards(store).remove(userId, card.id);
                List<Card> left = cards(store).of(userId);
                if (card.isDefault && !left.isEmpty()) {
                    cards(store).setDefault(userId, left.get(0).id);
                }
                return Reply.ok("解绑成功");
            }
        });
    }

    /** A card as BankListEntity.DataBean.ListBean reads it. */
    static Map<String, Object> row(Card card) {
        return Reply.map(
                "id", card.id,
                "bank_name", card.bankName,
                "bank_logo", card.bankLogo,
                "bank_type", card.bankType,
                "bank_card1", card.masked(),
                "bank_card_short", card.shortNumber(),
                "is_default", card.isDefault ? "1" : "0",
                "is_verify_name", card.verified ? "已验证" : "未验证");
    }

    /** The catalogue's "banks" entry whose card-number prefix (bin) starts this number, or null. */
    private static JsonObject bankOf(ApiStubServer server, String number) {
        JsonElement banks = server.catalogue().get("banks");
        if (banks == null || !banks.isJsonArray()) {
            return null;
        }
        for (JsonElement element : banks.getAsJsonArray()) {
            JsonObject bank = element.getAsJsonObject();
            for (JsonElement bin : bank.getAsJsonArray("bins")) {
                if (number.startsWith(bin.getAsString())) {
                    return bank;
                }
            }
        }
        return null;
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
