/*
 * Groups a transaction's shared name and value pairs with its per-field data entries. Both lists
 * are created in init and kept for the object's life. The constructor and setters copy array
 * elements into them, and the getters return new arrays, so the stored lists change only through
 * these methods.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransactionContext implements Serializable
{

   private static final long serialVersionUID = 1055243242L;

   private List<TransactionCommon> transactionCommon;

   private List<TransactionData> transactionData;

   public TransactionContext(TransactionCommon[] transactionContextTransactionCommon, TransactionData[] transactionContextTransactionData) {
      init();
      // Both arrays must be non-null because Collections.addAll reads their length; null elements
      // inside them are kept.
      Collections.addAll(this.transactionCommon, transactionContextTransactionCommon);
      Collections.addAll(this.transactionData, transactionContextTransactionData);
   }

   public TransactionContext() {
      init();
   }

   private void init() {
      this.transactionCommon = new ArrayList<TransactionCommon>();
      this.transactionData = new ArrayList<TransactionData>();
   }

   public TransactionCommon[] getTransactionCommon() {
      return transactionCommon.toArray(new TransactionCommon[0]);
   }

   public TransactionData[] getTransactionData() {
      return transactionData.toArray(new TransactionData[0]);
   }

   public void setTransactionCommon(TransactionCommon[] newTransactionCommon) {
      // Clearing first replaces the earlier contents rather than appending to them.
      this.transactionCommon.clear();
      Collections.addAll(this.transactionCommon, newTransactionCommon);
   }

   public void setTransactionData(TransactionData[] newTransactionData) {
      this.transactionData.clear();
      Collections.addAll(this.transactionData, newTransactionData);
   }
}
