/*
 * Drives the loan product screens end to end against the API stub server: the home tab, the
 * introduction screen, the class list with its term and amount filters, the product detail with
 * its apply flow, and the credit page. Each test launches a real screen, waits until its list
 * adapter holds the expected product ids, then clicks rows, banner pages or dialog rows and checks
 * the intent that the click started. The private helpers share one order of use: drain earlier
 * started intents, click, then read the next started intent with assertOpens.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.AddBankCardActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.HousekeeperIntroductionFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.HousekeepDetailsActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.HousekeeperIntroductionActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.ProductClassActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.ProductWebViewActivity;
import com.valvotra.xianjinfenqiguanjia.ui.ProductClassDialog;
import com.valvotra.xianjinfenqiguanjia.ui.QiXianDialog;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import apistub.ApiStubServer;
import apistub.ProductOps;
import apistub.Reply;
import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Loan products: home page (tab and screen), class list with filters, detail and apply, credit page.
 */
public class ProductsTest extends AppTestBase {

    /**
     * Id of the signed-in stub user, set before each test and later compared with the user id
     * stored on an application.
     */
    private String userId;

    @Before
    public void signIn() {
        // If the store already holds a user with this phone, that user is reused, so addUser is
        // called at most once per phone.
        Store.User user = server.store().userByPhone("13800000008");
        if (user == null) {
            user = server.store().addUser("13800000008");
        }
        userId = user.id;
        // The id goes both to shared preferences and to AppConfig.USER_ID, so screens that read
        // either source see a signed-in user.
        SharedPrefsUtils.putValue("userid", userId);
        AppConfig.USER_ID = userId;
    }

    @Test
    public void homeTabFillsPageAndOpensClassesAndDetails() {
        final MainTwoActivity main = launch(MainTwoActivity.class);
        final View[] root = new View[1];
        // The fragment's view may not exist yet when the activity returns, so the search for it
        // runs inside the wait until a view is found and its list holds three rows.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof HousekeeperIntroductionFragment && f.getView() != null) {
                        root[0] = f.getView();
                    }
                }
                return root[0] != null && rows(root[0], R.id.housekeeper_introduction_recyclerview) == 3;
            }
        });
        assertEquals(Arrays.asList("101", "103", "104"), ids(list(root[0], R.id.housekeeper_introduction_recyclerview)));
        // mTexts is read by reflection from the scrolling ad text view; the stub data gives it two
        // entries.
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(
                root[0].findViewById(R.id.housekeeper_introduction_adtextview), "mTexts")).size());
        RecyclerView grid = list(root[0], R.id.housekeeper_introduction_mygridview);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Screens started while the page was loading are dropped here, so each assertOpens below
        // reads the intent of its own click.
        drainStarted();

        // Row 2 of the list [101, 103, 104] is the third product, so the detail must open with mid
        // "104".
        clickRow(list(root[0], R.id.housekeeper_introduction_recyclerview), 2);
        assertOpens(HousekeepDetailsActivity.class, "mid", "104");
        clickBanner(root[0].findViewById(R.id.housekeeper_introduction_banner), 0);
        assertOpens(HousekeepDetailsActivity.class, "mid", "101");
        tap(root[0].findViewById(R.id.housekeeper_introduction_more_tv));
        // The "more" link passes an empty class id, which the class list treats as no class
        // filter.
        assertOpens(ProductClassActivity.class, "mclassid", "");
        // Grid row 1 carries class id "2"; the followed class screen then lists only 103 and 104.
        clickRow(grid, 1);
        Intent cls = assertOpens(ProductClassActivity.class, "mclassid", "2");

        // the class screen lists that class only
        ProductClassActivity classes = follow(cls);
        waitForRows(classes, "103", "104");
    }

    @Test
    public void introductionScreenOpensBannerProduct() {
        HousekeeperIntroductionActivity page = launch(HousekeeperIntroductionActivity.class);
        waitForRows(page, R.id.housekeeper_introduction_recyclerview, "101", "103", "104");
        assertEquals("管家引荐", text(page, R.id.unified_head_title_tx));
        drainStarted();
        clickBanner(page.findViewById(R.id.housekeeper_introduction_banner), 1);
        // Banner page 1 opens product 103, while page 0 on the home tab opened 101.
        assertOpens(HousekeepDetailsActivity.class, "mid", "103");
    }

    @Test
    public void classListFiltersReloadAndRowOpensDetail() {
        ProductClassActivity classes = launch(ProductClassActivity.class, classIntent(""));
        waitForRows(classes, "101", "102", "103", "104", "105", "106");
        assertEquals("不限金额", text(classes, R.id.product_class_money_tv));
        assertEquals("不限期限", text(classes, R.id.product_class_qixian_tv));

        click(classes, R.id.product_class_qixian_linerlayout);
        // Term row 2 narrows the six products to 103, 104 and 105.
        pick(classes, ProductClassDialog.class, 2);
        waitForRows(classes, "103", "104", "105");
        assertEquals("6个月以上", text(classes, R.id.product_class_qixian_tv));

        // the amount filter keeps the picked term
        click(classes, R.id.product_class_money_linerlayout);
        pick(classes, ProductClassDialog.class, 1);
        waitForRows(classes, "104", "105");
        assertEquals("5000元以下", text(classes, R.id.product_class_money_tv));

        drainStarted();
        clickRow(list(classes.getWindow().getDecorView(), R.id.product_class_recyclerview), 1);
        assertOpens(HousekeepDetailsActivity.class, "mid", "105");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void classListWithoutRowsOrWithARefusedPage() {
        // The stub's normal handler is captured before the override, so each override can build on
        // the normal answer or hand requests back to it.
        final ApiStubServer.Handler own = server.handler("Recommend.getList");
        // an answer without a list still fills the filters
        answering("Recommend.getList", p -> {
            Map<String, Object> answer = (Map<String, Object>) own.handle(p);
            ((Map<String, Object>) answer.get("data")).remove("list");
            return answer;
        }, () -> {
            ProductClassActivity empty = launch(ProductClassActivity.class, classIntent(""));
            waitForText(empty, R.id.product_class_money_tv, "不限金额");
            // Zero, not -1, shows the adapter was set but received no rows.
            assertEquals(0, rows(empty.getWindow().getDecorView(), R.id.product_class_recyclerview));
        });
        // a refused next page ends loading more
        answering("Recommend.getList", p -> "1".equals(p.get("page")) ? own.handle(p) : Reply.fail(400, "系统繁忙"), () -> {
            ProductClassActivity classes = launch(ProductClassActivity.class, classIntent(""));
            waitForRows(classes, "101", "102", "103", "104", "105", "106");
            RecyclerView rv = list(classes.getWindow().getDecorView(), R.id.product_class_recyclerview);
            // clickRow lays the list out at least 4000 pixels tall, which binds the last of the
            // six rows; the wait then requires loadMoreEnded to report true once the second page
            // has been refused.
            clickRow(rv, 5);
            waitUntil(() -> loadMoreEnded(rv));
        });
    }

    @Test
    public void detailPicksTermAndApplies() {
        // With class id "2" the list holds 103 and 104, so row 1 is product 104.
        ProductClassActivity classes = launch(ProductClassActivity.class, classIntent("2"));
        waitForRows(classes, "103", "104");
        drainStarted();
        clickRow(list(classes.getWindow().getDecorView(), R.id.product_class_recyclerview), 1);
        final HousekeepDetailsActivity detail = follow(assertOpens(HousekeepDetailsActivity.class, "mid", "104"));
        waitForText(detail, R.id.product_details_titles, "稳享贷");
        // The detail fills its amount and term fields from the product before any input.
        assertEquals("10000", text(detail, R.id.prodect_details_money_edittext));
        assertEquals("3个月", text(detail, R.id.product_details_qixian_text));

        // the picked term reaches the detail only; the class list behind it keeps its filter
        click(detail, R.id.product_details_qixian_relayout);
        pick(detail, QiXianDialog.class, 2);
        waitForText(detail, R.id.product_details_qixian_text, "12个月");
        assertEquals("不限期限", text(classes, R.id.product_class_qixian_tv));

        int before = ProductOps.applications(server.store()).size();
        // An amount of only spaces is rejected with a toast, and the store's application count
        // stays at its earlier size.
        type(detail, R.id.prodect_details_money_edittext, "  ");
        click(detail, R.id.product_details_lijisq_btn);
        waitForToast("请输入金额");
        assertEquals(before, ProductOps.applications(server.store()).size());

        type(detail, R.id.prodect_details_money_edittext, "8000");
        click(detail, R.id.product_details_lijisq_btn);
        Intent web = assertOpens(ProductWebViewActivity.class, "mweburl", server.pageUrl("apply-104"));
        assertEquals("稳享贷", web.getStringExtra("detailsname"));
        // A new application is appended, so its index equals the count taken before the apply.
        ProductOps.Application applied = ProductOps.applications(server.store()).get(before);
        assertEquals(Arrays.asList("104", "8000", userId), Arrays.asList(applied.prodId, applied.money, applied.userId));
        assertEquals("稳享贷", text(follow(web), R.id.unified_head_title_tx));

        // back on the class list, its own filter still reloads it
        click(classes, R.id.product_class_qixian_linerlayout);
        pick(classes, ProductClassDialog.class, 1);
        waitForRows(classes, "104");
        assertEquals("3个月以内", text(classes, R.id.product_class_qixian_tv));
    }

    @Test
    public void creditPageFillsAndOpensDetailAndBorrow() {
        final MainActivity main = launch(MainActivity.class);
        // The credit page is the fragment tagged "loanFragment" in MainActivity.
        final View root = main.getSupportFragmentManager().findFragmentByTag("loanFragment").getView();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows(root, R.id.loan_home_recyclerview) == 3;
            }
        });
        assertEquals("20000", ((TextView) root.findViewById(R.id.loan_top_number_tx)).getText().toString());
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(
                root.findViewById(R.id.loan_fragment_scrolltextview), "mTexts")).size());
        // The banner's first child is its ViewPager, whose adapter holds two pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) root.findViewById(R.id.loan_banner)).getChildAt(0))
                .getAdapter().getCount());
        drainStarted();
        clickRow(list(root, R.id.loan_home_recyclerview), 1);
        assertOpens(HousekeepDetailsActivity.class, "mid", "103");
        tap(root.findViewById(R.id.loan_tomoney_linlayout));
        // Tapping the borrow area opens AddBankCardActivity with no extras checked.
        assertEquals(AddBankCardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    private static Intent classIntent(String classId) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductClassActivity.class).putExtra("mclassid", classId);
    }

    private static Intent assertOpens(Class<?> cls, String key, String value) {
        // Callers drain earlier intents first; otherwise this reads an intent from an earlier
        // click and the class check fails.
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
        return next;
    }

    private static void drainStarted() {
        // getNextStartedActivity removes one queued intent per call, so the loop ends once the
        // queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop screens started before the click under test
        }
    }

    private static void waitForText(final Activity activity, final int id, final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        });
    }

    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    private static int rows(View root, int id) {
        RecyclerView rv = list(root, id);
        // A missing adapter yields -1, so callers can tell a list that was never filled from one
        // with zero rows.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static List<String> ids(RecyclerView rv) {
        List<String> ids = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            // Items are read through the wildcard adapter type, so getId is called by reflection
            // rather than through a cast.
            ids.add((String) ReflectionHelpers.callInstanceMethod(item, "getId"));
        }
        return ids;
    }

    private static void waitForRows(Activity activity, String... expected) {
        waitForRows(activity, R.id.product_class_recyclerview, expected);
    }

    private static void waitForRows(final Activity activity, final int id, String... expected) {
        final List<String> want = Arrays.asList(expected);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                View root = activity.getWindow().getDecorView();
                // The adapter check runs first because ids would fail on a list whose adapter is
                // still null.
                return rows(root, id) >= 0 && want.equals(ids(list(root, id)));
            }
        });
    }

    /** Clicks a row the way a tap does, laying the list out first when it has not been yet. */
    private static void clickRow(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            // The width is fixed at 1080 and the height left unspecified, so the list measures to
            // the full height of its rows.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The height is at least 4000, so rows further down, such as position 5, also get view
            // holders.
            rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 4000));
        }
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs the work posted by the click, such as starting the next
        // screen, before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and runs what the tap posts (ButterKnife's click debouncer re-arms by a post). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps banner page `position` (pages are made in order, the first one current). */
    private static void clickBanner(View banner, int position) {
        ViewGroup pager = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        // The pager's children are taken by index, which matches page order only because the pages
        // are made in order.
        pager.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks row `position` of the bottom list dialog the screen has just shown. */
    private static void pick(final AppCompatActivity activity, final Class<?> dialog, int position) {
        final DialogFragment[] shown = new DialogFragment[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A dialog is found by a tag equal to its class name.
                shown[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialog.getName());
                // isRemoving rules out a dialog of the same class dismissed by an earlier pick,
                // and getDialog must be non-null before its list can be searched.
                return shown[0] != null && shown[0].isAdded() && !shown[0].isRemoving() && shown[0].getDialog() != null;
            }
        });
        clickRow((RecyclerView) shown[0].getDialog().findViewById(R.id.energency_con_recyclerview), position);
    }
}
