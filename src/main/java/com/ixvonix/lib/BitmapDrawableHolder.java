/*
 * Immutable pair of a bitmap drawable and a cached flag, compared by value.
 */
package com.ixvonix.lib;

import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableHolder {
   public final BitmapDrawable drawable;
   public final boolean fromCache;

   public BitmapDrawableHolder(BitmapDrawable drawable, boolean fromCache) {
      this.drawable = drawable;
      this.fromCache = fromCache;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof BitmapDrawableHolder) {
         BitmapDrawableHolder holder = (BitmapDrawableHolder)other;
         BitmapDrawable otherDrawable = holder.drawable;
         // Two holders are equal only when their drawables are equal and both flags match.
         if (this.drawable.equals(otherDrawable) && this.fromCache == holder.fromCache) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so a drawable hash of 2 with true
      // gives 2*31+1231 = 1293.
      return this.drawable.hashCode() * 31 + Boolean.hashCode(this.fromCache);
   }
}
