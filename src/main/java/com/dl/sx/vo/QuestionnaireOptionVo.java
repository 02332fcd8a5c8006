/*
 * A question's answer choice, with a label, an answer value and the next question id, lets each
 * option branch the questionnaire.
 */
package com.dl.sx.vo;

/**
 * 问卷题目的一个选项
 */
public class QuestionnaireOptionVo {
    private String name;
    private String value; // 选中后作为答案的值
    private int nextQuestionId; // 选中后跳到的题目, 0为最后一题

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getNextQuestionId() {
        return nextQuestionId;
    }
}
