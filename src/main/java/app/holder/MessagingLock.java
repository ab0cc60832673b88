/*
 * One final class serves several unrelated roles, and each role depends on the runtime type of its
 * delegate. The roles are a Glide transcoder that wraps bitmaps with Resources, task listeners
 * that release a CountDownLatch, an OkHttp callback that forwards results to a ResponseHandler, a
 * bounded PoolEntry pool, a set holder, a SharedPreferences store and a Provider. Constructors
 * choose the delegate, either from kind or by taking it as given. Methods cast the delegate
 * without checking, so calling one whose cast does not match the delegate throws
 * ClassCastException. Pool and set access lock on the delegate itself, while preference clearing
 * locks on this object.
 */
package app.holder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import pool.PoolEntry;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.Resource;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import app.tasks.CancelListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.TaskCompletionSource;

import http.ResponseHandler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import javax.inject.Provider;

import certificates.CertificateStore;

// Shared implementation whose role, and the type of delegate, is chosen by kind.
public final class MessagingLock implements ResourceTranscoder, Factory, OnSuccessListener, OnFailureListener, CancelListener, Callback {
    public static volatile MessagingLock instance;
    /**
     * Backing object shared by every method; each method casts it to the type its role needs.
     */
    public final Object delegate;
    /**
     * Read by onCanceled (10) and get (5), and used by the int constructors to pick the delegate.
     */
    public final int kind;

    /**
     * Stores the delegate as given, with no check that it suits kind.
     */
    public MessagingLock(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        Resources resources = (Resources) delegate;
        // A null resource yields null instead of a drawable wrapper.
        return resource == null ? null : LazyBitmapDrawableResource.obtain(resources, resource);
    }

    /**
     * For any kind other than 10, the delegate is a latch, so cancellation, failure and success
     * each release it and a waiter wakes on any outcome.
     */
    @Override
    public void onCanceled() {
        // Kind 10 is a completion source's cancellation listener: its task ends canceled.
        if (kind == 10) {
            ((TaskCompletionSource) delegate).task.setCanceled();
            return;
        }
        ((CountDownLatch) delegate).countDown();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) delegate).countDown();
    }

    /**
     * Synchronized on this, the same monitor the preferences constructor uses when it checks for
     * emptiness; commit() writes synchronously before returning.
     */
    public synchronized void clearAll() {
        ((SharedPreferences) delegate).edit().clear().commit();
    }

    /**
     * Polls under the deque's own monitor, like recycle, so concurrent callers never get the same
     * entry; an empty pool gives a new PoolEntry rather than null.
     */
    public PoolEntry acquire() {
        PoolEntry poolEntry;
        synchronized (((ArrayDeque) delegate)) {
            poolEntry = (PoolEntry) ((ArrayDeque) delegate).poll();
        }
        return poolEntry == null ? new PoolEntry() : poolEntry;
    }

    /**
     * The lock covers only the wrapping, and the result is a live read-only view, so later
     * iteration sees concurrent changes without holding the lock.
     */
    public Set getItems() {
        synchronized (((HashSet) delegate)) {
            return Collections.unmodifiableSet((HashSet) delegate);
        }
    }

    /**
     * The pool is capped at 10: with 10 entries held, the offered entry is dropped, and after one
     * acquire (9 held) the next recycle keeps it.
     */
    public void recycle(PoolEntry poolEntry) {
        synchronized (((ArrayDeque) delegate)) {
            if (((ArrayDeque) delegate).size() < 10) {
                ((ArrayDeque) delegate).offer(poolEntry);
            }
        }
    }

    @Override
    public Object get() {
        // Kind 5 returns the delegate unchanged; any other kind treats it as a Provider of Context
        // and builds a new schema manager on every call, using a fixed database name and schema
        // version.
        switch (kind) {
            case 5: {
                return delegate;
            }
            default: {
                return SchemaManager_Factory.newInstance((Context) ((Provider) delegate).get(), "com.google.android.datatransport.events", EventStoreModule_SchemaVersionFactory.schemaVersion());
            }
        }
    }

    /**
     * Transport failures such as timeouts or refused connections arrive here and are reported as
     * "error".
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((ResponseHandler) delegate).report("error", e);
    }

    /**
     * The response is stored on the handler before any report, so listeners can read it; headers
     * are always reported first, then either data and success or a single error.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((ResponseHandler) delegate).response = response;
        ((ResponseHandler) delegate).report("responseHeaders", response.headers().toMultimap());

        try {
            // Only 2xx codes count as success; a 404 is reported as an IOException whose message
            // is "404".
            if (response.isSuccessful()) {
                ResponseBody responseBody = ((ResponseHandler) delegate).response.body();

                try {
                    ((ResponseHandler) delegate).report("data", responseBody.string());
                    ((ResponseHandler) delegate).report("success");
                } catch (IOException e) {
                    ((ResponseHandler) delegate).report("error", e);
                }
            } else {
                ((ResponseHandler) delegate).report("error", new IOException(Integer.toString(response.code())));
            }
        } finally {
            // Runs on every path, including after the body is read or reading fails, so the
            // connection is always released.
            response.close();
        }
    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) delegate).countDown();
    }

    /**
     * Kind 2 makes an empty pool, kind 9 a latch of count 1 that the first countDown opens, and
     * any other kind a HashSet.
     */
    public MessagingLock(int i) {
        kind = i;
        switch (i) {
            case 2: {
                delegate = new ArrayDeque();
                break;
            }
            case 9: {
                delegate = new CountDownLatch(1);
                break;
            }
            default: {
                delegate = new HashSet();
            }
        }
    }

    /**
     * Kind 8 opens the preferences store and checks a marker file; any other kind builds a
     * CertificateStore.
     */
    public MessagingLock(Context context, int i) {
        kind = i;
        switch (i) {
            case 8: {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                delegate = sharedPreferences;

                // The no-backup directory is excluded from Android backups, so preferences found
                // without the marker are cleared when the marker is first created.
                File file = ContextCompat.getNoBackupFilesDir(context);
                File file2 = new File(file, "com.google.android.gms.appid-no-backup");
                if (!file2.exists()) {
                    try {
                        if (file2.createNewFile()) {
                            boolean empty;
                            // Reads under the same monitor as clearAll.
                            synchronized (this) {
                                empty = sharedPreferences.getAll().isEmpty();
                            }
                            if (!empty) {
                                clearAll();
                            }
                        }
                    } catch (IOException e) {
                        // A failure to create the marker is swallowed and leaves the preferences
                        // untouched; level 3 is Log.DEBUG.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            e.getMessage();
                        }
                    }
                }

                break;
            }
            default: {
                delegate = new CertificateStore(context, false);
            }
        }
    }

    /**
     * Always sets kind 6 and makes the field accessible up front, so later reflective access skips
     * Java's access checks.
     */
    public MessagingLock(Field field) {
        kind = 6;
        delegate = field;
        field.setAccessible(true);
    }
}
