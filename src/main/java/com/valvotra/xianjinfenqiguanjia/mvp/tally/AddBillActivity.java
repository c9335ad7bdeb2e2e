/*
 * Screen for entering a new loan bill: it takes a loan's id, name and logo from the starting
 * intent, loads form defaults for a bank from the server, lets the user fill in amounts, dates,
 * repayment cycle and reminder time, then submits a signed request. Control runs from initView
 * into initData, which fills the form and the list_in cycle options. Taps land in click, which
 * opens pickers or dialogs; their results come back either through picker callbacks that write
 * into the TextViews or through RxManager events registered in onResume. Shared state such as
 * pay_cycle_type, flag_is_jin_yici, cycle_num and the remind_ strings is set by those callbacks
 * and read when saving. Every request map is signed over its other entries before "sign" is added.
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
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;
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
 * 添加账单
 */

public class AddBillActivity extends BaseActivity {
    private int huankuanhzouqi_index = 0;
    /**
     * Reminder day, hour and minute strings, filled only by the reminder picker callback and sent
     * as remind_day and as remind_time in the form hour + ":" + minute, for example "4:20".
     */
    private String remind_d = "";
    private String remind_h = "";
    private String remind_i = "";
    private String huankuan_time_i = "";
    private String lenders_id = "";
    /**
     * Tells the shared pvTime callback which row to fill: 0 writes the loan date, 1 writes the
     * repayment date. Each click handler sets it just before showing the picker.
     */
    private int riqi_type = 0;
    public String loan_id = "";
    public String loan_url = "";
    public String loan_name = "";
    /**
     * Starts from the shared-preferences value, is replaced by a bank chosen through the
     * BANK_ID_ADD_BILL event, and is then overwritten by the bank id the server returns in
     * initData; the last of these is what the save request sends.
     */
    public String bank_id = "";
    public String bank_card = "";
    /**
     * Key of the selected entry in list_in; "0" means a single repayment and switches the form
     * into the one-period layout.
     */
    public String pay_cycle_type = "0";
    /**
     * True while the cycle key is "0": the repayment-date row then opens the full date picker and
     * the save request sends cycle_num "1" instead of the typed period count.
     */
    public boolean flag_is_jin_yici = true;
    /**
     * When true, the save check also requires the period-count field to be non-empty; it is kept
     * equal to the visibility of rlHuankuanQishu.
     */
    public boolean flag_is_show_huankuan_qishu = false;
    /**
     * Day number chosen from DIALOG_CHOOSE_I, for example "5". For a non-zero cycle key it is sent
     * as repayment_time, not as the cycle_num parameter, which carries the period count instead.
     */
    public String cycle_num = "1";
    /**
     * Cycle options from the last initData response, in server order. Both the PAY_CYCLE_TYPE
     * event position and the label list handed to DialogChooseZhouqi index into this same list, so
     * its order must not change between showing the dialog and receiving the choice.
     */
    private ArrayList<InitBillEntity.DataBean.PayCycleTypeBean> list_in = new ArrayList<>();

    @BindView(R.id.unified_head_title_tx)
    TextView titels;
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
    @BindView(R.id.tv_jiekuan_riqi)
    TextView tvJiekuanRiqi;
    @BindView(R.id.rl_jiekuan_riqi)
    RelativeLayout rlJiekuanRiqi;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.tv_huankuan_zhouqi)
    TextView tvHuankuanZhouqi;
    @BindView(R.id.rl_huankuan_zhouqi)
    RelativeLayout rlHuankuanZhouqi;
    @BindView(R.id.tv_huankuan_qishu)
    TextView tvHuankuanQishu;
    @BindView(R.id.et_huankuan_qishu)
    EditText etHuankuanQishu;
    @BindView(R.id.rl_huankuan_qishu)
    RelativeLayout rlHuankuanQishu;
    @BindView(R.id.et_meiqi_huankuan_jine)
    EditText etMeiqiHuankuanJine;
    @BindView(R.id.tv_huankuan_riqi)
    TextView tvHuankuanRiqi;
    @BindView(R.id.rl_huankuan_riqi)
    RelativeLayout rlHuankuanRiqi;
    @BindView(R.id.tv_tixin_time)
    TextView tvTixinTime;
    @BindView(R.id.rl_tixin_time)
    RelativeLayout rlTixinTime;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_huankuanjine_des)
    TextView tvHuankuanjineDes;
    @BindView(R.id.ll_line_huankuan_qishu)
    LinearLayout llLineHuankuanQishu;
    /**
     * Three-column picker for the reminder offset (day, hour, minute), built in initTixinRiQi.
     */
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Picker for the repayment day of month used when the cycle key is not "0", built in initI.
     */
    private OptionsPickerView DIALOG_CHOOSE_I;
    /**
     * Year-month-day picker shared by the loan-date and repayment-date rows; riqi_type decides
     * which one it fills.
     */
    private TimePickerView pvTime;
    private String[] mStringItems;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A position arrives here from the cycle dialog. Both branches clear the repayment-date
        // text because the row holds a full date in single mode but only a day number in periodic
        // mode, and a value left over from the other mode would be sent in the wrong shape.
        mRxManager.on("PAY_CYCLE_TYPE", new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                pay_cycle_type = list_in.get(position).getKey();
                LogUtils.loge("========还款周期类型"+pay_cycle_type);
                if ("0".equals(pay_cycle_type)) {
                    // Single mode forces the hidden period field to "1" so its text agrees with
                    // the cycle_num the save request sends.
                    etHuankuanQishu.setText("1");
                    tvHuankuanjineDes.setText("还款金额");
                    tvHuankuanRiqi.setText("");
                    flag_is_jin_yici = true;
                    rlHuankuanQishu.setVisibility(View.GONE);
                    llLineHuankuanQishu.setVisibility(View.GONE);
                    flag_is_show_huankuan_qishu = false;
                } else {
                    // Periodic mode empties the period field so the user must type a count; the
                    // save check then rejects an empty value because flag_is_show_huankuan_qishu
                    // is true.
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
        // Receives the chosen cycle label and shows it in the darker text color used for filled
        // rows.
        mRxManager.on("ZHOUQI_INFO", new Action1<String>() {
            @Override
            public void call(String s) {
                tvHuankuanZhouqi.setTextColor(getResources().getColor(R.color.textcolor_444444));
                tvHuankuanZhouqi.setText(s);
            }
        });
        // A bank picked in DialogChooseBank reloads the page defaults for that bank, which also
        // resets the cycle to key "0" if the response contains it.
        mRxManager.on("BANK_ID_ADD_BILL", new Action1<String>() {
            @Override
            public void call(String s) {
                bank_id = s;
                LogUtils.loge("bank_id:" + bank_id);
                initData(bank_id);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bill;
    }

    @Override
    public void initView() {
        titels.setText("添加账单");
        // The three extras come from the starting intent; if one is absent, getStringExtra gives
        // null, and string concatenation later turns a null loan_id into the text "null".
        loan_id = getIntent().getStringExtra("LOAN_ID");
        loan_url = getIntent().getStringExtra("LOAN_PIC_URL");
        loan_name = getIntent().getStringExtra("LOAN_NAME");
        ImageLoaderUtils.displayCorner(mContext, ivLogo, loan_url);
        tvLoanName.setText(loan_name);
        bank_id = SharedPrefsUtils.getValue("bank_id_from_one_bank_info");
        // The load runs asynchronously, but initPickView below builds every picker synchronously,
        // so all pickers exist before the user can tap a row.
        initData(bank_id);
        initPickView();
    }

    /**
     * Builds the signed page-initial request for the current loan and the given bank, then fills
     * only those fields whose server values are non-empty, so anything the user already typed
     * stays when the server sends nothing for it.
     */
    private void initData(String bank_id_parm) {
        LogUtils.loge("bankid2=" + SharedPrefsUtils.getValue("bank_id_from_one_bank_info"));
        LogUtils.loge("账单初始化之前bankid=" + bank_id_parm);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Bill.Bill_pageInitial");
        map.put("bill_id", "");
        map.put("loan_id", loan_id + "");
        map.put("bank_id", bank_id_parm + "");
        map.put("user_id", AppConfig.USER_ID + "");
        // The signature is computed over the map before "sign" itself is added, so it covers s,
        // bill_id, loan_id, bank_id and user_id.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestInitBillData(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main()).compose(bindToLife())
                .subscribe(new RxSubscriber<InitBillEntity>(mContext, "请求数据", true) {
                    @Override
                    protected void _onNext(InitBillEntity o) {
                        if (o.getRet() == 200) {
                            InitBillEntity.DataBean data = o.getData();
                            // The server's bank id replaces the one passed in, so later bank-list
                            // and save requests use the id the server resolved.
                            bank_id = data.getBank_id() + "";
                            LogUtils.loge("账单初始化完成后bankid=" + bank_id);

                            if (!TextUtils.isEmpty(data.getLoan_amount())) {
                                etJiekuanJine.setText(data.getLoan_amount());
                            }
                            if (!TextUtils.isEmpty(data.getBorrowing_user())) {
                                etJiekuanName.setText(data.getBorrowing_user());
                            }
                            if (!TextUtils.isEmpty(data.getBank_card())) {
                                tvBankCard.setText(data.getBank_card());
                            }
                            // The old options are cleared first so a reload after a bank change
                            // does not append duplicates, which would shift the positions the
                            // cycle dialog reports.
                            list_in.clear();
                            list_in.addAll(o.getData().getPay_cycle_type());
                            // Only the entry with key "0" is acted on. Its label is shown and the
                            // form drops back to single-repayment mode after every load,
                            // including a reload after another bank is chosen.
                            for (int i = 0; i < list_in.size(); i++) {
                                if ("0".equals(list_in.get(i).getKey())) {
                                    pay_cycle_type = "0";
                                    tvHuankuanZhouqi.setText(list_in.get(i).getValue());
                                    rlHuankuanQishu.setVisibility(View.GONE);
                                    llLineHuankuanQishu.setVisibility(View.GONE);
                                    flag_is_show_huankuan_qishu = false;
                                    tvHuankuanjineDes.setText("还款金额");
                                    tvHuankuanRiqi.setText("");
                                    flag_is_jin_yici = true;
                                }
                            }
                        } else {
                            // A response other than 200 leaves the form unchanged and only shows
                            // the server message.
                            showShortToast(o.getMsg());
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast("请求接口有误");
                    }
                });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.unified_head_back_layout, R.id.rl_bank_card, R.id.rl_jiekuan_riqi, R.id.rl_choose_loan_pic, R.id.rl_huankuan_zhouqi
            , R.id.rl_huankuan_riqi, R.id.rl_tixin_time, R.id.tv_save, R.id.et_beizhu})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.rl_choose_loan_pic:
                // Tapping the loan logo row just closes this screen, returning to whatever screen
                // started it.
                finish();
                break;
            case R.id.rl_bank_card:
                // Asks for the user's first 100 banks, signed the same way as initData.
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("s", "Bank.getBankList");
                map.put("user_id", AppConfig.USER_ID);
                map.put("page", "1");
                map.put("pagesize", "100");
                String sign = ExtralUtil.getSignByMap(map);
                map.put("sign", sign);
                Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestBankList(Api.getCacheControl(), map)
                        .compose(RxSchedulers.io_main()).compose(bindToLife())
                        .subscribe(new Subscriber<BankListEntity>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.loge("onError" + e.toString());
                                showShortToast("请求接口有误");
                            }

                            @Override
                            public void onNext(BankListEntity bankListEntity) {
                                // A non-200 result shows nothing. On success the bank list is
                                // wrapped as the single element of another ArrayList so it can
                                // travel under "list" in the bundle, along with the current
                                // bank_id; DialogChooseBank reports the choice back through the
                                // BANK_ID_ADD_BILL event.
                                if (bankListEntity.getRet() == 200) {
                                    List<BankListEntity.DataBean.ListBean> list = bankListEntity.getData().getList();
                                    Bundle bundle = new Bundle();
                                    ArrayList list1 = new ArrayList<>();
                                    list1.add(list);
                                    bundle.putParcelableArrayList("list", list1);
                                    LogUtils.loge("传递给银行卡列表的bankid="+bank_id);
                                    bundle.putString("bank_id", bank_id);
                                    DialogChooseBank dialogChooseBank = DialogChooseBank.
                                            newInstance(DialogChooseBank.class, bundle);
                                    dialogChooseBank.show(getSupportFragmentManager(), DialogChooseBank.class.getName());
                                }
                            }
                        });
                break;
            case R.id.rl_jiekuan_riqi:
                // The keyboard is hidden first so the date picker is not covered by the soft
                // input.
                riqi_type = 0;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                pvTime.show();
                break;
            case R.id.rl_huankuan_zhouqi:
                // The dialog gets only the label strings, wrapped the same way as the bank list;
                // its answer comes back through the PAY_CYCLE_TYPE and ZHOUQI_INFO events as an
                // index and a label.
                Bundle bundle1 = new Bundle();
                ArrayList list_out = new ArrayList<>();
                List<String> list_out_ = new ArrayList<>();
                for (int i = 0; i < list_in.size(); i++) {
                    list_out_.add(list_in.get(i).getValue());
                }
                list_out.add(list_out_);
                bundle1.putParcelableArrayList("list", list_out);
                DialogChooseZhouqi dialogChooseZhouqi = DialogChooseZhouqi.
                        newInstance(DialogChooseZhouqi.class, bundle1);
                dialogChooseZhouqi.show(getSupportFragmentManager(), DialogChooseZhouqi.class.getName());
                break;
            case R.id.rl_huankuan_riqi:
                riqi_type = 1;
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm1.isActive()) {
                    imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Single mode picks a full calendar date; periodic mode picks only a day of month
                // from 1 to 31.
                if (flag_is_jin_yici) {
                    pvTime.show();
                } else {
                    DIALOG_CHOOSE_I.show();
                }
                break;
            case R.id.rl_tixin_time:
                pvNoLinkOptions.show();
                break;
            case R.id.et_beizhu:
                // The note field is made focusable on tap and the keyboard is toggled open
                // explicitly.
                etBeizhu.setFocusable(true);
                etBeizhu.setFocusableInTouchMode(true);
                etBeizhu.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_save:
                String jiekuanjine = etJiekuanJine.getText().toString().trim();
                String jiekuanname = etJiekuanName.getText().toString().trim();
                // This local shadows the bank_card field; only the displayed card text is checked,
                // while the request sends bank_id.
                String bank_card = tvBankCard.getText().toString().trim();
                String jiekuanriqi = tvJiekuanRiqi.getText().toString().trim();
                String huanKuanZhouqi = tvHuankuanZhouqi.getText().toString().trim();
                String huankuanQishu = etHuankuanQishu.getText().toString().trim();
                String meiqiHuankuanJine = etMeiqiHuankuanJine.getText().toString().trim();
                String huankuanRiqi = tvHuankuanRiqi.getText().toString().trim();
                String tixinTime = tvTixinTime.getText().toString().trim();
                String beizhu = etBeizhu.getText().toString().trim();

                // Fields are checked in screen order and only the first empty one is reported, so
                // one tap shows at most one toast and sends nothing.
                if (TextUtils.isEmpty(jiekuanjine)) {
                    showShortToast("请输入借款金额");
                } else if (TextUtils.isEmpty(jiekuanname)) {
                    showShortToast("请输入姓名");
                } else if (TextUtils.isEmpty(bank_card)) {
                    showShortToast("请选择银行卡号");
                } else if (TextUtils.isEmpty(jiekuanriqi)) {
                    showShortToast("请选择借款日期");
                } else if (TextUtils.isEmpty(huanKuanZhouqi)) {
                    showShortToast("请输入还款周期");
                } else if (flag_is_show_huankuan_qishu && TextUtils.isEmpty(huankuanQishu)) {
                    showShortToast("请输入还款期数");
                } else if (TextUtils.isEmpty(meiqiHuankuanJine)) {
                    showShortToast("请输入每期还款金额");
                } else if (TextUtils.isEmpty(huankuanRiqi)) {
                    showShortToast("请选择还款日期");
                } else if (TextUtils.isEmpty(tixinTime)) {
                    showShortToast("请选择提醒时间");
                } else {
                    ArrayMap<String, String> map1 = new ArrayMap<>();
                    map1.put("s", "Bill.add_bill");
                    map1.put("user_id", AppConfig.USER_ID + "");
                    map1.put("loan_id", loan_id + "");
                    map1.put("borrowing_user", "" + jiekuanname);
                    map1.put("loan_amount", "" + jiekuanjine);
                    map1.put("borrowing_time", "" + jiekuanriqi);
                    map1.put("bank_id", bank_id + "");
                    map1.put("each_also_amount", "" + meiqiHuankuanJine);
                    map1.put("pay_cycle_type", pay_cycle_type + "");
                    if (flag_is_jin_yici) {
                        map1.put("cycle_num", "1");
                    } else {
                        map1.put("cycle_num", "" + huankuanQishu);
                    }
                    // For key "0" repayment_time is a date string such as yyyy-MM-dd; for any
                    // other key it is the bare day number from cycle_num, for example "5".
                    if ("0".equals(pay_cycle_type)) {
                        map1.put("repayment_time", "" + huankuanRiqi);
                    } else {
                        map1.put("repayment_time", cycle_num + "");
                    }
                    map1.put("remind_day", "" + remind_d);
                    map1.put("remind_time", remind_h + ":" + remind_i);
                    map1.put("note", "" + beizhu);
                    map1.put("product_id", AppConfig.PRODUCT_ID);
                    map1.put("channel_id", AppConfig.CHANNEL_ID + "");
                    String sign1 = ExtralUtil.getSignByMap(map1);
                    map1.put("sign", sign1);
                    LogUtils.loge("编辑map:" + map1.toString());
                    Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestAddBill(Api.getCacheControl(), map1)
                            .compose(RxSchedulers.io_main()).compose(bindToLife())
                            .subscribe(new RxSubscriber<AddBillEntity>(mContext, "添加中..", true) {
                                @Override
                                protected void _onNext(AddBillEntity o) {
                                    // On 200 an AppConstant.FORM_ADD_BILL event is posted before
                                    // MainTwoActivity starts; the server message is shown whether
                                    // the add succeeded or not.
                                    if (o.getRet() == 200) {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("FORM_ADD_BILL", true);
                                        mRxManager.post(AppConstant.FORM_ADD_BILL, true);
                                        startActivity(MainTwoActivity.class);
                                    }
                                    showShortToast(o.getMsg());
                                }

                                @Override
                                protected void _onError(String message) {
                                    showShortToast("接口有误");
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: initDays must fill the option lists before initTixinRiQi and initI pass them
     * to their pickers.
     */
    private void initPickView() {
        initDays();
        initTixinRiQi();
        initI();
        initPickerView();
    }

    //还款日期自定义周期
    private void initI() {
        // Only the middle column has entries, because days_jiade and mins_jiade are never filled;
        // so options2 is the index into hours_jiade, where index 4 gives "5" and the row then
        // reads "5号".
        DIALOG_CHOOSE_I = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                cycle_num = hours_jiade.get(options2);
                tvHuankuanRiqi.setText(cycle_num + "号");
            }
        }).setDividerColor(getResources().getColor(R.color.bg_color_cc))
                .setLineSpacingMultiplier(20)
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.main_color))
                .setBgColor(getResources().getColor(R.color.white))
                .setSubCalSize(15)
                .setContentTextSize(15)
                .setLabels("", "号", "")
                .setTextColorCenter(getResources().getColor(R.color.textcolor_444444))
                .setDecorView(null)
                .setSelectOptions(3, 4, 2)
                .build();
        // The three lists are handed to the picker as they are, so the outer two columns show no
        // entries.
        DIALOG_CHOOSE_I.setNPicker(days_jiade, hours_jiade, mins_jiade);

    }

    //提醒日期
    private void initTixinRiQi() {
        // Each column index maps straight into its list: with the preselected indices 3, 4, 2 a
        // confirm gives day "4", hour "4" and minute "20".
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvTixinTime.setTextColor(getResources().getColor(R.color.textcolor_444444));
                // This text is replaced a few lines below; only the second setText stays on
                // screen.
                tvTixinTime.setText(days.get(options1) + "天" + hours.get(options2) + "时" + mins.get(options3) + "分");
                remind_d = days.get(options1);
                remind_h = hours.get(options2);
                remind_i = mins.get(options3);
                tvTixinTime.setText("提前" + remind_d + "天 " + remind_h + ":" + remind_i);
            }
        }).setDividerColor(getResources().getColor(R.color.bg_color_cc))
                .setLineSpacingMultiplier(20)
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.main_color))
                .setBgColor(getResources().getColor(R.color.white))
                .setSubCalSize(15)
                .setContentTextSize(15)
                .setLabels("天", "时", "分")
                .setTextColorCenter(getResources().getColor(R.color.textcolor_444444))
                .setDecorView(null)
                .setSelectOptions(3, 4, 2)//天时分
                .build();
        pvNoLinkOptions.setNPicker(days, hours, mins);
    }

    /**
     * Option lists for the pickers, filled once by initDays. The plain lists feed the reminder
     * picker, and hours_jiade feeds the day-of-month column of DIALOG_CHOOSE_I.
     */
    private ArrayList<String> days_jiade = new ArrayList<>();
    private ArrayList<String> days = new ArrayList<>();
    private ArrayList<String> hours_jiade = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> mins_jiade = new ArrayList<>();
    private ArrayList<String> mins = new ArrayList<>();

    /**
     * Fills days with "1" to "30" (30 entries), hours with "0" to "23", mins with six ten-minute
     * steps, and hours_jiade with "1" to "31" (31 entries). It has no guard, so a second call
     * would append duplicates.
     */
    private void initDays() {
        for (int i = 1; i < 31; i++) {
            days.add(i + "");
        }
        for (int i = 0; i < 24; i++) {
            hours.add(i + "");
        }
        mins.add("00");
        mins.add("10");
        mins.add("20");
        mins.add("30");
        mins.add("40");
        mins.add("50");
        for (int i = 1; i < 32; i++) {
            hours_jiade.add(i + "");
        }
    }

    //借款日期 、还款日期
    private void initPickerView() {

        // selectedDate keeps today's date, so the picker opens on today.
        Calendar selectedDate = Calendar.getInstance();
        int mYear = selectedDate.get(Calendar.YEAR); //获取Calendar对象中的年
        int mmonth = (selectedDate.get(Calendar.MONTH)); //获取Calendar对象中的月
        int mday = selectedDate.get(Calendar.DAY_OF_MONTH);//获取这个月的第几天
        //选中某天时间
        selectedDate.set(mYear, mmonth, mday);
        //开始日期
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and 11 in endDate is December; the
        // picker limits choices to this range.
        startDate.set(2010, 0, 1);
        //结束日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 28);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted, parsed back into a timestamp and reformatted by
                // TimeUtil as yyyy-MM-dd; a ParseException only prints a stack trace and leaves
                // both rows unchanged.
                String mydate = getTime(date);
                /* 借款0   还款1*/
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                try {
                    long time_long = sdf.parse(mydate).getTime();
                    String time = TimeUtil.getFormatTimeFromTimestamp(time_long, "yyyy-MM-dd");
                    if (riqi_type == 0) {
                        tvJiekuanRiqi.setTextColor(getResources().getColor(R.color.textcolor_444444));
                        tvJiekuanRiqi.setText(time);
                    } else if (riqi_type == 1) {
                        tvHuankuanRiqi.setTextColor(getResources().getColor(R.color.textcolor_444444));
                        tvHuankuanRiqi.setText(time);
                        //取还款日期中的日
                        huankuan_time_i = time.substring(time.length() - 2, time.length());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(20)
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(getResources().getColor(R.color.bg_color_cc))
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.main_color))
                .setBgColor(getResources().getColor(R.color.white))
                .setSubCalSize(15)
                .setContentSize(15)
                .setDate(selectedDate)
                .setTextColorCenter(getResources().getColor(R.color.textcolor_444444))
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats with a 24-hour clock (HH), giving for example 14:05:00 for an afternoon time.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
