/*
 * Defines two string queries that locale-aware code reads: a time zone ID and a language code.
 */
package app.locale;

public interface LocaleInfo {

    String getTimeZoneId();
    String getLanguage();
}
