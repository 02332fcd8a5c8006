/*
 * Reports a set of int state codes in one payload: ForceReleaseVo passes its nested Data to
 * BaseVo2. Data keeps seven force-publish codes, a user-info code and a user access token code,
 * nine in all, each with an unchecked getter and setter. The class stores the codes as given and
 * does not interpret them.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 强制发布返回
 */
public class ForceReleaseVo  extends BaseVo2<ForceReleaseVo.Data> {

     public static class Data {

          /**
           * The seven forcePublish fields split by category (clothes, textile) and by direction
           * (purchase, supply), plus a general allow-skip code; each is an int whose values are
           * not defined in this class.
           */
          private int forcePublishClothesState;
          private int forcePublishTextileState;
          private int forcePublishAllowSkipState;
          private int forcePublishTextilePurchaseState;
          private int forcePublishTextileSupplyState;
          private int forcePublishClothesPurchaseState;
          private int forcePublishClothesSupplyState;
          /**
           * userInfoState, like every int here, defaults to 0 when not set, so a zero can mean
           * either an unset field or an explicit zero.
           */
          private int userInfoState;

          public int getForcePublishClothesState() {
               return forcePublishClothesState;
          }

          public void setForcePublishClothesState(int forcePublishClothesState) {
               this.forcePublishClothesState = forcePublishClothesState;
          }

          public int getForcePublishTextileState() {
               return forcePublishTextileState;
          }

          public void setForcePublishTextileState(int forcePublishTextileState) {
               this.forcePublishTextileState = forcePublishTextileState;
          }

          public int getForcePublishAllowSkipState() {
               return forcePublishAllowSkipState;
          }

          public void setForcePublishAllowSkipState(int forcePublishAllowSkipState) {
               this.forcePublishAllowSkipState = forcePublishAllowSkipState;
          }

          public int getForcePublishTextilePurchaseState() {
               return forcePublishTextilePurchaseState;
          }

          public void setForcePublishTextilePurchaseState(int forcePublishTextilePurchaseState) {
               this.forcePublishTextilePurchaseState = forcePublishTextilePurchaseState;
          }

          public int getForcePublishTextileSupplyState() {
               return forcePublishTextileSupplyState;
          }

          public void setForcePublishTextileSupplyState(int forcePublishTextileSupplyState) {
               this.forcePublishTextileSupplyState = forcePublishTextileSupplyState;
          }

          public int getForcePublishClothesPurchaseState() {
               return forcePublishClothesPurchaseState;
          }

          public void setForcePublishClothesPurchaseState(int forcePublishClothesPurchaseState) {
               this.forcePublishClothesPurchaseState = forcePublishClothesPurchaseState;
          }

          public int getForcePublishClothesSupplyState() {
               return forcePublishClothesSupplyState;
          }

          public void setForcePublishClothesSupplyState(int forcePublishClothesSupplyState) {
               this.forcePublishClothesSupplyState = forcePublishClothesSupplyState;
          }

          public int getUserInfoState() {
               return userInfoState;
          }

          public void setUserInfoState(int userInfoState) {
               this.userInfoState = userInfoState;
          }

          /**
           * userAccessTokenState is declared below the other accessors, but it is an ordinary
           * private field of Data like the rest, with the same plain getter and setter.
           */
          private int userAccessTokenState;

          public int getUserAccessTokenState() {
               return userAccessTokenState;
          }

          public void setUserAccessTokenState(int userAccessTokenState) {
               this.userAccessTokenState = userAccessTokenState;
          }
     }
}
