package com.fendenor.soa.services.data.xsd;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for T24UserDetails complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="T24UserDetails">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://data.services.soa.fendenor.com/xsd}coCode" minOccurs="0"/>
 *         &lt;element ref="{http://data.services.soa.fendenor.com/xsd}password" minOccurs="0"/>
 *         &lt;element ref="{http://data.services.soa.fendenor.com/xsd}user" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T24UserDetails", propOrder = {
    "coCode",
    "password",
    "user"
})
public class T24UserDetails {

    // propOrder writes coCode, then password, then user, which matches the schema sequence.
    @XmlElementRef(name = "coCode", namespace = "http://data.services.soa.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<String> coCode;
    // The password is held and marshalled as plain String text.
    @XmlElementRef(name = "password", namespace = "http://data.services.soa.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<String> password;
    // A null user field leaves the element out.
    @XmlElementRef(name = "user", namespace = "http://data.services.soa.fendenor.com/xsd", type = JAXBElement.class)
    protected JAXBElement<String> user;

    /**
     * Gets the value of the coCode property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getCoCode() {
        // Returns null when absent.
        return coCode;
    }

    /**
     * Sets the value of the coCode property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link String }{@code >}
     * 
     */
    public void setCoCode(JAXBElement<String> value) {
        // Setting null removes the element.
        this.coCode = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getPassword() {
        // Returns null when absent.
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link String }{@code >}
     * 
     */
    public void setPassword(JAXBElement<String> value) {
        // Build the value with createT24UserDetailsPassword.
        this.password = value;
    }

    /**
     * Gets the value of the user property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }
     *         {@code >}
     * 
     */
    public JAXBElement<String> getUser() {
        // Returns null when absent.
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link String }{@code >}
     * 
     */
    public void setUser(JAXBElement<String> value) {
        // Build the value with createT24UserDetailsUser.
        this.user = value;
    }

}
