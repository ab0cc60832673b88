/*
 * Final subclass of BinderStub that adds no members of its own.
 */
package telemetry;

import binder.BinderStub;

public final class TelemetryServiceStub extends BinderStub {
}
