package com.galmedex.gamebox.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import com.galmedex.gamebox.R;

import databinding.TitleBarBinding;

/**
 * Shows a web page (the agreements, the study articles) inside the app. The page's title becomes
 * the screen's title; links open in the same view, and the back key goes back a page before it
 * closes the screen.
 */
public final class WebViewActivity extends BaseActivity {
    public WebView webView;
    public TitleBarBinding bar;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        bar = TitleBarBinding.bind(view.findViewById(R.id.bar));
        webView = view.findViewById(R.id.web_view);
        return () -> view;
    }

    @Override
    public final void init() {
        setupToolbar("", bar.title, bar.toolbar, 1);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();
                if (title != null && !title.equals(url)) {
                    bar.title.setText(title);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** Opens url in this screen. */
    public static final class Launcher {
        public static void launch(Context context, String url) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            // A context that is not an activity (e.g. the application) needs a task of its own.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
