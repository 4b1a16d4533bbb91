/*
 * Rewrites a registrar's component list so each named component is built through a
 * TracedInitializer, while unnamed ones pass through unchanged. The list keeps the registrar's
 * order.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import app.components.ComponentDefinition;
import app.components.ComponentProvider;

import java.util.ArrayList;
import java.util.List;

public final class TraceComponentRegistrar implements ComponentProvider {
    @Override
    public final List<ComponentDefinition<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
        List arrayList = new ArrayList();
        for (ComponentDefinition componentDefinition : componentRegistrar.getComponents()) {
            String str = componentDefinition.name;
            // Only named components are wrapped, since the name becomes the trace section label.
            if (str != null) {
                TracedInitializer tracedInitializer = new TracedInitializer(str, componentDefinition);
                // The copy keeps every other field of the definition, so only the factory changes.
                componentDefinition = new ComponentDefinition<>(str, componentDefinition.providedInterfaces,
                        componentDefinition.dependencies, componentDefinition.instantiation, componentDefinition.type,
                        tracedInitializer, componentDefinition.publishedEvents);
            }
            arrayList.add(componentDefinition);
        }
        return arrayList;
    }
}
