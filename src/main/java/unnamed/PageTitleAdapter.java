/*
 * Shows one title row per page info and marks the row at the current page index as selected.
 * Clicking a row reports its position to the listener, and changing the current page rebinds every
 * row so the selection moves.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ControlPageInfo;

/**
 * 名称：分页标题
 */
public class PageTitleAdapter extends RecyclerView.Adapter<PageTitleAdapter.TitleViewHolder> {
  /**
   * Index into pages of the selected row. It is not range-checked, so a value outside 0..size-1
   * simply selects no row.
   */
  private int currentPage;

  private List<ControlPageInfo> pages;

  private OnItemClickListener itemClickListener;

  public PageTitleAdapter(List<ControlPageInfo> pages) {
    new ArrayList<>();
    // Keeps the caller's list itself, so later changes to it show only after a notify call.
    this.pages = pages;
  }

  @Override
  public int getItemCount() {
    return pages.size();
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setCurrentPage(int page) {
    this.currentPage = page;
    // A full refresh is used because both the old and the new selected rows need rebinding.
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  @Override
  public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {

    if (position == currentPage) {
      holder.titleView.setSelected(true);
    } else {
      holder.titleView.setSelected(false);
    }

    String showTitle = pages.get(position).getShowTitle();
    holder.titleView.setText(showTitle);

    // The position is fixed when the row is bound, but the listener is read at click time, so one
    // set after binding still fires.
    holder.titleView.setOnClickListener(view -> {
      if (itemClickListener != null) {
        itemClickListener.onItemClick(position);
      }
    });
  }

  @NonNull
  @Override
  public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_layout, parent, false);
    return new TitleViewHolder(view);
  }

  static class TitleViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    TitleViewHolder(View view) {
      super(view);
      titleView = view.findViewById(R.id.tv_title);

    }
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }
}
