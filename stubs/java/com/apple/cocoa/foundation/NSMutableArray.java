// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

public class NSMutableArray extends NSArray {
    public void addObject(Object anObject) {
        objects.add(anObject);
    }
}
