// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

public class NSObject {
    public NSObject() {
    }

    /** The bridge would wrap the Objective-C object; here there is none. */
    protected NSObject(boolean shouldAllocate, int objcObject) {
    }
}
