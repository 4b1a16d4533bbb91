/*
 * Groups application-level contracts: an initialize hook, reminder receiver injection, the
 * fragment context flag entry point, and the entry points Hilt uses to get builders for
 * activity-retained and service components.
 */
package app.di;

import app.reminder.ReminderReceiverInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class AbstractActivityInjector implements Initializer, ReminderReceiverInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {}
