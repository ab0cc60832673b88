/*
 * Extension helpers for an Android app: view visibility toggles, an inflated state view with an
 * animation and an optional tappable message, browser and clipboard actions, an indexed popup
 * menu, a per-second countdown, and number and size formatting. Resource lookups for strings,
 * colors and display density go through appContext(), which pulls the Context from Koin's global
 * container, so those helpers need Koin started before they run. Price and size text both pass
 * through Double.format, which formats in the default locale with grouping turned off.
 */
package com.mt.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ViewEmptyBinding
import java.text.NumberFormat
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext

/**
 * The binding is inflated with no parent, so the caller must attach the returned root. A blank
 * message (empty or whitespace only) hides the text as INVISIBLE, which keeps its layout space,
 * and in that case click is never wired up.
 */
fun Context.inflateStateView(
    @RawRes lottieRaw: Int,
    msg: String = "",
    click: () -> Unit = {},
): View {
    val binding = ViewEmptyBinding.inflate(LayoutInflater.from(this))
    val animation = binding.animationView
    val messageText = binding.messageText
    animation.setAnimation(lottieRaw)
    if (msg.isBlank()) {
        messageText.invisible()
    } else {
        messageText.visible()
        messageText.text = msg
        messageText.setOnClickListener(SwitchClickListener(1, click))
    }
    return binding.root
}

fun invokeClickAction(click: () -> Unit, view: View) = click()

/**
 * Each toggle returns the same view through apply, so calls can chain, as in
 * view.visible().setOnClickListener {...}.
 */
fun View.gone() = apply {
    this.visibility = View.GONE
}

fun View.invisible() = apply {
    this.visibility = View.INVISIBLE
}

fun View.visible() = apply {
    this.visibility = View.VISIBLE
}

/**
 * A null or blank url returns at once. FLAG_ACTIVITY_NEW_TASK lets the start work from a
 * non-Activity Context. Any exception from startActivity, such as no app handling the intent, is
 * printed rather than thrown.
 */
fun Context.openInBrowser(url: String?) {
    if (url.isNullOrBlank()) return
    val uri = Uri.parse(url)
    try {
        val intent = Intent(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * True only when both substrings occur somewhere in the text; their order and position are not
 * checked.
 */
fun String.isEmail(): Boolean {
    return this.contains(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) &&
        this.contains(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
}
fun Context.svgLoader() = ImageLoader.Builder(this)
    .components { add(SvgDecoder.Factory()) }
    .build()

/**
 * A new URLSpan with the same URL and range is laid over each existing link span, with underline
 * off and the colour from R.color.active_blue; the original spans stay in the text.
 */
fun TextView.removeLinksUnderline(){
    val spannableLinks = SpannableString(this.getText()).apply {
        val spans = getSpans(0, length, URLSpan::class.java)
        for (span in spans) {
            val url = span.url
            setSpan(
                object : URLSpan(url) {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.setColor(R.color.active_blue.getColor())
                    }
                },
                getSpanStart(span),
                getSpanEnd(span),
                0
            )
        }
    }
    this.text = spannableLinks
}
@SuppressLint("RestrictedApi")
fun View.showDynamicPopup(
    items: List<Pair<String, () -> Unit>>
) {
    val popupMenu =
        PopupMenu(ContextThemeWrapper(context, R.style.CustomPopupMenu), this)
    // Each item's id is its list index, so the listener can map item.itemId straight back into
    // items; returning true marks the click as handled.
    items.forEachIndexed { index, (title, _) ->
        popupMenu.menu.add(
            0,
            index,
            index,
            title
        )
    }
    popupMenu.setOnMenuItemClickListener { item ->
        items[item.itemId].second.invoke()
        true
    }
    popupMenu.show()
}
// Counts down from this value to 0, one step per second.
fun Int.startCountdownCoroutines(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    onTick: (Int) -> Unit = {},
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {}
): Job {
    // A start of 3 emits 3, 2, 1, 0 over about three seconds, and onFinish runs right after tick
    // 0. A negative start emits nothing, so onFinish never runs. flowOn moves only the emitting
    // loop to Default; the callbacks run on the scope's dispatcher. Cancel the returned Job to
    // stop early.
    return flow {
        for (i in this@startCountdownCoroutines downTo 0) {
            emit(i)
            if (i > 0) delay(1000)
        }
    }
        .flowOn(Dispatchers.Default)
        .onStart { onStart() }
        .onEach {
            onTick(it)
            if (it == 0) onFinish()
        }
        .launchIn(scope)
}
/**
 * GlobalContext.get() throws if Koin has not been started.
 */
fun appContext(): Context = GlobalContext.get().get<Context>()
fun getString(resId: Int): String {
    return appContext().resources.getString(resId)
}
/**
 * Without the JvmName, this extension and the top-level getString(Int) would both compile to the
 * same static getString(int) signature and clash.
 */
@JvmName("getStringOf")
fun Int.getString(): String = getString(this)
val Int.string: String @JvmName("stringOf") get() = getString(this)
fun Int.getColor(): Int = ContextCompat.getColor(appContext(), this)
fun String?.copyToClipboard(){
    // A null or empty receiver shows the error toast and copies nothing.
    if (this.isNullOrEmpty()) {
        OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
        return
    }
    try {
        val clipboard = appContext().getSystemService(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) as ClipboardManager
        // The copied text doubles as the clip's label.
        val clip = ClipData.newPlainText(this, this)
        clipboard.setPrimaryClip(clip)
        OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
    } catch (e: Exception) {
        OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
    }
}
fun getDisplayMetrics() = appContext().resources.displayMetrics
val Int.dp
    get() = (this * getDisplayMetrics().density + 0.5f).toInt()
fun Int?.toPriceShow(): String {
    if (this == null) return OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
    // The value is read as hundredths: 12345 becomes "123.45" and 5 becomes "0.05", always with
    // exactly two decimals.
    val money = this.toDouble()
    return (money / 100).format(decMin = 2, decMax = 2)
}
val Any.asRequestBody: RequestBody get() {
    // toMediaTypeOrNull returns null for an unparseable string, and the body is then built with no
    // content type.
    val contentType = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()
    return this.toJson().toRequestBody(contentType)
}
// Scales the value by the largest power of 1024 it reaches.
fun Double.flowAutoShow(): String {
    val KB = 1024L
    val MB = KB * 1024L
    val GB = MB * 1024L
    val TB = GB * 1024L
    val PB = TB * 1024L
    return when {
        this.absoluteValue >= PB -> "${(this / PB).format(decMax = 2)}"
        this.absoluteValue >= TB -> "${(this / TB).format(decMax = 2)}"
        this.absoluteValue >= GB -> "${(this / GB).format(decMax = 2)}"
        this.absoluteValue >= MB -> "${(this / MB).format(decMax = 2)}"
        this.absoluteValue >= KB -> "${(this / KB).format(decMax = 2)}"
        else -> "${format(decMax = 2)}"
    }
}
fun Double.format(
    intMin: Int? = null,
    intMax: Int? = null,
    decMin: Int? = null,
    decMax: Int? = null,
): String {
    // Null arguments leave the NumberFormat defaults in place; with grouping off, 1234567.0 prints
    // as "1234567" and not "1,234,567".
    return NumberFormat.getNumberInstance()
        .apply {
            intMin?.also { minimumIntegerDigits = it }
            intMax?.also { maximumIntegerDigits = it }
            decMin?.also { minimumFractionDigits = it }
            decMax?.also { maximumFractionDigits = it }
            isGroupingUsed = false
        }
        .format(this)
}

fun Long?.matchTrafficUnlimited(): String {
    val api = ConfigHelper.mtConfig
    val trafficUnlimited = api?.trafficUnlimited
    // If the config or its trafficUnlimited is null, the value compared is null, so a null
    // receiver still matches and shows the unlimited text. A null receiver that does not match
    // prints as "null".
    return if (this == trafficUnlimited?.value)
        trafficUnlimited?.text ?: appContext().getString(R.string.unlimited) else "$this"
}
fun String?.getBeforeAtSymbol(): String? {
    // A null receiver stays null. If the separator is present, only the text before its first
    // occurrence is returned; otherwise the whole string is returned unchanged.
    return this?.let {
        if (it.contains(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))) {
            it.substringBefore(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        } else {
            it
        }
    }
}
