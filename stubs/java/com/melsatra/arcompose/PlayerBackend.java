// Stands in for the compose layer's player backends (data type).
package com.melsatra.arcompose;

public enum PlayerBackend { MediaCodecPlayer, ARPlayer }
