// Stand-in for MMKV (a native key-value store that cannot load on the JVM): an in-memory store per id that keeps what is put
// for the life of the process, with the members the app calls. A value read as another type than it was stored as gives the
// default.
package com.tencent.mmkv;

import android.content.Context;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class MMKV {
    public static EnumMap<MMKVRecoverStrategic, Integer> recoverIndex = new EnumMap<>(MMKVRecoverStrategic.class);

    private static final Map<String, MMKV> STORES = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    public static String initialize(Context context, String rootDir, Object libLoader, MMKVLogLevel logLevel) {
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String id, String cryptKey) {
        MMKV store = STORES.get(id);
        if (store == null) {
            store = new MMKV();
            STORES.put(id, store);
        }
        return store;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public synchronized String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized void putLong(String key, long value) {
        values.put(key, value);
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }
}
