/*
 * Carries one Data payload through BaseVo2 that groups a company's category id, short name and
 * business scope text with several FileVo references. Every field is a plain property with a
 * getter and setter and no default beyond Java's, so object fields start as null and the category
 * id as 0.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class ADLastTimeInfoVo extends BaseVo2<ADLastTimeInfoVo.Data> {

  public static class Data {

    /**
     * A long that stays 0 when never set, so a 0 here cannot be told apart from an unset value.
     */
    private long companyCategoryId;

    private String companyShortName;

    private String companyBusinessScope;

    private FileVo companyLogo;

    private FileVo productPicture;

    /**
     * Holds several FileVo entries, while companyLogo and productPicture each hold a single one.
     */
    private List<FileVo> displayPictureList;

    public String getCompanyBusinessScope() {
      return companyBusinessScope;
    }

    public void setCompanyBusinessScope(String companyBusinessScope) {
      this.companyBusinessScope = companyBusinessScope;
    }

    public long getCompanyCategoryId() {
      return companyCategoryId;
    }

    public void setCompanyCategoryId(long companyCategoryId) {
      this.companyCategoryId = companyCategoryId;
    }

    public FileVo getCompanyLogo() {
      return companyLogo;
    }

    public void setCompanyLogo(FileVo companyLogo) {
      this.companyLogo = companyLogo;
    }

    public String getCompanyShortName() {
      return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
      this.companyShortName = companyShortName;
    }

    public List<FileVo> getDisplayPictureList() {
      return displayPictureList;
    }

    public void setDisplayPictureList(List<FileVo> displayPictureList) {
      this.displayPictureList = displayPictureList;
    }

    public FileVo getProductPicture() {
      return productPicture;
    }

    public void setProductPicture(FileVo productPicture) {
      this.productPicture = productPicture;
    }
  }
}
