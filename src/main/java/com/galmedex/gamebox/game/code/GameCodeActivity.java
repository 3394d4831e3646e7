/*
 * Shows a code for one game. createBinding inflates the layout and verifies its required views.
 * init observes the GameViewModel's code result, titles the toolbar and the name label with the
 * game name from the intent, and then asks the view model for that game's code. The observer is
 * attached before the request, so the callback is in place when requestGameCode is called.
 */
package com.galmedex.gamebox.game.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import base.BaseActivity;

import com.galmedex.gamebox.R;

import databinding.GameCodeBinding;
import databinding.TitleBarBinding;

import gamecode.GameCodeCallback;

import livedata.ObserverWrapper;

import app.viewmodel2.GameViewModel;

public final class GameCodeActivity extends BaseActivity {

    /**
     * Resolved through this package's getters on the first getValue call in init, then cached.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GameViewModel.class), new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this), new CreationExtrasGetter(this));

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_game_code, null, false);
        int id = R.id.bar;
        View barView = ViewBindings.findChildViewById(view, R.id.bar);
        if (barView != null) {
            TitleBarBinding bar = TitleBarBinding.bind(barView);
            // btn_save must exist but is not kept in the binding. Each else branch sets id to the
            // missing view; for example, a null img_code leaves id as img_code for the message
            // below.
            if (ViewBindings.findChildViewById(view, R.id.btn_save) != null) {
                ImageView imgCode = (ImageView) ViewBindings.findChildViewById(view, R.id.img_code);
                if (imgCode != null) {
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (tvName != null) {
                        return new GameCodeBinding((LinearLayoutCompat) view, bar, imgCode, tvName);
                    }
                    id = R.id.tv_name;
                } else {
                    id = R.id.img_code;
                }
            } else {
                id = R.id.btn_save;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void init() {
        ((GameViewModel) viewModel.getValue()).codeResult.observe(this, new ObserverWrapper(new GameCodeCallback(this), 3));
        // A missing "game_id" extra is passed on as -1, while a missing "game_name" fails at the
        // null check.
        int id = getIntent().getIntExtra("game_id", -1);
        String name = getIntent().getStringExtra("game_name");
        Intrinsics.checkNotNull(name);
        TextView titleView = ((GameCodeBinding) getBinding()).bar.title;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.bar.title");
        Toolbar toolbar = ((GameCodeBinding) getBinding()).bar.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.bar.toolbar");
        setupToolbar(name, titleView, toolbar, 1);
        ((GameCodeBinding) getBinding()).tvName.setText(name);
        ((GameViewModel) viewModel.getValue()).requestGameCode(id);
    }
}
