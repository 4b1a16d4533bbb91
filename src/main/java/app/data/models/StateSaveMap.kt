/*
 * Converts a State to a StateSave by position, so this argument order must match StateSave's
 * constructor order.
 */
package app.data.models

fun State.toStateSave(): StateSave {
    return StateSave(id, name, code, difficulty)
}
