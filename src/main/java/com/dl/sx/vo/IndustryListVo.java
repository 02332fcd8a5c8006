/*
 * A page of company search results with paging state, built on BaseVo3 with a list of Data entries
 * and an Extra block. Data gives each company's id, name, business scope, address and phones;
 * Extra holds the total and the cursor values for paging.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo3;

import java.util.List;

/**
 * The second type argument of BaseVo3 carries Extra next to the list.
 */
public class IndustryListVo extends BaseVo3<List<IndustryListVo.Data>, IndustryListVo.Extra> {
    /**
     * 分页状态,下一页请求时原样带回
     */
    public static class Extra {
        private int companyInfoCount_other; // 查到的公司总数
        /**
         * currentIndex and searchLevel are plain ints that this class does not interpret or
         * change.
         */
        private int currentIndex;
        private int searchLevel;

        public int getCompanyInfoCount_other() {
            return companyInfoCount_other;
        }

        public int getCurrentIndex() {
            return currentIndex;
        }

        public int getSearchLevel() {
            return searchLevel;
        }
    }

    public static class Data {
        private long id;
        private String name;
        private String businessScope; // 经营范围
        private String addressInfo;
        private List<String> phones;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public List<String> getPhones() {
            return phones;
        }
    }
}
