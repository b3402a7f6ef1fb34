package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

/**
 * ConstraintWidget接口
 */
public interface ConstraintWidgetHost {
    // 向容器add子ConstraintWidget
    void add(ConstraintWidget widget);

    // 根据容器更新约束
    void updateConstraints(ConstraintWidgetContainer container);

    // 清除所有已记录的id
    void removeAllIds();
}
