/*
 * Joins Accessor and Producer for functions that yield a value of type R.
 */
package app.function;

import app.lambda.Producer;

public interface ReturningFunction<R> extends Accessor<R>, Producer<R> {
}
