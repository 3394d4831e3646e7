/*
 * Radio button whose checked state changes only through setCheckedInternal.
 */
package com.galmedex.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Calls the superclass setter directly, bypassing the no-op override, which clicks and an XML
     * checked attribute still reach.
     */
    public final void setCheckedInternal(boolean checked) {
        super.setChecked(checked);
    }

    // Ignores external check changes; only setCheckedInternal changes the state.
    @Override
    public void setChecked(boolean checked) {
    }
}
