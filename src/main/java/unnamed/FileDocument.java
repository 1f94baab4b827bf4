package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.Reader;

import org.apache.lucene.document.DateField;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;

/** A utility for making Lucene Documents from a File. */
public class FileDocument {
    /** Makes a document for a File.
    <p>
    The document has four fields:
    <ul>
    <li><code>path</code>--containing the pathname of the file, as a Text
    field;
    <li><code>name</code>--containing the name of the file, as a Text field;
    <li><code>modified</code>--containing the last modified date of the file as
    a keyword field as encoded by DateField; and
    <li><code>contents</code>--containing the full contents of the file, as a
    Reader field;
    */
    public static Document Document(File f)
	 throws java.io.FileNotFoundException {

	// make a new, empty document
	Document doc = new Document();

	// Add the path of the file as a Text field named "path".
	doc.add(Field.Text("path", f.getPath()));

	// Add the file name
	doc.add(Field.Text("name", f.getName()));

	// Add the last modified date of the file a field named "modified".
	// Use a Keyword field, so that it's searchable, but so that no attempt
	// is made to tokenize the field into words.
	doc.add(Field.Keyword("modified",
			      DateField.timeToString(f.lastModified())));


	/* try filters */

	// A registered filter takes precedence. Null means no filter handles this file, so the raw
	// file is read instead, and that throws FileNotFoundException if it cannot be opened.
	Reader indexReader = FilterRegistry.sharedInstance().filterForFile(f);
	if (indexReader == null) {
	    /* No filter for this type of file */
	    FileInputStream is = new FileInputStream(f);
	    // The stream is left open here, because the Reader is only consumed when the document is
	    // added to an index.
	    indexReader = new BufferedReader(new InputStreamReader(is));
	}


	// Add the contents as a Reader-valued Text field so it is
	// indexed, but not stored. Note that the unfiltered reader expects the
	// file to be in the system's default encoding.

	doc.add(Field.Text("contents", indexReader));

	/* return the document */
	return doc;
    }

    /**
     * The class only offers the static factory, so no instances are made.
     */
    private FileDocument() {}
}
