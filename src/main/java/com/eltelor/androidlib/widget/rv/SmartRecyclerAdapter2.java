/*
 * Adapter base, generic over the holder type H that subclasses create and bind, that can replace
 * an empty list with one placeholder row. showBlank decides, for getItemCount, getItemViewType and
 * both bind paths, whether the placeholder replaces the items. It is private, so subclasses cannot
 * change that rule. The placeholder holder comes from a class-wide creator and is cast to H, while
 * item holders come from the subclass.
 */
package com.eltelor.androidlib.widget.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description RecyclerView.Adapter封装类
 */
public abstract class SmartRecyclerAdapter2<T,H extends SmartViewHolder> extends RecyclerView.Adapter<H> {
  /**
   * 空布局类型
   */
  public static final int VIEW_TYPE_BLANK = -1;

  /**
   * item布局类型
   */
  private static final int VIEW_TYPE_ITEM = 0;

  /**
   * 默认空布局创建接口
   */
  private static BlankViewHolderCreator blankViewHolderCreator;

  private List<T> items = new ArrayList<>();

  private boolean blankViewEnabled = false;

  /**
   * 设置默认空布局创建器
   */
  public static void setDefaultBlankViewHolderCreator(BlankViewHolderCreator blankViewHolderCreator) {
    // This class has no nested creator, so the field uses the package-level BlankViewHolderCreator
    // in raw form. It is also separate from SmartRecyclerAdapter's creator, so each class must be
    // set up on its own.
    SmartRecyclerAdapter2.blankViewHolderCreator = blankViewHolderCreator;
  }

  public List<T> getItems() {
    return items;
  }

  public void setItems(List<T> items) {
    this.items = items;
  }

  public void addItems(List<T> items) {
    this.items.addAll(items);
  }

  /**
   * 是否开启空布局 默认false
   */
  public boolean isBlankViewEnabled() {
    return blankViewEnabled;
  }

  public void setBlankViewEnabled(boolean blankViewEnabled) {
    this.blankViewEnabled = blankViewEnabled;
  }

  @Override
  public final H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_BLANK) {
      return onCreateBlankViewHolder(parent, viewType);
    } else {
      return onCreateItemViewHolder(parent, viewType);
    }
  }

  @Override
  public final void onBindViewHolder(@NonNull H holder, int position) {
    if (position == 0 && showBlank()) {
      onBindBlankViewHolder(holder, position);
      return;
    }

    // Positions past the end of the list bind with null data instead of indexing out of range.
    if (position >= items.size()) {
      onBindItemViewHolder(holder, null, position);
      return;
    }

    T data = items.get(position);
    onBindItemViewHolder(holder, data, position);
  }

  @Override
  public final void onBindViewHolder(@NonNull H holder, int position, @NonNull List<Object> payloads) {
    // Empty payloads trigger a full rebind. Otherwise the payload hooks run, and their defaults do
    // nothing.
    if (payloads == null || payloads.size() <= 0) {
      onBindViewHolder(holder, position);
      return;
    }

    if (position == 0 && showBlank()) {
      onBindBlankViewHolderPayloads(holder, position, payloads);
      return;
    }

    T data = items.get(position);
    onBindItemViewHolderPayloads(holder, data, position, payloads);
  }

  @UiThread
  protected abstract H onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

  @UiThread
  protected abstract void onBindItemViewHolder(@NonNull H holder, T data, int position);

  @UiThread
  protected void onBindItemViewHolderPayloads(@NonNull H holder, T data, int position, @NonNull List<Object> payloads) {
  }

  protected H onCreateBlankViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (blankViewHolderCreator != null) {
      // Unchecked cast: if the creator's holder is not an H, the error surfaces later, where the
      // holder is used as H.
      return (H) blankViewHolderCreator.onCreate(parent, viewType);
    }

    return null;
  }

  @UiThread
  protected void onBindBlankViewHolder(@NonNull H holder, int position) {
  }

  @UiThread
  protected void onBindBlankViewHolderPayloads(@NonNull H holder, int position, @NonNull List<Object> payloads) {
  }

  /**
   * 获取item类型，默认情况下第一个item且列表没有数据时表示空布局<p>
   * {@link #VIEW_TYPE_BLANK}表示空布局，其他类型显示{@link #onCreateItemViewHolder(ViewGroup, int)}
   */
  @Override
  public int getItemViewType(int position) {
    if (position == 0 && showBlank()) {
      return VIEW_TYPE_BLANK;
    }

    return VIEW_TYPE_ITEM;
  }

  @Override
  public int getItemCount() {
    // Example: blank mode on with no items reports 1 row, typed VIEW_TYPE_BLANK at position 0,
    // while 4 items report 4 rows of VIEW_TYPE_ITEM.
    if (showBlank()) {
      return 1;
    } else {
      return items == null ? 0 : items.size();
    }
  }

  /**
   * 是否显示空布局，默认如果对象集合没有数据则显示空布局<p>
   * 由{@link #isBlankViewEnabled()}决定
   */
  private boolean showBlank() {
    // A null list counts as empty, so with blank mode on the placeholder shows without calling
    // anything on the list.
    return blankViewEnabled && (items == null || items.size() == 0);
  }


  /**
   * 获取item的唯一标识，如果不重写，则默认使用hashCode()作为唯一标识
   */
  protected Object getItemId(T item) {
    // Items that are equal by equals() share a key, because they share a hashCode.
    return item.hashCode();
  }

  /**
   * @description: 通过遍历获取item的位置角标，找不到返回-1
   */
  public int getItemPosition(Comparator<T> comparator) {
    // Returns the first matching index, or -1 when no item passes eq.
    int itemPostion = -1;
    for (int i = 0; i < items.size(); i++) {
      if (comparator.eq(items.get(i))) {
        itemPostion = i;
        break;
      }
    }
    return itemPostion;
  }

  /**
   * 该LayoutManager支持当第一个item显示空布局时，所有span都显示空布局
   */
  public GridLayoutManager createDefaultBlankEnableGridLayoutManager(Context context, int spanCount) {
    GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // The placeholder fills all spanCount columns and each item takes one, so a spanCount of 3
        // puts 3 items on a row.
        if (VIEW_TYPE_BLANK == getItemViewType(position)) {
          return spanCount;
        } else {
          return 1;
        }
      }
    };

    layoutManager.setSpanSizeLookup(spanSizeLookup);
    return layoutManager;
  }

  public interface Comparator<T> {
    boolean eq(T item);
  }
}
