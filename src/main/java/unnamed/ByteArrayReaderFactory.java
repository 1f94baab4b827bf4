package unnamed;

import com.apple.cocoa.foundation.NSData;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class ByteArrayReaderFactory {
    /**
     * Copies every byte of the data into memory and decodes it with the platform default charset.
     */
    public static Reader createInputStreamWithData(NSData data) {
        ByteArrayInputStream newByteArrayInputStream = new ByteArrayInputStream( data.bytes(0, data.length()) );

	    return new BufferedReader( new InputStreamReader( newByteArrayInputStream ) );
    }
}
