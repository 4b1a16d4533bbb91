/*
 * Converts a StateSave to a State, copying each field by name, nulls included.
 */
package app.data.models

fun StateSave.toState(): State {
    return State(id = _id, name = name, code = code, difficulty = difficulty)
}
