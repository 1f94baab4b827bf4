package unnamed;

import com.apple.cocoa.foundation.NSData;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class ByteArrayReaderFactory {
    /**
     * Copies every byte of the data into memory and decodes it with the platform default charset;
     * the length is cast to int, so data must stay under 2 GB.
     */
    public static Reader createInputStreamWithData(NSData data) {
	    ByteArrayInputStream newByteArrayInputStream = null;
	    BufferedReader newReader = null;

        newByteArrayInputStream = new ByteArrayInputStream( data.bytes(0, (int)data.length()) );

	    newReader = new BufferedReader( new InputStreamReader( newByteArrayInputStream ) );
	    return newReader;
    }
}
