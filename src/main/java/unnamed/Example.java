/*
 * Runs a command-line index then search, with one Example instance as the shared target. That
 * instance is registered for "IndexUpdate" notifications and handed to both the creator and the
 * searcher. It prints a line for each file notified during createIndex, then a tab-separated
 * score, name and path for each returned row.
 */
package unnamed;

import com.apple.cocoa.foundation.NSArray;
import com.apple.cocoa.foundation.NSDictionary;
import com.apple.cocoa.foundation.NSNotification;
import com.apple.cocoa.foundation.NSNotificationCenter;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.cocoa.foundation.NSSet;

/**
 * Does the application's part: indexes a folder, printing each file as it is indexed, then prints
 * the rows of a search, or of every document when no query is given.
 */
public class Example {
    public static void main(String[] args) {
        // Folder, index name and extension list are required, and exit status 2 marks a usage
        // error.
        if (args.length < 3) {
            System.err.println("usage: Example folder index extensions [query]");
            System.exit(2);
        }
        Example target = new Example();
        // The object filter is target itself, and the center matches it by identity. Registering
        // must come before createIndex, because the center delivers each notification at once and
        // keeps none for later observers.
        NSNotificationCenter.defaultCenter().addObserver(target,
            new NSSelector("indexUpdate", new Class[] {NSNotification.class}), "IndexUpdate", target);

        IndexCreator creator = new IndexCreator();
        creator.setIndexName(args[1]);
        // Split only on commas with no trimming, so "txt,pdf" gives two extensions while "txt,
        // pdf" keeps " pdf" with its space.
        creator.setFilterSet(new NSSet(args[2].split(",")));
        creator.setTarget(target);
        creator.createIndex(args[0]);

        MLSearcher searcher = new MLSearcher();
        searcher.setIndexName(args[1]);
        searcher.setTarget(target);
        searcher.setTargetName(args[0]);
        NSArray rows = args.length > 3 ? searcher.executeSearch(args[3]) : searcher.listAllDocuments();
        for (int i = 0; i < rows.count(); i++) {
            NSDictionary row = (NSDictionary) rows.objectAtIndex(i);
            System.out.println(row.objectForKey("Score") + "\t" + row.objectForKey("DocName") + "\t" + row.objectForKey("Path"));
        }
    }

    public void indexUpdate(NSNotification notification) {
        System.out.println("indexing " + notification.userInfo().objectForKey("filename"));
    }
}
