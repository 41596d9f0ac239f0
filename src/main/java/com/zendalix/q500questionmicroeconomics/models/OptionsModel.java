/*
 * Serializable holder for one answer option: its ids, a parent question id, several texts, and a
 * nested list of WrittenOptionsModel entries. Fields are stored and returned directly, with no
 * checks or derived values.
 */
package com.zendalix.q500questionmicroeconomics.models;

import java.io.Serializable;
import java.util.ArrayList;

public class OptionsModel implements Serializable
{
    /**
     * QuestionID and pId_question are separate fields, and nothing here keeps them equal. The
     * boxed ids read as null until they are set.
     */
    private Integer QuestionID;
    private Integer pId;
    private String sOptions;
    private String sOptionNo;
    private String sWrittenAns;
    private String sName;
    private Integer pId_question;
    private String sAnswers;
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show
     * through the getter. The list is null until set. For serialization to succeed, every element
     * must be serializable, which WrittenOptionsModel is.
     */
    private ArrayList<WrittenOptionsModel> optionsModelArrayList;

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

    public Integer getpId_question() {
        return pId_question;
    }

    public void setpId_question(Integer pId_question) {
        this.pId_question = pId_question;
    }

    public String getsAnswers() {
        return sAnswers;
    }

    public void setsAnswers(String sAnswers) {
        this.sAnswers = sAnswers;
    }

    public ArrayList<WrittenOptionsModel> getOptionsModelArrayList() {
        return optionsModelArrayList;
    }

    public void setOptionsModelArrayList(ArrayList<WrittenOptionsModel> optionsModelArrayList) {
        this.optionsModelArrayList = optionsModelArrayList;
    }
}
