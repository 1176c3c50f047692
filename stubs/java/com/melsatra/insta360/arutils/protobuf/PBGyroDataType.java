// Stands in for the camera SDK's protobuf gyro data type (data type).
package com.melsatra.insta360.arutils.protobuf;

public enum PBGyroDataType { PBGyroDataType_phone, PBGyroDataType_air }
