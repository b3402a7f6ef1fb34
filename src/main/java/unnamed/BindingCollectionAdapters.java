/*
 * Data binding adapters that let layouts drive a RecyclerView. A layout may pass a plain
 * DiffUtil.ItemCallback, which the conversion turns into an AsyncDifferConfig. setAdapter then
 * picks or reuses an adapter, feeds it the items either directly or through a diffing list kept on
 * the view, and swaps the RecyclerView's adapter only when it changed.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingConversion;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.recyclerview.R;

public class BindingCollectionAdapters {
    @BindingConversion
    public static <T> AsyncDifferConfig<T> toAsyncDifferConfig(DiffUtil.ItemCallback<T> itemCallback) {
        return new AsyncDifferConfig.Builder(itemCallback).build();
    }

    @BindingAdapter(requireAll = false, value = {"itemBinding", "items", "adapter", "itemIds", "viewHolder", "diffConfig"})
    public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<? super T> itemBinding, List<T> list, BindingRecyclerViewAdapter<T> adapter, BindingRecyclerViewAdapter.ItemIds<? super T> itemIdResolver, BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        if (itemBinding != null) {
            // Any adapter already on the RecyclerView is assumed to be a
            // BindingRecyclerViewAdapter; another type would fail this cast.
            BindingRecyclerViewAdapter oldAdapter = (BindingRecyclerViewAdapter) recyclerView.getAdapter();
            // Precedence is an explicit adapter, then the one already set, then a new one. Reusing
            // the current adapter keeps its state across rebinds.
            BindingRecyclerViewAdapter<T> newAdapter = adapter != null ? adapter : oldAdapter == null ? new BindingRecyclerViewAdapter<>() : oldAdapter;
            newAdapter.setItemBinding(itemBinding);
            // Without a diff config, or for a null list, items are replaced directly and no
            // diffing happens.
            if (diffConfig == null || list == null) {
                newAdapter.setItems(list);
            } else {
                // The diffing wrapper lives in a view tag so that it survives repeated binding
                // calls. It is created and handed to the adapter only on the first call; later
                // calls just update it, which diffs the new list against the old one.
                AsyncDiffObservableList<T> observableListWrapper = (AsyncDiffObservableList) recyclerView.getTag(R.id.bindingcollectiondapter_list_id);
                if (observableListWrapper == null) {
                    observableListWrapper = new AsyncDiffObservableList<>(diffConfig);
                    recyclerView.setTag(R.id.bindingcollectiondapter_list_id, observableListWrapper);
                    newAdapter.setItems(observableListWrapper);
                }
                observableListWrapper.update(list);
            }
            newAdapter.setItemIds(itemIdResolver);
            newAdapter.setViewHolderFactory(viewHolderFactory);
            // Calling setAdapter again with the same adapter would reset the RecyclerView and
            // rebind every row, so it is skipped when nothing changed.
            if (oldAdapter != newAdapter) {
                recyclerView.setAdapter(newAdapter);
                return;
            }
            return;
        }
        // A null itemBinding means nothing can be rendered, so the adapter is cleared.
        recyclerView.setAdapter(null);
    }
}
