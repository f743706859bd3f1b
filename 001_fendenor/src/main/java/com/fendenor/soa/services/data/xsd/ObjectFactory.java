package com.fendenor.soa.services.data.xsd;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.fendenor.soa.services.data.xsd package.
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

    private final static QName _ResponseDetailsReturnCode_QNAME = new QName("http://data.services.soa.fendenor.com/xsd", "returnCode");
    private final static QName _ResponseDetailsServiceName_QNAME = new QName("http://data.services.soa.fendenor.com/xsd", "serviceName");
    private final static QName _ResponseResponseType_QNAME = new QName("http://data.services.soa.fendenor.com/xsd", "responseType");
    private final static QName _ResponseResponseCode_QNAME = new QName("http://data.services.soa.fendenor.com/xsd", "responseCode");
    private final static QName _ResponseResponseText_QNAME = new QName("http://data.services.soa.fendenor.com/xsd", "responseText");
    private final static QName _ResponseResponseInfo_QNAME = new QName("http://data.services.soa.fendenor.com/xsd", "responseInfo");
    /**
     * coCode, user and password are scoped to T24UserDetails. The same local names in another type
     * would need their own declarations.
     */
    private final static QName _T24UserDetailsCoCode_QNAME = new QName("http://data.services.soa.fendenor.com/xsd", "coCode");
    private final static QName _T24UserDetailsUser_QNAME = new QName("http://data.services.soa.fendenor.com/xsd", "user");
    private final static QName _T24UserDetailsPassword_QNAME = new QName("http://data.services.soa.fendenor.com/xsd", "password");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.fendenor.soa.services.data.xsd
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ResponseDetails }
     * 
     */
    public ResponseDetails createResponseDetails() {
        // The responses list is created lazily by getResponses, so a new instance starts with a
        // null list.
        return new ResponseDetails();
    }

    /**
     * Create an instance of {@link Response }
     * 
     */
    public Response createResponse() {
        // All four fields start as null, so no child elements are written.
        return new Response();
    }

    /**
     * Create an instance of {@link T24UserDetails }
     * 
     */
    public T24UserDetails createT24UserDetails() {
        // All three fields start as null.
        return new T24UserDetails();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://data.services.soa.fendenor.com/xsd", name = "returnCode", scope = ResponseDetails.class)
    public JAXBElement<String> createResponseDetailsReturnCode(String value) {
        // Scoped to ResponseDetails, which is the only type that holds a returnCode field.
        return new JAXBElement<String>(_ResponseDetailsReturnCode_QNAME, String.class, ResponseDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://data.services.soa.fendenor.com/xsd", name = "serviceName", scope = ResponseDetails.class)
    public JAXBElement<String> createResponseDetailsServiceName(String value) {
        // Scoped to ResponseDetails, which is the only type that holds a serviceName field.
        return new JAXBElement<String>(_ResponseDetailsServiceName_QNAME, String.class, ResponseDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://data.services.soa.fendenor.com/xsd", name = "responseType", scope = Response.class)
    public JAXBElement<String> createResponseResponseType(String value) {
        // responseType and the three declarations below are all scoped to Response.
        return new JAXBElement<String>(_ResponseResponseType_QNAME, String.class, Response.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://data.services.soa.fendenor.com/xsd", name = "responseCode", scope = Response.class)
    public JAXBElement<String> createResponseResponseCode(String value) {
        return new JAXBElement<String>(_ResponseResponseCode_QNAME, String.class, Response.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://data.services.soa.fendenor.com/xsd", name = "responseText", scope = Response.class)
    public JAXBElement<String> createResponseResponseText(String value) {
        return new JAXBElement<String>(_ResponseResponseText_QNAME, String.class, Response.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://data.services.soa.fendenor.com/xsd", name = "responseInfo", scope = Response.class)
    public JAXBElement<String> createResponseResponseInfo(String value) {
        return new JAXBElement<String>(_ResponseResponseInfo_QNAME, String.class, Response.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://data.services.soa.fendenor.com/xsd", name = "coCode", scope = T24UserDetails.class)
    public JAXBElement<String> createT24UserDetailsCoCode(String value) {
        // Each of the T24UserDetails factories wraps a plain String; a null value writes an empty
        // element.
        return new JAXBElement<String>(_T24UserDetailsCoCode_QNAME, String.class, T24UserDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://data.services.soa.fendenor.com/xsd", name = "user", scope = T24UserDetails.class)
    public JAXBElement<String> createT24UserDetailsUser(String value) {
        return new JAXBElement<String>(_T24UserDetailsUser_QNAME, String.class, T24UserDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://data.services.soa.fendenor.com/xsd", name = "password", scope = T24UserDetails.class)
    public JAXBElement<String> createT24UserDetailsPassword(String value) {
        // The password is wrapped as plain String text in a JAXBElement, like every other field.
        return new JAXBElement<String>(_T24UserDetailsPassword_QNAME, String.class, T24UserDetails.class, value);
    }

}
