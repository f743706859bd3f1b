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
 * Java class for ProcessOFSwithOFSSourceIdResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ProcessOFSwithOFSSourceIdResponse">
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
@XmlType(name = "ProcessOFSwithOFSSourceIdResponse", propOrder = {
    "ofsResponse",
    "responseDetails"
})
public class ProcessOFSwithOFSSourceIdResponse {

    // Both response types share the same element QNames. The scope in the ObjectFactory decides
    // which declaration applies.
    @XmlElementRef(name = "ofsResponse", namespace = "http://response.data.ofsconnector.services.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<OFSConnResponse> ofsResponse;
    // propOrder puts this element second, after ofsResponse. Null leaves it out.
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
        // Returns null when the element was absent, so check before unwrapping.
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
        // Setting null drops the element from the output.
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
        // Null means the element was absent from the XML.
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
        // Build the value with createProcessOFSwithOFSSourceIdResponseResponseDetails so the scope
        // is right.
        this.responseDetails = value;
    }

}
