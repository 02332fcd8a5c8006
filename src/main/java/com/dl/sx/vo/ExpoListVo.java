/*
 * Wraps the list of expos with just an id, a progress state and a slim poster URL per item.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 展会列表
 */
public class ExpoListVo extends BaseVo2<List<ExpoListVo.Data>> {

    /**
     * 一个展会
     */
    public static class Data {

        private long id;

        /**
         * An int with no codes defined in this class.
         */
        private int processState;

        private String slimPosterUrl;

        public long getId() {
            return id;
        }

        public int getProcessState() {
            return processState;
        }

        public String getSlimPosterUrl() {
            return slimPosterUrl;
        }
    }
}
