package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Stand-in for MMKV (its native library does not load on the JVM): a key-value store kept in one file,
 * mmkv.default, under the folder given to initialize, with MMKV's semantics for the members the app calls:
 * a null value removes the key, a value read as another type gives the default.
 */
public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The context and log level are ignored in this stub, whereas real MMKV loads its native
     * library and sets its log level here.
     */
    public static String initialize(Context context, String root, MMKVLogLevel logLevel) {
        rootDir = root;
        new File(root).mkdirs();
        synchronized (MMKV.class) {
            defaultInstance = null;
        }
        return root;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    private synchronized boolean put(String key, String typed) {
        if (key == null) return false;
        if (typed == null) values.remove(key); else values.setProperty(key, typed);
        // Every put rewrites the whole file in this stub, unlike real MMKV, which appends to a
        // memory-mapped file; an IOException here returns false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    private synchronized String get(String key, String type) {
        if (key == null) return null;
        String typed = values.getProperty(key);
        return typed != null && typed.startsWith(type) ? typed.substring(type.length()) : null;
    }

    public boolean encode(String key, String value) {
        return put(key, value == null ? null : "s:" + value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b:" + value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, "p:" + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key, "s:");
        return value != null ? value : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key, "b:");
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String value = get(key, "p:");
        if (value == null) return null;
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // written as another Parcelable: the default, as for the other types
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public MMKV remove(String key) {
        put(key, null);
        return this;
    }
}
