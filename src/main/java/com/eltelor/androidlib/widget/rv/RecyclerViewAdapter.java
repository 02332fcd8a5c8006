/*
 * Generic list adapter that keeps items in a list and leaves view creation and binding to
 * subclasses. Each RecyclerView bind callback looks up the item by position through the
 * bounds-checked getItem and passes it, with the holder, to the abstract bind method. Payload
 * binds fall back to that same full bind unless a subclass overrides them. The mutation methods
 * change only the list and never notify RecyclerView, so callers must call a notify method
 * afterwards.
 */
package com.eltelor.androidlib.widget.rv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
  /**
   * Starts as a no-op, so the getter returns a non-null listener unless null is set explicitly.
   */
  private OnItemClickListener<T> onItemClickListener = (itemView, item, position) -> {
    //默认的点击事件不做任何处理
  };

  private List<T> items = new ArrayList<>();

  public List<T> getItems() {
    return items;
  }

  /**
   * Keeps the given reference rather than a copy, so later changes to that list show up in the
   * adapter.
   */
  public void setItems(List<T> items) {
    this.items = items;
  }

  public void remove(int position) {
    items.remove(position);
  }

  public void addItem(T item) {
    items.add(item);
  }

  public void addItem(int position, T item) {
    items.add(position, item);
  }

  public void addItems(List<T> items) {
    if (items != null)
      this.items.addAll(items);
  }

  public void addItems(int position, List<T> items) {
    this.items.addAll(position, items);
  }

  public T getItem(int position) {
    // Out-of-range positions return null instead of throwing: with 3 items, position 3 or -1 gives
    // null.
    if (position >= 0 && position <= items.size() - 1) {
      return items.get(position);
    }
    return null;
  }

  public OnItemClickListener<T> getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @NonNull
  @Override
  public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = onCreateItemView(LayoutInflater.from(parent.getContext()), parent, viewType);
    return new RecyclerViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
    T item = getItem(position);
    onBindViewHolder(holder, item, position, payloads);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
    T item = getItem(position);
    onBindViewHolder(holder, item, position);
  }

  /**
   * By default ignores the payloads and does a full bind; override to apply partial updates.
   */
  public void onBindViewHolder(@NonNull RecyclerViewHolder holder, T item, int position, List<Object> payloads) {
    onBindViewHolder(holder, item, position);
  }

  public abstract View onCreateItemView(LayoutInflater inflater, ViewGroup parent, int viewType);

  public abstract void onBindViewHolder(RecyclerViewHolder holder, T item, int position);

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  /**
   * @description: 通过遍历获取item的位置角标，找不到返回-1
   */
  public int getItemPosition(ICompare2<T> compare) {
    // Linear scan that stops at the first match: for items [a, b, b] and a test matching b it
    // returns 1.
    int itemPostion = -1;
    for (int i = 0, size = getItems().size(); i < size; i++)
      if (compare.compare(getItem(i))) {
        itemPostion = i;
        break;
      }
    return itemPostion;
  }

  /**
   * @description: 通过遍历获取item的位置角标，找不到返回-1
   */
  public <F> int getItemPosition(F f, ICompare<F, T> compare) {
    int itemPostion = -1;
    for (int i = 0, size = getItems().size(); i < size; i++)
      if (compare.compare(f, getItem(i))) {
        itemPostion = i;
        break;
      }
    return itemPostion;
  }
}
