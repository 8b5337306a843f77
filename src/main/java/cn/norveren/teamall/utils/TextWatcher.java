/*
 * An instance passed to an EditText's addTextChangedListener receives all three callbacks. Any
 * callback the subclass does not override does nothing.
 */
package cn.norveren.teamall.utils;

import android.text.Editable;

/**
 * android.text.TextWatcher with empty bodies, so a caller overrides only what it needs.
 */
public abstract class TextWatcher implements android.text.TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
