/*
 * Declares one contract: supply a Reader of text, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public interface FilterInterface {
    public Reader getReader() throws IOException;
}
