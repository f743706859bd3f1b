package com.fendenor.services.automation;

import com.fendenor.services.automation.data.EventDetails;
import com.fendenor.services.automation.data.ServerDetails;
import com.fendenor.services.automation.data.ServiceDetails;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Contains all the message specific methods for the service.
 * Each message has it's own unique method.
 * 
 *
 */

public interface AutomationService {
       
/**
 * Single message method; the outcome is reported by filling the passed acknowledgment rather than
 * a return value, so callers must supply a non-null ResponseDetails.
 */
public void t24ServiceStatusEvent(EventDetails eventAudit,ServiceDetails serviceAudit,ServerDetails serverAudit,String operation,ResponseDetails acknowledgment);

}
