package app.cache.key;

import s1.k_2;

/**
 * Turns an input into the string under which its cached result is stored and looked up.
 */
public interface CacheKeyer<T> {

    String generateKey(T input, k_2 options);
}
