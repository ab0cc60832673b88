/*
 * One class plays several unrelated roles, chosen by the integer kind fixed in each constructor,
 * and keeps its state in three untyped slots: primary, secondary and tertiary. Each method casts
 * those slots to the types its role expects. equals, hashCode, toString, decodeBitmap,
 * getImageType and get switch on kind. The other methods assume the instance came from the
 * matching constructor and otherwise fail with ClassCastException. The roles include a type
 * variable description, an image source that sniffs headers and decodes bitmaps, a plugin
 * registry, a weak-reference resource cache, a JobScheduler upload scheduler and an event logger.
 */
package com.google.common.reflect

import keyframes.ShapeKeyframes

import bitmaps.BitmapBytesConverter

import imaging.ResourceKey
import imaging.HeaderParser
import imaging.DecodeOptions

import pools.BytePool
import pools.BitmapReusePool

import tasks.ScheduleEventTask

import events.LogEvent
import events.PayloadEncoding

import providers.InstanceProvider
import providers.UrlOptions

import transport.ContextValue
import transport.EventRecord
import transport.ContextBuilder
import transport.EventRecordBuilder
import transport.RuntimeComponents
import transport.DeliveryContext
import transport.PayloadBytes
import transport.NoOpCallback

import scheduler.UploadScheduler
import scheduler.ScheduleSettings
import scheduler.PrioritySettings

import inject.ValueProvider

import transcoding.ResourceTransformer
import transcoding.GifBytesTransformer
import plugins.Plugin
import plugins.PluginRegistry
import parser.PacketCallback
import completion.CompleteListener
import completion.PendingTask
import coreplugin.CoreMarkupPlugin
import transports.WebSocketChannel
import tokens.TokenValue
import util.BufferUtils
import util.BufferInputStream
import util.Checks
import util.SourceInputStream
import protobuf.ProtoEncoderContext
import encoding.ValueEncoder
import encoding.TypeEncoder
import priorities.PriorityCodes
import persistence.EventStorage
import persistence.SqlEventStorage
import scheduling.EventScheduler
import scheduling.DefaultEventScheduler
import clocks.WallClock
import suppliers.LazySupplier
import masks.MaskLayer
import rpc.RpcClient
import resources.BitmapResources

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.ParcelFileDescriptor
import android.os.PersistableBundle
import android.util.Base64
import android.util.Log

import com.bumptech.glide.load.`ImageHeaderParser$ImageType` as ImageType
import com.bumptech.glide.load.engine.o0000Ooo_2
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.datatransport.runtime.scheduling.jobscheduling.`SchedulerConfig$Flag` as Flag
import com.google.common.collect.ImmutableList
import com.google.firebase.encoders.EncodingException
import com.google.firebase.installations.remote.`TokenResult$ResponseCode` as ResponseCode

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.zip.Adler32

import okio.ByteString

/**
 * Each implemented interface method only works for the kinds whose slot layout it casts to, so
 * callers must pair instances and interfaces accordingly.
 */
@Suppress("UNCHECKED_CAST")
open class o0OOO0o :
    ResourceTransformer, com.google.android.datatransport.runtime.dagger.internal.OooO0O0_2, PluginRegistry, PacketCallback, CompleteListener {

    // Selects which of the shared behaviours this instance carries.
    @JvmField
    val kind: Int

    /**
     * The meaning depends on kind, for example the declaration for kind 0, the plugin list for
     * kind 17, the entry map for kind 10 and the Context for the scheduler role.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * Leaves all three slots null; build and the kind 14 node chain read slots that are assigned
     * directly after construction.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * get() uses this form to build the scheduler instance, with the Context in primary, storage
     * in secondary and ScheduleSettings in tertiary, the layout schedule() casts to.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?, tertiary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * The two new lists are filled in the same index order, so index i in the shape list and in
     * the opacity list both belong to masks[i]; an empty mask list gives two empty lists.
     */
    constructor(masks: List<*>) {
        kind = 1
        tertiary = masks
        primary = ArrayList<Any?>(masks.size)
        secondary = ArrayList<Any?>(masks.size)
        for (i in masks.indices) {
            val shapes = primary as ArrayList<Any?>
            val path = (masks[i] as MaskLayer).path
            shapes.add(ShapeKeyframes(path.keyframes as List<*>))
            val opacity = (masks[i] as MaskLayer).opacity
            (secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * primary holds every registered plugin, secondary the plugins already configured in their
     * final order, and tertiary the plugins whose configure call is still running, used by
     * resolveDependency to detect cycles.
     */
    constructor(plugins: ArrayList<*>) {
        kind = 17
        primary = plugins
        secondary = ArrayList<Any?>(plugins.size)
        tertiary = HashSet<Any?>(3)
    }

    /**
     * The map and reference queue are assigned before execute is called, so the background task
     * started with this instance never sees null slots.
     */
    constructor() {
        kind = 10
        val executor: Executor = Executors.newSingleThreadExecutor(com.bumptech.glide.load.engine.OooO00o_2(0))
        primary = HashMap<Any?, Any?>()
        secondary = ReferenceQueue<Any?>()
        executor.execute(com.bumptech.glide.OooOOO_2(this, 1))
    }

    /**
     * The messaging argument is ignored; only the backend value, the payload encoding and the
     * runtime components are kept for uploadLogEvent.
     */
    constructor(
        transportValue: ContextValue?,
        encoding: PayloadEncoding?,
        unused: com.google.firebase.messaging.Oooo000_2?,
        runtime: RuntimeComponents?
    ) {
        kind = 8
        primary = transportValue
        secondary = encoding
        tertiary = runtime
    }

    /**
     * The new kind 13 node is a fixed head whose tertiary links to the first entry; toString
     * starts after it, so with no linked entries the output is just the class name followed by {}.
     */
    constructor(className: String?) {
        kind = 14
        val head = o0OOO0o(13)
        primary = head
        tertiary = head
        secondary = className
    }

    /**
     * Both checks run before anything is stored, so a null pool or parser list throws before the
     * stream is wrapped; getImageType and decodeBitmap later reset this wrapped stream.
     */
    constructor(stream: SourceInputStream?, parsers: ArrayList<*>?, arrayPool: BytePool?) {
        kind = 3
        Checks.checkNotNull(arrayPool, "Argument must not be null")
        secondary = arrayPool
        Checks.checkNotNull(parsers, "Argument must not be null")
        tertiary = parsers
        primary = com.bumptech.glide.load.data.OooOOO0(stream, arrayPool)
    }

    /**
     * The slot order differs from kind 3: here the pool is in primary, the parsers in secondary
     * and the descriptor wrapper in tertiary, which is what getImageType's fallback branch casts.
     */
    constructor(descriptor: ParcelFileDescriptor?, parsers: ArrayList<*>?, arrayPool: BytePool?) {
        kind = 4
        Checks.checkNotNull(arrayPool, "Argument must not be null")
        primary = arrayPool
        Checks.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = com.bumptech.glide.load.data.OooOOO0(descriptor)
    }

    /**
     * The bounds are checked first and then copied into an ImmutableList, so later changes to the
     * caller's array do not affect equals.
     */
    constructor(declaration: GenericDeclaration, name: String, bounds: Array<Type>) {
        kind = 0
        o0OO00O.OooO0O0(bounds, "bound for type variable")
        primary = declaration
        secondary = name
        tertiary = ImmutableList.copyOf(bounds)
    }

    constructor(url: URL?, options: UrlOptions?, name: String?) {
        kind = 6
        primary = url
        tertiary = options
        secondary = name
    }

    constructor(
        listener: com.bumptech.glide.load.engine.o0ooOOo?,
        request: com.bumptech.glide.request.OooOO0O_2?,
        source: com.bumptech.glide.load.engine.oo0o0Oo?
    ) {
        kind = 12
        tertiary = listener
        secondary = request
        primary = source
    }

    private fun noOpFirst() {
    }

    private fun noOpSecond() {
    }

    /**
     * The initialized list is searched first, and a hit is returned without further work.
     * Otherwise the full plugin list is searched, a miss throws, and a hit is configured through
     * resolveDependency. For example, with plugins [A, Core] and nothing initialized, Core is
     * found in primary, configured, and placed at index 0 of the initialized list.
     */
    fun resolvePlugin(): Plugin {
        var initializedPlugin: Plugin? = null

        for (arg in (secondary as ArrayList<Plugin>)) {
            if (CoreMarkupPlugin::class.java.isAssignableFrom(arg.javaClass)) {
                initializedPlugin = arg
                break
            }
        }

        if (initializedPlugin == null) {
            for (arg in (primary as ArrayList<Plugin>)) {
                if (CoreMarkupPlugin::class.java.isAssignableFrom(arg.javaClass)) {
                    initializedPlugin = arg
                    break
                }
            }
            if (initializedPlugin == null) {
                throw IllegalStateException(
                    "Requested plugin is not added: " +
                            CoreMarkupPlugin::class.java.name + ", plugins: " + primary
                )
            }
            resolveDependency(initializedPlugin)
            return initializedPlugin
        }

        return initializedPlugin
    }

    /**
     * A BitmapDrawable is wrapped as a pooled bitmap resource and converted by secondary. A
     * GifDrawable hands the whole resource to tertiary. Any other drawable, or a null one, yields
     * null.
     */
    override fun transform(
        toTransform: o0000Ooo_2,
        options: DecodeOptions
    ): o0000Ooo_2? {
        val drawable = toTransform.get() as Drawable?
        if (drawable is BitmapDrawable) {
            val converter = secondary as BitmapBytesConverter
            val bitmap = drawable.bitmap
            return converter.transform(
                BitmapResources.obtain(primary as BitmapReusePool, bitmap),
                options
            )
        }
        if (drawable is GifDrawable) {
            return (tertiary as GifBytesTransformer).transform(toTransform, options)
        }
        return null
    }

    /**
     * secondary is a one-element counter shared across deliveries. Each call decrements it, even
     * for packets that are neither String nor ByteArray and when the socket is already closed.
     * When it reaches zero the tertiary callback runs, so a counter of 2 fires after the second
     * packet.
     */
    override fun deliver(packet: Any?) {
        val transport = primary as WebSocketChannel?
        try {
            if (packet is String) {
                transport!!.socket.send(packet)
            } else if (packet is ByteArray) {
                transport!!.socket.send(ByteString.of(*packet))
            }
        } catch (e: IllegalStateException) {
            WebSocketChannel.logger.fine("websocket closed before we could write")
        }
        val intArrayOf = secondary as IntArray
        intArrayOf[0] = intArrayOf[0] - 1
        if (intArrayOf[0] == 0) {
            val callback = tertiary as com.bumptech.glide.OooOOO_2
            callback.run()
        }
    }

    /**
     * The new reference is registered with the reference queue. A replaced reference has its
     * resource slot cleared, so if it is later passed to onEntryEvicted, that method stops at the
     * null resource check.
     */
    @Synchronized
    fun cacheEntry(
        key: ResourceKey, entry: com.bumptech.glide.load.engine.o000000O_2
    ) {
        val valueRef: com.bumptech.glide.load.engine.OooO0O0_2 = com.bumptech.glide.load.engine.OooO0O0_2(
            key, entry,
            secondary as ReferenceQueue<Any>
        )
        val previous: com.bumptech.glide.load.engine.OooO0O0_2? =
            (primary as HashMap<ResourceKey, com.bumptech.glide.load.engine.OooO0O0_2?>)
                .put(key, valueRef)
        if (previous != null) {
            previous.OooO0OO = null
            previous.clear()
        }
    }

    /**
     * The token string comes from secondary, the Long from primary and the response code from
     * tertiary, all as nullable casts.
     */
    fun build(): TokenValue {
        val missing = if (true) "" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return TokenValue(
            secondary as String?,
            primary as Long?,
            tertiary as ResponseCode?
        )
    }

    /**
     * The visited set holds the plugins whose configure call is still on the stack. If A's
     * configure resolves B and B's resolves A, A is found in visited but not yet initialized, and
     * the call throws. Core plugins are inserted at index 0, so they come before the others, and a
     * core plugin resolved later goes ahead of an earlier one.
     */
    fun resolveDependency(plugin: Plugin) {
        val visited = tertiary as HashSet<Plugin>
        val initialized = secondary as ArrayList<Plugin>

        if (initialized.contains(plugin)) {
            return  // Already resolved
        }

        if (visited.contains(plugin)) {
            throw IllegalStateException("Cyclic dependency chain found: $visited")
        }
        visited.add(plugin)
        plugin.configure(this)
        visited.remove(plugin)

        // configure() may have registered it already
        if (initialized.contains(plugin)) {
            return  // Already resolved
        }

        // Core plugins go first.
        if (CoreMarkupPlugin::class.java.isAssignableFrom(plugin.javaClass)) {
            initialized.add(0, plugin)
        } else {
            initialized.add(plugin)
        }
    }

    /**
     * The map removal and the checks run under the same lock as cacheEntry. The listener in
     * tertiary is then called after the synchronized block, with a new wrapper around the
     * surviving resource and the entry's key.
     */
    fun onEntryEvicted(entry: com.bumptech.glide.load.engine.OooO0O0_2) {
        var resource: o0000Ooo_2? = null
        synchronized(this) {
            (primary as HashMap<Any?, Any?>).remove(entry.OooO00o)
            if (!entry.OooO0O0) {
                return
            }
            resource = entry.OooO0OO
            if (resource == null) {
                return
            }
        }
        val newResource: com.bumptech.glide.load.engine.o000000O_2 =
            com.bumptech.glide.load.engine.o000000O_2(
                resource as o0000Ooo_2, true,
                false, entry.OooO00o, tertiary as com.bumptech.glide.load.engine.o0ooOOo
            )
        (tertiary as com.bumptech.glide.load.engine.o0ooOOo).OooO0o0(entry.OooO00o, newResource)
    }

    /**
     * Kind 2 rewinds the byte buffer and kind 3 resets the shared buffered stream, because header
     * sniffing in getImageType may already have consumed bytes. Every other kind decodes directly
     * from the descriptor returned by tertiary's OooO0o0().
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            2 -> {
                val buffer = BufferUtils.rewind(primary as ByteBuffer)
                return BitmapFactory.decodeStream(BufferInputStream(buffer), null, options)
            }
            3 -> {
                val stream = (primary as com.bumptech.glide.load.data.OooOOO0).OooO0O0 as com.bumptech.glide.load.resource.bitmap.OooO00o_2
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (tertiary as com.bumptech.glide.load.data.OooOOO0).OooO0o0().fileDescriptor,
                null,
                options
            )
        }
    }

    /**
     * Encoders are looked up by the value's exact runtime class, so a subclass of a registered
     * type finds none and throws EncodingException. The two maps and the fallback encoder are
     * passed to the context for nested values.
     */
    @Throws(IOException::class)
    fun encode(value: Any, stream: ByteArrayOutputStream) {
        val encoders = primary as HashMap<Any?, Any?>
        val context = ProtoEncoderContext(stream, encoders, secondary as HashMap<Any?, Any?>, tertiary as TypeEncoder)
        val encoder: ValueEncoder? = encoders.get(value.javaClass) as TypeEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for " + value.javaClass.toString())
        }
        encoder.encode(value, context)
    }

    /**
     * Kinds 2 and 3 delegate to shared helpers after rewinding or resetting their source. The
     * fallback tries each parser in order on a new stream over the descriptor and returns the
     * first type that is not UNKNOWN. For parsers [P1, P2], where P1 answers UNKNOWN and P2
     * recognises the image, two streams are opened and P2's type is returned. An empty list yields
     * UNKNOWN.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageType {
        when (kind) {
            2 -> return kotlin.jvm.internal.OooO0OO_2.OooOO0(
                secondary as List<*>,
                BufferUtils.rewind(primary as ByteBuffer)
            )
            3 -> {
                val parsers = tertiary as List<*>
                val stream = (primary as com.bumptech.glide.load.data.OooOOO0).OooO0O0 as com.bumptech.glide.load.resource.bitmap.OooO00o_2
                stream.reset()
                return kotlin.jvm.internal.OooO0OO_2.OooO(parsers, stream, secondary as BytePool)
            }
            else -> {
                val parsers = secondary as List<*>
                val rewinder = tertiary as com.bumptech.glide.load.data.OooOOO0
                val arrayPool = primary as BytePool
                val size = parsers.size
                var i = 0
                while (true) {
                    if (i >= size) {
                        return ImageType.UNKNOWN
                    }
                    val parser = parsers[i] as HeaderParser
                    var stream: com.bumptech.glide.load.resource.bitmap.OooO00o_2? = null
                    val type: ImageType
                    try {
                        stream = com.bumptech.glide.load.resource.bitmap.OooO00o_2(
                            FileInputStream(rewinder.OooO0o0().fileDescriptor),
                            arrayPool
                        )
                        type = parser.getType(stream)
                    } catch (e: Throwable) {
                        stream?.OooO0O0()
                        rewinder.OooO0o0()
                        throw e
                    }
                    stream!!.OooO0O0()
                    rewinder.OooO0o0()
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    i++
                }
            }
        }
    }

    /**
     * The job id is an Adler32 checksum of the package name, backend name, priority and extras, so
     * the same context always maps to the same id. Unless force is set, a pending job with that id
     * and an attempt number at least as high stops the call. A lower attempt breaks out of the
     * loop and reschedules under the same id, which JobScheduler treats as a replacement.
     */
    fun schedule(transportContext: DeliveryContext, attemptNumber: Int, force: Boolean) {
        val settings = tertiary as ScheduleSettings
        val context = primary as Context
        val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
        val checksum = Adler32()
        checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
        val transportValue = transportContext as ContextValue
        checksum.update(transportValue.backendName.toByteArray(Charset.forName("UTF-8")))
        // The priority code is written as four big-endian bytes, the ByteBuffer default, before
        // entering the checksum.
        checksum.update(ByteBuffer.allocate(4).putInt(PriorityCodes.toInt(transportValue.priority)).array())
        val extras = transportValue.extras
        if (extras != null) {
            checksum.update(extras)
        }
        // The checksum is an unsigned 32-bit value held in a Long; toInt keeps the low 32 bits, so
        // a value of 0xFFFFFFFF becomes the id -1.
        val jobId = checksum.value.toInt()
        if (!force) {
            for (info in jobScheduler.allPendingJobs) {
                val attempt = info.extras.getInt("attemptNumber")
                if (info.id == jobId) {
                    if (attempt >= attemptNumber) {
                        com.google.firebase.OooO0O0_2.OooOO0o(
                            "JobInfoScheduler", transportContext,
                            "Upload for context %s is already scheduled. Returning..."
                        )
                        return
                    }
                    break
                }
            }
        }
        val cursor: Cursor = ((secondary as EventStorage) as SqlEventStorage).getDatabase()
            .rawQuery(
                "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                arrayOf(transportValue.backendName, PriorityCodes.toInt(transportValue.priority).toString())
            )
        // The cursor is closed even if reading fails; with no matching row the next call time is
        // 0.
        val nextCallTime: Long = try {
            if (cursor.moveToNext()) {
                cursor.getLong(0)
            } else {
                0L
            }
        } finally {
            cursor.close()
        }
        val builder = JobInfo.Builder(jobId, serviceComponent)
        val scheduledValue = transportContext as ContextValue
        val priority: Priority = scheduledValue.priority
        builder.setMinimumLatency(settings.getDelay(priority, nextCallTime, attemptNumber))
        val flags = (settings.configsByPriority.get(priority) as PrioritySettings).flags
        // The unmetered-network flag selects JobInfo's unmetered network type, and anything else
        // requires just any network.
        if (flags.contains(Flag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }
        if (flags.contains(Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (flags.contains(Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        // The extras record the attempt number read by the duplicate check above, together with
        // the backend, the priority code and Base64-encoded extras describing the context.
        val bundle = PersistableBundle()
        bundle.putInt("attemptNumber", attemptNumber)
        bundle.putString("backendName", scheduledValue.backendName)
        bundle.putInt("priority", PriorityCodes.toInt(priority))
        val scheduledExtras = scheduledValue.extras
        if (scheduledExtras != null) {
            bundle.putString("extras", Base64.encodeToString(scheduledExtras, 0))
        }
        builder.setExtras(bundle)
        val args = arrayOf<Any?>(
            transportContext,
            jobId,
            settings.getDelay(priority, nextCallTime, attemptNumber),
            nextCallTime,
            attemptNumber
        )
        if (Log.isLoggable(com.google.firebase.OooO0O0_2.OooOOOO("JobInfoScheduler"), 3)) {
            // The message is formatted but never logged.
            String.format(
                "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                *args
            )
        }
        jobScheduler.schedule(builder.build())
    }

    /**
     * A null backend name or event priority throws NullPointerException before anything is
     * encoded. The record takes its timestamps from the runtime clocks and its payload from the
     * shared encoder instance. The scheduler must be a DefaultEventScheduler, because the task is
     * submitted on its executor with a no-op callback.
     */
    fun uploadLogEvent(event: LogEvent) {
        val loggerEvent = NoOpCallback(0)
        val startPriorityContext = tertiary as RuntimeComponents
        val currentBackend = primary as ContextValue
        val instrumentedBackend = secondary as PayloadEncoding

        val context = startPriorityContext.scheduler
        val priority = event.priority

        val builder: ContextBuilder = DeliveryContext.builder()
        builder.backendName = currentBackend.backendName ?: throw NullPointerException("Null backendName")
        builder.priority = priority ?: throw NullPointerException("Null priority")
        builder.extras = currentBackend.extras
        val context2 = builder.build()

        val builder2 = EventRecordBuilder()
        builder2.metadata = HashMap()
        builder2.eventMillis = startPriorityContext.eventClock.getTime()
        builder2.uptimeMillis = startPriorityContext.uptimeClock.getTime()
        builder2.transportName = "FCM_CLIENT_EVENT_LOGGING"

        val encodedRequest = event.data

        val encoder: o0OOO0o = com.google.firebase.messaging.o00O0O_2.OooO00o

        val stream = ByteArrayOutputStream()
        try {
            encoder.encode(encodedRequest, stream)
        } catch (e: IOException) {
            // Writing to memory; the error is ignored.
        }
        val encodedBytes = stream.toByteArray()
        builder2.payload = PayloadBytes(instrumentedBackend, encodedBytes)
        builder2.code = null

        val payload: EventRecord? = builder2.build()

        val defaultScheduler = context as DefaultEventScheduler
        defaultScheduler.executor.execute(
            ScheduleEventTask(defaultScheduler, context2, loggerEvent, payload)
        )
    }

    /**
     * For kind 0, when o00oO0o_2.OooO00o is set, equality holds only with a proxy whose handler is
     * o0Oo0oo_2 wrapping a match on name, declaration and bounds. Otherwise any TypeVariable with
     * the same name and declaration is equal, with bounds ignored. Every other kind uses identity.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> {
                val declaration = primary as GenericDeclaration
                val name = secondary as String
                if (o00oO0o_2.OooO00o) {
                    if (other != null && Proxy.isProxyClass(other.javaClass)
                        && Proxy.getInvocationHandler(other) is o0Oo0oo_2
                    ) {
                        val typeVariableInvocationHandler = Proxy.getInvocationHandler(other) as o0Oo0oo_2
                        val that = typeVariableInvocationHandler.OooO00o
                        if (name == that.secondary as String?
                            && declaration == that.primary as GenericDeclaration?
                            && (tertiary as ImmutableList<*>) == that.tertiary as ImmutableList<*>?
                        ) {
                            return true
                        }
                    }
                } else if (other is TypeVariable<*>) {
                    val that = other
                    if (name == that.name && declaration == that.genericDeclaration) {
                        return true
                    }
                }
                false
            }
            else -> super.equals(other)
        }
    }

    /**
     * Kind 9 assembles RuntimeComponents from its three lazily supplied parts plus a fresh wall
     * clock. Every other kind builds a new scheduler instance from a Context, an EventStorage and
     * ScheduleSettings.
     */
    override fun get(): Any? {
        return when (kind) {
            9 -> {
                val timeSource = WallClock()
                val userAgentPublisher = com.google.firebase.heartbeatinfo.OooO_2(21)
                val firebaseInstallationsApi = (primary as LazySupplier).get() as EventScheduler
                val transportFactory = (secondary as InstanceProvider).get() as UploadScheduler
                val initializer = (tertiary as com.google.firebase.messaging.o00Ooo_2).get() as com.google.firebase.messaging.o00Ooo_2
                RuntimeComponents(timeSource, userAgentPublisher, firebaseInstallationsApi, transportFactory, initializer)
            }
            else -> {
                val context = (primary as ValueProvider).get() as Context
                val workSource = (secondary as ValueProvider).get() as EventStorage
                val schedulerConfig = (tertiary as com.google.firebase.heartbeatinfo.OooO_2).get() as ScheduleSettings
                o0OOO0o(context, 22, workSource, schedulerConfig)
            }
        }
    }

    /**
     * Only the declaration and name are hashed, both of which both equals branches compare, so
     * equal kind 0 instances share a hash.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> {
                (primary as GenericDeclaration).hashCode() xor (secondary as String).hashCode()
            }
            else -> super.hashCode()
        }
    }

    /**
     * The pending entry is removed while holding the map's own lock. Then the scheduled future is
     * cancelled without interrupting a run already in progress.
     */
    override fun onComplete(task: PendingTask) {
        val rpc = primary as RpcClient
        val backendName = secondary as String
        val future: Future<*> = tertiary as ScheduledFuture<*>

        synchronized(rpc.pendingRequests) {
            rpc.pendingRequests.remove(backendName)
        }

        future.cancel(false)
    }

    /**
     * For kind 14, each linked node prints as name=value, or as the value alone when the name is
     * null, with ", " between nodes. An array value is wrapped, deep-printed and stripped of its
     * outer brackets: an int array of 1 and 2 gives [[1, 2]], which is trimmed to [1, 2].
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                secondary as String
            }
            14 -> {
                val result = StringBuilder(32)
                result.append(secondary as String?)
                result.append('{')
                var e: o0OOO0o? = (primary as o0OOO0o).tertiary as o0OOO0o?
                var sep: String = ""

                while (e != null) {
                    val value = e.primary
                    result.append(sep)
                    val name = e.secondary as String?
                    if (name != null) {
                        result.append(name)
                        result.append('=')
                    }
                    if (value != null && value.javaClass.isArray) {
                        val arrayString = Arrays.deepToString(arrayOf(value))
                        result.append(arrayString, 1, arrayString.length - 1)
                    } else {
                        result.append(value)
                    }
                    e = e.tertiary as o0OOO0o?
                    sep = ", "
                }

                result.append('}').toString()
            }

            else -> super.toString()
        }
    }
}
