/*
 * Holds one name and value pair whose name is labelled as an XML name. Both strings default to
 * empty through init and are replaced as given by the constructor or setters.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class TransactionCommon implements Serializable
{

   private static final long serialVersionUID = 149990882L;

   private String commonXmlName;

   private String commonXmlValue;

   /**
    * No checks run, so a null argument leaves that field null despite the empty defaults.
    */
   public TransactionCommon(String transactionCommonCommonXmlName, String transactionCommonCommonXmlValue) {
      init();
      this.commonXmlName = transactionCommonCommonXmlName;
      this.commonXmlValue = transactionCommonCommonXmlValue;
   }

   public TransactionCommon() {
      init();
   }

   private void init() {
      this.commonXmlName = "";
      this.commonXmlValue = "";
   }

   public String getCommonXmlName() {
      return commonXmlName;
   }

   public String getCommonXmlValue() {
      return commonXmlValue;
   }

   public void setCommonXmlName(String newCommonXmlName) {
      this.commonXmlName = newCommonXmlName;
   }

   public void setCommonXmlValue(String newCommonXmlValue) {
      this.commonXmlValue = newCommonXmlValue;
   }
}
