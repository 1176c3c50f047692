// Stands in for the camera SDK's LED colours (data type).
package com.melsatra.minicamera;

public enum LedColor { Red, Green, Blue }
