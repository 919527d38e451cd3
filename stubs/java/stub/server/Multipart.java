/*
 * Part of the backend stand-in (see BackendServer): reads a multipart/form-data body into its
 * parts, each with its field name, file name (null for a plain field) and bytes.
 */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Multipart {
    public static final class Part {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    /** The parts by field name; empty when the body is not multipart. */
    public static Map<String, Part> parse(BackendServer.Request r) {
        Map<String, Part> parts = new LinkedHashMap<>();
        Matcher b = r.contentType == null ? null : BOUNDARY.matcher(r.contentType);
        if (b == null || !r.contentType.startsWith("multipart/") || !b.find()) {
            return parts;
        }
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the body
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            if (next < 0 || text.startsWith("--", start + delimiter.length())) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            String headers = text.substring(headersStart, headersEnd);
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (name.find()) {
                // A field name that repeats replaces the earlier part here, so only the last part
                // with that name is kept. In multipart/form-data a name may repeat, for example
                // when several files are sent under one field.
                parts.put(name.group(1), new Part(name.group(1),
                        fileName.find() ? fileName.group(1) : null,
                        Arrays.copyOfRange(r.body, headersEnd + 4, next)));
            }
            start = next + 2;
        }
        return parts;
    }
}
