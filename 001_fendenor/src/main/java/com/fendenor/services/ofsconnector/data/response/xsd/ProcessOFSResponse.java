package com.fendenor.services.ofsconnector.data.response.xsd;

import com.fendenor.services.ofsconnector.data.xsd.OFSConnResponse;
import com.fendenor.soa.services.data.xsd.ResponseDetails;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ProcessOFSResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ProcessOFSResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://response.data.ofsconnector.services.fendenor.com/xsd}ofsResponse" minOccurs="0"/>
 *         &lt;element ref="{http://response.data.ofsconnector.services.fendenor.com/xsd}responseDetails" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProcessOFSResponse", propOrder = {
    "ofsResponse",
    "responseDetails"
})
public class ProcessOFSResponse {

    // Wrapping the field in JAXBElement keeps an absent element (null field) apart from an element
    // that is present with no value. The name and namespace must match an @XmlElementDecl in the
    // ObjectFactory.
    @XmlElementRef(name = "ofsResponse", namespace = "http://response.data.ofsconnector.services.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<OFSConnResponse> ofsResponse;
    // propOrder writes this element after ofsResponse. A null field leaves the element out, as
    // minOccurs="0" allows.
    @XmlElementRef(name = "responseDetails", namespace = "http://response.data.ofsconnector.services.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseDetails> responseDetails;

    /**
     * Gets the value of the ofsResponse property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link OFSConnResponse }{@code >}
     * 
     */
    public JAXBElement<OFSConnResponse> getOfsResponse() {
        // Returns null when the element was absent. Callers must check for that before calling
        // getValue().
        return ofsResponse;
    }

    /**
     * Sets the value of the ofsResponse property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link OFSConnResponse }{@code >}
     * 
     */
    public void setOfsResponse(JAXBElement<OFSConnResponse> value) {
        // Passing null removes the element from the marshalled output. Build the value with the
        // ObjectFactory so its QName and scope are correct.
        this.ofsResponse = value;
    }

    /**
     * Gets the value of the responseDetails property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link ResponseDetails }{@code >}
     * 
     */
    public JAXBElement<ResponseDetails> getResponseDetails() {
        // Null means responseDetails was not present in the XML.
        return responseDetails;
    }

    /**
     * Sets the value of the responseDetails property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link ResponseDetails }{@code >}
     * 
     */
    public void setResponseDetails(JAXBElement<ResponseDetails> value) {
        // Use ObjectFactory.createProcessOFSResponseResponseDetails so the wrapper carries the
        // right scope.
        this.responseDetails = value;
    }

}
