/*
 * Declares one operation shared by the local service API and the remote proxy interface, which
 * both extend this contract.
 */
package com.fendenor.services.inboundsecurity;

import com.fendenor.services.inboundsecurity.data.DigitalSignature;
import com.fendenor.services.inboundsecurity.data.EventMessage;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

public interface InboundSecurityService { 


	/**
	 * Returns nothing, so callers see results only through the passed lists, the ResponseDetails
	 * object, or side effects.
	 */
	public void createDigitalSignature(
		List<EventMessage> eventMessage,	
		List<DigitalSignature> digitalSignature,
		ResponseDetails responseDetails
	);
}
