/*
 * Holds the selected color library entries. The setter stores the given list reference, and the
 * field is null until set.
 */
package com.dl.sx.event;

import com.dl.sx.vo.ColorLibraryVo;

import java.util.List;

/**
 * 颜色选择事件
 */
public class ColorSelectSyncEvent {

  private List<ColorLibraryVo.Data> selectList;

  public List<ColorLibraryVo.Data> getSelectList() {
    return selectList;
  }

  public void setSelectList(List<ColorLibraryVo.Data> selectList) {
    this.selectList = selectList;
  }
}
