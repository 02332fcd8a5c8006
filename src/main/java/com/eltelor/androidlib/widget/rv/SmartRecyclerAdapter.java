/*
 * Adapter base that shows either one placeholder row or the item rows, depending on whether blank
 * mode is on and the list is empty. showBlank is the single test used by getItemCount,
 * getItemViewType and both bind paths, so overriding it changes all four together. Holder creation
 * is routed by view type, to the subclass for items or to a class-wide creator for the
 * placeholder, and binding is routed the same way to overridable hooks. A grid factory makes the
 * placeholder span the whole row.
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
public abstract class SmartRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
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
    // Static, so one creator serves every instance of this class. The name resolves to the nested
    // interface below, not the package-level one.
    SmartRecyclerAdapter.blankViewHolderCreator = blankViewHolderCreator;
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
  public final SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Only VIEW_TYPE_BLANK goes to the placeholder creator. Every other type, including custom
    // types a subclass returns from getItemViewType, goes to onCreateItemViewHolder.
    if (viewType == VIEW_TYPE_BLANK) {
      return onCreateBlankViewHolder(parent, viewType);
    } else {
      return onCreateItemViewHolder(parent, viewType);
    }
  }

  @Override
  public final void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
    if (position == 0 && showBlank()) {
      onBindBlankViewHolder(holder, position);
      return;
    }

    // Positions past the end of the list bind with null data instead of indexing the list.
    if (position >= items.size()) {
      onBindItemViewHolder(holder, null, position);
      return;
    }

    T data = items.get(position);
    onBindItemViewHolder(holder, data, position);
  }

  @Override
  public final void onBindViewHolder(@NonNull SmartViewHolder holder, int position, @NonNull List<Object> payloads) {
    // An empty payload list means a full rebind. Non-empty payloads go to the payload hooks, which
    // do nothing by default, so the view changes only if a subclass overrides them.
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
  protected abstract SmartViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

  @UiThread
  protected abstract void onBindItemViewHolder(@NonNull SmartViewHolder holder, T data, int position);

  @UiThread
  protected void onBindItemViewHolderPayloads(@NonNull SmartViewHolder holder, T data, int position, @NonNull List<Object> payloads) {
  }

  protected SmartViewHolder onCreateBlankViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Returns null unless a creator was registered through setDefaultBlankViewHolderCreator.
    // Subclasses may override this to supply their own holder.
    if (blankViewHolderCreator != null) {
      return blankViewHolderCreator.onCreate(parent, viewType);
    }

    return null;
  }

  @UiThread
  protected void onBindBlankViewHolder(@NonNull SmartViewHolder holder, int position) {
  }

  @UiThread
  protected void onBindBlankViewHolderPayloads(@NonNull SmartViewHolder holder, int position, @NonNull List<Object> payloads) {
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
    // With blank mode on and no items the count is 1, so the placeholder has a slot. Otherwise the
    // count is the list size, or 0 for a null list.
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
  protected boolean showBlank() {
    // Example: enabled with an empty or null list gives true, while enabled with 2 items, or
    // disabled, gives false.
    return blankViewEnabled && (items == null || items.size() == 0);
  }


  /**
   * 获取item的唯一标识，如果不重写，则默认使用hashCode()作为唯一标识
   */
  protected Object getItemId(T item) {
    return item.hashCode();
  }

  /**
   * @description: 通过遍历获取item的位置角标，找不到返回-1
   */
  public int getItemPosition(Comparator<T> comparator) {
    // Scans in order and returns the first index whose item passes eq, or -1 if none does.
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
        // With spanCount 3, the placeholder takes all 3 spans and each item takes 1.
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

  public interface BlankViewHolderCreator {
    SmartViewHolder onCreate(ViewGroup parent, int viewType);
  }

  public interface Comparator<T> {
    boolean eq(T item);
  }
}
