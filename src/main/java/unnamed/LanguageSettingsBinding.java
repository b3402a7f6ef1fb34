/*
 * Binds a ProductLanguageViewModel's click commands to a back button and eight language TextViews.
 * The view model is the only variable (id 23). Setting it sets dirty bit 0x1 and requests a
 * rebind, and executeBindings then reattaches all nine commands at once. No observable fields are
 * registered, so onFieldChange returns false and only setViewModel or invalidateAll cause
 * rebinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductLanguageViewModel;

public class LanguageSettingsBinding
  extends ProductLanguageBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  private final ConstraintLayout mRoot;
  @NonNull
  private final ImageView mBackButton;
  // 0x1: view model changed, 0x2: invalidate all
  private long mDirtyFlags = -1L;
  
  static
  {
    // These three views are found by id and stored in slots 10, 11 and 12 of the 13 that
    // mapBindings builds.
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.tv_name, 11);
    sViewsWithIds.put(R.id.tv_language_setting, 12);
  }
  
  public LanguageSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  
  private LanguageSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 0 is the root and slot 1 the back ImageView. The remaining slots go to the superclass
    // in its parameter order, not slot order.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[10], (TextView)bindings[9], (TextView)bindings[8], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[12], (TextView)bindings[11], (TextView)bindings[7]);
    this.mRoot = ((ConstraintLayout)bindings[0]);
    this.mRoot.setTag(null);
    this.mBackButton = ((ImageView)bindings[1]);
    this.mBackButton.setTag(null);
    this.tvChinese.setTag(null);
    this.tvDutch.setTag(null);
    this.tvEnglish.setTag(null);
    this.tvFrench.setTag(null);
    this.tvGerman.setTag(null);
    this.tvItalian.setTag(null);
    this.tvJapanese.setTag(null);
    this.tvSpanish.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      // Reading and clearing together under the lock means a setViewModel racing with this pass
      // keeps its bit for the next pass.
      this.mDirtyFlags = 0L;
    }
    ProductLanguageViewModel viewModel = this.viewModel;
    BindingCommand spanishClick = null;
    BindingCommand englishClick = null;
    BindingCommand japaneseClick = null;
    BindingCommand frenchClick = null;
    BindingCommand italianClick = null;
    BindingCommand onBack = null;
    BindingCommand germanClick = null;
    BindingCommand dutchClick = null;
    BindingCommand chineseClick = null;
    // Mask 0x3 covers both a new view model and a full invalidation. With a null view model every
    // command stays null and is still passed to each view.
    if (((dirtyFlags & 0x3) != 0L) && (viewModel != null))
    {
      spanishClick = viewModel.mSpanishClick;
      englishClick = viewModel.mEnglishClick;
      japaneseClick = viewModel.mJapaneseClick;
      frenchClick = viewModel.mFrenchClick;
      italianClick = viewModel.mItalianClick;
      onBack = viewModel.onBack;
      germanClick = viewModel.mGermanClick;
      dutchClick = viewModel.mDutchClick;
      chineseClick = viewModel.mChineseClick;
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      BindingAdapters.onClickCommand(this.mBackButton, onBack, false);
      BindingAdapters.onClickCommand(this.tvChinese, chineseClick, false);
      BindingAdapters.onClickCommand(this.tvDutch, dutchClick, false);
      BindingAdapters.onClickCommand(this.tvEnglish, englishClick, false);
      BindingAdapters.onClickCommand(this.tvFrench, frenchClick, false);
      BindingAdapters.onClickCommand(this.tvGerman, germanClick, false);
      BindingAdapters.onClickCommand(this.tvItalian, italianClick, false);
      BindingAdapters.onClickCommand(this.tvJapanese, japaneseClick, false);
      BindingAdapters.onClickCommand(this.tvSpanish, spanishClick, false);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x2 lies inside the 0x3 mask, so a full invalidation rebinds all nine commands.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Other ids are not handled and return false.
    if (23 == variableId)
    {
      setViewModel((ProductLanguageViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable ProductLanguageViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // Notifies with the same id 23 that setVariable accepts.
    notifyPropertyChanged(23);
    super.requestRebind();
  }
}
