/*
 * Shows each item's path image, rounded, in iv1; no text is set. The list starts as null and is
 * filled later through the base adapter.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.ChooseTouEntity;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

public class Choose_Tou_Adapter extends BaseQuickAdapter<ChooseTouEntity.DataBean,BaseViewHolder>{

    public Choose_Tou_Adapter() {
        super(R.layout.item_rv_choose_tou, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseTouEntity.DataBean item) {
        ImageView iv1 = helper.getView(R.id.iv1);

        // Besides the path, two mipmap resources are handed to displayRound2, which decides how
        // they are used.
        ImageLoaderUtils.displayRound2(mContext,iv1,item.getPath(),R.mipmap.zhanweitu_prci84mg,R.mipmap.zhanweitu_error_i84mg);
    }

}
