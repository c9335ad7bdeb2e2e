/*
 * Changes the user's avatar, either to a preset image from a grid or to an uploaded cropped photo.
 * Tapping a grid cell sends that image's path as the user's logo field. The 拍照 and 从相册中取 choices
 * request permissions, after which CropImageUtils drives capture or album pick and then cropping
 * through onActivityResult. The cropped bitmap is compressed, Base64 encoded and uploaded. Every
 * request is signed the same way: the joined parameters plus a fixed suffix are hashed with MD5,
 * and the uppercased hash is added as sign. Both success paths store the avatar in the userpic
 * preference and close the screen.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.Choose_Tou_Adapter;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.ChooseTouEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.util.CollectionUtils;
import com.valvotra.xianjinfenqiguanjia.util.CropImageUtils;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.Md5Util;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;
import com.valvotra.xianjinfenqiguanjia.util.ViewFindUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 描 述：选择头像
 */
public class ChooseTouActivity extends BaseActivity {
    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    /**
     * Last cropped avatar bitmap, kept until onDestroy drops it.
     */
    private Bitmap head;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_tou;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("修改头像");
        // Created before the lists are set up, but used only later, when a camera or album choice
        // is made.
        rxPermissions = new RxPermissions(this);
        initRv();
        initData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @BindView(R.id.rv)
    RecyclerView rv;
    private Choose_Tou_Adapter adapter;
    /**
     * Mirrors the adapter's data so that a click position indexes the same item. It is replaced
     * only when the server returns a non-empty list.
     */
    private  ArrayList<ChooseTouEntity.DataBean> list=new ArrayList<>();

    /**
     * Sets up a four-column grid. Its click handler reads paths from list, so it relies on
     * initData having filled that list.
     */
    private void initRv() {
        adapter=new Choose_Tou_Adapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final  String path = list.get(position).getPath();
                // Marks the tapped cell at once, before the server confirms the change.
                ViewFindUtils.find(view,R.id.iv2).setVisibility(View.VISIBLE);
                ArrayMap<String,String> map=new ArrayMap<>();
                map.put("s","User.updateUserInfo");
                map.put("user_id", AppConfig.USER_ID);
                map.put("field","logo");
                // String concatenation turns a null path into the text "null".
                map.put("value",""+path);
                // The signature covers s, user_id, field and value. sign is added only after it is
                // computed, and it is left out entirely when the MD5 result is empty.
                String paramText = ExtralUtil.mapNexttoStringarr(map);
                String saltedText = paramText + "SIGN_SALT_PLACEHOLDER";
                String md5 = Md5Util.md5_encrypt(saltedText);
                if (FormatUtil.isStringEmpty(md5)) {
                } else {
                    map.put("sign", md5.toUpperCase());
                }
                LogUtils.logd("头像修改："+map);
                Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                        .requestCommitInfo(Api.getCacheControl(), map)
                        .compose(RxSchedulers.<BaseRespose>io_main())
                        .compose(ChooseTouActivity.this.<BaseRespose>bindToLife())
                        .subscribe(new MyRxSubscriber<BaseRespose>(mContext,"上传中",true) {
                            @Override
                            protected void _onNext(BaseRespose baseRespose) {
                                if (baseRespose.success()) {
                                    showShortToast(baseRespose.msg);
                                    // On success the chosen path is saved locally, and other
                                    // screens are notified with TOU_PIC if the path is non-empty.
                                    // A failed reply leaves the screen open with no message from
                                    // this code.
                                    SharedPrefsUtils.putValue("userpic",""+path);
                                    if(!TextUtils.isEmpty(path)){
                                        mRxManager.post("TOU_PIC", path);

                                    }
                                    closeActivity(ChooseTouActivity.this);
                                }
                            }
                            @Override
                            protected void _onError(String message) {
                            }
                        });
            }
        });

    }

    /**
     * Loads the preset avatars; the request carries only s and its signature.
     */
    private void initData() {
        ArrayMap<String,String> map=new ArrayMap<>();
        map.put("s","Personalcenter.avatarList");
        String paramText = ExtralUtil.mapNexttoStringarr(map);
        String saltedText = paramText + "SIGN_SALT_PLACEHOLDER";
        String md5 = Md5Util.md5_encrypt(saltedText);
        if (FormatUtil.isStringEmpty(md5)) {
        } else {
            map.put("sign", md5.toUpperCase());
        }
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestChooseTou(Api.getCacheControl(), map)
                .compose(RxSchedulers.<ChooseTouEntity>io_main())
                .compose(this.<ChooseTouEntity>bindToLife())
                .subscribe(new RxSubscriber<ChooseTouEntity>(mContext,"请求头像列表",true) {
                    @Override
                    protected void _onNext(ChooseTouEntity chooseTouEntity) {
                        if(chooseTouEntity.getRet()==200){
                            List<ChooseTouEntity.DataBean> data = chooseTouEntity.getData();
                            // A null or empty list leaves both the grid and list unchanged.
                            if(!CollectionUtils.isNullOrEmpty(data)){
                                list.clear();
                                list.addAll(data);
                                adapter.setNewData(data);
                            }

                        }else{
                            // Any ret other than 200 shows a generic error and keeps the current
                            // grid.
                            showShortToast("请求接口出错啦");
                        }

                    }
                    @Override
                    protected void _onError(String message) {
                        showShortToast("请求接口出错啦"+message);
                    }
                });
    }
    /**
     * The back area closes the screen, and the camera row opens the photo source sheet.
     */
    @OnClick({R.id.unified_head_back_layout, R.id.ll_zhaoxiang})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_zhaoxiang:
                choosePic();
                break;
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            default:
                break;
        }
    }
    private void choosePic() {
        final String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.cornerRadius(5);
        dialog.itemHeight(45f);
        dialog.itemTextSize(14.0f);
        dialog.cancelTextSize(14);
        dialog.isTitleShow(false);
        dialog.cancelText(Color.parseColor("#2f8ad0"));
        dialog.itemTextColor(Color.parseColor("#2f8ad0"))
                .dividerColor(Color.parseColor("#2f8ad0"))
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item order matters: position 0 is the camera and position 1 the album; the
                // styling calls above do not affect it.
                if (position == 0) {
                    rxPermissions.request(android.Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if(aBoolean) {
                                CropImageUtils.getInstance().takePhoto(ChooseTouActivity.this);
                            } else {
                                Toast.makeText(mContext, "请打开拍照权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else if (position == 1) {
                    // For several permissions RxPermissions emits a single Boolean, which is true
                    // only when both storage permissions are granted.
                    rxPermissions.request(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if(aBoolean) {
                                CropImageUtils.getInstance().openAlbum(ChooseTouActivity.this);
                            } else {
                                Toast.makeText(mContext, "请打开读取内存权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                // The dialog is dismissed right after the permission request starts; the result
                // arrives later in the subscriber.
                dialog.dismiss();
            }
        });
    }
    public RxPermissions rxPermissions;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result passes through CropImageUtils. A taken or picked photo goes on to
        // cropping, and only the cropped file reaches the upload.
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String photoPath) {
                LogUtils.loge("拍照照片位置:" + photoPath);
                CropImageUtils.getInstance().cropPicture(ChooseTouActivity.this, photoPath);
            }
            @Override
            public void selectPictureFinish(String picturePath) {
                LogUtils.loge("相册照片位置:" + picturePath);
                CropImageUtils.getInstance().cropPicture(ChooseTouActivity.this, picturePath);
            }

            @Override
            public void cropPictureFinish(final String cropPath) {
                // With an empty crop path, nothing is decoded or uploaded.
                if (!FormatUtil.isStringEmpty(cropPath)) {
                    head = BitmapFactory.decodeFile(cropPath);
                    // The bitmap is posted as HEAD_BITMAP before the upload starts, so listeners
                    // receive it whether or not the upload succeeds.
                    mRxManager.post("HEAD_BITMAP", head);
                    String myimg = Bitmap2StrByBase64(head);
                    uploadImg(myimg,cropPath);
                }
            }
        });
    }
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG quality 30 keeps the Base64 payload small. Base64.DEFAULT wraps the output into
        // lines, and the text is sent with those line breaks.
        bit.compress(Bitmap.CompressFormat.JPEG, 30, bos);
        byte[] bytes = bos.toByteArray();
        return  Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    private void uploadImg(String myimg,final String mypath) {
        ArrayMap<String,String> map=new ArrayMap<>();
        map.put("s","User.uploadAvatar");
        // The user id here comes from the userid preference, while the preset choice uses
        // AppConfig.USER_ID.
        map.put("user_id",""+ SharedPrefsUtils.getValue("userid"));
        // Sent as a data URI: the prefix data:image/jpeg;base64, followed by the encoded bytes.
        map.put("logo","data:image/jpeg;base64,"+myimg);
        String paramText = ExtralUtil.mapNexttoStringarr(map);
        String saltedText = paramText + "SIGN_SALT_PLACEHOLDER";
        String md5 = Md5Util.md5_encrypt(saltedText);
        if (FormatUtil.isStringEmpty(md5)) {
        } else {
            map.put("sign", md5.toUpperCase());
        }
        LogUtils.logd("上传头像:"+map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestUppPic(Api.getCacheControl(), map)
                .compose(RxSchedulers.<BaseRespose>io_main())
                .compose(this.<BaseRespose>bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext,"上传中",true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        // A reply without success does nothing here, so the screen stays open for
                        // another try.
                        if (baseRespose.success()) {
                            showShortToast(baseRespose.msg);
                            // Stores the local crop file path, not a server address, as userpic.
                            SharedPrefsUtils.putValue("userpic",""+mypath);
                            closeActivity(ChooseTouActivity.this);
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bitmap reference and asks for a garbage collection so the decoded image can be
        // reclaimed.
        head = null;
        System.gc();
    }
}
