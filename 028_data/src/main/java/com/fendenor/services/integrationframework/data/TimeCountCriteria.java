/*
 * Holds the bounds and limits of a query as strings: a from and a to creation time, a sort flag
 * and a maximum count. Init gives each field an empty string, and the four-argument constructor
 * then overwrites them with its arguments as given. Nothing here compares the two times or parses
 * the count, so callers must convert and check them.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class TimeCountCriteria implements Serializable
{

   private static final long serialVersionUID = -1082773378L;

   private String fromCreationTime;

   private String toCreationTime;

   private String sortFlag;

   /**
    * Stored as text, so a value such as "50" must be parsed by the caller, and no numeric range is
    * enforced here.
    */
   private String maxCount;

   public TimeCountCriteria(String timeCountCriteriaFromCreationTime, String timeCountCriteriaToCreationTime, String timeCountCriteriaSortFlag, String timeCountCriteriaMaxCount) {
      init();
      this.fromCreationTime = timeCountCriteriaFromCreationTime;
      this.toCreationTime = timeCountCriteriaToCreationTime;
      this.sortFlag = timeCountCriteriaSortFlag;
      this.maxCount = timeCountCriteriaMaxCount;
   }

   public TimeCountCriteria() {
      init();
   }

   private void init() {
      this.fromCreationTime = "";
      this.toCreationTime = "";
      this.sortFlag = "";
      this.maxCount = "";
   }

   public String getFromCreationTime() {
      return fromCreationTime;
   }

   public String getToCreationTime() {
      return toCreationTime;
   }

   public String getSortFlag() {
      return sortFlag;
   }

   public String getMaxCount() {
      return maxCount;
   }

   public void setFromCreationTime(String newFromCreationTime) {
      this.fromCreationTime = newFromCreationTime;
   }

   public void setToCreationTime(String newToCreationTime) {
      this.toCreationTime = newToCreationTime;
   }

   public void setSortFlag(String newSortFlag) {
      this.sortFlag = newSortFlag;
   }

   public void setMaxCount(String newMaxCount) {
      this.maxCount = newMaxCount;
   }
}
