/*
 * Wraps an optional TransformationMethod so that text shown in a view passes first through that
 * delegate and then through EmojiCompat. Focus changes are forwarded unchanged to the delegate
 * when there is one. The wrapped delegate can be read back and may be null.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;

@RequiresApi(19)
@RestrictTo({RestrictTo.Scope.LIBRARY})
class EmojiTransformationMethod implements TransformationMethod {
    @Nullable
    private final TransformationMethod mDelegate;

    EmojiTransformationMethod(@Nullable TransformationMethod delegate) {
        this.mDelegate = delegate;
    }

    public TransformationMethod getOriginalTransformationMethod() {
        return this.mDelegate;
    }

    @Override
    public CharSequence getTransformation(@Nullable CharSequence sourceText, @NonNull View view) {
        // In the layout editor the source text is returned as is, skipping both the delegate and
        // EmojiCompat.
        if (view.isInEditMode()) {
            return sourceText;
        }
        TransformationMethod transformationMethod = this.mDelegate;
        CharSequence transformation = transformationMethod != null ? transformationMethod.getTransformation(sourceText, view) : sourceText;
        // Emoji processing runs only when the text is non-null and EmojiCompat reports load state
        // 1, its loaded-successfully state. Otherwise the delegate's output is returned, or the
        // raw source when there is no delegate.
        return (transformation == null || EmojiCompat.get().getLoadState() != 1) ? transformation : EmojiCompat.get().process(transformation);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod transformationMethod = this.mDelegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
