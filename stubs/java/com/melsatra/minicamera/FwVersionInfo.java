// Stands in for the camera SDK's firmware version (data type the native layer fills).
package com.melsatra.minicamera;

public class FwVersionInfo {
    public String releaseName;
}
