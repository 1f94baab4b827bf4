/*
 * Requires each implementer to supply targetTitle as an NSObject.
 */
package unnamed;

import com.apple.cocoa.foundation.NSObject;

public interface TargetInterface {
    public NSObject targetTitle();
}
