/*
 * Serves two uses over the same fields: reading a table in a ByteBuffer, where reset locates its
 * vtable and vtableOffset reads entries, and formatting a string window, where data holds a
 * reference string and position the amount of context. formatWindow needs data to be a String,
 * while vtableOffset and reset need a ByteBuffer.
 */
package app.table;

import com.google.android.play.core.appupdate.try__2;

import java.nio.ByteBuffer;

public class Table {
    public int position;
    public final Object sharedState;
    public Comparable data;
    public int vtableLength;
    public int vtableStart;

    public Table(String data, String sharedState) {
        // In the string use, position 20 means up to 20 characters of context on each side.
        this.position = 20;
        this.data = data;
        this.sharedState = sharedState;
    }

    public Table() {
        // Created on first use and kept in a static field, so every no-argument Table shares one
        // object.
        if (try__2.case__4 == null) {
            try__2.case__4 = new try__2();
        }
        this.sharedState = try__2.case__4;
    }

    public final int vtableOffset(int index) {
        // Example: with vtableLength 8, index 4 reads the short at vtableStart + 4, while index 8
        // or more returns 0.
        if (index < this.vtableLength) {
            return ((ByteBuffer) this.data).getShort(this.vtableStart + index);
        }
        return 0;
    }

    // Brackets the middle part of value and adds surrounding context taken from data.
    public final String formatWindow(String value) {
        String ellipsis;
        StringBuilder sb2 = new StringBuilder("[");
        // vtableStart counts leading characters and vtableLength - 1 trailing characters to cut;
        // e.g. "abcXdef" with vtableStart 3 and vtableLength 4 gives substring(3, 4), so "[X]".
        sb2.append(value.substring(this.vtableStart, value.length() - this.vtableLength + 1));
        sb2.append("]");
        String sb3 = sb2.toString();
        if (this.vtableStart > 0) {
            // Prefix context: at most position characters of data before vtableStart, led by "..."
            // when more were cut; e.g. position 20 and vtableStart 25 give "..." plus
            // data.substring(5, 25).
            if (this.vtableStart > this.position) {
                value = "...";
            } else {
                value = "";
            }
            sb3 = new StringBuilder().append(new StringBuilder().append(value).append(((String) this.data).substring(Math.max(0, this.vtableStart - this.position), this.vtableStart)).toString()).append(sb3).toString();
        }
        if (this.vtableLength > 0) {
            StringBuilder sb4 = android.support.v4.media.do__2.case__4(sb3);
            // Suffix context: at most position characters of data from where its trailing part
            // starts, followed by "..." only if more than position characters remain.
            int min = Math.min(((String) this.data).length() - this.vtableLength + 1 + this.position, ((String) this.data).length());
            StringBuilder sb5 = new StringBuilder();
            sb5.append(((String) this.data).substring(((String) this.data).length() - this.vtableLength + 1, min));
            if (((String) this.data).length() - this.vtableLength + 1 >= ((String) this.data).length() - this.position) {
                ellipsis = "";
            } else {
                ellipsis = "...";
            }
            sb5.append(ellipsis);
            sb3 = sb4.append(sb5.toString()).toString();
        }
        return sb3;
    }

    // Points this table at offset in buffer, or clears it when buffer is null.
    public final void reset(int offset, ByteBuffer buffer) {
        this.data = buffer;
        if (buffer != null) {
            this.position = offset;
            // The int at offset is a distance back to the vtable; e.g. offset 100 holding 12 gives
            // vtableStart 88.
            this.vtableStart = this.position - ((ByteBuffer) this.data).getInt(this.position);
            // The vtable's first short is its length, in the same byte units as the index passed
            // to vtableOffset.
            this.vtableLength = ((ByteBuffer) this.data).getShort(this.vtableStart);
            return;
        }
        // With no buffer, all three fields become zero, so vtableOffset returns 0 for any
        // non-negative index.
        int index = 0;
        this.position = 0;
        this.vtableStart = index;
        this.vtableLength = index;
    }
}
