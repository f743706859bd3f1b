/**
 * Makes the service data namespace this package's default, with qualified local elements.
 */
@XmlSchema(namespace = "http://data.services.soa.fendenor.com/xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.fendenor.soa.services.data.xsd;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
