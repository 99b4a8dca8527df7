package com.github.zalmefen.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with a single layout and model.
 */
public class SimpleBindingAdapter<T> extends BaseBindingAdapter<T> {

  /** Layout resource file for both this adapter and its ViewHolder. */
  protected int layoutId;

  /**
   * Initialize single adapter .
   *
   * @param context  activity context.
   * @param layoutId layout resources
   */
  public SimpleBindingAdapter(Context context, int layoutId) {
    super(context);
    items = new ArrayList<>();
    this.layoutId = layoutId;
  }

  /**
   * Adds all the items to this adapter and will notify insertions.
   *
   * @param items The list of items to add
   */
  public void addAll(List<T> items) {
    this.items.addAll(items);
    // Start is computed after adding. With 3 existing and 2 new items, rows 3 and 4 are inserted.
    notifyItemRangeInserted(getItemCount() - items.size(), items.size());
  }

  /**
   * Replaces the current list of items with the given list and clears existing data.
   *
   * @param items the list of new items to be inserted
   */
  public void replaceAll(List<T> items) {
    // Clears the adapter's own list in place. The given list is only read from.
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Returns the Layout Id
   *
   * @return layout id
   */
  @LayoutRes
  protected int getLayoutId() {
    return layoutId;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every view type inflates the same layout.
    return new BindingViewHolder<>(
        DataBindingUtil.inflate(inflater, getLayoutId(), parent, false));
  }
}
