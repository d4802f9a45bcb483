/*
 * A success state pairing a Compose Painter with its ImageLoadResult; equals compares painter and
 * then result through Intrinsics.d, and hashCode and toString use both fields too.
 */
package com.ixvonix.lib;

import androidx.compose.ui.graphics.painter.Painter;

public final class PainterSuccess extends PainterState {
   public final Painter painter;
   public final ImageLoadResult result;

   public PainterSuccess(Painter painter, ImageLoadResult result) {
      this.painter = painter;
      this.result = result;
   }

   @Override
   public final Painter getPainter() {
      return this.painter;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PainterSuccess)) {
         return false;
      } else {
         PainterSuccess success = (PainterSuccess)other;
         return !Intrinsics.d(this.painter, success.painter) ? false : Intrinsics.d(this.result, success.result);
      }
   }

   @Override
   public final int hashCode() {
      // Both fields must be non-null here; e.g. painter hash 2 and result hash 5 give 2 * 31 + 5 =
      // 67.
      return this.result.hashCode() + this.painter.hashCode() * 31;
   }

   @Override
   public final String toString() {
      // Prints as Success(painter=..., result=...) using each field's own toString.
      StringBuilder builder = new StringBuilder("Success(painter=");
      builder.append(this.painter);
      builder.append(", result=");
      builder.append(this.result);
      builder.append(')');
      return builder.toString();
   }
}
