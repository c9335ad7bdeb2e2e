/*
 * Main screen that hosts four tab fragments (loan, tally, discover, mine) in one FrameLayout and
 * switches between them by showing one and hiding the other three. initView builds the tabs, adds
 * all fragments in one transaction, asks for the phone-state permission, sets up push and starts
 * an update check; the permission result decides which device number goes into the activation
 * request. Every server call builds its parameter map the same way: the fields first, then a sign
 * computed over them, then the sign itself. Exiting needs two back presses within two seconds, and
 * key events and activity results are handed to the discover fragment.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.message.PushAgent;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.ProductActivateEntitiy;
import com.valvotra.xianjinfenqiguanjia.api.bean.TabEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.UpdateAppEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.mvp.information.InforFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.LoanFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.MineFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.TallyFragment;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.ui.UpdateAppDialog;
import com.valvotra.xianjinfenqiguanjia.util.APKVersionCodeUtils;
import com.valvotra.xianjinfenqiguanjia.util.AndroidWorkaround;
import com.valvotra.xianjinfenqiguanjia.util.AppManager;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;
import com.valvotra.xianjinfenqiguanjia.util.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_body)
    FrameLayout flBody;
    @BindView(R.id.tab_bottom)
    CommonTabLayout tabBottom;

    /**
     * fragment
     */
    private LoanFragment loanFragment;
    /**
     * All four fragments are created once in initFragment; SwitchToFragment uses every one of
     * them, so it may only run after initFragment has assigned them.
     */
    private TallyFragment tallyFragment;
    private InforFragment inforFragment;
    private MineFragment mineFragment;

    //RxJava中 来做权限的管理
    private RxPermissions rxPermissions;

    /**
     * The title, unselected-icon and selected-icon arrays are read by the same index in
     * initTabBottom, so they must keep equal length and order; that index is also the position
     * SwitchToFragment switches on (0 loan through 3 mine).
     */
    private String[] mTitles = {"贷款", "记账", "发现", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.main_select_no, R.mipmap.jizhang_select_no,
            R.mipmap.zixun_select_no, R.mipmap.personal_select_no};
    private int[] mIconSelectIds = {
            R.mipmap.main_select_ok, R.mipmap.jizhang_select_ok,
            R.mipmap.zixun_select_ok, R.mipmap.personal_select_ok};
    /**
     * Filled once by initTabBottom; running that loop again would append duplicate tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //设置退出时间相关
    private long mExitTime = 0;
    private UpdateAppDialog updateAppDialog;
    private List<String> myulist;

    @Override
    protected void onResume() {
        super.onResume();
        //点击更新
        mRxManager.on("UPDATEAPP", new Action1<Boolean>() {
            @Override
            public void call(Boolean isTrue) {
                LogUtils.logd("点击更新：" + isTrue);
            }
        });
        //点击添加从记账跳转到记账
        mRxManager.on(AppConstant.FORM_ADD_BILL, new Action1<Boolean>() {
            @Override
            public void call(Boolean isTrue) {
                if (isTrue) {
                    tabBottom.setCurrentTab(1);
                    SwitchToFragment(1);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInjector() {
        // Only devices that report a navigation bar get the content-view workaround.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
    }

    /**
     * The steps depend on each other: the tabs must exist before initFragment highlights tab 0,
     * and the fragments must exist before any tab callback can reach SwitchToFragment.
     */
    @Override
    public void initView() {
        //设置状态栏背景颜色
        setTitleColorsinfoMainmy(this, R.mipmap.mydaikuan_shouye_bg22);
        //底部菜单
        initTabBottom();
        // fragment的初始化(注意加载fragment的时候也要管理fragment的生命周期)
        initFragment();
        //判断并请求读取设备号的权限
        getPermisson();
        //友盟推送
        openPush();
        //检查app更新
        updateApp();

        myulist = new ArrayList<String>();
        myulist.add("12321");
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * fragment的初始化
     */
    private void initFragment() {
        // All four fragments are added up front in one commit and later only shown or hidden, so
        // each keeps its own state while the user switches tabs.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        loanFragment = new LoanFragment();
        tallyFragment = new TallyFragment();
        inforFragment = new InforFragment();
        mineFragment = new MineFragment();
        // 添加
        transaction.add(R.id.fl_body, loanFragment, "loanFragment");
        transaction.add(R.id.fl_body, tallyFragment, "tallyFragment");
        transaction.add(R.id.fl_body, inforFragment, "inforFragment");
        transaction.add(R.id.fl_body, mineFragment, "mineFragment");
        transaction.commit();

        // Position 0 is the loan tab; the fragment shown and the tab highlighted are set
        // separately to keep them in step.
        int position = 0;
        SwitchToFragment(position);
        //默认选中
        tabBottom.setCurrentTab(position);
    }

    /**
     * 底部菜单
     */
    private void initTabBottom() {
        // One TabEntity per title, pairing the selected and unselected icons at the same index;
        // for example i = 1 pairs "记账" with the two tally icons.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(
                    mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        //加载底部菜单数据
        tabBottom.setTabData(mTabEntities);
        //事件监听器
        tabBottom.setOnTabSelectListener(new OnTabSelectListener() {
            /**
             * 选中某个tab
             *
             * @param position
             */
            @Override
            public void onTabSelect(int position) {
                // A tapped tab maps straight to the fragment position; reselecting the current tab
                // does nothing.
                SwitchToFragment(position);
            }

            /**
             * 再次选中
             *
             * @param position
             */
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 跳转到某一个fragment
     *
     * @param position
     */
    private void SwitchToFragment(int position) {
        // Each case sets the status bar look for its tab, then shows exactly one fragment and
        // hides the other three in one transaction; a position outside 0 to 3 only logs and
        // commits nothing.
        LogUtils.logd("主页菜单position" + position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            //贷款
            case 0:
                //设置状态栏背景颜色
                setTitleColorsinfoMainmy(this, R.mipmap.mydaikuan_shouye_bg22);
                transaction.show(loanFragment);
                transaction.hide(tallyFragment);
                transaction.hide(inforFragment);
                transaction.hide(mineFragment);
                // commitAllowingStateLoss lets the switch go through even after the activity's
                // state has been saved, such as from an event posted while in the background; the
                // visibility change may then not survive a restore.
                transaction.commitAllowingStateLoss();
                break;
            //记账
            case 1:
                //设置状态栏背景颜色
                setTitleColorsinfoMainmy(this, R.mipmap.jizhang_to_bg2);
                transaction.hide(loanFragment);
                transaction.show(tallyFragment);
                transaction.hide(inforFragment);
                transaction.hide(mineFragment);
                transaction.commitAllowingStateLoss();
                break;
            //发现
            case 2:
                //设置状态栏颜色
                SetStatusBarColor();
                transaction.hide(loanFragment);
                transaction.hide(tallyFragment);
                transaction.show(inforFragment);
                transaction.hide(mineFragment);
                transaction.commitAllowingStateLoss();
                break;
            //我的
            case 3:
                //设置状态栏背景颜色
                setTitleColorsinfoMainmy(this, R.mipmap.personal_top_tiele);
                transaction.hide(loanFragment);
                transaction.hide(tallyFragment);
                transaction.hide(inforFragment);
                transaction.show(mineFragment);
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * 获取权限
     */
    private void getPermisson() {
        // The result arrives asynchronously, and productActivate runs in both branches: with the
        // device id when granted and with an empty string when refused, so activation is reported
        // either way.
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            //已经获取到读取信息权限
                            SharedPrefsUtils.putValue("imeival", "" + FormatUtil.getUUID(mContext));
                            productActivate(FormatUtil.getUUID(mContext));
                        } else {
                            //失败了提示去申请
                            productActivate("");
                            SnackbarUtils.showSnackbar(MainActivity.this, "获取设备号权限失败", true);
                        }
                    }
                });
        //判断是否开启通知权限
        if (TextUtils.isEmpty(SharedPrefsUtils.getValue("isNotice"))) {
            if (!AppUtil.isNotificationEnabled(mContext)) {
                goToSet();//如果没检测结果,就跳转到系统通知设置页面
            }
        }
    }

    /**
     * 跳转到系统设置通知页面
     */
    private void goToSet() {
        // The left button records "no" and only shows a hint; the right button records "ok" and
        // opens this app's page in system settings.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否开启备贷录消息通知,禁用则无法收到消息通知!")//
                .btnText("禁用", "去开启")//
                .contentGravity(Gravity.CENTER)
                .dividerColor(Color.parseColor("#C7C7D0"))
                .contentTextColor(Color.parseColor("#2e2e2e"))
                .btnTextColor(Color.parseColor("#2e2e2e"), Color.parseColor("#2e2e2e"));
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        SharedPrefsUtils.putValue("isNotice", "no");
                        SnackbarUtils.showSnackbar(MainActivity.this, "如需开启请到设置-应用程序里面开启", true);
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        SharedPrefsUtils.putValue("isNotice", "ok");

                        //跳转到系统APP设置页面
                        Intent localIntent = new Intent();
                        // NEW_TASK starts the settings screen in its own task.
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // On API 9 and above the standard application-details action with a
                        // package URI is used; the other branch names the settings app's details
                        // activity by class and passes the package as an extra.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(localIntent);
                        dialog.dismiss();
                    }
                });
    }


    /**
     * 友盟推送
     */
    private void openPush() {
        // onAppStart is called before the no-disturb window and the sound, lights and vibration
        // values are set.
        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        mPushAgent.onAppStart();
        //免打扰时段设为0:00至0:00
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        //通知声音、呼吸灯、振动
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);

        // The push token is reported only once one has been stored under "deviceToken"; until then
        // nothing is sent.
        if (!TextUtils.isEmpty(SharedPrefsUtils.getValue("deviceToken"))) {
            getPushDeviceNumber();
        }
    }

    /**
     * 退出操作
     */
    private void _exit() {
        // Example: a first press at t = 10000 ms with mExitTime 0 shows the hint and stores 10000;
        // a press at 11500 (1500 ms later) exits, while one at 12500 shows the hint again and
        // resets the timer.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // All tracked activities are finished before the process is ended.
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
    }

    /**
     * 点击返回
     */
    @Override
    public void onBackPressed() {
        // Back is routed only to _exit and never to super, so pressing back cannot simply close
        // this activity.
        _exit();
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //inforFragment发现界面中的回调
        inforFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回点击事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The discover fragment sees each key first; default handling runs only when it returns
        // false, so it can consume keys such as back for its own use.
        boolean handledByFragment = false;
        if (inforFragment != null) {
            handledByFragment = inforFragment.onFragmentKeyDown(keyCode, event);
        }
        return handledByFragment || super.onKeyDown(keyCode, event);
    }

    /**
     * app 更新
     */
    private void updateApp() {
        // The sign is computed before it is added, so it covers s, product_id, channel_id and
        // version but not itself; any key put into the map after this line is left out of the
        // sign.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Shelves.AndroidShelves");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", AppConfig.CHANNEL_ID + "");
        map.put("version", APKVersionCodeUtils.getVersionCode(mContext) + "");
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("app更新参数:" + map);
        // The subscription is registered with mRxManager; the empty error handler means a failed
        // check shows nothing to the user.
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestUpdateApp(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .subscribe(new MyRxSubscriber<UpdateAppEntity>(mContext, "", false) {
                    @Override
                    protected void _onNext(UpdateAppEntity updAppEnt) {
                        if (updAppEnt != null) {
                            // Only ret 200 is handled; is_update "1" or "2" becomes the dialog
                            // type, and any other value shows no dialog.
                            switch (updAppEnt.getRet()) {
                                case 200:
                                    //is_update为1或2时弹出更新提示框
                                    if ("1".equals(updAppEnt.getData().getIs_update())) {
                                        showMyDialog(1, updAppEnt.getData().getUpdate_content());
                                    } else if ("2".equals(updAppEnt.getData().getIs_update())) {
                                        showMyDialog(2, updAppEnt.getData().getUpdate_content());
                                    }
                                    updAppEnt.getData().getIs_display_loan();
                                    updAppEnt.getData().getIs_display_news();
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    /**
     * 展示App更新升级弹框
     */
    private void showMyDialog(int updateType, List<String> updateContent) {
        // A new dialog is built on each call from the server's type and content lines; back or a
        // touch outside can close it.
        updateAppDialog = new UpdateAppDialog(mContext, updateType, updateContent);
        updateAppDialog.onCreateView();
        updateAppDialog.setUiBeforShow();
        updateAppDialog.setCancelable(true);
        updateAppDialog.setCanceledOnTouchOutside(true);
        updateAppDialog.show();
    }

    /**
     * 记录App激活信息
     *
     * @param deviceNumber
     */
    private void productActivate(String deviceNumber) {
        // deviceNumber is empty when the permission was refused; the + "" would also turn a null
        // into the text "null".
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Shelves.productActivate");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", AppConfig.CHANNEL_ID + "");
        map.put("device_number", deviceNumber + "");
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("记录App激活信息参数:" + map);
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestProductActivate(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .subscribe(new MyRxSubscriber<ProductActivateEntitiy>(mContext, "", false) {
                    @Override
                    protected void _onNext(ProductActivateEntitiy prdActcaEnt) {
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    /**
     * 记录友盟设备号 参数
     */
    private void getPushDeviceNumber() {
        // Sent through the same requestProductActivate endpoint and told apart only by the s
        // value; if getValue returns null, the concatenation sends the text "null" for the user id
        // or token.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Shelves.getPushDeviceNumber");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("user_id", SharedPrefsUtils.getValue("userid") + "");
        map.put("device_number", SharedPrefsUtils.getValue("deviceToken") + "");
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("记录友盟设备号参数:" + map);
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestProductActivate(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .subscribe(new MyRxSubscriber<ProductActivateEntitiy>(mContext, "", false) {
                    @Override
                    protected void _onNext(ProductActivateEntitiy prdActcaEnt) {
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

}
