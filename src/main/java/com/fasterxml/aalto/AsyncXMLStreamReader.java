/*
 * Declares a Stax2 stream reader contract that is tied by its type parameter to an input feeder
 * class and exposes the reader's configuration. Most members redeclare accessors of the base
 * interface, such as typed attribute and element access, validation hooks, DTD and location info
 * and text output, so they can be used directly through this type. The two added accessors,
 * getInputFeeder and getConfig, are the only members without a counterpart in the base interface.
 */
package com.fasterxml.aalto;

import com.fasterxml.aalto.impl.IoStreamException;
import com.fasterxml.aalto.in.ReaderConfig;

import org.codehaus.stax2.AttributeInfo;
import org.codehaus.stax2.DTDInfo;
import org.codehaus.stax2.XMLStreamReader2;
import org.codehaus.stax2.LocationInfo;

import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.codehaus.stax2.typed.TypedArrayDecoder;
import org.codehaus.stax2.typed.Base64Variant;
import org.codehaus.stax2.typed.TypedXMLStreamException;
import org.codehaus.stax2.typed.TypedValueDecoder;

import org.codehaus.stax2.validation.ValidationProblemHandler;
import org.codehaus.stax2.validation.XMLValidator;
import org.codehaus.stax2.validation.XMLValidationSchema;

/**
 * F fixes the concrete feeder class that getInputFeeder returns, so callers holding a typed reader
 * need no cast to reach feeder-specific methods.
 */
public interface AsyncXMLStreamReader<F extends AsyncInputFeeder>
    extends XMLStreamReader2
{
    /**
     * An extra event code declared by this interface. Its value lies above the range used by the
     * standard StAX event constants, so it cannot be confused with any of them.
     */
    public final static int EVENT_INCOMPLETE = 257;

    @Override public DTDInfo getDTDInfo();

    public AttributeInfo getAttributeInfo();

    public LocationInfo getLocationInfo();

    @Override public boolean setProperty(String propName, Object value);

    @Override
    public boolean isPropertySupported(String name);

    /**
     * Marked deprecated together with setFeature; setProperty and isPropertySupported above are
     * the non-deprecated configuration calls this interface offers.
     */
    @Deprecated
    public Object getFeature(String name);

    @Deprecated
    public void setFeature(String constant, Object value);

    /**
     * Finds an attribute of the current element by namespace URI and local name; the int it
     * returns is the index the getAttributeAs methods below take.
     */
    public int getAttributeIndex(String namespaceURI, String localName);

    /**
     * The decoder-taking variants pass the attribute text to a caller-supplied decoder instead of
     * returning a value, so one call shape serves any target type.
     */
    public void getAttributeAs(int index, TypedValueDecoder decoder) throws TypedXMLStreamException;

    public int getAttributeAsArray(int index, TypedArrayDecoder type) throws TypedXMLStreamException;

    public byte[] getAttributeAsBinary(int index) throws TypedXMLStreamException;

    /**
     * The Base64Variant overload lets the caller choose the base64 alphabet; the one-argument form
     * takes no variant.
     */
    public byte[] getAttributeAsBinary(int index, Base64Variant v) throws TypedXMLStreamException;

    public boolean getAttributeAsBoolean(int index) throws TypedXMLStreamException;

    public BigDecimal getAttributeAsDecimal(int index) throws TypedXMLStreamException;

    public double getAttributeAsDouble(int index) throws TypedXMLStreamException;

    public double[] getAttributeAsDoubleArray(int index) throws TypedXMLStreamException;

    public float getAttributeAsFloat(int index) throws TypedXMLStreamException;

    public float[] getAttributeAsFloatArray(int index) throws TypedXMLStreamException;

    public int getAttributeAsInt(int index) throws TypedXMLStreamException;

    public int[] getAttributeAsIntArray(int index) throws TypedXMLStreamException;

    public BigInteger getAttributeAsInteger(int index) throws TypedXMLStreamException;

    public long getAttributeAsLong(int index) throws TypedXMLStreamException;

    public long[] getAttributeAsLongArray(int index) throws TypedXMLStreamException;

    public QName getAttributeAsQName(int index) throws TypedXMLStreamException;

    /**
     * Converts the content of the current element using the given decoder.
     *
     * @param type Typed access class to convert values to
     */
    public void getElementAs(TypedValueDecoder type) throws TypedXMLStreamException;

    public boolean getElementAsBoolean() throws TypedXMLStreamException;

    public BigDecimal getElementAsDecimal() throws TypedXMLStreamException;

    public double getElementAsDouble() throws TypedXMLStreamException;

    public float getElementAsFloat() throws TypedXMLStreamException;

    public int getElementAsInt() throws TypedXMLStreamException;

    public BigInteger getElementAsInteger() throws TypedXMLStreamException;

    public long getElementAsLong() throws TypedXMLStreamException;

    public QName getElementAsQName() throws TypedXMLStreamException;

    /**
     * The array readers write at most length values into value, starting at index from, and return
     * how many they wrote.
     */
    public int readElementAsIntArray(int[] value, int from, int length) throws XMLStreamException;

    public int readElementAsLongArray(long[] value, int from, int length) throws XMLStreamException;

    public int readElementAsFloatArray(float[] value, int from, int length) throws XMLStreamException;

    public int readElementAsDoubleArray(double[] value, int from, int length) throws XMLStreamException;

    public byte[] getElementAsBinary() throws XMLStreamException;

    public byte[] getElementAsBinary(Base64Variant v) throws XMLStreamException;

    /**
     * Byte counterpart of the array readers: decoded bytes go into resultBuilder from offset on,
     * bounded by maxLength.
     */
    public int readElementAsBinary(byte[] resultBuilder, final int offset, final int maxLength) throws XMLStreamException;

    public int readElementAsBinary(byte[] resultBuilder, final int offset, final int maxLength,
                                   final Base64Variant v) throws XMLStreamException;

    public int readElementAsArray(TypedArrayDecoder type) throws XMLStreamException;

    public int getDepth();

    public boolean isEmptyElement();

    public void skipElement();

    @Override
    public NamespaceContext getNonTransientNamespaceContext();

    public String getPrefixedName();

    /**
     * Sends the current text to w instead of building a String; I/O failures are reported as
     * IoStreamException.
     */
    public int getText(Writer w, boolean preserveContent)
        throws IoStreamException;

    /**
     * The validator returned here is what the stopValidatingAgainst(XMLValidator) overload takes
     * to detach it again.
     */
    public XMLValidator validateAgainst(XMLValidationSchema schema);

    public XMLValidator stopValidatingAgainst(XMLValidationSchema schema);

    public XMLValidator stopValidatingAgainst(XMLValidator validator);

    public ValidationProblemHandler setValidationProblemHandler(ValidationProblemHandler h);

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
