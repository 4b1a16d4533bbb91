/*
 * Signal task that fills the elapsed time field of the signal builder from a reflected static
 * method called with the context's target.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedTimeTask
extends ReflectedSignalTask {
    public ElapsedTimeTask(SignalContext signalContext, SignalMessageBuilder signalMessageBuilder, int n) {
        super(signalContext, "", "", signalMessageBuilder, n, 12);
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        MessageBuilder builder = this.signalBuilder;
        builder.copyOnWrite();
        // The field is set to -1 first, so if invoke throws the builder is left holding -1.
        SignalMessage.setElapsedTime((SignalMessage) builder.instance, -1L);
        long l = (Long) targetMethod.invoke(null, signalContext.target);
        builder.copyOnWrite();
        SignalMessage.setElapsedTime((SignalMessage) builder.instance, l);
    }
}
