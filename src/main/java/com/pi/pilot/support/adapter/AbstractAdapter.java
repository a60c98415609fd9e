/*
 * Drives a RecyclerView whose rows are data binding layouts. Each bind creates a fresh item view
 * model, gives it the position and item, sets both as binding variables and attaches a click
 * handler that reports to one shared listener. Subclasses supply the layout id, the two variable
 * ids and the view model factory. replaceItems swaps the backing list and redraws everything.
 */
package com.pi.pilot.support.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses the single layout from getLayoutId, so the adapter has one view type.
 */
public abstract class AbstractAdapter<T, VM extends AbstractAdapter.ItemViewModel> extends RecyclerView.Adapter<AbstractAdapter.BindingViewHolder> {

  public List<T> items = new ArrayList<>();
  private ItemClickListener<T> listener;

  /**
   * The caller's elements are copied into this adapter's own list, so later changes to that list
   * are not seen; a null list gives an empty adapter.
   */
  public AbstractAdapter(List<T> items, ItemClickListener<T> listener) {
    if (items != null) {
      this.items.addAll(items);
    }
    this.listener = listener;
  }

  public List<T> getItems() {
    return items;
  }

  @Override
  public AbstractAdapter.BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored; each holder is inflated from getLayoutId without attaching it to
    // parent.
    return AbstractAdapter.BindingViewHolder.create(parent, getLayoutId());
  }

  @Override
  public void onBindViewHolder(AbstractAdapter.BindingViewHolder holder, int position) {
    // A new view model is created on every bind rather than kept with the holder.
    VM viewModel = createViewModel();
    T item = items.get(position);
    // Position is set before the item because setItem calls onItemSet, which may then read the
    // position.
    viewModel.setPosition(position);
    viewModel.setItem(item);
    holder.bindVariables(getItemVariableId(), getViewModelVariableId(), item, viewModel);
    // The position is captured at bind time, so a click reports the position the row had when it
    // was last bound.
    bindClickListener(holder.getBinding().getRoot(), position, item);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public abstract VM createViewModel();

  public abstract int getLayoutId();

  public abstract int getItemVariableId();

  public abstract int getViewModelVariableId();

  public final void bindClickListener(View holder, final int position, T item) {
    holder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is checked on each click, so a null listener makes clicks do nothing.
        if (listener != null) {
          listener.onItemClick(v, position, item);
        }
      }
    });
  }

  /**
   * The list is cleared even when newItems is null, leaving the adapter empty; the whole data set
   * is then reported as changed.
   */
  public void replaceItems(List<T> newItems) {
    this.items.clear();
    if (newItems != null) {
      this.items.addAll(newItems);
    }
    notifyDataSetChanged();
  }

  public static class BindingViewHolder<T, VM> extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public ViewDataBinding getBinding() {
      return binding;
    }

    public static BindingViewHolder create(ViewGroup parent, int layoutId) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ViewDataBinding adapterBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
      return new BindingViewHolder(adapterBinding);
    }

    /**
     * executePendingBindings applies the new values at once instead of on the next frame, so a
     * recycled row does not briefly show its old item.
     */
    public final void bindVariables(int itemVarId, int viewModelVarId, T item, VM viewModel) {
      binding.setVariable(itemVarId, item);
      binding.setVariable(viewModelVarId, viewModel);
      binding.executePendingBindings();
    }
  }

  /**
   * Per-row state object; subclasses override onItemSet to derive fields whenever an item is
   * assigned.
   */
  public static class ItemViewModel<T> extends BaseObservable {
    public int position;
    public T item;

    public void onItemSet() {}

    public final void setItem(T item) {
      this.item = item;
      onItemSet();
    }

    public final void setPosition(int position) {
      this.position = position;
    }
  }

  public interface ItemClickListener<T> {
    public void onItemClick(View view, int position, T item);
  }
}
