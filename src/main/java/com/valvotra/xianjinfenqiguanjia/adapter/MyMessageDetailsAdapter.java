/*
 * Binds the text blocks of one message detail into rows built from msg_details_activity, using a
 * list the caller supplies up front. Each block's type chooses how its content appears: type 1 as
 * text in the text view, type 2 as an image loaded from the content string.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.MsgDetailsBean;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import java.util.List;

public class MyMessageDetailsAdapter extends BaseQuickAdapter<MsgDetailsBean.DataBean.TextBean, BaseViewHolder> {
    public MyMessageDetailsAdapter(List<MsgDetailsBean.DataBean.TextBean> msgDetailsBean) {
        super(R.layout.msg_details_activity, msgDetailsBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetailsBean.DataBean.TextBean item) {
        ImageView iv = helper.getView(R.id.mymsg_details_item_img_tv);
        TextView mytx = helper.getView(R.id.mymsg_details_item_text_tv);
        // Types other than 1 and 2 leave both views as a recycled holder last had them.
        if (item.getType() == 1) {  //文字
            AppUtil.setMyViewIsGone(iv);
            AppUtil.setMyViewIsVisibity(mytx);
            helper.setText(R.id.mymsg_details_item_text_tv, "" + item.getContent());
        } else if (item.getType() == 2) {  //图片
            AppUtil.setMyViewIsGone(mytx);
            AppUtil.setMyViewIsVisibity(iv);
            // Unlike the message list row, two different mipmaps go into the trailing drawable
            // arguments.
            ImageLoaderUtils.displaySmallPhoto2(mContext, iv, "" + item.getContent(),
                    R.mipmap.zhanweitu_prci84mg, R.mipmap.zhanweitu_error_i84mg);
        }
    }
}
