/*
 * Stand-in for the Android-PickerView library's TimePickerView: a date/time picker built by
 * TimePickerView.Builder. Columns (year, month, day, hour, minute, second) are shown as chosen
 * by setType, each followed by its setLabel text; the choice stays within setRangDate and starts
 * at setDate (default: now). 确定 hands the chosen Date to OnTimeSelectListener.
 * Written from how this app calls it; only the members the app uses. Colours and sizes the
 * NumberPicker cannot show (divider, centre text colour, line spacing) are accepted and ignored.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        /** v: 触发显示的控件; show() 不带控件时为 null */
        void onTimeSelect(Date date, View v);
    }

    /** Calendar 字段, 与 type/label 的六个位置一一对应 */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, true, true, true};
    private String[] labels = {"年", "月", "日", "时", "分", "秒"};
    private Calendar startDate;
    private Calendar endDate;
    private Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[6];

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void buildColumns(LinearLayout row) {
        Calendar cal = clamp((Calendar) (date != null ? date : Calendar.getInstance()).clone());
        for (int i = 0; i < 6; i++) {
            pickers[i] = null;
            if (type[i]) {
                pickers[i] = addColumn(row, labels[i]);
            }
        }
        if (pickers[0] != null) {
            pickers[0].setMinValue(startDate != null ? startDate.get(Calendar.YEAR) : 1900);
            pickers[0].setMaxValue(endDate != null ? endDate.get(Calendar.YEAR) : 2100);
        }
        setRange(1, 1, 12);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays(current());
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(fixDays);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(fixDays);
        }
        // 隐藏的列取这个日期的值
        date = cal;
        setValues(cal);
    }

    private void setRange(int index, int min, int max) {
        if (pickers[index] != null) {
            pickers[index].setMinValue(min);
            pickers[index].setMaxValue(max);
        }
    }

    /** 按日期设置各列 */
    private void setValues(Calendar cal) {
        for (int i = 0; i < 6; i++) {
            if (i == 2) {
                updateDays(cal);
            }
            if (pickers[i] != null) {
                int value = cal.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                pickers[i].setValue(value);
            }
        }
    }

    /** 日那一列的最大值随年月变化 */
    private void updateDays(Calendar cal) {
        if (pickers[2] != null) {
            pickers[2].setMinValue(1);
            pickers[2].setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    /** 各列当前值组成的日期; 隐藏的列取原来的值, 日超出当月天数时取当月最后一天 */
    private Calendar current() {
        Calendar cal = (Calendar) date.clone();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && pickers[i] != null) {
                cal.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return cal;
    }

    private Calendar clamp(Calendar cal) {
        if (startDate != null && cal.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (endDate != null && cal.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return cal;
    }

    @Override
    protected void onSubmit() {
        date = clamp(current());
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), null);
        }
    }

    public static class Builder {
        private final TimePickerView view;

        public Builder(Context context, OnTimeSelectListener listener) {
            view = new TimePickerView(context, listener);
        }

        /** 年、月、日、时、分、秒 六列是否显示 */
        public Builder setType(boolean[] type) {
            if (type == null || type.length != 6) {
                throw new IllegalArgumentException("type must have 6 elements");
            }
            view.type = type.clone();
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins,
                                String seconds) {
            view.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** 初始选中的日期 */
        public Builder setDate(Calendar date) {
            view.date = date == null ? null : (Calendar) date.clone();
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            view.startDate = startDate == null ? null : (Calendar) startDate.clone();
            view.endDate = endDate == null ? null : (Calendar) endDate.clone();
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
        public Builder setContentSize(int size) {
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

        public TimePickerView build() {
            return view;
        }
    }
}
