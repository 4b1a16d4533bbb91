/*
 * Service-level component type that FirebaseServiceInjector extends to inject the message service.
 */
package app.di;

import app.notification.ServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractServiceInjector implements ServiceInjector, ServiceComponent, GeneratedComponent {}
