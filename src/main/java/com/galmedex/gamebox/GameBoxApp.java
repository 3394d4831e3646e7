package com.galmedex.gamebox;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import cache.MemoryCacheSettings;

import config.BuildConfig;

import image.ImageLoader;
import image.ImageLoaderConfig;
import image.ImageLoaderFactory;

import request.ImageLoaderDefaults;

import res.DrawableUtil;

public final class GameBoxApp extends Application implements ImageLoaderFactory {
   @SuppressLint("StaticFieldLeak")
   public static Context appContext;

   @Override
   public final void onCreate() {
      super.onCreate();
      // Turned off at startup, so log calls guarded by this flag, such as those in MainActivity,
      // stay silent.
      BuildConfig.loggingEnabled = false;
      // Holds the Application, which lives as long as the process, so the static field outlives no
      // screen.
      appContext = this;
   }

   @Override
   public final ImageLoader newImageLoader() {
      ImageLoaderConfig.Builder builder = new ImageLoaderConfig.Builder(this);
      MemoryCacheSettings.Limits limits = new MemoryCacheSettings.Limits(100, 2);
      // Each copy result is assigned back, so the placeholder step below builds on these cache
      // limits.
      builder.options = ImageLoaderDefaults.copy(builder.options, limits, null, 32751);
      // Rounded placeholder drawable for every image request
      Drawable drawable = DrawableUtil.getDrawable(R.drawable.shape_4dp, builder.context);
      // mutate() gives this drawable its own state, apart from other drawables loaded from the
      // same resource.
      builder.options = ImageLoaderDefaults.copy(builder.options, null, drawable.mutate(), 31743);
      return builder.build();
   }
}
