/*
 * Builds Coil cache keys for URIs. android.resource URIs get the night-mode bits of the current
 * configuration appended, so day and night variants are cached apart; every other URI is keyed on
 * its string form.
 */
package app.cache.key;

import android.content.res.Configuration;
import android.net.Uri;

import coil.request.Options;

import kotlin.jvm.internal.Intrinsics;

public final class UriCacheKeyer implements CacheKeyer<Uri> {
    @Override
    public String generateKey(Uri uri, Options options) {
        // areEqual compares null-safely, so a URI without a scheme falls through to the plain
        // string key.
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            String uriString = String.valueOf(uri);
            Configuration configuration = options.getContext().getResources().getConfiguration();
            // Resource URIs also depend on the night mode bits of the UI mode.
            return uriString + '-' + (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } else {
            return uri.toString();
        }
    }
}
