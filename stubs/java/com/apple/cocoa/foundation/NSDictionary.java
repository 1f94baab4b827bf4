// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

import java.util.HashMap;
import java.util.Map;

public class NSDictionary extends NSObject {
    protected final Map entries = new HashMap();

    public NSDictionary() {
    }

    public NSDictionary(Object object, Object key) {
        entries.put(key, object);
    }

    public Object objectForKey(Object key) {
        return entries.get(key);
    }
}
