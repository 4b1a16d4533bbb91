package app.exam.db;

import app.data.models.Category;
import app.data.models.ExamTest;
import app.data.models.Question;

import java.util.List;
import java.util.Map;

import flow.Flow;
import org.jetbrains.annotations.NotNull;

/**
 * Data access for exams, categories, topics and reminders. The Flow-returning methods are observed
 * streams rather than one-shot reads.
 */
public interface ConfigDao {
    @NotNull
    Flow<List<Question>> observeExams();

    @NotNull
    Flow<List<Question>> observeExamsFiltered(boolean included);

    void saveFlags(@NotNull Map<String, Boolean> map);

    void insertExams(@NotNull List<Question> list);

    void insertCategory(@NotNull Category category);

    void deleteExams(@NotNull List<Question> list);

    @NotNull
    Flow<List<ExamTest>> observeTopics();

    void deleteCategory(@NotNull Category category);

    @NotNull
    Flow<List<Category>> observeCategories();

    void insertTopic(@NotNull ExamTest topic);

    void updateExam(@NotNull Question exam);

    /**
     * The requestCode and enabled values are passed straight through to the reminder scheduling
     * for the given exam.
     */
    void scheduleReminder(
            @NotNull String examId,
            int hour,
            int minute,
            int requestCode,
            boolean enabled
    );

    void setReminderEnabled(@NotNull String examId, boolean enabled);
}
