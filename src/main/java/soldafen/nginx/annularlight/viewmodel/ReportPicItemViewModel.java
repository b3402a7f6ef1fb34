/*
 * Holds one cell of the report's picture list: either a chosen photo with a delete command, or the
 * empty-path placeholder, whose add command asks the parent to pick a picture.
 */
package soldafen.nginx.annularlight.viewmodel;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.R;

import unnamed.BindingCommand;
import unnamed.ItemViewModel;
import unnamed.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ReportPicItemViewModel extends ItemViewModel<ReportViewModel> {
    //文件路径
    public String filePath;
    //是否照片
    public boolean isPhoto;
    //删除
    public BindingCommand mDelete;
    //添加
    public BindingCommand mAdd;

    /**
     * The commands read this.filePath when they run, not when they are built, so assigning it
     * after them still works. Adding stops once the list holds more than three items, that is
     * three photos plus the placeholder.
     */
    ReportPicItemViewModel(@NonNull ReportViewModel viewModel, String filePath) {
        super(viewModel);
        mDelete = new BindingCommand<>(() -> viewModel.observableList.remove(this));
        mAdd = new BindingCommand<>(() -> {
            if (!this.filePath.equals("")) {
                return;
            }
            if (viewModel.observableList.size() > 3) {
                ToastUtils.showLong(StringUtils.getString(R.string.report_pic_item_view_model_pic_num_limit));
                return;
            }
            viewModel.mAddPic.call();
        });
        this.filePath = filePath;
        if (!filePath.equals("")) {
            isPhoto = true;
        }
    }
}
