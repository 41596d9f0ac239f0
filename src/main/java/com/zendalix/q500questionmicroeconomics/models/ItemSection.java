/*
 * Mutable holder for one list entry: a name, an id, two ints and a question count kept as text.
 * Unlike the other models it is not Serializable.
 */
package com.zendalix.q500questionmicroeconomics.models;

public class ItemSection
{
    private int pID;
    private String qName;
    private int iCaseId;
    private int iNo;

    /**
     * Sets only the name; the int fields stay 0 and the count stays null.
     */
    public ItemSection(String qName)
    {
        this.qName = qName;
    }

    public ItemSection()
    {
    }
    /**
     * The count is a String, so any arithmetic on it needs parsing first.
     */
    private String questionCount;

    public int getpID() {
        return pID;
    }

    public void setpID(int pID) {
        this.pID = pID;
    }

    public String getqName() {
        return qName;
    }

    public void setqName(String qName) {
        this.qName = qName;
    }

    public int getiCaseId() {
        return iCaseId;
    }

    public void setiCaseId(int iCaseId) {
        this.iCaseId = iCaseId;
    }

    public int getiNo() {
        return iNo;
    }

    public void setiNo(int iNo) {
        this.iNo = iNo;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }
}
