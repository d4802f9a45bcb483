/*
 * Immutable holder for a token string and its expiration and creation timestamps, compared and
 * hashed on all three values. The token must be non-null, because equals and hashCode call methods
 * on it.
 */
package com.ixvonix.lib;

public final class TokenResult
{
  public final String token;
  public final long expirationTimestamp;
  public final long creationTimestamp;

  public TokenResult(String paramString, long paramLong1, long paramLong2)
  {
    this.token = paramString;
    this.expirationTimestamp = paramLong1;
    this.creationTimestamp = paramLong2;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if ((paramObject instanceof TokenResult))
    {
      TokenResult localTokenResult = (TokenResult)paramObject;
      String str = localTokenResult.token;
      if ((this.token.equals(str)) && (this.expirationTimestamp == localTokenResult.expirationTimestamp) && (this.creationTimestamp == localTokenResult.creationTimestamp))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    // Each long is folded into an int by XORing its high and low halves before mixing; for
    // example, a timestamp of 2^32 + 5 folds to 5 ^ 1 = 4.
    int i = (this.token.hashCode() ^ 1000003) * 1000003;
    long l1 = this.expirationTimestamp;
    long l2 = this.creationTimestamp;
    return (i ^ (int)(l1 ^ l1 >>> 32)) * 1000003 ^ (int)(l2 ^ l2 >>> 32);
  }

  @Override
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder("InstallationTokenResult{token=");
    localStringBuilder.append(this.token).append(", tokenExpirationTimestamp=").append(this.expirationTimestamp).append(", tokenCreationTimestamp=").append(this.creationTimestamp).append("}");
    return localStringBuilder.toString();
  }
}
