package app.scroll;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

import app.refresh.wrapper.RefreshComponentWrapper;

/**
 * Lets a plain view act as a RefreshHeader through the wrapper.
 */
@SuppressLint("ViewConstructor")
public final class HeaderLayout extends RefreshComponentWrapper implements RefreshHeader {
    public HeaderLayout(@NonNull View view) {
        super(view);
    }
}
