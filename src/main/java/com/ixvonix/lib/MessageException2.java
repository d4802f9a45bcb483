/*
 * Final subclass of BaseNamed whose only constructor passes its string straight to the superclass.
 */
package com.ixvonix.lib;

public final class MessageException2 extends BaseNamed
{
  public MessageException2(String paramString)
  {
    super(paramString);
  }
}
