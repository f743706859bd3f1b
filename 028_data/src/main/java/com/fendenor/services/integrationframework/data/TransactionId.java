/*
 * Wraps a transaction id string that starts empty through init and prints as the id itself.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class TransactionId implements Serializable
{

   private static final long serialVersionUID = -1359877940L;

   private String transactionId;

   public TransactionId(String transactionIdTransactionId) {
      init();
      this.transactionId = transactionIdTransactionId;
   }

   public TransactionId() {
      init();
   }

   private void init() {
      this.transactionId = "";
   }

   public String getTransactionId() {
      return transactionId;
   }

   public void setTransactionId(String newTransactionId) {
      this.transactionId = newTransactionId;
   }

   /**
    * Gives the id text, or an empty string if null was stored through the constructor or setter.
    */
   public
   @Override
   String toString() {
      return transactionId != null ? transactionId.toString() : "";
   }
}
