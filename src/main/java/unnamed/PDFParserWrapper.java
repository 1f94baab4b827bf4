/*
 * Java face of a native Objective-C object: the static block loads the bridge libraries once,
 * before any of the native methods below can run.
 */
package unnamed;

import com.apple.cocoa.foundation.NSBundle;
import com.apple.cocoa.foundation.NSObject;
import com.apple.cocoa.foundation.NSRuntime;

public class PDFParserWrapper extends NSObject {
	static {
		NSRuntime.loadLibrary("ObjCJava");
		NSRuntime.loadLibrary("FilterWrapperLib");
	}

    public native void setFilter(NSBundle bundle);
	public native Object getReader();
	public native boolean isWrapped();
	public native void setFile(Object file);

    /**
     * Passes the allocation flag and native object handle to NSObject unchanged.
     */
    protected PDFParserWrapper(boolean shouldAllocate, int objcObject)
    {
        super(shouldAllocate, objcObject);
    }

    public PDFParserWrapper()
    {
    }
}
