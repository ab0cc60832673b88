/*
 * Sent to Engine by constant name, so renaming a constant changes the request.
 */
package com.github.kr328.clash.core.model

/** The order of a group's members: as the profile lists them, by name, or by delay. */
enum class ProxySort {
    Default, Title, Delay
}
