/*
 * Builds lazy sequences from a generator function, with or without a seed, flat-maps shop items
 * through a transform, and joins a sequence into a string.
 */
@file:JvmName("SequencesOutlinesKt")

package kotlin.sequences

import com.mt.ui.screen.shop.ShopDispatchFunction
import com.mt.ui.screen.shop.ShopItem
import generator.NextValueSupplier

/**
 * The seedless overload gives a sequence that ends at the first null and can be iterated only
 * once.
 */
fun OooOOo(nextFunction: NextValueSupplier) =
    generateSequence(nextFunction)

fun Sequence<ShopItem>.OooOOo0(
    transform: ShopDispatchFunction
): Sequence<*> = flatMap(transform)

fun OooOOoo(
    seed: kotlin.text.OooO0O0_2,
    nextFunction: (Any) -> Any?
): Sequence<*> = generateSequence(seed, nextFunction)

fun Sequence<*>.OooOo00(separator: String): String =
    joinToString(separator = separator)
