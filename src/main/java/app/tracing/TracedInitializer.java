/*
 * Factory that creates a component inside an Android trace section named after it, delegating to
 * the wrapped definition's own factory.
 */
package app.tracing;

import android.os.Trace;

import app.components.ComponentContext;
import app.components.ComponentDefinition;
import app.components.ComponentFactory;

public final class TracedInitializer implements ComponentFactory {
    public final ComponentDefinition definition;
    public final String name;

    @Override
    public final Object create(ComponentContext componentContext) {
        String str = this.name;
        ComponentDefinition componentDefinition = this.definition;
        try {
            Trace.beginSection(str);
            // Creation happens inside the section, so the time it takes shows under the
            // component's name.
            return componentDefinition.factory.create(componentContext);
        } finally {
            // Runs even if the factory throws, which keeps every beginSection paired with an
            // endSection.
            Trace.endSection();
        }
    }

    public TracedInitializer(String str, ComponentDefinition componentDefinition) {
        this.name = str;
        this.definition = componentDefinition;
    }
}
