/**
 * Binds this package's classes to the response namespace, so JAXB qualifies their local elements.
 */
@XmlSchema(namespace = "http://response.data.ofsconnector.services.fendenor.com/xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.fendenor.services.ofsconnector.data.response.xsd;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
