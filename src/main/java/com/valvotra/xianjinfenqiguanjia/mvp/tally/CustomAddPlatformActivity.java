/*
 * Lets the user create a custom loan platform by typing a name and picking a logo from a
 * five-column grid, then submits it and passes the new loan's id, logo and name on. initRv loads
 * the logo list when the screen opens. Tapping a logo requests the list again with that logo's id,
 * replaces list and the adapter data, and records id_logo, mlogo and select from the row at the
 * tapped position. click requires both a name and id_logo before it posts "Loan.addLoan" with
 * select as the logo. On success the FORM_EDIT_BILL intent extra decides the next step: post three
 * events through mRxManager and open EditBillActivity, or pass the same values in a Bundle to
 * AddBillActivity.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.Custom_Pic_Adapter;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.AddCustomPicName;
import com.valvotra.xianjinfenqiguanjia.api.bean.CustomPicEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.ArrayList;

public class CustomAddPlatformActivity extends BaseActivity {
    /**
     * Read from the FORM_EDIT_BILL extra in initView, defaulting to false; it picks which success
     * path click takes.
     */
    public boolean is_form_edit_bill;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.et_cutome_name)
    EditText etCutomeName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    public Custom_Pic_Adapter mAdapter;
    /**
     * Empty until a grid tile is tapped, and click refuses to submit while it is still empty.
     */
    String id_logo = "";
    /**
     * Sent as the "logo" parameter of Loan.addLoan; it is the select field of the tapped row after
     * the refreshed list arrives.
     */
    String select = "";
    /**
     * Logo of the tapped row in the refreshed response; it is forwarded with the new loan id
     * rather than sent to the server.
     */
    String mlogo = "";
    String mname = "";
    /**
     * Mirrors what the adapter shows, so click positions index the same rows; each successful
     * response replaces its contents.
     */
    private ArrayList<CustomPicEntity.DataBean> list = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_add_platform;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        is_form_edit_bill = getIntent().getBooleanExtra("FORM_EDIT_BILL", false);
        initRv();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    private void initRv() {
        mAdapter = new Custom_Pic_Adapter();
        // Five tiles per row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("s", "Loan.getCustomLogoList");
                // The id is read from the current list before the request goes out, so it reflects
                // the row shown at the moment of the tap.
                id_logo = list.get(position).getId() + "";
                LogUtils.loge("id_logo:" + id_logo);
                map.put("id", id_logo);
                // The sign is computed over "s" and "id" only, then added, so it is never part of
                // its own input.
                String sign = ExtralUtil.getSignByMap(map);
                map.put("sign", sign);

                // Unlike the other requests, this one is tracked by mRxManager instead of
                // bindToLife.
                mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                        .requestCustPicList(Api.getCacheControl(), map)
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<CustomPicEntity>(mContext, "请求图片", true) {
                            @Override
                            protected void _onNext(CustomPicEntity o) {
                                if (o.getRet() == 200) {
                                    // mlogo and select are read at the tapped position in the new
                                    // data, which relies on the response having an entry at that
                                    // index.
                                    mlogo = o.getData().get(position).getLogo();
                                    list.clear();
                                    list.addAll(o.getData());
                                    select = list.get(position).getSelect() + "";
                                    LogUtils.loge("select:" + select);
                                    mAdapter.setNewData(o.getData());
                                } else {
                                    showShortToast(o.getMsg());
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                showShortToast("接口有误");
                            }
                        })
                );
            }
        });
        // The initial load sends an empty id.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Loan.getCustomLogoList");
        map.put("id", "");
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);

        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestCustPicList(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new RxSubscriber<CustomPicEntity>(mContext, "请求图片", true) {
                    @Override
                    protected void _onNext(CustomPicEntity o) {
                        if (o.getRet() == 200) {
                            list.clear();
                            list.addAll(o.getData());
                            mAdapter.setNewData(o.getData());
                        } else {
                            showShortToast(o.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast("接口有误");

                    }
                });


    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Trimmed, so a name of only spaces counts as empty.
                String name = etCutomeName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showShortToast("请输入你的贷款名称");
                    return;
                } else if (TextUtils.isEmpty(id_logo)) {
                    showShortToast("请选择贷款图片");
                    return;
                }
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("s", "Loan.addLoan");
                map.put("user_id", AppConfig.USER_ID);
                map.put("name", name);
                map.put("logo", select);

                String sign = ExtralUtil.getSignByMap(map);
                map.put("sign", sign);
                Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                        .requestAddCusPicName(Api.getCacheControl(), map)
                        .compose(RxSchedulers.io_main())
                        .compose(bindToLife())
                        .subscribe(new RxSubscriber<AddCustomPicName>(mContext, "提交中..", true) {
                            @Override
                            protected void _onNext(AddCustomPicName o) {
                                if (o.getRet() == 200) {
                                    showShortToast(o.getMsg());

                                    // In this path the events are posted before EditBillActivity
                                    // starts, so the loan id, logo and name are already sent when
                                    // that screen appears.
                                    if (is_form_edit_bill) {
                                        mRxManager.post("LOAN_ID_FORM_EDIT_BILL", o.getData().getLoan_id());
                                        mRxManager.post("LOAN_LOGO_FORM_EDIT_BILL", mlogo);
                                        mRxManager.post("LOAN_NAME_FORM_EDIT_BILL", name);
                                        startActivity(EditBillActivity.class);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("LOAN_ID", o.getData().getLoan_id());
                                        bundle.putString("LOAN_PIC_URL", mlogo);
                                        bundle.putString("LOAN_NAME", name);
                                        startActivity(AddBillActivity.class, bundle);
                                    }
                                } else {
                                    showShortToast(o.getMsg());
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                showShortToast("接口有误");

                            }
                        });

                break;
        }
    }
}
