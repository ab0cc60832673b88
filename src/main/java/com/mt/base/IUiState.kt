/*
 * Marker type for UI states; @Keep stops shrinking from removing it.
 */
package com.mt.base

import androidx.annotation.Keep

@Keep
interface IUiState
