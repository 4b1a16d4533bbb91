/*
 * Adds nothing to ForwardingSource; it only passes the wrapped ContentSource to the superclass
 * constructor.
 */
package app.core;

public class BaseSource extends ForwardingSource {
    public BaseSource(ContentSource wrapped) {
        super(wrapped);
    }
}
