// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

public class NSMutableDictionary extends NSDictionary {
    public void setObjectForKey(Object object, Object key) {
        entries.put(key, object);
    }
}
