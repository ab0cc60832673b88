/*
 * Builds a fixed table of 65 values when the class is initialized, each produced by passing a pair
 * of byte arrays to OooO0O0_2.OooOOO0 and stored under the indices 0 through 64 of a public
 * SparseArray. The static block runs once, so every value is computed up front rather than on
 * first lookup, and values are read back with ENTRIES.get(index). Nothing else is computed here,
 * and there are no instance members, so the table is the only state.
 */
package com.mt;

import android.util.SparseArray;

/**
 * Declared abstract with only static members, so the class holds the shared table without ever
 * being instantiated; ENTRIES is a final reference, but the SparseArray behind it stays mutable,
 * and SparseArray has no internal synchronization, so any later put or remove must be coordinated
 * by the code that makes it. Because the field is a raw SparseArray, get returns Object and a cast
 * is needed at the use site; get returns null for any key outside 0 to 64.
 */
public abstract class PayloadTable {
    // Values decoded from byte-array pairs, keyed by index
    public static final SparseArray ENTRIES = new SparseArray<>(65);

    static {
        // The initializer runs during class initialization, which the JVM performs once per class
        // loader; if any OooOOO0 call throws, initialization fails with
        // ExceptionInInitializerError, and every later access to the class fails with
        // NoClassDefFoundError instead of retrying. Keys are inserted in ascending order, so each
        // put lands after the existing keys and no stored entries have to shift, and the capacity
        // of 65 given above matches the 65 puts, so the backing arrays are not grown during this
        // block.
        ENTRIES.put(0, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(1, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(2, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(3, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(4, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(5, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(6, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(7, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(8, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(9, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(10, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(11, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(12, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(13, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(14, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(15, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(16, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(17, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(18, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(19, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(20, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(21, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(22, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(23, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(24, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(25, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(26, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(27, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(28, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(29, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(30, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(31, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(32, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(33, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(34, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(35, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(36, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(37, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(38, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(39, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(40, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(41, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(42, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(43, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(44, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(45, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(46, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(47, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(48, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(49, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(50, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(51, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(52, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(53, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(54, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(55, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(56, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(57, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(58, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(59, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(60, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(61, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(62, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        ENTRIES.put(63, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
        // Index 64 is the 65th and last entry, which fills the initial capacity exactly; adding a
        // key beyond it makes the SparseArray grow its arrays on first insertion.
        ENTRIES.put(64, com.google.firebase.OooO0O0_2.OooOOO0(new byte[]{}, new byte[]{}));
    }
}
