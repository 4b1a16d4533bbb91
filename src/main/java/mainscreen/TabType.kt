package mainscreen

/** The main screen's five tabs, in tab and page order (their ordinals are the positions). */
enum class TabType { COURSES, SAVED, TEST, DISCUSS, SETTINGS }
