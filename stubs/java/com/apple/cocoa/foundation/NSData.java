// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

import java.util.Arrays;

public class NSData extends NSObject {
    private final byte[] bytes;

    public NSData(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int length() {
        return bytes.length;
    }

    public byte[] bytes(int location, int length) {
        return Arrays.copyOfRange(bytes, location, location + length);
    }
}
