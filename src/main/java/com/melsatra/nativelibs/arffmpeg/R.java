package com.melsatra.nativelibs.arffmpeg;

public final class R {
	private R() {
	}
}
