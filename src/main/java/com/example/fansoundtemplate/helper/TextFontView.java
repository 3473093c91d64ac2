/*
 * A plain AppCompatTextView subclass whose three constructors only pass their arguments to the
 * superclass, so it behaves exactly as AppCompatTextView does.
 */
package com.example.fansoundtemplate.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view that the layouts use.
 */
public class TextFontView extends AppCompatTextView {

    public TextFontView(Context context) {
        super(context);
    }

    public TextFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
