/*
 * Holds one filter rule as five strings: the event it applies to, a field, an operator, a value
 * and a group type. Both constructors run init first, so every field starts as an empty string
 * rather than null, and the five-argument form then overwrites each one with its argument. Values
 * are stored and returned as given, with no parsing or checks.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class SelectionCriteria implements Serializable
{

   /**
    * Fixed serialization version; changing it stops earlier serialized instances from being read
    * back.
    */
   private static final long serialVersionUID = 2533752869L;

   private String filteredEventName;

   private String filterField;

   private String filterOperator;

   private String filterValue;

   private String filterGroupType;

   /**
    * Arguments are stored without checks, so passing null leaves that field null despite the init
    * defaults.
    */
   public SelectionCriteria(String selectionCriteriaFilteredEventName, String selectionCriteriaFilterField, String selectionCriteriaFilterOperator, String selectionCriteriaFilterValue, String selectionCriteriaFilterGroupType) {
      init();
      this.filteredEventName = selectionCriteriaFilteredEventName;
      this.filterField = selectionCriteriaFilterField;
      this.filterOperator = selectionCriteriaFilterOperator;
      this.filterValue = selectionCriteriaFilterValue;
      this.filterGroupType = selectionCriteriaFilterGroupType;
   }

   public SelectionCriteria() {
      init();
   }

   private void init() {
      this.filteredEventName = "";
      this.filterField = "";
      this.filterOperator = "";
      this.filterValue = "";
      this.filterGroupType = "";
   }

   public String getFilteredEventName() {
      return filteredEventName;
   }

   public String getFilterField() {
      return filterField;
   }

   public String getFilterOperator() {
      return filterOperator;
   }

   public String getFilterValue() {
      return filterValue;
   }

   public String getFilterGroupType() {
      return filterGroupType;
   }

   /**
    * Setters also accept null, and the matching getter then returns null rather than the empty
    * default.
    */
   public void setFilteredEventName(String newFilteredEventName) {
      this.filteredEventName = newFilteredEventName;
   }

   public void setFilterField(String newFilterField) {
      this.filterField = newFilterField;
   }

   public void setFilterOperator(String newFilterOperator) {
      this.filterOperator = newFilterOperator;
   }

   public void setFilterValue(String newFilterValue) {
      this.filterValue = newFilterValue;
   }

   public void setFilterGroupType(String newFilterGroupType) {
      this.filterGroupType = newFilterGroupType;
   }
}
