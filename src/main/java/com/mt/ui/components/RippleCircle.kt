/*
 * Holds one ripple ring's radius and alpha, both changeable in place.
 */
package com.mt.ui.components

data class RippleCircle(
    var radius: Float,
    var alpha: Int
)
