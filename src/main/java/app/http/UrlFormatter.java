/*
 * Builds a string from two parts of a URL. For parts "/a" and "x=1" it returns "/a?x=1", and with
 * a null query just "/a".
 */
package app.http;

import okhttp3.while__2;

public final class UrlFormatter 
{
	public static String formatUrl(while__2 url)
	{
		String http = url.try__4();
	    String query = url.else__4();
	    return query!=null ? http + '?' + query : http;
	}
}
