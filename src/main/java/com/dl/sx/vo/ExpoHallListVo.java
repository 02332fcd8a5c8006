/*
 * Carries a list of expo halls: ExpoHallListVo passes List<Data> to BaseVo2, and each Data holds a
 * long id, a name and a slim poster URL with plain accessors; an unset id reads as 0 and unset
 * strings read as null.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class ExpoHallListVo extends BaseVo2<List<ExpoHallListVo.Data>>{

     public static class Data{

          private long id;
          private String slimPosterUrl;
          private String name;

          public long getId() {
               return id;
          }

          public void setId(long id) {
               this.id = id;
          }


          public String getSlimPosterUrl() {
               return slimPosterUrl;
          }

          public void setSlimPosterUrl(String slimPosterUrl) {
               this.slimPosterUrl = slimPosterUrl;
          }

          public String getName() {
               return name;
          }

          public void setName(String name) {
               this.name = name;
          }
     }
}
