/*
 * Handles one cloud-messaging broadcast for a receiver and reports a result code back through the
 * broadcast's pending result. A wrapped intent is unwrapped: its embedded pending intent is fired,
 * and a notification-dismiss action is handed to the receiver with result -1. Otherwise a message
 * built from the raw intent is acknowledged on a shared single-thread executor while the receiver
 * processes the same message. The pending result is finished in every path, including exceptions.
 */
package app.cloudmessage;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.CloudMessagingReceiver;

import io.socket.client.o000oOoO_2;

import java.lang.ref.SoftReference;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import concurrent.NamedThreadFactory;

public final class CloudMessageHandlerTask implements Runnable {
    public final BroadcastReceiver.PendingResult pendingResult;
    public final CloudMessagingReceiver receiver;
    public final Intent intent;
    public final Context context;
    public final boolean isOrderedBroadcast;

    public CloudMessageHandlerTask(CloudMessagingReceiver receiver, Intent intent, Context context, boolean isOrderedBroadcast, BroadcastReceiver.PendingResult result) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
        this.isOrderedBroadcast = isOrderedBroadcast;
        this.pendingResult = result;
    }

    @Override
    public final void run() {
        CloudMessagingReceiver cloudMessagingReceiver = receiver;
        Intent intent = this.intent;
        Context context = this.context;
        boolean isOrderedBroadcast = this.isOrderedBroadcast;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        // Default result code. It stays 500 when no branch changes it, e.g. for a wrapped intent
        // whose action is not a dismiss, or an intent with no extras.
        int i = 500;
        Intent intent2 = null;
        try {
            Parcelable parcelable = intent.getParcelableExtra("wrapped_intent");
            if (parcelable instanceof Intent) {
                intent2 = (Intent) parcelable;
            }
            if (intent2 != null) {
                // A cancelled pending intent is caught and ignored, so the dismiss check below
                // still runs.
                PendingIntent pendingIntent = (PendingIntent) intent2.getParcelableExtra("pending_intent");
                if (pendingIntent != null) {
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException unused) {
                    }
                }
                Bundle extras = intent2.getExtras();
                if (extras != null) {
                    // The pending intent is stripped so the extras handed to the receiver hold
                    // only message data; missing extras become an empty bundle rather than null.
                    extras.remove("pending_intent");
                } else {
                    extras = new Bundle();
                }
                // Only the dismiss action reaches the receiver on this path, and it sets the
                // result to -1.
                if (Objects.equals(intent2.getAction(), "com.google.firebase.messaging.NOTIFICATION_DISMISS")) {
                    cloudMessagingReceiver.OooO0O0(extras);
                    i = -1;
                }
            } else if (intent.getExtras() != null) {
                CloudMessage cloudMessage = new CloudMessage(intent);
                CountDownLatch countDownLatch = new CountDownLatch(1);
                Executor executor = null;
                // The executor is cached on the class behind a soft reference, so it may be
                // reclaimed and is rebuilt lazily; holding the class lock keeps two threads from
                // each creating one.
                synchronized (CloudMessagingReceiver.class) {
                    SoftReference softReference = CloudMessagingReceiver.OooO0O0;
                    if (softReference != null) {
                        executor = (Executor) softReference.get();
                    }
                    if (executor == null) {
                        NamedThreadFactory threadFactory = new NamedThreadFactory("pscm-ack-executor");
                        // One thread and an unbounded queue run acknowledgements in order; with
                        // core timeout allowed, the idle thread ends after 60 seconds.
                        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
                        threadPoolExecutor.allowCoreThreadTimeOut(true);
                        executor = Executors.unconfigurableExecutorService(threadPoolExecutor);
                        CloudMessagingReceiver.OooO0O0 = new SoftReference(executor);
                    }
                }
                // The acknowledgement starts before the receiver handles the message, so the two
                // overlap.
                executor.execute(new o000oOoO_2(context, cloudMessage, countDownLatch));
                i = cloudMessagingReceiver.OooO00o(context, cloudMessage);
                try {
                    // Waits at most one second (1000 ms) for the acknowledgement; after the
                    // timeout the task carries on.
                    countDownLatch.await(TimeUnit.SECONDS.toMillis(1L), TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    "Message ack failed: ".concat(e.toString());
                }
            }
            // Only an ordered broadcast with a pending result gets a result code; other cases
            // return here, and the finally block still runs.
            if (!isOrderedBroadcast || pendingResult == null) {
                return;
            }
            pendingResult.setResultCode(i);
        } finally {
            // Finishing releases the broadcast and runs after a normal return or an exception.
            if (pendingResult != null) {
                pendingResult.finish();
            }
        }
    }
}
