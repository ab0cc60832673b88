package com.mt.base

internal class BaseActivityDefer1 {
    // Does nothing; only gives the caller a suspension point.
    suspend operator fun invoke() {
    }
}
