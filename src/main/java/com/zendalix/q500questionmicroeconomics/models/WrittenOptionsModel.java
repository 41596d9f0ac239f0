/*
 * Serializable holder with the same scalar fields as OptionsModel but no nested list, which lets
 * it serve as an element of OptionsModel's list. Each getter returns exactly what its setter
 * stored, or null before that.
 */
package com.zendalix.q500questionmicroeconomics.models;

import java.io.Serializable;

public class WrittenOptionsModel implements Serializable
{
    /**
     * The ids are boxed Integer. Read them as int only after setting them, or unboxing throws
     * NullPointerException.
     */
    private Integer QuestionID;
    private Integer pId;
    private String sOptions;
    private String sOptionNo;
    private String sWrittenAns;
    private String sName;
    /**
     * sAnswers and sWrittenAns are separate fields; setting one leaves the other unchanged.
     */
    private String sAnswers;
    private Integer pId_question;

    public Integer getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(Integer questionID) {
        QuestionID = questionID;
    }

    public Integer getpId() {
        return pId;
    }

    public void setpId(Integer pId) {
        this.pId = pId;
    }

    public Integer getpId_question() {
        return pId_question;
    }

    public void setpId_question(Integer pId_question) {
        this.pId_question = pId_question;
    }

    public String getsOptions() {
        return sOptions;
    }

    public void setsOptions(String sOptions) {
        this.sOptions = sOptions;
    }

    public String getsOptionNo() {
        return sOptionNo;
    }

    public void setsOptionNo(String sOptionNo) {
        this.sOptionNo = sOptionNo;
    }

    public String getsWrittenAns() {
        return sWrittenAns;
    }

    public void setsWrittenAns(String sWrittenAns) {
        this.sWrittenAns = sWrittenAns;
    }

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsAnswers() {
        return sAnswers;
    }

    public void setsAnswers(String sAnswers) {
        this.sAnswers = sAnswers;
    }
}
