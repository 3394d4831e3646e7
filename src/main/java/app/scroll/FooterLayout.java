/*
 * Lets a plain view act as a RefreshFooter by passing it to RefreshComponentWrapper; it adds no
 * behaviour of its own.
 */
package app.scroll;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import app.refresh.RefreshFooter;

import app.refresh.wrapper.RefreshComponentWrapper;

@SuppressLint("ViewConstructor")
public final class FooterLayout extends RefreshComponentWrapper implements RefreshFooter {
    public FooterLayout(@NonNull View view) {
        super(view);
    }
}
