/*
 * Selects, once at class initialization, the Platform that adapts TLS and logging to the running
 * VM and stores it in INSTANCE. On Dalvik it prefers Android29Platform when the SDK level is at
 * least 29 and the platform Conscrypt classes load, otherwise a reflective AndroidPlatform, and
 * fails class initialization if neither fits. Elsewhere it tries Conscrypt, then the JDK 9 ALPN
 * methods, then Jetty ALPN, then this base class. The instance methods are defaults with no ALPN,
 * permissive cleartext and plain socket connects, with leak warnings logged through the
 * OkHttpClient logger.
 */
package app.platform2;

import android.os.Build;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.AccessControlException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import okio.Buffer;

import tls.BasicCertificateChainCleaner;
import tls.BasicTrustRootIndex;
import tls.CertificateChainCleaner;
import tls.TrustRootIndex;

import threads.Util;

public class Platform {
   public static final Platform INSTANCE;
   public static final Logger LOGGER;

   static {
      // Picks the platform implementation that matches the running VM
      boolean isDalvik = "Dalvik".equals(System.getProperty("java.vm.name"));
      Platform candidate = null;
      Platform platform;
      if (isDalvik) {
         if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
            // sdkInt stays 0 when Build is unavailable, so the API 29 branch is skipped in that
            // case.
            int sdkInt = 0;
            try {
               try {
                  sdkInt = Build.VERSION.SDK_INT;
               } catch (NoClassDefFoundError e) {
                  // Android classes are not available
               }

               if (sdkInt >= 29) {
                  // Class.forName throws when the platform Conscrypt classes are absent, and the
                  // catch sets platform to null so the reflective path below is tried.
                  Class.forName("com.android.org.conscrypt.SSLParametersImpl");
                  platform = new Android29Platform();
               } else {
                  platform = null;
               }
            } catch (ReflectiveOperationException e) {
               platform = null;
            }
         } else {
            platform = null;
         }

         if (platform == null) {
            // Breaking out of this label leaves candidate null, which the check after the block
            // turns into an exception.
            androidPlatform: {
               if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
                  Class<?> sslSocketClass;
                  try {
                     Class.forName("com.android.org.conscrypt.SSLParametersImpl");
                     sslSocketClass = Class.forName("com.android.org.conscrypt.OpenSSLSocketImpl");
                  } catch (ClassNotFoundException e) {
                     break androidPlatform;
                  }

                  try {
                     // setUseSessionTickets is found among the class's own declared methods; the
                     // other three among its public methods, inherited ones included.
                     Method setUseSessionTickets = sslSocketClass.getDeclaredMethod("setUseSessionTickets", boolean.class);
                     Method setHostname = sslSocketClass.getMethod("setHostname", String.class);
                     Method getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
                     Method setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
                     candidate = new AndroidPlatform(sslSocketClass, setUseSessionTickets, setHostname, getAlpnSelectedProtocol, setAlpnProtocols);
                  } catch (NoSuchMethodException e) {
                     // Classes that load but lack these methods are treated as an unsupported API
                     // level and fail initialization rather than falling back.
                     throw new IllegalStateException("Expected Android API level 21+ but was "
                           + Build.VERSION.SDK_INT);
                  }
               }
            }

            if (candidate == null) {
               throw new NullPointerException("No platform found on Android");
            }

            platform = candidate;
         }
      } else {
         byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;

         String property;
         try {
            // The value is compared with conscrypt below; a security manager denying the read
            // counts as unset.
            property = System.getProperty("");
         } catch (AccessControlException e) {
            property = null;
         }

         // Conscrypt is only tried when requested or installed as the first security provider
         if ((!"conscrypt".equals(property) && !"Conscrypt".equals(Security.getProviders()[0].getName()))
               || (platform = ConscryptPlatform.buildIfSupported()) == null) {
            // Reset because the condition may have left platform unassigned or null after a failed
            // Conscrypt attempt.
            platform = null;
            try {
               // Both methods exist only from JDK 9, so on older runtimes NoSuchMethodException
               // leaves platform null.
               Method setApplicationProtocols = SSLParameters.class.getMethod("setApplicationProtocols", String[].class);
               Method getApplicationProtocol = SSLSocket.class.getMethod("getApplicationProtocol");
               platform = new Jdk9Platform(setApplicationProtocols, getApplicationProtocol);
            } catch (NoSuchMethodException e) {
               // Not a JDK 9+ runtime
            }

            if (platform == null) {
               try {
                  // The null loader means the bootstrap loader, so Jetty ALPN is found only on the
                  // boot class path.
                  Class<?> alpnClass = Class.forName("org.eclipse.jetty.alpn.ALPN", true, null);
                  Class<?> providerClass = Class.forName("org.eclipse.jetty.alpn.ALPN$Provider", true, null);
                  Class<?> clientProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN$ClientProvider", true, null);
                  Class<?> serverProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN$ServerProvider", true, null);
                  Method putMethod = alpnClass.getMethod("put", SSLSocket.class, providerClass);
                  Method getMethod = alpnClass.getMethod("get", SSLSocket.class);
                  Method removeMethod = alpnClass.getMethod("remove", SSLSocket.class);
                  candidate = new JettyAlpnPlatform(putMethod, getMethod, removeMethod, clientProviderClass, serverProviderClass);
               } catch (ClassNotFoundException | NoSuchMethodException e) {
                  // Jetty ALPN is not on the class path
               }

               if (candidate == null) {
                  // The base Platform is the last fallback and negotiates no ALPN.
                  platform = new Platform();
               } else {
                  platform = candidate;
               }
            }
         }
      }

      INSTANCE = platform;
      // The logger is named after OkHttpClient, the same name the leak hint tells users to
      // configure.
      LOGGER = Logger.getLogger(OkHttpClient.class.getName());
   }

   public Platform() {
   }

   /**
    * Keeps input order and skips HTTP/1.0, which has no ALPN identifier; for example [HTTP_2,
    * HTTP_1_1] becomes ["h2", "http/1.1"]. Every element must be a Protocol or the cast throws
    * ClassCastException.
    */
   public static ArrayList protocolNames(List protocols) {
      ArrayList names = new ArrayList(protocols.size());
      int n = protocols.size();
      int i = 0;
      while(i < n) {
         Protocol protocol = (Protocol)protocols.get(i);
         if (protocol != Protocol.HTTP_1_0) {
            names.add(protocol.toString());
         }
         ++i;
      }
      return names;
   }

   /**
    * For [HTTP_1_0, HTTP_1_1] the result is the byte 8 followed by the eight characters of
    * http/1.1, since HTTP/1.0 is skipped.
    */
   public static byte[] encodeProtocols(List<Protocol> protocols) {
      // Each protocol name is written with a one-byte length prefix
      Buffer buffer = new Buffer();
      int size = protocols.size();
      for(int i = 0; i < size; ++i) {
         Protocol protocol = protocols.get(i);
         if (protocol != Protocol.HTTP_1_0) {
            buffer.l(protocol.toString().length());
            String name = protocol.toString();
            buffer.q(0, name.length(), name);
         }
      }

      try {
         // Reading exactly buffer.size bytes cannot run short, so an EOFException here is treated
         // as impossible.
         return buffer.readByteArray(buffer.size);
      } catch (EOFException e) {
         throw new AssertionError(e);
      }
   }

   /**
    * A Throwable is created only when FINE logging is enabled, because capturing the allocation
    * site costs a stack walk; otherwise null is returned.
    */
   public Object newStackTrace() {
      if (LOGGER.isLoggable(Level.FINE)) {
         return new Throwable("response.body().close()");
      }

      return null;
   }

   public void log(int level, String message, Throwable throwable) {
      Level logLevel;
      // Only level 5 maps to WARNING; every other value logs at INFO.
      if (level == 5) {
         logLevel = Level.WARNING;
      } else {
         logLevel = Level.INFO;
      }

      LOGGER.log(logLevel, message, throwable);
   }

   public void logCloseableLeak(Object stackTrace, String message) {
      // Without a captured trace, the message goes through do__2.for__4 with a hint on enabling
      // FINE logging; with one, the Throwable records the allocation site.
      log(5,
            stackTrace == null
            ? com.google.android.gms.internal.ads.do__2.for__4(message,
            " To see where this was allocated, set the OkHttpClient logger level to FINE: Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);")
            : message, (Throwable)stackTrace);
   }

   /**
    * Default TLS context from the JVM's installed providers; subclasses may supply their own
    * provider.
    */
   public SSLContext newSSLContext() {
      try {
         return SSLContext.getInstance("TLS");
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException("No TLS provider", e);
      }
   }

   /**
    * The base class cannot read ALPN, so it reports no protocol; subclasses override this together
    * with configureTlsExtensions.
    */
   public String getSelectedProtocol(SSLSocket sslSocket) {
      return null;
   }

   public void configureSocketFactory(SSLSocketFactory sslSocketFactory) {
   }

   /**
    * Cleartext is allowed for every host unless a subclass restricts it.
    */
   public boolean isCleartextTrafficPermitted(String hostname) {
      return true;
   }

   public void afterHandshake(SSLSocket sslSocket) {
   }

   public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) throws IOException {
   }

   /**
    * The cleaner is built on an index of the trust manager's accepted issuers.
    */
   public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
      return new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
   }

   public void connectSocket(Socket socket, InetSocketAddress address, int connectTimeout) throws IOException {
      socket.connect(address, connectTimeout);
   }

   public TrustRootIndex buildTrustRootIndex(X509TrustManager trustManager) {
      return new BasicTrustRootIndex(trustManager.getAcceptedIssuers());
   }

   @Override
   public final String toString() {
      return getClass().getSimpleName();
   }
}
