/*
 * Shows a swipeable guide of three pictures, with a row of grey dots and a light dot that slides
 * over them, then opens the login screen. initView builds the page views once, hands them to
 * GuideAdapter, adds one grey dot per picture and wires the listeners. The dot spacing is measured
 * after the first layout and shared with the scroll listener through mDistance.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次打开的引导页：几张引导图左右滑动，底部灰点表示页数，亮点随页面移动；
 * 最后一页显示“立即体验”，点击进入登录页。
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.in_viewpager)
    ViewPager mIn_vp;
    @BindView(R.id.bt_next)
    Button mBtn_next;
    @BindView(R.id.in_ll)
    LinearLayout mIn_ll;
    @BindView(R.id.iv_light_dots)
    ImageView mLight_dots;
    @BindView(R.id.rl_dots)
    RelativeLayout rlDots;

    //引导图
    private int[] mImageIds = {R.mipmap.guide_page1, R.mipmap.guide_page2, R.mipmap.guide_page3};
    /**
     * Filled once by initData; GuideAdapter attaches and detaches these same instances rather than
     * creating new ones.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();
    //相邻两个灰点之间的距离
    private int mDistance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        // Runs before setAdapter so that getCount already covers every page when the pager first
        // asks.
        initData();
        mIn_vp.setAdapter(new GuideAdapter());
        addDots();
        moveDots();
        mBtn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
                // Finishing the guide means pressing back on the login screen does not return to
                // it.
                finish();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    private void initData() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < mImageIds.length; i++) {
            // The pager is given as parent but the view is not attached, so the item layout's
            // params are built for the pager; instantiateItem adds the view later.
            ImageView image = (ImageView) inflater.inflate(R.layout.item_welcome_guide, mIn_vp, false);
            image.setImageResource(mImageIds[i]);
            mImageViewList.add(image);
        }
    }

    /**
     * 每页一个灰点，点与点之间隔一个点的宽度
     */
    private void addDots() {
        // Converts 10 dp to pixels with rounding: at density 2.0 this is (int)(20 + 0.5) = 20 px.
        int size = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < mImageIds.length; i++) {
            ImageView dot = new ImageView(mContext);
            dot.setImageResource(R.mipmap.guide_dot_normal);
            dot.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            if (i > 0) {
                // A gap as wide as a dot puts the left edges of neighbouring dots 2 × size apart,
                // for example 40 px at density 2.0.
                params.leftMargin = size;
            }
            mIn_ll.addView(dot, params);
        }
    }

    /**
     * 亮点盖在第一个灰点上，滑动时按页面偏移量左移
     */
    private void moveDots() {
        mLight_dots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mIn_ll.getChildCount() > 1) {
                    // Left edges are only known after layout, which is why this runs in a layout
                    // listener. With a single picture there is no second dot, so mDistance stays
                    // 0.
                    mDistance = mIn_ll.getChildAt(1).getLeft() - mIn_ll.getChildAt(0).getLeft();
                }
                if (mDistance > 0) {
                    // The listener stays until a positive spacing is read, and until then it runs
                    // on every layout pass.
                    mLight_dots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        mIn_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The fractional page index is multiplied by the spacing: halfway from page 1 to
                // page 2 with 40 px spacing gives 40 × 1.5 = 60 px. While mDistance is still 0,
                // the light dot stays on the first grey dot.
                float leftMargin = mDistance * (position + positionOffset);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                params.leftMargin = Math.round(leftMargin);
                mLight_dots.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // 只有最后一页显示进入按钮
                if (position == mImageViewList.size() - 1) {
                    mBtn_next.setVisibility(View.VISIBLE);
                } else {
                    mBtn_next.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = mImageViewList.get(position);
            // The same view is reused for its position, so destroyItem must detach it first,
            // because a view can have only one parent.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
