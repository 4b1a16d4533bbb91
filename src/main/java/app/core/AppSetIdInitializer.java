/*
 * If the primitive set has annotation entries, the constructor takes the global monitoring client
 * (or the default one when unset), inspects the set, then creates two loggers; otherwise it
 * returns at once.
 */
package app.core;

public final class AppSetIdInitializer
implements MonitoredPrimitive {
    public AppSetIdInitializer(PrimitiveSet primitiveSet) {
        if (primitiveSet.annotations.entries.isEmpty()) return;
        MonitoringClient monitoringClient = (MonitoringClient) MonitoringRegistry.GLOBAL.clientRef.get();
        if (monitoringClient == null) {
            monitoringClient = MonitoringRegistry.DEFAULT_CLIENT;
        }
        PrimitiveSetInspector.inspect(primitiveSet);
        monitoringClient.createLogger();
        monitoringClient.createLogger();
    }
}
