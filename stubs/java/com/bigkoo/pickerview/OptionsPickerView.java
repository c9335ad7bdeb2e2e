/*
 * Stand-in for the Android-PickerView library's OptionsPickerView: up to three independent
 * option columns (setNPicker), built by OptionsPickerView.Builder. Each item is shown by its
 * toString(), followed by the column's setLabels text; a column whose list is null or empty is
 * not shown and reports index 0. 确定 hands the three chosen indexes to OnOptionsSelectListener.
 * Written from how this app calls it; only the members the app uses. Colours and sizes the
 * NumberPicker cannot show (divider, centre text colour, line spacing) are accepted and ignored.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        /** v: 触发显示的控件; show() 不带控件时为 null */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private String[] labels = {"", "", ""};
    private final int[] selected = new int[3];
    private final List<List<T>> columns = new ArrayList<>();
    private final NumberPicker[] pickers = new NumberPicker[3];

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        for (int i = 0; i < 3; i++) {
            columns.add(null);
        }
    }

    /** 三列互不关联的数据 */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        columns.set(0, options1Items);
        columns.set(1, options2Items);
        columns.set(2, options3Items);
    }

    /** 下次显示时各列选中的下标 */
    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    @Override
    protected void buildColumns(LinearLayout row) {
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
            List<T> items = columns.get(i);
            if (items == null || items.isEmpty()) {
                continue;
            }
            String[] texts = new String[items.size()];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = String.valueOf(items.get(j));
            }
            NumberPicker picker = addColumn(row, labels[i]);
            picker.setMinValue(0);
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            picker.setValue(Math.max(0, Math.min(selected[i], texts.length - 1)));
            pickers[i] = picker;
        }
    }

    @Override
    protected void onSubmit() {
        for (int i = 0; i < 3; i++) {
            selected[i] = pickers[i] != null ? pickers[i].getValue() : 0;
        }
        if (listener != null) {
            listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }

    public static class Builder {
        private final OptionsPickerView view;

        public Builder(Context context, OnOptionsSelectListener listener) {
            view = new OptionsPickerView(context, listener);
        }

        /** 各列后面的单位文字 */
        public Builder setLabels(String label1, String label2, String label3) {
            view.labels = new String[]{label1, label2, label3};
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            view.setSelectOptions(option1, option2, option3);
            return this;
        }

        public Builder setBgColor(int color) {
            view.bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            view.titleBgColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            view.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            view.submitColor = color;
            return this;
        }

        /** 取消/确定 的文字大小(sp) */
        public Builder setSubCalSize(int size) {
            view.subCalSize = size;
            return this;
        }

        /** 滚轮文字大小(sp), 这里用于单位文字 */
        public Builder setContentTextSize(int size) {
            view.contentSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /** 选择器挂在哪个控件上; 这里总是以对话框显示, null 与其他值相同 */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return view;
        }
    }
}
