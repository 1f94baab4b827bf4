package unnamed;

import com.apple.cocoa.foundation.NSBundle;
import com.apple.cocoa.foundation.NSPathUtilities;

import java.io.File;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the filters that turn a file into indexable text, by file extension. The PDF filter is
 * kept only when its native filter bundle could be wrapped.
 */
public class FilterRegistry {
    private static FilterRegistry sharedInstance = null;
    private Map filters = new HashMap();

    public static synchronized FilterRegistry sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FilterRegistry();
        }
        return sharedInstance;
    }

    private FilterRegistry() {
        PDFParserWrapper pdfFilter = new PDFParserWrapper();
        pdfFilter.setFilter(NSBundle.mainBundle());
        if (pdfFilter.isWrapped()) {
            filters.put("pdf", pdfFilter);
        }
    }

    /**
     * Returns a Reader of the file's text, or null when no filter is kept for its extension.
     */
    public Reader filterForFile(File f) {
        PDFParserWrapper filter = (PDFParserWrapper) filters.get(NSPathUtilities.pathExtension(f.getName()));
        if (filter == null) {
            return null;
        }
        filter.setFile(f.getPath());
        return (Reader) filter.getReader();
    }
}
