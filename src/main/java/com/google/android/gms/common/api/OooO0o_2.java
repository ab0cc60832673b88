/*
 * Adds no methods of its own to ConnectionFailureListener, so implementers follow only that
 * contract.
 */
package com.google.android.gms.common.api;

import app.connection.ConnectionFailureListener;

public interface OooO0o_2 extends ConnectionFailureListener {
}
