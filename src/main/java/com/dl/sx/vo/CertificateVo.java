/*
 * Types a certificate-list response as a BaseVo2 whose payload is a list of Data, each a name with
 * a URL.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 证书列表
 */
public class CertificateVo extends BaseVo2<List<CertificateVo.Data>> {

    public static class Data {

        private String name;

        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
