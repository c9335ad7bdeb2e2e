/*
 * Runs the main screen. initView sets the channel id from application metadata, then asks for the
 * phone-state permission, whose answer sends an activation report. It may also ask about
 * notifications, starts push, and sends the update check. The update response decides which tab
 * fragment is added first and which tab buttons are hidden; until that happens currentFragment
 * stays null. After that, tab clicks and the add-bill event swap pages through switchContent,
 * which keeps earlier fragments hidden in the container. Every server request builds a parameter
 * map, signs it, and registers its subscription with mRxManager.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.message.PushAgent;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.ProductActivateEntitiy;
import com.valvotra.xianjinfenqiguanjia.api.bean.UpdateAppEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.mvp.information.InforFragment;
import com.valvotra.xianjinfenqiguanjia.mvp.loan.HousekeeperIntroductionFragment;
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
import com.valvotra.xianjinfenqiguanjia.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Hosts the four bottom tabs in main_two_fl_body. No fragment is shown until the update check
 * answers (or fails) and showFirstFragment adds the first one. Before that, tab clicks change
 * nothing, because switchContent needs currentFragment.
 */
public class MainTwoActivity extends BaseActivity{
    /**
     * Bound by MainTwoActivity_ViewBinding, which also routes clicks on the four tab buttons to
     * onViewClicked; all of these fields are null again after unbind.
     */
    @BindView(R.id.main_tabbar_homepage)
    RadioButton mainTabbarHomepage;
    @BindView(R.id.main_tabbar_jizhang)
    RadioButton mainTabbarJizhang;
    @BindView(R.id.main_tabbar_zixun)
    RadioButton mainTabbarZixun;
    @BindView(R.id.main_tabbar_mine)
    RadioButton mainTabbarMine;
    @BindView(R.id.act_main_two_layout)
    LinearLayout actMainTwoLayout;
    @BindView(R.id.main_two_fl_body)
    FrameLayout mainTwoFlBody;
    /**
     * Each tab fragment is stored here and reused, so switching back to a tab shows the same
     * instance instead of adding a second one. A tab click creates it on first use, or the update
     * response creates it.
     */
    private MineFragment mineFragment;
    private InforFragment inforFragment;
    private HousekeeperIntroductionFragment introductionFragment;
    private TallyFragment tallyFragment;

    /**
     * Fragment now visible in main_two_fl_body. It stays null until showFirstFragment runs, and
     * switchContent does nothing while it is null.
     */
    private Fragment currentFragment;
    /**
     * Set in initView before updateApp is called; showFirstFragment and switchContent both read
     * it.
     */
    private FragmentManager fragmentManager;

    private RxPermissions rxPermissions;
    /**
     * Replaced with a new dialog on each showMyDialog call.
     */
    private UpdateAppDialog updateAppDialog;

    /**
     * Filled from update_url in the update response. Until then it is empty, so an UPDATEAPP event
     * that arrives earlier opens nothing.
     */
    private String downloadUrls="";


    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume. The event carries true or false, and only true with a
        // non-empty download URL hands the URL to an ACTION_VIEW intent.
        mRxManager.on("UPDATEAPP", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                LogUtils.logd("点击更新："+aBoolean);
                if (aBoolean){
                    if (StringUtils.isNotStringEmpty(downloadUrls)){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(downloadUrls);
                        intent.setData(content_url);
                        startActivity(intent);
                    }

                }

            }
        });

        //添加账单返回后切换到记账页面
        mRxManager.on(AppConstant.FORM_ADD_BILL, new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean){
                    LogUtils.logd("添加账单返回");
                    // The tab bar and the page are set together. The tally fragment is made once
                    // and reloads itself when it is shown or resumed.
                    if (tallyFragment == null) {
                        tallyFragment = new TallyFragment();
                    }
                    mainTabbarJizhang.setChecked(true);
                    switchContent(tallyFragment);
                }
            }
        });



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_two;
    }

    @Override
    protected void initInjector() {

        // The content root goes to AndroidWorkaround only when a navigation bar is detected; other
        // devices skip it.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }


    }

    @Override
    public void initView() {
        // Assigned first, because the update response, which arrives later, adds the first
        // fragment through it.
        fragmentManager = getSupportFragmentManager();


       // The "" prefix turns a null metadata value into text before the check. The channel is
       // written to both ExtralUtil and AppConfig before updateApp and productActivate read
       // AppConfig.CHANNEL_ID.
       String myextrval=""+ ExtralUtil.getApplicationMetaValue(mContext);
        if (!TextUtils.isEmpty(myextrval)){
            ExtralUtil.CHANNEL_ID=ExtralUtil.getChannel(""+myextrval);
            AppConfig.CHANNEL_ID=ExtralUtil.getChannel(""+myextrval);
        }


        // The permission answer arrives asynchronously; the update check below does not wait for
        // it.
        getPermisson();
        openPush();//打开推送

        updateApp();

        myulist=new ArrayList<>();
        myulist.add("12321");

    }


    @Override
    protected void updateViews(boolean isRefresh) {

    }
    private List<String>myulist;

    /**
     * Adds the fragment without hiding anything, so it relies on the container being empty. This
     * is the only path that moves currentFragment away from null, and it uses commit, not
     * commitAllowingStateLoss.
     */
    public void showFirstFragment(Fragment fragment){
        fragmentManager.beginTransaction().add(R.id.main_two_fl_body, fragment).commit();

        currentFragment = fragment;
    }





    /**
     * Each case creates its tab fragment on first use and then passes the same instance to
     * switchContent.
     */
    @OnClick({R.id.main_tabbar_homepage, R.id.main_tabbar_jizhang, R.id.main_tabbar_zixun, R.id.main_tabbar_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_tabbar_homepage:
                if (introductionFragment == null) {
                    introductionFragment = new HousekeeperIntroductionFragment();
                }
                switchContent(introductionFragment);
                break;
            case R.id.main_tabbar_jizhang:
                if (tallyFragment == null) {
                    tallyFragment = new TallyFragment();
                }
                switchContent(tallyFragment);
                break;
            case R.id.main_tabbar_mine:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                switchContent(mineFragment);

                break;
            case R.id.main_tabbar_zixun:
                if (inforFragment == null) {
                    inforFragment = new InforFragment();
                }
                switchContent(inforFragment);
                break;
            default:
                break;
        }



    }

    /**
     * Returns at once while no first fragment exists or when 'to' is already current. Otherwise
     * the current fragment is hidden, not removed, so its state survives. 'to' is added on first
     * use and shown afterwards. Example: with tally current, a first tap on mine hides tally and
     * adds mine; a later tap on tally hides mine and shows tally.
     */
    public void switchContent(Fragment to) {
        if (currentFragment != null ){
            if (currentFragment != to) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (!to.isAdded()) {
                    // 先隐藏当前Fragment
                    transaction.hide(currentFragment)
                            .add(R.id.main_two_fl_body, to)
                            .commitAllowingStateLoss();
                } else {
                    transaction
                            // 隐藏当前Fragment
                            .hide(currentFragment)
                            // 显示下一个Fragment
                            .show(to)
                            .commitAllowingStateLoss();
                }

                // Changes only on a real switch, so tapping the tab that is already current starts
                // no transaction.
                currentFragment = to;
            }
        }

    }





    /**
     * Either answer to READ_PHONE_STATE leads to one activation report: with the device UUID when
     * granted, or with an empty device number when denied, which also shows a snackbar.
     */
    private void getPermisson() {
        rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // The UUID is stored as text under imeival before the report is sent.
                            SharedPrefsUtils.putValue("imeival",""+FormatUtil.getUUID(mContext));
                            productActivate(FormatUtil.getUUID(mContext));
                        } else {
                            productActivate("");

                            SnackbarUtils.showSnackbar(MainTwoActivity.this,"获取设备号权限失败",true);
                        }
                    }
                });

        // The dialog appears only while isNotice has never been stored and notifications are off.
        // Both of its buttons store an answer, so it is not offered again.
        if (TextUtils.isEmpty(SharedPrefsUtils.getValue("isNotice"))&& !AppUtil.isNotificationEnabled(mContext)){
            goToSet();
        }

    }

    //关闭通知则会弹出此，第三方框架
    private void goToSet() {
        // The left button stores "no" and only shows a hint. The right button stores "ok" and
        // opens this app's page in system settings.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否开启消息通知,禁用则无法收到消息通知!" )
                .btnText("禁用", "去开启")
                .contentGravity(Gravity.CENTER)
                .dividerColor(Color.parseColor("#C7C7D0"))
                .contentTextColor(Color.parseColor("#2e2e2e"))
                .btnTextColor(Color.parseColor("#2e2e2e"),Color.parseColor("#2e2e2e"));

        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        SharedPrefsUtils.putValue("isNotice","no");
                        SnackbarUtils.showSnackbar(MainTwoActivity.this,"如需开启请到设置-应用程序里面开启",true);
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        SharedPrefsUtils.putValue("isNotice","ok");
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // GINGERBREAD and later use the app-details settings action with a package
                        // URI. The FROYO-or-older branch names the settings app's activity
                        // directly and passes the package as an extra.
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



    //打开推送
    private void openPush() {
        // onAppStart runs before the notification settings are applied.
        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        mPushAgent.onAppStart();
        mPushAgent.setNoDisturbMode(0,0,0,0);//设置勿扰模式
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);
       // The device token is read from shared preferences, not from the agent. It is reported only
       // when one was stored earlier.
       if(!TextUtils.isEmpty(SharedPrefsUtils.getValue("deviceToken"))){
           //记录友盟设备号
           getPushDeviceNumber();
       }





    }


    /**
     * Starting at zero makes the first back press always more than 2000 ms later, so it only shows
     * the hint and records the time.
     */
    private long mExitTime=0L;//按下返回键的时间，用于再按一次退出

    /**
     * 两次返回间隔不超过2秒则退出程序
     */
    private void _exit() {
        // Example: presses at 10000 and 11500 ms are 1500 ms apart, so the second one exits. A
        // press at 13000 ms instead is 3000 ms after 10000, so the hint shows again and the mark
        // moves to 13000.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();

        } else {
            // Every activity tracked by AppManager is finished before the process ends.
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so back never finishes this activity directly; only
        // the double press exits.
        _exit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach only the info fragment, and only once it has been created by a tab click.
        if (inforFragment != null) {
            inforFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (inforFragment != null) {
            // The info fragment sees the key first. When it returns true, the event counts as
            // handled and the activity's default handling is skipped.
            result = inforFragment.onFragmentKeyDown(keyCode, event) ? true : super.onKeyDown(keyCode, event);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * The sign is computed over the map before "sign" is added, so it never covers itself. The
     * response chooses the first tab; any other answer, like a failure, opens the tally tab.
     */
    private void updateApp(){
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Shelves.AndroidShelves");
        map.put("product_id",AppConfig.PRODUCT_ID);//产品id
        map.put("channel_id",""+ AppConfig.CHANNEL_ID);//渠道id
        map.put("version",""+ APKVersionCodeUtils.getVersionCode(mContext));//app版本号
        String sign= ExtralUtil.getSignByMap(map);
        map.put("sign",sign);
        LogUtils.logd("app更新参数:"+map);
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestUpdateApp(Api.getCacheControl(),map)
                       .compose(RxSchedulers.<UpdateAppEntity>io_main())
                       .subscribe(new MyRxSubscriber<UpdateAppEntity>(mContext, "", false) {
                           @Override
                           protected void _onNext(UpdateAppEntity updAppEnt) {
                              // A null body or a ret other than 200 selects no tab; the check
                              // after this block then falls back to the tally tab.
                              if (updAppEnt!=null){
                                  if (updAppEnt.getRet()==200){
                                      // Stored before any dialog is shown, so an UPDATEAPP event
                                      // raised later can open it.
                                      downloadUrls=""+updAppEnt.getData().getUpdate_url();
                                      // Only "1" and "2" open the dialog, passing that code as the
                                      // type. "3" or any other value shows nothing, and tab
                                      // selection still goes ahead.
                                      if ("1".equals(updAppEnt.getData().getIs_update())){
                                          //强制更新
                                          showMyDialog(1,updAppEnt.getData().getUpdate_content());

                                      }else if ("2".equals(updAppEnt.getData().getIs_update())){
                                          //可选择性更新
                                          showMyDialog(2,updAppEnt.getData().getUpdate_content());

                                      }else if ("3".equals(updAppEnt.getData().getIs_update())){
                                          //暂无更新
                                      }

                                      String is_display_loan=updAppEnt.getData().getIs_display_loan();
                                      String is_display_news=updAppEnt.getData().getIs_display_news();
                                      // A loan flag of "1" opens the homepage tab and "0" opens
                                      // the tally tab, whatever the news flag is. Any other value
                                      // falls back to the tally tab below. Example: loan "1", news
                                      // "0" shows the homepage and hides the info tab.
                                      if ("1".equals(is_display_loan)&&"0".equals(is_display_news)){
                                          //第一个Tab选中
                                          mainTabbarHomepage.setChecked(true);
                                          introductionFragment=new HousekeeperIntroductionFragment();
                                          showFirstFragment(introductionFragment);

                                      }else if ("0".equals(is_display_loan)&&"1".equals(is_display_news)){
                                          //第二个Tab选中
                                          mainTabbarJizhang.setChecked(true);
                                          tallyFragment=new TallyFragment();
                                          showFirstFragment(tallyFragment);
                                      }else if ("1".equals(is_display_loan)&&"1".equals(is_display_news)){
                                          //第一个Tab选中
                                          mainTabbarHomepage.setChecked(true);
                                          introductionFragment=new HousekeeperIntroductionFragment();
                                          showFirstFragment(introductionFragment);
                                      }else if ("0".equals(is_display_loan)&&"0".equals(is_display_news)){
                                          mainTabbarJizhang.setChecked(true);
                                          tallyFragment=new TallyFragment();
                                          showFirstFragment(tallyFragment);
                                      }

                                      // Button visibility is decided apart from the selection
                                      // above. The homepage button is hidden unless the loan flag
                                      // is "1", and the info button unless the news flag is "1".
                                      // Example: loan "0" and news "0" show the tally tab with
                                      // both buttons gone.
                                      if ("1".equals(is_display_loan)){
                                          AppUtil.setMyViewIsVisibity(mainTabbarHomepage);
                                      }else {
                                          AppUtil.setMyViewIsGone( mainTabbarHomepage);
                                      }
                                      if ("1".equals(is_display_news)){
                                          AppUtil.setMyViewIsVisibity(mainTabbarZixun);
                                      }else {
                                          AppUtil.setMyViewIsGone( mainTabbarZixun);
                                      }

                                  }
                              }
                              // Catches every case that chose no tab, such as a null body, a ret
                              // other than 200, or flags outside "0" and "1", and reuses the tally
                              // fallback.
                              if (currentFragment == null) {
                                  _onError("");
                              }
                           }

                           // On failure, or when no tab was chosen, the tally tab is used so the
                           // container is not left empty.
                           @Override
                           protected void _onError(String message) {
                               //默认展示第二个tab
                               mainTabbarJizhang.setChecked(true);
                               // The tally button is checked together with the page, so the bar
                               // matches the fragment that is shown.
                               tallyFragment=new TallyFragment();
                               showFirstFragment(tallyFragment);
                           }
                       }));
    }


    /**
     * updateType is the is_update code, 1 or 2, passed through to the dialog. A new dialog is built on
     * every call.
     */
    private void showMyDialog(int updateType, List<String> updateContent){
        updateAppDialog=new UpdateAppDialog(mContext,updateType,updateContent);
        // onCreateView and then setUiBeforShow are called before show, and the cancel settings are
        // applied in between.
        updateAppDialog.onCreateView();
        updateAppDialog.setUiBeforShow();
        updateAppDialog.setCancelable(true);//设置按钮是否可以按返回键取消,false则不可以取消
        updateAppDialog.setCanceledOnTouchOutside(true);//设置弹窗之外的地方是否可以点击,false则不可以点击
        updateAppDialog.show();
    }





    //记录App激活信息。  方法：Shelves.productActivate
    private void productActivate(String deviceNumber){
        // Uses the same signed-map pattern as updateApp. device_number may be empty when the
        // permission was denied, and both the result and any error are ignored.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Shelves.productActivate");
        map.put("product_id",AppConfig.PRODUCT_ID);//产品id
        map.put("channel_id",""+ AppConfig.CHANNEL_ID);//渠道id
        map.put("device_number",""+deviceNumber);
        String sign= ExtralUtil.getSignByMap(map);
        map.put("sign",sign);
        LogUtils.logd("记录App激活信息参数:"+map);
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestProductActivate(Api.getCacheControl(),map)
                .compose(RxSchedulers.<ProductActivateEntitiy>io_main())
                .subscribe(new MyRxSubscriber<ProductActivateEntitiy>(mContext, "", false) {
                    @Override
                    protected void _onNext(ProductActivateEntitiy prdActcaEnt) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    //记录友盟设备号
    private void getPushDeviceNumber(){
        //接口名：Shelves.getPushDeviceNumber
        ArrayMap<String, String> map = new ArrayMap<>();
        // Called only from openPush, and only when a deviceToken is stored. It reuses the
        // requestProductActivate call; only the s value and the fields differ from
        // productActivate.
        map.put("s", "Shelves.getPushDeviceNumber");
        map.put("product_id",AppConfig.PRODUCT_ID);//产品id
        map.put("user_id",""+SharedPrefsUtils.getValue("userid"));//用户id
        //友盟设备号
        map.put("device_number",""+SharedPrefsUtils.getValue("deviceToken"));
        String sign= ExtralUtil.getSignByMap(map);
        map.put("sign",sign);
        LogUtils.logd("记录友盟设备号参数:"+map);
        // As in productActivate, neither the response nor an error is acted on.
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestProductActivate(Api.getCacheControl(),map)
                .compose(RxSchedulers.<ProductActivateEntitiy>io_main())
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
