// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

import java.util.ArrayList;
import java.util.List;

/** Delivers each notification at once, on the posting thread, to every matching observer. */
public class NSNotificationCenter extends NSObject {
    private static final NSNotificationCenter defaultCenter = new NSNotificationCenter();
    private final List observers = new ArrayList();

    public static NSNotificationCenter defaultCenter() {
        return defaultCenter;
    }

    /** A null name or object matches every notification's. */
    public void addObserver(Object observer, NSSelector selector, String name, Object object) {
        observers.add(new Object[] {observer, selector, name, object});
    }

    public void postNotification(String name, Object object, NSDictionary userInfo) {
        NSNotification notification = new NSNotification(userInfo);
        Object[][] matching = (Object[][]) observers.toArray(new Object[0][]);
        for (int i = 0; i < matching.length; i++) {
            Object[] entry = matching[i];
            if ((entry[2] == null || entry[2].equals(name)) && (entry[3] == null || entry[3] == object)) {
                try {
                    ((NSSelector) entry[1]).invoke(entry[0], notification);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
