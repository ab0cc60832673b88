package com.tencent.mmkv;

/** Stand-in for MMKV's log levels (the real MMKV's native library does not load on the JVM). */
public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
