package util;

import android.content.Context;

import com.galmedex.gamebox.GameBoxApp;

/** The app's saved strings (the account and password of the last login or registration). */
public final class Prefs {
    private static final String NAME = "gamebox";

    /** The saved value, or "" when none is saved. */
    public static String getString(String key) {
        return GameBoxApp.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(String key, String value) {
        GameBoxApp.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
