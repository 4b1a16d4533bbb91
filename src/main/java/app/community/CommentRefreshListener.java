/*
 * Callback with a single method that a caller invokes to ask the implementer to refresh.
 */
package app.community;

public interface CommentRefreshListener {
    void refresh();
}
