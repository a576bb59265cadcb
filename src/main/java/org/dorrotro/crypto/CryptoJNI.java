/*
 * Declares two native string transforms, deCrypto and enCrypto, backed by a library loaded when
 * the class is initialised.
 */
package org.dorrotro.crypto;

public class CryptoJNI {
	public static final native String deCrypto(String orgin);
	public static final native String enCrypto(String input);
	
	static {
		try
		{
			System.loadLibrary("");
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
