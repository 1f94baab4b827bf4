/*
 * Runs queries against a Lucene index on disk and returns the results as an NSArray of
 * dictionaries keyed Score, DocName, Target, Path and RootDir. executeSearch parses a query over
 * the contents field and adds one row per hit; listAllDocuments adds one row per document number
 * with score zero. Both put a header row naming targetName first, and both print any exception and
 * return the rows built so far. setIndexName must be called before either.
 */
package unnamed;

import com.apple.cocoa.foundation.NSArray;
import com.apple.cocoa.foundation.NSMutableArray;
import com.apple.cocoa.foundation.NSMutableDictionary;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Searcher;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;

public class MLSearcher {
    private String indexName;
    private Object target;
    private String targetName;
    /**
     * Each constructor call overwrites this, so it refers to the most recently constructed
     * searcher.
     */
    public static MLSearcher globalInstance = null;
    private String queryString = null;
	
    public MLSearcher() {
        globalInstance = this;
    }
	
    public String getQueryValue() {
        return queryString;
    }

    public void setTarget(Object searchTarget){
        target = searchTarget;
    }

    public void setTargetName(String searchTargetName) {
        targetName = searchTargetName;
    }

    public void setIndexName(String aName) {
        indexName = aName;
    }

    public NSArray executeSearch(String queryValue) {

	NSMutableArray resultArray = new NSMutableArray();

	// Set the current query for retrieval by getQueryValue
	queryString = queryValue;

	try {
	    Analyzer analyzer = new StandardAnalyzer();

	    // Terms without a field prefix search the contents field; a query that does not parse
	    // throws here, before the header row is added, so the result is an empty array.
	    Query query = QueryParser.parse(queryValue, "contents", analyzer);

	    // Opened after parsing, so a query that does not parse leaves no searcher open.
	    Searcher searcher = new IndexSearcher(indexName);

	    Hits hits = searcher.search(query);

	    int hit;

		// Header row for the target
		NSMutableDictionary resultRow = new NSMutableDictionary();
	    // The header row differs from hit rows by its Path value header, its RootDir value
	    // GroupName and its zero score.
	    resultRow.setObjectForKey(new Float(0.0), "Score");
	    resultRow.setObjectForKey("* * * " + targetName + " * * *", "DocName");
	    resultRow.setObjectForKey(target, "Target");
		resultRow.setObjectForKey("header", "Path");
		resultRow.setObjectForKey("GroupName", "RootDir");
		resultArray.addObject(resultRow);

	    for (hit = 0; hit < hits.length(); hit++) {

		resultRow = new NSMutableDictionary();

		resultRow.setObjectForKey(hits.doc(hit).get("path"), "Path");
		// RootDir repeats the full path, while the header row sets it to GroupName.
		resultRow.setObjectForKey(hits.doc(hit).get("path"), "RootDir");
		resultRow.setObjectForKey(hits.doc(hit).get("name"), "DocName");
		// Hits are ranked by descending score, so scores 0.9 then 0.4 become the first and second
		// rows after the header.
		resultRow.setObjectForKey(new Float(hits.score(hit)), "Score");
		resultRow.setObjectForKey(target, "Target");

		resultArray.addObject(resultRow);
	    }

	    searcher.close();

	} catch (Exception e) {
	    System.out.println(" caught a " + e.getClass() + "\n with message: " + e.getMessage());
	}

		return resultArray;
    }

    public NSArray listAllDocuments() {

	NSMutableArray resultArray = new NSMutableArray();

	try {

	    // The false argument opens the existing directory without creating it.
	    Directory dir = FSDirectory.getDirectory(indexName, false);
	    IndexReader reader = IndexReader.open(dir);

	    NSMutableDictionary resultRow = new NSMutableDictionary();
	    resultRow.setObjectForKey(new Float(0.0), "Score");
	    resultRow.setObjectForKey("* * * " + targetName + " * * *", "DocName");
	    resultRow.setObjectForKey(target, "Target");
   	    resultRow.setObjectForKey("header", "Path");
	    resultRow.setObjectForKey("GroupName", "RootDir");
	    resultArray.addObject(resultRow);

	    int docNumber;

	    // Document numbers run from 0 to maxDoc() minus one; an index of three documents gives
	    // three rows after the header, four in all.
	    for (docNumber = 0; docNumber < reader.maxDoc(); docNumber++) {
		resultRow = new NSMutableDictionary();

		resultRow.setObjectForKey(reader.document(docNumber).get("path"), "Path");
		resultRow.setObjectForKey(reader.document(docNumber).get("path"), "RootDir");
		resultRow.setObjectForKey(reader.document(docNumber).get("name"), "DocName");
		resultRow.setObjectForKey(new Float(0.0), "Score");
		resultRow.setObjectForKey(target, "Target");
	
		resultArray.addObject(resultRow);
	    }

	    reader.close();

	} catch (Exception e) {
	    System.out.println(" caught a " + e.getClass() + "\n with message: " + e.getMessage());
	}

		return resultArray;
    }
}
