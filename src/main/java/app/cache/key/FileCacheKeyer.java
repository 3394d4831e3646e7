/*
 * Builds Coil cache keys for files from their path, optionally followed by the last-modified time,
 * so an edited file gets a new key.
 */
package app.cache.key;

import java.io.File;

import coil.request.Options;

public final class FileCacheKeyer implements CacheKeyer<File> {
    public final boolean includeModifiedTime;

    public FileCacheKeyer(boolean includeModifiedTime) {
        this.includeModifiedTime = includeModifiedTime;
    }

    @Override
    public String generateKey(File file, Options options) {
        // Example: path /a/b.png modified at 1000 gives "/a/b.png:1000"; a missing file reports
        // lastModified 0, giving "/a/b.png:0".
        return this.includeModifiedTime ? file.getPath() + ':' + file.lastModified() : file.getPath();
    }
}
