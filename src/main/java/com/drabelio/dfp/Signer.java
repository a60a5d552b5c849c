package com.drabelio.dfp;

/**
 * Signs and unsigns the device fingerprint in the native library "dfpsigner". Where that library
 * is not loaded, both calls throw UnsatisfiedLinkError and DfpGenerator keeps the value as it is.
 */
public class Signer {

    static {
        try {
            System.loadLibrary("dfpsigner");
        } catch (UnsatisfiedLinkError e) {
            // not packaged: the native calls below throw UnsatisfiedLinkError, which callers handle
        }
    }

    public static native byte[] sign(byte[] data);

    /** The signed data's original bytes, or null when the signature does not hold. */
    public static native byte[] unSign(byte[] data);
}
