/*
 * Drives the bill-tracking screens in Robolectric against the server that AppTestBase provides,
 * and checks what they show against the records kept in server.store(). Every test starts with
 * signIn, which creates a fresh user and a default card and sets the user and card fields; addBill
 * and bills read those fields, so signIn must run first. Bills are seeded or removed over HTTP
 * through call, and read back directly through BillOps. The UI steps use the click, type, pick and
 * clickRow helpers and poll with waitUntil. offline points the api.host system property at a local
 * address for the length of its steps, so the app's requests fail.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvotra.xianjinfenqiguanjia.api.bean.CustomPicEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.TallyEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.HistoryBillActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.MyMsgActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.*;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import apistub.BillOps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tally: bills from the platform choice to repayment, through the real screens and the stand-in. */
public class BillsTest extends AppTestBase {
    /**
     * JUnit builds a new instance for each test, so every date in one test is built from this
     * single value, even if the clock passes midnight during the test.
     */
    private final LocalDate today = LocalDate.now();
    /**
     * The id of the store user made by signIn; addBill, bills and the list calls all filter by it.
     */
    private String user;
    /**
     * The bank id returned by Bank.addBank in signIn; addBill sends it as the card for each seeded
     * bill.
     */
    private String card;

    @Test
    public void tallyTabShowsEmptyThenPagedBillsAndOpensDetailAndAdd() throws Exception {
        signIn();
        MainTwoActivity main = open(MainTwoActivity.class);
        // The tab's views belong to a fragment, so the click waits until the fragment manager has
        // at least one fragment attached.
        waitUntil(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        click(main, R.id.main_tabbar_jizhang);
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.tally_recyclerview);
        // A new user has no bills, so the empty layout must appear before any bill is seeded.
        waitUntil(() -> visible(main, R.id.tally_empty_layout));
        for (int i = 1; i <= 6; i++) {
            // Six single-repayment bills with loan ids 1 to 6, due 1 to 6 days from today, each
            // repaying 3100 against a borrowed 3000.
            addBill("" + i, "0", 1, today.plusDays(i).toString(), "3100");
        }
        // There is no swipe gesture here, so reflection reads SwipeRefreshLayout's private
        // listener field and the test calls onRefresh itself; a rename of that field makes
        // getDeclaredField throw.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) pulled.get(main.findViewById(R.id.tally_swipe_refresh));
        refresh.onRefresh();
        // The first page holds five of the six bills, while the totals cover all six: 6 × 3000 =
        // 18000.00 borrowed.
        waitUntil(() -> count(rv) == 5 && text(main, R.id.tally_loan_amount_tv).equals("18000.00")
                && text(main, R.id.tally_msg_count_tv).equals("8")); // the welcome, the product's and six reminders
        // The amount to repay is also summed over all six bills: 6 × 3100 = 18600.00.
        assertEquals("18600.00", text(main, R.id.tally_repayment_amount_tv));
        assertFalse(visible(main, R.id.tally_empty_layout));
        // Row 0 holds the bill due soonest, which is loan 1 due tomorrow, so its term reads as one
        // day away.
        TallyEntity.DataBean.ListBean first = item(rv, 0);
        assertEquals("青禾借 待还款 3100.00 1天后到期 " + today.plusDays(1), first.getName() + " " + first.getStatus_name()
                + " " + first.getEach_also_amount() + " " + first.getTerm() + " " + first.getExpect_repay_time());
        // Scrolling to the last loaded row makes the list load the next page, which brings in the
        // sixth bill.
        rv.scrollToPosition(4);
        waitUntil(() -> count(rv) == 6);
        clickRow(rv, 0);
        assertEquals(first.getId(), started(BillDetailActivity.class).getStringExtra("BILL_ID"));
        click(main, R.id.tally_add_layout);
        started(ChooseLoanPicActivity.class);

        // The loop walks over a copy, because each delete may change the list that bills() returns
        // while the loop is still going.
        for (BillOps.Bill bill : new ArrayList<>(bills())) { // all gone: a refresh empties the list
            call("s", "Bill.delete_bill", "bill_id", bill.id);
        }
        refresh.onRefresh();
        waitUntil(() -> count(rv) == 0 && visible(main, R.id.tally_empty_layout));
    }

    @Test
    public void choosePlatformPagesSearchesPicksOrAddsACustomOne() throws Exception {
        signIn();
        ChooseLoanPicActivity choose = open(ChooseLoanPicActivity.class);
        RecyclerView rv = (RecyclerView) choose.findViewById(R.id.rv);
        // The first page shows 30 platforms, and the footer row takes the count to 31.
        waitUntil(() -> count(rv) == 31); // 30 and the footer
        // Row 1's logo becomes a GlideDrawable only after the image request has completed, so this
        // wait covers the image load.
        waitUntil(() -> ((ImageView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_loan_logo))
                .getDrawable() instanceof GlideDrawable); // the served logo
        // Scrolling to the footer at position 30 loads the next page; 34 is the count after it
        // arrives.
        rv.scrollToPosition(30);
        waitUntil(() -> count(rv) == 34);
        type(choose, R.id.et_retrieval, "分期");
        waitUntil(() -> count(rv) == 7); // the custom entry and six matches
        // While requests cannot reach the server, a second search only raises the error toast and
        // leaves the earlier six matches in place.
        offline(() -> {
            type(choose, R.id.et_retrieval, "钱包");
            waitForToast("网络请求接口有误");
        });
        // Row 1 is the first search match; its intent carries loan id 2 and its name to the add
        // screen.
        clickRow(rv, 1); // the rows shown are still there
        Intent add = started(AddBillActivity.class);
        assertEquals("2 蓝鲸分期", add.getStringExtra("LOAN_ID") + " " + add.getStringExtra("LOAN_NAME"));

        clickRow(rv, 0);
        CustomAddPlatformActivity custom = follow(started(CustomAddPlatformActivity.class));
        RecyclerView logos = (RecyclerView) custom.findViewById(R.id.rv);
        waitUntil(() -> count(logos) == 6);
        // Commit checks the name first and the picture second, so each empty field gets its own
        // toast in that order.
        click(custom, R.id.tv_commit);
        waitForToast("请输入你的贷款名称");
        type(custom, R.id.et_cutome_name, "我的小贷");
        click(custom, R.id.tv_commit);
        waitForToast("请选择贷款图片");
        clickRow(logos, 2);
        // Clicking a logo marks that entry selected; getSelect reports the value that is later
        // stored as the platform's logo.
        waitUntil(() -> "orange".equals(BillsTest.<CustomPicEntity.DataBean>item(logos, 2).getSelect()));
        click(custom, R.id.tv_commit);
        add = started(AddBillActivity.class);
        // The custom platform is saved in the store under this user, and as the user's only
        // platform it is at index 0.
        BillOps.Platform mine = BillOps.bills(server.store()).platformsOf(user).get(0);
        assertEquals(mine.id + " 我的小贷 orange", add.getStringExtra("LOAN_ID") + " " + add.getStringExtra("LOAN_NAME") + " " + mine.logo);
    }

    @Test
    public void addBillPromptsForMissingFieldsSavesSingleNewCardResetsToSingleAndInstalments() throws Exception {
        signIn();
        AddBillActivity add = openAddBill("3");
        // The prompts follow the order in which save checks the fields. Each pass clicks save,
        // expects the next prompt, and then fills only that field, so the next click moves one
        // step further.
        String[] prompts = {"请输入借款金额", "请输入姓名", "请选择借款日期", "请输入每期还款金额", "请选择还款日期", "请选择提醒时间"};
        LocalDate due = today.plusDays(30);
        for (int i = 0; i < prompts.length; i++) {
            click(add, R.id.tv_save);
            waitForToast(prompts[i]);
            switch (i) {
                case 0: type(add, R.id.et_jiekuan_jine, "5000"); break;
                case 1: type(add, R.id.et_jiekuan_name, "张三"); break;
                // A pick with no values leaves the picker's columns as they are and only confirms.
                case 2: click(add, R.id.rl_jiekuan_riqi); pick(); break;
                case 3: type(add, R.id.et_meiqi_huankuan_jine, "5200"); break;
                // The date picker's columns are year, month and day, in that order.
                case 4: click(add, R.id.rl_huankuan_riqi); pick(due.getYear(), due.getMonthValue(), due.getDayOfMonth()); break;
                // The three values set the reminder picker's columns, which the assertion below
                // shows as the text they produce.
                default: click(add, R.id.rl_tixin_time); pick(2, 9, 3);
            }
        }
        assertEquals("提前3天 9:30", text(add, R.id.tv_tixin_time));
        click(add, R.id.tv_save);
        started(MainTwoActivity.class);
        waitForToast("添加成功");
        BillOps.Bill bill = bills().get(0);
        // A single repayment has pay cycle 0 and one instalment, whose amount and due date come
        // from the each-amount and repayment-date fields.
        assertEquals("0 1 3 5000 5200 " + due, bill.payCycleType + " " + bill.instalments.size() + " "
                + bill.loanId + " " + bill.loanAmount + " " + bill.instalments.get(0).amount + " " + bill.instalments.get(0).due);
        // A saved bill creates a reminder message at the head of the list, and that message opens
        // the bill's detail.
        MyMsgActivity msg = open(MyMsgActivity.class); // the bill's reminder heads the messages
        clickRow((RecyclerView) msg.findViewById(R.id.rv), 0);
        assertEquals(bill.id, started(BillDetailActivity.class).getStringExtra("BILL_ID"));

        // Row 1 switches to a periodic cycle, which shows the instalment-count field; adding a
        // card is expected to reset this.
        chooseCycle(add, 1); // 按月还款, then a new card puts the form back to a single repayment
        assertTrue(visible(add, R.id.rl_huankuan_qishu));

        click(add, R.id.rl_bank_card);
        // The card chooser is a dialog, so the wait lasts until the latest dialog contains the
        // add-card button.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_bank) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_bank).performClick();
        AddBankActivity bank = follow(started(AddBankActivity.class));
        click(bank, R.id.tv_ok);
        // With no name typed, the card screen's first validation toast appears straight away.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(bank, R.id.et_name, "李四");
        type(bank, R.id.et_card, "6217000000005678");
        click(bank, R.id.tv_ok);
        // The form picks up the new card, and the cycle falls back to a single repayment, which
        // hides the count field.
        waitUntil(() -> "建设银行(5678)".equals(text(add, R.id.tv_bank_card)));
        assertFalse(visible(add, R.id.rl_huankuan_qishu));
        assertEquals("一次性还款", text(add, R.id.tv_huankuan_zhouqi));
        click(add, R.id.rl_huankuan_riqi);
        pick(due.getYear(), due.getMonthValue(), due.getDayOfMonth());
        click(add, R.id.tv_save);
        waitUntil(() -> bills().size() == 2);
        BillOps.Bill single = bills().get(1);
        // The second bill was saved as a single repayment, since the reset cycle stayed in place.
        assertEquals("0 " + due, single.payCycleType + " " + single.instalments.get(0).due);

        // Row 2 selects a quarterly cycle, with four instalments.
        chooseCycle(add, 2); // 按季还款
        type(add, R.id.et_huankuan_qishu, "4");
        click(add, R.id.rl_huankuan_riqi);
        // The day picker has one column; a value of 14 is stored as repayment day 15 in the check
        // below.
        pick(14); // 15号
        click(add, R.id.tv_save);
        waitUntil(() -> bills().size() == 3);
        BillOps.Bill plan = bills().get(2);
        // The plan keeps the card added earlier, so its bank id matches the one stored on the
        // single bill.
        assertEquals("2 4 15 " + single.bankId, plan.payCycleType + " " + plan.instalments.size() + " " + plan.repaymentDay + " " + plan.bankId);
        // Quarterly instalments lie three months apart, so the fourth is due 3 × 3 = 9 months
        // after the first.
        assertEquals(plan.instalments.get(0).due.plusMonths(9), plan.instalments.get(3).due);
    }

    @Test
    public void detailMarksInstalmentsRepaidIntoHistoryAndSurvivesAFailedRequest() throws Exception {
        signIn();
        // Seeds loan 5 on cycle 1 with 2 instalments of 1500, repaid on day 10; the shown total is
        // 2 × 1500 = 3000.00.
        String id = addBill("5", "1", 2, "10", "1500");
        BillOps.Bill bill = BillOps.bills(server.store()).find(id);
        BillDetailActivity detail = open(BillDetailActivity.class, "BILL_ID", id);
        waitUntil(() -> "云杉贷".equals(text(detail, R.id.tv_loan_name)));
        assertEquals("按月还款 2期 3000.00 工商银行(1234) 提前3天 9:30 1500.00 元", text(detail, R.id.tv_huankuan_zhouqi) + " "
                + text(detail, R.id.tv_huankuan_qishu) + " " + text(detail, R.id.tv_huankuan_jine) + " " + text(detail, R.id.tv_bank_card)
                + " " + text(detail, R.id.tv_bill_tixin) + " " + text(detail, R.id.tv_repay_amount));
        click(detail, R.id.tv_edit);
        Intent edit = started(EditBillActivity.class);
        assertEquals(id + " 5", edit.getStringExtra("BILL_ID") + " " + edit.getStringExtra("LOAN_ID"));

        // A mark request that fails shows the error toast and leaves the first instalment unpaid
        // in the store.
        offline(() -> {
            click(detail, R.id.tv_biaojihuankuan);
            waitForToast("接口有误");
        });
        assertFalse(bill.instalments.get(0).repaid);
        click(detail, R.id.tv_biaojihuankuan);
        waitForToast("标记还款成功");
        // Once the first instalment is marked, the detail moves on to show the second instalment's
        // due date.
        waitUntil(() -> ("还款日期: " + bill.instalments.get(1).due).equals(text(detail, R.id.tv_expect_repay_time)));
        click(detail, R.id.tv_biaojihuankuan);
        // Marking the last instalment hides the detail body and makes the button row invisible.
        waitUntil(() -> !visible(detail, R.id.rl_detail));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.ll_button).getVisibility());
        assertTrue(bill.instalments.get(1).repaid);

        // A bill due today that is still unpaid must not appear in history, so the history list
        // counts only the repaid bill.
        addBill("9", "0", 1, today.toString(), "3000"); // still to repay: not history
        HistoryBillActivity history = open(HistoryBillActivity.class);
        RecyclerView rv = (RecyclerView) history.findViewById(R.id.rv_news_list);
        waitUntil(() -> count(rv) == 1);
        TallyEntity.DataBean.ListBean repaid = item(rv, 0);
        assertEquals(id + " 已还清 " + bill.instalments.get(1).due, repaid.getId() + " " + repaid.getStatusname() + " " + repaid.getExpect_repay_time());
        clickRow(rv, 0);
        assertEquals(id, started(BillDetailActivity.class).getStringExtra("BILL_ID"));
    }

    @Test
    public void editKeepsThePlanSwitchesPlatformAndDeletes() throws Exception {
        signIn();
        String id = addBill("7", "1", 3, "15", "1000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBillActivity.class).putExtra("BILL_ID", id);
        // The test builds the controller itself, so it can later pause and resume this exact edit
        // screen.
        ActivityController<EditBillActivity> c = Robolectric.buildActivity(EditBillActivity.class, intent.putExtra("LOAN_ID", "7")).setup();
        EditBillActivity edit = c.get();
        // The edit form loads the bill asynchronously; the repayment day and instalment count show
        // that loading has finished.
        waitUntil(() -> "15".equals(text(edit, R.id.tv_huankuan_riqi)) && "3".equals(text(edit, R.id.et_huankuan_qishu)));
        type(edit, R.id.et_jiekuan_jine, "3500"); // not saved yet: coming back keeps it
        click(edit, R.id.rl_choose_loan_pic);
        ChooseLoanPicActivity choose = follow(started(ChooseLoanPicActivity.class));
        RecyclerView rv = (RecyclerView) choose.findViewById(R.id.rv);
        waitUntil(() -> count(rv) > 4);
        // Row 4 is the platform with loan id 4, which the stored bill holds after saving.
        clickRow(rv, 4);
        assertTrue(choose.isFinishing());
        // Pausing and resuming replays the return from the chooser, so the edit screen's resume
        // work runs just as it would when coming back.
        c.pause().resume();
        waitUntil(() -> "竹林信用".equals(text(edit, R.id.tv_loan_name)));
        // Lets late UI updates land first, so the check proves that the typed amount outlived the
        // platform switch.
        settle(200);
        assertEquals("3500", text(edit, R.id.et_jiekuan_jine));
        click(edit, R.id.tv_save); // the plan as it was
        waitForToast("修改成功");
        BillOps.Bill bill = BillOps.bills(server.store()).find(id);
        // Only the platform and the typed amount change; the cycle count and repayment day keep
        // their earlier values.
        assertEquals("4 3 15 3500", bill.loanId + " " + bill.cycleNum + " " + bill.repaymentDay + " " + bill.loanAmount);

        click(edit, R.id.tv_del);
        started(MainTwoActivity.class);
        // After the delete, the user's current bill list comes back as an empty JSON array.
        assertEquals("[]", call("s", "Bill.bill_list", "user_id", user, "bill_type", "current").getAsJsonObject("data").get("list").toString());
    }

    /** A signed-in user with a default card (工商银行 1234). */
    private void signIn() throws Exception {
        // nanoTime % 90000000 plus 10000000 yields eight digits, so each call makes a distinct
        // 11-digit phone number starting with 137.
        user = server.store().addUser("137" + (10000000 + System.nanoTime() % 90000000)).id;
        // The user id goes both into shared preferences and into AppConfig.USER_ID.
        SharedPrefsUtils.putValue("userid", user);
        AppConfig.USER_ID = user;
        // The bank id is read from data.bank_id in the JSON that Bank.addBank returns.
        card = call("s", "Bank.addBank", "user_id", user, "realname", "张三", "bankcode", "6222020000001234")
                .getAsJsonObject("data").get("bank_id").getAsString();
    }

    /** A bill saved through the stand-in: borrowed today, 3000.00, reminded 3 days ahead at 9:30. */
    private String addBill(String loanId, String cycle, int count, String repay, String each) throws Exception {
        // repayment_time holds a date for a single repayment and a day of the month for a periodic
        // plan.
        call("s", "Bill.add_bill", "user_id", user, "loan_id", loanId, "borrowing_user", "张三", "loan_amount", "3000",
                "borrowing_time", today.toString(), "bank_id", card, "each_also_amount", each, "pay_cycle_type", cycle,
                "cycle_num", "" + count, "repayment_time", repay, "remind_day", "3", "remind_time", "9:30", "note", "");
        // The method returns the last bill in the user's list, so it relies on a new bill being
        // added at the end.
        return bills().get(bills().size() - 1).id;
    }

    private List<BillOps.Bill> bills() {
        return BillOps.bills(server.store()).of(user);
    }

    /**
     * kv alternates keys and values, and the first pair names the method under s; an odd count
     * throws ArrayIndexOutOfBoundsException.
     */
    private static JsonObject call(String... kv) throws Exception {
        StringBuilder url = new StringBuilder(server.baseUrl()).append("/?");
        for (int i = 0; i < kv.length; i += 2) {
            // Only the values are URL-encoded as UTF-8, and the trailing & after the last pair is
            // left in place.
            url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        try (Reader in = new InputStreamReader(new URL(url.toString()).openStream(), "UTF-8")) {
            // The reply must be a JSON object; any other top-level value makes getAsJsonObject
            // throw.
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Runs the steps while the app's requests cannot reach the server. */
    private static void offline(Runnable steps) {
        String host = System.getProperty("api.host");
        System.setProperty("api.host", "http://127.0.0.1:9");
        try {
            steps.run();
        } finally {
            // The finally block restores the saved host even when a step throws, so later steps
            // and tests reach the server again.
            System.setProperty("api.host", host);
        }
    }

    private AddBillActivity openAddBill(String loanId) {
        AddBillActivity add = open(AddBillActivity.class, "LOAN_ID", loanId, "LOAN_NAME", "x", "LOAN_PIC_URL", "");
        // Waiting for the default card to appear confirms that the form's card request has
        // completed before any field is touched.
        waitUntil(() -> "工商银行(1234)".equals(text(add, R.id.tv_bank_card)));
        return add;
    }

    private void chooseCycle(Activity form, int row) {
        click(form, R.id.rl_huankuan_zhouqi);
        // The cycle list is only usable once its dialog is showing, so the click waits for that.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv), row);
    }

    /** Sets the shown picker's columns in order and presses 确定. */
    private static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // The columns are collected depth-first from the dialog window, so values[i] sets the i-th
        // picker in layout order.
        collect(dialog.getWindow().getDecorView(), columns);
        for (int i = 0; i < values.length; i++) {
            // Passing fewer values leaves the later columns as they were; passing more values than
            // there are columns throws IndexOutOfBoundsException.
            columns.get(i).setValue(values[i]);
        }
        dialog.getWindow().getDecorView().findViewWithTag("submit").performClick();
        // Idling the main looper lets the submit handlers run before the caller reads any field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        }
        // The loop condition also checks the type, so a plain View ends the recursion without a
        // separate if.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void clickRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // A row has a view holder only after it is laid out, so the click waits for the scroll to
        // bind it.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(RecyclerView rv) {
        // Returns -1 until an adapter is attached, so a wait on any count, including 0, cannot
        // pass too early.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static <T> T item(RecyclerView rv, int position) {
        // Indexes the BaseQuickAdapter's data list rather than adapter positions, and fails with a
        // ClassCastException for any other adapter.
        return (T) ((BaseQuickAdapter) rv.getAdapter()).getData().get(position);
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
