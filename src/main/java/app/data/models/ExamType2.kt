package app.data.models

/**
 * The four kinds of practice test; [id] is what screens pass as "id_type_exam" and what a stored
 * test keeps as its type, [valueTracking] the name analytics logs as "test_condition".
 */
enum class ExamType2(val id: Int, val valueTracking: String) {
    SIMULATOR(0, "simulator"),
    STRESS(1, "stress_test"),
    PAST_TEST(2, "past_test"),
    MISSED_TEST(3, "missed_test"),
}
