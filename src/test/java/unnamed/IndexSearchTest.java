/*
 * Tests the index and search round trip end to end inside a temporary folder. Each test writes
 * files under docs, and index() registers the test instance for notifications, builds the index
 * for the given extensions and returns a searcher on it. The tests expect row 0 of every non-empty
 * result to be a header row, with documents after it. indexUpdate records each notified filename
 * and can abort the creator from inside a run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apple.cocoa.foundation.NSArray;
import com.apple.cocoa.foundation.NSDictionary;
import com.apple.cocoa.foundation.NSNotification;
import com.apple.cocoa.foundation.NSNotificationCenter;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.cocoa.foundation.NSSet;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.index.IndexWriter;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IndexSearchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a fresh instance for each test, so every test gets its own creator, which
     * indexUpdate can reach while that creator's run is in progress.
     */
    private final IndexCreator creator = new IndexCreator();
    /**
     * Filenames from IndexUpdate notifications, kept in a set so a file notified twice counts
     * once.
     */
    private final Set indexed = new HashSet();
    private boolean abortOnUpdate;

    public void indexUpdate(NSNotification notification) {
        indexed.add(notification.userInfo().objectForKey("filename"));
        // Runs on the thread that posts the notification. With abortOnUpdate true, the first file
        // notified already requests the abort.
        creator.setAbort(abortOnUpdate);
    }

    private File write(String name, String text) throws Exception {
        File file = new File(tmp.getRoot(), "docs/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    private MLSearcher index(String... extensions) throws Exception {
        // The index folder sits beside docs, not inside it, so indexing never walks its own files.
        String indexName = new File(tmp.getRoot(), "index").getPath();
        // The default center is static and keeps every registration, so registrations from earlier
        // tests remain. Matching on object this keeps each test's notifications apart.
        NSNotificationCenter.defaultCenter().addObserver(this,
            new NSSelector("indexUpdate", new Class[] {NSNotification.class}), "IndexUpdate", this);
        creator.setIndexName(indexName);
        creator.setFilterSet(new NSSet(extensions));
        creator.setTarget(this);
        creator.createIndex(new File(tmp.getRoot(), "docs").getPath());
        MLSearcher searcher = new MLSearcher();
        searcher.setIndexName(indexName);
        searcher.setTarget(this);
        // The target name shows up in the header row's DocName, for example "* * * docs * * *".
        searcher.setTargetName("docs");
        return searcher;
    }

    private static Set names(NSArray rows) {
        Set names = new HashSet();
        // Starts at 1 to skip the header row.
        for (int i = 1; i < rows.count(); i++) {
            names.add(((NSDictionary) rows.objectAtIndex(i)).objectForKey("DocName"));
        }
        return names;
    }

    @Test
    public void indexesFilesOfTheSetInSubfoldersAndListsThem() throws Exception {
        write("a.txt", "alpha");
        write("sub/b.txt", "beta");
        write("c.md", "gamma");
        NSArray rows = index("txt").listAllDocuments();
        assertEquals(new HashSet(Arrays.asList("a.txt", "b.txt")), indexed);
        // One header row plus a.txt and sub/b.txt; c.md lies outside the extension set.
        assertEquals(3, rows.count());
        NSDictionary header = (NSDictionary) rows.objectAtIndex(0);
        assertEquals("* * * docs * * *", header.objectForKey("DocName"));
        assertEquals("header", header.objectForKey("Path"));
        assertEquals(indexed, names(rows));
    }

    @Test
    public void aFailedRunStillReleasesTheIndexForLaterWriters() throws Exception {
        write("a.txt", "alpha");
        // A dangling link whose target file does not exist, so reading it fails while index runs.
        Files.createSymbolicLink(new File(tmp.getRoot(), "docs/gone.txt").toPath(), new File(tmp.getRoot(), "none").toPath());
        index("txt");
        // Opening the index for appending would fail if a write lock had been left behind by the
        // failed run.
        new IndexWriter(new File(tmp.getRoot(), "index").getPath(), new StandardAnalyzer(), false).close();
    }

    @Test
    public void abortFromAnObserverKeepsTheFilesAddedSoFar() throws Exception {
        write("a.txt", "alpha");
        write("b.txt", "beta");
        write("c.txt", "gamma");
        abortOnUpdate = true;
        // One header row plus the single file indexed before the abort took effect.
        assertEquals(2, index("txt").listAllDocuments().count());
    }

    @Test
    public void searchGivesTheHeaderThenTheHits() throws Exception {
        write("a.txt", "alpha beta");
        File b = write("sub/b.txt", "gamma");
        MLSearcher searcher = index("txt");
        NSArray rows = searcher.executeSearch("gamma");
        assertEquals(2, rows.count());
        assertEquals("header", ((NSDictionary) rows.objectAtIndex(0)).objectForKey("Path"));
        NSDictionary hit = (NSDictionary) rows.objectAtIndex(1);
        assertEquals("b.txt", hit.objectForKey("DocName"));
        assertEquals(b.getPath(), hit.objectForKey("Path"));
        // The score is a Float, and a real hit scores above zero.
        assertTrue(((Float) hit.objectForKey("Score")).floatValue() > 0);
        assertEquals(this, hit.objectForKey("Target"));

        // The unbalanced parenthesis cannot be parsed as a query. The test expects an empty array,
        // not an exception, and the raw text is still kept as the query value.
        assertEquals(0, searcher.executeSearch("(gamma").count());
        assertEquals("(gamma", searcher.getQueryValue());
    }

    @Test
    public void noIndexGivesEmptyArrays() {
        MLSearcher searcher = new MLSearcher();
        searcher.setIndexName(new File(tmp.getRoot(), "none").getPath());
        // Without an index the result is empty, with not even a header row.
        assertEquals(0, searcher.listAllDocuments().count());
        assertEquals(0, searcher.executeSearch("alpha").count());
    }

    @Test
    public void pdfFilesAreIndexedByTheirText() throws Exception {
        write("a.txt", "alpha");
        File pdf = new File(tmp.getRoot(), "docs/b.pdf");
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                // Helvetica is one of the standard 14 fonts, so no font file is needed to write
                // the page.
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                content.newLineAtOffset(50, 700);
                content.showText("zeppelin");
                content.endText();
            }
            document.save(pdf);
        }
        // Both extensions are indexed, but only b.pdf contains the word, so the result shows the
        // PDF's text really was extracted.
        assertEquals(new HashSet(Arrays.asList("b.pdf")), names(index("pdf", "txt").executeSearch("zeppelin")));
    }
}
