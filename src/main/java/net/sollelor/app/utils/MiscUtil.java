/*
 * Static helpers around one shared MMKV store, plus Firebase event logging. init must run first:
 * it sets up MMKV in the app's files directory, opens the store, gets the analytics instance and
 * initializes RffrHelper. While the store is not open, the getters return their defaults and the
 * put and remove methods do nothing. rFA has no such guard and needs init to have set the
 * analytics instance. Base64 and random-string helpers sit alongside.
 */
package net.sollelor.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Keep;

import recover.RecoverHandler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

import java.util.EnumMap;
import java.util.Random;

import net.sollelor.app.RffrHelper;

import storage.StoreMigrator;

@Keep
public class MiscUtil {
    static MMKV _mmkv;
    static FirebaseAnalytics sFirebaseAnalytics;

    public static long getLong(String key, long defaultVal) {
        // The null check returns the default before init, or after both attempts to open the store
        // have failed.
        return _mmkv == null ? defaultVal : _mmkv.decodeLong(key, defaultVal);
    }

    public static String getString(String key, String defaultVal) {
        return _mmkv == null ? defaultVal : _mmkv.getString(key, defaultVal);
    }

    @Keep
    public static void init(Context ctx) {
        initMmkv(ctx);
        sFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx);

        RffrHelper.init(ctx, 23072101);
    }

    @Keep
    private static void initMmkv(Context ctx) {
        EnumMap<MMKVRecoverStrategic, Integer> recoverIndex = MMKV.recoverIndex;
        // The first setup passes no handler. If opening the store throws, MMKV is set up again
        // with a RecoverHandler and the open is retried once.
        MMKV.initialize(ctx, ctx.getFilesDir().getAbsolutePath() + "", null, MMKVLogLevel.LevelInfo);
        try {
            initSp();
        } catch (Throwable throwable) {
            // A second failure is swallowed, leaving _mmkv null, so the getters fall back to
            // defaults and the setters do nothing.
            try {
                RecoverHandler handler = new RecoverHandler(ctx, 4);
                MMKV.initialize(ctx, ctx.getFilesDir().getAbsolutePath() + "", handler, MMKVLogLevel.LevelInfo);
                initSp();
            } catch (Throwable ignore) {
            }

        }
    }

    @Keep
    private static void initSp() {
        // Both arguments to mmkvWithID come from try__2.native__3.
        _mmkv = MMKV.mmkvWithID(com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}),
                com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}));
    }

    private static void reinit(Context ctx, String oldKey) {
        // StoreMigrator moves existing data for oldKey first, then the store is reopened so _mmkv
        // is opened after the migration.
        StoreMigrator migrator = new StoreMigrator();
        migrator.migrate(ctx, oldKey);
        initSp();
    }

    public static void putLong(String key, long value) {
        if (_mmkv == null) {
            return;
        }
        _mmkv.putLong(key, value);
    }

    public static void putString(String key, String value) {
        if (_mmkv == null) {
            return;
        }
        _mmkv.putString(key, value);
    }

    /**
     * Logs an analytics event named by a prefix from try__2.native__3 followed by name. l is read
     * as alternating key and value pairs. Example: rFA("x", "a", 1, "b", null, "c") puts the int
     * a=1, skips b because its value is null, and drops the trailing c because it has no value.
     */
    @Keep
    public static void rFA(String name, Object... l) {
        Bundle map = new Bundle();
        for (int i = 0; i < l.length; i += 2) {
            String key = l[i].toString();
            // A trailing key without a value ends the loop.
            if (i + 1 >= l.length) {
                break;
            }
            Object val = l[i + 1];
            if (val == null) {
                continue;
            }
            String valStr;
            if (val instanceof String) {
                map.putString(key, (String) val);
            } else if (val instanceof Integer) {
                map.putInt(key, (int) val);
            } else if (val instanceof Long) {
                map.putLong(key, (long) val);
            } else if (val instanceof Boolean) {
                map.putBoolean(key, (boolean) val);
            } else if (val instanceof Float) {
                map.putFloat(key, (float) val);
            } else if (val instanceof Double) {
                map.putDouble(key, (double) val);
            } else {
                // Any other type is stored as its toString text.
                valStr = val.toString();
                map.putString(key, valStr);
            }
        }
        sFirebaseAnalytics.logEvent(com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}) + name, map);
    }

    public static String encodeBase64(byte[] data) {
        // NO_WRAP | NO_PADDING gives a single line without trailing '=' characters. decodeBase64
        // uses the same flags, so the two round-trip.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    public static String randomString(int len) {
        Random randGen = new Random();
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Each position is a letter or a digit with equal odds. A letter adds 0 to 25 to base
            // 65 (upper case) or base 97 (lower case), so every character is A-Z, a-z or 0-9. A
            // len of 0 or less gives an empty string.
            boolean isChar = (randGen.nextInt(2) % 2 == 0);
            if (isChar) {
                int choice = randGen.nextInt(2) % 2 == 0 ? 65 : 97;
                stringBuffer.append((char) (choice + randGen.nextInt(26)));
            } else {
                stringBuffer.append(Integer.toString(randGen.nextInt(10)));
            }
        }
        return stringBuffer.toString();
    }

    public static void remove(String key) {
        if (_mmkv == null) {
            return;
        }
        _mmkv.remove(key);
    }

    public static void reinitMmkv(Context ctx) {
        // Runs reinit with an empty string as the old key.
        reinit(ctx, "");
    }

    public static MMKV kv() {
        // Returns null when the store never opened.
        return _mmkv;
    }
}
