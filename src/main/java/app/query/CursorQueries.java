package app.query;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

/**
 * Runs a {@link ContentResolver} query, reporting cancellation as {@link androidx.core.os.OperationCanceledException}.
 */
public final class CursorQueries {
    /**
     * A null cancellation sends no signal to the resolver. Otherwise the object returned by getCancellationSignalObject()
     * must be a CancellationSignal, or the cast throws.
     */
    public static Cursor query(ContentResolver resolver,
                               Uri uri,
                               String[] projection,
                               String selection,
                               String[] selectionArgs,
                               String sortOrder,
                               androidx.core.os.CancellationSignal cancellation) {
        try  {
            return resolver.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder,
                    cancellation != null ? (CancellationSignal) cancellation.getCancellationSignalObject() : null);
        } catch (Exception ex) {
            // Only cancellation is translated into androidx's OperationCanceledException. Every other exception propagates
            // unchanged.
            if (ex instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            }

            // This compiles without a throws clause because the try body throws no checked
            // exceptions (precise rethrow).
            throw  ex;
        }
    }
}
