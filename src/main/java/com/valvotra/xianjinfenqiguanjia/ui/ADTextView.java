/*
 * Draws one ad line at a time and animates to the next. start posts the next runnable after
 * STAY_MILLIS. scrollToNext then runs a ValueAnimator that moves progress from 0 to 1 over
 * SCROLL_MILLIS, and onDraw uses progress to slide the current entry up and the following one in.
 * When the animation ends it advances current and calls start again. The cycle runs only while the
 * view is attached and has at least two entries. setmTexts and onAttachedToWindow call stop before
 * start, so a new cycle never overlaps an old one.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.valvotra.xianjinfenqiguanjia.api.bean.AdEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的广告条：一次显示一条 AdEntity，每隔几秒向上滚出下一条，循环播放。
 * 每条由前、中、后三段文字组成，分别用 frontColor、zhongColor、backColor 绘制在同一行。
 */
public class ADTextView extends View {

    /** 每条停留时间 */
    private static final long STAY_MILLIS = 3000;
    /** 滚动动画时长 */
    private static final long SCROLL_MILLIS = 500;

    private final List<AdEntity> mTexts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frontColor = Color.parseColor("#8f8f8f");
    private int zhongColor = Color.parseColor("#f36d5f");
    private int backColor = Color.parseColor("#8f8f8f");

    /** 当前显示的条目 */
    private int current;
    /** 滚动进度 0..1，0 时只显示当前条 */
    private float progress;
    private ValueAnimator animator;
    private boolean attached;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
        }
    };

    public ADTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 13sp becomes pixels through the display metrics, so the line height used in onMeasure
        // and onDraw follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * 设置要滚动的内容，从第一条开始显示
     */
    public void setmTexts(List<AdEntity> texts) {
        mTexts.clear();
        if (texts != null) {
            mTexts.addAll(texts);
        }
        // A new list always restarts from the first entry and drops any scroll in progress.
        current = 0;
        progress = 0;
        stop();
        start();
        invalidate();
    }

    /** 后段文字颜色 */
    public void setBackColor(int color) {
        backColor = color;
        invalidate();
    }

    /** 前段文字颜色 */
    public void setFrontColor(int color) {
        frontColor = color;
        invalidate();
    }

    /** 中段文字颜色 */
    public void setZhongColor(int color) {
        zhongColor = color;
        invalidate();
    }

    private void start() {
        // With zero or one entry nothing is scheduled and the single entry stays still. Before the
        // view is attached, the first post waits for onAttachedToWindow.
        if (attached && mTexts.size() > 1) {
            postDelayed(next, STAY_MILLIS);
        }
    }

    private void stop() {
        removeCallbacks(next);
        if (animator != null) {
            // Listeners are removed before cancel because cancel also ends the animation, which
            // would otherwise run onAnimationEnd, advance current and post the next cycle.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void scrollToNext() {
        if (mTexts.size() < 2) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SCROLL_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing animator here means a later stop() after a finished scroll only has to
                // remove the pending post.
                animator = null;
                progress = 0;
                if (!mTexts.isEmpty()) {
                    // Wraps around: with three entries, current goes 0, 1, 2, 0.
                    current = (current + 1) % mTexts.size();
                }
                invalidate();
                start();
            }
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        stop();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // attached is cleared so that nothing reschedules while detached. progress is zeroed so
        // that a reattached view shows only the current entry.
        attached = false;
        stop();
        progress = 0;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height is one text line plus vertical padding, unless the spec is exact or smaller.
        // Width takes the suggested minimum unless the parent fixes it.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int height = resolveSize(textHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTexts.isEmpty()) {
            return;
        }
        if (current >= mTexts.size()) {
            current = 0;
        }
        int top = getPaddingTop();
        int contentHeight = getHeight() - top - getPaddingBottom();
        // For example, with top 0, contentHeight 40, ascent -15 and descent 5, the text is 20 tall
        // and the baseline is 0 + 10 + 15 = 25.
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 文字在内容区竖直居中时的基线
        float baseline = top + (contentHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        // The slide distance is the full view height, padding included. At height 50 and progress
        // 0.5, the current entry is drawn 25 px up and the next one 25 px below the normal
        // baseline.
        float offset = progress * getHeight();

        canvas.save();
        canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + contentHeight);
        drawEntity(canvas, mTexts.get(current), baseline - offset);
        // progress is above zero only during an animation, which needs at least two entries, so
        // following is always a different entry.
        if (progress > 0) {
            AdEntity following = mTexts.get((current + 1) % mTexts.size());
            drawEntity(canvas, following, baseline - offset + getHeight());
        }
        canvas.restore();
    }

    private void drawEntity(Canvas canvas, AdEntity entity, float y) {
        if (entity == null) {
            return;
        }
        float x = getPaddingLeft();
        x = drawPart(canvas, entity.getFront(), frontColor, x, y);
        x = drawPart(canvas, entity.getZhong(), zhongColor, x, y);
        drawPart(canvas, entity.getBack(), backColor, x, y);
    }

    private float drawPart(Canvas canvas, String text, int color, float x, float y) {
        // A null or empty part draws nothing and takes no width, so the next part starts at the
        // same x.
        if (text == null || text.length() == 0) {
            return x;
        }
        paint.setColor(color);
        canvas.drawText(text, x, y, paint);
        // Returns the x for the next part. For example, a front part 40 px wide drawn at x 8 puts
        // the middle part at 48.
        return x + paint.measureText(text);
    }
}
