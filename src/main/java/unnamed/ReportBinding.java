/*
 * Binds a report form to a ReportViewModel with two-way text fields, a picture grid, a word
 * counter and two commands. Changes set bits in mDirtyFlags: 1 is context, 2 is the picture list,
 * 4 is reportOk, 8 is contextEmail, 16 is a new view model and 32 is a full invalidation.
 * executeBindings takes and clears the mask under the lock. It reads the model for each group
 * whose mask is hit, then pushes the values to the views. Text typed into the inputs flows back
 * into the model through the two watchers.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.ReportPicItemViewModel;
import soldafen.nginx.annularlight.viewmodel.ReportViewModel;

public class ReportBinding extends ReportFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView reportOkView;
    @NonNull
    private final TextView wordCountView;
    private long mDirtyFlags = -1L;

    /**
     * Copies nameInput's text into contextEmail, the field that executeBindings shows in
     * nameInput, which closes the two-way loop.
     */
    private InverseBindingListener mContextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameInput);

            ReportViewModel viewModel = ReportBinding.this.viewModel;
            // With no view model attached, typed text is dropped.
            if (viewModel == null)
                return;

            ObservableField<String> contextEmail = viewModel.contextEmail;
            if (contextEmail != null) {
                contextEmail.set(text);
            }
        }
    };
    /**
     * Copies titleInput's text into context, which drives titleInput and the word counter.
     */
    private InverseBindingListener mContextEmailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(titleInput);

            ReportViewModel viewModel = ReportBinding.this.viewModel;
            if (viewModel == null)
                return;

            ObservableField<String> context = viewModel.context;
            if (context != null) {
                context.set(text);
            }
        }
    };

    public ReportBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings collects 8 views; sViewsWithIds is null, so every bound view is found by its
        // binding tag.
        this(component, root, ViewDataBinding.mapBindings(component,
                root,
                8,
                sIncludes,
                sViewsWithIds));
    }

    private boolean onChangeViewModelContext(ObservableField<String> observableField, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContextEmail(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<ReportPicItemViewModel> list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelReportOk(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemBinding itemBinding = null;
        BindingCommand submit = null;
        BindingCommand onFinish = null;
        androidx.databinding.ObservableList<ReportPicItemViewModel> list = null;
        String hint = null;
        ObservableField<String> email = null;
        ObservableInt reportOk = null;
        String context = null;
        ObservableField<String> contextField = null;

        ReportViewModel viewModel = this.viewModel;
        String word = null;
        int reportOkGone = 0;

        // 63 covers all six bits. Each inner mask is a field's own bit plus 16|32, so a new model
        // or a full invalidation rereads everything.
        if ((mDirtyFlags & 63) != 0) {
            if ((mDirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    itemBinding = viewModel.itemBinding;
                    list = viewModel.observableList;
                } else {
                    itemBinding = null;
                    list = null;
                }

                // Slot 1 moves the list listener to the current model's list, matching case 1 in
                // onFieldChange.
                updateRegistration(1, list);
            }
            if ((mDirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    contextField = viewModel.context;
                } else {
                    contextField = null;
                }
                updateRegistration(0, contextField);

                if (contextField != null) {
                    context = contextField.get();
                }

                int length = 0;
                if (context != null) {
                    length = context.length();
                }
                // The counter shows the context length out of 500: 12 characters give "12/500",
                // and a null or missing context gives "0/500".
                hint = Integer.toString(length) + "/500";
            }

            // Without a model, submit and onFinish stay null from their declarations, which clears
            // both handlers below.
            if ((mDirtyFlags & 48) != 0) {
                if (viewModel != null) {
                    submit = viewModel.Bn_submit;
                    onFinish = viewModel.onFinish;
                }
            }

            if ((mDirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    reportOk = viewModel.reportOk;
                } else {
                    reportOk = null;
                }
                updateRegistration(2, reportOk);
                if (reportOk != null) {
                    // The stored int is passed straight to setVisibility, so the model must hold a
                    // View visibility constant.
                    reportOkGone = reportOk.get();
                }
            }

            if ((mDirtyFlags & 56) != 0) {
                if (viewModel != null) {
                    email = viewModel.contextEmail;
                } else {
                    email = null;
                }
                updateRegistration(3, email);
                if (email != null) {
                    word = email.get();
                }
            }
        }

        if ((mDirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(nameInput, word);
        }

        // Watchers and the 4-column grid layout are installed only on a full invalidation, not on
        // every model change.
        if ((mDirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, mContextWatcher);
            TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, mContextEmailWatcher);
            ViewAdapter.setLayoutManager(reportList, LayoutManagers.grid(4));
        }

        if ((mDirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(titleInput, context);
            TextViewBindingAdapter.setText(wordCountView, hint);
        }

        if ((mDirtyFlags & 52) != 0) {
            this.reportOkView.setVisibility(reportOkGone);
        }

        if ((mDirtyFlags & 50) != 0) {
            // The adapter is rebuilt with the current item binding and list; the remaining adapter
            // options are left null.
            BindingCollectionAdapters.setAdapter(reportList, itemBinding, list, null, null, null, null);
        }

        if ((mDirtyFlags & 48) != 0) {
            // The top bar's back action runs onFinish, and emptyText's click runs the submit
            // command.
            this.topBar.setBackClickCommand(onFinish);
            BindingAdapters.onClickCommand(this.emptyText, submit, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 32 alone satisfies every mask in executeBindings, so all views are
            // refreshed.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int viewIndex, Object observableField, int fieldId) {
        // Cases follow the updateRegistration slots: 0 context, 1 list, 2 reportOk and 3
        // contextEmail.
        switch (viewIndex) {
            default:
                return false;
            case 3:
                return onChangeViewModelContextEmail((ObservableField<String>)observableField, fieldId);
            case 2:
                return onChangeViewModelReportOk((ObservableInt)observableField, fieldId);
            case 1:
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<ReportPicItemViewModel>)observableField, fieldId);
            case 0:
                return onChangeViewModelContext((ObservableField)observableField, fieldId);
        }
    }

    @Override
    public boolean setVariable(int propertyId, @Nullable Object property) {
        // Only id 23 (viewModel) is accepted; any other id returns false.
        if (23 == propertyId) {
            setViewModel((ReportViewModel)property);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private ReportBinding(DataBindingComponent component, View root, Object[] objs) {
        // Array positions: 6 is nameInput, 3 titleInput, 5 the grid, 1 the top bar and 7
        // emptyText. The 4 is the number of observable slots.
        super(component, root, 4, (EditText) objs[6], (EditText) objs[3], (RecyclerView) objs[5],
                (SoldafenTopBar) objs[1], (TextView) objs[7]);

        this.nameInput.setTag(null);
        this.titleInput.setTag(null);

        this.mRootLayout = (LinearLayout) objs[0];
        this.mRootLayout.setTag(null);

        // reportOkView (slot 2) and wordCountView (slot 4) belong only to this binding, not to the
        // parent class.
        this.reportOkView = (TextView) objs[2];
        this.reportOkView.setTag(null);

        this.wordCountView = (TextView) objs[4];
        this.wordCountView.setTag(null);

        this.reportList.setTag(null);
        this.topBar.setTag(null);
        this.emptyText.setTag(null);

        setRootTag(root);
        // Starts the first full bind with the mask set to bit 32.
        invalidateAll();
    }
}
