/*
 * Collects two emergency contacts, each with a name, a phone number and a relation label. Name and
 * phone can be typed or filled from the system contact picker. The relation comes back through an
 * event-bus subscription made in onResume. Because both results arrive later, clicks first record
 * which row they are for: myflage for the picker, status for the relation. onActivityResult and
 * the EMERGENCY_RELATION handler read those flags. A support dialog can lead to a direct phone
 * call once the call permission is granted. submitInfo builds a signed parameter map and sends it
 * through the API with empty result callbacks.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.ui.EmergencyContactDialog;
import com.valvotra.xianjinfenqiguanjia.ui.KeFuDialog;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.SnackbarUtils;

import java.util.ArrayList;

import rx.functions.Action1;

/*
* 联系人信息
* */
public class EmergencyContactActivity extends BaseActivity {
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.emergency_top_layout)
    LinearLayout emergencyTopLayout;
    @BindView(R.id.emergency_lianxiren1_edit)
    EditText emergencyLianxiren1Edit;
    @BindView(R.id.emergency_phone1_edit)
    EditText emergencyPhone1Edit;
    @BindView(R.id.emergency_guanxi1_tv)
    TextView emergencyGuanxi1Tv;
    @BindView(R.id.emergency_tongxulu_img1)
    ImageView emergencyTongxuluImg1;
    @BindView(R.id.emergency_lianxiren2_edit)
    EditText emergencyLianxiren2Edit;
    @BindView(R.id.emergency_phone2_edit)
    EditText emergencyPhone2Edit;
    @BindView(R.id.emergency_guanxi2_tv)
    TextView emergencyGuanxi2Tv;
    @BindView(R.id.emergency_tongxulu_img2)
    ImageView emergencyTongxuluImg2;
    @BindView(R.id.emergency_baocun_tv)
    TextView emergencyBaocunTv;
    @BindView(R.id.emergency_kefu_tv)
    TextView emergencyKefuTv;
    @BindView(R.id.emergency_tongxulu_img3)
    ImageView emergencyTongxuluImg3;
    @BindView(R.id.emergency_tongxulu_img4)
    ImageView emergencyTongxuluImg4;
    /**
     * 1 or 2 picks the contact row that onActivityResult fills; at 0, as before any picker click,
     * neither row is written.
     */
    private int myflage = 0;
    /**
     * Holds the last picked contact's number and is written once per phone row read. A contact
     * with no phone rows leaves the previous value here.
     */
    private String usernumber = "";
    private String username = "";
    /**
     * 1 or 2 picks which relation text view the EMERGENCY_RELATION value goes to; at 0 the event
     * changes nothing.
     */
    private int status = 0;

    @Override
    public int getLayoutId() {
        return R.layout.emergency_contact;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("紧急联系人认证");
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * The two relation layouts are bound here by id only and have no field in this class.
     */
    @OnClick({R.id.unified_head_back_layout,  R.id.emergency_baocun_tv,
            R.id.emergency_kefu_tv, R.id.emergency_tongxulu_img1, R.id.emergency_tongxulu_img2
            ,R.id.emergency_guanxi1_relayout,R.id.emergency_guanxi2_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.emergency_guanxi1_relayout:
                // status is set before the dialog opens, so the value that arrives later updates
                // row 1. A later click on row 2 redirects any further value to row 2.
                status =1;
                showEmergenDialog();
                break;
            case R.id.emergency_guanxi2_relayout:
                status = 2;
                showEmergenDialog();
                break;
            case R.id.emergency_tongxulu_img1:
                // The picker result carries no row information, so the row is recorded here before
                // the picker starts.
                myflage = 1;
                gotoXun();
                break;
            case R.id.emergency_tongxulu_img2:
                myflage = 2;
                gotoXun();
                break;
            case R.id.emergency_baocun_tv:
                closeActivity(this);
                break;
            case R.id.emergency_kefu_tv:
                showKefuDialog();
                break;
        }
    }

    private void gotoXun() {
        // From API 23, READ_CONTACTS must be granted at runtime. The picker starts only if the
        // request succeeds; otherwise a toast is shown. Below 23 the install-time grant applies,
        // and the picker opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        Uri uri = ContactsContract.Contacts.CONTENT_URI;
                        Intent intent = new Intent(Intent.ACTION_PICK, uri);
                        // Request code 0 is passed, but onActivityResult branches on the result
                        // code alone.
                        startActivityForResult(intent, 0);
                    } else {
                        showShortToast("没有访问权限");
                    }
                }
            });
        } else {
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            Intent intent = new Intent(Intent.ACTION_PICK, uri);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves both rows as they were.
        if (resultCode == RESULT_OK) {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + " = ?", new String[]{contactId}, null);
            // Every phone row overwrites the same two fields. For a contact with two numbers, the
            // second number returned is the one left shown. With no numbers, neither row changes,
            // even though username was updated.
            while (phone.moveToNext()) {
                usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (myflage == 1) {
                    emergencyLianxiren1Edit.setText("" + username);
                    emergencyPhone1Edit.setText("" + usernumber);
                } else if (myflage == 2) {
                    emergencyLianxiren2Edit.setText("" + username);
                    emergencyPhone2Edit.setText("" + usernumber);
                }
            }
            // Only this cursor is closed here; the one from managedQuery has its lifecycle managed
            // by the activity.
            phone.close();
        }
    }

    /**
     * Builds five labels, each a fixed prefix plus an index from 0 to 4, under the key
     * "emergenlist". It then shows the dialog with its class name as the fragment tag.
     */
    private void showEmergenDialog() {
        Bundle bundle = new Bundle();
        ArrayList mArrayList = new ArrayList<>();
        for (int i = 0;i < 5;i++){
            mArrayList.add("父母"+i);
        }
        bundle.putParcelableArrayList("emergenlist",mArrayList);
        EmergencyContactDialog emergencyContactDialog = EmergencyContactDialog.newInstance(EmergencyContactDialog.class, bundle);
        emergencyContactDialog.show(getSupportFragmentManager(), EmergencyContactDialog.class.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mRxManager comes from the base class, and these handlers are registered in onResume on
        // each resume. The relation value is written to row 1 or row 2 according to the current
        // status.
        mRxManager.on("EMERGENCY_RELATION", new Action1<String>() {
            @Override
            public void call(String s) {
                if (status == 1){
                    emergencyGuanxi1Tv.setText(""+s);
                }else if (status == 2){
                    emergencyGuanxi2Tv.setText(""+s);
                }
            }
        });
        mRxManager.on("KEFU_CALL", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Only a true event starts a call. ACTION_CALL dials without further user
                // confirmation, so CALL_PHONE is requested first, and a denial shows a snackbar
                // instead.
                if (aBoolean){
                    RxPermissions rxPermissions = new RxPermissions(EmergencyContactActivity.this);
                    rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + "4005550100");
                                intent.setData(data);
                                startActivity(intent);
                            } else  {
                                SnackbarUtils.showSnackbar(EmergencyContactActivity.this,"请授权",true);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Passes a single support number entry under "kefulist" to the dialog; the number dialled on
     * confirmation is set separately in onResume.
     */
    private void showKefuDialog() {
        Bundle bundle = new Bundle();
        ArrayList mKefuList = new ArrayList<>();
        mKefuList.add("400-555-0100");
        bundle.putParcelableArrayList("kefulist", mKefuList);
        KeFuDialog keFuDialog = KeFuDialog.newInstance(KeFuDialog.class, bundle);
        keFuDialog.show(getSupportFragmentManager(), KeFuDialog.class.getName());
    }

    private void submitInfo(){
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Bank.getBankInfo");
        map.put("id", "");
        // The sign is computed over the method and id entries before "sign" itself is put into the
        // map, so the signature never covers its own value. Adding entries after this line would
        // leave them unsigned.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        // The request runs through the RxSchedulers io_main transformer. bindToLife ties the
        // subscription to this activity's lifecycle, and both result callbacks ignore the outcome.
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestEmergencyContact(Api.getCacheControl(),map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber(mContext,"提交中",true) {
                    @Override
                    protected void _onNext(Object o) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
