/*
 * Holds one OkHttp response and re-emits events to the listeners registered on this emitter.
 */
package http;

import io.socket.emitter.Emitter;

import okhttp3.Response;

/**
 * One polling HTTP request: MessagingLock (as its OkHttp callback) stores the response here and
 * reports each outcome as an event to the listeners.
 */
public class ResponseHandler extends Emitter {
    public Response response;

    /**
     * Passes the event name and arguments to emit unchanged, which calls that event's listeners on
     * the current thread.
     */
    public void report(String event, Object... args) {
        emit(event, args);
    }
}
