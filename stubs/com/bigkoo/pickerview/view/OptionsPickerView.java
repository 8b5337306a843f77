/*
 * Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView), which no
 * registry serves: a panel at the bottom of the screen with a cancel / title / confirm bar over
 * one to three NumberPicker columns. setPicker links the columns (the second lists the children
 * of the first's item, the third those of the second's), setNPicker keeps them apart. Confirm
 * hands the chosen indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> items1;
    private List<T> items2;
    private List<T> items3;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        items2 = null;
        items3 = null;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        linked2 = null;
        linked3 = null;
    }

    public void show() {
        Context context = options.context;
        // Unless isDialog is set, Android-PickerView adds its view to the activity's decor view
        // with a slide-in animation. This stub always opens a new Dialog on each call.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        TextView title = barText(context, options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = wheel(context, wheels);
        wheel2 = wheel(context, wheels);
        wheel3 = wheel(context, wheels);
        root.addView(wheels);

        fill(wheel1, items1, options.option1, options.cyclic1);
        if (linked2 != null) {
            fillLinked2(options.option2, options.option3);
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) ->
                    fillLinked2(options.isRestoreItem ? 0 : wheel2.getValue(), options.isRestoreItem ? 0 : wheel3.getValue()));
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) ->
                    fillLinked3(options.isRestoreItem ? 0 : wheel3.getValue()));
        } else {
            fill(wheel2, items2, options.option2, options.cyclic2);
            fill(wheel3, items3, options.option3, options.cyclic3);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
            }
            dialog.dismiss();
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void fillLinked2(int selected2, int selected3) {
        fill(wheel2, childAt(linked2, wheel1.getValue()), selected2, options.cyclic2);
        fillLinked3(selected3);
    }

    private void fillLinked3(int selected3) {
        List<List<T>> linked3OfItem1 = childAt(linked3, wheel1.getValue());
        fill(wheel3, childAt(linked3OfItem1, wheel2.getValue()), selected3, options.cyclic3);
    }

    private static <E> E childAt(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static TextView barText(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows the items' texts in the column, or hides the column when there are none. */
    private static void fill(NumberPicker picker, List<?> items, int selected, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (items == null || items.isEmpty()) {
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text == null ? "" : text;
        }
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        // NumberPicker only wraps when a column has more items than its three visible rows. So
        // here a cyclic column of three or fewer items stays unwrapped, whatever cyclic is set to.
        picker.setWrapSelectorWheel(cyclic);
        picker.setVisibility(View.VISIBLE);
    }
}
