/*
 * Carries the guarantee-trade rules as a read-only list of strings inside the nested Data.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 担保交易规则
 */
public class GuaranteeRulesVo extends BaseVo2<GuaranteeRulesVo.Data> {

    public static class Data {

        private List<String> rulesList;

        public List<String> getRulesList() {
            return rulesList;
        }
    }
}
