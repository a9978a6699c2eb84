/*
 * Shows a text in a TextView so that a search keyword stays visible and is coloured.
 * HighlightPreDrawListener registers itself when constructed and acts on the next pre-draw, when
 * layout has given the view a width. It then removes itself, runs ellipsizeAroundMatch to choose
 * the ellipsize mode and possibly a cut text that starts with CUT_PREFIX, and rebuilds the shown
 * text with highlightMatches. Matching ignores case by lower-casing both strings in the English
 * locale, and a text without the keyword clears the view.
 */
package net.sollelor.app.utils;

import android.graphics.Point;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 搜索高亮器
 */
public final class TextHighlighter {

    /**
     * Prefix placed before text that has been cut at the front; its value comes from
     * try__2.native__3.
     */
    public static final String CUT_PREFIX = com.vungle.warren.utility.try__2.native__3(new byte[]{},
            new byte[]{});

    /**
     * One-shot listener: it handles a single pre-draw, by which point layout has measured the
     * view.
     */
    public static final class HighlightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        public final TextView textView;
        public final String text;
        public final String keyword;
        public final int color;
        public final boolean firstDraw;
        public final boolean ignoreCase;

        public HighlightPreDrawListener(TextView view, String target,
                                        String seekWord, int colorFg) {
            this.firstDraw = true;
            this.ignoreCase = true;
            this.textView = view;
            this.text = target;
            this.keyword = seekWord;
            this.color = colorFg;

            ViewTreeObserver observer = view.getViewTreeObserver();
            observer.addOnPreDrawListener(this);
        }

        @Override
        public final boolean onPreDraw() {
            // The listener is removed first so it runs only once; returning true lets this draw go
            // ahead.
            textView.getViewTreeObserver().removeOnPreDrawListener(this);

            ellipsizeAroundMatch(textView, text, keyword, ignoreCase);

            final int dir;

            // firstDraw is set true in the constructor, which selects dir 2 (mark every match).
            // Dir 1 marks only the last match and dir 0 only the first, following the ellipsize
            // side.
            if (!firstDraw) {
                TextUtils.TruncateAt ellipsize = textView.getEllipsize();
                dir = ellipsize == TextUtils.TruncateAt.START ? 1 : 0;
            } else {
                dir = 2;
            }

            // This reads back what ellipsizeAroundMatch set, so highlighting applies to the
            // possibly cut text. If the view was cleared with null, the text is empty and nothing
            // is marked.
            String targetFiltered = textView.getText().toString();
            SpannableString highlighted = highlightMatches(color, dir, targetFiltered, keyword, ignoreCase);

            textView.setText(highlighted);
            return true;
        }
    }

    /**
     * Chooses how the view is truncated so the first keyword match stays visible, then sets the
     * text. Without a paint or a match the view is cleared, and with no positive line limit the
     * full text is shown. Multi-line views are measured with a StaticLayout at the padded width.
     * Single-line views try END, then START ellipsizing, and otherwise cut the text shortly before
     * the match.
     */
    public static void ellipsizeAroundMatch(TextView view, String text, String keyword, boolean ignoreCase) {
        String target;
        String seekWord;

        TextPaint paint = view.getPaint();
        if (paint == null) {
            view.setText(null);
            return;
        }

        target = text;
        seekWord = keyword;

        if (ignoreCase) {
            target = text.toLowerCase(Locale.ENGLISH);
        }

        if (ignoreCase) {
            seekWord = keyword.toLowerCase(Locale.ENGLISH);
        }

        // startPos is the first match in the lower-cased copy; an empty keyword matches at 0.
        int startPos = target.indexOf(seekWord);

        if (startPos < 0) {
            view.setText(null);
            return;
        }

        // getMaxLines returns -1 when no line limit is set, so such views get the full text.
        int maxLines = androidx.core.widget.TextViewCompat.getMaxLines(view);
        if (maxLines <= 0) {
            view.setText(text);
            return;
        }

        // This is the width available for text, so the view must already be laid out; the pre-draw
        // timing ensures that.
        int width = view.getWidth() - view.getPaddingLeft()
                - view.getPaddingRight();

        if (maxLines >= 2) {
            TextPaint paintToUse = view.getPaint();
            StaticLayout layoutToUse =
                    new StaticLayout(target, paintToUse, width,
                            Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

            int possibleMaxLines = layoutToUse.getLineCount();
            List<Point> startAndEndEachLine = new ArrayList<>();

            for (int i = 0; i < possibleMaxLines; i++) {
                startAndEndEachLine.add(new Point(layoutToUse.getLineStart(i), layoutToUse.getLineEnd(i)));
            }

            int startLine = 0;
            for (int i = 0; i < startAndEndEachLine.size(); i++) {
                // Finds the first line whose end offset (y) lies past startPos; if no line does,
                // startLine stays 0.
                if (startPos >= startAndEndEachLine.get(i).y) {
                    continue;
                }
                startLine = i;
                break;
            }

            // endPos is one past the end of the match; a match at 10 with a 3-character keyword
            // gives 14.
            int endPos = startPos
                    + seekWord.length() + 1;

            int endLine = 0;
            for (int i = 0; i < startAndEndEachLine.size(); i++) {
                if (endPos >= startAndEndEachLine.get(i).y) {
                    continue;
                }

                endLine = i;
                break;
            }

            int lineAbove;
            int lineBelow;

            // When the match spans fewer lines than maxLines, the full text is shown with END
            // ellipsizing.
            if (endLine - startLine < maxLines) {
                lineAbove = startLine
                        + maxLines / 2;

                // lineAbove is startLine plus half of maxLines, capped at the last line. With 5
                // lines, maxLines 3 and startLine 1, it is 2.
                lineAbove = Math.min(lineAbove, startAndEndEachLine.size() - 1);

                // lineAbove - maxLines - -1 equals lineAbove - maxLines + 1. With lineAbove 2 and
                // maxLines 3 that is 0; adding 3 % 2 gives lineBelow 1, which is never below 0.
                int lineBelowStart = lineAbove
                        - maxLines - -1;

                lineBelow = Math.max(lineBelowStart + maxLines % 2, 0);


                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setText(text);
            } else {

                // If the match spans maxLines lines or more, the text is cut to start at the match
                // behind CUT_PREFIX and ellipsized at the end.
                view.setEllipsize(TextUtils.TruncateAt.END);

                String startStr = CUT_PREFIX;
                String endStr = text
                        .substring(startPos);
                String filteredText = startStr + endStr;
                view.setText(filteredText);
            }
        } else {

            // On the single-line path, END ellipsizing is tried first. If the shortened string
            // still holds the keyword, the full text is shown truncated at its end.
            String ellipsizedAtEnd = TextUtils.ellipsize(target, paint, (float) width, TextUtils.TruncateAt.END).toString();

            int endLength = ellipsizedAtEnd.length();
            boolean containsSeekWord = ellipsizedAtEnd.contains(seekWord);
            if (containsSeekWord) {
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setText(text);
                return;
            }

            String ellipsizedAtStart = TextUtils.ellipsize(target, paint, (float) width, TextUtils.TruncateAt.START).toString();

            int startLength = ellipsizedAtStart.length();

            // maxLengthToUse keeps the longer of the two shortened lengths as an estimate of how
            // many characters fit on the line.
            int maxLengthToUse = Math.max(startLength, endLength);
            containsSeekWord = ellipsizedAtStart.contains(seekWord);

            if (containsSeekWord) {
                view.setEllipsize(TextUtils.TruncateAt.START);
                view.setText(text);
                return;
            }


            // If no more characters fit than the keyword itself, only CUT_PREFIX plus the keyword
            // is shown.
            if (maxLengthToUse <= keyword.length()) {
                view.setEllipsize(TextUtils.TruncateAt.END);

                String filteredText = CUT_PREFIX + keyword;
                view.setText(filteredText);
            } else {

                view.setEllipsize(TextUtils.TruncateAt.END);


                // The cut point centres the match in the estimated space and never goes below 0.
                // With startPos 40, maxLengthToUse 20 and keyword length 4: 40 - 16 / 2 = 32.
                int cutPos = Math.max(0, startPos - (maxLengthToUse - keyword.length()) / 2);


                String filteredText = CUT_PREFIX + text.substring(cutPos);

                String ellipsizedFilteredText = TextUtils.ellipsize(filteredText, paint, (float) width, TextUtils.TruncateAt.END).toString();
                // If the centred cut still loses the keyword after ellipsizing, the text is cut
                // right at the match instead.
                if (!ellipsizedFilteredText.contains(seekWord)) {
                    filteredText = CUT_PREFIX + text.substring(startPos);
                }


                view.setText(filteredText);
            }
        }
    }

    /**
     * Builds a SpannableString of targetFiltered with foreground-colour spans over keyword
     * matches. Dir 1 marks the last match, dir 0 the first, and any other value every
     * non-overlapping match. An empty text or empty keyword yields the text with no spans.
     */
    public static SpannableString highlightMatches(int foregroundColor, int dir, String targetFiltered, String keyword, boolean ignoreCase) {
        SpannableString textToHighlight = new SpannableString(targetFiltered);

        if (targetFiltered.length() > 0 &&
                !TextUtils.isEmpty(targetFiltered) &&
                !TextUtils.isEmpty(keyword)) {
            int startPos = 0;
            int span;
            int start = 0;

            // limits is always 0 here, so every search starts at the beginning.
            int limits = Math.max(startPos, 0);
            String sequence = targetFiltered;
            String seekWord = keyword;

            if (ignoreCase) {
                sequence = targetFiltered.toLowerCase(Locale.ENGLISH);
            }

            if (ignoreCase) {
                seekWord = keyword.toLowerCase(Locale.ENGLISH);
            }


            if (dir == 1 || dir == 0) {
                if (dir == 1) {
                    start = sequence.lastIndexOf(seekWord);

                    if (start < limits) {
                        start = -1;
                    }
                } else {
                    start = sequence.indexOf(seekWord, limits);
                }
                if (start > -1) {
                    // The span covers keyword.length() characters from where the match was found
                    // in the lower-cased copy.
                    span = start + keyword.length();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(foregroundColor);

                    textToHighlight.setSpan(colorSpan, start, span, Spanned.SPAN_POINT_MARK);
                }
            } else {

                // Each search resumes after the previous match, so matches never overlap: keyword
                // "aa" in "aaaa" marks 0-2 and 2-4.
                for (int start2 = sequence.indexOf(seekWord, limits); start2 >= 0; start2 = sequence.indexOf(seekWord, keyword.length() + start2)) {
                    span = keyword.length() + start2;
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(foregroundColor);

                    textToHighlight.setSpan(colorSpan2, start2, span, Spanned.SPAN_POINT_MARK);
                }
            }

        }

        return textToHighlight;
    }


}
