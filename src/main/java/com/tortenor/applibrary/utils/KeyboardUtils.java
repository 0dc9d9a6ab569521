/*
 * Shows or hides the soft keyboard for an EditText through the system InputMethodManager obtained
 * from the given Context.
 */
package com.tortenor.applibrary.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The keyboard utils
 */
public class KeyboardUtils {

    public static void showKeyboard(EditText et, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    public static void hideKeyboard(EditText et, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Relies on the EditText's window token, so the view must be attached to a window for the
        // hide to take effect.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);

    }
}
