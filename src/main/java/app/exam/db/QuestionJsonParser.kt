/*
 * Turns JSON array text into lists of Question or Answer models: the text is parsed into a tree,
 * and Gson maps each array element onto the model class by reflection, keeping the array's order.
 */
package app.exam.db

import app.data.models.Answer
import app.data.models.Question
import com.google.gson.Gson
import com.google.gson.JsonParser

class QuestionJsonParser {
    fun parseQuestions(stringData: String): ArrayList<Question> {
        val qList = ArrayList<Question>()
        // Throws if the text is not valid JSON or if its top level is not an array; an empty array
        // gives an empty list.
        val array = JsonParser.parseString(stringData).asJsonArray
        for (questionDataItemAsJson in array) {
            // Each element must be a JSON object: asJsonObject throws for a number, string or null
            // element, and the whole parse then fails.
            val questionData =
                Gson().fromJson(questionDataItemAsJson.asJsonObject, Question::class.java)
            qList.add(questionData)
        }
        return qList
    }

    fun parseAnswers(answers: String): List<Answer> {
        val answerList = ArrayList<Answer>()
        val array = JsonParser.parseString(answers).asJsonArray
        for (questionDataItemAsJson in array) {
            val answer = Gson().fromJson(questionDataItemAsJson.asJsonObject, Answer::class.java)
            answerList.add(answer)
        }
        return answerList
    }
}
