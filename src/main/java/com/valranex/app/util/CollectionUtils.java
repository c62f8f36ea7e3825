/*
 * Returns a new empty HashMap, typed by the caller's assignment.
 */
package com.valranex.app.util;

import java.util.HashMap;
import java.util.Map;

public class CollectionUtils {
    public static <K, V> Map<K, V> newMap() {
        return new HashMap<>();
    }
}
