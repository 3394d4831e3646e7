package app.cache.key;

import android.content.res.Configuration;
import android.net.Uri;

import b6.j_2;

import s1.k_2;

public final class UriCacheKeyer implements CacheKeyer<Uri> {
    @Override
    public String generateKey(Uri uri, k_2 options) {
        // Only android.resource URIs get a suffix, so night and day variants get separate keys,
        // e.g. "-32" for night and "-16" for day.
        if (j_2.a(uri.getScheme(), "android.resource")) {
            String uriString = String.valueOf(uri);
            Configuration configuration = options.a.getResources().getConfiguration();
            // Resource URIs also depend on the night mode bits of the UI mode.
            return uriString + '-' + (configuration.uiMode & 0x30);
        } else {
            return uri.toString();
        }
    }
}
