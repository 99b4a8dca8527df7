/*
 * Base RecyclerView adapter that binds each item and a shared presenter into a data-binding view
 * holder, then runs an optional per-item callback. Subclasses assign the items list and create the
 * holders. onBindViewHolder sets the item under BindingIds.dataId and the presenter under
 * presenterId, executes the bindings at once, and only then calls the listener.
 */
package com.github.zalmefen.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

/**
 * Base class adapter for {@link BindingViewHolder}.
 */
public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

  /**
   * Item bind callback interface.
   */
  public interface OnBindListener {
    void onBind(BindingViewHolder holder, int position, int viewType);
  }

  /** A marker interface for the presenter set in the bindings. */
  public interface BindingPresenter {
  }

  /**
   * Left null here. A subclass must assign it before the adapter is queried, or getItemCount
   * throws.
   */
  protected List<T> items;
  protected final LayoutInflater inflater;
  protected OnBindListener bindListener;
  protected BindingPresenter presenter;

  public BaseBindingAdapter(Context context) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public void onBindViewHolder(BindingViewHolder holder, int position) {
    T item = items.get(position);
    // bind item and presenter
    holder.getBinding().setVariable(BindingIds.dataId, item);
    holder.getBinding().setVariable(BindingIds.presenterId, getPresenter());
    // Running the bindings now, rather than on the next frame, means the listener sees filled
    // views and a recycled row shows no stale data.
    holder.getBinding().executePendingBindings();
    if (bindListener != null) {
      bindListener.onBind(holder, position, getItemViewType(position));
    }
  }

  /** @return The {@link BindingPresenter} to set in the bindings. */
  protected BindingPresenter getPresenter() {
    return presenter;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void removeItem(int position) {
    items.remove(position);
    notifyItemRemoved(position);
    // Rows after the removed one shift down by one position, so they are rebound. For example,
    // removing position 2 of 6 leaves 5 items and refreshes positions 2 to 4.
    notifyItemRangeChanged(position, getItemCount() - position);
  }

  public void clearItems() {
    items.clear();
    notifyDataSetChanged();
  }

  public void setBindListener(OnBindListener bindListener) {
    this.bindListener = bindListener;
  }

  public void setPresenter(BindingPresenter presenter) {
    this.presenter = presenter;
  }
}
