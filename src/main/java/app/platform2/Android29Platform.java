/*
 * Android 10+ platform that configures TLS through public framework APIs instead of reflection: it
 * enables session tickets on sockets the framework SSLSockets helper supports, sets ALPN protocols
 * through SSLParameters, and reads the negotiated protocol back.
 */
package app.platform2;

import app.platform.SessionTicketSupport;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@SuppressLint({"NewApi"})
public final class Android29Platform extends AndroidPlatform {
   public Android29Platform() {
      // The five reflective handles given to AndroidPlatform are null; the two overrides here use
      // public APIs instead.
      super(null, null, null, null, null);
   }

   @Override
   @SuppressLint({"NewApi"})
   @IgnoreJRERequirement
   public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) throws IOException {
      try {
         if (SSLSockets.isSupportedSocket(sslSocket)) {
            SessionTicketSupport.enableSessionTickets(sslSocket);
         }

         SSLParameters sslParams = sslSocket.getSSLParameters();
         // protocolNames drops HTTP/1.0, and the parameters must be written back with
         // setSSLParameters because getSSLParameters returns a copy.
         sslParams.setApplicationProtocols((String[]) Platform.protocolNames(protocols).toArray(new String[0]));
         sslSocket.setSSLParameters(sslParams);
      } catch (IllegalArgumentException e) {
         // An IllegalArgumentException from the framework is rethrown as IOException so callers
         // treat it like any connection failure.
         throw new IOException("Android internal error", e);
      }
   }

   @Override
   @IgnoreJRERequirement
   public String getSelectedProtocol(SSLSocket sslSocket) {
      String applicationProtocol = sslSocket.getApplicationProtocol();
      String selected;
      // An empty protocol string means nothing was negotiated, so it is normalized to null like
      // the base Platform's answer.
      if (applicationProtocol != null && (!applicationProtocol.isEmpty())) {
         selected = applicationProtocol;
      } else {
         selected = null;
      }

      return selected;
   }
}
