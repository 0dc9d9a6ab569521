/*
 * Keeps form controls in step with the user's input: a check box switches a password field between
 * plain and masked text, and a button stays enabled only while all of its two or three fields hold
 * text. Both button variants hand their fields to one shared watcher, which also runs once at bind
 * time so the button starts in the right state.
 */
package com.obsavo.mobiledoctor.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * Ties the fields of the sign-in and password forms to their controls.
 */
public class FormUtils {

    /** A checked box shows the password as text; unchecked hides it. */
    public static void bindPasswordToggle(CheckBox toggle, final EditText password) {
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // HideReturnsTransformationMethod shows the characters as typed, while
                // PasswordTransformationMethod masks them.
                password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor back after the last character, so typing continues at the end
                // after the switch.
                password.setSelection(password.getText().length());
            }
        });
    }

    public static void bindTwoFieldsToButton(Context context, EditText first, EditText second, Button button) {
        bindFieldsToButton(button, first, second);
    }

    public static void bindThreeFieldsToButton(Context context, EditText first, EditText second, EditText third, Button button) {
        bindFieldsToButton(button, first, second, third);
    }

    /** The button is enabled only while every field holds text. */
    private static void bindFieldsToButton(final Button button, final EditText... fields) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean filled = true;
                for (EditText field : fields) {
                    // One empty field makes filled false for the rest of the loop; with "ab", ""
                    // and "c" the button stays disabled.
                    filled &= field.getText().length() > 0;
                }
                button.setEnabled(filled);
            }
        };
        for (EditText field : fields) {
            // One watcher instance is shared, so an edit in any field rechecks every field.
            field.addTextChangedListener(watcher);
        }
        // Runs the check once now, before any edit, so the button matches the fields' current
        // text; the Editable argument is not read.
        watcher.afterTextChanged(null);
    }
}
