/*
 * Each function forwards to a single standard-library string call and fixes details such as
 * ignoring case, a chunk size, a pad character or a delimiter. Several take the text as a trailing
 * parameter instead of as the receiver.
 */
@file:JvmName("StringsOutlinesKt")

package kotlin.text

import kotlin.random.Random

/**
 * The needle comes first and the text second, and case is ignored, so "AB" is found in "xaby".
 */
fun OooOOO(needle: CharSequence, text: String): Boolean = text.contains(needle, ignoreCase = true)

/**
 * Splits the text into pieces of 16384 chars. Only the last piece may be shorter, and an empty
 * string gives an empty list.
 */
fun String.OooOOO0(): List<String> = chunked(16384)

fun CharSequence.OooOOOO(char: Char): Boolean = contains(char)

fun CharSequence.OooOOOo(substring: String): Boolean = contains(substring)

fun String.OooOOo(): Boolean = endsWith(".class", ignoreCase = true)

fun String.OooOOo0(): String = drop(1)

fun String.OooOOoo(char: Char): Boolean = endsWith(char)

// Bit 1 of defaultMask means startIndex is left at its default
fun OooOo(char: Char, startIndex: Int, defaultMask: Int, text: CharSequence): Int =
    if ((defaultMask and 2) != 0) text.indexOf(char) else text.indexOf(char, startIndex)

fun String.OooOo0(other: String): Boolean = equals(other, ignoreCase = true)

fun String.OooOo00(other: String): Boolean = endsWith(other)

/**
 * Throws NoSuchElementException on an empty string.
 */
fun String.OooOo0O(): Char = first()

fun String.OooOo0o(): Int = lastIndex

// Bit 1 of defaultMask means startIndex is left at its default
fun OooOoO(char: Char, startIndex: Int, defaultMask: Int, text: CharSequence): Int =
    if ((defaultMask and 2) != 0) text.lastIndexOf(char) else text.lastIndexOf(char, startIndex)

// Bit 1 of defaultMask means startIndex is left at its default
fun OooOoO0(other: String, startIndex: Int, defaultMask: Int, text: CharSequence): Int =
    if ((defaultMask and 2) != 0) text.indexOf(other) else text.indexOf(other, startIndex)

fun String.OooOoOO(other: String): Int = lastIndexOf(other)

/**
 * Left-pads with zeros, so length 3 turns "7" into "007". Text that is already that long comes
 * back unchanged.
 */
fun OooOoo(length: Int, text: String): String = text.padStart(length, '0')

fun String.OooOoo0(): List<String> = lines()

fun String.OooOooO(): String = prependIndent()

/**
 * Picks one of the 30 listed characters uniformly with the given Random, so a seeded Random
 * repeats the same picks.
 */
fun OooOooo(random: Random): Char =
    "23456789abcdefghjkmnpqrstvwxyz".random(random)

// Bit 2 of defaultMask means limit is left at its default (0)
fun Oooo(text: String, limit: Int, delimiters: Array<String>, defaultMask: Int): List<String> =
    text.split(*delimiters, limit = if ((defaultMask and 4) != 0) 0 else limit)

fun String.Oooo0(suffix: String): String = removeSuffix(suffix)

/**
 * Compares length chars of text, starting at startIndex, with other, starting at index 0, ignoring
 * case. Indexes out of range give false rather than an exception.
 */
fun Oooo000(
    startIndex: Int,
    length: Int,
    text: String,
    other: String
): Boolean = text.regionMatches(startIndex, other, 0, length, ignoreCase = true)

fun String.Oooo00O(
    thisOffset: Int,
    other: String,
    otherOffset: Int,
    length: Int
): Boolean = regionMatches(thisOffset, other, otherOffset, length)

fun String.Oooo00o(prefix: String): String = removePrefix(prefix)

/**
 * Strips one quote from each end only when the string both starts and ends with one. Otherwise it
 * is returned unchanged.
 */
fun String.Oooo0O0(): String = removeSurrounding("\"")

fun Oooo0OO(count: Int, text: String): String = text.repeat(count)

fun String.Oooo0o(oldValue: String, newValue: String): String =
    replace(oldValue, newValue)

fun String.Oooo0o0(oldChar: Char, newChar: Char): String =
    replace(oldChar, newChar)

fun String.Oooo0oO(): Char = single()

fun CharSequence.Oooo0oo(vararg delimiters: Char): List<String> =
    split(*delimiters)

fun String.OoooO(char: Char): Boolean = startsWith(char)

fun String.OoooO0(other: String): Boolean =
    startsWith(other, ignoreCase = true)

fun OoooO00(startIndex: Int, text: String, other: String): Boolean =
    text.startsWith(other, startIndex, ignoreCase = true)

fun OoooO0O(startIndex: Int, text: String, other: String): Boolean =
    text.startsWith(other, startIndex)

fun String.OoooOO0(other: String): Boolean = startsWith(other)

fun String.OoooOOO(): String = substringAfter('$')

fun String.OoooOOo(delimiter: String): String =
    substringAfter(delimiter)

/**
 * Returns the tail after the last dot, so "a.b.txt" gives "txt". Returns "" when there is no dot.
 */
fun String.OoooOo0(): String =
    substringAfterLast('.', missingDelimiterValue = "")

fun String.OoooOoO(): String =
    substringAfterLast('/')

fun String.OoooOoo(delimiter: Char): String =
    substringBefore(delimiter)

fun String.Ooooo00(delimiter: String): String =
    substringBefore(delimiter)

/**
 * Drops everything from the last dot on. A string without a dot is returned whole.
 */
fun String.Ooooo0o(): String = substringBeforeLast(".")

fun String.OooooO0(delimiter: Char): String =
    substringBeforeLast(delimiter)

fun String.OooooOO(): CharSequence = trim()

fun String.OooooOo(): String = trimMargin()

/**
 * Takes everything after the first newline, so "a\nb\nc" gives "b\nc". Returns "" when there is no
 * newline.
 */
fun String.o000oOoO(): String = substringAfter('\n', "")
