/*
 * Exercises the bank-card screens end to end against the stub server. signIn creates a fresh user
 * with a unique phone number and some cards in the server's store, and makes that user the
 * signed-in one for the app. Each test then launches screens, waits for their requests to return,
 * and checks both the views and the store. The helpers chain the screens: service leads to manage,
 * manage to unbind, and unbind shows the security-code dialog, whose keypad is clicked one digit
 * at a time.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvotra.xianjinfenqiguanjia.api.bean.BankListEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.BankCardListActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.BankCardServiceActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.DilaogSureUnbindCard;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.ManageBankCardActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.SecurityVerifySmsActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.SetNewPwdActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.UnbindBankCardActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.AddBankActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.ChooseLoanPicActivity;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import apistub.ApiStubServer;
import apistub.BankOps;
import apistub.Reply;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bank cards from Mine: the paged list, a card's service screen, setting the default, unbinding
 * with the security code (wrong code, none set, forgotten).
 */
public class BankCardsTest extends AppTestBase {
    /**
     * Counter shared by every test in this class, so each signIn gets a new phone number.
     */
    private static int phones = 0;

    /** A signed-in user holding `cards` cards (the first one default), with this security code or none. */
    private static Store.User signIn(int cards, String securityPwd) {
        // %04d pads the counter, so the first call gives 13612340001 and numbers never repeat
        // within a run.
        Store.User user = server.store().addUser(String.format("1361234%04d", ++phones));
        user.securityPwd = securityPwd;
        for (int i = 0; i < cards; i++) {
            // Card numbers end in 1000, 1001 and so on, so card 0 is 622588000000001000; all cards
            // share the same bank name and type.
            BankOps.cards(server.store()).add(user.id, "62258800000000" + (1000 + i), "招商银行", "储蓄卡", "");
        }
        // Stored in preferences and in AppConfig alike, so the launched screens run as this user.
        SharedPrefsUtils.putValue("userid", user.id);
        AppConfig.USER_ID = user.id;
        return user;
    }

    private static List<BankOps.Card> cards(Store.User user) {
        return BankOps.cards(server.store()).of(user.id);
    }

    private static List<BankListEntity.DataBean.ListBean> rows(BankCardListActivity list) {
        // The adapter's own data, meaning the rows the list has loaded so far.
        return list.mAdapter.getData();
    }

    private static View row(BankCardListActivity list, int position) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_news_list);
        // Scrolling and idling lay the row out, because findViewHolderForAdapterPosition returns
        // null for rows that are not shown; scrolling to the last row also brings the list to its
        // end.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view under root that shows exactly this text. */
    private static boolean clickText(View root, String text) {
        // Clicks only the first exact match in a depth-first walk, then idles so the work the
        // click posted runs.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String started(Intent intent) {
        // Returns the target class name; unlike AppTestBase.started(Class) it neither waits nor
        // asserts.
        return intent.getComponent().getClassName();
    }

    /** Manage screen of the user's card `index`, opened through its service screen. */
    private static Intent manageIntent(Store.User user, int index) {
        // The service screen is launched directly, with the card id as an extra.
        final BankCardServiceActivity service = launch(BankCardServiceActivity.class,
                new Intent().putExtra("BANK_CARD_LIST_ID", cards(user).get(index).id));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A filled service.id means the card has loaded, so the settings click carries
                // real data.
                return !service.id.isEmpty();
            }
        });
        click(service, R.id.iv_set);
        // Returns the intent without opening it, so callers can choose follow or their own
        // controller.
        return nextStarted();
    }

    /** Shows the unbind dialog from the unbind screen and returns it. */
    private static DilaogSureUnbindCard unbindDialog(Store.User user) {
        // Always works on the user's first card.
        ManageBankCardActivity manage = follow(manageIntent(user, 0));
        click(manage, R.id.tv_jiechu);
        UnbindBankCardActivity unbind = follow(nextStarted());
        click(unbind, R.id.tv_jiechu);
        // The dialog is looked up under its class-name tag, so it must be shown under that tag.
        return (DilaogSureUnbindCard) ((FragmentActivity) unbind).getSupportFragmentManager()
                .findFragmentByTag(DilaogSureUnbindCard.class.getName());
    }

    private static void typeCode(DilaogSureUnbindCard dialog, String code) {
        View keyboard = dialog.getDialog().findViewById(R.id.view_keyboard);
        for (char digit : code.toCharArray()) {
            // Each digit must exist on the keypad; a missing key fails here instead of leaving the
            // code short.
            assertTrue(clickText(keyboard, String.valueOf(digit)));
        }
    }

    private static String cell(DilaogSureUnbindCard dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesByFiveAddsAndOpensCards() {
        // A user with no cards first sees the empty view, then adds one card through the add
        // screen.
        Store.User empty = signIn(0, null);
        final BankCardListActivity list = launch(BankCardListActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewById(R.id.ll_no_bank).getVisibility() == View.VISIBLE;
            }
        });
        click(list, R.id.iv_add_bank);
        AddBankActivity add = follow(nextStarted());
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_card, "6222020000001234");
        // The test never relaunches the list, so the new row must appear in the list that is
        // already open.
        click(add, R.id.tv_ok);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows(list).size() == 1;
            }
        });
        assertEquals(View.GONE, list.findViewById(R.id.ll_no_bank).getVisibility());
        assertEquals("工商银行", rows(list).get(0).getBank_name());
        // The only card is the default.
        assertEquals("1", rows(list).get(0).getIs_default());
        assertEquals(cards(empty).get(0).id, rows(list).get(0).getId());

        // Seven cards make two pages: five on the first page, and two more once the list reaches
        // its end.
        Store.User user = signIn(7, null);
        final BankCardListActivity paged = launch(BankCardListActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows(paged).size() == 5;
            }
        });
        // Scrolling to the fifth row reaches the end of the first page and triggers the request
        // for the second.
        row(paged, 4);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows(paged).size() == 7;
            }
        });
        assertEquals(cards(user).get(6).id, rows(paged).get(6).getId());
        // Clicking a row opens the service screen with that card's id.
        row(paged, 6).performClick();
        Intent service = nextStarted();
        assertEquals(BankCardServiceActivity.class.getName(), started(service));
        assertEquals(cards(user).get(6).id, service.getStringExtra("BANK_CARD_LIST_ID"));

        // a refused next page ends loading more
        ApiStubServer.Handler own = server.handler("Bank.getBankList");
        // Page 1 still goes to the original handler captured above, so the first five rows load;
        // every other page gets a 400 failure.
        answering("Bank.getBankList", p -> "1".equals(p.get("page")) ? own.handle(p) : Reply.fail(400, "系统繁忙"), () -> {
            BankCardListActivity refused = launch(BankCardListActivity.class);
            waitUntil(() -> rows(refused).size() == 5);
            row(refused, 4);
            // After the refused page the adapter must stop asking for more.
            waitUntil(() -> loadMoreEnded((RecyclerView) refused.findViewById(R.id.rv_news_list)));
        });
    }

    @Test
    public void serviceShowsCardBooksBillAndOpensSettings() {
        Store.User user = signIn(1, null);
        BankOps.Card card = cards(user).get(0);
        final BankCardServiceActivity service = launch(BankCardServiceActivity.class,
                new Intent().putExtra("BANK_CARD_LIST_ID", card.id));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A filled bank name means the card details have loaded.
                return "招商银行".equals(((TextView) service.findViewById(R.id.tv_bank_name)).getText().toString());
            }
        });
        // The number is shown in the store's masked form.
        assertEquals(card.masked(), ((TextView) service.findViewById(R.id.tv_bank_card)).getText().toString());
        assertEquals(View.VISIBLE, service.findViewById(R.id.tv_moren).getVisibility());
        assertEquals("记账", ((TextView) service.findViewById(R.id.sb)).getText().toString());

        click(service, R.id.sb);
        // The sb button opens the picture chooser and stores this card's id under
        // bank_id_from_one_bank_info.
        assertEquals(ChooseLoanPicActivity.class.getName(), started(nextStarted()));
        assertEquals(card.id, SharedPrefsUtils.getValue("bank_id_from_one_bank_info"));

        click(service, R.id.iv_set);
        Intent manage = nextStarted();
        assertEquals(ManageBankCardActivity.class.getName(), started(manage));
        // The manage screen receives whether the card is default, its id, and a description built
        // from the card type and its last digits.
        assertEquals("1", manage.getStringExtra("IS_DEFAULT_BANK"));
        assertEquals(card.id, manage.getStringExtra("UNBIND_ID"));
        assertEquals("储蓄卡(尾号" + card.shortNumber() + ")", manage.getStringExtra("BANK_DES"));
    }

    @Test
    public void setDefaultShowsInList() {
        final Store.User user = signIn(2, null);
        final BankCardListActivity list = launch(BankCardListActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows(list).size() == 2;
            }
        });
        // The second card starts without the default badge.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_moren).getVisibility());

        // A controller is kept so the manage screen can later be paused, stopped and destroyed, as
        // when the user leaves it.
        ActivityController<ManageBankCardActivity> controller =
                Robolectric.buildActivity(ManageBankCardActivity.class, manageIntent(user, 1)).setup();
        final ManageBankCardActivity manage = controller.get();
        click(manage, R.id.tv_moren);
        // Setting the default first asks for confirmation in a dialog.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The manage screen closes itself once the change is accepted.
                return manage.isFinishing();
            }
        });
        // The store now marks card 1 as the default.
        assertEquals(cards(user).get(1).id, BankOps.cards(server.store()).defaultCard(user.id).id);
        controller.pause().stop().destroy();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Exactly one row is the default, and the list is not relaunched to show it.
                return "1".equals(rows(list).get(1).getIs_default()) && "0".equals(rows(list).get(0).getIs_default());
            }
        });
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_moren).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_moren).getVisibility());
    }

    @Test
    public void unbindWithRightCodeRemovesCard() {
        // Two cards with the first one default, so unbinding it leaves one.
        Store.User user = signIn(2, "246810");
        String removed = cards(user).get(0).id;
        typeCode(unbindDialog(user), "246810");
        waitForToast("解绑成功");
        Intent back = nextStarted();
        assertEquals(BankCardListActivity.class.getName(), started(back));
        // CLEAR_TOP returns to the existing list instead of stacking a new one on top.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(1, cards(user).size());
        // Once the default card is removed, the remaining card becomes the default.
        assertTrue(cards(user).get(0).isDefault);

        final BankCardListActivity list = follow(back);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows(list).size() == 1;
            }
        });
        // After reloading, the list no longer contains the removed card.
        assertFalse(removed.equals(rows(list).get(0).getId()));
        assertEquals("1", rows(list).get(0).getIs_default());
    }

    @Test
    public void unbindWrongCodeNoCodeAndForgot() {
        Store.User user = signIn(1, "246810");
        final DilaogSureUnbindCard dialog = unbindDialog(user);
        // A wrong code is rejected, and the card stays.
        typeCode(dialog, "135791");
        waitForToast("安全码错误");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // After the rejection the code cells are cleared; the first and the sixth are
                // checked.
                return cell(dialog, R.id.tv_pass11).isEmpty() && cell(dialog, R.id.tv_pass66).isEmpty();
            }
        });
        assertEquals(1, cards(user).size());
        // Entry starts again at the first cell.
        clickText(dialog.getDialog().findViewById(R.id.view_keyboard), "7");
        assertEquals("7", cell(dialog, R.id.tv_pass11));

        // A user who has no security code yet.
        Store.User noCode = signIn(1, null);
        final DilaogSureUnbindCard first = unbindDialog(noCode);
        typeCode(first, "123456");
        // With no code set, completing six digits leads to setting one (setStatus "2") instead of
        // unbinding.
        Intent set = nextStarted();
        assertEquals(SetNewPwdActivity.class.getName(), started(set));
        assertEquals("2", set.getStringExtra("setStatus"));
        assertEquals("", cell(first, R.id.tv_pass66));
        assertEquals(1, cards(noCode).size());

        // The forgot link leads to SMS verification with wjPwdStatus "2".
        first.getDialog().findViewById(R.id.tv_forgetPwd).performClick();
        Intent forgot = nextStarted();
        assertEquals(SecurityVerifySmsActivity.class.getName(), started(forgot));
        assertEquals("2", forgot.getStringExtra("wjPwdStatus"));
    }
}
