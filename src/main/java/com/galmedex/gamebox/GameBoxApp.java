/*
 * Application entry point that turns logging off in onCreate and keeps a process-wide static
 * reference to itself. It also acts as Coil's image-loader factory: Coil asks newImageLoader for
 * the shared loader, which gets a crossfade transition and an error drawable.
 */
package com.galmedex.gamebox;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import config.BuildConfig;

import coil.ImageLoader;
import coil.transition.CrossfadeTransition;
import coil.ImageLoaderFactory;

public final class GameBoxApp extends Application implements ImageLoaderFactory {
   @SuppressLint("StaticFieldLeak")
   public static Context appContext;

   @Override
   public final void onCreate() {
      super.onCreate();
      // Set before any activity runs, so code that checks this flag, such as the version lookup in
      // MainActivity, logs nothing.
      BuildConfig.loggingEnabled = false;
      // Static reference to the application object, which lives as long as the process, so holding
      // it keeps no activity alive.
      appContext = this;
   }

   @Override
   public final ImageLoader newImageLoader() {
      ImageLoader.Builder builder = new ImageLoader.Builder(this);
      CrossfadeTransition.Factory crossfade = new CrossfadeTransition.Factory(100);
      // Every image fades in over 100 ms.
      builder.transitionFactory(crossfade);
      // Rounded drawable shown when an image request fails
      Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.shape_4dp);
      // mutate gives this loader its own drawable state, so changes to it do not spread to other
      // users of the same resource.
      builder.error(drawable.mutate());
      return builder.build();
   }
}
