package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 三级联动的数据提供者
 */
public interface LinkageDataProvider {
    /**
     * 是否需要显示第一级
     */
    boolean firstLevelVisible();
    /**
     * 是否需要显示第三级
     */
    boolean thirdLevelVisible();
    /**
     * 提供第一级数据源
     */
    @NonNull
    List<?> provideFirstData();
    /**
     * 根据第一级选中的位置，返回关联的第二级数据源
     */
    @NonNull
    List<?> linkageSecondData(int firstIndex);
    /**
     * 根据第一级和第二级选中的位置，返回关联的第三级数据源
     */
    @NonNull
    List<?> linkageThirdData(int firstIndex, int secondIndex);
    /**
     * 根据第一级带的选中数据，返回在当前数据源中的索引位置
     */
    int findFirstIndex(Object firstCheckedData);
    /**
     * 根据第一级带的索引、第二级选中数据，返回在当前数据源中的索引位置
     */
    int findSecondIndex(int firstIndex, Object secondCheckedData);
    /**
     * 根据第一级带的索引、第二级带的索引、第三级选中数据，返回在当前数据源中的索引位置
     */
    int findThirdIndex(int firstIndex, int secondIndex, Object thirdCheckedData);
}
