/*
 * Each icon entry's key picks one of seven fixed mipmap images for iv, and the title always goes
 * into tv. The key must be non-null because equals is called on it. The match is case-sensitive,
 * so "Aboutus" must match exactly. A key matching none of the seven leaves iv as it was, so a
 * recycled row keeps its earlier image. The list starts as null.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.MineEntity;

public class Mine_Bottom_Adapter extends BaseQuickAdapter<MineEntity.DataBean.IconBean,BaseViewHolder>{

    public Mine_Bottom_Adapter() {
        super(R.layout.item_rv_mine_bottom, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineEntity.DataBean.IconBean item) {
        String key = item.getKey();
        if (key.equals("bill")) { //我的账单
            helper.setImageResource(R.id.iv,R.mipmap.personal_bottom_img1);
        }else if (key.equals("yinjian")){
            helper.setImageResource(R.id.iv,R.mipmap.personal_bottom_img2);
        }else if (key.equals("collect")){ //我的收藏
            helper.setImageResource(R.id.iv,R.mipmap.personal_bottom_img3);
        }else if (key.equals("bank")){ //收款账户
            helper.setImageResource(R.id.iv,R.mipmap.personal_bottom_img4);
        }else if (key.equals("feedback")){ //意见反馈
            helper.setImageResource(R.id.iv,R.mipmap.personal_bottom_img5);
        }else if (key.equals("Aboutus")){ //关于我们
            helper.setImageResource(R.id.iv,R.mipmap.personal_bottom_img6);
        }else if (key.equals("setup")){ //设置
            helper.setImageResource(R.id.iv,R.mipmap.personal_bottom_img7);
        }


        helper.setText(R.id.tv,item.getTitle());
    }
}
