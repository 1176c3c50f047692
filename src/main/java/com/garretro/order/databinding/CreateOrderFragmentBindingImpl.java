/*
 * Keeps the create-order screen's views in step with a CreateOrderVM and the CreateOrder object it
 * exposes, in both directions. setVm and property callbacks from the CreateOrder only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads just the properties whose bits are set, and writes them to the matching views.
 * Text typed into the four EditTexts flows back through the InverseBindingListener fields into
 * CreateOrder setters. A tap on rlCanUserInfo reaches the view model's clickUserInfo through
 * mCallback1, and bit 0x8000 marks a full refresh, the only case that installs the text watchers
 * and that click listener.
 */
package com.garretro.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garretro.order.BR;
import com.garretro.order.R;
import com.garretro.order.module.create.CreateOrderVM;
import com.garretro.order.observable.CreateOrder;

public class CreateOrderFragmentBindingImpl extends CreateOrderFragmentBinding implements com.garretro.order.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views that carry no bound expressions to slots 11 to 23 of the bindings
        // array; slots 0 to 10 are for the bound views and the root, which mapBindings locates by
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_info, 11);
        sViewsWithIds.put(R.id.rv_product, 12);
        sViewsWithIds.put(R.id.tv_count, 13);
        sViewsWithIds.put(R.id.tv_total, 14);
        sViewsWithIds.put(R.id.tv_contact, 15);
        sViewsWithIds.put(R.id.tv_contact_phone, 16);
        sViewsWithIds.put(R.id.rl_province, 17);
        sViewsWithIds.put(R.id.tv_city, 18);
        sViewsWithIds.put(R.id.tv_delivery_address, 19);
        sViewsWithIds.put(R.id.rl_plan_time, 20);
        sViewsWithIds.put(R.id.rl_sales_man, 21);
        sViewsWithIds.put(R.id.tv_seller, 22);
        sViewsWithIds.put(R.id.tv_user_name, 23);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Text view held in slot 9 with no public field; executeBindings writes the salesman name into
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * One click listener shared for rlCanUserInfo; its id 1 is the sourceId handed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 24-slot array, indices 0 to 23, which the
     * private constructor then casts into typed view fields.
     */
    public CreateOrderFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private CreateOrderFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the CreateOrder that
        // executeBindings registers with updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.support.v7.widget.RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[23]
        );
        // Clears the tags that mapBindings used to find these bound views, now that each is held
        // in a field.
        this.etContact.setTag(null);
        this.etContactPhone.setTag(null);
        this.etDeliveryAddress.setTag(null);
        this.etRemarks.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlCanUserInfo.setTag(null);
        this.tvCommit.setTag(null);
        this.tvDeliveryCity.setTag(null);
        this.tvInfo.setTag(null);
        this.tvPlanTime.setTag(null);
        // Ties this binding to the root view so a later lookup of the binding for that root finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garretro.order.generated.callback.OnClickListener(this, 1);
        // By now the inverse listener fields are set, because Java field initializers run right
        // after the super call and before this body, so the first full refresh installs non-null
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: the all-ones start value is narrowed to the single
            // full-refresh bit 0x8000, which every mask tested in executeBindings includes.
            mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it now, so several changes before the next
        // pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x8000 from construction, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted; any other id leaves the binding unchanged and returns false, so
        // the caller learns the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CreateOrderVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable CreateOrderVM Vm) {
        // Bit 0x2 is in every per-view mask, so the next pass re-reads vm.createOrder and
        // refreshes every view, but not the listeners guarded by 0x8000 alone.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding see that vm changed before the rebind is queued.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the CreateOrder registered in executeBindings; its property callbacks
        // land here and are routed to the bit mapping below.
        switch (localFieldId) {
            case 0:
                return onChangeVmCreateOrder(((CreateOrder) object), fieldId);
        }
        return false;
    }

    /**
     * Maps a CreateOrder property id to one dirty bit: BR._all gives 0x1, and consumerName through
     * enable take 0x4 up to 0x4000, one bit each in the order checked; 0x2 is the vm variable and
     * 0x8000 a full refresh. Returning true asks for a rebind; an unknown property id returns
     * false and changes nothing.
     */
    private boolean onChangeVmCreateOrder(CreateOrder VmCreateOrder, int fieldId) {
        // BR._all means any property may have changed; 0x1 is in every per-view mask, so every
        // view refreshes.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.consumerName) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.consumerTelephone) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.connectName) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.connectPhone) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.serviceProvince) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.serviceCity) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.serviceCounty) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.serviceAddress) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.planInstallTime) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.planInstallTimeEnd) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.orderRemark) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.salesmanName) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.enable) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmCreateOrderConnectPhone = null;
        java.lang.String VmCreateOrderConnectName = null;
        java.lang.String VmCreateOrderOrderRemark = null;
        com.garretro.order.observable.CreateOrder VmCreateOrder = null;
        java.lang.String VmCreateOrderServiceAddress = null;
        java.lang.String VmCreateOrderServiceCityServiceProvinceServiceCounty = null;
        java.lang.String VmCreateOrderConsumerTelephoneVmCreateOrderConsumerName = null;
        java.lang.String VmCreateOrderConsumerTelephone = null;
        java.lang.String VmCreateOrderConsumerName = null;
        java.lang.String VmCreateOrderPlanInstallTimeVmCreateOrderPlanInstallTimeEnd = null;
        java.lang.Boolean VmCreateOrderEnable = null;
        // Read once into a local so a concurrent setVm cannot swap the view model in the middle of
        // the pass.
        com.garretro.order.module.create.CreateOrderVM Vm = mVm;
        java.lang.String VmCreateOrderSalesmanName = null;
        long VmCreateOrderPlanInstallTimeEnd = 0;
        java.lang.String VmCreateOrderServiceCounty = null;
        long VmCreateOrderPlanInstallTime = 0;
        java.lang.String VmCreateOrderServiceCity = null;
        java.lang.String VmCreateOrderServiceProvince = null;

        // 0xffff covers all sixteen defined bits, 0x1 through 0x8000; any set bit means the
        // CreateOrder must be fetched again.
        if ((dirtyFlags & 0xffffL) != 0) {


            if (Vm != null) {
                // read Vm.createOrder
                VmCreateOrder = Vm.getCreateOrder();
            }
            // Re-registered on every pass so observation follows the current CreateOrder,
            // replacing whichever object was registered before; null is passed when vm or its
            // createOrder is null.
            updateRegistration(0, VmCreateOrder);


            // 0x8c03 is full refresh, planInstallTimeEnd, planInstallTime, vm or all properties.
            // Example: dirty 0x400 gives 0x400 & 0x8c03 = 0x400, so the plan time is recomputed,
            // while 0x400 & 0x8023 = 0 leaves the contact phone alone.
            if ((dirtyFlags & 0x8c03L) != 0) {

                    // With a null createOrder both times stay 0 and getPlanTime still runs with
                    // (0, 0).
                    if (VmCreateOrder != null) {
                        // read Vm.createOrder.planInstallTimeEnd
                        VmCreateOrderPlanInstallTimeEnd = VmCreateOrder.getPlanInstallTimeEnd();
                        // read Vm.createOrder.planInstallTime
                        VmCreateOrderPlanInstallTime = VmCreateOrder.getPlanInstallTime();
                    }


                    // read com.garretro.order.helper.OrderHelper.getPlanTime(Vm.createOrder.planInstallTime, Vm.createOrder.planInstallTimeEnd)
                    VmCreateOrderPlanInstallTimeVmCreateOrderPlanInstallTimeEnd = com.garretro.order.helper.OrderHelper.getPlanTime(VmCreateOrderPlanInstallTime, VmCreateOrderPlanInstallTimeEnd);
            }
            // 0x8023 adds connectPhone (0x20) to the common bits 0x8000, 0x2 and 0x1.
            if ((dirtyFlags & 0x8023L) != 0) {


                    if (VmCreateOrder != null) {
                        // read Vm.createOrder.connectPhone
                        VmCreateOrderConnectPhone = VmCreateOrder.getConnectPhone();
                    }
            }
            // 0x81c3 joins province (0x40), city (0x80) and county (0x100) because one text
            // combines all three; a change to any one of them re-reads all three.
            if ((dirtyFlags & 0x81c3L) != 0) {


                    if (VmCreateOrder != null) {
                        // read Vm.createOrder.serviceCounty
                        VmCreateOrderServiceCounty = VmCreateOrder.getServiceCounty();
                        // read Vm.createOrder.serviceProvince
                        VmCreateOrderServiceProvince = VmCreateOrder.getServiceProvince();
                        // read Vm.createOrder.serviceCity
                        VmCreateOrderServiceCity = VmCreateOrder.getServiceCity();
                    }


                    // read com.garretro.order.helper.OrderHelper.getConsumerArea(Vm.createOrder.serviceProvince, Vm.createOrder.serviceCity, Vm.createOrder.serviceCounty)
                    VmCreateOrderServiceCityServiceProvinceServiceCounty = com.garretro.order.helper.OrderHelper.getConsumerArea(VmCreateOrderServiceProvince, VmCreateOrderServiceCity, VmCreateOrderServiceCounty);
            }
            // 0x8013 adds connectName (0x10) to the common bits.
            if ((dirtyFlags & 0x8013L) != 0) {


                    if (VmCreateOrder != null) {
                        // read Vm.createOrder.connectName
                        VmCreateOrderConnectName = VmCreateOrder.getConnectName();
                    }
            }
            // enable is read as a Boolean and stays null when there is no createOrder.
            if ((dirtyFlags & 0xc003L) != 0) {


                    if (VmCreateOrder != null) {
                        // read Vm.createOrder.enable
                        VmCreateOrderEnable = VmCreateOrder.getEnable();
                    }
            }
            // 0xa003 adds salesmanName (0x2000) to the common bits.
            if ((dirtyFlags & 0xa003L) != 0) {


                    if (VmCreateOrder != null) {
                        // read Vm.createOrder.salesmanName
                        VmCreateOrderSalesmanName = VmCreateOrder.getSalesmanName();
                    }
            }
            // 0x800f joins consumerName (0x4) and consumerTelephone (0x8); both, plus the
            // format_info string from tvInfo's resources, go into the single tvInfo text.
            if ((dirtyFlags & 0x800fL) != 0) {


                    if (VmCreateOrder != null) {
                        // read Vm.createOrder.consumerTelephone
                        VmCreateOrderConsumerTelephone = VmCreateOrder.getConsumerTelephone();
                        // read Vm.createOrder.consumerName
                        VmCreateOrderConsumerName = VmCreateOrder.getConsumerName();
                    }


                    // read com.garretro.order.helper.OrderHelper.setUserInfo(@string/format_info, Vm.createOrder.consumerName, Vm.createOrder.consumerTelephone)
                    VmCreateOrderConsumerTelephoneVmCreateOrderConsumerName = com.garretro.order.helper.OrderHelper.setUserInfo(tvInfo.getResources().getString(R.string.format_info), VmCreateOrderConsumerName, VmCreateOrderConsumerTelephone);
            }
            // 0x9003 adds orderRemark (0x1000) to the common bits.
            if ((dirtyFlags & 0x9003L) != 0) {


                    if (VmCreateOrder != null) {
                        // read Vm.createOrder.orderRemark
                        VmCreateOrderOrderRemark = VmCreateOrder.getOrderRemark();
                    }
            }
            // 0x8203 adds serviceAddress (0x200) to the common bits.
            if ((dirtyFlags & 0x8203L) != 0) {


                    if (VmCreateOrder != null) {
                        // read Vm.createOrder.serviceAddress
                        VmCreateOrderServiceAddress = VmCreateOrder.getServiceAddress();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8013L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContact, VmCreateOrderConnectName);
        }
        // Only a full refresh installs the text watchers and the click listener; dirty 0x2 from
        // setVm alone skips this block because 0x2 & 0x8000 is 0, so listeners are set once per
        // invalidateAll.
        if ((dirtyFlags & 0x8000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContact, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContactPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeliveryAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDeliveryAddressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemarks, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarksandroidTextAttrChanged);
            // Clicks go through mCallback1, which calls back into _internalCallbackOnClick with
            // source id 1.
            this.rlCanUserInfo.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x8023L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContactPhone, VmCreateOrderConnectPhone);
        }
        if ((dirtyFlags & 0x8203L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDeliveryAddress, VmCreateOrderServiceAddress);
        }
        if ((dirtyFlags & 0x9003L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRemarks, VmCreateOrderOrderRemark);
        }
        if ((dirtyFlags & 0xa003L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, VmCreateOrderSalesmanName);
        }
        if ((dirtyFlags & 0xc003L) != 0) {

            // safeUnbox turns a null enable into false, so the commit view stays disabled when
            // there is no createOrder or no enable value.
            this.tvCommit.setEnabled(android.databinding.ViewDataBinding.safeUnbox(VmCreateOrderEnable));
        }
        if ((dirtyFlags & 0x81c3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryCity, VmCreateOrderServiceCityServiceProvinceServiceCounty);
        }
        if ((dirtyFlags & 0x800fL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, VmCreateOrderConsumerTelephoneVmCreateOrderConsumerName);
        }
        if ((dirtyFlags & 0x8c03L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanTime, VmCreateOrderPlanInstallTimeVmCreateOrderPlanInstallTimeEnd);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.garretro.order.module.create.CreateOrderVM vm = mVm;
        // sourceId is not checked because mCallback1 is the only listener this class creates; a
        // click with no view model set does nothing.
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.clickUserInfo();
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etContactandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etContact's text changes: reads the current text and writes it into
        // createOrder.connectName. If vm or createOrder is null the typed text is dropped and the
        // model is not touched.
        @Override
        public void onChange() {
            // Inverse of Vm.createOrder.connectName
            //         is Vm.createOrder.setConnectName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContact);
            // localize variables for thread safety
            // Vm
            com.garretro.order.module.create.CreateOrderVM Vm = mVm;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.createOrder
            com.garretro.order.observable.CreateOrder VmCreateOrder = null;
            // Vm.createOrder != null
            boolean VmCreateOrderJavaLangObjectNull = false;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                VmCreateOrder = Vm.getCreateOrder();

                VmCreateOrderJavaLangObjectNull = (VmCreateOrder) != (null);
                if (VmCreateOrderJavaLangObjectNull) {




                    VmCreateOrder.setConnectName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for etContactPhone, writing into createOrder.connectPhone; a null vm or
     * createOrder discards the input.
     */
    private android.databinding.InverseBindingListener etContactPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.createOrder.connectPhone
            //         is Vm.createOrder.setConnectPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContactPhone);
            // localize variables for thread safety
            // Vm
            com.garretro.order.module.create.CreateOrderVM Vm = mVm;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.createOrder
            com.garretro.order.observable.CreateOrder VmCreateOrder = null;
            // Vm.createOrder != null
            boolean VmCreateOrderJavaLangObjectNull = false;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                VmCreateOrder = Vm.getCreateOrder();

                VmCreateOrderJavaLangObjectNull = (VmCreateOrder) != (null);
                if (VmCreateOrderJavaLangObjectNull) {




                    VmCreateOrder.setConnectPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etDeliveryAddress's current text into createOrder.serviceAddress, skipping the write
     * when vm or createOrder is null.
     */
    private android.databinding.InverseBindingListener etDeliveryAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.createOrder.serviceAddress
            //         is Vm.createOrder.setServiceAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etDeliveryAddress);
            // localize variables for thread safety
            // Vm
            com.garretro.order.module.create.CreateOrderVM Vm = mVm;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.createOrder
            com.garretro.order.observable.CreateOrder VmCreateOrder = null;
            // Vm.createOrder != null
            boolean VmCreateOrderJavaLangObjectNull = false;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                VmCreateOrder = Vm.getCreateOrder();

                VmCreateOrderJavaLangObjectNull = (VmCreateOrder) != (null);
                if (VmCreateOrderJavaLangObjectNull) {




                    VmCreateOrder.setServiceAddress(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etRemarks's current text into createOrder.orderRemark, skipping the write when vm or
     * createOrder is null.
     */
    private android.databinding.InverseBindingListener etRemarksandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.createOrder.orderRemark
            //         is Vm.createOrder.setOrderRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etRemarks);
            // localize variables for thread safety
            // Vm
            com.garretro.order.module.create.CreateOrderVM Vm = mVm;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.createOrder
            com.garretro.order.observable.CreateOrder VmCreateOrder = null;
            // Vm.createOrder != null
            boolean VmCreateOrderJavaLangObjectNull = false;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                VmCreateOrder = Vm.getCreateOrder();

                VmCreateOrderJavaLangObjectNull = (VmCreateOrder) != (null);
                if (VmCreateOrderJavaLangObjectNull) {




                    VmCreateOrder.setOrderRemark(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
