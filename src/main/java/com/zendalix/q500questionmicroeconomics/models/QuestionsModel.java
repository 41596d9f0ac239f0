/*
 * Serializable holder for one question: its text, a stored correct answer, the chosen option,
 * answer strings, and integer flags and grouping ids. No method compares or scores anything, and
 * each getter returns what its setter last stored.
 */
package com.zendalix.q500questionmicroeconomics.models;

import java.io.Serializable;

public class QuestionsModel implements Serializable
{
    /**
     * All integer fields are boxed, so they read as null until set; unboxing one into an int then
     * throws NullPointerException.
     */
    private Integer CaseID;
    private Integer pId;
    private String sCurrectAnswer;
    private String sQuestion;
    private Integer iEvidenceBased;
    private Integer GroupNo;
    /**
     * The chosen option, answer and test answer are three separate strings, and nothing here keeps
     * them in step with the correct answer.
     */
    private String sChoosedOption;
    private String sAnswer;
    private String sTestAns;
    /**
     * Bookmark state is an Integer rather than a boolean, so any value the caller stores is kept;
     * nothing restricts it to 0 or 1.
     */
    private Integer iBookmarked;

    public Integer getiBookmarked() {
        return iBookmarked;
    }

    public void setiBookmarked(Integer iBookmarked) {
        this.iBookmarked = iBookmarked;
    }

    public String getsTestAns() {
        return sTestAns;
    }

    public void setsTestAns(String sTestAns) {
        this.sTestAns = sTestAns;
    }

    public String getsAnswer() {
        return sAnswer;
    }

    public void setsAnswer(String sAnswer) {
        this.sAnswer = sAnswer;
    }

    public String getsChoosedOption() {
        return sChoosedOption;
    }

    public void setsChoosedOption(String sChoosedOption) {
        this.sChoosedOption = sChoosedOption;
    }

    public Integer getCaseID() {
        return CaseID;
    }

    public void setCaseID(Integer caseID) {
        CaseID = caseID;
    }

    public Integer getpId() {
        return pId;
    }

    public void setpId(Integer pId) {
        this.pId = pId;
    }

    public String getsCurrectAnswer() {
        return sCurrectAnswer;
    }

    public void setsCurrectAnswer(String sCurrectAnswer) {
        this.sCurrectAnswer = sCurrectAnswer;
    }

    public String getsQuestion() {
        return sQuestion;
    }

    public void setsQuestion(String sQuestion) {
        this.sQuestion = sQuestion;
    }

    public Integer getiEvidenceBased() {
        return iEvidenceBased;
    }

    public void setiEvidenceBased(Integer iEvidenceBased) {
        this.iEvidenceBased = iEvidenceBased;
    }

    public Integer getGroupNo() {
        return GroupNo;
    }

    public void setGroupNo(Integer groupNo) {
        GroupNo = groupNo;
    }
}
