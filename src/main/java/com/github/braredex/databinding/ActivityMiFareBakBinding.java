/*
 * Binds the activity_mi_fare_bak layout by exposing typed references to its views that have ids,
 * and evaluates no binding expressions. The constructor has mapBindings walk the inflated tree
 * into a 24-slot array whose indexes come from sViewsWithIds, with slot 0 as the root, and then
 * casts each slot into a field. The static inflate and bind methods either go through
 * DataBindingUtil or check the root's tag before calling the constructor. A one-bit dirty flag
 * tracks a pending binding pass: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package com.github.braredex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.braredex.R;

public class ActivityMiFareBakBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings handles no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root view, so ids
        // take 1 to 23.
        sViewsWithIds.put(R.id.btn_mifare_de, 1);
        sViewsWithIds.put(R.id.btn_get_emid, 2);
        sViewsWithIds.put(R.id.btn_read_card, 3);
        sViewsWithIds.put(R.id.ed_auth_mode, 4);
        sViewsWithIds.put(R.id.ed_addres, 5);
        sViewsWithIds.put(R.id.ed_auth_key, 6);
        sViewsWithIds.put(R.id.tv_auth_key, 7);
        sViewsWithIds.put(R.id.btn_rw_vdata, 8);
        sViewsWithIds.put(R.id.btn_rw_data, 9);
        sViewsWithIds.put(R.id.btngetContractlesscardnoandname, 10);
        sViewsWithIds.put(R.id.btngetsocialcardbasicinfo, 11);
        sViewsWithIds.put(R.id.ll_cpu, 12);
        sViewsWithIds.put(R.id.btnopencard, 13);
        sViewsWithIds.put(R.id.btncmdsend, 14);
        sViewsWithIds.put(R.id.btnclosecard, 15);
        sViewsWithIds.put(R.id.spinner_ContractLessCpuCos, 16);
        sViewsWithIds.put(R.id.edit_send_data2, 17);
        sViewsWithIds.put(R.id.tv_msg_hint, 18);
        sViewsWithIds.put(R.id.tv_msg, 19);
        sViewsWithIds.put(R.id.tv_idcard, 20);
        sViewsWithIds.put(R.id.tv_mscard, 21);
        sViewsWithIds.put(R.id.tv_ic_sb, 22);
        sViewsWithIds.put(R.id.tv_cpu_card, 23);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll, which narrows it to the single bit this class uses.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnGetEmid;
    @NonNull
    public final Button btnMifareDe;
    @NonNull
    public final Button btnReadCard;
    @NonNull
    public final Button btnRwData;
    @NonNull
    public final Button btnRwVdata;
    @NonNull
    public final Button btnclosecard;
    @NonNull
    public final Button btncmdsend;
    @NonNull
    public final Button btngetContractlesscardnoandname;
    @NonNull
    public final Button btngetsocialcardbasicinfo;
    @NonNull
    public final Button btnopencard;
    @NonNull
    public final EditText edAddres;
    @NonNull
    public final EditText edAuthKey;
    @NonNull
    public final EditText edAuthMode;
    @NonNull
    public final EditText editSendData2;
    @NonNull
    public final LinearLayout llCpu;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final Spinner spinnerContractLessCpuCos;
    @NonNull
    public final TextView tvAuthKey;
    @NonNull
    public final TextView tvCpuCard;
    @NonNull
    public final TextView tvIcSb;
    @NonNull
    public final TextView tvIdcard;
    @NonNull
    public final TextView tvMscard;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvMsgHint;

    public ActivityMiFareBakBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The 0 means this binding registers no observable fields.
        super(bindingComponent, root, 0);
        // 24 must be one more than the highest slot index in sViewsWithIds, which is 23, so a new
        // slot beyond it needs this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Each cast assumes the layout's view type at that slot, and a mismatch throws
        // ClassCastException here.
        this.btnGetEmid = (Button) bindings[2];
        this.btnMifareDe = (Button) bindings[1];
        this.btnReadCard = (Button) bindings[3];
        this.btnRwData = (Button) bindings[9];
        this.btnRwVdata = (Button) bindings[8];
        this.btnclosecard = (Button) bindings[15];
        this.btncmdsend = (Button) bindings[14];
        this.btngetContractlesscardnoandname = (Button) bindings[10];
        this.btngetsocialcardbasicinfo = (Button) bindings[11];
        this.btnopencard = (Button) bindings[13];
        this.edAddres = (EditText) bindings[5];
        this.edAuthKey = (EditText) bindings[6];
        this.edAuthMode = (EditText) bindings[4];
        this.editSendData2 = (EditText) bindings[17];
        this.llCpu = (LinearLayout) bindings[12];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root that bind and the mapper check, and setRootTag below
        // then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.spinnerContractLessCpuCos = (Spinner) bindings[16];
        this.tvAuthKey = (TextView) bindings[7];
        this.tvCpuCard = (TextView) bindings[23];
        this.tvIcSb = (TextView) bindings[22];
        this.tvIdcard = (TextView) bindings[20];
        this.tvMscard = (TextView) bindings[21];
        this.tvMsg = (TextView) bindings[19];
        this.tvMsgHint = (TextView) bindings[18];
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, which has nothing to
        // evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only touched under this object's lock, which hasPendingBindings and
        // executeBindings share.
        synchronized (this) {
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
        // No variables are declared, so any id is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock. There are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMiFareBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, and the other overloads without a component default
        // the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMiFareBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the registered
        // mapper.
        return DataBindingUtil.inflate(inflater, R.layout.activity_mi_fare_bak, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMiFareBakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMiFareBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_mi_fare_bak, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMiFareBakBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMiFareBakBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws RuntimeException here, whereas the mapper splits these
        // two cases into separate exception types.
        if (!"layout/activity_mi_fare_bak_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMiFareBakBinding(bindingComponent, view);
    }
}
