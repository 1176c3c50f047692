// Stands in for the camera SDK's editor strategy base.
package com.melsatra.arveditor.strategy;

public class Strategy {
}
