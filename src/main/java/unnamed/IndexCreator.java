/*
 * Builds a fresh Lucene index at indexName from each file under a path whose extension is in
 * filterSet. createIndex opens the writer, walks the tree through the recursive indexDocs, then
 * optimizes and closes it; setAbort(true) stops the walk before the next directory entry. Each
 * indexed file posts an IndexUpdate notification with target as its object and the file name under
 * the filename key.
 */
package unnamed;

import com.apple.cocoa.foundation.NSDictionary;
import com.apple.cocoa.foundation.NSNotificationCenter;
import com.apple.cocoa.foundation.NSPathUtilities;
import com.apple.cocoa.foundation.NSSet;

import java.io.File;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.index.IndexWriter;

public class IndexCreator {
    private String indexName;
    private NSSet filterSet;
    private boolean abortIndex;
    private Object target;

    public void setTarget(Object aTarget) {
        target = aTarget;
    }

    public void setIndexName(String anIndexName) {
        indexName = anIndexName;
    }

    public void setFilterSet(NSSet aSet) {
        filterSet = aSet;
    }

    public void setAbort(boolean value) {
        abortIndex = value;
    }

    public void createIndex(String path) {

	IndexWriter writer = null;

	// Cleared on each run so an abort left over from an earlier run does not stop this one.
	abortIndex = false;

	try {

	    // The true argument creates the index anew, replacing any existing one.
	    writer = new IndexWriter(indexName, new StandardAnalyzer(), true);

	    writer.mergeFactor = 15; // (Default = 10)

	    indexDocs(writer, new File(path));

	    writer.optimize();
	    writer.close();

		// Nulled after a successful close so the finally block does not close it again.
		writer = null;

	} catch (Exception e) {
	    System.out.println(" caught a " + e.getClass() + "\n with message: " + e.getMessage());
	    e.printStackTrace();
	} finally {
	    // A failed run still closes the writer, so its write lock does not stop later runs.
	    if (writer != null) {
		try {
		    writer.close();
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }
	}
    }

    public void indexDocs(IndexWriter writer, File file) throws Exception {
        if (file.isDirectory()) {
            String[] files = file.list();
	    // an IO error could occur
	    if (files == null) {
		return;
	    }
            for (int i = 0; i < files.length; i++) {
	                if (abortIndex) {
                    return;
                }

                indexDocs(writer, new File(file, files[i]));
            }
            return;
        }

        if (filterSet.containsObject(NSPathUtilities.pathExtension(file.getName()))) {
	    NSNotificationCenter.defaultCenter().postNotification("IndexUpdate", target, new NSDictionary(file.getName(), "filename"));

	    writer.addDocument(FileDocument.Document(file));
	}
    }
}
