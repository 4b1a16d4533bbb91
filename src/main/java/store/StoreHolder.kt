package store

/**
 * Created lazily by BaseActivity (`lazyConfig`); it holds nothing yet and nothing reads it.
 */
class StoreHolder
