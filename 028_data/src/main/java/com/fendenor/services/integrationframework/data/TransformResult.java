/*
 * Carries the outcome of a transform: a status string and the transformed event as a string. Both
 * start empty via init, and the two-argument constructor then stores its arguments as given, so
 * null arguments stay null.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class TransformResult implements Serializable
{

   /**
    * Fixed serialization version; altering it makes earlier serialized forms unreadable.
    */
   private static final long serialVersionUID = 3465159475L;

   private String transformStatus;

   private String transformedEvent;

   public TransformResult(String transformResultTransformStatus, String transformResultTransformedEvent) {
      init();
      this.transformStatus = transformResultTransformStatus;
      this.transformedEvent = transformResultTransformedEvent;
   }

   public TransformResult() {
      init();
   }

   private void init() {
      this.transformStatus = "";
      this.transformedEvent = "";
   }

   public String getTransformStatus() {
      return transformStatus;
   }

   public String getTransformedEvent() {
      return transformedEvent;
   }

   public void setTransformStatus(String newTransformStatus) {
      this.transformStatus = newTransformStatus;
   }

   public void setTransformedEvent(String newTransformedEvent) {
      this.transformedEvent = newTransformedEvent;
   }
}
