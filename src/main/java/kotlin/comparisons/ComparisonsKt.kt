/*
 * Thin extension wrappers over standard comparison helpers that pick the larger of two duration
 * units or chain a second comparator to break ties.
 */
@file:JvmName("ComparisonsOutlinesKt")

package kotlin.comparisons

import com.mt.domain.model.AppInfoSort
import com.mt.ui.screen.profile.AppInfoDescendingComparator
import java.util.Comparator
import kotlin.time.DurationUnit

/**
 * DurationUnit is an enum ordered from NANOSECONDS to DAYS, so this returns the coarser unit.
 */
fun DurationUnit.OooO0o(other: DurationUnit): Comparable<DurationUnit> = maxOf(this, other)

fun AppInfoDescendingComparator.OooO0oO(selectorC: AppInfoSort): Comparator<*> =
    then(selectorC)

fun AppInfoDescendingComparator.OooO0oo(
    selectorC: AppInfoSort
): Comparator<*> = thenDescending(selectorC)
