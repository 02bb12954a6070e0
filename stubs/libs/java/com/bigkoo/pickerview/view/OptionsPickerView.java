/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), which is not
 * served here. A picker over one list: the wheel shows each item's getPickerViewText() (or its
 * toString()), and confirm reports the position of the item in the middle.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = newWheel();
        wheel.setCyclic(options.cyclic1);
    }

    /** Shows the items as they are now and selects the start position again. */
    public void setPicker(List<T> options1Items) {
        List<String> texts = new ArrayList<>();
        for (T item : options1Items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        wheel.setItems(texts);
        wheel.setCurrentItem(options.option1);
    }

    public void setSelectOptions(int option1) {
        options.option1 = option1;
        wheel.setCurrentItem(option1);
    }

    @Override
    protected void returnData(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
        }
    }
}
