// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

public class NSRuntime {
    /** Loads from java.library.path; "ObjCJava" is the bridge that these stand-ins replace. */
    public static void loadLibrary(String name) {
        if (!name.equals("ObjCJava")) {
            System.loadLibrary(name);
        }
    }
}
