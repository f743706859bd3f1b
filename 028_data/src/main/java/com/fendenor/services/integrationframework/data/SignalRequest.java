/*
 * Describes a signal by name and value plus an ordered list of message lines. The list is created
 * once in init and never replaced. The constructor and setSignalMessage copy elements into it from
 * an array, and getSignalMessage returns a new array, so later changes to those arrays do not
 * touch the stored list.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SignalRequest implements Serializable
{

   private static final long serialVersionUID = 1825875413L;

   private String signalName;

   private String signalValue;

   private List<String> signalMessage;

   public SignalRequest(String signalRequestSignalName, String signalRequestSignalValue, String[] signalRequestSignalMessage) {
      init();
      this.signalName = signalRequestSignalName;
      this.signalValue = signalRequestSignalValue;
      // Elements are copied in order, and the array itself must be non-null because
      // Collections.addAll reads its length.
      Collections.addAll(this.signalMessage, signalRequestSignalMessage);
   }

   public SignalRequest() {
      init();
   }

   private void init() {
      this.signalName = "";
      this.signalValue = "";
      this.signalMessage = new ArrayList<String>();
   }

   public String getSignalName() {
      return signalName;
   }

   public String getSignalValue() {
      return signalValue;
   }

   public String[] getSignalMessage() {
      return signalMessage.toArray(new String[0]);
   }

   public void setSignalName(String newSignalName) {
      this.signalName = newSignalName;
   }

   public void setSignalValue(String newSignalValue) {
      this.signalValue = newSignalValue;
   }

   public void setSignalMessage(String[] newSignalMessage) {
      // Clearing first makes this a replacement, not an append: holding [a, b] and setting [c]
      // leaves [c].
      this.signalMessage.clear();
      Collections.addAll(this.signalMessage, newSignalMessage);
   }
}
