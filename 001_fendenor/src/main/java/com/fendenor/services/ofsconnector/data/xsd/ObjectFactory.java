package com.fendenor.services.ofsconnector.data.xsd;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.fendenor.services.ofsconnector.data.xsd package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _OFSConnResponseOfsResponse_QNAME = new QName("http://data.ofsconnector.services.fendenor.com/xsd", "ofsResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.fendenor.services.ofsconnector.data.xsd
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OFSConnResponse }
     * 
     */
    public OFSConnResponse createOFSConnResponse() {
        // The returned instance has a null ofsResponse field until one is set.
        return new OFSConnResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://data.ofsconnector.services.fendenor.com/xsd", name = "ofsResponse", scope = OFSConnResponse.class)
    public JAXBElement<String> createOFSConnResponseOfsResponse(String value) {
        // Scoped to OFSConnResponse, so it does not clash with the ofsResponse declarations in the
        // response package.
        return new JAXBElement<String>(_OFSConnResponseOfsResponse_QNAME, String.class, OFSConnResponse.class, value);
    }

}
