/*
 * A string list that also stores ByteString elements, with indexed access to them, raw access to
 * the underlying elements and an unmodifiable view.
 */
package unnamed;

import java.util.List;

public interface LazyByteStringList extends BaseStringList {
    void add(kotlin.reflect.jvm.internal.impl.protobuf.ByteString byteString);

    kotlin.reflect.jvm.internal.impl.protobuf.ByteString getByteString(int index);

    List<?> getUnderlyingElements();

    LazyByteStringList getUnmodifiableView();
}
