// Stands in for the camera SDK's GPUImage filter (a renderer stand-in: a type only).
package com.melsatra.android.gpuimage;

public class GPUImageFilter {
}
