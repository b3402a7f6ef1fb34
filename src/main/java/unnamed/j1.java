/*
 * A ClickableSpan that passes clicks on to accessibility. onClick asks the stored
 * AccessibilityNodeInfoCompat to perform the stored action id, and sends a Bundle that holds the
 * span's id under SPAN_ID.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class j1 extends ClickableSpan {
    private static final String SPAN_ID = "ACCESSIBILITY_CLICKABLE_SPAN_ID";
    private final int actionId;
    private final AccessibilityNodeInfoCompat nodeInfo;
    private final int spanId;

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public j1(int originalClickableSpanId, AccessibilityNodeInfoCompat node, int clickableSpanActionId) {
        this.spanId = originalClickableSpanId;
        this.nodeInfo = node;
        this.actionId = clickableSpanActionId;
    }

    @Override
    public void onClick(View widget) {
        // A new Bundle is made for each click and carries only the span id, so the action's
        // handler can tell which span on the node was clicked.
        Bundle traversalArguments = new Bundle();
        traversalArguments.putInt(SPAN_ID, this.spanId);
        this.nodeInfo.performAction(this.actionId, traversalArguments);
    }
}
