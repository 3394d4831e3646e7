package app.cache.key;

import coil.key.Keyer;
import coil.request.Options;

/**
 * Turns an input into the string under which its cached result is stored and looked up.
 */
public interface CacheKeyer<T> extends Keyer<T> {

    String generateKey(T input, Options options);

    /** Coil asks for the key through this. */
    @Override
    default String key(T input, Options options) {
        return generateKey(input, options);
    }
}
