/*
 * Shows a bottom dialog where the user types a six-digit trade password on a custom number
 * keyboard to unbind one bank card. Key presses fill six TextView cells in order, and currentIndex
 * tracks the position. When the sixth cell gets a digit, a watcher on that cell joins all six into
 * strPassword and posts a signed unbind request with the card id read in onCreate. The reply
 * decides what follows: the card list on success, the new-password screen on result "402", or
 * cleared cells for another try. The cancel icon and the forget-password link are wired in
 * initEvent.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxManager;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.ui.BaseDialogFragment;
import com.valvotra.xianjinfenqiguanjia.ui.XNumberKeyboardView;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.ScreenUtil;
import com.valvotra.xianjinfenqiguanjia.util.ToastUitl;

/**
 * @ClassName DilaogSureUnbindCard
 * @Description 确定删除银行卡
 */

public class DilaogSureUnbindCard extends BaseDialogFragment {
    /**
     * Custom keypad; its insert and delete callbacks, set in initView, fill and clear the password
     * cells.
     */
    XNumberKeyboardView keyboardView;
    private TextView[] tvList; //用数组保存6个TextView，为了向其中添加输入的数据
    /**
     * Stays between -1, meaning no cell is filled, and 5, meaning all six are filled; insert
     * pre-increments it and delete post-decrements it.
     */
    private int currentIndex = -1; //用于记录当前输入密码格位置
    /**
     * Created in initView and cleared in onDestroy; the unbind request itself is bound with
     * bindToLifecycle instead.
     */
    public RxManager rxManager;
    private TextView tv_forgetPwd;
    private ImageView iv_cancle;
    /**
     * Rebuilt from the six cells each time the last cell gets a digit, then sent as security_pwd.
     */
    private String strPassword;
    /**
     * Card id read from the "BANK_ID" argument in onCreate and sent as the "id" field of the
     * unbind request.
     */
    public String id;


    /**
     * 设置dialog的宽高
     */
    @Override
    public void onStart() {
        super.onStart();
        // Docks the dialog at the bottom and stretches it to the full screen width, keeping the
        // height the window already has.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, before initView builds the listener that sends it.
        id=bundle.getString("BANK_ID");
    }

    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        // Six slots, one per password digit; indexes 0 to 5 match the cells tv_pass11 to tv_pass66
        // in that order.
        tvList = new TextView[6]; //初始化数组空间
        keyboardView = (XNumberKeyboardView) view.findViewById(R.id.view_keyboard);
        tvList[0] = (TextView) view.findViewById(R.id.tv_pass11);
        tvList[1] = (TextView) view.findViewById(R.id.tv_pass22);
        tvList[2] = (TextView) view.findViewById(R.id.tv_pass33);
        tvList[3] = (TextView) view.findViewById(R.id.tv_pass44);
        tvList[4] = (TextView) view.findViewById(R.id.tv_pass55);
        tvList[5] = (TextView) view.findViewById(R.id.tv_pass66);
        tv_forgetPwd= (TextView) view.findViewById(R.id.tv_forgetPwd);
        iv_cancle= (ImageView)view. findViewById(R.id.img_cancel);
        keyboardView.setIOnKeyboardListener(new XNumberKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                //输入密码
                int digit = Integer.parseInt(text);
                // Only a single digit from 0 to 9 fills a cell.
                if (digit <= 9 && digit >= 0) {
                    // Pre-incrementing means a press at -1 fills cell 0 and a press at 4 fills
                    // cell 5; at 5 all cells are full and further digits are dropped.
                    if (currentIndex >= -1 && currentIndex < 5) {//把数字填入下一个密码格
                        tvList[++currentIndex].setText(digit + "");
                    }
                }
                LogUtils.logd("currentIndex:" + currentIndex);
            }
            //删除按钮事件
            @Override
            public void onDeleteKeyEvent() {
                // Clears the cell at currentIndex, then steps back. At 0 the test is -1 >= -1, so
                // cell 0 is cleared and the index returns to -1; at -1 the test fails and nothing
                // happens.
                if ((currentIndex - 1) >= -1) {
                    tvList[currentIndex--].setText("");
                }
            }
        });

        // Watching only the last cell makes the sixth digit the trigger that submits the password.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Length 1 means a digit was just entered; the length-0 change from clearing the
                // cells after a failed attempt does not send another request.
                if (s.toString().length() == 1) {
                    strPassword = "";
                    // Joins cells 0 to 5 in order, so the digits are sent in the order they were
                    // typed.
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("s", "Bank.unbundlingAct");
                    map.put("user_id", AppConfig.USER_ID);
                    map.put("id", id);
                    map.put("security_pwd", strPassword);  //交易密码
                    // The signature is computed while the map holds only the four request fields;
                    // "sign" is added afterwards.
                    String sign = ExtralUtil.getSignByMap(map);
                    map.put("sign", sign);
                    Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestCommonData(Api.getCacheControl(), map)
                            .compose(RxSchedulers.<BaseRespose>io_main())
                            .compose(bindToLifecycle())
                            .subscribe(new RxSubscriber<BaseRespose>(activity, "请求解绑..", true) {
                                @Override
                                protected void _onNext(BaseRespose o) {
                                    // The server message is shown for every reply, success or not,
                                    // before the result is checked.
                                    ToastUitl.show(o.msg, Toast.LENGTH_SHORT);
                                    LogUtils.logd("解绑："+o.ret);
                                    if(o.success()){
                                        // On success the dialog closes and the card list is opened
                                        // again, in place of the earlier list and the removed card's screens.
                                        dismiss();
                                        Intent intent=new Intent(activity, BankCardListActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        activity. overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                    }else if("402".equals(o.ret)){
                                        // For result "402" the cells and index are reset first, so
                                        // the entry is empty when SetNewPwdActivity opens with
                                        // setStatus "2".
                                        if(tvList!=null&&tvList.length>0){
                                            for (int i = 0; i < tvList.length; i++) {
                                                tvList[i].setText("");
                                            }
                                            currentIndex = -1;
                                        }
                                        Intent intent=new Intent(activity, SetNewPwdActivity.class).putExtra("setStatus","2");
                                        startActivity(intent);
                                        activity. overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                                    }else{
                                        // Any other failure resets the six cells and sets
                                        // currentIndex back to -1, so typing starts again from the
                                        // first cell.
                                        if(tvList!=null&&tvList.length>0){
                                            for (int i = 0; i < tvList.length; i++) {
                                                tvList[i].setText("");
                                            }
                                            currentIndex = -1;
                                        }
                                    }
                                }
                                @Override
                                protected void _onError(String message) {
                                    // A request error only shows the message; the six cells stay
                                    // filled, so deleting and retyping the last digit sends the
                                    // request again.
                                    ToastUitl.show(message, Toast.LENGTH_SHORT);
                                }
                            });
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sure_unbind;
    }

    @Override
    protected void setSubView() {


    }



    @Override
    protected void initEvent() {
        // The back key and touches outside the dialog dismiss it, the same as the cancel icon.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //忘记密码
        tv_forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the SMS verification screen starts, so it is not
                // left behind that screen.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("wjPwdStatus", "2");   //流程类型
                Intent intent=new Intent(activity, SecurityVerifySmsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCancel() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initView has created the manager.
        if (rxManager != null) {
            rxManager.clear();
        }
    }
}
