/*
 * A Content2 that can also transform ShapeData through modifyShape, re-declaring getName and
 * setContents from its parent.
 */
package unnamed;

import java.util.List;

public interface ShapeContent2 extends Content2 {
    @Override
    String getName();

    ShapeData modifyShape(ShapeData shapeData);

    @Override
    void setContents(List list, List list2);
}
