package com.fendenor.soa.services.data.xsd;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Response complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Response">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://data.services.soa.fendenor.com/xsd}responseCode" minOccurs="0"/>
 *         &lt;element ref="{http://data.services.soa.fendenor.com/xsd}responseInfo" minOccurs="0"/>
 *         &lt;element ref="{http://data.services.soa.fendenor.com/xsd}responseText" minOccurs="0"/>
 *         &lt;element ref="{http://data.services.soa.fendenor.com/xsd}responseType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Response", propOrder = {
    "responseCode",
    "responseInfo",
    "responseText",
    "responseType"
})
public class Response {

    // propOrder fixes the output order as code, info, text, type. This matches the schema
    // sequence, not the order of the factory methods.
    @XmlElementRef(name = "responseCode", namespace = "http://data.services.soa.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<String> responseCode;
    @XmlElementRef(name = "responseInfo", namespace = "http://data.services.soa.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<String> responseInfo;
    @XmlElementRef(name = "responseText", namespace = "http://data.services.soa.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<String> responseText;
    // A null responseType field leaves the element out, as minOccurs="0" allows.
    @XmlElementRef(name = "responseType", namespace = "http://data.services.soa.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<String> responseType;

    /**
     * Gets the value of the responseCode property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getResponseCode() {
        // Returns null when the element was absent.
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link String }{@code >}
     * 
     */
    public void setResponseCode(JAXBElement<String> value) {
        // Setting null removes the element from the output.
        this.responseCode = value;
    }

    /**
     * Gets the value of the responseInfo property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getResponseInfo() {
        // Returns null when absent.
        return responseInfo;
    }

    /**
     * Sets the value of the responseInfo property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link String }{@code >}
     * 
     */
    public void setResponseInfo(JAXBElement<String> value) {
        // Build the value with createResponseResponseInfo so the scope is Response.
        this.responseInfo = value;
    }

    /**
     * Gets the value of the responseText property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getResponseText() {
        // Returns null when absent.
        return responseText;
    }

    /**
     * Sets the value of the responseText property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link String }{@code >}
     * 
     */
    public void setResponseText(JAXBElement<String> value) {
        // Setting null removes the element.
        this.responseText = value;
    }

    /**
     * Gets the value of the responseType property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getResponseType() {
        // Returns null when absent.
        return responseType;
    }

    /**
     * Sets the value of the responseType property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link String }{@code >}
     * 
     */
    public void setResponseType(JAXBElement<String> value) {
        // Build the value with createResponseResponseType.
        this.responseType = value;
    }

}
