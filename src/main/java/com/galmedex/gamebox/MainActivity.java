/*
 * Main screen that builds its view binding by hand, wires buttons and a category list to a paged
 * view, and starts three background requests whose results arrive through LiveData. The
 * constructor only sets up lazy holders for the view model and the category adapter. init
 * registers observers first, then binds listeners, the adapter and the pager, then relaunches the
 * update, notice and category jobs, and last records the installed version code. Category clicks
 * reach the pager through ItemClickHandler, so viewPager must be assigned before any click, and
 * Launcher opens this screen on a cleared task.
 */
package com.galmedex.gamebox;

import adapter.GameClassAdapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;

import app.click.ClickHandler;
import click.TargetClickListener;

import com.galmedex.gamebox.view.FreeTextView;

import config.BuildConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.coroutines.EmptyCoroutineContext;

import databinding.ActivityMainBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import livedata.ObserverWrapper;

import listener.TeamClickListener;

import main.ActionClickListener;
import app.viewmodel.CheckAppUpdateJob;
import app.viewmodel.GameClassifyListJob;
import main.GameListFunction;
import app.viewmodel.MainViewModel;
import main.NavigateClickListener;
import main.NoticeFunction;
import app.viewmodel.NoticeJob;
import main.UpdateFunction;

public final class MainActivity extends BaseActivity {
   /**
    * Resolved on first read from the activity's ViewModelStore, so later calls return the same
    * MainViewModel, which outlives recreation of the activity while its store is kept.
    */
   public final ViewModelLazy viewModel;
   /**
    * Holds 1 until init reads the installed version code, or 122 if that read fails.
    */
   public int versionCode = 1;
   /**
    * Set in init from the binding; ItemClickHandler reads it and throws while it is still null.
    */
   public ViewPager2 viewPager;
   /**
    * Lazily built GameClassAdapter, first read in init when it is attached to the recycler view.
    */
   public final Lazy adapter;

   public final MainViewModel getViewModel() {
      return (MainViewModel)this.viewModel.getValue();
   }

   @Override
   public final void init() {
      // Observers use this activity as lifecycle owner, so results are delivered only while it is
      // at least started, and the observers are dropped when it is destroyed.
      this.getViewModel().updateResult.observe(this, new ObserverWrapper(new UpdateFunction(this), 0));
      this.getViewModel().noticeResult.observe(this, new ObserverWrapper(0, new NoticeFunction(this)));
      this.getViewModel().gameClassifyResult.observe(this, new ObserverWrapper(new GameListFunction(this), 0));
      ((ActivityMainBinding)this.getBinding()).btnUserInfo.setOnClickListener(new NavigateClickListener(this, 0));
      ((ActivityMainBinding)this.getBinding()).btnWithdrawalRecord.setOnClickListener(new ActionClickListener(this, 0));
      ((ActivityMainBinding)this.getBinding()).btnMyIncome.setOnClickListener(new ClickHandler(1, this));
      ((ActivityMainBinding)this.getBinding()).btnMyTeam.setOnClickListener(new TeamClickListener(this, 1));
      ((ActivityMainBinding)this.getBinding()).btnSearch.setOnClickListener(new TargetClickListener(1, this));
      ((ActivityMainBinding)this.getBinding()).btnStudy.setOnClickListener(new NavigateClickListener(this, 1));
      ((ActivityMainBinding)this.getBinding()).btnService.setOnClickListener(new ActionClickListener(this, 1));
      ((ActivityMainBinding)this.getBinding()).recyclerView.setAdapter((GameClassAdapter)this.adapter.getValue());
      ViewPager2 pager = ((ActivityMainBinding)this.getBinding()).pager;
      Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
      this.viewPager = pager;
      // Swiping is turned off, so pages change only through category clicks handled by
      // ItemClickHandler.
      pager.setUserInputEnabled(false);

      // Restart each request, cancelling one that is still running
      MainViewModel updateModel = this.getViewModel();
      // Jobs are stored on the view model, so a job left by an earlier instance of this activity
      // is found here and cancelled before a new one replaces it; without this step, recreating
      // the activity would run the same request twice.
      Job updateJob = updateModel.updateJob;
      if (updateJob != null) {
         updateJob.cancel(null);
      }

      // Launched in the view model's scope, so the request is cancelled when the view model is
      // cleared rather than when this activity is destroyed.
      updateModel.updateJob = BuildersKt.launch(ViewModelKt.getViewModelScope(updateModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CheckAppUpdateJob(updateModel).invoke(continuation));
      MainViewModel noticeModel = this.getViewModel();
      Job noticeJob = noticeModel.noticeJob;
      if (noticeJob != null) {
         noticeJob.cancel(null);
      }

      noticeModel.noticeJob = BuildersKt.launch(ViewModelKt.getViewModelScope(noticeModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NoticeJob(noticeModel).invoke(continuation));
      MainViewModel classifyModel = this.getViewModel();
      Job gameClassifyJob = classifyModel.gameClassifyJob;
      if (gameClassifyJob != null) {
         gameClassifyJob.cancel(null);
      }

      classifyModel.gameClassifyJob = BuildersKt.launch(ViewModelKt.getViewModelScope(classifyModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GameClassifyListJob(classifyModel).invoke(continuation));

      // Falls back to 122 when the installed version code cannot be read
      if (Build.VERSION.SDK_INT < 28) {
         PackageManager packageManager = this.getPackageManager();

         int versionCode;
         resolved: {
            found: {
               try {
                  versionCode = packageManager.getPackageInfo(this.getPackageName(), 0).versionCode;
                  // On success this leaves the inner labelled block and skips the fallback below,
                  // so versionCode keeps the value read.
                  break found;
               } catch (Throwable e) {
                  // Any Throwable, including a missing package, is caught, and with logging turned
                  // off by GameBoxApp it is swallowed without output.
                  if (BuildConfig.loggingEnabled) {
                     Log.e("Sunday", "\u83b7\u53d6\u7248\u672c\u53f7\u51fa\u951911", e);
                  }
               }

               versionCode = 122;
               break resolved;
            }
         }

         this.versionCode = versionCode;
      } else {
         PackageManager packageManager = this.getPackageManager();

         int versionCode;
         resolved: {
            found: {
               try {
                  // The long version code is narrowed to int, keeping only its low 32 bits.
                  versionCode = (int)packageManager.getPackageInfo(this.getPackageName(), 0).getLongVersionCode();
                  break found;
               } catch (Throwable e) {
                  if (BuildConfig.loggingEnabled) {
                     Log.e("Sunday", "\u83b7\u53d6\u7248\u672c\u53f7\u51fa\u951922", e);
                  }
               }

               versionCode = 122;
               break resolved;
            }
         }

         this.versionCode = versionCode;
      }

   }

   @Override
   public final ViewBinding createBinding() {
      // Inflated without a parent, and the root must be a LinearLayoutCompat for the cast when the
      // binding is built.
      View view = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
      // id always holds the ID being looked up, so when a lookup returns null the exception names
      // that view. For example, if btn_search is missing, checking stops there and the message
      // names btn_search.
      int id = R.id.btn_my_income;
      View btnMyIncome = ViewBindings.findChildViewById(view, R.id.btn_my_income);
      if (btnMyIncome != null) {
         id = R.id.btn_my_team;
         View btnMyTeam = ViewBindings.findChildViewById(view, R.id.btn_my_team);
         if (btnMyTeam != null) {
            id = R.id.btn_search;
            TextView btnSearch = (TextView)ViewBindings.findChildViewById(view, R.id.btn_search);
            if (btnSearch != null) {
               id = R.id.btn_service;
               View btnService = ViewBindings.findChildViewById(view, R.id.btn_service);
               if (btnService != null) {
                  id = R.id.btn_study;
                  View btnStudy = ViewBindings.findChildViewById(view, R.id.btn_study);
                  if (btnStudy != null) {
                     id = R.id.btn_user_info;
                     View btnUserInfo = ViewBindings.findChildViewById(view, R.id.btn_user_info);
                     if (btnUserInfo != null) {
                        id = R.id.btn_withdrawal_record;
                        View btnWithdrawalRecord = ViewBindings.findChildViewById(view, R.id.btn_withdrawal_record);
                        if (btnWithdrawalRecord != null) {
                           id = R.id.line_1;
                           // line_1 must exist but is not kept in the binding.
                           if (ViewBindings.findChildViewById(view, R.id.line_1) != null) {
                              id = R.id.pager;
                              ViewPager2 pager = (ViewPager2)ViewBindings.findChildViewById(view, R.id.pager);
                              if (pager != null) {
                                 id = R.id.recycler_view;
                                 RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_view);
                                 if (recyclerView != null) {
                                    id = R.id.tv_notice;
                                    FreeTextView tvNotice = (FreeTextView)ViewBindings.findChildViewById(view, R.id.tv_notice);
                                    if (tvNotice != null) {
                                       return new ActivityMainBinding((LinearLayoutCompat)view, btnMyIncome, btnMyTeam, btnSearch,
                                               btnService, btnStudy, btnUserInfo, btnWithdrawalRecord, pager, recyclerView, tvNotice);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      // Thrown as a NullPointerException carrying the resource name of the first missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public MainActivity() {
      // No lookup happens here: the three producers run only when getViewModel first reads the
      // value, which must come after the activity is attached.
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));

      // Creates the category adapter on first use
      final class AdapterProvider extends Lambda implements Function0 {
         public AdapterProvider() {
            super(0);
         }

         @Override
         public final Object invoke() {
            // Every adapter click runs ItemClickHandler, which moves this activity's pager.
            return new GameClassAdapter(new ItemClickHandler(MainActivity.this));
         }
      }

      // Kotlin's default lazy is synchronized, so the adapter is built once even if it is read
      // from several threads.
      this.adapter = LazyKt.lazy(new AdapterProvider());
   }

   public static final class Launcher {
      public static void start(BaseActivity context) {
         // Throws if context is null.
         Intrinsics.checkNotNullParameter(context, "context");
         Intent intent = new Intent(context, MainActivity.class);
         // Start over with a fresh back stack
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
         // Attaches custom enter and exit animations from the slide_in_right and slide_out_left
         // resources.
         Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle();
         // toBundle may return null, and checkNotNull throws in that case instead of starting
         // without options.
         Intrinsics.checkNotNull(bundle);
         context.startActivity(intent, bundle);
      }
   }
}
