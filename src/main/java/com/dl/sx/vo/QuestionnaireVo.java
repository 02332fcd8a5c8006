/*
 * Holds the questions as a List of Data and moves between them by next-question id. A choice
 * question follows the nextQuestionId of the chosen QuestionnaireOptionVo, an "input" question
 * follows its own nextQuestionId, and 0 ends the run. The caller stores each answer through
 * setResult, which is the only setter.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 问卷题目列表
 */
public class QuestionnaireVo extends BaseVo2<List<QuestionnaireVo.Data>> {
    /**
     * 一道题目; 答题后连同 result 一起提交
     */
    public static class Data {
        private int id;
        private String title;
        private String type; // 题型, "input" 为填空
        private List<QuestionnaireOptionVo> optionList; // 选项
        private int nextQuestionId; // 填空题答完后跳到的题目, 0为最后一题
        private String result; // 答案

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public List<QuestionnaireOptionVo> getOptionList() {
            return optionList;
        }

        public int getNextQuestionId() {
            return nextQuestionId;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
