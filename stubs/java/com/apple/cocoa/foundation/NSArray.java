// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

import java.util.ArrayList;
import java.util.List;

public class NSArray extends NSObject {
    protected final List objects = new ArrayList();

    public int count() {
        return objects.size();
    }

    public Object objectAtIndex(int index) {
        return objects.get(index);
    }
}
