package app.exam.db;

import app.data.models.Category;
import app.data.models.ExamTest;
import app.data.models.Question;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;

/**
 * Data access for questions, course categories and stored tests. The Flow-returning methods are observed
 * streams rather than one-shot reads.
 */
public interface ConfigDao {
    @NotNull
    Flow<List<Question>> getQuestions();

    @NotNull
    Flow<List<Question>> getBookmarkedQuestions(boolean included);

    void saveUnlockStates(@NotNull Map<String, Boolean> map);

    void insertQuestions(@NotNull List<Question> list);

    void insertCourseCategory(@NotNull Category category);

    void updateQuestions(@NotNull List<Question> list);

    @NotNull
    Flow<List<ExamTest>> getTests();

    void updateCourseCategory(@NotNull Category category);

    @NotNull
    Flow<List<Category>> getCourseCategories();

    void insertTest(@NotNull ExamTest topic);

    void insertQuestion(@NotNull Question exam);

    /**
     * The three counts go to the statement's placeholders in the order the implementation binds
     * them (see ExamDaoImpl.updateQuestionProgress), not in the order of their names.
     */
    void updateQuestionProgress(
            @NotNull String uuid,
            int numberOfTime,
            int numberOfIncorrect,
            int position,
            boolean isPass
    );

    void updateBookmark(@NotNull String questionId, boolean isBookmarked);
}
