package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab bar. Its first tab is a drop-down: while that tab is selected, a tap on it lists
 * the titles given to setUpTitle, and the chosen index goes to the OnDropdownSelectedListener as
 * the type (position 0). The first tab then shows the chosen title, unless setTextShow(false)
 * asked it to show its page title.
 */
public class DropdownTabLayout extends TabLayout {
    private final List<String> titles = new ArrayList<>();
    private int currentType;
    private boolean textShow = true;
    private OnDropdownSelectedListener listener;

    public interface OnDropdownSelectedListener {
        void onSelected(int position, int type);
    }

    public DropdownTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public DropdownTabLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.tabStyle);
    }

    public DropdownTabLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (tab.getPosition() == 0) {
                    showDropdown(tab);
                }
            }
        });
    }

    public void setOnTabSelectedListener(OnDropdownSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The drop-down's choices; the first tab's text follows the chosen one.
     */
    public void setUpTitle(List<String> titleList) {
        if (titleList != titles) {
            titles.clear();
            titles.addAll(titleList);
        }
        if (currentType >= titles.size()) {
            currentType = 0;
        }
        refreshFirstTab();
    }

    public void setTextShow(boolean show) {
        textShow = show;
        refreshFirstTab();
    }

    public int getCurrentType() {
        return currentType;
    }

    private void refreshFirstTab() {
        Tab first = getTabAt(0);
        if (first == null) {
            return;
        }
        if (textShow && currentType < titles.size()) {
            first.setText(titles.get(currentType) + " \u25BE");
        } else if (first.getText() != null) {
            String text = first.getText().toString();
            if (text.endsWith(" \u25BE") && !titles.isEmpty()) {
                // Back to the plain title of the drop-down's first entry.
                first.setText(titles.get(0));
            }
        }
    }

    private void showDropdown(Tab tab) {
        if (titles.isEmpty() || tab.view == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), tab.view);
        for (int i = 0; i < titles.size(); i++) {
            menu.getMenu().add(0, i, i, titles.get(i));
        }
        menu.setOnMenuItemClickListener(item -> {
            currentType = item.getItemId();
            refreshFirstTab();
            if (listener != null) {
                listener.onSelected(0, currentType);
            }
            return true;
        });
        menu.show();
    }
}
