/*
 * Carries a two-level list. Each Data entry pairs a group name with the ChatRoomVo entries listed
 * under it.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class ChatRoomListVo extends BaseVo2<List<ChatRoomListVo.Data>> {

  public static class Data {

    private String groupName;

    private List<ChatRoomVo> respList;

    public String getGroupName() {
      return groupName;
    }

    public void setGroupName(String groupName) {
      this.groupName = groupName;
    }

    public List<ChatRoomVo> getRespList() {
      return respList;
    }

    public void setRespList(List<ChatRoomVo> respList) {
      this.respList = respList;
    }
  }
}
