/**
 * Makes the connector data namespace this package's default and qualifies its local elements.
 */
@XmlSchema(namespace = "http://data.ofsconnector.services.fendenor.com/xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.fendenor.services.ofsconnector.data.xsd;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
