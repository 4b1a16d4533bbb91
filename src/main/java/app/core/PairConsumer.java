package app.core;

/**
 * Receives two byte arrays together in one call.
 */
public interface PairConsumer {

    /**
     * Performs this operation on the given arguments.
     *
     * @param firstElement the first input parameter
     * @param secondElement the second input parameter
     */
    void accept(byte[] firstElement, byte[] secondElement);

}
