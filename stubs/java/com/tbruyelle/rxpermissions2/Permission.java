// Stands in for RxPermissions' Permission: the outcome of a permission request.
package com.tbruyelle.rxpermissions2;

public class Permission {
    /** True when every permission asked for together is granted. */
    public final boolean granted;

    Permission(boolean granted) {
        this.granted = granted;
    }
}
