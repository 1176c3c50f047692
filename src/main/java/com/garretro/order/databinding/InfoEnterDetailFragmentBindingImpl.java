/*
 * Keeps the consumer detail form in step with a view model's consumer info object, in both
 * directions. A view model set through setVm or setVariable supplies a ConsumerInfoObservable.
 * executeBindings reads that object's properties into seven EditTexts, three selector rows with
 * their value TextViews, and a save button. It also registers the observable in slot 0, so later
 * property changes come back through onFieldChange. Each property change, variable change or full
 * invalidation sets one bit in mDirtyFlags and requests a rebind; executeBindings then takes and
 * clears those bits and refreshes only the views whose inputs changed. In the other direction,
 * text watchers installed on a full rebind write each edited field's text into the matching setter
 * of the same observable.
 */
package com.garretro.order.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.garretro.order.BR;
import com.garretro.order.R;
import com.garretro.order.helper.OrderHelper;

/**
 * Layout of mDirtyFlags: 0x1 is the consumer info object as a whole (BR._all) and 0x2 is the vm
 * variable. 0x4 through 0x8000 are one bit per property, in the order onChangeVmConsumerInfo tests
 * them, and 0x10000 is a full invalidation. Every mask that reads a consumer info property
 * includes 0x1, 0x2 and 0x10000, so replacing the view model or invalidating refreshes every bound
 * view. The field starts as all ones, but the constructor's invalidateAll replaces that with
 * 0x10000.
 */
public class InfoEnterDetailFragmentBindingImpl extends InfoEnterDetailFragmentBinding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; each value is that view's slot in the
     * bindings array. These slots follow the bound views at slots 0 to 14, which gives 25 slots in
     * all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_number, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.tv_sex, 17);
        sViewsWithIds.put(R.id.tv_birthday, 18);
        sViewsWithIds.put(R.id.tv_area, 19);
        sViewsWithIds.put(R.id.tv_address, 20);
        sViewsWithIds.put(R.id.tv_wechat, 21);
        sViewsWithIds.put(R.id.tv_ali, 22);
        sViewsWithIds.put(R.id.tv_jd, 23);
        sViewsWithIds.put(R.id.tv_remark, 24);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAddressandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in etAddress: it reads the current text and stores it as the
        // consumer address of the vm's current consumer info. If vm or its consumer info is null
        // at that moment, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.consumerInfo.consumerAddress
            //         is vm.consumerInfo.setConsumerAddress((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAddress);
            // localize variables for thread safety
            // vm
            com.garretro.order.module.user.detail.InfoEnterDetailVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.consumerInfo
            com.garretro.order.observable.ConsumerInfoObservable vmConsumerInfo = null;
            // vm.consumerInfo.setConsumerAddress((String) callbackArg_0)
            boolean vmConsumerInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The consumer info is fetched again on every edit rather than taken from the last
                // rebind, so an object swapped into the vm since then still receives the text.
                vmConsumerInfo = vm.getConsumerInfo();

                vmConsumerInfoJavaLangObjectNull = (vmConsumerInfo) != (null);
                if (vmConsumerInfoJavaLangObjectNull) {




                    // If this setter notifies consumerAddress, onChangeVmConsumerInfo sets 0x400,
                    // and the next rebind writes the same text back to etAddress, which setText
                    // ignores because the text is unchanged.
                    vmConsumerInfo.setConsumerAddress(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the address listener, from etAli to the consumerWang property.
     */
    private InverseBindingListener etAliandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.consumerInfo.consumerWang
            //         is vm.consumerInfo.setConsumerWang((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAli);
            // localize variables for thread safety
            // vm
            com.garretro.order.module.user.detail.InfoEnterDetailVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.consumerInfo
            com.garretro.order.observable.ConsumerInfoObservable vmConsumerInfo = null;
            // vm.consumerInfo.setConsumerWang((String) callbackArg_0)
            boolean vmConsumerInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmConsumerInfo = vm.getConsumerInfo();

                vmConsumerInfoJavaLangObjectNull = (vmConsumerInfo) != (null);
                if (vmConsumerInfoJavaLangObjectNull) {




                    vmConsumerInfo.setConsumerWang(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the address listener, from etJd to the consumerDong property.
     */
    private InverseBindingListener etJdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.consumerInfo.consumerDong
            //         is vm.consumerInfo.setConsumerDong((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etJd);
            // localize variables for thread safety
            // vm
            com.garretro.order.module.user.detail.InfoEnterDetailVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.consumerInfo
            com.garretro.order.observable.ConsumerInfoObservable vmConsumerInfo = null;
            // vm.consumerInfo.setConsumerDong((String) callbackArg_0)
            boolean vmConsumerInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmConsumerInfo = vm.getConsumerInfo();

                vmConsumerInfoJavaLangObjectNull = (vmConsumerInfo) != (null);
                if (vmConsumerInfoJavaLangObjectNull) {




                    vmConsumerInfo.setConsumerDong(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the address listener, from etName to the consumerName property.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.consumerInfo.consumerName
            //         is vm.consumerInfo.setConsumerName((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // vm
            com.garretro.order.module.user.detail.InfoEnterDetailVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.consumerInfo
            com.garretro.order.observable.ConsumerInfoObservable vmConsumerInfo = null;
            // vm.consumerInfo.setConsumerName((String) callbackArg_0)
            boolean vmConsumerInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmConsumerInfo = vm.getConsumerInfo();

                vmConsumerInfoJavaLangObjectNull = (vmConsumerInfo) != (null);
                if (vmConsumerInfoJavaLangObjectNull) {




                    vmConsumerInfo.setConsumerName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the address listener, from etNumber to the consumerTelephone property.
     */
    private InverseBindingListener etNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.consumerInfo.consumerTelephone
            //         is vm.consumerInfo.setConsumerTelephone((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etNumber);
            // localize variables for thread safety
            // vm
            com.garretro.order.module.user.detail.InfoEnterDetailVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.consumerInfo
            com.garretro.order.observable.ConsumerInfoObservable vmConsumerInfo = null;
            // vm.consumerInfo.setConsumerTelephone((String) callbackArg_0)
            boolean vmConsumerInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmConsumerInfo = vm.getConsumerInfo();

                vmConsumerInfoJavaLangObjectNull = (vmConsumerInfo) != (null);
                if (vmConsumerInfoJavaLangObjectNull) {




                    vmConsumerInfo.setConsumerTelephone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the address listener, from etRemark to the remark property.
     */
    private InverseBindingListener etRemarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.consumerInfo.remark
            //         is vm.consumerInfo.setRemark((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // vm
            com.garretro.order.module.user.detail.InfoEnterDetailVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.consumerInfo
            com.garretro.order.observable.ConsumerInfoObservable vmConsumerInfo = null;
            // vm.consumerInfo.setRemark((String) callbackArg_0)
            boolean vmConsumerInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmConsumerInfo = vm.getConsumerInfo();

                vmConsumerInfoJavaLangObjectNull = (vmConsumerInfo) != (null);
                if (vmConsumerInfoJavaLangObjectNull) {




                    vmConsumerInfo.setRemark(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the address listener, from etWechat to the consumerWechat property.
     */
    private InverseBindingListener etWechatandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.consumerInfo.consumerWechat
            //         is vm.consumerInfo.setConsumerWechat((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etWechat);
            // localize variables for thread safety
            // vm
            com.garretro.order.module.user.detail.InfoEnterDetailVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.consumerInfo
            com.garretro.order.observable.ConsumerInfoObservable vmConsumerInfo = null;
            // vm.consumerInfo.setConsumerWechat((String) callbackArg_0)
            boolean vmConsumerInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmConsumerInfo = vm.getConsumerInfo();

                vmConsumerInfoJavaLangObjectNull = (vmConsumerInfo) != (null);
                if (vmConsumerInfoJavaLangObjectNull) {




                    vmConsumerInfo.setConsumerWechat(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 25-slot array. Views carrying binding
     * tags go to their tag index, and id-only views go to the index given in sViewsWithIds.
     */
    public InfoEnterDetailFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private InfoEnterDetailFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, slot 0, which executeBindings fills with
        // the consumer info and onFieldChange handles. The slot order passed here must match the
        // parameter order of the super constructor. bindings[0], the scroll view, is kept locally
        // as mboundView0 instead of being passed up.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            );
        // The tags only served to locate the bound views during mapBindings; clearing them leaves
        // each view's tag free. The id-only views at slots 15 to 24 are left as they are.
        this.etAddress.setTag(null);
        this.etAli.setTag(null);
        this.etJd.setTag(null);
        this.etName.setTag(null);
        this.etNumber.setTag(null);
        this.etRemark.setTag(null);
        this.etWechat.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlArea.setTag(null);
        this.rlBirthday.setTag(null);
        this.rlSex.setTag(null);
        this.tvAreaValue.setTag(null);
        this.tvBirthdayValue.setTag(null);
        this.tvSave.setTag(null);
        this.tvSexValue.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones and created the inverse
        // listeners. This call leaves only 0x10000 and schedules the first executeBindings, which
        // also installs the text watchers.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them. 0x10000 alone is enough because every property
     * mask and the watcher mask include it, so any bits pending before are covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Called outside the lock; it only schedules executeBindings and does not bind at once.
        requestRebind();
    }

    /**
     * True from a change until the executeBindings that consumes its bits. The read is locked so
     * it sees bits set from other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.vm is the only variable of this layout. Any other id returns false and changes nothing,
     * and a value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((com.garretro.order.module.user.detail.InfoEnterDetailVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Accepts null. The next executeBindings then finds no consumer info, clears slot 0 and writes
     * null texts. Because hasConsumer stays false, it enables the inputs with their hints and
     * icons and disables tvSave, since enable stays false.
     */
    public void setVm(@Nullable com.garretro.order.module.user.detail.InfoEnterDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every property mask, so the next rebind re-reads all properties of the
            // new vm's consumer info and re-registers it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself that its vm variable changed, separately from
        // the view refresh requested below.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Slot 0 holds the consumer info registered in executeBindings and is the only slot, so any
     * other id returns false. A true result makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmConsumerInfo((com.garretro.order.observable.ConsumerInfoObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit and returns true. BR._all sets 0x1, which every property
     * mask includes, so all views refresh. Example: a consumerCity change sets 0x100, and in
     * executeBindings only 0x1ffff and 0x10383 match it, so the consumer info is re-registered and
     * the area text is recomputed from province, city and county. Unknown property ids return
     * false and request no rebind.
     */
    private boolean onChangeVmConsumerInfo(com.garretro.order.observable.ConsumerInfoObservable VmConsumerInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasConsumer) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.consumerTelephone) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.consumerName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.consumerSex) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.birthday) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.consumerProvince) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.consumerCity) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.county) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.consumerAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.consumerWechat) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.consumerWang) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.consumerDong) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.remark) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.enable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the dirty bits under the lock, then works from the local copy, so bits set
     * while this runs cause another pass instead of being lost. Each value is read only when its
     * mask matches and written to a view only under the same mask. A view therefore never receives
     * the default null or false of a value that was not read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmConsumerInfoConsumerName = null;
        java.lang.String vmConsumerInfoConsumerCity = null;
        java.lang.String vmConsumerInfoConsumerWechat = null;
        java.lang.String etRemarkAndroidStringTheVmConsumerInfoRemarkEtRemarkAndroidStringHintPlsInputRemark = null;
        android.graphics.drawable.Drawable tvSexValueAndroidDrawableTheVmConsumerInfoConsumerHasConsumer1IconMore = null;
        java.lang.String vmConsumerInfoCounty = null;
        java.lang.String vmConsumerInfoRemark = null;
        android.graphics.drawable.Drawable tvBirthdayValueAndroidDrawableTheVmConsumerInfoConsumerHasConsumer1IconMore = null;
        java.lang.String vmConsumerInfoConsumerAddress = null;
        java.lang.String tvAreaValueAndroidTextVmConsumerInfoConsumerProvinceVmConsumerInfoConsumerCityVmConsumerInfoCounty = null;
        java.lang.String vmConsumerInfoConsumerSex = null;
        java.lang.String vmConsumerInfoConsumerProvince = null;
        boolean vmConsumerInfoEnable = false;
        java.lang.String etNameAndroidStringTheVmConsumerInfoConsumerNameEtNameAndroidStringHintPlsInputUserName = null;
        java.lang.String etJdAndroidStringTheVmConsumerInfoConsumerDongEtJdAndroidStringHintPlsInputJdId = null;
        java.lang.String etWechatAndroidStringTheVmConsumerInfoConsumerWechatEtWechatAndroidStringHintPlsInputWechatId = null;
        java.lang.String vmConsumerInfoConsumerWang = null;
        com.garretro.order.module.user.detail.InfoEnterDetailVM vm = mVm;
        boolean vmConsumerInfoHasConsumer = false;
        java.lang.String etNumberAndroidStringTheVmConsumerInfoConsumerHasConsumerEtNumberAndroidStringHintPlsInputConsumerPhoneEtNumberAndroidStringEmptyPhone = null;
        java.lang.String vmConsumerInfoConsumerTelephone = null;
        java.lang.String etAliAndroidStringTheVmConsumerInfoConsumerHasConsumerEtAliAndroidStringHintPlsInputAliIdEtAliAndroidStringEmptyAliId = null;
        com.garretro.order.observable.ConsumerInfoObservable vmConsumerInfo = null;
        java.lang.String vmConsumerInfoConsumerDong = null;
        java.lang.String vmConsumerInfoBirthday = null;
        android.graphics.drawable.Drawable tvAreaValueAndroidDrawableTheVmConsumerInfoConsumerHasConsumer1IconMore = null;
        java.lang.String etAddressAndroidStringTheVmConsumerInfoConsumerHasConsumerEtAddressAndroidStringHintPlsInputDetailAddress1EtAddressAndroidStringEmptyDetailAddress1 = null;
        boolean notVmConsumerInfoHasConsumer = false;

        // 0x1ffff covers every bit from 0x1 to 0x10000, so the consumer info is fetched and
        // re-registered on any change.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // With no vm, vmConsumerInfo stays null and every later read is skipped, leaving null
            // strings and false flags.
            if (vm != null) {
                // read vm.consumerInfo
                vmConsumerInfo = vm.getConsumerInfo();
            }
            // Attaches this binding's listener to the current consumer info in slot 0 and detaches
            // it from any previous object; with null, slot 0 is only cleared.
            updateRegistration(0, vmConsumerInfo);
            // hasConsumer drives whether the form is editable, so it is re-read for its own bit
            // 0x4 and for 0x1, 0x2 and 0x10000.
            if ((dirtyFlags & 0x10007L) != 0) {

                    if (vmConsumerInfo != null) {
                        // read vm.consumerInfo.hasConsumer
                        vmConsumerInfoHasConsumer = vmConsumerInfo.getHasConsumer();
                    }
                // With hasConsumer true, every input gets an empty hint and the sex, birthday and
                // area values get no right-hand drawable. With false, they get their hint strings
                // and icon_more. notVmConsumerInfoHasConsumer then enables inputs and rows only
                // when there is no consumer.
                if((dirtyFlags & 0x10007L) != 0) {
                    if(vmConsumerInfoHasConsumer) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read vm.consumerInfo.hasConsumer ? null : @drawable/icon_more
                    tvSexValueAndroidDrawableTheVmConsumerInfoConsumerHasConsumer1IconMore = ((vmConsumerInfoHasConsumer) ? (null) : (getDrawableFromResource(tvSexValue, R.drawable.icon_more)));
                    // read vm.consumerInfo.hasConsumer ? null : @drawable/icon_more
                    tvBirthdayValueAndroidDrawableTheVmConsumerInfoConsumerHasConsumer1IconMore = ((vmConsumerInfoHasConsumer) ? (null) : (getDrawableFromResource(tvBirthdayValue, R.drawable.icon_more)));
                    // read vm.consumerInfo.hasConsumer ? "" : @string/hint_pls_input_consumer_phone
                    etNumberAndroidStringTheVmConsumerInfoConsumerHasConsumerEtNumberAndroidStringHintPlsInputConsumerPhoneEtNumberAndroidStringEmptyPhone = ((vmConsumerInfoHasConsumer) ? ("") : (etNumber.getResources().getString(R.string.hint_pls_input_consumer_phone)));
                    // read vm.consumerInfo.hasConsumer ? "" : @string/hint_pls_input_jd_id
                    etJdAndroidStringTheVmConsumerInfoConsumerDongEtJdAndroidStringHintPlsInputJdId = ((vmConsumerInfoHasConsumer) ? ("") : (etJd.getResources().getString(R.string.hint_pls_input_jd_id)));
                    // read vm.consumerInfo.hasConsumer ? "" : @string/hint_pls_input_ali_id
                    etAliAndroidStringTheVmConsumerInfoConsumerHasConsumerEtAliAndroidStringHintPlsInputAliIdEtAliAndroidStringEmptyAliId = ((vmConsumerInfoHasConsumer) ? ("") : (etAli.getResources().getString(R.string.hint_pls_input_ali_id)));
                    // read !vm.consumerInfo.hasConsumer
                    notVmConsumerInfoHasConsumer = !vmConsumerInfoHasConsumer;
                    // read vm.consumerInfo.hasConsumer ? null : @drawable/icon_more
                    tvAreaValueAndroidDrawableTheVmConsumerInfoConsumerHasConsumer1IconMore = ((vmConsumerInfoHasConsumer) ? (null) : (getDrawableFromResource(tvAreaValue, R.drawable.icon_more)));
                    // read vm.consumerInfo.hasConsumer ? "" : @string/hint_pls_input_detail_address1
                    etAddressAndroidStringTheVmConsumerInfoConsumerHasConsumerEtAddressAndroidStringHintPlsInputDetailAddress1EtAddressAndroidStringEmptyDetailAddress1 = ((vmConsumerInfoHasConsumer) ? ("") : (etAddress.getResources().getString(R.string.hint_pls_input_detail_address1)));
                    // read vm.consumerInfo.hasConsumer ? "" : @string/hint_pls_input_wechat_id
                    etWechatAndroidStringTheVmConsumerInfoConsumerWechatEtWechatAndroidStringHintPlsInputWechatId = ((vmConsumerInfoHasConsumer) ? ("") : (etWechat.getResources().getString(R.string.hint_pls_input_wechat_id)));
                    // read vm.consumerInfo.hasConsumer ? "" : @string/hint_pls_input_user_name
                    etNameAndroidStringTheVmConsumerInfoConsumerNameEtNameAndroidStringHintPlsInputUserName = ((vmConsumerInfoHasConsumer) ? ("") : (etName.getResources().getString(R.string.hint_pls_input_user_name)));
                    // read vm.consumerInfo.hasConsumer ? "" : @string/hint_pls_input_remark
                    etRemarkAndroidStringTheVmConsumerInfoRemarkEtRemarkAndroidStringHintPlsInputRemark = ((vmConsumerInfoHasConsumer) ? ("") : (etRemark.getResources().getString(R.string.hint_pls_input_remark)));
            }
        }
        // The area text depends on three properties, so mask 0x10383 combines province 0x80, city
        // 0x100 and county 0x200 with 0x3 and 0x10000. With no consumer info, getConsumerArea
        // receives three nulls.
        if ((dirtyFlags & 0x10383L) != 0) {
                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.consumerCity
                    vmConsumerInfoConsumerCity = vmConsumerInfo.getConsumerCity();
                    // read vm.consumerInfo.county
                    vmConsumerInfoCounty = vmConsumerInfo.getCounty();
                    // read vm.consumerInfo.consumerProvince
                    vmConsumerInfoConsumerProvince = vmConsumerInfo.getConsumerProvince();
                }


                // read com.garretro.order.helper.OrderHelper.getConsumerArea(vm.consumerInfo.consumerProvince, vm.consumerInfo.consumerCity, vm.consumerInfo.county)
                tvAreaValueAndroidTextVmConsumerInfoConsumerProvinceVmConsumerInfoConsumerCityVmConsumerInfoCounty = OrderHelper.getConsumerArea(vmConsumerInfoConsumerProvince, vmConsumerInfoConsumerCity, vmConsumerInfoCounty);
        }
        if ((dirtyFlags & 0x10403L) != 0) {

                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.consumerAddress
                    vmConsumerInfoConsumerAddress = vmConsumerInfo.getConsumerAddress();
                }
        }
        // Telephone uses bit 0x8; 0x1000b is 0x8 plus 0x3 and 0x10000.
        if ((dirtyFlags & 0x1000bL) != 0) {

                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.consumerTelephone
                    vmConsumerInfoConsumerTelephone = vmConsumerInfo.getConsumerTelephone();
                }
        }
        if ((dirtyFlags & 0x12003L) != 0) {

                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.consumerDong
                    vmConsumerInfoConsumerDong = vmConsumerInfo.getConsumerDong();
                }
        }
        // enable (bit 0x8000) feeds only tvSave's enabled state.
        if ((dirtyFlags & 0x18003L) != 0) {

                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.enable
                    vmConsumerInfoEnable = vmConsumerInfo.getEnable();
                }
        }
        if ((dirtyFlags & 0x10023L) != 0) {

                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.consumerSex
                    vmConsumerInfoConsumerSex = vmConsumerInfo.getConsumerSex();
                }
        }
        if ((dirtyFlags & 0x14003L) != 0) {

                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.remark
                    vmConsumerInfoRemark = vmConsumerInfo.getRemark();
                }
        }
        if ((dirtyFlags & 0x10013L) != 0) {

                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.consumerName
                    vmConsumerInfoConsumerName = vmConsumerInfo.getConsumerName();
                }
        }
        if ((dirtyFlags & 0x10803L) != 0) {

                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.consumerWechat
                    vmConsumerInfoConsumerWechat = vmConsumerInfo.getConsumerWechat();
                }
        }
        if ((dirtyFlags & 0x11003L) != 0) {

                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.consumerWang
                    vmConsumerInfoConsumerWang = vmConsumerInfo.getConsumerWang();
                }
        }
        if ((dirtyFlags & 0x10043L) != 0) {

                if (vmConsumerInfo != null) {
                    // read vm.consumerInfo.birthday
                    vmConsumerInfoBirthday = vmConsumerInfo.getBirthday();
                }
        }
        // All views that depend on hasConsumer are updated together under its mask, so inputs,
        // selector rows and value icons switch with the one flag.
        if ((dirtyFlags & 0x10007L) != 0) {

            this.etAddress.setEnabled(notVmConsumerInfoHasConsumer);
            this.etAddress.setHint(etAddressAndroidStringTheVmConsumerInfoConsumerHasConsumerEtAddressAndroidStringHintPlsInputDetailAddress1EtAddressAndroidStringEmptyDetailAddress1);
            this.etAli.setEnabled(notVmConsumerInfoHasConsumer);
            this.etAli.setHint(etAliAndroidStringTheVmConsumerInfoConsumerHasConsumerEtAliAndroidStringHintPlsInputAliIdEtAliAndroidStringEmptyAliId);
            this.etJd.setEnabled(notVmConsumerInfoHasConsumer);
            this.etJd.setHint(etJdAndroidStringTheVmConsumerInfoConsumerDongEtJdAndroidStringHintPlsInputJdId);
            this.etName.setEnabled(notVmConsumerInfoHasConsumer);
            this.etName.setHint(etNameAndroidStringTheVmConsumerInfoConsumerNameEtNameAndroidStringHintPlsInputUserName);
            this.etNumber.setHint(etNumberAndroidStringTheVmConsumerInfoConsumerHasConsumerEtNumberAndroidStringHintPlsInputConsumerPhoneEtNumberAndroidStringEmptyPhone);
            this.etRemark.setEnabled(notVmConsumerInfoHasConsumer);
            this.etRemark.setHint(etRemarkAndroidStringTheVmConsumerInfoRemarkEtRemarkAndroidStringHintPlsInputRemark);
            this.etWechat.setEnabled(notVmConsumerInfoHasConsumer);
            this.etWechat.setHint(etWechatAndroidStringTheVmConsumerInfoConsumerWechatEtWechatAndroidStringHintPlsInputWechatId);
            this.rlArea.setEnabled(notVmConsumerInfoHasConsumer);
            this.rlBirthday.setEnabled(notVmConsumerInfoHasConsumer);
            this.rlSex.setEnabled(notVmConsumerInfoHasConsumer);
            TextViewBindingAdapter.setDrawableRight(this.tvAreaValue, tvAreaValueAndroidDrawableTheVmConsumerInfoConsumerHasConsumer1IconMore);
            TextViewBindingAdapter.setDrawableRight(this.tvBirthdayValue, tvBirthdayValueAndroidDrawableTheVmConsumerInfoConsumerHasConsumer1IconMore);
            TextViewBindingAdapter.setDrawableRight(this.tvSexValue, tvSexValueAndroidDrawableTheVmConsumerInfoConsumerHasConsumer1IconMore);
        }
        if ((dirtyFlags & 0x10403L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. A
            // value that etAddress's watcher just stored is therefore not written back, and the
            // cursor does not move.
            TextViewBindingAdapter.setText(this.etAddress, vmConsumerInfoConsumerAddress);
        }
        // Only a full invalidation (0x10000) installs the watchers. They are attached after
        // construction and again on each invalidateAll, not on each property change.
        if ((dirtyFlags & 0x10000L) != 0) {

            // Only the after-change listener is passed; the before-change, on-change and
            // after-text callbacks are null, so each edit only runs the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.etAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etAli, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAliandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etJd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etJdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etWechat, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etWechatandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x11003L) != 0) {

            TextViewBindingAdapter.setText(this.etAli, vmConsumerInfoConsumerWang);
        }
        if ((dirtyFlags & 0x12003L) != 0) {

            TextViewBindingAdapter.setText(this.etJd, vmConsumerInfoConsumerDong);
        }
        if ((dirtyFlags & 0x10013L) != 0) {

            TextViewBindingAdapter.setText(this.etName, vmConsumerInfoConsumerName);
        }
        if ((dirtyFlags & 0x1000bL) != 0) {

            TextViewBindingAdapter.setText(this.etNumber, vmConsumerInfoConsumerTelephone);
        }
        if ((dirtyFlags & 0x14003L) != 0) {

            TextViewBindingAdapter.setText(this.etRemark, vmConsumerInfoRemark);
        }
        if ((dirtyFlags & 0x10803L) != 0) {

            TextViewBindingAdapter.setText(this.etWechat, vmConsumerInfoConsumerWechat);
        }
        // The area text is shown only and has no watcher, so nothing typed here flows back.
        if ((dirtyFlags & 0x10383L) != 0) {

            TextViewBindingAdapter.setText(this.tvAreaValue, tvAreaValueAndroidTextVmConsumerInfoConsumerProvinceVmConsumerInfoConsumerCityVmConsumerInfoCounty);
        }
        // Birthday, like sex and area, is one-way: its TextView gets a value but no inverse
        // listener.
        if ((dirtyFlags & 0x10043L) != 0) {

            TextViewBindingAdapter.setText(this.tvBirthdayValue, vmConsumerInfoBirthday);
        }
        // The save button follows enable alone, not hasConsumer.
        if ((dirtyFlags & 0x18003L) != 0) {

            this.tvSave.setEnabled(vmConsumerInfoEnable);
        }
        if ((dirtyFlags & 0x10023L) != 0) {

            // Sex text comes straight from consumerSex, with no formatting step, unlike the area.
            TextViewBindingAdapter.setText(this.tvSexValue, vmConsumerInfoConsumerSex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
