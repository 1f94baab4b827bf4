// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

public class NSBundle extends NSObject {
    private static final NSBundle mainBundle = new NSBundle();

    public static NSBundle mainBundle() {
        return mainBundle;
    }
}
