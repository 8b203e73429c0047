/*
 * Feeds an XML document to Aalto's non-blocking reader in two byte chunks and checks the order of
 * the events. The first assertion requires the reader class to load from a classes directory, not
 * from an archive.
 */
package com.fasterxml.aalto;

import static org.junit.Assert.*;

import com.fasterxml.aalto.stax.InputFactoryImpl;
import java.nio.charset.StandardCharsets;
import javax.xml.stream.XMLStreamConstants;
import org.junit.Test;

public class AsyncXMLStreamReaderTest {
    @Test
    public void documentFedInPiecesIsIncompleteUntilTheRestArrives() throws Exception {
        assertTrue(AsyncXMLStreamReader.class.getProtectionDomain().getCodeSource().getLocation().getPath().endsWith("/classes/"));
        AsyncXMLStreamReader<AsyncByteArrayFeeder> reader = new InputFactoryImpl().createAsyncForByteArray();
        byte[] head = "<root><a".getBytes(StandardCharsets.UTF_8);
        reader.getInputFeeder().feedInput(head, 0, head.length);
        // With only the root tag and an unclosed a tag fed, the reader reports the document start,
        // then the root start, then EVENT_INCOMPLETE because a is not closed yet.
        assertEquals(XMLStreamConstants.START_DOCUMENT, reader.next());
        assertEquals(XMLStreamConstants.START_ELEMENT, reader.next());
        assertEquals(AsyncXMLStreamReader.EVENT_INCOMPLETE, reader.next());

        byte[] tail = ">text</a></root>".getBytes(StandardCharsets.UTF_8);
        reader.getInputFeeder().feedInput(tail, 0, tail.length);
        // endOfInput tells the reader no more bytes will come. That lets it report END_DOCUMENT
        // after the root end tag instead of another incomplete event.
        reader.getInputFeeder().endOfInput();
        // The pending a element is reported only now, once its tag is complete.
        assertEquals(XMLStreamConstants.START_ELEMENT, reader.next());
        assertEquals("a", reader.getLocalName());
        assertEquals(XMLStreamConstants.CHARACTERS, reader.next());
        assertEquals("text", reader.getText());
        assertEquals(XMLStreamConstants.END_ELEMENT, reader.next());
        assertEquals(XMLStreamConstants.END_ELEMENT, reader.next());
        assertEquals(XMLStreamConstants.END_DOCUMENT, reader.next());
    }
}
