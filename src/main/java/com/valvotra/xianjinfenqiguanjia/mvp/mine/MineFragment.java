/*
 * Drives the personal-center tab: a header with avatar, nickname and phone, a menu whose entries
 * come from the server, and an unread-message badge. initView loads the header and menu once
 * through initData. onResume refreshes the badge through msgCount and subscribes to "NICK_NAME"
 * and "TOU_PIC", so edits made on other screens update the header. Menu clicks go through
 * list_bottom, which mirrors the adapter's data, and several server values are saved with
 * SharedPrefsUtils.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.Mine_Bottom_Adapter;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.MineEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.MsgCountBean;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.mvp.information.CollectionWebActivity;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.util.APKVersionCodeUtils;
import com.valvotra.xianjinfenqiguanjia.util.CollectionUtils;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.Md5Util;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_msg_count)
    TextView tvMsg;
    @BindView(R.id.tv_nomsg_count)
    ImageView tvNoMsg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.msg_number_relayout)
    RelativeLayout msgNumRelayout;

    private Mine_Bottom_Adapter mine_bottom_adapter;
    /**
     * Kept in step with the adapter so a click position can be turned into an item key. It is
     * replaced only when the server sends a non-empty icon list, so an empty reply keeps the old
     * menu.
     */
    private ArrayList<MineEntity.DataBean.IconBean> list_bottom = new ArrayList<>();
    /**
     * Empty until initData succeeds. While it is empty, the "collect" entry shows a toast instead
     * of opening the page.
     */
    public String collect_url = "";

    @Override
    public void onResume() {
        super.onResume();

        // Registered on each resume, so the header follows nickname and picture changes posted
        // from other screens.
        mRxManager.on("NICK_NAME", new Action1<String>() {
            @Override
            public void call(String nickname) {
                tvName.setText(nickname);
            }
        });
        mRxManager.on("TOU_PIC", new Action1<String>() {
            @Override
            public void call(String picUrl) {
                // The ivLogo null check covers an event that arrives while views are not bound. An
                // empty URL is ignored, so the current picture stays.
                if (!TextUtils.isEmpty(picUrl)&&ivLogo!=null){
                    ImageLoaderUtils.displaySmallPhoto2(mContext, ivLogo, picUrl,
                            R.mipmap.zhanweitu_prci84mg,
                            R.mipmap.zhanweitu_error_i84mg);
                }
            }
        });

        // Runs on every resume, so the badge is fetched again each time the tab comes back to the
        // front.
        msgCount();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        initRv();
        initData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    /**
     * The three bill entries share one target, LoanOrderActivity, and pass no extras, so that
     * screen cannot tell which one was tapped.
     */
    @OnClick({R.id.rl_can_count_msg, R.id.ll_about_info, R.id.ll_bill_all, R.id.ll_bill_daihuanhuan, R.id.ll_bill_weiwancheng})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_can_count_msg:
                //我的消息
                startActivity(MyMsgActivity.class);
                break;
            case R.id.ll_about_info:
                //个人信息
                startActivity(PersonInfoActivity.class);
                break;
            case R.id.ll_bill_all:
            case R.id.ll_bill_daihuanhuan:
            case R.id.ll_bill_weiwancheng:
                //账单相关
                startActivity(LoanOrderActivity.class);
                break;


        }
    }

    private void initRv() {
        mine_bottom_adapter = new Mine_Bottom_Adapter();
        rvBottom.setLayoutManager(new LinearLayoutManager(mContext));
        rvBottom.setAdapter(mine_bottom_adapter);
        mine_bottom_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The key of the item at the clicked position picks the screen. A key that matches
                // no branch does nothing.
                String key = list_bottom.get(position).getKey();
                if (key.equals("bill")) {
                    //账单记录
                    startActivity(HistoryBillActivity.class);
                } else if (key.equals("yinjian")) {
                    //管家介绍
                    startActivity(HousekeeperIntroductionActivity.class);
                } else if (key.equals("collect")) {
                    if (!TextUtils.isEmpty(collect_url)) {
                        //信息收藏
                        Bundle bundle = new Bundle();
                        bundle.putString("collectionurl", collect_url);
                        startActivity(CollectionWebActivity.class, bundle);
                    } else {
                        showShortToast("暂无收藏");
                    }
                } else if (key.equals("bank")) {
                    //管理银行账户
                    startActivity(BankCardListActivity.class);
                } else if (key.equals("feedback")) {
                    //问题反馈
                    startActivity(VoiceActivity.class);
                } else if (key.equals("Aboutus")) {
                    //关于我们
                    startActivity(AboutUsActivity.class);
                } else if (key.equals("setup")) {
                    //设置
                    startActivity(SetActivity.class);
                }
            }
        });
    }

    /**
     * Builds the header and menu from "Personalcenter.indexPage". The request carries the product,
     * channel, app version name and user id, signed the same way as msgCount.
     */
    private void initData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Personalcenter.indexPage");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", AppConfig.CHANNEL_ID);
        map.put("version", APKVersionCodeUtils.getVerName(mContext));
        map.put("user_id", AppConfig.USER_ID);

        // Sign rule: the MD5 of mapNexttoStringarr's text of the map plus a fixed suffix,
        // upper-cased, and added only when the digest is not empty. It is computed before "sign"
        // is put, so it never covers itself.
        String paramText = ExtralUtil.mapNexttoStringarr(map);
        String md5 = Md5Util.md5_encrypt(paramText + "YOUR_SIGN_SALT");
        if (!FormatUtil.isStringEmpty(md5)) {
            map.put("sign", md5.toUpperCase());
        }

        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestMineData(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new RxSubscriber<MineEntity>(mContext, "正在加载..", false) {
                    @Override
                    protected void _onNext(MineEntity mineEntity) {
                        // Only ret 200 updates the screen. Any other code shows the server's msg
                        // and leaves the header and menu unchanged.
                        if (mineEntity.getRet() == 200) {
                            //图标数据
                            List<MineEntity.DataBean.IconBean> icon_list = mineEntity.getData().getIcon();
                            if (!CollectionUtils.isNullOrEmpty(icon_list)) {
                                list_bottom.clear();
                                list_bottom.addAll(icon_list);
                                // setNewData gets the same items that were copied into
                                // list_bottom, so positions in the two lists match.
                                mine_bottom_adapter.setNewData(icon_list);
                            }

                            //用户头像
                            String logo = mineEntity.getData().getLogo();
                            LogUtils.logd("用户头像：" + logo);
                            if (!TextUtils.isEmpty(logo)) {
                                // The logo is stored under "userpic" for other screens before it
                                // is displayed. An empty logo leaves both the stored value and the
                                // current image unchanged.
                                SharedPrefsUtils.putValue("userpic", "" + logo);

                                ImageLoaderUtils.displaySmallPhoto2(mContext, ivLogo, mineEntity.getData().getLogo(),
                                        R.mipmap.zhanweitu_prci84mg,
                                        R.mipmap.zhanweitu_error_i84mg);
                            }

                            String nickname = mineEntity.getData().getNickname();
                            if (!TextUtils.isEmpty(nickname)) {
                                tvName.setText(nickname);
                            }
                            String mobile = mineEntity.getData().getMobile();
                            // The phone is saved and shown even when empty, and "" + mobile turns
                            // a null into the text "null".
                            SharedPrefsUtils.putValue(AppConfig.USER_PHONE, "" + mobile);
                            tvPhone.setText(mobile);

                            collect_url = mineEntity.getData().getCollect_url();
                            //是否设置安全码
                            String ispwd = mineEntity.getData().getIs_set_security_pwd();

                            // Uses the same string conversion as the phone, so whatever the server
                            // sent is saved under "issecuritypwd" as text.
                            SharedPrefsUtils.putValue("issecuritypwd", "" + ispwd);
                            LogUtils.logd("安全码：" + ispwd);
                        } else {
                            showShortToast(mineEntity.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    private void msgCount() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Personalcenter.msgNoRead");
        map.put("product_id", AppConfig.PRODUCT_ID);
        // Unlike initData, this takes the user id from the "userid" preference rather than
        // AppConfig.USER_ID, and converts it with + "".
        map.put("user_id", SharedPrefsUtils.getValue("userid") + "");

        String paramText = ExtralUtil.mapNexttoStringarr(map);
        String md5 = Md5Util.md5_encrypt(paramText + "YOUR_SIGN_SALT");
        if (!FormatUtil.isStringEmpty(md5)) {
            map.put("sign", md5.toUpperCase());
        }

        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestMsgCount(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new Subscriber<MsgCountBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MsgCountBean msgCountBean) {
                        // A null bean or a ret other than 200 leaves the badge as it was.
                        if (msgCountBean != null && msgCountBean.getRet() == 200) {
                            int no_read = msgCountBean.getData().getNo_read();
                            // There are three cases. From 1 to 99 the count shows as text, so 7
                            // shows "7". Above 99, for example 150, the number is hidden and the
                            // tvNoMsg image shows instead. At zero or below, the whole
                            // msgNumRelayout container goes away.
                            if ((no_read>0)&&(no_read <= 99)) {
                                AppUtil.setMyViewIsVisibity(msgNumRelayout);
                                AppUtil.setMyViewIsGone(tvNoMsg);
                                AppUtil.setMyViewIsVisibity(tvMsg);
                                tvMsg.setText(no_read + "");
                            } else if (no_read > 99) {
                                AppUtil.setMyViewIsVisibity(msgNumRelayout);
                                AppUtil.setMyViewIsGone(tvMsg);
                                AppUtil.setMyViewIsVisibity(tvNoMsg);
                            } else {
                                AppUtil.setMyViewIsGone(msgNumRelayout);
                                AppUtil.setMyViewIsInVisibity(tvMsg);
                                AppUtil.setMyViewIsInVisibity(tvNoMsg);
                            }

                        }
                    }
                });
    }


}
