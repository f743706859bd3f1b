/*
 * Pairs a signal name with a status string reported for it. Both fields default to empty strings
 * through init, and the two-argument constructor then overwrites them with its arguments
 * unchanged, nulls included.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class SignalResult implements Serializable
{

   /**
    * Fixed serialization version; changing it breaks reading of earlier serialized instances.
    */
   private static final long serialVersionUID = 2933649011L;

   private String signalName;

   private String signalStatus;

   public SignalResult(String signalResultSignalName, String signalResultSignalStatus) {
      init();
      this.signalName = signalResultSignalName;
      this.signalStatus = signalResultSignalStatus;
   }

   public SignalResult() {
      init();
   }

   private void init() {
      this.signalName = "";
      this.signalStatus = "";
   }

   public String getSignalName() {
      return signalName;
   }

   public String getSignalStatus() {
      return signalStatus;
   }

   public void setSignalName(String newSignalName) {
      this.signalName = newSignalName;
   }

   public void setSignalStatus(String newSignalStatus) {
      this.signalStatus = newSignalStatus;
   }
}
