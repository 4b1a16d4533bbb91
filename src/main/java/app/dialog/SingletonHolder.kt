package app.dialog

/**
 * Holds one process-wide instance, made by [creator] on the first [get].
 */
open class SingletonHolder<T>(private val creator: () -> T) {
    @Volatile
    private var instance: T? = null

    fun get(): T = instance ?: synchronized(this) { instance ?: creator().also { instance = it } }
}
