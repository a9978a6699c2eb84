/*
 * Answers LocaleInfo from the JVM defaults, reading the default time zone ID and locale language
 * afresh on every call.
 */
package app.locale;

import java.util.Locale;
import java.util.TimeZone;

public final class DefaultLocaleInfo implements LocaleInfo {

    @Override
    public final String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public final String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
