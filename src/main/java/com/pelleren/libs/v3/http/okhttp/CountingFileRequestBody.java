/*
 * Streams a file into okhttp's sink in reads of up to 2048 bytes. It flushes after each read, so
 * the running total passed to the ProgressListener tracks bytes pushed out, not only buffered.
 * contentLength is the file's size, so a caller can show progress as total divided by length.
 */
package com.pelleren.libs.v3.http.okhttp;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file upload body that reports the bytes written so far after each segment.
 */
public class CountingFileRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final ProgressListener listener;

    public CountingFileRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse returns null for a string it cannot parse, and the body then carries no
        // content type.
        return MediaType.parse(contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            long total = 0;
            long read;
            // source.read fills the sink's buffer directly. A 5000-byte file reports 2048, 4096
            // and then 5000, and an empty file reports nothing.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                sink.flush();
                // The listener must be non-null; it runs on whichever thread okhttp uses to write
                // the request.
                listener.transferred(total);
            }
        }
    }

    public interface ProgressListener {
        void transferred(long num);
    }
}
