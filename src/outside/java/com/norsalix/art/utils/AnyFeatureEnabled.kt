package com.norsalix.art.utils

import com.ixvonix.lib.a30

/**
 * Evaluation short-circuits, so flags after the first true one are never queried.
 */
object AnyFeatureEnabled : () -> Boolean {
  override fun invoke(): Boolean {
    // True as soon as any one of these flags is set
    return a30.k() || a30.n() || a30.j() ||
      a30.J() || a30.M() ||
      a30.A() || a30.B() ||
      a30.b0() || a30.p() || a30.a0() || a30.U() ||
      a30.q() || a30.h() || a30.W() || a30.x() ||
      a30.X() || a30.y() || a30.t() || a30.z() ||
      a30.w() || a30.l() ||
      a30.O() ||
      a30.Q() || a30.s()
  }
}
