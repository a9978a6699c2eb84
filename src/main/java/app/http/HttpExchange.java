/*
 * Contract for one HTTP exchange. It covers writing request headers and getting a body sink sized
 * by a length, flushing, and reading response headers. It also gets a sink and length for a
 * response, and offers cancel, execute and a timeout policy.
 */
package app.http;

import java.io.IOException;

import network.TimeoutPolicy;

import okhttp3.default__2;
import okhttp3.static__2;

import okio.extends__2;
import okio.finally__2;

public interface HttpExchange
{
	void flushBody() throws IOException;
	/**
	 * The flag is passed through so implementations decide how to treat an Expect-continue reply
	 * when reading headers.
	 */
	default__2.do__2 readResponseHeaders(boolean skipResponseCheckForExpectContinue) throws IOException;
	void writeRequestHeaders(static__2 request) throws IOException;
	extends__2 createRequestSink(static__2 request, long contentLength) throws IOException;
	finally__2 createSink(default__2 response) throws IOException;
	long contentLengthOf(default__2 response) throws IOException;
	void cancel();
	void execute() throws IOException;
	TimeoutPolicy timeout();
}
