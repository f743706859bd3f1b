package com.fendenor.services.ofsconnector.data.response.xsd;

import com.fendenor.services.ofsconnector.data.xsd.OFSConnResponse;
import com.fendenor.soa.services.data.xsd.ResponseDetails;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.fendenor.services.ofsconnector.data.response.xsd package.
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

    private final static QName _ProcessOFSwithOFSSourceIdResponseResponseDetails_QNAME = new QName("http://response.data.ofsconnector.services.fendenor.com/xsd", "responseDetails");
    /**
     * This QName is shared by the ofsResponse factories of both ProcessOFSResponse and
     * ProcessOFSwithOFSSourceIdResponse. The scope argument is what tells the two apart.
     */
    private final static QName _ProcessOFSwithOFSSourceIdResponseOfsResponse_QNAME = new QName("http://response.data.ofsconnector.services.fendenor.com/xsd", "ofsResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.fendenor.services.ofsconnector.data.response.xsd
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ProcessOFSwithOFSSourceIdResponse }
     * 
     */
    public ProcessOFSwithOFSSourceIdResponse createProcessOFSwithOFSSourceIdResponse() {
        // Returns an empty instance whose fields are all null, so each optional element is absent
        // until it is set.
        return new ProcessOFSwithOFSSourceIdResponse();
    }

    /**
     * Create an instance of {@link ProcessOFSResponse }
     * 
     */
    public ProcessOFSResponse createProcessOFSResponse() {
        // Returns an empty instance whose fields are all null, so no element is written until a
        // setter is called.
        return new ProcessOFSResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseDetails }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://response.data.ofsconnector.services.fendenor.com/xsd", name = "responseDetails", scope = ProcessOFSwithOFSSourceIdResponse.class)
    public JAXBElement<ResponseDetails> createProcessOFSwithOFSSourceIdResponseResponseDetails(ResponseDetails value) {
        // The scope is ProcessOFSwithOFSSourceIdResponse.class, so JAXB uses this declaration only
        // for responseDetails inside that type. A null value gives an element that is present but
        // has no content.
        return new JAXBElement<ResponseDetails>(_ProcessOFSwithOFSSourceIdResponseResponseDetails_QNAME, ResponseDetails.class, ProcessOFSwithOFSSourceIdResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OFSConnResponse }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://response.data.ofsconnector.services.fendenor.com/xsd", name = "ofsResponse", scope = ProcessOFSwithOFSSourceIdResponse.class)
    public JAXBElement<OFSConnResponse> createProcessOFSwithOFSSourceIdResponseOfsResponse(OFSConnResponse value) {
        // The scope limits this declaration to the ofsResponse child of
        // ProcessOFSwithOFSSourceIdResponse. The nested OFSConnResponse keeps its own namespace
        // for its inner ofsResponse element.
        return new JAXBElement<OFSConnResponse>(_ProcessOFSwithOFSSourceIdResponseOfsResponse_QNAME, OFSConnResponse.class, ProcessOFSwithOFSSourceIdResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseDetails }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://response.data.ofsconnector.services.fendenor.com/xsd", name = "responseDetails", scope = ProcessOFSResponse.class)
    public JAXBElement<ResponseDetails> createProcessOFSResponseResponseDetails(ResponseDetails value) {
        // This reuses the same QName as the ProcessOFSwithOFSSourceIdResponse variant. Only the
        // scope class, ProcessOFSResponse, differs.
        return new JAXBElement<ResponseDetails>(_ProcessOFSwithOFSSourceIdResponseResponseDetails_QNAME, ResponseDetails.class, ProcessOFSResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OFSConnResponse }{@code >}
     * }
     * 
     */
    @XmlElementDecl(namespace = "http://response.data.ofsconnector.services.fendenor.com/xsd", name = "ofsResponse", scope = ProcessOFSResponse.class)
    public JAXBElement<OFSConnResponse> createProcessOFSResponseOfsResponse(OFSConnResponse value) {
        // Same element name as the ProcessOFSwithOFSSourceIdResponse variant, with the scope
        // switched to ProcessOFSResponse so both types can hold an ofsResponse child.
        return new JAXBElement<OFSConnResponse>(_ProcessOFSwithOFSSourceIdResponseOfsResponse_QNAME, OFSConnResponse.class, ProcessOFSResponse.class, value);
    }

}
