/*
 * Uses the Conscrypt library as the TLS provider when it is on the class path and available,
 * building SSL contexts from a new Conscrypt provider and applying SNI, session tickets and ALPN
 * only to sockets and factories Conscrypt owns. buildIfSupported is the entry point and returns
 * null when Conscrypt cannot be used.
 */
package app.platform2;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform extends Platform {
   public ConscryptPlatform() {
   }

   public static ConscryptPlatform buildIfSupported() {
      try {
         // Loading the class by name first turns a missing Conscrypt library into a caught
         // ClassNotFoundException, so the Conscrypt calls below are only reached when it is
         // present.
         Class.forName("org.conscrypt.Conscrypt");
         if (!Conscrypt.isAvailable()) {
            return null;
         }

         return new ConscryptPlatform();
      } catch (ClassNotFoundException e) {
         return null;
      }
   }

   public static Provider newProvider() {
      // Each call builds a fresh provider that supplies its own trust manager.
      return Conscrypt.newProviderBuilder().provideTrustManager().build();
   }

   @Override
   public void configureSocketFactory(SSLSocketFactory sslSocketFactory) {
      // Factories from other providers are left unchanged.
      if (Conscrypt.isConscrypt(sslSocketFactory)) {
         Conscrypt.setUseEngineSocket(sslSocketFactory, true);
      }

   }

   @Override
   public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) throws IOException {
      if (Conscrypt.isConscrypt(sslSocket)) {
         // Session tickets and the SNI hostname are set only when a hostname is given; ALPN
         // protocols are set either way.
         if (hostname != null) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Conscrypt.setHostname(sslSocket, hostname);
         }

         Conscrypt.setApplicationProtocols(sslSocket, (String[]) Platform.protocolNames(protocols).toArray(new String[0]));
      }

   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      // Sockets not created by Conscrypt report no negotiated protocol.
      return Conscrypt.isConscrypt(sslSocket) ? Conscrypt.getApplicationProtocol(sslSocket) : null;
   }

   @Override
   public SSLContext newSSLContext() {
      try {
         // When the first protocol name is rejected, the context is requested again as TLS from a
         // new provider.
         return SSLContext.getInstance("", newProvider());
      } catch (NoSuchAlgorithmException e) {
         try {
            return SSLContext.getInstance("TLS", newProvider());
         } catch (NoSuchAlgorithmException fallbackError) {
            // If the fallback also fails, the first exception, not the fallback one, becomes the
            // cause.
            throw new IllegalStateException("No TLS provider", e);
         }
      }
   }
}
