/*
 * Adds nothing to EditText; it has only the attribute-set constructor, so it is built from
 * layouts.
 */
package com.obsavo.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The sign-in screen's text field.
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
