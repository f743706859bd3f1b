package com.fendenor.services.ofsconnector.data.xsd;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OFSConnResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="OFSConnResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://data.ofsconnector.services.fendenor.com/xsd}ofsResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OFSConnResponse", propOrder = {
    "ofsResponse"
})
public class OFSConnResponse {

    // The namespace is the data.xsd one, not the response namespace, even though the local name is
    // the same as the outer ofsResponse element.
    @XmlElementRef(name = "ofsResponse", namespace = "http://data.ofsconnector.services.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<String> ofsResponse;

    /**
     * Gets the value of the ofsResponse property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getOfsResponse() {
        // Returns null when absent; the wrapped String itself may also be null.
        return ofsResponse;
    }

    /**
     * Sets the value of the ofsResponse property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link String }{@code >}
     * 
     */
    public void setOfsResponse(JAXBElement<String> value) {
        // Create the value with ObjectFactory.createOFSConnResponseOfsResponse so the QName is in
        // the data namespace.
        this.ofsResponse = value;
    }

}
