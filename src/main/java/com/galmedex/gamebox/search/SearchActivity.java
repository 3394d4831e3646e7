/*
 * Runs the search screen. GameViewModel, SearchViewModel and the result-list adapter are all
 * created lazily. createBinding resolves the layout's required views, and init wires the two click
 * handlers, four LiveData observers and the adapter. Both view models live in the activity's
 * ViewModelStore through this package's provider classes, so their state outlasts configuration
 * changes. Every observer uses this activity as lifecycle owner, so it gets updates only while the
 * activity is at least started and is removed when the activity is destroyed.
 */
package com.galmedex.gamebox.search;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.applist.AppListAdapter;
import app.bind.ClickHandler;
import app.search.handlers.ProgressDialogToggle;
import app.search.handlers.ProgressDialogVisibility;
import app.search.handlers.SearchResultsHandler;
import app.search.handlers.SearchUrlHandler;
import app.search.handlers.SearchViewModel;
import app.viewmodel2.GameViewModel;

import base.BaseActivity;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.view.FreeTextView;

import databinding.EmptyViewBinding;
import databinding.SearchBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import livedata.ObserverWrapper;

public final class SearchActivity extends BaseActivity
{
    /**
     * Resolved on first getValue through the store, factory and extras providers; building the
     * lazy itself does not touch the activity's store.
     */
    public final ViewModelLazy gameViewModel;
    public final ViewModelLazy searchViewModel;
    /**
     * Built once, on first getValue, by AdapterFactory and then cached for the activity's
     * lifetime.
     */
    public final Lazy adapter;

    public SearchActivity() {

        gameViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(GameViewModel.class),
                new GameModelStoreProvider(this),
                new GameModelFactoryProvider(this),
                new GameModelExtrasProvider(this));
        searchViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new SearchModelStoreProvider(this),
                new SearchModelFactoryProvider(this),
                new SearchModelExtrasProvider(this));

        // Local Function0 whose invoke builds the list adapter with a CopyClickAction bound to
        // this activity; LazyKt.lazy calls it at most once.
        final class AdapterFactory extends Lambda implements Function0 {
            public AdapterFactory() {
                super(0);
            }
            @Override
            public final Object invoke() {
                return new AppListAdapter(
                    new CopyClickAction(SearchActivity.this));
            }
        }
        adapter = LazyKt.lazy(new AdapterFactory());
    }

    /**
     * Resolves each required child in layout order and fails on the first one absent, so init can
     * use every binding field without null checks.
     */
    @Override
    public final ViewBinding createBinding() {

        final View view = this.getLayoutInflater()
                            .inflate(R.layout.activity_search, null, false);
        // id always holds the view checked last, so the exception reports the first missing view.
        int id = R.id.btn_search;
        final FreeTextView btnSearch
                = (FreeTextView) ViewBindings.findChildViewById(view, R.id.btn_search);
        if (btnSearch != null) {

            // Looked up before id is updated, but id changes before the null check, so a missing
            // empty view is still reported as R.id.empty.
            final View empty = ViewBindings.findChildViewById(view, R.id.empty);
            id = R.id.empty;

            if (empty != null) {
                // The empty-state view is an included layout, bound through its own
                // EmptyViewBinding.
                final EmptyViewBinding emptyBinding
                        = EmptyViewBinding.bind(empty);
                id = R.id.ic_exit;

                final ImageView icExit
                        = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_exit);
                if (icExit != null) {
                    id = R.id.input_word;
                    final AppCompatEditText inputWord
                            = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.input_word);
                    if (inputWord != null) {
                        id = R.id.recycler_view;
                        final RecyclerView recyclerView
                                = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            // Reached only when all five lookups succeed; the root cast requires
                            // the layout root to be a LinearLayoutCompat.
                            return new SearchBinding(
                                        (LinearLayoutCompat) view,
                                        btnSearch, emptyBinding, icExit,
                                        inputWord, recyclerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                    "Missing required view with ID: " +
                            view.getResources().getResourceName(id));
    }

    /**
     * First access to each view model's getValue in this class happens here, which runs its
     * providers; the adapter is created last, when it is set on the RecyclerView. The exit icon
     * and the search button use ClickHandler classes from two different packages.
     */
    @Override
    public final void init()
    {
        ((SearchBinding)getBinding())
            .icExit.setOnClickListener(new ClickHandler(4, this));
        ((SearchBinding)getBinding()).btnSearch
            .setOnClickListener(new app.click.ClickHandler(3, this));
        ((SearchViewModel)searchViewModel.getValue())
            .loading.observe(this, new ObserverWrapper(new ProgressDialogToggle(this), 6));
        ((GameViewModel)gameViewModel.getValue())
            .loading.observe(this, new ObserverWrapper(new ProgressDialogVisibility(this), 3));
        ((GameViewModel)gameViewModel.getValue())
            .codeResult.observe(this, new ObserverWrapper(5, new SearchUrlHandler(this)));
        ((SearchViewModel)searchViewModel.getValue())
            .searchResults.observe(this, new ObserverWrapper(new SearchResultsHandler(this), 2));
        ((SearchBinding)getBinding()).recyclerView
            .setAdapter((AppListAdapter)adapter.getValue());
    }
}
