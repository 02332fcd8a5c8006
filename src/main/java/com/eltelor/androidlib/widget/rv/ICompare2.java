package com.eltelor.androidlib.widget.rv;

/**
 * RecyclerView item比较器
 *
 * @param <T>
 */
public interface ICompare2<T> {
  /**
   * Returns true when t is the item being searched for.
   */
  boolean compare(T t);
}
