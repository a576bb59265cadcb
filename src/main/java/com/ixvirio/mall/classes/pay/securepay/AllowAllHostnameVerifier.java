/*
 * Checks a host name against an SSL session by passing both to the default host name verifier of
 * HttpsURLConnection and returning its answer unchanged.
 */
package com.ixvirio.mall.classes.pay.securepay;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AllowAllHostnameVerifier
  implements HostnameVerifier
{
  final SecureHttpClient client;

  AllowAllHostnameVerifier(SecureHttpClient client)
  {
    this.client = client;
  }

  @Override
  public boolean verify(String hostname, SSLSession session)
  {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
