/*
 * Hosts the account binding screen. createBinding inflates the layout and checks that each
 * required view exists. init sets the toolbar, reads the type and account id from the launching
 * intent, and wires the view-model results and the button click. The AccountViewModel is resolved
 * lazily through the three getter objects in this package, which hand it the activity's own store,
 * default factory and default creation extras, so it is created once and then reused from that
 * store.
 */
package com.galmedex.gamebox.bind;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import base.BaseActivity;

import app.bind.BindFinishCallback;
import app.bind.BindLoadingCallback;
import app.bind.BindSubmitCallback;
import app.bind.ClickHandler;

import com.galmedex.gamebox.R;

import databinding.AccountBinding;
import databinding.TitleBarBinding;

import livedata.ObserverWrapper;

import app.viewmodel2.AccountViewModel;

public final class BindActivity extends BaseActivity {

    public static final int NO_TYPE = 0;

    /**
     * ViewModelLazy builds or fetches the view model on the first getValue call and caches it; in
     * this class it is read through getViewModel.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountViewModel.class), new ViewModelStoreGetter(this),
            new ViewModelFactoryGetter(this), new CreationExtrasGetter(this));
    /**
     * Starts at 1, but init always overwrites it: an intent without "key_type" leaves it at
     * NO_TYPE, which is 0, not 1.
     */
    public int keyType = 1;
    public String accountName = "";
    public String accountNumber = "";

    public String accountId = "";

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_bind, null, false);
        // id tracks the view being looked up, so a failed lookup throws with that view's name; for
        // example, a layout with a bar but no btn_bind throws for btn_bind.
        int id = R.id.bar;
        View barView = ViewBindings.findChildViewById(view, R.id.bar);
        if (barView != null) {
            TitleBarBinding bar = TitleBarBinding.bind(barView);
            id = R.id.btn_bind;
            TextView btnBind = ViewBindings.findChildViewById(view, R.id.btn_bind);
            if (btnBind != null) {
                id = R.id.input_account;
                AppCompatEditText inputAccount = ViewBindings.findChildViewById(view, R.id.input_account);
                if (inputAccount != null) {
                    id = R.id.input_username;
                    AppCompatEditText inputUsername = ViewBindings.findChildViewById(view, R.id.input_username);
                    if (inputUsername != null) {
                        return new AccountBinding((LinearLayoutCompat) view, bar, btnBind, inputAccount, inputUsername);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void init() {
        TextView textView = ((AccountBinding) getBinding()).bar.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.bar.title");
        Toolbar toolbar = ((AccountBinding) getBinding()).bar.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.bar.toolbar");
        setupToolbar("绑定", textView, toolbar, 1);
        keyType = getIntent().getIntExtra("key_type", NO_TYPE);
        String accountId = getIntent().getStringExtra("key_account_id");
        // A missing "key_account_id" extra fails here with an exception, so the launching intent
        // must always carry it.
        Intrinsics.checkNotNull(accountId);
        this.accountId = accountId;
        // Each observer is registered with this activity as owner, so the callbacks below follow
        // the activity's lifecycle for the add, delete and loading results.
        getViewModel().addAccountResult.observe(this, new ObserverWrapper(new BindFinishCallback(this), 1));
        getViewModel().deleteAccountResult.observe(this, new ObserverWrapper(1, new BindSubmitCallback(this)));
        getViewModel().loading.observe(this, new ObserverWrapper(new BindLoadingCallback(this), 1));
        ((AccountBinding) getBinding()).btnBind.setOnClickListener(new ClickHandler(0, this));
    }

    public final AccountViewModel getViewModel() {
        return (AccountViewModel) viewModel.getValue();
    }
}
