/*
 * Opens the next screen for a tapped balance row: the row's UserBalanceBean is written to JSON
 * with Gson, then the activity's type picks the target. Type 1 opens IncomeActivity with that JSON
 * under balance_info; any other type opens WithdrawalRecordActivity with the bean's app mark and
 * platform. Both screens slide in from the right.
 */
package com.galmedex.gamebox.playedapp;

import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.galmedex.gamebox.R;
import com.galmedex.gamebox.bean.UserBalanceBean;
import com.galmedex.gamebox.income.IncomeActivity;
import com.galmedex.gamebox.withdrawal.record.WithdrawalRecordActivity;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;

import kotlin.Unit;

import androidx.core.app.ActivityOptionsCompat;

public final class BalanceClickHandler extends FunctionReferenceImpl implements Function1 {
  public BalanceClickHandler(PlayedAppActivity playedAppActivity) {
    // Arity 1 with the activity as bound receiver; the name and signature describe this reference,
    // while the work is all done in invoke.
    super(1, playedAppActivity, PlayedAppActivity.class, "onItemClick", "onItemClick(Lcom/galmedex/gamebox/bean/UserBalanceBean;)V", 0);
  }

  @Override
  public final Object invoke(Object item) {
    UserBalanceBean bean = (UserBalanceBean) item;
    Intrinsics.checkNotNullParameter(bean, "p0");
    PlayedAppActivity activity = (PlayedAppActivity) receiver;
    Gson gson = new Gson();
    StringWriter writer = new StringWriter();
    // The writer's checked IOException is rethrown as Gson's unchecked JsonIOException.
    try {
      gson.toJson(bean, UserBalanceBean.class, gson.newJsonWriter(writer));
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
    String info = writer.toString();
    // type is read at click time, so it holds what init took from key_type; for example, key_type
    // 2 sends the row to the withdrawal record screen.
    if (activity.type == 1) {
      Intrinsics.checkNotNullParameter(info, "incomeInfo");
      Intent intent = new Intent(activity, IncomeActivity.class);
      intent.putExtra("balance_info", info);
      Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle();
      Intrinsics.checkNotNull(bundle);
      activity.startActivity(intent, bundle);
    } else {
      String appMark = bean.getAppmark();
      String platform = bean.getPlatform();
      // A bean with a null app mark or platform fails here, before any activity starts.
      Intrinsics.checkNotNullParameter(appMark, "appMark");
      Intrinsics.checkNotNullParameter(platform, "platform");
      Intent intent = new Intent(activity, WithdrawalRecordActivity.class);
      intent.putExtra("app_mark", appMark);
      intent.putExtra("key_platform_type", platform);
      Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle();
      Intrinsics.checkNotNull(bundle);
      activity.startActivity(intent, bundle);
    }

    return Unit.INSTANCE;
  }
}
