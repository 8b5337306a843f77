/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): the code only
 * declares a field of this type and never builds one, so it has no members.
 */
package com.bigkoo.pickerview.view;

public class TimePickerView {
}
