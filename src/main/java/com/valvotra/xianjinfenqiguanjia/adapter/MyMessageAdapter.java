/*
 * Binds message list entries into mymessage_item1 rows of a RecyclerView. The abstract type
 * decides the summary: type 1 shows the abstract as text, and type 2 loads it as an image into the
 * image view. Title and push time are set for every entry.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.MyMessageBean;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean.DataBean.ListBean, BaseViewHolder> {
    public MyMessageAdapter() {
        // No initial list is passed, so rows appear only after data is supplied to the base
        // adapter.
        super(R.layout.mymessage_item1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean.DataBean.ListBean item) {
        ImageView iv = helper.getView(R.id.mymsg_item_img_tv);
        TextView mytx = helper.getView(R.id.mymsg_item_text_tv);
        // Other type values skip both branches, so a recycled row keeps the views' visibility and
        // content from the item it showed before.
        if (item.getAbstract_type() == 1) {  //文字
            AppUtil.setMyViewIsGone(iv);
            AppUtil.setMyViewIsVisibity(mytx);
            helper.setText(R.id.mymsg_item_text_tv, "" + item.getAbstractX());
        } else if (item.getAbstract_type() == 2) {  //图片
            AppUtil.setMyViewIsGone(mytx);
            AppUtil.setMyViewIsVisibity(iv);
            // The same mipmap is passed for both trailing drawable arguments.
            ImageLoaderUtils.displayBigPhoto2(mContext, iv, "" + item.getAbstractX(),
                    R.mipmap.zhanwei_i284mg, R.mipmap.zhanwei_i284mg);
        }
        helper.setText(R.id.mymsg_item_titles_tv, "" + item.getName());
        helper.setText(R.id.mymsg_item_time_tv, "" + item.getPush_time());

    }

}
