package com.fasterxml.aalto;

import com.fasterxml.aalto.impl.IoStreamException;
import com.fasterxml.aalto.in.ReaderConfig;

import xmlstream.AttributeContainer;
import xmlstream.DoctypeInfo;
import xmlstream.ExtendedStreamReader;
import xmlstream.InputLocationInfo;

import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import typed.ArrayDecoder;
import typed.BinaryEncoding;
import typed.TypedAccessException;
import typed.ValueDecoder;

import validation.ProblemHandler;
import validation.SchemaValidator;
import validation.ValidationSchema;

/**
 * F ties getInputFeeder to the concrete feeder type, so callers get it back without a cast.
 */
public interface AsyncXMLStreamReader<F extends AsyncInputFeeder>
    extends ExtendedStreamReader
{
    /**
     * Event code returned when the input fed so far ends before the next event is complete; 257
     * keeps it apart from the standard XMLStreamConstants codes.
     */
    public final static int EVENT_INCOMPLETE = 257;

    @Override public DoctypeInfo getDTDInfo();

    public AttributeContainer getAttributeInfo();

    public InputLocationInfo getLocationInfo();

    @Override public boolean setProperty(String propName, Object value);

    @Override
    public boolean isPropertySupported(String name);

    @Deprecated
    public Object getFeature(String name);

    @Deprecated
    public void setFeature(String constant, Object value);

    /**
     * The index returned here is the one the getAttributeAs methods below take.
     */
    public int getAttributeIndex(String namespaceURI, String localName);

    public void getAttributeAs(int index, ValueDecoder decoder) throws TypedAccessException;

    public int getAttributeAsArray(int index, ArrayDecoder type) throws TypedAccessException;

    public byte[] getAttributeAsBinary(int index) throws TypedAccessException;

    /**
     * The overload without a BinaryEncoding uses the reader's default encoding.
     */
    public byte[] getAttributeAsBinary(int index, BinaryEncoding v) throws TypedAccessException;

    public boolean getAttributeAsBoolean(int index) throws TypedAccessException;

    public BigDecimal getAttributeAsDecimal(int index) throws TypedAccessException;

    public double getAttributeAsDouble(int index) throws TypedAccessException;

    public double[] getAttributeAsDoubleArray(int index) throws TypedAccessException;

    public float getAttributeAsFloat(int index) throws TypedAccessException;

    public float[] getAttributeAsFloatArray(int index) throws TypedAccessException;

    public int getAttributeAsInt(int index) throws TypedAccessException;

    public int[] getAttributeAsIntArray(int index) throws TypedAccessException;

    public BigInteger getAttributeAsInteger(int index) throws TypedAccessException;

    public long getAttributeAsLong(int index) throws TypedAccessException;

    public long[] getAttributeAsLongArray(int index) throws TypedAccessException;

    public QName getAttributeAsQName(int index) throws TypedAccessException;

    /**
     * Converts the content of the current element using the given decoder.
     *
     * @param type Typed access class to convert values to
     */
    public void getElementAs(ValueDecoder type) throws TypedAccessException;

    public boolean getElementAsBoolean() throws TypedAccessException;

    public BigDecimal getElementAsDecimal() throws TypedAccessException;

    public double getElementAsDouble() throws TypedAccessException;

    public float getElementAsFloat() throws TypedAccessException;

    public int getElementAsInt() throws TypedAccessException;

    public BigInteger getElementAsInteger() throws TypedAccessException;

    public long getElementAsLong() throws TypedAccessException;

    public QName getElementAsQName() throws TypedAccessException;

    /**
     * These read into value starting at from, at most length values per call, so a long element
     * can be read in chunks.
     */
    public int readElementAsIntArray(int[] value, int from, int length) throws XMLStreamException;

    public int readElementAsLongArray(long[] value, int from, int length) throws XMLStreamException;

    public int readElementAsFloatArray(float[] value, int from, int length) throws XMLStreamException;

    public int readElementAsDoubleArray(double[] value, int from, int length) throws XMLStreamException;

    public byte[] getElementAsBinary() throws XMLStreamException;

    public byte[] getElementAsBinary(BinaryEncoding v) throws XMLStreamException;

    /**
     * Bytes are written to resultBuilder from offset onward, no more than maxLength per call, so
     * large content can be read in pieces.
     */
    public int readElementAsBinary(byte[] resultBuilder, final int offset, final int maxLength) throws XMLStreamException;

    public int readElementAsBinary(byte[] resultBuilder, final int offset, final int maxLength,
                                   final BinaryEncoding v) throws XMLStreamException;

    public int readElementAsArray(ArrayDecoder type) throws XMLStreamException;

    /**
     * Nesting depth of the current element; it grows by one for each open start tag.
     */
    public int getDepth();

    /**
     * True when the current start tag is self-closing, so the end event follows with no content
     * between.
     */
    public boolean isEmptyElement();

    public void skipElement();

    /**
     * Unlike getNamespaceContext, the returned context stays valid after the reader moves on.
     */
    @Override
    public NamespaceContext getNonTransientNamespaceContext();

    public String getPrefixedName();

    /**
     * When preserveContent is false, the reader need not keep the text once it has been written to
     * w.
     */
    public int getText(Writer w, boolean preserveContent)
        throws IoStreamException;

    public SchemaValidator validateAgainst(ValidationSchema schema);

    /**
     * Validation can be stopped by the schema it began with or by the validator that
     * validateAgainst returned.
     */
    public SchemaValidator stopValidatingAgainst(ValidationSchema schema);

    public SchemaValidator stopValidatingAgainst(SchemaValidator validator);

    public ProblemHandler setValidationProblemHandler(ProblemHandler h);

    /**
     * Unlike close, this also closes the underlying input source.
     */
    public void closeCompletely();

    /**
     * Accessor for the {@link AsyncInputFeeder} used to feed input into
     * this reader.
     */
    public F getInputFeeder();
    
    /**
     * Accessor for the configuration of this reader.
     */
    public ReaderConfig getConfig();
}
