package com.calldorado.android;

public final class  BuildConfig{
    // Placeholder for the embedded public key, configuration and signature.
    public static final byte[] embeddedConfig = new byte[]{
    };
}
