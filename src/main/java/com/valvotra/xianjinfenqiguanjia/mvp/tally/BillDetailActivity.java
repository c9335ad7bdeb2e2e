/*
 * Shows one bill's details, fetched from the server again on every resume using the bill id passed
 * in the launching intent. initData fills the views from the response and sets which of the detail
 * row, edit button and action buttons are visible, based on status, docking flag and details list.
 * It also saves the ids the click handlers need. click() reads that saved state to open the edit
 * screen, send a mark-repaid request (after which the bill reloads) or show a repay toast. Until
 * the first successful response arrives, those saved ids stay as empty strings.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.BillDetailEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.util.CollectionUtils;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import rx.functions.Action1;

public class BillDetailActivity extends BaseActivity {
    @BindView(R.id.unified_head_title_tx)
    TextView tvTitle;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_loan_name)
    TextView tvLoanName;
    @BindView(R.id.tv_huankuan_riqi)
    TextView tvHuankuanRiqi;
    @BindView(R.id.tv_huankuan_zhouqi)
    TextView tvHuankuanZhouqi;
    @BindView(R.id.tv_jiekuan_zhouqi)
    TextView tvJiekuanZhouqi;
    @BindView(R.id.tv_jiekuanren)
    TextView tvJiekuanren;
    @BindView(R.id.tv_jiekuan_jine)
    TextView tvJiekuanJine;
    @BindView(R.id.tv_huankuan_jine)
    TextView tvHuankuanJine;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_bill_tixin)
    TextView tvBillTixin;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_huankuan_qishu)
    TextView tvHuankuanQishu;
    @BindView(R.id.tv_biaojihuankuan)
    TextView tvBiaojihuankuan;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_repay_amount)
    TextView tvRepayAmount;
    @BindView(R.id.tv_huankuan)
    TextView tvHuankuan;
    @BindView(R.id.tv_expect_repay_time)
    TextView tvExpectRepayTime;

    /**
     * bill_id is re-read from the intent on each resume; the other String fields are filled only
     * by a successful response in initData and are then read by click().
     */
    public String bill_id = "";
    public String pay_cycle_type="";
    public String loan_id = "";
    public   String name = "";
    public String logo = "";
    public  String is_docking = "";
    /**
     * Id of the first entry in the details list, sent as details_id when marking repayment; it is
     * assigned only when that list is non-empty.
     */
    public String did = "";
    public String id = "";
    @BindView(R.id.rl_detail)
    RelativeLayout rl_detail;

    @Override
    protected void onResume() {
        super.onResume();
        bill_id = getIntent().getStringExtra(AppConstant.BILL_ID);
        initData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {

    }
    @BindView(R.id.tv_edit)
    ImageView tvEdit;
    @BindView(R.id.bill_details_moneys_tv)
    TextView billMoneyTv;
    private void initData() {
        ArrayMap<String ,String> map = new ArrayMap<>();
        map.put("s","Bill.get_bill_info");
        map.put("bill_id",bill_id);
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign",sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestBillDetail(Api.getCacheControl(),map)
                .compose(RxSchedulers.<BillDetailEntity>io_main())
                .compose(this.<BillDetailEntity>bindToLife())
                .subscribe(new RxSubscriber<BillDetailEntity>(mContext,"请求账单",true) {
                    @Override
                    protected void _onNext(BillDetailEntity o) {
                        // Only ret 200 counts as success; any other ret shows the server's msg and
                        // leaves all views and saved ids as they were.
                        if (o.getRet() == 200){
                            BillDetailEntity.DataBean data = o.getData();
                            // Appending "" makes a null getter result display as the text "null"
                            // instead of failing in setText.
                            tvTitle.setText(data.getLoan_name()+"");
                            tvLoanName.setText(data.getLoan_name()+"");
                            ImageLoaderUtils.displayCorner(mContext,ivLogo,data.getLoan_logo());
                            tvHuankuanRiqi.setText(data.getRepay_time()+"");
                            tvHuankuanZhouqi.setText(data.getRepay_type()+"");
                            tvJiekuanren.setText(data.getBorrowing_user()+"");
                            tvJiekuanZhouqi.setText(data.getBorrowing_time()+"");
                            tvJiekuanJine.setText(data.getLoan_amount()+"");
                            tvHuankuanJine.setText(data.getRepay_amount()+"");
                            tvBankCard.setText(data.getBank_card()+"");
                            tvBillTixin.setText(data.getRemind_time()+"");
                            // The count gets the 期 suffix, so a cycle_num of 12 shows as "12期".
                            tvHuankuanQishu.setText(data.getCycle_num()+"期");
                            tvBeizhu.setText(data.getNote()+"");

                            // The field keeps the concatenated value, while the local of the same
                            // name declared next hides it for the check below. Exactly "0" picks
                            // the shorter label; any other value, including null, picks the total
                            // label.
                            pay_cycle_type=data.getPay_cycle_type()+"";
                            String pay_cycle_type = data.getPay_cycle_type();
                            if("0".equals(pay_cycle_type)){
                                billMoneyTv.setText("还款金额:  ");
                            }else{
                                billMoneyTv.setText("还款总金额:  ");
                            }
                            // Only the first details entry is shown. For example, a repay_amount
                            // of 500 appears as "500 元".
                            if (CollectionUtils.isNullOrEmpty(data.getDetails())){
                                rl_detail.setVisibility(View.GONE);
                            }else {
                                rl_detail.setVisibility(View.VISIBLE);
                                tvRepayAmount.setText(data.getDetails().get(0).getRepay_amount()+" 元");

                                tvExpectRepayTime.setText("还款日期: "+data.getDetails().get(0).getExpect_repay_time());
                                did = data.getDetails().get(0).getId();
                            }
                            // Only "1" shows the edit button. INVISIBLE rather than GONE keeps its
                            // space in the header layout.
                            if ("1".equals(data.getIs_display_edit_button())){//编辑按钮
                                tvEdit.setVisibility(View.VISIBLE);
                            }else {
                                tvEdit.setVisibility(View.INVISIBLE);
                            }
                            //是否对接
                            is_docking = data.getIs_docking();
                            // For status "0" the button bar is shown. When docked ("1"), only the
                            // repay button shows; otherwise only the mark-repaid button shows. The
                            // divider is hidden in both cases. Any other status hides the whole
                            // bar but keeps its space.
                            if("0".equals(data.getStatus())){//当前状态 0:待还款
                                if("1".equals(is_docking)){//已对接：只显示去还款
                                    llButton.setVisibility(View.VISIBLE);
                                    tvBiaojihuankuan.setVisibility(View.GONE);
                                    viewLine.setVisibility(View.GONE);
                                    tvHuankuan.setVisibility(View.VISIBLE);
                                }else{
                                    llButton.setVisibility(View.VISIBLE);
                                    tvBiaojihuankuan.setVisibility(View.VISIBLE);
                                    viewLine.setVisibility(View.GONE);
                                    tvHuankuan.setVisibility(View.GONE);
                                }
                            }else {
                                llButton.setVisibility(View.INVISIBLE);
                            }
                            // These ids are saved only after the views are updated; click() sends
                            // id (not the intent's bill_id) when marking repayment and passes
                            // loan_id to the edit screen.
                            id = data.getId();
                            loan_id = data.getLoan_id();
                            logo = data.getLoan_logo();
                            name = data.getLoan_name();


                        }else {
                            showShortToast(o.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On a network or parsing error, a generic toast is shown and the screen
                        // keeps whatever it showed before.
                        showShortToast("接口有误");
                    }
                });


    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.unified_head_back_layout,R.id.tv_edit,R.id.tv_biaojihuankuan,R.id.tv_huankuan})
    public void click(View view){
        switch (view.getId()){
            case R.id.unified_head_back_layout://退出页面
                closeActivity(this);
                break;
            case R.id.tv_edit://编辑账单
                Bundle bundle = new Bundle();
                // bill_id comes from the intent, but loan_id comes from the last successful
                // response, so it is "" if none has arrived yet.
                bundle.putString(AppConstant.BILL_ID,bill_id);
                bundle.putString("LOAN_ID",loan_id);
                startActivity(EditBillActivity.class,bundle);

                break;
            case R.id.tv_biaojihuankuan://标记还款
                // The request is sent only when is_docking is exactly "0"; any other value,
                // including the empty default before a response, makes this click do nothing.
                if("0".equals(is_docking)){
                    ArrayMap<String ,String> map = new ArrayMap<>();
                    map.put("s","Bill.MarkRepayAct");
                    map.put("bill_id",id);
                    map.put("details_id",did);
                    String sign = ExtralUtil.getSignByMap(map);
                    map.put("sign",sign);
                    // Any response, whatever its ret, triggers initData and a toast of its msg, so
                    // the button bar is refreshed from the server's new status.
                    Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestCommonData(Api.getCacheControl(),map)
                            .compose(RxSchedulers.<BaseRespose>io_main())
                            .compose(this.<BaseRespose>bindToLife())
                            .subscribe(new Action1<BaseRespose>() {
                                @Override
                                public void call(BaseRespose o) {
                                    initData();
                                    showShortToast(o.msg);

                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable e) {
                                    showShortToast("接口有误");
                                }
                            });
                }
                break;
            case R.id.tv_huankuan:
                // For a docked bill, this only shows a toast; no request is made.
                if("1".equals(is_docking)){

                showShortToast("去还款");
                }
                break;
        }
    }
}
