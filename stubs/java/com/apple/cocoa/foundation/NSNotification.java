// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

public class NSNotification extends NSObject {
    private final NSDictionary userInfo;

    NSNotification(NSDictionary userInfo) {
        this.userInfo = userInfo;
    }

    public NSDictionary userInfo() {
        return userInfo;
    }
}
