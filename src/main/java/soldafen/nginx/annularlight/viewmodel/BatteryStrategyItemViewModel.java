/*
 * Wraps one BatteryStrategy as a list item tied to a PowerSupplyStrategyViewModel, exposing it
 * through an observable field so bound views update when the entry changes.
 */
package soldafen.nginx.annularlight.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import soldafen.nginx.annularlight.entity.BatteryStrategy;

import unnamed.ItemViewModel;

public class BatteryStrategyItemViewModel extends ItemViewModel<PowerSupplyStrategyViewModel> {
    public ObservableField<BatteryStrategy> entity = new ObservableField<>();

    public BatteryStrategyItemViewModel(@NonNull PowerSupplyStrategyViewModel viewModel, BatteryStrategy batteryStrategy) {
        super(viewModel);
        entity.set(batteryStrategy);
    }
}
