package app.scroll;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import app.refresh.RefreshHeader2;

import app.refresh.wrapper.RefreshComponentWrapper;

/**
 * Lets a plain view act as a RefreshHeader2 through the wrapper.
 */
@SuppressLint("ViewConstructor")
public final class HeaderLayout extends RefreshComponentWrapper implements RefreshHeader2 {
    public HeaderLayout(@NonNull View view) {
        super(view);
    }
}
