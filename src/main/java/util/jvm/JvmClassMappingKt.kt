package util.jvm

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * The Java class of this [KClass], with primitive types replaced by their boxed wrapper classes.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    // The cast only works for KClass implementations that expose their Java class through
    // ClassBasedDeclarationContainer; any other implementation throws ClassCastException.
    val thisJClass = (this as ClassBasedDeclarationContainer).jClass
    if (!thisJClass.isPrimitive)
        return thisJClass as Class<T>

    // Primitives are matched by their Java name, so int yields Integer. An unlisted primitive name
    // is returned unchanged.
    when (thisJClass.name) {
        "boolean" -> return java.lang.Boolean::class.java as Class<T>
        "byte" -> return java.lang.Byte::class.java as Class<T>
        "short" -> return java.lang.Short::class.java as Class<T>
        "char" -> return java.lang.Character::class.java as Class<T>
        "int" -> return java.lang.Integer::class.java as Class<T>
        "float" -> return java.lang.Float::class.java as Class<T>
        "long" -> return java.lang.Long::class.java as Class<T>
        "double" -> return java.lang.Double::class.java as Class<T>
        "void" -> return java.lang.Void::class.java as Class<T>
        else ->  { return thisJClass as Class<T> }
    }
}

/**
 * The instance of [KClass] which is a referent for the given Java class.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Class<T>.toKotlinClass(): KClass<T> {
    return Reflection.getOrCreateKotlinClass(this) as KClass<T>
}
