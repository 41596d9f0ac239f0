/*
 * Wraps one static SQLiteDatabase opened on a copy of the bundled file. A new helper opens it only
 * when no open connection exists, so helpers can be created freely. Reads append a clause to a
 * fixed SELECT, walk the cursor column by column into model objects and close it; writes use
 * ContentValues with bound arguments. Chapters, questions, options and scores each have one
 * private reader that the public methods share, so a change to column order must be made in the
 * SELECT and its reader together.
 */
package com.zendalix.q500questionmicroeconomics.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zendalix.q500questionmicroeconomics.models.ExamScoresModel;
import com.zendalix.q500questionmicroeconomics.models.HeaderSection;
import com.zendalix.q500questionmicroeconomics.models.ItemSection;
import com.zendalix.q500questionmicroeconomics.models.OptionsModel;
import com.zendalix.q500questionmicroeconomics.models.QuestionsModel;
import com.zendalix.q500questionmicroeconomics.utilities.Functions;

import java.util.ArrayList;

/**
 * The question bank, bookmarks, written answers and exam scores, kept in the database that ships
 * in assets. It is copied once to Functions.path and opened there; every helper shares that one
 * connection.
 */
public class DBAssetsHelper
{
    /**
     * Name of both the asset and the copy under Functions.path.
     */
    public static String DATABASE_NAME = "q500questionmicroeconomics.db";
    /**
     * Shared by every instance; the tests close it and delete the copy to start each test from the
     * bundled data.
     */
    public static SQLiteDatabase db;

    /**
     * The LEFT JOIN keeps chapters that have no questions, and they count 0 because COUNT of a
     * column skips NULLs. readChapters adds the GROUP BY that makes the count per chapter.
     */
    private static final String CHAPTERS = "SELECT c.pID, c.qName, c.iCaseId, c.iNo, COUNT(q.pId) FROM chapters c"
            + " LEFT JOIN questions q ON q.GroupNo = c.pID";
    /**
     * This column order is the index order that readQuestions reads.
     */
    private static final String QUESTIONS = "SELECT pId, GroupNo, sQuestion, sCurrectAnswer, sAnswer, iBookmarked FROM questions";

    public DBAssetsHelper(Context context)
    {
        // Functions.replaceDatabaseAssets closes the connection, so a closed one is opened again.
        if (db == null || !db.isOpen()) {
            // The copy must exist at Functions.path before openDatabase can open it there.
            Functions.CopyAssets(context, DATABASE_NAME, DATABASE_NAME);
            db = SQLiteDatabase.openDatabase(Functions.path + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    public ArrayList<ItemSection> getItemSection() {
        // An empty clause with no arguments gives every chapter of every section.
        return readChapters("", new String[0]);
    }

    /**
     * The chapters of each section, in the order of the sections.
     */
    public ArrayList<HeaderSection> getHeaderSections() {
        ArrayList<HeaderSection> headerSections = new ArrayList<>();
        // Sections come in pID order, and each section's chapters come from a nested query while
        // this cursor is still open.
        Cursor cursor = db.rawQuery("SELECT pID, sShortName FROM sections ORDER BY pID", null);
        while (cursor.moveToNext()) {
            headerSections.add(new HeaderSection(cursor.getString(1),
                    readChapters(" WHERE c.SectionID = ?", new String[]{cursor.getString(0)})));
        }
        cursor.close();
        return headerSections;
    }

    private ArrayList<ItemSection> readChapters(String where, String[] args) {
        ArrayList<ItemSection> itemSections = new ArrayList<>();
        // The where clause must begin with a space. It sits between the join and GROUP BY, so it
        // filters rows before they are counted.
        Cursor cursor = db.rawQuery(CHAPTERS + where + " GROUP BY c.pID ORDER BY c.pID", args);
        while (cursor.moveToNext()) {
            ItemSection itemSection = new ItemSection(cursor.getString(1));
            itemSection.setpID(cursor.getInt(0));
            itemSection.setiCaseId(cursor.getInt(2));
            itemSection.setiNo(cursor.getInt(3));
            // The question count is stored as text.
            itemSection.setQuestionCount(cursor.getString(4));
            itemSections.add(itemSection);
        }
        cursor.close();
        return itemSections;
    }

    public ArrayList<QuestionsModel> getChapterQuestions(int chapterId) {
        // A question belongs to a chapter when its GroupNo equals the chapter's pID.
        return readQuestions(" WHERE GroupNo = ? ORDER BY pId", new String[]{String.valueOf(chapterId)});
    }

    public ArrayList<QuestionsModel> getBookmarkedQuestions() {
        return readQuestions(" WHERE iBookmarked = 1 ORDER BY pId", new String[0]);
    }

    /**
     * Up to limit questions of the whole bank, in random order.
     */
    public ArrayList<QuestionsModel> getRandomQuestions(int limit) {
        // The limit is bound as text, "55" for the exams; RANDOM() reshuffles on each call.
        return readQuestions(" ORDER BY RANDOM() LIMIT ?", new String[]{String.valueOf(limit)});
    }

    private ArrayList<QuestionsModel> readQuestions(String clause, String[] args) {
        ArrayList<QuestionsModel> questions = new ArrayList<>();
        Cursor cursor = db.rawQuery(QUESTIONS + clause, args);
        while (cursor.moveToNext()) {
            QuestionsModel question = new QuestionsModel();
            question.setpId(cursor.getInt(0));
            question.setGroupNo(cursor.getInt(1));
            question.setsQuestion(cursor.getString(2));
            question.setsCurrectAnswer(cursor.getString(3));
            question.setsAnswer(cursor.getString(4));
            question.setiBookmarked(cursor.getInt(5));
            // The chosen option starts empty, so no question reaches the quiz already answered.
            question.setsChoosedOption("");
            questions.add(question);
        }
        cursor.close();
        return questions;
    }

    public ArrayList<OptionsModel> getOptions(int questionId) {
        // NULL fills the sixth column, sName, so this query fits the same six-column layout as
        // getWrittenAnswerList.
        return readOptions("SELECT QuestionID, pId, sOptionNo, sOptions, sWrittenAns, NULL FROM options"
                + " WHERE QuestionID = ? ORDER BY sOptionNo", new String[]{String.valueOf(questionId)});
    }

    /**
     * Reads QuestionID, pId, sOptionNo, sOptions, sWrittenAns and sName, in that order.
     */
    private ArrayList<OptionsModel> readOptions(String sql, String[] args) {
        ArrayList<OptionsModel> options = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            OptionsModel option = new OptionsModel();
            option.setQuestionID(cursor.getInt(0));
            option.setpId(cursor.getInt(1));
            option.setsOptionNo(cursor.getString(2));
            option.setsOptions(cursor.getString(3));
            option.setsWrittenAns(cursor.getString(4));
            option.setsName(cursor.getString(5));
            options.add(option);
        }
        cursor.close();
        return options;
    }

    public void updateBookmark(int pId, int isBookmarked, Context context) {
        ContentValues values = new ContentValues();
        values.put("iBookmarked", isBookmarked);
        // Matches the question by pId; an unknown pId changes no row.
        db.update("questions", values, "pId = ?", new String[]{String.valueOf(pId)});
    }

    public boolean insertExamScores(int correct, int incorrect, int unanswered, int totalTime, int avgTime, String examType,
                                    int noOfQuestions, String examDate, String answers, Context context) {
        ContentValues values = new ContentValues();
        values.put("sCorrect", correct);
        values.put("sIncorrect", incorrect);
        values.put("sUnanswerd", unanswered);
        values.put("sTotalTime", totalTime);
        values.put("sAvgTime", avgTime);
        values.put("sExamType", examType);
        values.put("sNoOfQuestions", noOfQuestions);
        values.put("sExamDate", examDate);
        values.put("sCorrectAnswer", answers);
        // insert returns -1 on failure, which becomes false.
        return db.insert("examScores", null, values) != -1;
    }

    /**
     * The score inserted last, alone in the list.
     */
    public ArrayList<ExamScoresModel> getCurrentExamScore() {
        // The highest pId is taken as the newest score.
        return readScores(" ORDER BY pId DESC LIMIT 1");
    }

    public ArrayList<ExamScoresModel> getExamScores() {
        return readScores(" ORDER BY pId");
    }

    private ArrayList<ExamScoresModel> readScores(String clause) {
        ArrayList<ExamScoresModel> scores = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT pId, sCorrect, sIncorrect, sUnanswerd, sTotalTime, sAvgTime, sExamType,"
                + " sNoOfQuestions, sExamDate, sCorrectAnswer FROM examScores" + clause, null);
        while (cursor.moveToNext()) {
            ExamScoresModel score = new ExamScoresModel();
            score.setpId(cursor.getInt(0));
            score.setsCorrect(cursor.getInt(1));
            score.setsIncorrect(cursor.getInt(2));
            score.setsUnanswerd(cursor.getInt(3));
            score.setsTotalTime(cursor.getInt(4));
            score.setsAvgTime(cursor.getInt(5));
            score.setsExamType(cursor.getString(6));
            score.setsNoOfQuestions(cursor.getInt(7));
            score.setsExamDate(cursor.getString(8));
            score.setsCorrectAnswer(cursor.getString(9));
            scores.add(score);
        }
        cursor.close();
        return scores;
    }

    /**
     * Returns the number of scores deleted.
     */
    public Integer removeRecord(int pId) {
        // Returns 0 when no score has that pId.
        return db.delete("examScores", "pId = ?", new String[]{String.valueOf(pId)});
    }

    public boolean insertCurrectAns(int questionId, String optionNo, String answer) {
        ContentValues values = new ContentValues();
        values.put("sWrittenAns", answer);
        // True only when at least one option row for that question and option number was changed.
        return db.update("options", values, "QuestionID = ? AND sOptionNo = ?",
                new String[]{String.valueOf(questionId), optionNo}) > 0;
    }

    public String getAns(int questionId, String optionNo) {
        // Stays empty when no row matches; a NULL column comes back from getString as null.
        String answer = "";
        Cursor cursor = db.rawQuery("SELECT sWrittenAns FROM options WHERE QuestionID = ? AND sOptionNo = ?",
                new String[]{String.valueOf(questionId), optionNo});
        if (cursor.moveToFirst()) {
            answer = cursor.getString(0);
        }
        cursor.close();
        return answer;
    }

    /**
     * Every option that holds a written answer, with pId and sName set to its chapter's.
     */
    public ArrayList<OptionsModel> getWrittenAnswerList() {
        // "<> ''" leaves out empty written answers, and NULL ones too, since NULL <> '' is not
        // true in SQL.
        return readOptions("SELECT o.QuestionID, c.pID, o.sOptionNo, o.sOptions, o.sWrittenAns, c.qName"
                + " FROM options o JOIN questions q ON q.pId = o.QuestionID JOIN chapters c ON c.pID = q.GroupNo"
                + " WHERE o.sWrittenAns <> '' ORDER BY c.pID, o.QuestionID, o.sOptionNo", null);
    }

}
