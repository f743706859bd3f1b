/*
 * Round-trips a process-OFS response through JAXB. The connector package's object factory builds
 * an inner response holding an OFS text, and this package's factory wraps it. The result is
 * marshalled under an explicit element name, checked for the text, and unmarshalled back to the
 * same text.
 */
package com.fendenor.services.ofsconnector.data.response.xsd;

import com.fendenor.services.ofsconnector.data.xsd.OFSConnResponse;
import org.junit.Test;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;
import java.io.StringReader;
import java.io.StringWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProcessOFSResponseTest {

	@Test
	public void aProcessOFSResponseMarshalsToXmlAndBack() throws Exception {
		JAXBContext context = JAXBContext.newInstance(ProcessOFSResponse.class);
		OFSConnResponse ofsResponse = new com.fendenor.services.ofsconnector.data.xsd.ObjectFactory().createOFSConnResponse();
		ofsResponse.setOfsResponse(new com.fendenor.services.ofsconnector.data.xsd.ObjectFactory().createOFSConnResponseOfsResponse("FT123/1,CUSTOMER=100"));
		ObjectFactory factory = new ObjectFactory();
		ProcessOFSResponse response = factory.createProcessOFSResponse();
		response.setOfsResponse(factory.createProcessOFSResponseOfsResponse(ofsResponse));
		// The marshaller is given a JAXBElement with this name and type, so the root element name
		// comes from here.
		QName name = new QName("http://response.data.ofsconnector.services.fendenor.com/xsd", "processOFSResponse");

		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(new JAXBElement<ProcessOFSResponse>(name, ProcessOFSResponse.class, response), xml);
		assertTrue(xml.toString(), xml.toString().contains("FT123/1,CUSTOMER=100"));

		// Unmarshalling with a declared type yields a JAXBElement; each OFS field is itself
		// wrapped, hence the nested getValue calls.
		ProcessOFSResponse read = context.createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(xml.toString())), ProcessOFSResponse.class).getValue();
		assertEquals("FT123/1,CUSTOMER=100", read.getOfsResponse().getValue().getOfsResponse().getValue());
	}
}
