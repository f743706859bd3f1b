/*
 * Records one field change: the field's XML name with its current and old value. All three strings
 * start empty through init, and the three-argument constructor then overwrites each with its
 * argument unchanged.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class TransactionData implements Serializable
{

   /**
    * Fixed serialization version; changing it breaks reading of earlier serialized instances.
    */
   private static final long serialVersionUID = -1297767293L;

   private String fieldXmlName;

   private String currentValue;

   /**
    * Nothing here compares this with currentValue, so an equal pair is stored just like a changed
    * one.
    */
   private String oldValue;

   public TransactionData(String transactionDataFieldXmlName, String transactionDataCurrentValue, String transactionDataOldValue) {
      init();
      this.fieldXmlName = transactionDataFieldXmlName;
      this.currentValue = transactionDataCurrentValue;
      this.oldValue = transactionDataOldValue;
   }

   public TransactionData() {
      init();
   }

   private void init() {
      this.fieldXmlName = "";
      this.currentValue = "";
      this.oldValue = "";
   }

   public String getFieldXmlName() {
      return fieldXmlName;
   }

   public String getCurrentValue() {
      return currentValue;
   }

   public String getOldValue() {
      return oldValue;
   }

   public void setFieldXmlName(String newFieldXmlName) {
      this.fieldXmlName = newFieldXmlName;
   }

   public void setCurrentValue(String newCurrentValue) {
      this.currentValue = newCurrentValue;
   }

   public void setOldValue(String newOldValue) {
      this.oldValue = newOldValue;
   }
}
