// Stands in for the camera SDK's timestamp option (data type).
package com.melsatra.minicamera;

public enum TimestampCarryOption { NOT_CONTROL, ON, OFF }
