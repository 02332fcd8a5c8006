package com.eltelor.androidlib.widget.rv;

/**
 * RecyclerView item比较器
 *
 * @param <T>
 * @param <U>
 */
@Deprecated
public interface ICompare<T, U> {
  /**
   * Returns true when item matches the probe value t.
   */
  boolean compare(T t, U item);
}
