/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), which is not served
 * here. A date picker with a wheel for each of year, month, day, hours, minutes and seconds that
 * the type flags turn on, limited to the range dates. It starts at the current time (moved into
 * the range), and confirm reports the picked date; fields without a wheel keep their start value.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    /** Selected value per field, months counted from 1. */
    private final int[] values = new int[6];
    /** The value shown at index 0 of each wheel. */
    private final int[] firstValues = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        // With no end date the range runs to 1 January 2101, so 2101 shows on the year wheel with
        // only that one day. The library's default range ends at the year 2100.
        end = options.endDate != null ? (Calendar) options.endDate.clone() : yearStart(2101);
        Calendar now = clamp(Calendar.getInstance());
        values[YEAR] = now.get(Calendar.YEAR);
        values[MONTH] = now.get(Calendar.MONTH) + 1;
        values[DAY] = now.get(Calendar.DAY_OF_MONTH);
        values[HOUR] = now.get(Calendar.HOUR_OF_DAY);
        values[MINUTE] = now.get(Calendar.MINUTE);
        values[SECOND] = now.get(Calendar.SECOND);
        for (int i = 0; i < wheels.length; i++) {
            final int field = i;
            wheels[i] = options.type[i] ? newWheel() : new WheelView(options.context);
            wheels[i].setOnItemSelectedListener(index -> {
                values[field] = firstValues[field] + index;
                fill(field + 1);
            });
        }
        fill(YEAR);
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    private Calendar clamp(Calendar calendar) {
        if (calendar.before(start)) {
            return (Calendar) start.clone();
        }
        if (calendar.after(end)) {
            return (Calendar) end.clone();
        }
        return calendar;
    }

    private boolean atStart(int field) {
        return values[YEAR] == start.get(Calendar.YEAR)
                && (field <= MONTH || values[MONTH] == start.get(Calendar.MONTH) + 1);
    }

    private boolean atEnd(int field) {
        return values[YEAR] == end.get(Calendar.YEAR)
                && (field <= MONTH || values[MONTH] == end.get(Calendar.MONTH) + 1);
    }

    private int minValue(int field) {
        switch (field) {
            case YEAR:
                return start.get(Calendar.YEAR);
            case MONTH:
                return atStart(MONTH) ? start.get(Calendar.MONTH) + 1 : 1;
            case DAY:
                return atStart(DAY) ? start.get(Calendar.DAY_OF_MONTH) : 1;
            default:
                return 0;
        }
    }

    private int maxValue(int field) {
        switch (field) {
            case YEAR:
                return end.get(Calendar.YEAR);
            case MONTH:
                return atEnd(MONTH) ? end.get(Calendar.MONTH) + 1 : 12;
            case DAY:
                if (atEnd(DAY)) {
                    return end.get(Calendar.DAY_OF_MONTH);
                }
                Calendar month = yearStart(values[YEAR]);
                month.set(Calendar.MONTH, values[MONTH] - 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    /** Refills the wheels from the given field on, as their ranges follow the fields before. */
    private void fill(int from) {
        for (int field = from; field < wheels.length; field++) {
            int min = minValue(field);
            int max = maxValue(field);
            values[field] = Math.max(min, Math.min(values[field], max));
            List<String> texts = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                texts.add(field == YEAR ? String.valueOf(value) : String.format(Locale.US, "%02d", value));
            }
            firstValues[field] = min;
            wheels[field].setItems(texts);
            wheels[field].setCurrentItem(values[field] - min);
        }
    }

    @Override
    protected void returnData(View v) {
        for (int field = 0; field < wheels.length; field++) {
            values[field] = firstValues[field] + wheels[field].getCurrentItem();
        }
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(values[YEAR], values[MONTH] - 1, 1, values[HOUR], values[MINUTE], values[SECOND]);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(values[DAY], picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(clamp(picked).getTime(), v);
        }
    }
}
