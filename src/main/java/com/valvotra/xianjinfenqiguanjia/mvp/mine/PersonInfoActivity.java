/*
 * Displays and edits the signed-in user's profile. On start it fetches the avatar, nickname, sex
 * and mobile with one signed request and fills the views. Edits to the nickname field are
 * debounced, and each non-empty value is posted on NICK_NAME and sent as an update; picking a sex
 * in the action sheet sends another update. Every request builds a parameter map, adds a signature
 * derived from that map, and is composed through bindToLife. Avatar changes arrive through
 * RxManager events, and on destroy the stored picture path is broadcast under TOU_PIC.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.PersonInfoEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.Md5Util;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.civ_touxiang)
    CircleImageView civTouxiang;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.unified_head_title_tx)
    TextView titels;

    @Override
    protected void onResume() {
        super.onResume();
        //展示头像
        mRxManager.on("TOU_PIC", new Action1<String>() {
            @Override
            public void call(String s) {
                // The TOU_PIC payload is an image location string handed to the image loader, the
                // same kind of value that onDestroy posts from shared preferences.
                ImageLoaderUtils.displaySmallPhoto(mContext, civTouxiang, s);
            }
        });

        mRxManager.on("HEAD_BITMAP", new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                // A bitmap posted on HEAD_BITMAP is set directly on the view and does not go
                // through the image loader.
                civTouxiang.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("个人信息");
        // The profile request is started before the watcher is attached, but its response arrives
        // later. The watcher then also sees the programmatic setText of the loaded nickname, so
        // that name is posted and sent back as an update once the debounce has passed.
        initData();
        listenNickName();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.unified_head_back_layout,R.id.rl_touxiang, R.id.rl_sex})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_touxiang:
                // The avatar on this screen is then refreshed through the TOU_PIC and HEAD_BITMAP
                // subscriptions registered in onResume.
                startActivity(ChooseTouActivity.class);
                break;
            case R.id.rl_sex:
                ActionSheetDialogNoTitle();
                break;
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;

        }
    }

    /**
     * 监控昵称
     */
    private void listenNickName() {
        // textChangeEvents emits on every change and also emits the current text when it
        // subscribes. debounce lets a value through only after typing has paused for 300 ms, so
        // typing "abc" quickly produces one event carrying "abc".
        RxTextView.textChangeEvents(etName)
                .debounce(300, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<TextViewTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // Empty text is dropped, so clearing the field never sends an update. A
                        // whitespace-only value still passes here and becomes an empty nickname
                        // after the trim below.
                        boolean b = !TextUtils.isEmpty(textViewTextChangeEvent.text());
                        LogUtils.loge("filter:" + b);
                        return b;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        String nickname = textViewTextChangeEvent.text().toString().trim();
                        LogUtils.loge("et:" + nickname);
                        // Subscribers to NICK_NAME receive the trimmed name before the server
                        // answers, and they receive it even if the update later fails.
                        mRxManager.post("NICK_NAME", nickname);
                        //调取接口修改 昵称
                        ArrayMap<String, String> map = new ArrayMap<>();
                        // s names the server method, and field/value pick which profile attribute
                        // User.updateUserInfo changes and its new value.
                        map.put("s", "User.updateUserInfo");
                        map.put("user_id", AppConfig.USER_ID);
                        map.put("field", "nickname");
                        map.put("value", "" + nickname);
                        // The signature covers only the entries already in the map. sign is added
                        // afterwards, so it is never part of its own input.
                        String paramText = ExtralUtil.mapNexttoStringarr(map);
                        String strcat = paramText + "SIGN_KEY_PLACEHOLDER";
                        // The signature is the MD5 of the parameter text plus a fixed suffix,
                        // upper-cased. If md5 comes back empty, the request is sent with no sign
                        // entry.
                        String md5 = Md5Util.md5_encrypt(strcat);
                        if (!FormatUtil.isStringEmpty(md5)) {
                            map.put("sign", md5.toUpperCase());
                        }
                        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                                .requestCommitInfo(Api.getCacheControl(), map)
                                .compose(RxSchedulers.<BaseRespose>io_main())
                                .compose(PersonInfoActivity.this.<BaseRespose>bindToLife())
                                .subscribe(new Action1<BaseRespose>() {
                                    @Override
                                    public void call(BaseRespose o) {
                                        // A failed reply shows the server's msg. Success is silent
                                        // because the field already shows the new name.
                                        if (!o.success()) {
                                            showShortToast(o.msg);
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        // A network or parse error shows a generic failure toast.
                                        // The edited text stays in the field, and the NICK_NAME
                                        // event has already gone out.
                                        showShortToast("修改失败");
                                    }
                                });
                    }
                });

    }

    /**
     * 头像 性别 手机号 姓名
     */
    private void initData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // This request is signed the same way as the update requests, over only the method name
        // and user_id.
        map.put("s", "Personalcenter.userInfo");
        map.put("user_id", AppConfig.USER_ID);
        String paramText = ExtralUtil.mapNexttoStringarr(map);
        String strcat = paramText + "SIGN_KEY_PLACEHOLDER";
        String md5 = Md5Util.md5_encrypt(strcat);
        if (!FormatUtil.isStringEmpty(md5)) {
            map.put("sign", md5.toUpperCase());
        }
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestPersonInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.<PersonInfoEntity>io_main())
                .compose(this.<PersonInfoEntity>bindToLife())
                .subscribe(new RxSubscriber<PersonInfoEntity>(mContext, "请求信息", true) {
                    @Override
                    protected void _onNext(PersonInfoEntity entity) {
                        // Only ret 200 is handled as success. Any other ret shows the same toast
                        // as a failed request.
                        if (entity.getRet() == 200) {
                            String logo = entity.getData().getLogo();
                            // Empty fields leave the view's current content alone, so the layout
                            // defaults stay visible for a missing avatar, nickname or sex.
                            if (!TextUtils.isEmpty(logo)) {
                                ImageLoaderUtils.displaySmallPhoto(mContext, civTouxiang, logo);
                            }
                            String nickname = entity.getData().getNickname();
                            if (!TextUtils.isEmpty(nickname)) {
                                etName.setText(nickname);
                            }
                            String sex = entity.getData().getSex();
                            if (!TextUtils.isEmpty(sex)) {
                                // Sex code "0" shows 男 and any other non-empty code shows 女. This
                                // matches the codes the dialog sends: 女 sends "1" and 男 sends "0".
                                if (sex.equals("0")) {
                                    tvSex.setText("男");
                                } else {
                                    tvSex.setText("女");
                                }
                            }
                            String mobile = entity.getData().getMobile();
                            // The mobile number is set without an emptiness check, so an empty
                            // value clears the phone view.
                            tvPhone.setText(mobile);
                        } else {
                            showShortToast("请求个人信息接口有误");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast("请求个人信息接口有误");
                    }
                });
    }

    /**
     * 无title的dialog
     */
    private void ActionSheetDialogNoTitle() {
        // Item order matters: position 0 (女) is sent as "1" and position 1 (男) is sent as "0".
        final String[] stringItems = {"女", "男"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.cancelText(Color.parseColor("#2f8ad0"));
        dialog.itemTextColor(Color.parseColor("#2f8ad0"))
                .dividerColor(Color.parseColor("#cccccc"))
                .itemPressColor(Color.parseColor("#2f8ad0"))
                .lvBgColor(Color.parseColor("#ffffff"))
                .titleBgColor(Color.parseColor("#2f8ad0"))
                .titleTextColor(Color.parseColor("#2f8ad0"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label changes at once, before the server replies. A failed update leaves the
                // new label on screen and only shows a toast.
                tvSex.setText(stringItems[position]);
                String value = "";
                if (position == 0) {
                    value = "1";
                } else if (position == 1) {
                    value = "0";
                }
                //调取接口修改 修改性别
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("s", "User.updateUserInfo");
                map.put("user_id", AppConfig.USER_ID);
                map.put("field", "sex");
                map.put("value", "" + value);
                String paramText = ExtralUtil.mapNexttoStringarr(map);
                String strcat = paramText + "SIGN_KEY_PLACEHOLDER";
                String md5 = Md5Util.md5_encrypt(strcat);
                if (!FormatUtil.isStringEmpty(md5)) {
                    map.put("sign", md5.toUpperCase());
                }
                Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                        .requestCommitInfo(Api.getCacheControl(), map)
                        .compose(RxSchedulers.<BaseRespose>io_main())
                        .compose(PersonInfoActivity.this.<BaseRespose>bindToLife())
                        .subscribe(new Action1<BaseRespose>() {
                            @Override
                            public void call(BaseRespose o) {
                                if (!o.success()) {
                                    showShortToast(o.msg);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                showShortToast("修改失败");
                            }
                        });
                // The dialog is dismissed right after the request starts; the reply is handled
                // independently of it.
                dialog.dismiss();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On close, the picture path stored under userpic is broadcast as TOU_PIC so subscribers
        // can refresh their avatar.
        mRxManager.post("TOU_PIC", SharedPrefsUtils.getValue("userpic"));
    }
}
