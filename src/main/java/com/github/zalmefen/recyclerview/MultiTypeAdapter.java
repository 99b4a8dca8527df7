package com.github.zalmefen.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.support.v4.util.ArrayMap;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adapter with multiple types. Supports multiple items with different types.
 */
public class MultiTypeAdapter extends BaseBindingAdapter<Object> {

  private ArrayMap<Integer, Integer> layoutIdMap = new ArrayMap<>();
  /**
   * viewTypes runs parallel to items. Every add, insert and remove must change both at the same
   * index.
   */
  protected ArrayList<Integer> viewTypes;

  /**
   * Initialize multiple adapter.
   *
   * @param context     activity context
   * @param layoutIdMap map layout resources with view types
   */
  public MultiTypeAdapter(Context context, Map<Integer, Integer> layoutIdMap) {
    super(context);
    items = new ArrayList<>();
    viewTypes = new ArrayList<>();
    if (layoutIdMap != null && !layoutIdMap.isEmpty()) {
      this.layoutIdMap.putAll(layoutIdMap);
    }
  }

  /**
   * Appends an item with its view type.
   *
   * @param item     the item to add
   * @param viewType item view type
   */
  public void addItem(Object item, int viewType) {
    items.add(item);
    viewTypes.add(viewType);
    // Index of the new last row, for example 4 after appending to four items.
    notifyItemInserted(getItemCount() - 1);
  }

  /**
   * Returns the layout ID for the view type.
   *
   * @param viewType The item viewType
   * @return The layout ID
   */
  @LayoutRes
  protected int getLayoutId(int viewType) {
    // An unmapped view type yields null, and unboxing it throws NullPointerException.
    return layoutIdMap.get(viewType);
  }

  @Override
  public int getItemViewType(int position) {
    return viewTypes.get(position);
  }

  @Override
  public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BindingViewHolder<>(
        DataBindingUtil.inflate(inflater, getLayoutId(viewType), parent, false));
  }

  public void insertItem(int position, Object item, int viewType) {
    items.add(position, item);
    viewTypes.add(position, viewType);
    notifyItemInserted(position);
  }

  @Override
  public void removeItem(int position) {
    // Removed first so both lists agree before the base class sends its notifications.
    viewTypes.remove(position);
    super.removeItem(position);
  }

  @Override
  public void clearItems() {
    viewTypes.clear();
    super.clearItems();
  }
}
