/*
 * Runs one ValueAnimator per state set. setState picks the first entry, in addState order, whose
 * state set matches the given state array, then cancels the previously current entry's animator
 * and starts the new one. runningAnimator is shared between these calls and the end listener,
 * which clears it only when the finished animator is still the running one. jumpToCurrentState
 * ends any running animation at once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class StateListAnimator {
    private final ArrayList<StateEntry> states = new ArrayList<>();

    @Nullable
    private StateEntry currentState = null;

    @Nullable
    ValueAnimator runningAnimator = null;

    private final Animator.AnimatorListener animationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            // The identity check stops a late end callback from an earlier animator from clearing
            // a newer runningAnimator.
            if (StateListAnimator.this.runningAnimator == animator)
                StateListAnimator.this.runningAnimator = null;
        }
    };

    private void cancel() {
        ValueAnimator valueAnimator = this.runningAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.runningAnimator = null;
        }
    }

    private void start(@NonNull StateEntry entry) {
        ValueAnimator valueAnimator = entry.animator;
        // The field is assigned before start(), so if the animator finishes inside start(), the
        // listener still recognises it and clears the field.
        this.runningAnimator = valueAnimator;
        valueAnimator.start();
    }

    public void addState(int[] stateSet, ValueAnimator animator) {
        StateEntry entry = new StateEntry(stateSet, animator);
        animator.addListener(this.animationListener);
        this.states.add(entry);
    }

    public void jumpToCurrentState() {
        ValueAnimator valueAnimator = this.runningAnimator;
        if (valueAnimator != null) {
            valueAnimator.end();
            this.runningAnimator = null;
        }
    }

    public void setState(int[] state) {
        StateEntry match;
        int size = this.states.size();
        int index = 0;
        // Find the first entry whose state set matches the given state
        while (true) {
            match = null;
            // Entries are tested in insertion order. An entry with an empty state set matches any
            // state, so adding one last makes it the fallback; when nothing matches, match ends as
            // null and the current animation is only cancelled.
            if (index < size) {
                match = this.states.get(index);
                if (StateSet.stateSetMatches(match.stateSet, state))
                    break;
                index++;
                continue;
            }
            break;
        }
        StateEntry current = this.currentState;
        if (match != current) {
            if (current != null)
                cancel();
            this.currentState = match;
            if (match != null)
                start(match);
        }
    }

    static class StateEntry {
        final ValueAnimator animator;

        final int[] stateSet;

        StateEntry(int[] stateSet, ValueAnimator animator) {
            this.stateSet = stateSet;
            this.animator = animator;
        }
    }
}
