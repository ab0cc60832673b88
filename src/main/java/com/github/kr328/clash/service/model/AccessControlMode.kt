/*
 * This enum backs ServiceStore's accessControlMode, where AcceptAll is the default.
 */
package com.github.kr328.clash.service.model

/** Which apps the VPN carries: all, only the selected ones, or all but the selected ones. */
enum class AccessControlMode {
    AcceptAll, AcceptSelected, DenySelected
}
