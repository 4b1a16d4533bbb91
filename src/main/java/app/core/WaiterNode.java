/*
 * Node in a linked list of waiting threads; the no-argument constructor records the calling
 * thread, while NON_WAITER leaves it null.
 */
package app.core;

public final class WaiterNode
{
    public static final WaiterNode NON_WAITER;
    public volatile Thread thread;
    public volatile WaiterNode next;

    static{
        NON_WAITER = new WaiterNode(false);
    }

    public WaiterNode()
    {
        BaseFuture.helper.setThread( this, Thread.currentThread() );
    }

    public WaiterNode(final boolean marker)
    {
    }
}
