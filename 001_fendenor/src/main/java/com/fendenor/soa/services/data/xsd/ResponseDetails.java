package com.fendenor.soa.services.data.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ResponseDetails complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ResponseDetails">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="responses" type="{http://data.services.soa.fendenor.com/xsd}Response" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://data.services.soa.fendenor.com/xsd}returnCode" minOccurs="0"/>
 *         &lt;element ref="{http://data.services.soa.fendenor.com/xsd}serviceName" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseDetails", propOrder = {
    "responses",
    "returnCode",
    "serviceName"
})
public class ResponseDetails {

    // nillable=true means a null entry in the list is written as an xsi:nil element rather than
    // skipped, so the list may contain nulls.
    @XmlElement(nillable = true)
    protected List<Response> responses;
    // returnCode is written after all the responses entries, as set by propOrder.
    @XmlElementRef(name = "returnCode", namespace = "http://data.services.soa.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<String> returnCode;
    // serviceName is written last in the sequence.
    @XmlElementRef(name = "serviceName", namespace = "http://data.services.soa.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<String> serviceName;

    /**
     * Gets the value of the responses property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the responses property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getResponses().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Response
     * }
     * 
     * 
     */
    public List<Response> getResponses() {
        // The list is created lazily, so callers always get a non-null list, even after
        // unmarshalling XML that had no responses elements.
        if (responses == null) {
            responses = new ArrayList<Response>();
        }
        // This returns the live list, so changes made by the caller update the object directly;
        // there is no setter.
        return this.responses;
    }

    /**
     * Gets the value of the returnCode property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getReturnCode() {
        // Returns null when absent.
        return returnCode;
    }

    /**
     * Sets the value of the returnCode property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link String }{@code >}
     * 
     */
    public void setReturnCode(JAXBElement<String> value) {
        // Setting null removes the element from the output.
        this.returnCode = value;
    }

    /**
     * Gets the value of the serviceName property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getServiceName() {
        // Returns null when absent.
        return serviceName;
    }

    /**
     * Sets the value of the serviceName property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link String }{@code >}
     * 
     */
    public void setServiceName(JAXBElement<String> value) {
        // Build the value with createResponseDetailsServiceName.
        this.serviceName = value;
    }

}
