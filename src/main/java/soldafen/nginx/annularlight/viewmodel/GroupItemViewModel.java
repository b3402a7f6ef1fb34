/*
 * Row view model for one group in a list, holding the row's name and its pop-up menu visibility.
 * Bn_more toggles the menu between GONE and VISIBLE, and Bn_Del only hides it. Adjust, Member,
 * On_off and Bn_Rename do nothing when run.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import unnamed.BindingCommand;
import unnamed.ItemViewModel;

public class GroupItemViewModel extends ItemViewModel<GroupViewModel> {
    /**
     * Starts GONE; Bn_more flips only between GONE and VISIBLE, so a value of INVISIBLE would stay
     * unchanged on a press.
     */
    public ObservableInt popVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> name = new ObservableField<>("Morning Sunshine");
    public BindingCommand Adjust = new BindingCommand<>(() -> {

    });
    public BindingCommand Member = new BindingCommand<>(() -> {

    });
    public BindingCommand On_off = new BindingCommand<>(() -> {

    });
    public BindingCommand Bn_more;
    public BindingCommand Bn_Rename;
    public BindingCommand Bn_Del;

    private int position;

    GroupItemViewModel(@NonNull GroupViewModel viewModel, int position,
                       boolean isSwitch) {
        super(viewModel);

        Bn_more = new BindingCommand<>(() -> {

            if (popVisibility.get() == View.GONE) {
                popVisibility.set(View.VISIBLE);
            } else if (popVisibility.get() == View.VISIBLE) {
                popVisibility.set(View.GONE);
            }


        });
        Bn_Rename = new BindingCommand<>(() -> {

        });
        // Hides the menu and changes nothing else.
        Bn_Del = new BindingCommand<>(() -> {
            popVisibility.set(View.GONE);



        });
        this.position = position;

    }


}
