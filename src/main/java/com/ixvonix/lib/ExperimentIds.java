/*
 * Holds a clear and an encrypted byte array as a value object whose equality, hash and text follow
 * the arrays' contents, not their identity. The constructor keeps the caller's array references as
 * given, so later changes to those arrays also change what equals and hashCode return.
 */
package com.ixvonix.lib;

import java.util.Arrays;

public final class ExperimentIds extends BaseHolder {
   public final byte[] clearBlob;
   public final byte[] encryptedBlob;

   public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
      this.clearBlob = clearBlob;
      this.encryptedBlob = encryptedBlob;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if (o == this) {
         return true;
      } else if (!(o instanceof BaseHolder)) {
         return false;
      } else {
         BaseHolder other = (BaseHolder)o;
         byte[] clear;
         // Any other BaseHolder subtype is unequal, even though it passed the BaseHolder check
         // above.
         if (other instanceof ExperimentIds) {
            clear = ((ExperimentIds)other).clearBlob;
         } else {
            return false;
         }

         if (Arrays.equals(this.clearBlob, clear)) {
            byte[] encrypted = ((ExperimentIds)other).encryptedBlob;

            if (Arrays.equals(this.encryptedBlob, encrypted)) {
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the two content hashes with the multiplier 1000003 in int arithmetic, which may
      // overflow and wrap; Arrays.hashCode gives 0 for a null array, so null fields still hash.
      return (Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003 ^ Arrays.hashCode(this.encryptedBlob);
   }

   @Override
   public final String toString() {
      String clear = Arrays.toString((byte[])this.clearBlob);
      return "ExperimentIds{clearBlob=" + clear + ", encryptedBlob=" + Arrays.toString((byte[])this.encryptedBlob) + "}";
   }
}
