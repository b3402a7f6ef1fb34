// Stand-in for NewbieGuide's Builder (com.app.hubert.guide, library not served by any registry).
package com.app.hubert.guide.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

import unnamed.GuideVisibilityListener;

/** Collects a guide's label, pages and listener; show() builds the Controller that shows it. */
public class Builder {

    final Activity activity;
    final Fragment fragment;
    final android.app.Fragment platformFragment;
    String label;
    final List<GuidePage> pages = new ArrayList<>();
    GuideVisibilityListener listener;

    public Builder(Activity activity) {
        this.activity = activity;
        this.fragment = null;
        this.platformFragment = null;
    }

    public Builder(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.platformFragment = null;
    }

    public Builder(android.app.Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = null;
        this.platformFragment = fragment;
    }

    /** The guide is shown once per label (GuideUtils.resetLabel shows it again). */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(GuideVisibilityListener listener) {
        this.listener = listener;
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }

    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}
