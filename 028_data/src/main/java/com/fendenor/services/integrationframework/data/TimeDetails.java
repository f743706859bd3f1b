/*
 * Wraps a single latest-creation-time string that defaults to empty through init and prints as
 * that string.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class TimeDetails implements Serializable
{

   private static final long serialVersionUID = -1373582426L;

   private String latestCreationTime;

   public TimeDetails(String timeDetailsLatestCreationTime) {
      init();
      this.latestCreationTime = timeDetailsLatestCreationTime;
   }

   public TimeDetails() {
      init();
   }

   private void init() {
      this.latestCreationTime = "";
   }

   public String getLatestCreationTime() {
      return latestCreationTime;
   }

   public void setLatestCreationTime(String newLatestCreationTime) {
      this.latestCreationTime = newLatestCreationTime;
   }

   /**
    * Returns the stored time unchanged, or an empty string if the constructor or setter stored
    * null, so printing never yields "null".
    */
   public
   @Override
   String toString() {
      return latestCreationTime != null ? latestCreationTime.toString() : "";
   }
}
