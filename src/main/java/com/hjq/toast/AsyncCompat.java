/*
 * Static one-line wrappers over standard library and AndroidX calls: ordered iterator
 * spliterators, sequential streams, completion-stage handlers, normal or exceptional future
 * completion and animated seek bar progress, with no shared state.
 */
package com.hjq.toast;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiFunction;
import java.util.function.Supplier;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class AsyncCompat {

    public static Spliterator spliteratorOf(Iterator it) {
        // No size estimate is given, and ORDERED keeps the iterator's encounter order.
        return Spliterators.spliteratorUnknownSize(it, Spliterator.ORDERED);
    }

    public static Stream streamOf(Supplier it) {
        // The supplier is queried only once a terminal operation starts; false makes the stream
        // sequential.
        return StreamSupport.stream(it, Spliterator.ORDERED, false);
    }

    public static void handleWith(CompletionStage stage, BiFunction handler) {
        // The stage returned by handle is not passed back.
        stage.handle(handler);
    }

    public static void completeFuture(CompletableFuture future, Object value) {
        // Has no effect if the future is already completed.
        future.complete(value);
    }

    public static void setProgressAnimated(AppCompatSeekBar bar, int value) {
        bar.setProgress(value, true);
    }

    public static void failFuture(CompletableFuture future, Throwable ex) {
        future.completeExceptionally(ex);
    }

    public static void handleStage(CompletionStage stage, BiFunction fn) {
        stage.handle(fn);
    }

}
