package config;

/** The app's one log switch; GameBoxApp sets it at startup. */
public final class BuildConfig {
    public static boolean loggingEnabled;
}
