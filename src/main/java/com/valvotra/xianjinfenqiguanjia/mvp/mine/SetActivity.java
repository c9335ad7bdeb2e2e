/*
 * Shows the settings screen and drives its rows from server data: initData runs on every onResume,
 * signs a Personalcenter.setUpPage request and stores the share texts, the review page URL and the
 * push-reminder flag in public fields while showing or hiding the review and share rows. The click
 * handler reads those fields later, so rows act differently until a response has arrived; for
 * example the notification row does nothing while push_remind is still empty. The share row opens
 * a bottom dialog whose buttons all go through getMyOnclicks to ShareWeb, and onActivityResult
 * hands results to UMShareAPI. The cache row asks for confirmation before CacheUtil clears the
 * cache.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.SetDataEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.util.APKVersionCodeUtils;
import com.valvotra.xianjinfenqiguanjia.util.CacheUtil;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import rx.Subscriber;

public class SetActivity extends BaseActivity {

    @BindView(R.id.unified_head_title_tx)
    TextView titels;

    /**
     * Reloading on every resume, not just once, refreshes the settings each time the user returns
     * from a sub-screen such as ManageNoticeActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("设置");
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.unified_head_back_layout, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.rl1:
                // push_remind is empty until initData succeeds, so the row does nothing before
                // that; "0" opens the notice screen with IS_NOTICE false, "1" with true, and any
                // other value opens it without IS_NOTICE.
                if (!TextUtils.isEmpty(push_remind)) {
                    Bundle bundle = new Bundle();
                    if ("0".equals(push_remind)) {
                        bundle.putBoolean("IS_NOTICE", false);
                    } else if ("1".equals(push_remind)) {
                        bundle.putBoolean("IS_NOTICE", true);
                    }
                    startActivity(ManageNoticeActivity.class, bundle);
                }
                break;
            case R.id.rl2:
                startActivity(AccountSecurityActivity.class);
                break;
            case R.id.rl3:
                NormalDialogStyleOne();
                break;
            case R.id.rl4:
                // haopin_url comes from the last setUpPage response; when it is empty a toast is
                // shown instead of opening the web page titled 好评鼓励.
                if (!TextUtils.isEmpty(haopin_url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mweburl", "" + haopin_url);
                    bundle.putString("detailsname", "好评鼓励");
                    startActivity(ProductWebViewActivity.class, bundle);
                } else {
                    showShortToast("暂无好评");
                }
                break;
            case R.id.rl5:
                //分享
                showFenXiangPopuwindow();
                break;

        }
    }

    private void showFenXiangPopuwindow() {
        View myhview = LayoutInflater.from(mContext).inflate(R.layout.popuwindow_share, null);
        final Dialog bgSetDialog = AppUtil.newDialong(myhview, mContext, R.style.BottomDialogStyle);
        Window dialogWindow = bgSetDialog.getWindow();
        // The dialog sits at the bottom of the screen at full width with no vertical offset.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        final View weibo_friend = myhview.findViewById(R.id.weibo_friend);
        final View share_btn = myhview.findViewById(R.id.share_btn);
        final View weixin_circle = myhview.findViewById(R.id.weixin_pengyouquan_friend);
        final View weixin_friend = myhview.findViewById(R.id.weixin_friend);

        // All four views get a listener from getMyOnclicks, which dispatches on the view id, so a
        // view whose id is not handled there does nothing when clicked.
        getMyOnclicks(weibo_friend, bgSetDialog);
        getMyOnclicks(share_btn, bgSetDialog);
        getMyOnclicks(weixin_circle, bgSetDialog);
        getMyOnclicks(weixin_friend, bgSetDialog);

        bgSetDialog.show();

    }

    private void getMyOnclicks(final View view, final Dialog bgSetDialogs) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches on the captured view rather than v; both are the same object because
                // each listener is attached to exactly that view.
                switch (view.getId()) {
                    case R.id.share_btn:
                        // share_btn only closes the dialog without sharing anything.
                        bgSetDialogs.dismiss();
                        break;
                    //分享到微信好友
                    case R.id.weixin_friend:
                        // When WeChat is not installed the toast appears and the dialog stays open
                        // so another target can be chosen.
                        if (AppUtil.isWeixinAvilible(mContext)) {
                            ShareWeb(SHARE_MEDIA.WEIXIN);
                            bgSetDialogs.dismiss();
                        } else {
                            showShortToast("您尚未安装微信客户端");
                        }
                        break;
                    //分享到微信朋友圈
                    case R.id.weixin_pengyouquan_friend:
                        if (AppUtil.isWeixinAvilible(mContext)) {
                            ShareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
                            bgSetDialogs.dismiss();
                        } else {
                            showShortToast("您尚未安装微信客户端");
                        }
                        break;
                    //分享到微博
                    case R.id.weibo_friend:
                        // The Weibo option has no installed-client check and always dismisses the
                        // dialog after starting the share.
                        ShareWeb(SHARE_MEDIA.SINA);
                        bgSetDialogs.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Builds a web-link share from the fields set by initData, so the link, thumbnail, title and
     * description are those of the last successful response, or empty before one has arrived.
     */
    private void ShareWeb(SHARE_MEDIA platform) {
        UMImage thumb = new UMImage(this, "" + share_logo);
        UMWeb web = new UMWeb("" + share_url);
        web.setThumb(thumb);  //缩略图
        web.setDescription("" + share_description);//描述
        web.setTitle("" + share_title);//标题
        // open() shows the SDK's share panel with the three targets from setDisplayList; the
        // callback only logs success and shows a toast on error or cancel.
        new ShareAction(this)
                .withText("备贷录")
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtils.logd("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showShortToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showShortToast("分享取消");
                    }
                }).open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the UMeng share SDK finish a share started by ShareAction and
        // report it to its UMShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 清除缓存
     */
    private void NormalDialogStyleOne() {
        // Button order matters: the first listener only dismisses, while the second reads the
        // total cache size, clears all cache and then dismisses.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否确定清除缓存?")
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        try {
                            // The size is read before clearAllCache, so the toast reports how much
                            // is being removed rather than what remains.
                            showShortToast("清除" + CacheUtil.getTotalCacheSize(mContext) + "缓存");
                            CacheUtil.clearAllCache(mContext);
                        } catch (Exception e) {
                            // A failure while sizing or clearing is only printed; the dialog is
                            // still dismissed on the next line.
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
    }

    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.view_line_pinglun)
    View viewLinePinglun;

    /**
     * These public fields hold the last setUpPage response; they start empty and are overwritten
     * on each successful reload from onResume.
     */
    public String share_url = "";
    public String push_remind = "";
    public String haopin_url = "";
    public String share_title = "";
    public String share_description = "";
    public String share_logo = "";

    /**
     * 初始化数据
     */
    private void initData() {
        // The parameters include the app version name alongside the user, product and channel ids;
        // the sign is added last so it covers all the others.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Personalcenter.setUpPage");
        map.put("user_id", AppConfig.USER_ID);
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", AppConfig.CHANNEL_ID);
        map.put("version", APKVersionCodeUtils.getVerName(mContext));
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestSetDataInfo(Api.getCacheControl(), map).compose(RxSchedulers.io_main()).compose(this.<SetDataEntity>bindToLife()).subscribe(new Subscriber<SetDataEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures end here with a fixed toast, and the fields keep
                // whatever they held before.
                showShortToast("请求设置页面接口数据有误");
            }

            @Override
            public void onNext(SetDataEntity o) {
                // Only ret 200 updates the fields and rows; any other ret shows the server message
                // and keeps the previous values.
                if (o.getRet() == 200) {
                    share_url = o.getData().getShare_url();
                    share_logo = o.getData().getShare_logo();
                    share_title = o.getData().getShare_title();
                    share_description = o.getData().getShare_content();
                    //是否显示评论
                    String is_display_pinlun = o.getData().getIs_display_pinlun();
                    // "0" hides the review row together with its divider line, "1" shows both, and
                    // any other value leaves their visibility as it was.
                    if ("0".equals(is_display_pinlun)) {
                        rl4.setVisibility(View.GONE);
                        viewLinePinglun.setVisibility(View.GONE);
                    } else if ("1".equals(is_display_pinlun)) {
                        rl4.setVisibility(View.VISIBLE);
                        viewLinePinglun.setVisibility(View.VISIBLE);
                    }

                    //是否显示分享
                    String is_display_share = o.getData().getIs_display_share();
                    // The share row follows the same 0/1 rule; share_url is read again only when
                    // the row is shown.
                    if ("0".equals(is_display_share)) {
                        rl5.setVisibility(View.GONE);
                    } else if ("1".equals(is_display_share)) {
                        rl5.setVisibility(View.VISIBLE);
                        share_url = o.getData().getShare_url();
                    }
                    haopin_url = o.getData().getHaopin_url();

                    //是否推送提醒
                    push_remind = o.getData().getPush_remind();

                } else {
                    showShortToast(o.getMsg());
                }
            }
        });

    }


}
