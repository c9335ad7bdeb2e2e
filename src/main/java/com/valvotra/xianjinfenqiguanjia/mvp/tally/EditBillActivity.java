/*
 * Edit screen for one existing bill. On the first resume, initData requests Bill.Bill_pageInitial
 * and fills the form, including the repayment-cycle options kept in list_in. After that, pickers
 * built by initView and dialogs or screens opened from click send values back, either through
 * picker callbacks or through the RxManager events registered in onResume, and these update shared
 * fields such as bank_id, loan_id, pay_cycle_type, cycle_num and the remind_* values. Saving
 * checks the form and posts Bill.edit_bill from those fields, and the delete button posts
 * Bill.delete_bill. Every request map gets a "sign" entry, computed over the other entries only
 * after they are all in place.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.valvotra.xianjinfenqiguanjia.MainTwoActivity;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.AddBillEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.BankListEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.InitBillEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.TimeUtil;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * 编辑账单
 */
public class EditBillActivity extends BaseActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so these listeners are registered again each time (each replaces
        // the one of the same name). initData loads the bill from the server on the first resume
        // only, so returning from a picker screen or the background keeps the user's edits.
        mRxManager.on("PAY_CYCLE_TYPE", new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                // The position is used as an index into list_in, so list_in must already be filled
                // by initData and must be in the same order as the labels handed to
                // DialogChooseZhouqi. The chosen key becomes pay_cycle_type, which the save
                // request sends.
                pay_cycle_type = list_in.get(position).getKey();
                // Key "0" is single-repayment mode: the count is fixed at 1, the amount label
                // drops "each period", and the count row and its divider are hidden. Any other key
                // is instalment mode, which shows the row and empties the count so the user must
                // type it.
                if("0".equals(pay_cycle_type))
                {
                    etHuankuanQishu.setText("1");
                    tvHuankuanjineDes.setText("还款金额");
                    // The repayment date is cleared in both branches because the two modes fill it
                    // from different pickers: a full date in single mode, a day-of-month label
                    // ("N号") in instalment mode. Text left over from the other mode would then be
                    // sent in the wrong form.
                    tvHuankuanRiqi.setText("");
                    flag_is_jin_yici = true;

                    rlHuankuanQishu.setVisibility(View.GONE);
                    llLineHuankuanQishu.setVisibility(View.GONE);
                    // flag_is_show_huankuan_qishu controls whether save requires the count field,
                    // and flag_is_jin_yici controls the cycle_num value sent and which picker
                    // rl_huankuan_riqi opens.
                    flag_is_show_huankuan_qishu = false;
                }
                else
                {
                    etHuankuanQishu.setText("");
                    tvHuankuanjineDes.setText("每期还款金额");
                    tvHuankuanRiqi.setText("");
                    flag_is_jin_yici = false;
                    rlHuankuanQishu.setVisibility(View.VISIBLE);
                    llLineHuankuanQishu.setVisibility(View.VISIBLE);
                    flag_is_show_huankuan_qishu = true;
                }


            }
        });

        mRxManager.on("ADD_BANK", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Only a true payload opens the add-card screen; false is ignored.
                if (aBoolean) {
                    startActivity(AddBankActivity.class);
                }
            }
        });

        mRxManager.on("BANK_INFO", new Action1<String>() {
            @Override
            public void call(String bank_card) {
                // Once a value is chosen, the text switches to the normal dark colour, as every
                // picker result in this class does.
                tvBankCard.setTextColor(getResources().getColor(R.color.textcolor_444444));
                tvBankCard.setText(bank_card);
            }
        });

        mRxManager.on("ZHOUQI_INFO", new Action1<String>() {
            @Override
            public void call(String zhouqi) {
                tvHuankuanZhouqi.setTextColor(getResources().getColor(R.color.textcolor_444444));
                tvHuankuanZhouqi.setText(zhouqi);
                LogUtils.loge("====" + zhouqi);
            }
        });
        //添加时选择银行卡返回
        mRxManager.on("BANK_ID_ADD_BILL", new Action1<String>() {
            @Override
            public void call(String s) {
                bankcard_is_from_add_bankcard = true;
                // The picked card id replaces bank_id, and initData sends it to the server. The
                // form is then reloaded, so values typed into the fields since the last load are
                // replaced by what the server returns. Only the chosen loan logo and name, and any
                // remind_h/remind_i picked this session, survive.
                bank_id = s;
                LogUtils.loge("bank_id_form_edit:" + bank_id);
                LogUtils.loge("选择银行卡列表的bank_id=:" + bank_id);
                initData();
            }
        });

        //来自于选择贷款机构
        mRxManager.on("LOAN_ID_FORM_EDIT_BILL", new Action1<String>() {
            @Override
            public void call(String s) {
                // These three values are stored here; the logo and name are shown at once and are
                // kept over the bill's own by initData.
                loan_id = s;
            }
        });
        mRxManager.on("LOAN_LOGO_FORM_EDIT_BILL", new Action1<String>() {
            @Override
            public void call(String s) {
                loan_logo = s;
                // The logo is drawn as soon as it arrives, and loan_logo is kept so that a later
                // initData reload shows this logo instead of the bill's own.
                ImageLoaderUtils.displayCorner(mContext, ivLogo, loan_logo);
                LogUtils.loge("loan_logo:" + loan_logo);
            }
        });
        mRxManager.on("LOAN_NAME_FORM_EDIT_BILL", new Action1<String>() {
            @Override
            public void call(String s) {
                loan_name = s;
                tvLoanName.setText(loan_name);
                LogUtils.loge("loan_name:" + loan_name);
            }
        });

        // The title and the listeners above are set on every resume, but the server load runs only
        // once. Without the isLoaded gate, every return from a picker screen would overwrite the
        // user's edits with server values.
        titels.setText("编辑账单");
        if (!isLoaded) {
            isLoaded = true;
            initData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_bill;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        // Pickers are built once here, while the data may be reloaded many times (a card choice).
        initPickView();
    }

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_loan_name)
    TextView tvLoanName;
    @BindView(R.id.rl_choose_loan_pic)
    RelativeLayout rlChooseLoanPic;
    @BindView(R.id.et_jiekuan_jine)
    EditText etJiekuanJine;
    @BindView(R.id.et_jiekuan_name)
    EditText etJiekuanName;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.rl_jiekuan_riqi)
    RelativeLayout rlJiekuanRiqi;
    @BindView(R.id.rl_huankuan_zhouqi)
    RelativeLayout rlHuankuanZhouqi;
    @BindView(R.id.rl_huankuan_qishu)
    RelativeLayout rlHuankuanQishu;
    @BindView(R.id.rl_huankuan_riqi)
    RelativeLayout rlHuankuanRiqi;
    @BindView(R.id.tv_jiekuan_riqi)
    TextView tvJiekuanRiqi;
    @BindView(R.id.tv_huankuan_zhouqi)
    TextView tvHuankuanZhouqi;
    @BindView(R.id.tv_huankuan_riqi)
    TextView tvHuankuanRiqi;
    @BindView(R.id.et_meiqi_huankuan_jine)
    EditText etMeiqiHuankuanJine;
    @BindView(R.id.et_huankuan_qishu)
    EditText etHuankuanQishu;
    @BindView(R.id.rl_tixin_time)
    RelativeLayout rlTixinTime;
    @BindView(R.id.tv_tixin_time)
    TextView tvTixinTime;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    /**
     * Its text switches between "还款金额" and "每期还款金额" to match the single or instalment mode.
     */
    @BindView(R.id.tv_huankuanjine_des)
    TextView tvHuankuanjineDes;
    @BindView(R.id.ll_line_huankuan_qishu)
    LinearLayout llLineHuankuanQishu;

    private int huankuanhzouqi_index = 0;
    private String remind_time = "";//服务器返回的提醒时间
    private String remind_d = "";//提前几天
    /**
     * Only the reminder picker sets remind_h and remind_i; initData never touches them. At save,
     * an empty remind_h means the user did not pick a time, so the server's remind_time is sent
     * back unchanged.
     */
    private String remind_h = "";//time中的小时
    private String remind_i = "";//time中的分钟
    /**
     * Holds the last two characters of the repayment date chosen in pvTime. For "yyyy-MM-dd" text,
     * that is the two-digit day.
     */
    private String huankuan_time_i = "";
    private String lenders_id = "";
    private int riqi_type = 0;//0：借款日期  1：还款日期

    @OnClick({R.id.rl_choose_loan_pic, R.id.rl_bank_card, R.id.rl_huankuan_riqi,
            R.id.rl_huankuan_zhouqi, R.id.rl_jiekuan_riqi, R.id.rl_tixin_time, R.id.unified_head_back_layout,
            R.id.tv_save, R.id.et_beizhu, R.id.tv_del})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                // The delete request carries only the method name and bill_id, plus the sign
                // computed over those two entries before "sign" itself is added.
                ArrayMap<String, String> del_maps = new ArrayMap<>();
                del_maps.put("s", "Bill.delete_bill");
                del_maps.put("bill_id", bill_id + "");
                String del_sign = ExtralUtil.getSignByMap(del_maps);
                del_maps.put("sign", del_sign);
                Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                        .requestCommonData(Api.getCacheControl(), del_maps)
                        .compose(RxSchedulers.<BaseRespose>io_main())
                        .compose(this.<BaseRespose>bindToLife())
                        .subscribe(new RxSubscriber<BaseRespose>(mContext,"请求中..",true) {
                            @Override
                            protected void _onNext(BaseRespose o) {
                                // A response that is not successful closes nothing and shows no
                                // message. Only transport errors reach the toast in _onError.
                                if (o.success()){
                                    // After a successful delete, the FORM_ADD_BILL event is posted
                                    // with true for whichever screens listen to it, and
                                    // MainTwoActivity is started, because this bill no longer
                                    // exists.
                                    mRxManager.post(AppConstant.FORM_ADD_BILL,true);
                                    startActivity(MainTwoActivity.class);
                                }
                            }
                            @Override
                            protected void _onError(String message) {
                                showShortToast("接口有误");
                            }
                        });
                break;
            case R.id.tv_save:
                // All values are read from the widgets at save time and trimmed, so text made only
                // of spaces counts as empty in the checks below.
                String loan_amount = etJiekuanJine.getText().toString().trim();
                String borrowing_user = etJiekuanName.getText().toString().trim();
                String bank_card = tvBankCard.getText().toString().trim();
                String borrowing_time = tvJiekuanRiqi.getText().toString().trim();
                String huanKuanZhouqi = tvHuankuanZhouqi.getText().toString().trim();
                String cycle_num_ii = etHuankuanQishu.getText().toString().trim();
                String each_also_amount = etMeiqiHuankuanJine.getText().toString().trim();
                String repayment_time = tvHuankuanRiqi.getText().toString().trim();
                String remind_str = tvTixinTime.getText().toString().trim();
                String mark = etBeizhu.getText().toString().trim();
                // The checks run in form order and stop at the first empty field, so only one
                // toast is shown per tap.
                if (TextUtils.isEmpty(loan_amount)) {
                    showShortToast("请输入借款金额");
                    return;
                }
                if (TextUtils.isEmpty(borrowing_user)) {
                    showShortToast("姓名");
                    return;
                }
                if (TextUtils.isEmpty(bank_card)) {
                    showShortToast("请选择银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(borrowing_time)) {
                    showShortToast("请选择借款日期");
                    return;
                }
                if (TextUtils.isEmpty(huanKuanZhouqi)) {
                    showShortToast("请输入还款周期");
                    return;
                }
                // The count field is required only in instalment mode. In single mode its row is
                // hidden and its value is replaced by "1" below.
                if (flag_is_show_huankuan_qishu && TextUtils.isEmpty(cycle_num_ii)) {
                    showShortToast("请输入还款期数");
                    return;
                }
                if (TextUtils.isEmpty(each_also_amount)) {
                    showShortToast("请输入每期还款金额");
                    return;
                }
                if (TextUtils.isEmpty(repayment_time)) {
                    showShortToast("请选择还款日期");
                    return;
                }
                if (TextUtils.isEmpty(remind_str)) {
                    showShortToast("请选择提醒时间");
                    return;
                }
                // Field values are concatenated with "" so that a null becomes the text "null" and
                // not a missing entry. The map is built in full before signing.
                ArrayMap<String, String> maps = new ArrayMap<>();
                maps.put("s", "Bill.edit_bill");
                maps.put("user_id", AppConfig.USER_ID + "");
                maps.put("loan_id", loan_id + "");//贷款机构id
                maps.put("bill_id", bill_id + "");
                maps.put("borrowing_user", "" + borrowing_user);
                maps.put("loan_amount", "" + loan_amount);
                maps.put("borrowing_time", "" + borrowing_time);
                maps.put("bank_id", bank_id + "");
                maps.put("each_also_amount", "" + each_also_amount);//每期还款金额
                maps.put("pay_cycle_type", pay_cycle_type + "");
                // flag_is_jin_yici picks the count: "1" in single mode, otherwise the typed count.
                // The repayment_time choice below is made by pay_cycle_type instead.
                if(flag_is_jin_yici)
                {
                    maps.put("cycle_num", "1");
                }
                else
                {
                    maps.put("cycle_num", "" + cycle_num_ii);
                }
                // In single mode the chosen date text (yyyy-MM-dd) is sent. Otherwise the field
                // cycle_num is sent, which is the day picked in DIALOG_CHOOSE_I (or the bill's own
                // day from initData), not the "N号" label.
                if("0".equals(this.pay_cycle_type))
                {
                    maps.put("repayment_time", "" + repayment_time);
                }
                else
                {
                    maps.put("repayment_time", this.cycle_num+"");
                }
                // remind_day is either the server's remind_day from initData or the days column
                // picked in pvNoLinkOptions.
                maps.put("remind_day", remind_d +"");
                // A time picked this session is sent as hour:minute from the picker lists. For
                // example, hour "9" and minute "30" give "9:30", because hours are not
                // zero-padded. Without a pick, the server's own remind_time string is sent back.
                if(!TextUtils.isEmpty(remind_h)){
                    maps.put("remind_time", remind_h + ":" + remind_i);
                }else {
                    maps.put("remind_time", remind_time + "");
                }
                maps.put("note", "" + mark);
                // The sign must be computed after every other entry is in the map and before
                // "sign" is added, so that it covers exactly the fields sent.
                String sign = ExtralUtil.getSignByMap(maps);
                maps.put("sign", sign);
                LogUtils.loge("编辑map:" + maps.toString());
                Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                        .requestAddBill(Api.getCacheControl(), maps)
                        .compose(RxSchedulers.<AddBillEntity>io_main())
                        .compose(this.<AddBillEntity>bindToLife())
                        .subscribe(new RxSubscriber<AddBillEntity>(mContext,"添加中..",true) {
                            @Override
                            protected void _onNext(AddBillEntity o) {
                                // The screen closes only on ret 200, but the server's message is
                                // shown as a toast in every case, so a rejected edit shows the
                                // reason and keeps the form open.
                                if (o.getRet() == 200) {
                                    finish();
                                }
                                showShortToast(o.getMsg());
                            }
                            @Override
                            protected void _onError(String message) {
                                showShortToast("接口有误");
                            }
                        });
                break;
            case R.id.et_beizhu:
                // The note field is made focusable on tap and the soft keyboard is toggled, so
                // tapping the note opens it for typing.
                etBeizhu.setFocusable(true);
                etBeizhu.setFocusableInTouchMode(true);
                etBeizhu.requestFocus();
                InputMethodManager inputManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.rl_tixin_time:
                // The reminder picker reopens on the last choice, because its callback stores the
                // selected positions.
                pvNoLinkOptions.show();
                break;
            case R.id.rl_jiekuan_riqi:
                // riqi_type tells the shared pvTime callback which text view to fill; 0 routes the
                // picked date to the borrowing date.
                riqi_type = 0;
                // The keyboard is hidden first so it does not cover the date picker.
                if (((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(EditBillActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                pvTime.show();
                break;
            case R.id.rl_huankuan_zhouqi:
                Bundle bundle = new Bundle();
                // The labels are wrapped in an outer list so they fit the "list" entry that
                // putParcelableArrayList expects. The raw ArrayList types are what allow a list of
                // strings to go in.
                ArrayList list_out = new ArrayList<>();
                ArrayList list_out_ = new ArrayList<>();
                // Labels are added in list_in order, so a position chosen in the dialog is also a
                // valid index into list_in for the PAY_CYCLE_TYPE listener.
                for (int i = 0; i < list_in.size(); i++) {
                    list_out_.add(list_in.get(i).getValue());
                }
                list_out.add(list_out_);
                bundle.putParcelableArrayList("list", list_out);
                DialogChooseZhouqi dialogChooseZhouqi = DialogChooseZhouqi.newInstance(DialogChooseZhouqi.class, bundle);
                dialogChooseZhouqi.show(getSupportFragmentManager(), DialogChooseZhouqi.class.getName());
                break;
            case R.id.rl_huankuan_riqi:
                // riqi_type 1 routes a pvTime result to the repayment date.
                riqi_type = 1;
                if (((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(EditBillActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Single mode picks a full calendar date. Instalment mode picks only a day of the
                // month through DIALOG_CHOOSE_I, which stores it in cycle_num.
                if(flag_is_jin_yici)
                {
                    pvTime.show();
                }
                else
                {
                    DIALOG_CHOOSE_I.show();
                }
                break;
            case R.id.rl_bank_card:
                // Fetches the user's cards, first page only, with up to 100 per page, and shows
                // them in DialogChooseBank only after the list arrives.
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("s", "Bank.getBankList");
                map.put("user_id", AppConfig.USER_ID);
                map.put("page", "1");
                map.put("pagesize", "100");
                //进行签名
                String bank_sign = ExtralUtil.getSignByMap(map);
                map.put("sign", bank_sign);
                Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                        .requestBankList(Api.getCacheControl(), map)
                        .compose(RxSchedulers.<BankListEntity>io_main())
                        .compose(this.<BankListEntity>bindToLife())
                        .subscribe(new Subscriber<BankListEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request is only logged: no dialog opens and the user
                                // sees no message.
                                LogUtils.loge("onError" + e.toString());
                            }

                            @Override
                            public void onNext(BankListEntity entity) {

                                // A ret other than 200 is ignored without a message.
                                if (entity.getRet() == 200) {
                                    List<BankListEntity.DataBean.ListBean> list = entity.getData().getList();
                                    Bundle bundle = new Bundle();
                                    ArrayList list_out = new ArrayList<>();
                                    list_out.add(list);
                                    bundle.putParcelableArrayList("list", list_out);
                                    // The current bank_id goes to the dialog along with the list.
                                    bundle.putString("bank_id", bank_id);
                                    LogUtils.loge("传给银行列表的bank_id=" + bank_id);
                                    DialogChooseBank dialogChooseBank = DialogChooseBank.newInstance(DialogChooseBank.class, bundle);
                                    dialogChooseBank.show(getSupportFragmentManager(), DialogChooseBank.class.getName());
                                }
                            }
                        });
                break;
            case R.id.rl_choose_loan_pic:
                Bundle bundle1 = new Bundle();
                // The FORM_EDIT_BILL flag marks that the loan chooser was opened from this screen.
                bundle1.putBoolean("FORM_EDIT_BILL", true);
                startActivity(ChooseLoanPicActivity.class, bundle1);
                break;
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    private OptionsPickerView DIALOG_CHOOSE_I;// 类型
    private String[] mStringItems;

    /**
     * initDays runs first because the pickers built after it take the lists it fills through
     * setNPicker.
     */
    private void initPickView() {//日期选择控件
        initDays();
        initTixinRiQi();
        initI();
        initPickerView();
    }

    private void initI() {
        // Day-of-month picker for instalment repayment. Only the middle column has data
        // (hours_jiade, 1 to 31); days_jiade and mins_jiade stay empty.
        DIALOG_CHOOSE_I = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // option2 indexes hours_jiade, whose entry i is i+1. For example, option2 = 4
                // gives cycle_num "5" and the label "5号". cycle_num, not this label, is what save
                // sends as repayment_time.
                cycle_num = hours_jiade.get(option2);
                tvHuankuanRiqi.setText(cycle_num + "号");
            }
        }).setDividerColor(getResources().getColor(R.color.bg_color_cc)).setLineSpacingMultiplier(20).
                        setBgColor(getResources().getColor(R.color.white)).
                setCancelColor(getResources().getColor(R.color.white)).
                setSubmitColor(getResources().getColor(R.color.white)).
                setTitleBgColor(getResources().getColor(R.color.main_color)).
                setBgColor(getResources().getColor(R.color.white)).
                setSubCalSize(15).
                setContentTextSize(15).
                setLabels("", "号", "").
                setTextColorCenter(getResources().getColor(R.color.textcolor_444444)).
                setDecorView(null).setSelectOptions(3, 4, 2).build();
        DIALOG_CHOOSE_I.setNPicker(days_jiade, hours_jiade, mins_jiade);
    }

    private ArrayList<String> days_jiade= new ArrayList<>();
    private ArrayList<String> days = new ArrayList<>();
    private ArrayList<String> hours_jiade=new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> mins_jiade=new ArrayList<>();
    private ArrayList<String> mins = new ArrayList<>();

    private void initTixinRiQi() {
        // Reminder picker with three independent columns (days before, hour, minute) over the
        // lists filled by initDays.
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvTixinTime.setTextColor(getResources().getColor(R.color.textcolor_444444));
                // Each index maps straight into its list. For example, (2, 9, 3) gives remind_d
                // "3", remind_h "9" and remind_i "30", and the final text is "提前3天 9:30". The
                // first setText is replaced right after by the second.
                String tx = days.get(options1) + "天" + hours.get(options2)
                        + "时" + mins.get(options3) + "分";
                tvTixinTime.setText(tx);
                remind_d = days.get(options1);
                remind_h = hours.get(options2);
                remind_i = mins.get(options3);
                tvTixinTime.setText("提前" + remind_d + "天 " + remind_h + ":" + remind_i);
                // The chosen positions are stored so the picker reopens on them.
                pvNoLinkOptions.setSelectOptions(options1, options2, options3);
            }
        }).setDividerColor(getResources().getColor(R.color.bg_color_cc)).setLineSpacingMultiplier(20).
                        setBgColor(getResources().getColor(R.color.white)).
                setCancelColor(getResources().getColor(R.color.white)).
                setSubmitColor(getResources().getColor(R.color.white)).
                setTitleBgColor(getResources().getColor(R.color.main_color)).
                setBgColor(getResources().getColor(R.color.white)).
                setSubCalSize(15).
                setContentTextSize(15).
                setLabels("天", "时", "分").setTextColorCenter(getResources().getColor(R.color.textcolor_444444)).setDecorView(null).
                setSelectOptions(1, 1, 1).build();
        // Until a first pick, the initial positions (1, 1, 1) show "2", "1" and "10".
        pvNoLinkOptions.setNPicker(days, hours, mins);//三级选择器
    }

    private void initDays() {
        // Days before the due date run from 1 to 30.
        for (int i = 1; i < 31; i++) {
            days.add("" + i);
        }
        // Hours run from 0 to 23 with no zero padding.
        for (int i = 0; i < 24; i++) {
            hours.add("" + i);
        }
        // Minutes come only in steps of ten, from "00" to "50", so a reminder always falls on a
        // ten-minute mark.
        mins.add("00");
        mins.add("10");
        mins.add("20");
        mins.add("30");
        mins.add("40");
        mins.add("50");

        // Day-of-month values from 1 to 31 for DIALOG_CHOOSE_I.
        for (int i = 1; i < 32; i++) {
            hours_jiade.add("" + i);
        }
    }

    private TimePickerView pvTime;//时间选择控件
    private OptionsPickerView pvNoLinkOptions;//提醒时间选择控件

    private void initPickerView() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        int mYear = selectedDate.get(Calendar.YEAR);
        int mmonth = selectedDate.get(Calendar.MONTH);
        int mday = selectedDate.get(Calendar.DATE);
        selectedDate.set(mYear, mmonth, mday);

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December in the range limits
        // below.
        startDate.set(2010, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);

        // One date picker is shared by the borrowing date and the single-mode repayment date.
        // riqi_type, set just before show(), decides which view gets the result.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is formatted, parsed back to milliseconds, then formatted again by
                // TimeUtil as "yyyy-MM-dd", which gives the date-only text shown and later sent.
                String mydate = getTime(date);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                long time_long = 0;
                try {
                    time_long = sdf.parse(mydate).getTime();
                    String TimeToString = TimeUtil.getFormatTimeFromTimestamp(time_long, "yyyy-MM-dd");
                    if (riqi_type == 0) {
                        tvJiekuanRiqi.setTextColor(getResources().getColor(R.color.textcolor_444444));
                        tvJiekuanRiqi.setText(TimeToString);
                    } else if (riqi_type == 1) {
                        tvHuankuanRiqi.setTextColor(getResources().getColor(R.color.textcolor_444444));
                        tvHuankuanRiqi.setText(TimeToString);
                        // The substring keeps the last two characters, which is the day part of
                        // "yyyy-MM-dd" text.
                        huankuan_time_i = TimeToString.substring(TimeToString.length() - 2, TimeToString.length());
                    }
                } catch (ParseException e) {
                    // If parsing fails, the exception is printed and neither text view changes.
                    e.printStackTrace();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLineSpacingMultiplier(20).setLabel("年", "月", "日", "", "", "")
                .setDividerColor(getResources().getColor(R.color.bg_color_cc)).
                        setBgColor(getResources().getColor(R.color.white)).
                setCancelColor(getResources().getColor(R.color.white)).
                setSubmitColor(getResources().getColor(R.color.white)).
                setTitleBgColor(getResources().getColor(R.color.main_color)).
                setBgColor(getResources().getColor(R.color.white)).
                setSubCalSize(15).
                setContentSize(15).
                setDate(selectedDate).setTextColorCenter(getResources().getColor(R.color.textcolor_444444)).setRangDate(startDate, endDate)
                .setDecorView(null).build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats with a 24-hour clock in the default time zone; onTimeSelect parses this string
        // back.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Taken from the intent only while empty, so a loan picked through LOAN_ID_FORM_EDIT_BILL
     * survives later reloads.
     */
    public String loan_id = "";//贷款机构id
    /**
     * Read again from the intent on every initData call.
     */
    public String bill_id = "";
    /**
     * Sent to the init request and then replaced by the bank_id in the server reply, so after a
     * reload the server's value is what save sends.
     */
    public String bank_id = "";
    public String loan_logo = "";//选择贷款机构的返回
    public String loan_name = "";//选择贷款机构的返回
    /**
     * "0" means single repayment; it is replaced by the key of the selected cycle option from
     * initData or from PAY_CYCLE_TYPE.
     */
    public String pay_cycle_type = "0";
    public boolean flag_is_jin_yici = true;//默认是一次还清
    public boolean flag_is_show_huankuan_qishu = false;//默认不显示还款期数
    /**
     * In instalment mode, save sends this as repayment_time. It is set by DIALOG_CHOOSE_I or, on
     * load, copied from the server's repayment_time.
     */
    public String cycle_num = "1";//分期时选择的还款日
    /**
     * Cycle options from the server, in the order shown to DialogChooseZhouqi, so that dialog
     * positions index them directly.
     */
    private ArrayList<InitBillEntity.DataBean.PayCycleTypeBean> list_in = new ArrayList<>();
    public String bank_card = "";
    public boolean bankcard_is_from_add_bankcard = false;
    private boolean isLoaded = false;//表单是否已从服务器加载

    /**
     * Loads the bill and fills the form. It is called once from onResume and again after each card
     * choice, and each call overwrites every field the reply fills.
     */
    private void initData() {
        if(TextUtils.isEmpty(loan_id))
        {
            loan_id = getIntent().getStringExtra("LOAN_ID");
        }
        bill_id = getIntent().getStringExtra(AppConstant.BILL_ID);
        LogUtils.loge("初始化之前bank_id=" + bank_id);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Bill.Bill_pageInitial");
        map.put("bill_id", "" + bill_id);
        map.put("loan_id", "" + loan_id);
        // The current bank_id is part of the request, so a card just chosen is sent to the server
        // along with the bill.
        map.put("bank_id", "" + bank_id);
        map.put("user_id", AppConfig.USER_ID + "");
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestInitBillData(Api.getCacheControl(), map)
                .compose(RxSchedulers.<InitBillEntity>io_main())
                .compose(this.<InitBillEntity>bindToLife())
                .subscribe(new RxSubscriber<InitBillEntity>(mContext,"请求数据",true) {
                    @Override
                    protected void _onNext(InitBillEntity o) {
                        if (o.getRet() == 200) {
                            InitBillEntity.DataBean data = o.getData();
                            // A loan logo or name picked on this screen takes precedence over the
                            // bill's stored ones. Otherwise the server's values are shown.
                            if(!TextUtils.isEmpty(loan_logo))
                            {
                                ImageLoaderUtils.displayCorner(mContext, ivLogo, loan_logo);
                            }
                            else
                            {
                                ImageLoaderUtils.displayCorner(mContext, ivLogo, data.getLoan_logo());
                            }
                            if(!TextUtils.isEmpty(loan_name))
                            {
                                tvLoanName.setText(loan_name);
                            }
                            else
                            {
                                tvLoanName.setText(data.getLoan_name());

                            }
                            etJiekuanJine.setText(data.getLoan_amount());
                            etJiekuanName.setText(data.getBorrowing_user());
                            // The card text is set directly, without the dark colour used when a
                            // card is picked.
                            tvBankCard.setText(data.getBank_card());

                            // bank_id now holds the server's value, and save sends it.
                            bank_id = data.getBank_id() + "";
                            LogUtils.loge("初始化完成后bank_id=" + bank_id);

                            // Server reminder values are stored for save. remind_h is not cleared
                            // here, so a time already picked this session still wins at save.
                            remind_d = data.getRemind_day();
                            remind_time = data.getRemind_time();

                            String repayment_time = data.getRepayment_time();
                            // The server's repayment_time is shown as returned, without the "号"
                            // suffix that DIALOG_CHOOSE_I adds.
                            tvHuankuanRiqi.setText(repayment_time + "");
                            LogUtils.loge("repayment_time:"+repayment_time);
                            // Cleared first so reloads (a card choice) do not duplicate the cycle
                            // options.
                            list_in.clear();
                            list_in.addAll(o.getData().getPay_cycle_type());
                            // Every option whose select flag is "1" updates the cycle text and
                            // pay_cycle_type, so if several are flagged, the last one wins.
                            for (int i = 0; i < list_in.size(); i++) {
                                if ("1".equals(list_in.get(i).getSelect() + "")) {
                                    LogUtils.loge("tvHuankuanZhouqi=======" + list_in.get(i).getValue());
                                    tvHuankuanZhouqi.setText(list_in.get(i).getValue());
                                    pay_cycle_type = list_in.get(i).getKey() + "";
                                    // The mode comes from the bill's type field, while
                                    // pay_cycle_type comes from the selected option key. Type "0"
                                    // sets up single mode just as the PAY_CYCLE_TYPE listener does
                                    // for key "0", but leaves the repayment date as loaded.
                                    if("0".equals(data.getType()))
                                    {
                                        etHuankuanQishu.setText("1");
                                        tvHuankuanjineDes.setText("还款金额");
                                        flag_is_jin_yici = true;

                                        rlHuankuanQishu.setVisibility(View.GONE);
                                        llLineHuankuanQishu.setVisibility(View.GONE);
                                        flag_is_show_huankuan_qishu = false;
                                    }
                                    else
                                    {
                                        etHuankuanQishu.setText(data.getCycle_num() + "");
                                        tvHuankuanjineDes.setText("每期还款金额");
                                        flag_is_jin_yici = false;
                                        // In instalment mode the loaded repayment_time becomes
                                        // cycle_num, so saving without re-picking sends the same
                                        // value back.
                                        cycle_num = repayment_time;

                                        rlHuankuanQishu.setVisibility(View.VISIBLE);
                                        llLineHuankuanQishu.setVisibility(View.VISIBLE);
                                        flag_is_show_huankuan_qishu = true;

                                    }
                                }
                            }
                            String e_borrowing_time = data.getBorrowing_time();
                            String e_cycle_num = data.getCycle_num();
                            String e_each_also_amount = data.getEach_also_amount();
                            String e_remind_str = data.getRemind_str();
                            String e_note = data.getNote();

                            // The fields below are overwritten only when the server sends a
                            // non-empty value, so on a reload an empty field keeps what is on
                            // screen.
                            if (!TextUtils.isEmpty(e_borrowing_time)) {
                                tvJiekuanRiqi.setText(e_borrowing_time);
                            }
                            if (!TextUtils.isEmpty(e_cycle_num)) {
                                // A non-empty cycle_num from the server replaces the "1" written
                                // for single mode above.
                                etHuankuanQishu.setText(e_cycle_num );
                            }
                            if (!TextUtils.isEmpty(e_each_also_amount)) {
                                etMeiqiHuankuanJine.setText(e_each_also_amount);
                            }
                            if (!TextUtils.isEmpty(e_remind_str)) {
                                tvTixinTime.setText(e_remind_str);
                            }
                            if (!TextUtils.isEmpty(e_note)) {
                                etBeizhu.setText(e_note);
                            }
                        } else {
                            // A ret other than 200 shows the server's message and leaves the form
                            // unchanged.
                            showShortToast(o.getMsg());
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        showShortToast("请求接口有误");
                    }
                });
    }
}
