/*
 * A Runnable whose constructor sets a mode tag, and run branches on that tag. In mode 0 it takes a
 * socket, event arguments and an event name, removes a trailing Ack from the arguments and posts
 * all four to SingleThreadRunner. In mode 1 it takes a context, a cloud message and a latch. If
 * the message's intent has a message id, it enqueues a TaskRequest and adds a listener that holds
 * the latch. The three untyped fields hold different things in each mode.
 */
package io.socket.client

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.cloudmessage.SimpleExecutor
import app.cloudmessage.TaskManager
import app.cloudmessage.TaskRequest
import app.exec.SingleThreadRunner
import app.tasks.TaskImpl
import com.google.android.gms.cloudmessaging.CloudMessage
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.OooO0o_2
import listeners.CountDownListener

class o000oOoO_2 : Runnable {
    /**
     * 0 for the socket constructor and 1 for the cloud-message constructor; run casts the other
     * fields to match this tag.
     */
    @JvmField val OooO00o: Int
    @JvmField val OooO0O0: Any?
    @JvmField val OooO0OO: Any?
    @JvmField val OooO0Oo: Any?

    constructor(socket: Socket, args: Array<Any?>, e: String) {
        this.OooO00o = 0
        this.OooO0Oo = socket
        this.OooO0O0 = args
        this.OooO0OO = e
    }

    constructor(context: Context, message: CloudMessage, latch: CountDownLatch) {
        this.OooO00o = 1
        this.OooO0O0 = context
        this.OooO0OO = message
        this.OooO0Oo = latch
    }

    override fun run() {
        if (OooO00o == 0) {
            var args = OooO0O0 as Array<Any?>
            var ack: Ack? = null
            // a trailing Ack argument is split off from the event arguments
            if (args.isNotEmpty() && args[args.size - 1] is Ack) {
                val callback = args[args.size - 1]
                ack = callback as Ack?
                args = args.copyOf(args.size - 1)
            }
            // Both the trimmed arguments and the Ack go on together; for example, [a, ack] becomes
            // [a] with that ack, and [a] stays [a] with a null ack.
            SingleThreadRunner.post(o0OoOo0_2(
                OooO0Oo as Socket,
                OooO0OO as String,
                args,
                ack
            ))
        } else {
            val cloudMessage = (OooO0OO as CloudMessage)
            val intent = cloudMessage.OooO00o
            // The id comes from "google.message_id", or from "message_id" when the first is
            // missing; if the id is null or empty, no request is enqueued.
            val task: TaskImpl = if (!TextUtils.isEmpty(intent.getStringExtra("google.message_id")
                    ?: intent.getStringExtra("message_id"))) {
                val extras = Bundle()
                val intent2 = cloudMessage.OooO00o
                extras.putString("google.message_id",
                    intent2.getStringExtra("google.message_id") ?: intent2.getStringExtra("message_id"))
                val intent3 = cloudMessage.OooO00o
                if (intent3.hasExtra("google.product_id")) {
                    Integer.valueOf(intent3.getIntExtra("google.product_id", 0))
                } else {
                    null
                }?.let {
                    extras.putInt("google.product_id", it)
                }
                val context = OooO0O0 as Context
                extras.putBoolean("supports_message_handled", true)
                val manager = TaskManager.getInstance(context)
                // The id is read and incremented under the manager's lock, so concurrent callers
                // get different ids.
                val requestId = synchronized(manager) { manager.nextRequestId++ }
                manager.enqueue(TaskRequest(requestId, 2, extras, 0))
            } else {
                OooO0o_2.OooOOO(null)
            }

            val latch = OooO0Oo as CountDownLatch
            task.addOnCompleteListener(SimpleExecutor.DIRECT_EXECUTOR, CountDownListener(latch, 18))
        }
    }
}
