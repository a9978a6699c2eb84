/*
 * Response body whose length, source and type string are fixed at construction. The type string is
 * parsed again on every call to the type accessor, and the length and source are returned as
 * stored.
 */
package app.http;

import okhttp3.finally__2;
import okhttp3.native__2;

import okio.static__2;

public final class CachedResponseBody extends finally__2 
{
	@Override
	public final native__2 else__4() 
	{
		// Null is also returned when url itself is null, so callers must handle a missing type.
		native__2 contentType = null;
		// a value that cannot be parsed yields null
		if (url!=null) try {contentType = native__2.do__5(url);} catch (IllegalArgumentException ignore) {}
		return contentType;
	}
	
	@Override
	public final long new__4() 
	{
		return contentLength;
	}
	
	@Override
	public final okio.case__2 catch__3() 
	{
		return bodySource;
	}
	
	public final String url;
	public final long contentLength;
	public final okio.case__2 bodySource;

	public CachedResponseBody(String url, long contentLength, static__2 bodySource) 
	{
		this.url = url;
		this.contentLength = contentLength;
		this.bodySource = bodySource;
	}
}
