package com.ixvirio.mall.classes.pay.securepay;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AllowAllHostnameVerifier
  implements HostnameVerifier
{
  final SecureHttpClient client;

  AllowAllHostnameVerifier(SecureHttpClient paramSecureHttpClient)
  {
    this.client = paramSecureHttpClient;
  }

  @Override
  public boolean verify(String paramString, SSLSession paramSSLSession)
  {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(paramString, paramSSLSession);
  }
}
