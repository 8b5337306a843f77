/*
 * Stand-in for com.contrarywind.interfaces.IPickerViewData (Android-PickerView's wheel), which
 * no registry serves: an item that gives the text the picker shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
