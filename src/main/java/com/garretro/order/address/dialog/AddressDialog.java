/*
 * Full-width, bottom-anchored dialog whose whole content is an AddressSelector's view, with
 * setters that pass province data, listeners and a preset selection straight to that selector. On
 * construction it registers a close listener that dismisses the dialog, which the selector calls
 * from its close icon and after a final pick.
 */
package com.garretro.order.address.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.garretro.base.bean.order.Province;
import com.garretro.order.R;
import com.garretro.order.address.OnAddressSelectedListener;

import java.util.List;

/**
 * @Title: 地址选择Dialog
 * @Package com.garretro.order.address.dialog
 */
public class AddressDialog extends Dialog {

    private AddressSelector selector;

    public AddressDialog(Context context) {
        this(context, R.style.DM_Dialog);
    }

    public AddressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DM_Bottom_Animation);
        window.setGravity(Gravity.BOTTOM);
        // The selector keeps one close listener, so setDialogDismissListener replaces this one and
        // the dialog is then not dismissed through it.
        selector.setOnDialogCloseListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogClose() {
                dismiss();
            }
        });
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setDialogDismissListener(AddressSelector.OnDialogCloseListener dismissListener) {
        selector.setOnDialogCloseListener(dismissListener);
    }

    /**
     * Call after setDatas: the indices are checked against the province list the selector already
     * holds, and with no provinces nothing is preselected.
     */
    public void setDisplaySelectorArea(int provinceIndex, int cityIndex, int countyIndex) {
        selector.getSelectedArea(provinceIndex, cityIndex, countyIndex);
    }

    public void setDatas(List<Province> datas) {
        selector.setProvinceDatas(datas);
    }
}
