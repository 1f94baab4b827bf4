// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class NSSet extends NSObject {
    private final Set objects;

    public NSSet(Object[] objects) {
        this.objects = new HashSet(Arrays.asList(objects));
    }

    public boolean containsObject(Object anObject) {
        return objects.contains(anObject);
    }
}
