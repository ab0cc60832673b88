package telemetry;

import stub.BaseStub;

/**
 * Stub counterpart of the telemetry service; adds nothing beyond BaseStub.
 */
public final class TelemetryServiceStub extends BaseStub {
}
