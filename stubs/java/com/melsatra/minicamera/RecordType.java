// Stands in for the camera SDK's record type (data type).
package com.melsatra.minicamera;

public enum RecordType { Origin, ReEncoded }
