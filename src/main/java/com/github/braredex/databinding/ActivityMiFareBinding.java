/*
 * Binds the activity_mi_fare layout. The layout has no variables, so it only finds its views. The
 * constructor lets mapBindings walk the inflated tree into five slots: the root LinearLayout goes
 * in slot 0, and the views whose ids appear in sViewsWithIds fill slots 1 to 4. It then stores the
 * binding on the root and schedules a first bind. mDirtyFlags is the only state, guarded by this.
 * invalidateAll marks it dirty, executeBindings clears it, and hasPendingBindings reports it. No
 * view is ever written to, because there are no expressions.
 */
package com.github.braredex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.braredex.R;

/**
 * Binding for activity_mi_fare. The layout declares no variables, so this class only holds
 * references to the views that have ids.
 */
public class ActivityMiFareBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the slot in the bindings array where mapBindings puts that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root and ids use slots 1 to 4.
        sViewsWithIds.put(R.id.btn_get_emid, 1);
        sViewsWithIds.put(R.id.btn_beep, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    /**
     * -1 sets every bit, so a fresh binding counts as pending before its first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnBeep;
    @NonNull
    public final Button btnGetEmid;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final WebView webView;

    public ActivityMiFareBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // The 0 is the number of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        // Five slots hold the root plus the four id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnGetEmid = (Button) bindings[1];
        this.btnBeep = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsg = (TextView) bindings[3];
        this.webView = (WebView) bindings[4];
        // Stores this binding on the root, which is how DataBindingUtil.getBinding finds it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the initial -1 with one bit, which is still nonzero and so still
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the bind pass does, and it makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
