/*
 * Drives the loan-flow activities and their dialogs with helpers from AppTestBase: a screen is
 * launched, views are clicked, and each following screen is checked through the next started
 * intent or followed into. Dialogs are read through ShadowDialog, or by fragment tag via dialog.
 * The contacts picker is answered by the Contacts provider registered in the test. Permissions are
 * granted or denied on the shadow application before the screen acts. Only the security-code test
 * writes to server.store(), and it confirms the submitted code by polling the user record.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.AddBankCardActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.BorrowMoneyAcitivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.ConfirmBorrowActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.CreditProgressActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.EmergencyContactActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.HowAlsoActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.LoanProgressActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.PersonalCertificationActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.RepaymentActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.SetSecurityCodeActivity;
import com.valvotra.xianjinfenqiguanjia.ui.BankDialog;
import com.valvotra.xianjinfenqiguanjia.ui.EmergencyContactDialog;
import com.valvotra.xianjinfenqiguanjia.ui.KeFuDialog;
import com.valvotra.xianjinfenqiguanjia.ui.NullMoneyDialog;
import com.valvotra.xianjinfenqiguanjia.ui.RepaymentDailog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apistub.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loan-flow screens (mvp/loan) and their dialogs; only the security code screen talks to the server.
 */
public class LoanFlowTest extends AppTestBase {

    @Test
    public void borrowEmptyAmountPromptsThenAmountOpensProgress() {
        BorrowMoneyAcitivity borrow = launch(BorrowMoneyAcitivity.class);
        // An amount made only of spaces is treated as empty, so confirming shows the prompt dialog
        // instead of starting the next screen.
        type(borrow, R.id.borrow_money_jieduoshao_edit, "   ");
        click(borrow, R.id.borrow_money_querenjiekuan_tv);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof NullMoneyDialog && prompt.isShowing());
        // A null next-started activity proves the empty amount started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        prompt.findViewById(R.id.nullmoney_zdl_tv).performClick();
        assertFalse(prompt.isShowing());

        type(borrow, R.id.borrow_money_jieduoshao_edit, "5000");
        click(borrow, R.id.borrow_money_querenjiekuan_tv);
        assertEquals(LoanProgressActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void confirmLeadsToProgressRepaymentAndBankDialog() {
        ConfirmBorrowActivity confirm = launch(ConfirmBorrowActivity.class);
        // The box starts checked, so one click clears it and the confirm that follows has to be
        // refused.
        click(confirm, R.id.confirm_borrow_checkbox);   // 不同意协议：不能确认
        click(confirm, R.id.confirm_borrow_quren_tv);
        waitForToast("请阅读并同意《借款协议》");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(confirm, R.id.confirm_borrow_checkbox);
        click(confirm, R.id.confirm_borrow_quren_tv);
        LoanProgressActivity progress = follow(nextStarted());
        // The progress list has ten rows, and its first step label reads as asserted.
        assertRows(progress, R.id.loan_pro_recyclerview, 10, "提交成功0");

        click(progress, R.id.loan_pro_lijhuakuan_tv);
        RepaymentActivity repayment = follow(nextStarted());
        click(repayment, R.id.repayment_xuanzeyh_layout);
        Dialog banks = ShadowDialog.getLatestDialog();
        assertTrue(banks instanceof RepaymentDailog && banks.isShowing());
        banks.findViewById(R.id.bankxuz_recyclerview_cancel).performClick();
        assertFalse(banks.isShowing());
    }

    @Test
    public void certificationOpensContactsAndCreditProgress() {
        PersonalCertificationActivity cert = launch(PersonalCertificationActivity.class);
        click(cert, R.id.personal_cerfica_jjlxr_relayout);
        assertEquals(EmergencyContactActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(cert, R.id.personal_cerfica_chakaned_btn);
        Intent next = nextStarted();
        assertEquals(CreditProgressActivity.class.getName(), next.getComponent().getClassName());
        assertRows(follow(next), R.id.credit_pro_recyclerview, 10, "提交成功0");
    }

    @Test
    public void emergencyContactPicksContactRelationAndCallsKefu() {
        // Registers the test Contacts provider under the contacts authority, so the screen's
        // lookups after a pick return its fixed rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        EmergencyContactActivity screen = launch(EmergencyContactActivity.class);

        click(screen, R.id.emergency_tongxulu_img1);
        // A cancelled pick leaves the first contact's fields empty, as the assertion further down
        // shows.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);  // 取消：不改动
        click(screen, R.id.emergency_tongxulu_img2);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // The returned contact URI ends in 7, so the provider gives back the name and both
        // numbers; the screen shows the second number.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("张三", text(screen, R.id.emergency_lianxiren2_edit));
        assertEquals("13800000002", text(screen, R.id.emergency_phone2_edit));
        assertEquals("", text(screen, R.id.emergency_lianxiren1_edit));

        click(screen, R.id.emergency_guanxi1_relayout);
        // Relation and service dialogs are DialogFragments tagged with their class name, which is
        // how dialog finds them.
        DialogFragment relation = dialog(screen, EmergencyContactDialog.class);
        final RecyclerView list = (RecyclerView) relation.getDialog().findViewById(R.id.energency_con_recyclerview);
        // The five relation rows exist only after layout, so the test waits for them before
        // clicking row 3.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() == 5;
            }
        });
        list.getChildAt(3).performClick();
        waitUntilText(screen, R.id.emergency_guanxi1_tv, "父母3");
        assertEquals("", text(screen, R.id.emergency_guanxi2_tv));

        // With the call permission granted, the dial button starts an ACTION_CALL intent, and the
        // tel: URI drops the dashes of the shown number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen, R.id.emergency_kefu_tv);
        DialogFragment kefu = dialog(screen, KeFuDialog.class);
        assertEquals("400-555-0100", ((TextView) kefu.getDialog().findViewById(R.id.kefu_dialog_phonenum_tv)).getText().toString());
        kefu.getDialog().findViewById(R.id.kefu_dialog_boda_tv).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4005550100", call.getDataString());
    }

    @Test
    public void emergencyContactRefusedPermissions() {
        // With both permissions denied, neither the contacts picker nor the phone call may start
        // anything.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        final EmergencyContactActivity screen = launch(EmergencyContactActivity.class);
        click(screen, R.id.emergency_tongxulu_img1);
        waitForToast("没有访问权限");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(screen, R.id.emergency_kefu_tv);
        dialog(screen, KeFuDialog.class).getDialog().findViewById(R.id.kefu_dialog_boda_tv).performClick();
        // The permission request text is searched for across the whole window, because its view
        // has no id.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return findText(screen.getWindow().getDecorView(), "请授权") != null;
            }
        });
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")   // 手机屏幕高度：不滚动的列表放得下全部五行
    public void howAlsoShowsItsRepaymentRows() {
        assertRows(launch(HowAlsoActivity.class), R.id.howalso_recyclerview, 5, "2017/10/04");
    }

    @Test
    public void addBankCardFromLoanTabCountsDownShowsBanksAndAdds() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.loan_tomoney_linlayout);
        AddBankCardActivity add = follow(nextStarted());

        TextView code = (TextView) add.findViewById(R.id.addbankcard_login_btncode);
        click(add, R.id.addbankcard_login_btncode);
        assertEquals("60s", code.getText().toString());
        assertFalse(code.isEnabled());
        // Advancing the Robolectric clock by one second ticks the countdown from 60s to 59s.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("59s", code.getText().toString());
        // Another sixty seconds runs the countdown out, which re-enables the button with retry
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isEnabled());

        click(add, R.id.addbankcard_zhichi_tv);
        Dialog banks = ShadowDialog.getLatestDialog();
        assertTrue(banks instanceof BankDialog && banks.isShowing());
        // The supported-bank dialog lists 66 banks.
        assertEquals(66, ((RecyclerView) banks.findViewById(R.id.zhichi_bank_recyclerview)).getAdapter().getItemCount());
        banks.findViewById(R.id.zhichi_bank_close).performClick();
        assertFalse(banks.isShowing());

        click(add, R.id.addbankcard_tianjia_tv);
        assertEquals(SetSecurityCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void securityKeyboardFillsBoxesAndSubmitsTheCode() {
        // The user is created in the store, so the submitted code can be read back from
        // user.securityPwd.
        final Store.User user = server.store().addUser("13655550001");
        AppConfig.USER_ID = user.id;
        SetSecurityCodeActivity screen = launch(SetSecurityCodeActivity.class);
        View keyboard = screen.findViewById(R.id.set_security_view_keyboard);
        findText(keyboard, "删除").performClick();          // 没有数字时删除不起作用
        // Trace: 1, 2, 3, delete (drops 3), then 3, 4, 5, 6 fill all six boxes as 123456, and the
        // final 9 finds no free box.
        for (String digit : new String[]{"1", "2", "3", "删除", "3", "4", "5", "6", "9"}) {
            findText(keyboard, digit).performClick();
        }
        int[] boxes = {R.id.setsec_code_tv_pass1, R.id.setsec_code_tv_pass2, R.id.setsec_code_tv_pass3,
                R.id.setsec_code_tv_pass4, R.id.setsec_code_tv_pass5, R.id.setsec_code_tv_pass6};
        StringBuilder shown = new StringBuilder();
        for (int box : boxes) {
            shown.append(text(screen, box));
        }
        assertEquals("123456", shown.toString());          // 第七个数字不进框
        waitForToast("密码输入完成");                        // 提示里不出现安全码
        click(screen, R.id.setsec_code_next_tv);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "123456".equals(user.securityPwd);
            }
        });

        // Delete clears only the last box; typing 7 makes 123457, and a second submit overwrites
        // the stored code.
        findText(keyboard, "删除").performClick();
        assertEquals("", text(screen, R.id.setsec_code_tv_pass6));
        findText(keyboard, "7").performClick();
        click(screen, R.id.setsec_code_next_tv);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "123457".equals(user.securityPwd);
            }
        });
    }

    /** The list holds the rows and shows the given row text. */
    private static void assertRows(Activity activity, int id, int rows, final String shown) {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        // The row count is checked at once, while the row text is awaited because binding can lag
        // behind the adapter.
        assertEquals(rows, list.getAdapter().getItemCount());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return findText(list, shown) != null;
            }
        });
    }

    private static void waitUntilText(final Activity activity, final int id, final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        });
    }

    private static DialogFragment dialog(EmergencyContactActivity activity, Class<?> cls) {
        // Idling first lets pending fragment transactions commit, so the tag lookup can find the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string; returns
     * null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 通讯录：联系人 7 “张三”，两个号码（后一个留在行里）。 */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone queries are recognised by their URI prefix; an id other than 7 gets an empty
            // cursor.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("7".equals(args[0])) {
                    phones.addRow(new Object[]{"13800000001"});
                    phones.addRow(new Object[]{"13800000002"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            // The contact row takes its id from the queried URI, so any picked id resolves to the
            // same name.
            contact.addRow(new Object[]{uri.getLastPathSegment(), "张三"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only here; insert, delete and update change nothing and report
            // no effect.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
