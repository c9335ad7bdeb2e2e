/*
 * Connects EditBillActivity to its bill-editing layout. The constructor looks up the logo, loan
 * name, amount, name, date, period, instalment, reminder, remark and bank-card views and writes
 * them onto the activity. It also puts a debouncing click listener on ten views, all forwarding to
 * the single click(View) method, which has to branch on the view id. A view that is both a field
 * and a click source is found once and cast to the field type; the back layout and tv_del are
 * click-only. unbind() undoes both parts the same way: it nulls the fields on the activity and
 * removes the listeners from the ten held views.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * Binds the 23 view fields of EditBillActivity, and taps on rl_choose_loan_pic, rl_bank_card,
 * rl_huankuan_riqi, rl_huankuan_zhouqi, rl_jiekuan_riqi, rl_tixin_time, unified_head_back_layout,
 * tv_save, et_beizhu, tv_del go to click(View). Each id must be in the activity's layout with the
 * view type cast to here, or binding throws.
 */
public class EditBillActivity_ViewBinding<T extends EditBillActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each of these ten fields keeps a click view only for unbind(); nothing else here reads them.
     */
    private View rlChooseLoanPicView;
    private View rlBankCardView;
    private View rlHuankuanRiqiView;
    private View rlHuankuanZhouqiView;
    private View rlJiekuanRiqiView;
    private View rlTixinTimeView;
    private View unifiedHeadBackLayoutView;
    private View tvSaveView;
    private View etBeizhuView;
    private View tvDelView;

    /**
     * Marked for the UI thread because it touches views and sets listeners. source must contain
     * every id below.
     */
    @UiThread
    public EditBillActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // A plain lookup like this throws when the id is missing or the view is not an ImageView.
        // The binding therefore fails at the first mismatch instead of leaving a field null.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvLoanName = Utils.findRequiredViewAsType(source, R.id.tv_loan_name, "field 'tvLoanName'", TextView.class);
        // The description names both the field and the method, so an error for a missing view says
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.rl_choose_loan_pic, "field 'rlChooseLoanPic' and method 'click'");
        target.rlChooseLoanPic = Utils.castView(view, R.id.rl_choose_loan_pic, "field 'rlChooseLoanPic'", RelativeLayout.class);
        rlChooseLoanPicView = view;
        // DebouncingOnClickListener drops a second tap that comes before the first has been
        // handled, so a quick double tap reaches click(View) once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.etJiekuanJine = Utils.findRequiredViewAsType(source, R.id.et_jiekuan_jine, "field 'etJiekuanJine'", EditText.class);
        target.etJiekuanName = Utils.findRequiredViewAsType(source, R.id.et_jiekuan_name, "field 'etJiekuanName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'click'");
        target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
        rlBankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jiekuan_riqi, "field 'rlJiekuanRiqi' and method 'click'");
        target.rlJiekuanRiqi = Utils.castView(view, R.id.rl_jiekuan_riqi, "field 'rlJiekuanRiqi'", RelativeLayout.class);
        rlJiekuanRiqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_huankuan_zhouqi, "field 'rlHuankuanZhouqi' and method 'click'");
        target.rlHuankuanZhouqi = Utils.castView(view, R.id.rl_huankuan_zhouqi, "field 'rlHuankuanZhouqi'", RelativeLayout.class);
        rlHuankuanZhouqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // rl_huankuan_qishu is bound as a field only and gets no listener, unlike the other rl_
        // rows that are click sources.
        target.rlHuankuanQishu = Utils.findRequiredViewAsType(source, R.id.rl_huankuan_qishu, "field 'rlHuankuanQishu'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_huankuan_riqi, "field 'rlHuankuanRiqi' and method 'click'");
        target.rlHuankuanRiqi = Utils.castView(view, R.id.rl_huankuan_riqi, "field 'rlHuankuanRiqi'", RelativeLayout.class);
        rlHuankuanRiqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The tv_ labels that go with the clickable rl_ rows are separate fields, so the activity
        // can set their text while the row stays the tap target.
        target.tvJiekuanRiqi = Utils.findRequiredViewAsType(source, R.id.tv_jiekuan_riqi, "field 'tvJiekuanRiqi'", TextView.class);
        target.tvHuankuanZhouqi = Utils.findRequiredViewAsType(source, R.id.tv_huankuan_zhouqi, "field 'tvHuankuanZhouqi'", TextView.class);
        target.tvHuankuanRiqi = Utils.findRequiredViewAsType(source, R.id.tv_huankuan_riqi, "field 'tvHuankuanRiqi'", TextView.class);
        target.etMeiqiHuankuanJine = Utils.findRequiredViewAsType(source, R.id.et_meiqi_huankuan_jine, "field 'etMeiqiHuankuanJine'", EditText.class);
        target.etHuankuanQishu = Utils.findRequiredViewAsType(source, R.id.et_huankuan_qishu, "field 'etHuankuanQishu'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_tixin_time, "field 'rlTixinTime' and method 'click'");
        target.rlTixinTime = Utils.castView(view, R.id.rl_tixin_time, "field 'rlTixinTime'", RelativeLayout.class);
        rlTixinTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvTixinTime = Utils.findRequiredViewAsType(source, R.id.tv_tixin_time, "field 'tvTixinTime'", TextView.class);
        // et_beizhu is an EditText that is also a click source, so a tap on the remark box also
        // calls click(View).
        view = Utils.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu' and method 'click'");
        target.etBeizhu = Utils.castView(view, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
        etBeizhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'click'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // titels is the shared header title view, the same id that AddBankActivity binds.
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
        target.tvHuankuanjineDes = Utils.findRequiredViewAsType(source, R.id.tv_huankuanjine_des, "field 'tvHuankuanjineDes'", TextView.class);
        target.llLineHuankuanQishu = Utils.findRequiredViewAsType(source, R.id.ll_line_huankuan_qishu, "field 'llLineHuankuanQishu'", LinearLayout.class);
        // The back layout and tv_del are looked up only for their listeners; the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        unifiedHeadBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del, "method 'click'");
        tvDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is taken before super.unbind() and used after it to null the 23 fields.
        T target = this.target;
        super.unbind();

        // Every field assigned in the constructor is nulled here. A field added to one list must
        // also be added to the other.
        target.ivLogo = null;
        target.tvLoanName = null;
        target.rlChooseLoanPic = null;
        target.etJiekuanJine = null;
        target.etJiekuanName = null;
        target.rlBankCard = null;
        target.rlJiekuanRiqi = null;
        target.rlHuankuanZhouqi = null;
        target.rlHuankuanQishu = null;
        target.rlHuankuanRiqi = null;
        target.tvJiekuanRiqi = null;
        target.tvHuankuanZhouqi = null;
        target.tvHuankuanRiqi = null;
        target.etMeiqiHuankuanJine = null;
        target.etHuankuanQishu = null;
        target.rlTixinTime = null;
        target.tvTixinTime = null;
        target.etBeizhu = null;
        target.tvSave = null;
        target.tvBankCard = null;
        target.titels = null;
        target.tvHuankuanjineDes = null;
        target.llLineHuankuanQishu = null;

        // Each held view loses its listener before its reference is dropped, because every
        // anonymous listener holds the target activity.
        rlChooseLoanPicView.setOnClickListener(null);
        rlChooseLoanPicView = null;
        rlBankCardView.setOnClickListener(null);
        rlBankCardView = null;
        rlHuankuanRiqiView.setOnClickListener(null);
        rlHuankuanRiqiView = null;
        rlHuankuanZhouqiView.setOnClickListener(null);
        rlHuankuanZhouqiView = null;
        rlJiekuanRiqiView.setOnClickListener(null);
        rlJiekuanRiqiView = null;
        rlTixinTimeView.setOnClickListener(null);
        rlTixinTimeView = null;
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        etBeizhuView.setOnClickListener(null);
        etBeizhuView = null;
        tvDelView.setOnClickListener(null);
        tvDelView = null;
    }
}
