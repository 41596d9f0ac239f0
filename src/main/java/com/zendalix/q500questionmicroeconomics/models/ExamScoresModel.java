/*
 * Serializable record of one exam result: answer counts, times, an exam type, a question count, a
 * date and an answer string. Each field holds exactly what its setter was given, with no checks
 * and no derived values. Because it is Serializable, it can pass through Java object
 * serialization, so every field type added here must also be serializable.
 */
package com.zendalix.q500questionmicroeconomics.models;

import java.io.Serializable;

public class ExamScoresModel implements Serializable
{
    /**
     * The counts and times are boxed Integer, so each getter returns null until its setter runs.
     * Unboxing such a null into an int throws NullPointerException.
     */
    private Integer pId;
    private Integer sCorrect;
    private Integer sIncorrect;
    private Integer sUnanswerd;
    /**
     * Nothing here computes or checks how the counts, total time and average relate; callers must
     * keep them consistent.
     */
    private Integer sTotalTime;
    private Integer sAvgTime;
    private String sExamType;
    private Integer sNoOfQuestions;
    /**
     * The date is kept as a String, and no format is enforced.
     */
    private String sExamDate;
    private String sCorrectAnswer;

    public Integer getpId() {
        return pId;
    }

    public void setpId(Integer pId) {
        this.pId = pId;
    }

    public Integer getsCorrect() {
        return sCorrect;
    }

    public void setsCorrect(Integer sCorrect) {
        this.sCorrect = sCorrect;
    }

    public Integer getsIncorrect() {
        return sIncorrect;
    }

    public void setsIncorrect(Integer sIncorrect) {
        this.sIncorrect = sIncorrect;
    }

    public Integer getsUnanswerd() {
        return sUnanswerd;
    }

    public void setsUnanswerd(Integer sUnanswerd) {
        this.sUnanswerd = sUnanswerd;
    }

    public Integer getsTotalTime() {
        return sTotalTime;
    }

    public void setsTotalTime(Integer sTotalTime) {
        this.sTotalTime = sTotalTime;
    }

    public Integer getsAvgTime() {
        return sAvgTime;
    }

    public void setsAvgTime(Integer sAvgTime) {
        this.sAvgTime = sAvgTime;
    }

    public String getsExamType() {
        return sExamType;
    }

    public void setsExamType(String sExamType) {
        this.sExamType = sExamType;
    }

    public Integer getsNoOfQuestions() {
        return sNoOfQuestions;
    }

    public void setsNoOfQuestions(Integer sNoOfQuestions) {
        this.sNoOfQuestions = sNoOfQuestions;
    }

    public String getsExamDate() {
        return sExamDate;
    }

    public void setsExamDate(String sExamDate) {
        this.sExamDate = sExamDate;
    }

    public String getsCorrectAnswer() {
        return sCorrectAnswer;
    }

    public void setsCorrectAnswer(String sCorrectAnswer) {
        this.sCorrectAnswer = sCorrectAnswer;
    }
}
